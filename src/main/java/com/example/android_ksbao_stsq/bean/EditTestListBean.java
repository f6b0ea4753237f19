/*
 * Holds one editable question record as plain fields with getters and setters: ids, a type string,
 * a JSON text payload, an operate time and a title. Each setter stores its value as given, with no
 * checks.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 修改题目Bean
 */

public class EditTestListBean implements Serializable {

    /**
     * Declared apart from the other fields and set only through setTitle, so it is null until that
     * call.
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No serialVersionUID is declared, so Java serialization uses a computed one, and adding or
     * removing fields stops older serialized forms from reading back.
     */
    private int TestID;
    private int StyleID;
    private String Type;
    /**
     * Raw JSON text that nothing here parses; callers decode it themselves.
     */
    private String TestJson;
    private int PaperID;
    private int UserID;
    private String OperateTime;

    public int getTestID() {
        return TestID;
    }

    public void setTestID(int testID) {
        TestID = testID;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTestJson() {
        return TestJson;
    }

    public void setTestJson(String testJson) {
        TestJson = testJson;
    }

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int paperID) {
        PaperID = paperID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }
}
