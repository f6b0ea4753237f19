/*
 * Gathers one exam's summary figures: title, apply flag, total and pass scores, question and user
 * counts, attempt and pass counts, average accuracy and a custom-info flag. It also holds the info
 * options and a list of history entries. Each accessor reads or writes one field directly, and no
 * value is derived here.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

/**
 * 考试【历史考试 考试情况 & 意见及建议】情况
 */
public class ExamAllStatisticsInfoBean {
    private int ExamID;
    private String ExamTitle;
    private int isApply;
    private int TotalScore;
    private int PassScore;
    private int TestNum;
    private int ApplyUserNum;
    private int DoExamCount;
    /**
     * DoExamCount and PassExamCount are ints, so dividing them in Java truncates: 3 / 4 gives 0.
     * Convert to float first, the type AvgAccuracy already uses.
     */
    private int PassExamCount;
    /**
     * A float while the score fields are ints, so it can hold fractional values.
     */
    private float AvgAccuracy;
    private int isCustomInfo;

    /**
     * Like Historys, this list is returned by its getter as the stored object itself, not a copy.
     * Both lists stay null until their setters run.
     */
    private List<ExamInfoOptionsBean> InfoList;

    private List<ExamStatisticsBean> Historys;

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int examID) {
        ExamID = examID;
    }

    public String getExamTitle() {
        return ExamTitle;
    }

    public void setExamTitle(String examTitle) {
        ExamTitle = examTitle;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int totalScore) {
        TotalScore = totalScore;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int passScore) {
        PassScore = passScore;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int testNum) {
        TestNum = testNum;
    }

    public int getApplyUserNum() {
        return ApplyUserNum;
    }

    public void setApplyUserNum(int applyUserNum) {
        ApplyUserNum = applyUserNum;
    }

    public int getDoExamCount() {
        return DoExamCount;
    }

    public void setDoExamCount(int doExamCount) {
        DoExamCount = doExamCount;
    }

    public int getPassExamCount() {
        return PassExamCount;
    }

    public void setPassExamCount(int passExamCount) {
        PassExamCount = passExamCount;
    }

    public float getAvgAccuracy() {
        return AvgAccuracy;
    }

    public void setAvgAccuracy(float avgAccuracy) {
        AvgAccuracy = avgAccuracy;
    }

    public void setIsCustomInfo(int isCustomInfo) {
        this.isCustomInfo = isCustomInfo;
    }

    public int getIsCustomInfo() {
        return isCustomInfo;
    }
    public void setInfoList(List<ExamInfoOptionsBean> InfoList) {
        this.InfoList = InfoList;
    }

    public List<ExamInfoOptionsBean> getInfoList() {
        return InfoList;
    }
    public List<ExamStatisticsBean> getHistorys() {
        return Historys;
    }

    public void setHistorys(List<ExamStatisticsBean> historys) {
        Historys = historys;
    }
}
