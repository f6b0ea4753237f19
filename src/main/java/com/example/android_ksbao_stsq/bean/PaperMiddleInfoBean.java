/*
 * Holds the details shown for a single paper: uploader, identity, question count, time,
 * introduction, coin price, purchase and collect flags, several counters and the average score.
 * Every field is private and moves through a getter and setter that store and return it unchanged,
 * so no value here is computed from another.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 试卷内容
 */
public class PaperMiddleInfoBean {
	private int UserID;
	private String UserName;// 上传者
	private int PaperID;// 试卷ID
	private String PaperTitle;// 试卷标题
	private int TestNum;// 试题数量
	private String OperateTime;// 操作时间
	private String Introduction;// 简介
	private float Price;// 金币售价
	/**
	 * An int flag with no range check; an unset bean reads 0, which cannot be told apart from a
	 * paper explicitly marked as not bought.
	 */
	private int isBuy;// 是否购买过试卷
	private int collectCount;// 收藏数
	/**
	 * Described the same as TotalComment below, yet the two are separate fields; setting one
	 * leaves the other unchanged, so they can disagree.
	 */
	private int replyCount;// 评论数
	private int buyCount;// 购买数

	/**
	 * Defaults to 0, not paid, until set; it is independent of isBuy and Price, and this class
	 * never checks one against the other.
	 */
	private int payPaper;// 是否付费试卷 1是 0不是
	private int isCollect;// 是否已收藏 1是 0否
	private float AvgScore;// 平均分
	private int TotalComment;// 评论数

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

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

	public String getOperateTime() {
		return OperateTime;
	}

	public void setOperateTime(String operateTime) {
		OperateTime = operateTime;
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

	public int getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}
}
