/*
 * Holds one editable answer option, made of a label and its text, and inherits setCheck from
 * IsCheckBean.
 */
package com.example.android_ksbao_stsq.bean;

public class EditSelectedItemsBean extends IsCheckBean {
    private String ItemName;//ABCD
    private String Content;//选项内容

    public EditSelectedItemsBean(String itemName, String content) {
        ItemName = itemName;
        Content = content;
    }

    /**
     * Passes the flag to the inherited setCheck. The two-argument constructor skips that call and
     * leaves the flag as IsCheckBean starts it.
     */
    public EditSelectedItemsBean(String itemName, String content, boolean isCheck) {
        ItemName = itemName;
        Content = content;
        setCheck(isCheck);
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
