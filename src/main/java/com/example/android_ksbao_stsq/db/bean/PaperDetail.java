/*
 * greenDAO entity for a paper a user has stored offline: the paper's info as JSON, the path of its
 * question file and the time it was stored. greenDAO maps each field to a column of its table;
 * GreenDaoManager finds a row by userId and paperId and lists all rows of one user. Deleting a row
 * leaves the file at jsonPath on disk.
 */
package com.example.android_ksbao_stsq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 下载到本地的离线试卷，表 PAPER_DETAIL；题目内容加密存放在 jsonPath 指向的文件里。
 */
@Entity
public class PaperDetail {

    /**
     * A boxed Long so a new record can leave it null and get an id from the database on insert;
     * update and delete need it set.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * userId and paperId together identify the paper; GreenDaoManager expects at most one row per
     * pair.
     */
    private int userId;
    private int paperId;
    private String paperInfo;  // 试卷信息json（PaperInfoBean）
    private String jsonPath;  // 加密的试题文件路径
    private long updateTime;  // 下载/更新时间，毫秒

    /**
     * All-fields constructor greenDAO uses when it reads a row; build new records with the empty
     * constructor and the setters.
     */
    public PaperDetail(Long id, int userId, int paperId, String paperInfo, String jsonPath, long updateTime) {
        this.id = id;
        this.userId = userId;
        this.paperId = paperId;
        this.paperInfo = paperInfo;
        this.jsonPath = jsonPath;
        this.updateTime = updateTime;
    }

    public PaperDetail() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPaperId() {
        return this.paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public String getPaperInfo() {
        return this.paperInfo;
    }

    public void setPaperInfo(String paperInfo) {
        this.paperInfo = paperInfo;
    }

    public String getJsonPath() {
        return this.jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
