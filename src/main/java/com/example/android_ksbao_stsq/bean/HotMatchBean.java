/*
 * Describes one promoted column: ID, full and short names, image address, jump target and jump
 * type, each as a plain getter/setter pair.
 */
package com.example.android_ksbao_stsq.bean;

public class HotMatchBean {
    // 名字
    private String ColumnSName;
    // 图片地址
    private String ImgUrl;

    private int ColumnID;
    private String ColumnName;
    private String JumpUrl;
    /**
     * JumpType is a String, not a number or enum, and nothing here branches on it.
     */
    private String JumpType;

    public int getColumnID() {
        return ColumnID;
    }

    public void setColumnID(int ColumnID) {
        this.ColumnID = ColumnID;
    }

    public String getColumnName() {
        return ColumnName;
    }

    public void setColumnName(String ColumnName) {
        this.ColumnName = ColumnName;
    }

    public String getColumnSName() {
        return ColumnSName;
    }

    public void setColumnSName(String ColumnSName) {
        this.ColumnSName = ColumnSName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getJumpUrl() {
        return JumpUrl;
    }

    public void setJumpUrl(String JumpUrl) {
        this.JumpUrl = JumpUrl;
    }

    public String getJumpType() {
        return JumpType;
    }

    public void setJumpType(String JumpType) {
        this.JumpType = JumpType;
    }
}
