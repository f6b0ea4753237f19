/*
 * Bundles one question's numeric IDs, its TestJson text, and per-user state such as IsFav, a note
 * and OperateTime into one record with plain accessors. TestJson stays an unparsed String, since
 * nothing in this class reads its contents.
 */
package com.example.android_ksbao_stsq.bean;


public class TestExerciseBean {


    private int TestID;
    private int StyleID;
    private String TestJson;
    private int PaperID;
    private int UserID;
    /**
     * OperateTime is kept as text; no date parsing or format check is done when it is set.
     */
    private String OperateTime;
    /**
     * IsFav is an int rather than a boolean, so any int value, not just 0 and 1, is stored and
     * returned unchanged.
     */
    private int IsFav;
    private String UserNoteContent;
    private int ChildTableID;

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

    public int getIsFav() {
        return IsFav;
    }

    public void setIsFav(int isFav) {
        IsFav = isFav;
    }

    public String getUserNoteContent() {
        return UserNoteContent;
    }

    public void setUserNoteContent(String userNoteContent) {
        UserNoteContent = userNoteContent;
    }

    public int getChildTableID() {
        return ChildTableID;
    }

    public void setChildTableID(int childTableID) {
        ChildTableID = childTableID;
    }
}
