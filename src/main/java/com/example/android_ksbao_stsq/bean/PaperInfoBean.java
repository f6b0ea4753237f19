/*
 * Gathers everything a paper list row may show, from identity and authorship through counts,
 * pricing, sharing and copy state, in one flat bean that extends TestBankBean. Each field is
 * private and reached only through a getter and setter that copy the value in or out unchanged,
 * with no validation or derived values. The class is Serializable with no declared
 * serialVersionUID, and Java serialization writes TestBankBean's fields only if that class is
 * itself Serializable. Many fields are int flags whose 0/1 meanings live only in the inline
 * comments.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 试卷列表信息
 */
public class PaperInfoBean extends TestBankBean implements Serializable {
    private int PaperID;// 试卷ID
    private String PaperTitle;// 试卷标题
    private int userID;// 作者ID
    private String userName;// 作者姓名
    private int testNum;// 试题数量
    private String PathUrl;// 试卷路径
    private String OperateTime;// 操作时间
    private int AnswerCount;
    private int IsPrivate;// 公开/保密 0:公开 1:保密
    /**
     * An unset value reads 0, which matches neither -1 nor -2, so code testing for those codes
     * treats a fresh bean as having no exception.
     */
    private int exception;// 异常操作 -1:管理员删除，请联系管理员 -2:超出使用期限
    private int collectCount;// 收藏数
    private int replyCount;// 评论数
    private int buyCount;// 购买数
    private String Introduction;// 简介
    private float Price;// 金币售价
    /**
     * Kept as the float passed to setCorrertRate, with no scaling or rounding.
     */
    private float CorrertRate;// 平均正确率
    /**
     * A separate field from PaperID: setting either leaves the other unchanged, so a bean filled
     * only for search can still have PaperID at 0.
     */
    private int searchPaperID;// 试卷ID，用于搜索和最新试卷模块

    /**
     * Distinct from userID and authorUserID; each of the three IDs is set and read on its own, so
     * they can differ on the same bean.
     */
    private int CollectionUserID;// 收藏人的ID，用于我的试卷中的收藏的试卷
    private int authorUserID;// 试卷作者ID
    private String FromUserName;// 资料来自用户，当资料来自他人资料包才会显示
    private int copyStatus;// 复制状态 0：未复制 1：已复制
    private String authorUserName;// 分享资料作者姓名
    private int isCollect;// 是否已收藏 1是 0否
    private int isShare;// 是否已分享 1是 0否
    private int isCheckMine;// 是否是我的试卷 1是 0否

    /**
     * Defaults to 0, not paid, when unset; Price is held in its own field and is not checked
     * against this flag.
     */
    private int payPaper;// 是否付费试卷 1是 0不是
    private int FolderID;// 所属文件夹ID
    private float AvgScore;// 平均分
    /**
     * Carries the same meaning noted for replyCount, but the two fields are independent: updating
     * one leaves the other as it was.
     */
    private int TotalComment;// 评论数
    /**
     * An unset bean reads 0, not copyable; copyStatus above is a separate field recording whether
     * a copy was made, and neither setter touches the other.
     */
    private int IsAllowCopy;// 是否可复制 1是 0否
    
    /**
     * Returns 1 when the paper is the user's own per the field comment; 0 is also what a bean
     * returns when this was never set.
     */
    public int getIsCheckMine() {
		return isCheckMine;
	}

	public void setIsCheckMine(int isCheckMine) {
		this.isCheckMine = isCheckMine;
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

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getTestNum() {
        return testNum;
    }

    public void setTestNum(int testNum) {
        this.testNum = testNum;
    }

    public String getPathUrl() {
        return PathUrl;
    }

    public void setPathUrl(String pathUrl) {
        PathUrl = pathUrl;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public int getAnswerCount() {
        return AnswerCount;
    }

    public void setAnswerCount(int answerCount) {
        AnswerCount = answerCount;
    }

    public int getIsPrivate() {
        return IsPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        IsPrivate = isPrivate;
    }

    public int getException() {
        return exception;
    }

    public void setException(int exception) {
        this.exception = exception;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float price) {
        Price = price;
    }

    public int getSearchPaperID() {
        return searchPaperID;
    }

    public void setSearchPaperID(int searchPaperID) {
        this.searchPaperID = searchPaperID;
    }

    public float getCorrertRate() {
        return CorrertRate;
    }

    public void setCorrertRate(float correrRate) {
        CorrertRate = correrRate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCollectionUserID() {
        return CollectionUserID;
    }

    public void setCollectionUserID(int collectionUserID) {
        CollectionUserID = collectionUserID;
    }

    public int getAuthorUserID() {
        return authorUserID;
    }

    public void setAuthorUserID(int authorUserID) {
        this.authorUserID = authorUserID;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public int getCopyStatus() {
        return copyStatus;
    }

    public void setCopyStatus(int copyStatus) {
        this.copyStatus = copyStatus;
    }

    public String getAuthorUserName() {
        return authorUserName;
    }

    public void setAuthorUserName(String authorUserName) {
        this.authorUserName = authorUserName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getPayPaper() {
        return payPaper;
    }

    public void setPayPaper(int payPaper) {
        this.payPaper = payPaper;
    }

    /**
     * Defaults to 0 when unset, so this bean alone cannot tell folder 0 from a folder that was
     * never assigned.
     */
    public int getFolderID() {
        return FolderID;
    }

    public void setFolderID(int folderID) {
        FolderID = folderID;
    }

    public int getIsAllowCopy() {
        return IsAllowCopy;
    }

    public void setIsAllowCopy(int isAllowCopy) {
        IsAllowCopy = isAllowCopy;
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
