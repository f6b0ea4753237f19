/*
 * Bundles what is needed to share a paper: its ID, the sharing author's ID, title, question count,
 * a description line and a QR code string, each set and read through plain accessors that store
 * values unchanged.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 试卷分享信息
 */
public class PaperShareInfoBean {
    private int PaperID;// 试卷ID
    private int ShareUserID;// 试卷作者ID
    private String PaperTitle;// 试卷标题
    private int TestNum;// 试题数量
    private String description;// 描述语
    /**
     * Kept as a String exactly as set; this class neither generates nor reads the code.
     */
    private String qrcode;// 二维码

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

    public int getShareUserID() {
        return ShareUserID;
    }

    public void setShareUserID(int shareUserID) {
        ShareUserID = shareUserID;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int testNum) {
        TestNum = testNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

}
