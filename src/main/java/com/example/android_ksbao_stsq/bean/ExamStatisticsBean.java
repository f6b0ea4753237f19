/*
 * Holds one examinee's result for one exam: identifiers, accuracy, score, end time, contact
 * fields, pass score, counters and a list of custom-info answers. Each field maps to a key in the
 * sample record and has a plain getter/setter pair. CustomInfo names both the list field and its
 * nested element type.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

/**
 * 考试统计类
 */
public class ExamStatisticsBean {

    /**
     * ID : 651219
     * ExamID : 45
     * UserID : 167
     * UserName :
     * UserNumber : (empty)
     * Accuracy : 50
     * Score : 0
     * EndTime : 2018-08-17
     * examerEmail :
     * examerNumber :
     * examerName :
     * PassScore : 6
     * TotalNum : 2
     * CurrentTestDo : 1
     * CurrentExamDo : 1
     * CustomInfo : [{"InfoID":312,"InfoName":"工号","InfoValue":"456"},{"InfoID":451,"InfoName":"日期","InfoValue":"2018-08-02"},{"InfoID":447,"InfoName":"电话","InfoValue":""},{"InfoID":446,"InfoName":"选择","InfoValue":""},{"InfoID":445,"InfoName":"下拉选择","InfoValue":""},{"InfoID":435,"InfoName":"部门","InfoValue":"90373-测试部"}]
     */

    private int ID;
    /**
     * ID is this result record's own key, separate from ExamID and UserID.
     */
    private int ExamID;
    private int UserID;
    private String UserName;
    private String UserNumber;
    /**
     * Accuracy is a float while Score is an int. The sample has Accuracy 50 with Score 0, so
     * neither is derived from the other here.
     */
    private float Accuracy;
    /**
     * EndTime is kept as text, date only in the sample, and is never parsed in this class.
     */
    private String EndTime;
    /**
     * The examer fields are separate from UserName and UserNumber. Both sets are empty in the
     * sample, so neither is guaranteed to be filled.
     */
    private String examerEmail;
    private String examerNumber;
    private String examerName;
    /**
     * PassScore is stored per record; this class never compares Score against it.
     */
    private int PassScore;
    /**
     * TotalNum, CurrentTestDo and CurrentExamDo are counters stored as given, 2, 1 and 1 in the
     * sample, with no relation checked between them.
     */
    private int TotalNum;
    private int CurrentTestDo;
    private int CurrentExamDo;
    private int Score;
    /**
     * This field shares its name with the nested type. In a type position, CustomInfo means the
     * class; in an expression, it means this field.
     */
    private List<CustomInfo> CustomInfo;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int ExamID) {
        this.ExamID = ExamID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(String UserNumber) {
        this.UserNumber = UserNumber;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(float Accuracy) {
        this.Accuracy = Accuracy;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getExamerEmail() {
        return examerEmail;
    }

    public void setExamerEmail(String examerEmail) {
        this.examerEmail = examerEmail;
    }


    public String getExamerNumber() {
        return examerNumber;
    }

    public void setExamerNumber(String examerNumber) {
        this.examerNumber = examerNumber;
    }

    public String getExamerName() {
        return examerName;
    }

    public void setExamerName(String examerName) {
        this.examerName = examerName;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int PassScore) {
        this.PassScore = PassScore;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    public int getCurrentTestDo() {
        return CurrentTestDo;
    }

    public void setCurrentTestDo(int CurrentTestDo) {
        this.CurrentTestDo = CurrentTestDo;
    }

    public int getCurrentExamDo() {
        return CurrentExamDo;
    }

    public void setCurrentExamDo(int CurrentExamDo) {
        this.CurrentExamDo = CurrentExamDo;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public void setCustomInfo(List<CustomInfo> customInfo) {
        CustomInfo = customInfo;
    }

    public List<CustomInfo> getCustomInfo() {

        return CustomInfo;
    }

    /**
     * One custom-info entry: InfoID, a label and a value, which can be an empty string as in the
     * sample. It is an inner, non-static class, so each instance is bound to an enclosing
     * ExamStatisticsBean, and outside code must create it as outer.new CustomInfo().
     */
    public class CustomInfo {
        /**
         * InfoID : 312
         * InfoName : 工号
         * InfoValue : 456
         */

        private int InfoID;
        private String InfoName;
        private String InfoValue;

        public int getInfoID() {
            return InfoID;
        }

        public void setInfoID(int InfoID) {
            this.InfoID = InfoID;
        }

        public String getInfoName() {
            return InfoName;
        }

        public void setInfoName(String InfoName) {
            this.InfoName = InfoName;
        }

        /**
         * The parameter is named value but sets the InfoValue field.
         */
        public void setInfoValue(String value) {
            InfoValue = value;
        }

        public String getInfoValue() {
            return InfoValue;
        }
    }
}
