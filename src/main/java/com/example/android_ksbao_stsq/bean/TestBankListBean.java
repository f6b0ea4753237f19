/*
 * Groups three separate lists of TestBankBean under myList, collectList and boughtList; each
 * accessor pair only stores or returns the list reference, and every list is null until its setter
 * runs.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class TestBankListBean {
    private List<TestBankBean> myList;

    public void setMyList(List<TestBankBean> myList) {
        this.myList = myList;
    }

    public List<TestBankBean> getMyList() {
        return myList;
    }
    private List<TestBankBean> collectList;

    public void setCollectList(List<TestBankBean> collectList) {
        this.collectList = collectList;
    }

    public List<TestBankBean> getCollectList() {
        return collectList;
    }


    private List<TestBankBean> boughtList;

    public List<TestBankBean> getBoughtList() {
        return boughtList;
    }

    public void setBoughtList(List<TestBankBean> boughtList) {
        this.boughtList = boughtList;
    }
}
