/*
 * Read-only holder with no setters, so both values come only from deserialisation.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 考试宝账号登录结果：用户 id 和登录凭证 guid。
 */
public class KsbUserBean {

    private int UserID;
    private String guid;

    public int getUserID() {
        return UserID;
    }

    public String getGuid() {
        return guid;
    }
}
