/*
 * Pairs a question title with its list of SelectedItemsBean options; both are null until set, and
 * the list is stored and returned by reference.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class AddTestOcrBean {

    private String Title;
    private List<SelectedItemsBean> SelectedItems;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public List<SelectedItemsBean> getSelectedItems() {
        return SelectedItems;
    }

    public void setSelectedItems(List<SelectedItemsBean> selectedItems) {
        this.SelectedItems = selectedItems;
    }
}
