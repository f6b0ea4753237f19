/*
 * Holds one offline paper's details as plain fields: an ID, title, question total, operation time,
 * and two int flags for the local copy and menu display, each read and written only through its
 * matching getter and setter with no checks or conversion.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 离线试卷
 */
public class OfflinePaperBean {
    private int paperID;
    private String PaperTitle;// 试卷标题
    private int TestNum;// 试题总数
    private String OperateTime;// 操作时间
    /**
     * Stored as an int rather than a boolean; a bean never given a value reads 0, and nothing here
     * limits it to 0 or 1.
     */
    private int hasLocal;// 是否拥有本地试卷

    private int isShowMenu;// 是否显示菜单

    public int getPaperID() {
        return paperID;
    }

    public void setPaperID(int paperID) {
        this.paperID = paperID;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        PaperTitle = paperTitle;
    }

    public int getTestNum() {
        return TestNum;
    }

    public void setTestNum(int testNum) {
        TestNum = testNum;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String operateTime) {
        OperateTime = operateTime;
    }

    public int getHasLocal() {
        return hasLocal;
    }

    public void setHasLocal(int hasLocal) {
        this.hasLocal = hasLocal;
    }

    public int getIsShowMenu() {
        return isShowMenu;
    }

    public void setIsShowMenu(int isShowMenu) {
        this.isShowMenu = isShowMenu;
    }
}
