/*
 * Holds two GroupBean lists, teams the user manages or belongs to and teams applied to join, both
 * null until set.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class GroupListBean {

    private List<GroupBean> myList; // 我管理和组内的考队信息列表
    private List<GroupBean> joinList;// 申请加入的考队信息列表

    public void setMyList(List<GroupBean> myList) {
        this.myList = myList;
    }

    public List<GroupBean> getMyList() {
        return myList;
    }

    public void setJoinList(List<GroupBean> joinList) {
        this.joinList = joinList;
    }

    public List<GroupBean> getJoinList() {
        return joinList;
    }
}
