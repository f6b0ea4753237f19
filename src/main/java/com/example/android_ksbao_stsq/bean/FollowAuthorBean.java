/*
 * Record of a followed user: the relation ID, the user's ID and name, and the last operation time
 * as text, each with a plain getter/setter pair.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 被关注的用户对象
 */
public class FollowAuthorBean {

    /**
     * ID : 449
     * UserID : 335
     * UserName :
     * LastOperateTime : 2018/8/1 17:53:20
     */

    private int ID;
    private int UserID;
    private String UserName;
    /**
     * LastOperateTime keeps the raw string, a slash-separated date with a time in the sample, and
     * is never parsed here.
     */
    private String LastOperateTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getLastOperateTime() {
        return LastOperateTime;
    }

    public void setLastOperateTime(String LastOperateTime) {
        this.LastOperateTime = LastOperateTime;
    }
}
