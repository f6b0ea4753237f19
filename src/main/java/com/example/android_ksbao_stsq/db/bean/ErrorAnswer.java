/*
 * greenDAO entity for one user's error-practice answers on one paper: a JSON string saved by the
 * web page and the time it was saved. greenDAO maps each field to a column of its table, and
 * GreenDaoManager finds rows by userId and paperId, expecting at most one per pair.
 */
package com.example.android_ksbao_stsq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 离线试卷的错题练习记录（每个用户每套试卷一条），表 ERROR_ANSWER。
 */
@Entity
public class ErrorAnswer {

    /**
     * A boxed Long so a new record can leave it null and get an id from the database on insert;
     * update and delete need it set.
     */
    @Id(autoincrement = true)
    private Long id;
    private int userId;
    private int paperId;
    private String answerJson;  // 网页端保存的错题答题json
    private long updateTime;  // 毫秒

    /**
     * All-fields constructor greenDAO uses when it reads a row; build new records with the empty
     * constructor and the setters.
     */
    public ErrorAnswer(Long id, int userId, int paperId, String answerJson, long updateTime) {
        this.id = id;
        this.userId = userId;
        this.paperId = paperId;
        this.answerJson = answerJson;
        this.updateTime = updateTime;
    }

    public ErrorAnswer() {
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

    public String getAnswerJson() {
        return this.answerJson;
    }

    public void setAnswerJson(String answerJson) {
        this.answerJson = answerJson;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
