/*
 * Holds one share configuration: an Android page string, a client list string, an open status, a
 * share event name, a share type and a separate iOS target action string. Each is stored and
 * returned as received.
 */
package com.example.android_ksbao_stsq.bean;

public class LoopShareBean {

    /**
     * androidPage : GaoKaoPaperDetailActivity.class
     * openClient : ksbao_stsq,ksbianxiao,ks300,ksbao
     * openStatus : 1
     * shareEvent : GaoKao
     * shareType : 1
     */

    private String androidPage;
    /**
     * The sample keeps several comma-separated client names in this one string; nothing here
     * splits it, so callers must.
     */
    private String openClient;
    private int openStatus;
    private String shareEvent;
    private int shareType;
    /**
     * Not in the sample above; null unless set.
     */
    private String targetAction_iOS;
    public String getTargetAction_iOS() {
        return targetAction_iOS;
    }
    public void setTargetAction_iOS(String targetAction_iOS) {
        this.targetAction_iOS = targetAction_iOS;
    }

    public String getOpenClient() {
        return openClient;
    }

    public void setOpenClient(String openClient) {
        this.openClient = openClient;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public String getShareEvent() {
        return shareEvent;
    }

    public void setShareEvent(String shareEvent) {
        this.shareEvent = shareEvent;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getAndroidPage() {
        return androidPage;
    }

    public void setAndroidPage(String androidPage) {
        this.androidPage = androidPage;
    }
}
