/*
 * Light exam summary with ID, title, question count, total score and time limit, held as plain
 * getter/setter pairs keyed to the sample record.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 简易的一个试卷类，只包含试卷id，标题，题数，总分，考试时间
 */
public class ExamSimpleBean {


    /**
     * ExamID : 33
     * ExamTitle : 测试试卷
     * TestNum : 2
     * TotalScore : 100
     * ExamTime : 30
     */

    private int ExamID;
    /**
     * ExamTitle is the only reference field, so it alone is null in a new instance; the ints start
     * at 0.
     */
    private String ExamTitle;
    private int TestNum;
    private int TotalScore;
    private int ExamTime;

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int ExamID) {
        this.ExamID = ExamID;
    }

    public String getExamTitle() {
        return ExamTitle;
    }

    public void setExamTitle(String ExamTitle) {
        this.ExamTitle = ExamTitle;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getExamTime() {
        return ExamTime;
    }

    public void setExamTime(int ExamTime) {
        this.ExamTime = ExamTime;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int TestNum) {
        this.TestNum = TestNum;
    }
}
