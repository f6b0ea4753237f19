/*
 * An id and a title that are fixed at construction, plus a selection flag that is the only value
 * changed afterwards.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * id + 标题的列表项，带一个选中标记，用于单选列表和标签筛选。
 */
public class IntStringBean {

    private int id;
    private String title;
    /**
     * Starts unchecked; only the list adapters set it.
     */
    private boolean isChecked;

    public IntStringBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
