/*
 * Holds the share details of one exam: its ID, title, question count, total score, time limit,
 * short share code and two QR-code paths. All members are plain getter/setter pairs named after
 * the keys in the sample record.
 */
package com.example.android_ksbao_stsq.bean;

public class ExamShareCodeBean {

    /**
     * ID : 32
     * ExamTitle :
     * TestNum : 8
     * TotalScore : 1
     * ExamTime : 30
     * ShareCode : gLXXfx
     * QRCode : UPFiles/Examples/180713OdZEWo.jpg
     * thirdqrcode : /saas/Exam/ShareCode.aspx?ExamCode=gLXXfx
     */

    private int ID;
    private String ExamTitle;
    private int TestNum;
    private int TotalScore;
    private int ExamTime;
    /**
     * In the sample the same share code also appears as the ExamCode parameter inside thirdqrcode.
     * The bean keeps the two strings separately, and nothing here keeps them in sync.
     */
    private String ShareCode;
    /**
     * QRCode is a relative path in the sample, not a full address.
     */
    private String QRCode;
    private String thirdqrcode;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getExamTitle() {
        return ExamTitle;
    }

    public void setExamTitle(String ExamTitle) {
        this.ExamTitle = ExamTitle;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int TestNum) {
        this.TestNum = TestNum;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getExamTime() {
        return ExamTime;
    }

    public void setExamTime(int ExamTime) {
        this.ExamTime = ExamTime;
    }

    public String getShareCode() {
        return ShareCode;
    }

    public void setShareCode(String ShareCode) {
        this.ShareCode = ShareCode;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getThirdqrcode() {
        return thirdqrcode;
    }

    public void setThirdqrcode(String thirdqrcode) {
        this.thirdqrcode = thirdqrcode;
    }
}
