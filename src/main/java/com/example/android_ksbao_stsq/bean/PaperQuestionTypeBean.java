/*
 * Describes one question type by numeric ID, name, Chinese name and the Chinese name of its set,
 * four private fields reached only through matching getters and setters that store values
 * unchanged.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 试卷题型
 */
public class PaperQuestionTypeBean {
	private int StyleID;// 题型Id
	private String StyleName;// 题型名称
	private String StyleCNameSet;// 题型集合中文名称
	private String StyleCName;// 题型中文名称

	public int getStyleID() {
		return StyleID;
	}

	public void setStyleID(int styleID) {
		StyleID = styleID;
	}

	public String getStyleName() {
		return StyleName;
	}

	public void setStyleName(String styleName) {
		StyleName = styleName;
	}

	public String getStyleCNameSet() {
		return StyleCNameSet;
	}

	public void setStyleCNameSet(String styleCNameSet) {
		StyleCNameSet = styleCNameSet;
	}

	public String getStyleCName() {
		return StyleCName;
	}

	public void setStyleCName(String styleCName) {
		StyleCName = styleCName;
	}

}
