/*
 * Holds an exam's application settings: the exam id, two apply type values, apply and stop flags,
 * the apply window as two strings, flags for which personal details are asked, and an apply count.
 * Field names are lower camel case, unlike most sibling beans. Each setter stores its value
 * without checks.
 */
package com.example.android_ksbao_stsq.bean;

public class ExamApplyBean {
    private int examID;
    private int applyType;
    private int isApply;
    /**
     * The is-prefixed fields are ints rather than booleans, so any int fits, and callers compare
     * them against whatever codes they use.
     */
    private int isStopApply;
    /**
     * Start and end times are kept as text. There is no parsing and no ordering check, so an end
     * earlier than the start is stored as given.
     */
    private String applyStartTime;
    private String applyEndTime;
    private int isHasInfo;
    private int isName;
    private int isNumber;
    private int isEmail;
    private int applyNum;
    private int examApplyType;

    public int getExamID() {
        return examID;
    }

    public void setExamID(int examID) {
        this.examID = examID;
    }

    public int getExamApplyType() {
        return examApplyType;
    }

    public void setExamApplyType(int examApplyType) {
        this.examApplyType = examApplyType;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public int getIsStopApply() {
        return isStopApply;
    }

    public void setIsStopApply(int isStopApply) {
        this.isStopApply = isStopApply;
    }

    public int getApplyType() {
        return applyType;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public int getIsHasInfo() {
        return isHasInfo;
    }

    public void setIsHasInfo(int isHasInfo) {
        this.isHasInfo = isHasInfo;
    }

    public int getIsName() {
        return isName;
    }

    public void setIsName(int isName) {
        this.isName = isName;
    }

    public int getIsNumber() {
        return isNumber;
    }

    public void setIsNumber(int isNumber) {
        this.isNumber = isNumber;
    }

    public int getIsEmail() {
        return isEmail;
    }

    public void setIsEmail(int isEmail) {
        this.isEmail = isEmail;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }
}
