/*
 * Represents one exam entry with id, title, source, config status, paper id, question count, apply
 * type, status code, time, total and pass score, folder id and operate time. It extends
 * ExamBaseBean, so a List typed on that base class can hold it beside the other subclasses. It
 * implements Serializable, so it can pass through Java serialization.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * ExamBaseBean does not implement Serializable. On deserialization its implicit no-arg constructor
 * runs and only this class's fields are restored, so any field later added to ExamBaseBean would
 * not come back.
 */
public class ExamBean extends ExamBaseBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the serialized form depends on a computed default that
     * changes when fields change.
     */
    private int ID;
    private String ExamTitle;
    private int Source;
    private int ConfigStatus;
    /**
     * Typed String here, while EditTestListBean and ExamConfigBean use int, so values cannot pass
     * between them without conversion.
     */
    private String PaperID;
    private int TestNum;
    private int ExamApplyType;

    private int ExamStatus;
    // 1-试卷id,
    // 3-试卷回退到草稿状态,
    // 5-试卷被删除,
    // 2-试卷被下架,
    // 4-变为员工考试,但是已不存在,
    // 8-不存在,无权访问,
    // 10-已开始答题,不允许删除,
    // 11-关联班级数大于0,不允许删除
    private int ExamTime;
    private int TotalScore;
    private int PassScore;
    private int FolderID;
    private String OperateTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getExamTitle() {
        return ExamTitle;
    }

    public void setExamTitle(String examTitle) {
        ExamTitle = examTitle;
    }

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public int getConfigStatus() {
        return ConfigStatus;
    }

    public void setConfigStatus(int configStatus) {
        ConfigStatus = configStatus;
    }

    public String getPaperID() {
        return PaperID;
    }

    public void setPaperID(String paperID) {
        PaperID = paperID;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int testNum) {
        TestNum = testNum;
    }

    public int getExamApplyType() {
        return ExamApplyType;
    }

    public void setExamApplyType(int examApplyType) {
        ExamApplyType = examApplyType;
    }

    public int getExamTime() {
        return ExamTime;
    }

    public void setExamTime(int examTime) {
        ExamTime = examTime;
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

    public int getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(int examStatus) {
        ExamStatus = examStatus;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public int getFolderID() {
        return FolderID;
    }

    public void setFolderID(int folderID) {
        FolderID = folderID;
    }
}
