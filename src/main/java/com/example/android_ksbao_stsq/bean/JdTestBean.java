/*
 * Describes one question entry: IDs, type, book number, title, image flag, difficulty, explanation
 * text, test point and answer. Only StyleID is an int; the rest are Strings even where the sample
 * above shows numbers, and all are stored and returned unchanged.
 */
package com.example.android_ksbao_stsq.bean;

public class JdTestBean {

    /**
     * TestID : 2
     * StyleID : 2
     * Type : 1
     * BookTestNo : 2
     * Title : 笔记
     * HasImg : 1
     * Difficulty : 1
     * Explain : 这是一条笔记
     * TestPoint : 1
     * Answer : 2
     */

    private String TestID;
    /**
     * The only numeric field; it reads 0 when unset, unlike the String fields, which read null.
     */
    private int StyleID;
    private String Type;
    private String BookTestNo;
    private String Title;
    /**
     * HasImg, Difficulty and the other String flags are text, so compare them with equals rather
     * than ==, and use Integer.parseInt before arithmetic; it throws on null or non-numeric text.
     */
    private String HasImg;
    private String Difficulty;
    private String Explain;
    private String TestPoint;
    private String Answer;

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
}
