/*
 * Holds one paper assigned to a team: its ID, title and question count, plus two people counts
 * that the sample note names as members who did it and total members. It is Serializable.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

public class GroupPaperBean implements Serializable {


    /**
     * PaperID : 119
     * PaperTitle : 安全员考试模拟卷
     * TestNum : 10
     * doUserNum : 1 做题人数
     * UserNum : 4 总人数
     */

    private int PaperID;
    private String PaperTitle;
    private int TestNum;
    /**
     * doUserNum and UserNum are stored separately, 1 and 4 in the sample; nothing here computes a
     * ratio between them or guards UserNum being 0.
     */
    private int doUserNum;
    private int UserNum;

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int PaperID) {
        this.PaperID = PaperID;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String PaperTitle) {
        this.PaperTitle = PaperTitle;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int TestNum) {
        this.TestNum = TestNum;
    }

    public int getDoUserNum() {
        return doUserNum;
    }

    public void setDoUserNum(int doUserNum) {
        this.doUserNum = doUserNum;
    }

    public int getUserNum() {
        return UserNum;
    }

    public void setUserNum(int UserNum) {
        this.UserNum = UserNum;
    }
}
