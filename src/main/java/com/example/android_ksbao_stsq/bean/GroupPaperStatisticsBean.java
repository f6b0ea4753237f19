/*
 * Holds one member's progress on a team paper: user ID and name, last reply time, questions done,
 * total questions and accuracy, with plain getter/setter pairs. It is Serializable.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

public class GroupPaperStatisticsBean implements Serializable {


    /**
     * UserID : 139
     * UserName : 测试未做题用户
     * doNum : 0
     * TestNum : 71
     * Accuracy : 0
     */

    private int UserID;
    private String UserName;
    /**
     * lastReplyTime has no key in the sample record and is null in a new instance.
     */
    private String lastReplyTime;
    /**
     * doNum and TestNum are stored separately; in the sample, doNum 0 against TestNum 71 marks a
     * member who has answered nothing.
     */
    private int doNum;
    private int TestNum;
    /**
     * Accuracy is a stored float, 0 in the sample, and is not computed from doNum here.
     */
    private float Accuracy;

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

    public int getDoNum() {
        return doNum;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int TestNum) {
        this.TestNum = TestNum;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(float Accuracy) {
        this.Accuracy = Accuracy;
    }

    public String getLastReplyTime() {
        return lastReplyTime;
    }

    public void setLastReplyTime(String lastReplyTime) {
        this.lastReplyTime = lastReplyTime;
    }
}
