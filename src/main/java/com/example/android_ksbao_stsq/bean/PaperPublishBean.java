/*
 * Carries a paper's publishing settings for sync: record and paper IDs, title, counts, owner,
 * browse permission, answer limit, lock flag and coin price, each stored unchanged through its
 * setter. It is Serializable without a declared serialVersionUID, so changing its fields changes
 * the derived one.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 试卷发表（同步）
 */
public class PaperPublishBean implements Serializable {
	private int ID;// 主键ID
	private int PaperID;// 试卷ID
	private String PaperTitle;// 试卷标题
	private int TestNum;// 试题数量
	private int UserID;// 用户ID
	/**
	 * An unset bean reads 0, the one value the comment marks as not browsable.
	 */
	private int OverView;// 是否允许浏览 当为0时才不允许浏览;1为允许浏览b/s端;2为允许浏览手机端
	private int MaxTestNum;// 限制答题数量
	private int isLock;// 是否加密
	/**
	 * The setter accepts a price whatever isLock holds; nothing here clears it when the paper is
	 * not locked.
	 */
	private float Price;// 售价（金币） 只有加密的时候有值

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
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

	public int getUserID() {
		return UserID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

	public int getOverView() {
		return OverView;
	}

	public void setOverView(int overView) {
		OverView = overView;
	}

	public int getMaxTestNum() {
		return MaxTestNum;
	}

	public void setMaxTestNum(int maxTestNum) {
		MaxTestNum = maxTestNum;
	}

	public float getPrice() {
		return Price;
	}

	public void setPrice(float price) {
		Price = price;
	}

	public int getIsLock() {
		return isLock;
	}

	public void setIsLock(int isLock) {
		this.isLock = isLock;
	}

}
