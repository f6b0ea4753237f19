/*
 * Holds one paper returned by a search: identity, owner, title, question count, introduction,
 * path, time, a TestJson string, the paid and collected flags, several counts and the average
 * score. It extends TopPaperBoardBean and adds these private fields; every setter here assigns its
 * argument directly and every getter returns the field, with no parsing or validation.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 搜索试卷
 */
public class PaperSearchBean extends TopPaperBoardBean {
    private int PaperID;
    private int userID;// 试卷所属用户ID
    private String userName;// 用户姓名
    private String PaperTitle;// 试卷标题
    private int testNum;// 试题数量
    private String Introduction;
    /**
     * Stored as given; no check is made that it is a well-formed path.
     */
    private String PathUrl;// 试卷路径
    private String OperateTime;// 操作时间
    /**
     * Kept as a raw String; this class never parses it, so any structure inside is handled by
     * whoever reads it.
     */
    private String TestJson;
    /**
     * An unset bean reads 0, not paid.
     */
    private int payPaper;// 是否付费试卷 0:否 1:是
    /**
     * Defaults to 0, not collected, until the setter is called; collectCount is a separate field
     * and does not change with it.
     */
    private int isCollect;// 是否已收藏 1是 0否
    /**
     * Has the same description as TotalComment below, but the two are stored separately and can
     * hold different numbers.
     */
    private int replyCount;// 评论数
    private int collectCount;// 收藏数
    private int buyCount;// 购买数
    private float AvgScore;// 平均分
    private int TotalComment;// 评论数

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int paperID) {
        this.PaperID = paperID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.PaperTitle = paperTitle;
    }

    public int getTestNum() {
        return testNum;
    }

    public void setTestNum(int testNum) {
        this.testNum = testNum;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        this.Introduction = introduction;
    }

    public String getPathUrl() {
        return PathUrl;
    }

    public void setPathUrl(String pathUrl) {
        this.PathUrl = pathUrl;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        this.OperateTime = operateTime;
    }

    public String getTestJson() {
        return TestJson;
    }

    public void setTestJson(String testJson) {
        this.TestJson = testJson;
    }

    public int getPayPaper() {
        return payPaper;
    }

    public void setPayPaper(int payPaper) {
        this.payPaper = payPaper;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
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
