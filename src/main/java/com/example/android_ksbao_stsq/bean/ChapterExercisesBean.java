/*
 * Forms a chapter tree like ChapterBean, adding a PaperID and per-chapter exercise counts; unlike
 * ChapterBean, it does not implement Serializable.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class ChapterExercisesBean {

    private int ID;
    private int PaperID;
    private String ChapterName;
    private int ChapterLevel;
    /**
     * ParentID and ChapterLevel are stored beside Childs and not checked against it, so the tree's
     * shape comes only from the Childs lists.
     */
    private int ParentID;
    private int Sort;
    /**
     * TestNum, DoNum and RightNum are independent ints. Nothing here keeps RightNum at or below
     * DoNum, or DoNum at or below TestNum.
     */
    private int TestNum;
    private int DoNum;
    private int RightNum;
    /**
     * Accuracy is stored as given and never derived from RightNum and DoNum, so the two can
     * disagree. Computing it with ints loses the fraction: 3 / 4 gives 0 while 3f / 4 gives 0.75,
     * and a DoNum of 0 needs a guard.
     */
    private float Accuracy;
    private List<ChapterExercisesBean> Childs;
    private boolean isExpand;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int PaperID) {
        this.PaperID = PaperID;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String ChapterName) {
        this.ChapterName = ChapterName;
    }

    public int getChapterLevel() {
        return ChapterLevel;
    }

    public void setChapterLevel(int ChapterLevel) {
        this.ChapterLevel = ChapterLevel;
    }

    public int getParentID() {
        return ParentID;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int TestNum) {
        this.TestNum = TestNum;
    }

    public int getDoNum() {
        return DoNum;
    }

    public void setDoNum(int DoNum) {
        this.DoNum = DoNum;
    }

    public int getRightNum() {
        return RightNum;
    }

    public void setRightNum(int RightNum) {
        this.RightNum = RightNum;
    }

    public float getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(float Accuracy) {
        this.Accuracy = Accuracy;
    }

    public List<ChapterExercisesBean> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChapterExercisesBean> Childs) {
        this.Childs = Childs;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }
}
