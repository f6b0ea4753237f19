/*
 * Describes one info field an exam can ask for: its id, name, value type, description, required
 * flag and list of selectable items. The nested SelectedItemBean pairs an item id with its text,
 * and ExamInfoOptionsSelector reuses it.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;
import java.util.List;

public class ExamInfoOptionsBean implements Serializable {
    private int InfoID;
    private String InfoName;
    private String ValType;
    private String Describe;
    private int IsRequired;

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

    public List<SelectedItemBean> getSelectedItem() {
        return SelectedItem;
    }

    public void setSelectedItem(List<SelectedItemBean> selectedItem) {
        SelectedItem = selectedItem;
    }

    /**
     * Declared after its accessors and null until setSelectedItem runs. The getter returns this
     * list itself, not a copy.
     */
    private List<SelectedItemBean> SelectedItem;


    /**
     * Static nested, so it is created without an outer instance. Its only constructor takes both
     * values, so there is no way to build one empty and fill it later.
     */
    public static class SelectedItemBean implements Serializable {

        private int ItemID;
        private String ItemValue;

        public SelectedItemBean(int itemID, String itemValue) {
            ItemID = itemID;
            ItemValue = itemValue;
        }

        public int getItemID() {
            return ItemID;
        }

        public void setItemID(int itemID) {
            ItemID = itemID;
        }

        public String getItemValue() {
            return ItemValue;
        }

        public void setItemValue(String itemValue) {
            ItemValue = itemValue;
        }
    }
}
