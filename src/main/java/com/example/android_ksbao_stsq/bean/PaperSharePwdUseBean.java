/*
 * Records one use of a paper share code: a use ID, the user's name and user number, and the
 * operation time, held in private fields behind getters and setters that store values unchanged.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 试卷分享--验证码使用记录
 */
public class PaperSharePwdUseBean {
    private int ID;// 使用ID
    private String UserName;// 用户名
    /**
     * Kept as a String, so it is stored exactly as given with no numeric conversion.
     */
    private String UserNumber;// 用户号
    private String OperateTime;// 操作时间

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(String userNumber) {
        UserNumber = userNumber;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

}
