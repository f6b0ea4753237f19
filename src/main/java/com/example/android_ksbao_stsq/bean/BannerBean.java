/*
 * Holds one banner: an id and ints for position, launch status, enable state and link type, plus
 * strings for the title, times and two links, each stored and returned unchanged.
 */
package com.example.android_ksbao_stsq.bean;

public class BannerBean {

	private int BannerID;
	private String BannerTitle;
	private int Position;
	/**
	 * StartTime and EndTime are plain strings. Nothing here parses them or checks that the current
	 * time falls between them.
	 */
	private String StartTime;
	private String EndTime;
	/**
	 * LaunchStatus, Enable and BannerUrlType are ints whose values this class does not define.
	 * Each reads 0 until set, so a caller's checks must treat 0 deliberately.
	 */
	private int LaunchStatus;
	private int Enable;
	private String BannerImgUrl;
	private String BannerUrl;
	private int BannerUrlType;

	public int getBannerID() {
		return BannerID;
	}

	public void setBannerID(int BannerID) {
		this.BannerID = BannerID;
	}

	public String getBannerTitle() {
		return BannerTitle;
	}

	public void setBannerTitle(String BannerTitle) {
		this.BannerTitle = BannerTitle;
	}

	public int getPosition() {
		return Position;
	}

	public void setPosition(int Position) {
		this.Position = Position;
	}

	public String getStartTime() {
		return StartTime;
	}

	public void setStartTime(String StartTime) {
		this.StartTime = StartTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String EndTime) {
		this.EndTime = EndTime;
	}

	public int getLaunchStatus() {
		return LaunchStatus;
	}

	public void setLaunchStatus(int LaunchStatus) {
		this.LaunchStatus = LaunchStatus;
	}

	public int getEnable() {
		return Enable;
	}

	public void setEnable(int Enable) {
		this.Enable = Enable;
	}

	public String getBannerImgUrl() {
		return BannerImgUrl;
	}

	public void setBannerImgUrl(String BannerImgUrl) {
		this.BannerImgUrl = BannerImgUrl;
	}

	public String getBannerUrl() {
		return BannerUrl;
	}

	public void setBannerUrl(String BannerUrl) {
		this.BannerUrl = BannerUrl;
	}

	public int getBannerUrlType() {
		return BannerUrlType;
	}

	public void setBannerUrlType(int BannerUrlType) {
		this.BannerUrlType = BannerUrlType;
	}
}
