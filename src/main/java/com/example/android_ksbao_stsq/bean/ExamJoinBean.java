/*
 * One row of an exam history list, holding exam id, title, finish flag, score, end time, total and
 * pass score, time and question count. It extends ExamBaseBean, so it fits in the same list type
 * as the other subclasses.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 参考历史考试列表
 */
public class ExamJoinBean extends ExamBaseBean {

    private int ExamID;
    private String ExamTitle;
    /**
     * IsFinish is an int, not a boolean, and this class does not limit it to particular values.
     */
    private int IsFinish;
    /**
     * Score and TotalScore are separate ints, so a percentage needs care with int math. 45 * 100 /
     * 60 gives 75, but 45 / 60 alone gives 0.
     */
    private int Score;
    private String EndTime;
    private int TotalScore;
    private int PassScore;
    private int ExamTime;
    private int TestNum;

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

    public int getIsFinish() {
        return IsFinish;
    }

    public void setIsFinish(int IsFinish) {
        this.IsFinish = IsFinish;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int PassScore) {
        this.PassScore = PassScore;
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
