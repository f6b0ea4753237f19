package com.example.android_ksbao_stsq.bean;

/**
 * 章节排序提交用：只有章节 id 和父章节 id，由 Gson 转成 JSON 数组发给服务器。
 */
public class ChapterSimpleBean {

    /**
     * There are no getters: Gson serializes cid and pid by field name.
     */
    private int cid;
    private int pid;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
