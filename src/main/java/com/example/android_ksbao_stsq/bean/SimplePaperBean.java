/*
 * Holds a paper's integer ID and its title through plain accessors; until set, the ID reads as 0
 * and the title as null.
 */
package com.example.android_ksbao_stsq.bean;


public class SimplePaperBean {


    private int PaperID;
    private String PaperTitle;

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int paperID) {
        PaperID = paperID;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        PaperTitle = paperTitle;
    }
}
