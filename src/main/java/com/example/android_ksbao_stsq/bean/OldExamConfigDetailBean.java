/*
 * Carries one paper's exam settings: limits, timing, pass score, how questions are picked and
 * ordered, which review views are allowed, and the list of chosen question types. Every value is a
 * plain int except the list, and the setters store what they are given without range checks, so
 * any meaning beyond the inline comments is left to the code that reads it.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

/**
 * 试卷考试配置信息
 */
public class OldExamConfigDetailBean {
	private int ExamerLimit;
	private int examTime;
	private int PassScore;
	/**
	 * An unset bean reads 0 here, which per the comment means random assembly.
	 */
	private int ConfigType;// 试题类型 0:随机组题 1:自定义组题
	private int isCycle;
	private int CycleTime;
	private int MaxLimit;

	private int ExamApplyType;// 考试范围（公开、保密）
	private int isLookError;
	private int isLookDetail;
	private int isLookOverView;
	/**
	 * Defaults to 0, the original order, until it is set to 1.
	 */
	private int selectedRandom;// 试题显示顺序 0：按原顺序 1：随机排序

	/**
	 * Starts null; the getter hands back this same list object rather than a copy, so edits a
	 * caller makes to it change the bean's configuration too.
	 */
	private List<ExamConfigBean> typeArr;// 选择配置的试题类型

	public int getMaxLimit() {
		return MaxLimit;
	}

	public void setMaxLimit(int maxLimit) {
		MaxLimit = maxLimit;
	}

	public int getIsCycle() {
		return isCycle;
	}

	public void setIsCycle(int isCycle) {
		this.isCycle = isCycle;
	}

	public int getCycleTime() {
		return CycleTime;
	}

	public void setCycleTime(int cycleTime) {
		CycleTime = cycleTime;
	}

	public int getExamerLimit() {
		return ExamerLimit;
	}

	public void setExamerLimit(int examerLimit) {
		ExamerLimit = examerLimit;
	}

	public int getExamTime() {
		return examTime;
	}

	public void setExamTime(int examTime) {
		this.examTime = examTime;
	}

	public int getPassScore() {
		return PassScore;
	}

	public void setPassScore(int passScore) {
		PassScore = passScore;
	}

	public int getConfigType() {
		return ConfigType;
	}

	public void setConfigType(int configType) {
		ConfigType = configType;
	}

	public void setSelectedRandom(int selectedRandom) {
		this.selectedRandom = selectedRandom;
	}

	public int getSelectedRandom() {
		return this.selectedRandom;
	}

	public int getExamApplyType() {
		return ExamApplyType;
	}

	public void setExamApplyType(int examApplyType) {
		ExamApplyType = examApplyType;
	}

	public int getIsLookError() {
		return isLookError;
	}

	public void setIsLookError(int isLookError) {
		this.isLookError = isLookError;
	}

	public int getIsLookDetail() {
		return isLookDetail;
	}

	public void setIsLookDetail(int isLookDetail) {
		this.isLookDetail = isLookDetail;
	}

	public int getIsLookOverView() {
		return isLookOverView;
	}

	public void setIsLookOverView(int isLookOverView) {
		this.isLookOverView = isLookOverView;
	}

	public List<ExamConfigBean> getTypeArr() {
		return typeArr;
	}

	public void setTypeArr(List<ExamConfigBean> typeArr) {
		this.typeArr = typeArr;
	}

}
