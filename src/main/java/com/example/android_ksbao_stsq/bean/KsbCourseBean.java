/*
 * Describes one course entry: app ID and version number, class and app name, tag, a time value,
 * view count, thumbnail string and recommendation ID. Values are stored and returned without
 * change, and every numeric field except AppTime is an int that reads 0 when unset.
 */
package com.example.android_ksbao_stsq.bean;

public class KsbCourseBean {
    /**
     * AppID : 1
     * AppVN : 4
     * ClassName : 视频
     * AppName : 球场风云：醉酒之地 无害 360P
     * Tag : 热销
     * AppTime : 5201314
     * ViewNum : 1400
     * RecommendID : 1
     */
    private int AppID;
    private int AppVN;
    private String ClassName;
    private String AppName;
    private String Tag;
    /**
     * A long, so values past the int limit of about 2.1 billion still fit; the sample 5201314
     * would also fit in an int.
     */
    private long AppTime;
    private int ViewNum;
    /**
     * Not in the sample above; reads null unless set.
     */
    private String Thumbnail;
    private int RecommendID;

    /**
     * RecommendID is declared last but its accessors come first; that order has no effect on
     * behaviour.
     */
    public int getRecommendID() {
        return RecommendID;
    }

    public void setRecommendID(int RecommendID) {
        this.RecommendID = RecommendID;
    }

    public int getAppID() {
        return AppID;
    }

    public void setAppID(int AppID) {
        this.AppID = AppID;
    }

    public int getAppVN() {
        return AppVN;
    }

    public void setAppVN(int AppVN) {
        this.AppVN = AppVN;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String AppName) {
        this.AppName = AppName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public long getAppTime() {
        return AppTime;
    }

    public void setAppTime(long AppTime) {
        this.AppTime = AppTime;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int ViewNum) {
        this.ViewNum = ViewNum;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String Thumbnail) {
        this.Thumbnail = Thumbnail;
    }
}
