package com.example.android_ksbao_stsq.bean;

/**
 * EventBus 事件：id + title + content。title 说明事件种类（如 "main" 切换首页 Tab、"paper_label" 设置试卷分类），
 * id 与 content 随种类而定（Tab 下标、分类 id 与分类路径）。
 */
public class IntBaseBean {

    private int id;
    private String title;
    private String content;

    /**
     * There are no setters, so one subscriber cannot alter an event that other subscribers also
     * receive.
     */
    public IntBaseBean(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
