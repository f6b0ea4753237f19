/*
 * Forms one node of a folder tree: a folder's ID, title and level, the papers directly in it, and
 * child folders of the same type, so nesting can go to any depth. It extends TestBankBean and is
 * Serializable.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;
import java.util.List;

public class FolderArrBean extends TestBankBean implements Serializable {
    private int folderID;
    private String folderTitle;
    /**
     * level is stored as given; nothing here checks that it matches the node's depth in folderArr.
     */
    private int level;
    private List<PaperInfoBean> paperArr;
    /**
     * No default list is set, so a folder with no children has null here unless a list is
     * assigned; tree walks see null, not an empty list.
     */
    private List<FolderArrBean> folderArr;

    public int getFolderID() {
        return folderID;
    }

    public void setFolderID(int folderID) {
        this.folderID = folderID;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<PaperInfoBean> getPaperArr() {
        return paperArr;
    }

    public void setPaperArr(List<PaperInfoBean> paperArr) {
        this.paperArr = paperArr;
    }

    public List<FolderArrBean> getFolderArr() {
        return folderArr;
    }

    public void setFolderArr(List<FolderArrBean> folderArr) {
        this.folderArr = folderArr;
    }
}
