/*
 * Carries a title string and a body text string for one announcement; both start null and are only
 * stored and returned, with nothing trimmed or checked.
 */
package com.example.android_ksbao_stsq.bean;

public class IntegralAnouncement {
    private String AnouncementTitle;
    private String AnouncementText;

    public String getAnouncementTitle() {
        return AnouncementTitle;
    }

    public void setAnouncementTitle(String anouncementTitle) {
        AnouncementTitle = anouncementTitle;
    }

    public String getAnouncementText() {
        return AnouncementText;
    }

    public void setAnouncementText(String anouncementText) {
        AnouncementText = anouncementText;
    }
}
