/*
 * Holds one share code record for a paper: its ID, code text, code type, use count, and enabled
 * and visible flags, each stored unchanged through plain accessors.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 试卷分享--获取分享密码
 */
public class PaperSharePwdBean {
    private int ID;
    private String Code;// 验证码
    private int Type;// 验证码类型 1:试卷路径 2:试卷关联的知识点
    private int UseCount;// 使用次数 大于0 显示
    private int Enable;// 是否启用 有使用次数和启用的才显示
    /**
     * The display rules noted on these fields are not applied here; this class only stores the
     * values, so a record with UseCount 0 or Enable 0 is kept just the same.
     */
    private int IsVisible;// 是否可见 有使用次数、启用的才显示,不可见的不显示,可见未过使用期限的才显示

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getUseCount() {
        return UseCount;
    }

    public void setUseCount(int useCount) {
        UseCount = useCount;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int enable) {
        Enable = enable;
    }

    public int getIsVisible() {
        return IsVisible;
    }

    public void setIsVisible(int isVisible) {
        IsVisible = isVisible;
    }
}
