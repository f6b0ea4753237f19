/*
 * Holds a course's chapter list as a tree of CptListBean nodes, each of which may carry a
 * CptVideoBean with its video link, note text and watch times. The outer bean adds two int flags
 * and the top-level list. The nested node and video classes are Serializable but the outer class
 * is not, so only the nested objects can go through Java serialization. Accessors store and return
 * references unchanged.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;
import java.util.List;

public class AccountantListBean {


    /**
     * isAllunLock : 测试题是否全部解锁
     * isTipAward : 是否领取证书，0否1是
     */

    private int isAllunLock;
    /**
     * Both flags default to 0. For isTipAward the comment above maps 0 to no, so an unset bean
     * reads as no certificate taken.
     */
    private int isTipAward;
    private List<CptListBean> cptList;

    public int getIsTipAward() {
        return isTipAward;
    }

    public void setIsTipAward(int isTipAward) {
        this.isTipAward = isTipAward;
    }

    public int getIsAllunLock() {
        return isAllunLock;
    }

    public void setIsAllunLock(int isAllunLock) {
        this.isAllunLock = isAllunLock;
    }

    public List<CptListBean> getCptList() {
        return cptList;
    }

    public void setCptList(List<CptListBean> cptList) {
        this.cptList = cptList;
    }

    /**
     * Serializable so it can be passed between screens; every referenced type must stay
     * Serializable too.
     */
    public static class CptListBean implements Serializable {

        private int cptID;
        private String cptName;
        /**
         * level and parentID are stored beside the child list, and nothing here checks them
         * against it. A node's level therefore need not match its depth in the tree.
         */
        private int level;
        private int parentID;
        /**
         * Watch times are longs, and this class fixes no unit for them. A caller working out
         * progress must guard against an allVideoTime of 0 and avoid long division: 30 / 120 gives
         * 0, while 30.0 / 120 gives 0.25.
         */
        private long allVideoTime;
        private long spendVideoTime;
        private int isLock;
        private List<CptListBean> child;
        /**
         * UI expand state, read through isExpand and set through setExpand. Being a non-transient
         * field, it is serialized with the node.
         */
        private boolean isExpand;
        /**
         * Null until setCptVideoBean is called. It is serialized with its node, which requires
         * CptVideoBean to implement Serializable, as it does.
         */
        private CptVideoBean cptVideoBean;

        public int getCptID() {
            return cptID;
        }

        public void setCptID(int cptID) {
            this.cptID = cptID;
        }

        public String getCptName() {
            return cptName;
        }

        public void setCptName(String cptName) {
            this.cptName = cptName;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getParentID() {
            return parentID;
        }

        public void setParentID(int parentID) {
            this.parentID = parentID;
        }

        public long getAllVideoTime() {
            return allVideoTime;
        }

        public void setAllVideoTime(long allVideoTime) {
            this.allVideoTime = allVideoTime;
        }

        public long getSpendVideoTime() {
            return spendVideoTime;
        }

        public void setSpendVideoTime(long spendVideoTime) {
            this.spendVideoTime = spendVideoTime;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public List<CptListBean> getChild() {
            return child;
        }

        public void setChild(List<CptListBean> child) {
            this.child = child;
        }

        public void setExpand(boolean expand) {
            this.isExpand = expand;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setCptVideoBean(CptVideoBean cptVideoBean) {
            this.cptVideoBean = cptVideoBean;
        }

        public CptVideoBean getCptVideoBean() {
            return cptVideoBean;
        }
    }

    public static class CptVideoBean implements Serializable {

        private String cptName;
        private String noteContent;
        private long allVideoTime;
        private long spendVideoTime;
        private String url;

        public String getCptName() {
            return cptName;
        }

        public void setCptName(String cptName) {
            this.cptName = cptName;
        }

        public String getNoteContent() {
            return noteContent;
        }

        public void setNoteContent(String noteContent) {
            this.noteContent = noteContent;
        }

        public long getAllVideoTime() {
            return allVideoTime;
        }

        public void setAllVideoTime(long allVideoTime) {
            this.allVideoTime = allVideoTime;
        }

        public long getSpendVideoTime() {
            return spendVideoTime;
        }

        public void setSpendVideoTime(long spendVideoTime) {
            this.spendVideoTime = spendVideoTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
