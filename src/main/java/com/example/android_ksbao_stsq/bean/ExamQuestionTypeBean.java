/*
 * Carries one question type within a paper: the owning paper's ID and title, the exam ID, the
 * type's own row ID and style ID, its names and a sort position. Every field is a plain
 * getter/setter pair named after the keys in the sample record above.
 */
package com.example.android_ksbao_stsq.bean;

public class ExamQuestionTypeBean {

    /**
     * PaperID : 1 试卷ID
     * PaperTitle : 动力机械基础 试卷名字
     * ExamID : 26
     * ID : 1781 试卷中每种题型的主键ID，传给题目时，需要此信息
     * StyleID : 10 题型ID
     * StyleEName :
     * NewStyleCName : 单选题
     * Sort : 1
     * StyleCName : 单选题
     */

    private int PaperID;
    private String PaperTitle;
    private int ExamID;
    /**
     * ID is distinct from StyleID. Several papers can share a StyleID, while ID identifies this
     * type inside this one paper, which is why the sample note says it must be passed on for that
     * type's questions.
     */
    private int ID;
    private int StyleID;
    private String StyleEName;
    /**
     * NewStyleCName and StyleCName both hold a display name and are equal in the sample, but
     * nothing here keeps them in step.
     */
    private String NewStyleCName;
    /**
     * Sort is only stored; this class has no comparison, so any ordering by it is not done here.
     */
    private int Sort;
    private String StyleCName;


    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int PaperID) {
        this.PaperID = PaperID;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String PaperTitle) {
        this.PaperTitle = PaperTitle;
    }

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int ExamID) {
        this.ExamID = ExamID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int StyleID) {
        this.StyleID = StyleID;
    }

    public String getStyleEName() {
        return StyleEName;
    }

    public void setStyleEName(String StyleEName) {
        this.StyleEName = StyleEName;
    }

    public String getNewStyleCName() {
        return NewStyleCName;
    }

    public void setNewStyleCName(String NewStyleCName) {
        this.NewStyleCName = NewStyleCName;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getStyleCName() {
        return StyleCName;
    }

    public void setStyleCName(String StyleCName) {
        this.StyleCName = StyleCName;
    }
}
