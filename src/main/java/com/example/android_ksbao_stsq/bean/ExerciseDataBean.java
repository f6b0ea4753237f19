/*
 * Holds three practice counters, total questions, questions done and study days, as plain int
 * getter/setter pairs matching the sample record; nothing relates DoTestNum to TestNum.
 */
package com.example.android_ksbao_stsq.bean;

public class ExerciseDataBean {

    /**
     * TestNum : 633
     * DoTestNum : 48
     * StudyDay : 24
     */

    private int TestNum;
    private int DoTestNum;
    private int StudyDay;

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int TestNum) {
        this.TestNum = TestNum;
    }

    public int getDoTestNum() {
        return DoTestNum;
    }

    public void setDoTestNum(int DoTestNum) {
        this.DoTestNum = DoTestNum;
    }

    public int getStudyDay() {
        return StudyDay;
    }

    public void setStudyDay(int StudyDay) {
        this.StudyDay = StudyDay;
    }
}
