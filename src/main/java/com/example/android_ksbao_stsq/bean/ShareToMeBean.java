/*
 * Holds the user name, paper title, paper ID and operation time for a paper shared with the user,
 * stored unchanged through plain accessors. It extends ShareDetailBean, which declares no members,
 * so it can be passed wherever that type is expected.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 与我分享的详情
 */
public class ShareToMeBean extends ShareDetailBean {
	private String userName;
	private String paperTitle;
	private int paperID;
	private String operateTime;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPaperTitle() {
		return paperTitle;
	}

	public void setPaperTitle(String paperTitle) {
		this.paperTitle = paperTitle;
	}

	public int getPaperID() {
		return paperID;
	}

	public void setPaperID(int paperID) {
		this.paperID = paperID;
	}

	public String getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(String operateTime) {
		this.operateTime = operateTime;
	}

}
