/*
 * Models a label tree: each node holds an ID, a parent ID, a name, a level number and a Childs
 * list of further LabelBean nodes, so one object can carry a whole subtree.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class LabelBean {
    /**
     * LabelID : 12345
     * LabelParentID : 0
     * LabelName : 标签1
     * LabelLevel : 1
     * Childs : [{"LabelID":12345,"LabelParentID":0,"LabelName":"标签1","LabelLevel":1},{"LabelID":12345,"LabelParentID":0,"LabelName":"标签1","LabelLevel":1},{"LabelID":12345,"LabelParentID":0,"LabelName":"标签1","LabelLevel":1},{"LabelID":12345,"LabelParentID":0,"LabelName":"标签1","LabelLevel":1},{"LabelID":12345,"LabelParentID":0,"LabelName":"标签1","LabelLevel":1}]
     */

    private int LabelID;
    /**
     * An int link to the parent by ID; nothing here checks it against the node that actually
     * contains this one.
     */
    private int LabelParentID;
    private String LabelName;
    private int LabelLevel;
    /**
     * Null when a node has no children list, so recursive walks must check for null before
     * iterating; the stored list is the caller's own, not a copy.
     */
    private List<LabelBean> Childs;

    public int getLabelID() {
        return LabelID;
    }

    public void setLabelID(int LabelID) {
        this.LabelID = LabelID;
    }

    public int getLabelParentID() {
        return LabelParentID;
    }

    public void setLabelParentID(int LabelParentID) {
        this.LabelParentID = LabelParentID;
    }

    public String getLabelName() {
        return LabelName;
    }

    public void setLabelName(String LabelName) {
        this.LabelName = LabelName;
    }

    public int getLabelLevel() {
        return LabelLevel;
    }

    public void setLabelLevel(int LabelLevel) {
        this.LabelLevel = LabelLevel;
    }

    public List<LabelBean> getChilds() {
        return Childs;
    }

    public void setChilds(List<LabelBean> Childs) {
        this.Childs = Childs;
    }

}
