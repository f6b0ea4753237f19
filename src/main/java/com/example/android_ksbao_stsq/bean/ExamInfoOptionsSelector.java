/*
 * Repeats the fields of ExamInfoOptionsBean and adds the state of one answer: the chosen item id,
 * a checked flag and typed content. It reuses ExamInfoOptionsBean.SelectedItemBean for its item
 * list. Neither class converts to the other, so the scalar fields must be copied one by one.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class ExamInfoOptionsSelector {

    private int InfoID;
    private String InfoName;
    private String ValType;
    private String Describe;
    private int IsRequired;
    /**
     * It is 0 until set, the int default, and the class cannot tell that apart from choosing an
     * item whose ItemID is 0.
     */
    private int infoItemId;//内容选择，填写的列表对应上方的ItemID
    private boolean isCheck;
    private String InfoContent;//填写内容

    public int getInfoID() {
        return InfoID;
    }

    public void setInfoID(int infoID) {
        InfoID = infoID;
    }

    public String getInfoName() {
        return InfoName;
    }

    public void setInfoName(String infoName) {
        InfoName = infoName;
    }

    public String getValType() {
        return ValType;
    }

    public void setValType(String valType) {
        ValType = valType;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public int getIsRequired() {
        return IsRequired;
    }

    public void setIsRequired(int isRequired) {
        IsRequired = isRequired;
    }

    public List<ExamInfoOptionsBean.SelectedItemBean> getSelectedItem() {
        return SelectedItem;
    }

    public void setSelectedItem(List<ExamInfoOptionsBean.SelectedItemBean> selectedItem) {
        SelectedItem = selectedItem;
    }

    private List<ExamInfoOptionsBean.SelectedItemBean> SelectedItem;

    /**
     * Named isCheck and setCheck, so bean tools see a boolean property called check. It starts
     * false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setInfoItemId(int infoItemId) {
        this.infoItemId = infoItemId;
    }

    public int getInfoItemId() {
        return infoItemId;
    }

    public void setInfoContent(String infoContent) {
        InfoContent = infoContent;
    }

    public String getInfoContent() {
        return InfoContent;
    }
}
