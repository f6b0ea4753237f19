/*
 * Bundles one exam's details with a list of history entries for it. The outer class only links the
 * two. ExamInfoBean holds the exam's id, title, enable flag, device limit text, scores, time,
 * limit, question count and stop flag. Each ExamHistoryBean holds one entry's id, finish and start
 * flags, score, question progress, accuracy and start time. Nothing here compares the entries
 * against the exam settings, such as counting them against MaxLimit.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

/**
 * ExamJoin 设置
 */
public class ExamJoinResultHistoryBean {

    private ExamInfoBean ExamInfo;
    /**
     * It is null until setExamHistory runs, and the getter returns this list itself, not a copy.
     */
    private List<ExamHistoryBean> ExamHistory;

    public ExamInfoBean getExamInfo() {
        return ExamInfo;
    }

    public void setExamInfo(ExamInfoBean ExamInfo) {
        this.ExamInfo = ExamInfo;
    }

    public List<ExamHistoryBean> getExamHistory() {
        return ExamHistory;
    }

    public void setExamHistory(List<ExamHistoryBean> ExamHistory) {
        this.ExamHistory = ExamHistory;
    }

    /**
     * Static nested, so it is built without an outer instance and can be used on its own.
     */
    public static class ExamInfoBean {

        private int ID;
        private String ExamTitle;
        private int Enable;
        private String DeviceLimit;
        private int TotalScore;
        private int PassScore;
        private int ExamTime;
        private int MaxLimit;
        private int TestNum;

        /**
         * Lower-case unlike the fields above it, with its accessors placed after the rest. It is 0
         * until set.
         */
        private int isStop;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getExamTitle() {
            return ExamTitle;
        }

        public void setExamTitle(String ExamTitle) {
            this.ExamTitle = ExamTitle;
        }

        public int getEnable() {
            return Enable;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public String getDeviceLimit() {
            return DeviceLimit;
        }

        public void setDeviceLimit(String DeviceLimit) {
            this.DeviceLimit = DeviceLimit;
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

        public int getMaxLimit() {
            return MaxLimit;
        }

        public void setMaxLimit(int MaxLimit) {
            this.MaxLimit = MaxLimit;
        }

        public int getTestNum() {
            return TestNum;
        }

        public void setTestNum(int TestNum) {
            this.TestNum = TestNum;
        }

        public void setIsStop(int isStop) {
            this.isStop = isStop;
        }

        public int getIsStop() {
            return isStop;
        }
    }

    /**
     * Static nested like ExamInfoBean. Its TotalScore is held apart from the exam's own
     * TotalScore, so the two can differ, and nothing here keeps them in step.
     */
    public static class ExamHistoryBean {

        private int ID;
        private int IsFinish;
        private int IsStart;
        private int Score;
        private int TotalScore;
        /**
         * DoTestNum and TotalTestNum are ints, so 15 of 20 gives 0 by int division but 0.75 with a
         * float cast.
         */
        private int DoTestNum;
        private int TotalTestNum;
        /**
         * A float with no range check. It is not derived here from DoTestNum, TotalTestNum or
         * Score.
         */
        private float Accuracy;
        /**
         * Kept as text and not parsed here.
         */
        private String StartTime;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(int IsFinish) {
            this.IsFinish = IsFinish;
        }

        public int getIsStart() {
            return IsStart;
        }

        public void setIsStart(int IsStart) {
            this.IsStart = IsStart;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public int getDoTestNum() {
            return DoTestNum;
        }

        public void setDoTestNum(int DoTestNum) {
            this.DoTestNum = DoTestNum;
        }

        public int getTotalTestNum() {
            return TotalTestNum;
        }

        public void setTotalTestNum(int TotalTestNum) {
            this.TotalTestNum = TotalTestNum;
        }

        public float getAccuracy() {
            return Accuracy;
        }

        public void setAccuracy(float Accuracy) {
            this.Accuracy = Accuracy;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
