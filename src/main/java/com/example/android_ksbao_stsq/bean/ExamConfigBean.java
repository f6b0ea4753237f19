/*
 * Holds the setup for one question type in an exam paper. It covers paper and style ids, two style
 * names, the question count, count-rule and score-rule codes, a setup flag, a config type, a
 * numbered range with a random pick count, a sort value and a list of child entries. Every
 * accessor reads or writes one field directly, so the rule codes are never checked against their
 * listed values.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

/**
 * 配置考试信息各题型的实体类
 */
public class ExamConfigBean {

    private int PaperID;
    private int StyleID;
    private String StyleName;
    private String StyleCName;
    private int TestNum;
    /**
     * An unset bean holds 0 here, the int default, which the rule list maps to matching the bank
     * count rather than the range option. Set it explicitly when another rule is wanted.
     */
    private int TestNumSetup;//配置规则：0：等于题库数量   1：固定,   2：选择区间（默认）
    private int ScoreSetup;//配置分数规则：0 单题分数 ， 1 总分数  2 区间
    private int HasSetup;
    private int ConfigType;
    /**
     * BeginNo, EndNo and RandomNum are stored independently. Nothing keeps BeginNo at or below
     * EndNo, or RandomNum within the range, so a range of 1 to 10 with RandomNum 15 is accepted.
     */
    private int BeginNo;
    private int EndNo;
    private int RandomNum;
    private int Sort;
    private List<EachTestChildsBean> EachTestChilds;

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int paperID) {
        PaperID = paperID;
    }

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

    public String getStyleCName() {
        return StyleCName;
    }

    public void setStyleCName(String styleCName) {
        StyleCName = styleCName;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int testNum) {
        TestNum = testNum;
    }

    public int getTestNumSetup() {
        return TestNumSetup;
    }

    public void setTestNumSetup(int testNumSetup) {
        TestNumSetup = testNumSetup;
    }

    public int getScoreSetup() {
        return ScoreSetup;
    }

    public void setScoreSetup(int scoreSetup) {
        ScoreSetup = scoreSetup;
    }

    public int getHasSetup() {
        return HasSetup;
    }

    public void setHasSetup(int hasSetup) {
        HasSetup = hasSetup;
    }

    public int getConfigType() {
        return ConfigType;
    }

    public void setConfigType(int configType) {
        ConfigType = configType;
    }

    public int getBeginNo() {
        return BeginNo;
    }

    public void setBeginNo(int beginNo) {
        BeginNo = beginNo;
    }

    public int getEndNo() {
        return EndNo;
    }

    public void setEndNo(int endNo) {
        EndNo = endNo;
    }

    public int getRandomNum() {
        return RandomNum;
    }

    public void setRandomNum(int randomNum) {
        RandomNum = randomNum;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    /**
     * Returns the stored list itself, and it is null until set.
     */
    public List<EachTestChildsBean> getEachTestChilds() {
        return EachTestChilds;
    }

    public void setEachTestChilds(List<EachTestChildsBean> eachTestChilds) {
        EachTestChilds = eachTestChilds;
    }

}
