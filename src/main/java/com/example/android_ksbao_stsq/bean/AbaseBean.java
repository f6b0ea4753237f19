package com.example.android_ksbao_stsq.bean;

/**
 * 通用的标题/内容/图标条目：菜单、信息行都用它，系统通知也按 title、content 由 Gson 解析成它。
 */
public class AbaseBean {

    private String title;
    private String content;
    /**
     * Drawable or mipmap id of the row's icon; 0 means no icon and -1 marks a row with no action.
     */
    private int resourceId;

    /**
     * Notices parsed by Gson do not pass through here. resourceId is absent from their JSON, so it
     * stays 0 and the row has no icon.
     */
    public AbaseBean(String title, String content, int resourceId) {
        this.title = title;
        this.content = content;
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getResourceId() {
        return resourceId;
    }
}
