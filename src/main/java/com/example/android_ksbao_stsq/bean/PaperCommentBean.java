/*
 * Describes one rating and comment left on a paper: who left it, which paper, the score as a
 * float, the text and its creation time, each kept in a private field behind a getter and setter
 * that store and return the value unchanged.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 试卷评论评价
 */
public class PaperCommentBean {
    private int UserID;// 评论用户ID
    private int PaperID;// 试卷ID
    private String UserName;// 用户姓名
    /**
     * A float, so fractional scores are kept; nothing here bounds the range.
     */
    private float RatingScore;// 评分
    private String Comment;// 评论
    private String CreateTime;// 创建时间

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int paperID) {
        PaperID = paperID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public float getRatingScore() {
        return RatingScore;
    }

    public void setRatingScore(float ratingScore) {
        RatingScore = ratingScore;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

}
