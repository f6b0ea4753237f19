/*
 * Holds one question record as String fields plus an int StyleID and a list of SelectedItemsBean,
 * read and written only through matching accessors. TestID is a String here, while
 * TestExerciseBean keeps its TestID as an int, so code moving IDs between the two must convert.
 * Unlike TkTestBean, it carries the SelectedItems list but no answerType.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;


public class TestBean {


    private String TestID;
    private int StyleID;
    private String Type;
    private String BookTestNo;
    private String Title;
    /**
     * HasImg is kept as a String, not a boolean, so callers compare its text rather than test a
     * flag.
     */
    private String HasImg;
    private String Difficulty;
    private String Explain;
    private String TestPoint;
    private String Answer;
    private List<SelectedItemsBean> SelectedItems;

    public String getTestID() {
        return TestID;
    }

    public void setTestID(String testID) {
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

    public String getBookTestNo() {
        return BookTestNo;
    }

    public void setBookTestNo(String bookTestNo) {
        BookTestNo = bookTestNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getHasImg() {
        return HasImg;
    }

    public void setHasImg(String hasImg) {
        HasImg = hasImg;
    }

    public String getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(String difficulty) {
        Difficulty = difficulty;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public String getTestPoint() {
        return TestPoint;
    }

    public void setTestPoint(String testPoint) {
        TestPoint = testPoint;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public List<SelectedItemsBean> getSelectedItems() {
        return SelectedItems;
    }

    /**
     * The list reference is stored as given; no copy is made, and null is accepted.
     */
    public void setSelectedItems(List<SelectedItemsBean> selectedItems) {
        SelectedItems = selectedItems;
    }


}
