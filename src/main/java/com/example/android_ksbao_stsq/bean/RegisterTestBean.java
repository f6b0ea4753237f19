/*
 * Read-only holder with no setters; fields keep their defaults (0 or null) unless deserialisation
 * fills them, so options may be null.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

/**
 * 注册调查问卷中的一道题：题目 id、题型（"ATEST" 单选，其他为多选）、题干和选项。
 */
public class RegisterTestBean {

    private int testID;
    private String type;
    private String title;
    private List<String> options;

    public int getTestID() {
        return testID;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getOptions() {
        return options;
    }
}
