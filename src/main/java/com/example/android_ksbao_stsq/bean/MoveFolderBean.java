/*
 * Pairs a target folder ID with a list of FolderArrBean items, set through the constructor or the
 * setters.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class MoveFolderBean {
    private int folderId;
    private List<FolderArrBean> list;

    public MoveFolderBean(int folderId, List<FolderArrBean> list) {
        this.folderId = folderId;
        // Stores the given list reference directly, so it shares state with the caller.
        this.list = list;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setList(List<FolderArrBean> list) {
        this.list = list;
    }

    public List<FolderArrBean> getList() {
        return list;
    }

}
