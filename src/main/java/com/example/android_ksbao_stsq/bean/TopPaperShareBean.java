/*
 * Holds share data: an int TypeID, the share text and an image URL string, each stored and
 * returned unchanged by its accessor; unset strings stay null and TypeID stays 0.
 */
package com.example.android_ksbao_stsq.bean;


public class TopPaperShareBean {


    private int TypeID;
    private String ShareContent;
    private String ShareImgUrl;

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String ShareContent) {
        this.ShareContent = ShareContent;
    }

    public String getShareImgUrl() {
        return ShareImgUrl;
    }

    public void setShareImgUrl(String ShareImgUrl) {
        this.ShareImgUrl = ShareImgUrl;
    }
}
