/*
 * Stores an exam's anti-cheating settings. These are the allowed devices, the copy, paste,
 * screen-switch and screenshot bans with their allowed counts, a forced-submit value with a time,
 * and a master on-off switch. The class only holds these values and does nothing with them.
 */
package com.example.android_ksbao_stsq.bean;

public class ExamCheatBean {

    private int ExamID;
    /**
     * The device list stays a single string; it is not split here, so callers separate the ids
     * themselves.
     */
    private String DeviceLimit;        //设备数限制  不限制 1，手机web端 2 ，手机APP 3，电脑端 ，示例：用逗号隔开[2,3]
    private int ForbiddenCopy;    //禁止复制
    private int ForbiddenPaste; //禁止粘贴
    /**
     * Each ban is an int, followed by its count field. Setters accept any int, and a ban and its
     * count are set independently of each other.
     */
    private int ForbiddenSwitch; //禁止切屏
    private int SwitchLimit;    //允许切屏次数
    private int ForbiddenCapture;    //禁止截屏
    private int CaptureLimit;  //允许截屏次数
    /**
     * These two values carry no meaning inside this class, and both are 0 until set.
     */
    private int ForceSubmit;
    private int SubmitTime;
    private int Enabled;          //防作弊开关 1 开启 0 不开启

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int examID) {
        ExamID = examID;
    }

    public String getDeviceLimit() {
        return DeviceLimit;
    }

    public void setDeviceLimit(String deviceLimit) {
        DeviceLimit = deviceLimit;
    }

    public int getForbiddenCopy() {
        return ForbiddenCopy;
    }

    public void setForbiddenCopy(int forbiddenCopy) {
        ForbiddenCopy = forbiddenCopy;
    }

    public int getForbiddenPaste() {
        return ForbiddenPaste;
    }

    public void setForbiddenPaste(int forbiddenPaste) {
        ForbiddenPaste = forbiddenPaste;
    }

    public int getForbiddenSwitch() {
        return ForbiddenSwitch;
    }

    public void setForbiddenSwitch(int forbiddenSwitch) {
        ForbiddenSwitch = forbiddenSwitch;
    }

    public int getSwitchLimit() {
        return SwitchLimit;
    }

    public void setSwitchLimit(int switchLimit) {
        SwitchLimit = switchLimit;
    }

    public int getForbiddenCapture() {
        return ForbiddenCapture;
    }

    public void setForbiddenCapture(int forbiddenCapture) {
        ForbiddenCapture = forbiddenCapture;
    }

    public int getCaptureLimit() {
        return CaptureLimit;
    }

    public void setCaptureLimit(int captureLimit) {
        CaptureLimit = captureLimit;
    }

    public int getForceSubmit() {
        return ForceSubmit;
    }

    public void setForceSubmit(int forceSubmit) {
        ForceSubmit = forceSubmit;
    }

    public int getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(int submitTime) {
        SubmitTime = submitTime;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }}
