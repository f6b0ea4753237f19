/*
 * Models a folder tree. Each folder has an id, a title, a depth level, the exams it contains and
 * its child folders, which are ExamFolderBean again. Folders and exams both extend ExamBaseBean,
 * so one list of that base type can hold both.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;
import java.util.List;

public class ExamFolderBean extends ExamBaseBean implements Serializable {
    private int folderID;
    private String folderTitle;
    private List<ExamBean> examArr;
    private List<ExamFolderBean> folderArr;
    /**
     * The level is stored, not computed from nesting, so a child added to folderArr keeps whatever
     * level it was given.
     */
    private int level;//层级深度，一级目录为1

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

    public List<ExamBean> getExamArr() {
        return examArr;
    }

    public void setExamArr(List<ExamBean> examArr) {
        this.examArr = examArr;
    }

    public List<ExamFolderBean> getFolderArr() {
        return folderArr;
    }

    public void setFolderArr(List<ExamFolderBean> folderArr) {
        this.folderArr = folderArr;
    }


}
