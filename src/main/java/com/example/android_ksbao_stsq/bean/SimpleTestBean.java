/*
 * Carries one question's title, answer and explanation strings plus a list of SelectedItemsBean
 * entries, with no logic beyond get and set; unset fields read as null.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;


public class SimpleTestBean {


    private String Title;
    private String Answer;
    private String Explain;
    private List<SelectedItemsBean> SelectedItems;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getExplain() {
        return Explain;
    }

    public void setExplain(String explain) {
        Explain = explain;
    }

    public List<SelectedItemsBean> getSelectedItems() {
        return SelectedItems;
    }

    /**
     * Stores the caller's list reference as it is, so later edits to that list show through
     * getSelectedItems, and null is accepted.
     */
    public void setSelectedItems(List<SelectedItemsBean> selectedItems) {
        SelectedItems = selectedItems;
    }


}
