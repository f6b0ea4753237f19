/*
 * Describes one exchangeable gift: its ID, name, a minimum and a maximum score, and an image
 * value, all stored as nullable Integer or String.
 */
package com.example.android_ksbao_stsq.bean;

public class IntegralExchangeBean {
    /**
     * GiftID : 1
     * GiftName : 课程
     * MinScore : 1000
     * MaxScore : 1200
     */

    private Integer GiftID;
    private String GiftName;
    /**
     * Nothing here checks that MinScore stays at or below MaxScore; the sample range runs from
     * 1000 to 1200.
     */
    private Integer MinScore;
    private Integer MaxScore;
    /**
     * Not in the sample above; as an Integer it reads null unless set.
     */
    private Integer img;

    public Integer getGiftID() {
        return GiftID;
    }

    public void setGiftID(Integer giftID) {
        GiftID = giftID;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String giftName) {
        GiftName = giftName;
    }

    public Integer getMinScore() {
        return MinScore;
    }

    public void setMinScore(Integer minScore) {
        MinScore = minScore;
    }

    public Integer getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(Integer maxScore) {
        MaxScore = maxScore;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }
}
