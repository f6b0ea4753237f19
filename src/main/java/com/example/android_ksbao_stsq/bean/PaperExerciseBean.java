/*
 * Holds a practice paper's ID, title, question count, time, user name and mobile-enabled flag. It
 * is Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * shape, and adding, removing or renaming fields stops earlier serialized instances from being
 * read back.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 试卷练习
 */
public class PaperExerciseBean implements Serializable {
    private int PaperID;// 试卷ID
    private String PaperTitle;// 试卷标题
    private int TestNum;// 试题数量
    private String OperateTime;// 操作时间
    private String UserName;// 用户名
    /**
     * An unset bean reads 0, which per the comment means not enabled.
     */
    private int Enabled;// 是否许开手机端使用 0:不是 1:是

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int paperID) {
        PaperID = paperID;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        PaperTitle = paperTitle;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int testNum) {
        TestNum = testNum;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getEnabled() {
        return Enabled;
    }

    public void setEnabled(int enabled) {
        Enabled = enabled;
    }

}
