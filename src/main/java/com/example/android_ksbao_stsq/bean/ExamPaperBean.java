/*
 * Holds one exam paper's ID, title and question count plus a selection flag, and orders papers by
 * ascending PaperID, so a sorted list runs from the lowest ID up; it is Serializable.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

public class ExamPaperBean implements Serializable, Comparable<ExamPaperBean> {

    /**
     * PaperID : 1
     * PaperTitle : 动力机械基础
     * TestNum : 20
     */

    private int PaperID;
    private String PaperTitle;
    private int TestNum;
    /**
     * Selection flag set by the constructor and setCheck; it has no key in the sample record
     * above.
     */
    private boolean isCheck;

    public ExamPaperBean(int PaperID, String PaperTitle, int TestNum, boolean isCheck) {
        this.PaperID = PaperID;
        this.PaperTitle = PaperTitle;
        this.TestNum = TestNum;
        this.isCheck = isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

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

    @Override
    public int compareTo(ExamPaperBean o) {

        int otherId = o.getPaperID();
        int ownId = this.PaperID;

        return ownId - otherId;
    }

}
