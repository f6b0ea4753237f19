/*
 * Records one search-history entry: its ID, the owning UserID, an images string and CreateTime
 * text, with plain accessors.
 */
package com.example.android_ksbao_stsq.bean;


public class TestSearchHistoryBean {


    private int ID;
    private int UserID;
    /**
     * images is a single String field; this class never splits or parses it.
     */
    private String images;
    private String CreateTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
