/*
 * Forms a chapter tree. Each ChapterBean holds its name, level, parent id and sort key, a Childs
 * list of further ChapterBean nodes, and an isExpand flag read through isExpand and set through
 * setExpand.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a whole subtree can be serialized. The Childs list goes along with its node, so
 * the list implementation placed in it must be Serializable as well.
 */
public class ChapterBean implements Serializable {

    private int ID;
    private String ChapterName;
    private int ChapterLevel;
    private int ParentID;
    private int Sort;
    private List<ChapterBean> Childs;
    private boolean isExpand;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public List<ChapterBean> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChapterBean> Childs) {
        this.Childs = Childs;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }
}
