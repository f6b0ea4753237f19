/*
 * Pairs an item name with its selected content for one chosen drop-down entry.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 已选择下拉项
 */
public class SelectedItemsBean {
    private String ItemName;// 属性名称
    private String Content;// 选中内容

    /**
     * The only constructor, so each instance starts with both values; setters can replace either
     * later, and null is stored as given.
     */
    public SelectedItemsBean(String itemName, String content) {
        super();
        ItemName = itemName;
        Content = content;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

}
