/*
 * Carries the score and question-selection numbers for one question type. The values are filled
 * through a six-int constructor and can be changed afterwards through setters.
 */
package com.example.android_ksbao_stsq.bean;

public class ExamConfigNormalBean {

    private int score;

    /**
     * All six parameters are int, so the compiler cannot catch swapped arguments. For example, new
     * ExamConfigNormalBean(5, 2, 20, 1, 20, 10) sets score 5, styleID 2, testNum 20, a range of 1
     * to 20 and randomNum 10. No no-arg constructor exists.
     */
    public ExamConfigNormalBean( int score, int styleID, int testNum, int beginNo, int endNo,int randomNum) {
        this.score = score;
        this.styleID = styleID;
        this.testNum = testNum;
        BeginNo = beginNo;
        EndNo = endNo;
        RandomNum = randomNum;
    }

    private int styleID;

    private int testNum;//题目数量

    private int BeginNo;
    private int EndNo;

    private int RandomNum;//抽取题目数量

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getStyleID() {
        return styleID;
    }

    public void setStyleID(int styleID) {
        this.styleID = styleID;
    }

    public int getTestNum() {
        return testNum;
    }

    public void setTestNum(int testNum) {
        this.testNum = testNum;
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
}
