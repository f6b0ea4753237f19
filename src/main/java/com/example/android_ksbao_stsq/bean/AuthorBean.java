/*
 * Describes an author page: an AuthorInfoBean with name, slogan and introduction, counters and
 * flags for following and shielding, and a list of PaperInfoBean entries. Every accessor stores or
 * returns its value unchanged, so lists and nested beans are shared by reference.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class AuthorBean {

    private AuthorInfoBean AuthorInfo;
    private int isShield;
    /**
     * FollowCount is stored as given and is not updated when FollowStatus changes. A caller
     * toggling the follow state must adjust the count itself.
     */
    private int FollowCount;
    private int FollowStatus;
    /**
     * Null until setPaperList is called, so handle that case as well as an empty list.
     */
    private List<PaperInfoBean> paperList;

    public AuthorInfoBean getAuthorInfo() {
        return AuthorInfo;
    }

    public void setAuthorInfo(AuthorInfoBean AuthorInfo) {
        this.AuthorInfo = AuthorInfo;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public int getFollowCount() {
        return FollowCount;
    }

    public void setFollowCount(int FollowCount) {
        this.FollowCount = FollowCount;
    }

    public int getFollowStatus() {
        return FollowStatus;
    }

    public void setFollowStatus(int FollowStatus) {
        this.FollowStatus = FollowStatus;
    }

    public List<PaperInfoBean> getPaperList() {
        return paperList;
    }

    public void setPaperList(List<PaperInfoBean> paperList) {
        this.paperList = paperList;
    }

    public static class AuthorInfoBean {

        private String userName;
        private String slogan;
        private String Introduction;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }
    }
}
