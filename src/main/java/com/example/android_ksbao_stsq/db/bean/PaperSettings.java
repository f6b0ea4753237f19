/*
 * greenDAO entity holding one user's practice settings as a JSON string from the web page, plus a
 * vipTime string. greenDAO maps each field to a column of its table, and GreenDaoManager finds the
 * row by userId alone.
 */
package com.example.android_ksbao_stsq.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户的练习设置（按用户保存，不分试卷），表 PAPER_SETTINGS。
 */
@Entity
public class PaperSettings {

    /**
     * A boxed Long so a new record can leave it null and get an id on insert; update and delete
     * need it set.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The only lookup key; GreenDaoManager expects at most one row per user.
     */
    private int userId;
    private String paperSetting;  // 网页端保存的练习设置json
    private String vipTime;

    public PaperSettings(Long id, int userId, String paperSetting, String vipTime) {
        this.id = id;
        this.userId = userId;
        this.paperSetting = paperSetting;
        this.vipTime = vipTime;
    }

    public PaperSettings() {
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

    public String getPaperSetting() {
        return this.paperSetting;
    }

    public void setPaperSetting(String paperSetting) {
        this.paperSetting = paperSetting;
    }

    public String getVipTime() {
        return this.vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

}
