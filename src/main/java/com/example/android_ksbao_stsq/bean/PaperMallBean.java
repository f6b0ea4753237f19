/*
 * Describes one paper listed in the paper mall: author, identity, question count, introduction,
 * sales count, paid flag, coin price, time, average score and comment count. It extends
 * TopPaperBoardBean and adds these as its own private fields, each stored and returned unchanged
 * by its getter and setter with no checks or derived values.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 试卷商城试卷列表
 */
public class PaperMallBean extends TopPaperBoardBean {
    private int UserID;// 作者ID
    private String UserName;// 作者姓名
    private int PaperID;// 试卷ID
    private String PaperTitle;// 试卷标题
    private int TestNum;// 试题数量
    private String Introduction;// 简介
    /**
     * Stored as an int exactly as given; nothing in this class increments or recalculates it.
     */
    private int SellerCount;// 销量
    /**
     * An unset bean reads 0, not paid; Price is a separate float and is not forced to 0 when this
     * flag is 0.
     */
    private int payPaper;// 是否付费试卷 0:否 1:是
    private float Price;// 金币售价
    private String OperateTime;// 操作时间
    /**
     * A float kept as given, so an unrated paper and one never set both read 0.0.
     */
    private float AvgScore;// 平均分数
    private int TotalComment;// 评论数

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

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

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int testNum) {
        TestNum = testNum;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public int getSellerCount() {
        return SellerCount;
    }

    public void setSellerCount(int sellerCount) {
        SellerCount = sellerCount;
    }

    public int getPayPaper() {
        return payPaper;
    }

    public void setPayPaper(int payPaper) {
        this.payPaper = payPaper;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public float getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(float avgScore) {
        AvgScore = avgScore;
    }

    public int getTotalComment() {
        return TotalComment;
    }

    public void setTotalComment(int totalComment) {
        TotalComment = totalComment;
    }

}
