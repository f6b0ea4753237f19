/*
 * Holds one question record with the same fields as TestBean from TestID through Answer, but with
 * no SelectedItems list and an extra int answerType. Accessors only copy values in and out.
 * TestID, HasImg, Difficulty and Answer are all text, so no numeric or boolean checks happen on
 * set.
 */
package com.example.android_ksbao_stsq.bean;


public class TkTestBean {


    private String TestID;
    /**
     * StyleID is an int, so an unset value reads as 0, not null.
     */
    private int StyleID;
    private String Type;
    private String BookTestNo;
    private String Title;
    private String HasImg;
    private String Difficulty;
    private String Explain;
    private String TestPoint;
    private String Answer;
    /**
     * answerType is the only lower-case field; it reads 0 until setAnswerType is called, and no
     * range is enforced, so any int is kept.
     */
    private int answerType;

    public String getTestID() {
        return TestID;
    }

    public void setTestID(String TestID) {
        this.TestID = TestID;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int StyleID) {
        this.StyleID = StyleID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getBookTestNo() {
        return BookTestNo;
    }

    public void setBookTestNo(String BookTestNo) {
        this.BookTestNo = BookTestNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getHasImg() {
        return HasImg;
    }

    public void setHasImg(String HasImg) {
        this.HasImg = HasImg;
    }

    public String getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(String Difficulty) {
        this.Difficulty = Difficulty;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String Explain) {
        this.Explain = Explain;
    }

    public String getTestPoint() {
        return TestPoint;
    }

    public void setTestPoint(String TestPoint) {
        this.TestPoint = TestPoint;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }
}
