/*
 * Pairs a target folder ID with a list of ExamFolderBean items; the only constructor needs both
 * values.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class MoveExamFolderBean {
    private int folderId;
    private List<ExamFolderBean> list;

    public MoveExamFolderBean(int folderId, List<ExamFolderBean> list) {
        this.folderId = folderId;
        // Keeps the caller's list itself, not a copy, so later changes to it show here.
        this.list = list;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setList(List<ExamFolderBean> list) {
        this.list = list;
    }

    public List<ExamFolderBean> getList() {
        return list;
    }

}
