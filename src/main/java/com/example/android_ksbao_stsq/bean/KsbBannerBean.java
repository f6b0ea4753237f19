/*
 * Describes one banner: its ID, the class ID and name it belongs to, a link string, a link type
 * number and an image address string, each stored as given.
 */
package com.example.android_ksbao_stsq.bean;

public class KsbBannerBean {
    private int BannerID;
    /**
     * Held as an int here, while KsbTypeBean keeps KsbClassID as a String such as "0001"; matching
     * the two needs a conversion, and "0001" parsed to int becomes 1.
     */
    private int KsbClassID;
    private String KsbClassName;
    private String BannerUrl;
    private int BannerUrlType;
    private String BannerImgUrl;

    public int getBannerID() {
        return BannerID;
    }

    public void setBannerID(int bannerID) {
        BannerID = bannerID;
    }

    public int getKsbClassID() {
        return KsbClassID;
    }

    public void setKsbClassID(int ksbClassID) {
        KsbClassID = ksbClassID;
    }

    public void setKsbClassName(String ksbClassName) {
        KsbClassName = ksbClassName;
    }

    public String getKsbClassName() {
        return KsbClassName;
    }

    public String getBannerUrl() {
        return BannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public int getBannerUrlType() {
        return BannerUrlType;
    }

    public void setBannerUrlType(int bannerUrlType) {
        BannerUrlType = bannerUrlType;
    }

    public String getBannerImgUrl() {
        return BannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        BannerImgUrl = bannerImgUrl;
    }
}
