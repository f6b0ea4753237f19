/*
 * Read-only pair of lists; either getter returns null when the response lacked that field, so
 * check before iterating.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

/**
 * 试卷内容搜索结果：分词后的关键词（用于高亮）和命中的试卷列表。
 */
public class PaperSearchContentBean {

    private List<String> keywords;
    private List<PaperSearchBean> result;

    public List<String> getKeywords() {
        return keywords;
    }

    public List<PaperSearchBean> getResult() {
        return result;
    }
}
