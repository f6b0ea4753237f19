/*
 * Holds one sale item with its event and pricing: event flags and text, item ID and name, list and
 * discount price, and int flags for recommend, price display and selection. The flags are ints,
 * not booleans; the sample uses 1.
 */
package com.example.android_ksbao_stsq.bean;

public class GoodItemsBean {

    /**
     * EventID : 10183
     * EventIntro : 会计初级
     * GoodID : 8782
     * GoodName : 21
     * Price : 93.0
     * DiscountPrice : 33.0
     * IsRecommend : 1
     * IsPriceShow : 1
     */

    private int IsEvent;
    private int IsEventIntroLabel;
    private int EventID;
    private String EventIntro;
    private int GoodID;
    private String GoodName;
    /**
     * Prices are floats, so values such as 93.0 and 33.0 are held in binary floating point;
     * nothing here checks that DiscountPrice is at most Price.
     */
    private float Price;
    private float DiscountPrice;
    private int IsRecommend;
    private int IsPriceShow;
    /**
     * isSelected is extra state not in the sample and starts at 0.
     */
    private int isSelected;

    public int getEventID() {
        return EventID;
    }

    public void setEventID(int EventID) {
        this.EventID = EventID;
    }

    public int getGoodID() {
        return GoodID;
    }

    public void setGoodID(int GoodID) {
        this.GoodID = GoodID;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String GoodName) {
        this.GoodName = GoodName;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float Price) {
        this.Price = Price;
    }

    public float getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(float DiscountPrice) {
        this.DiscountPrice = DiscountPrice;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int IsRecommend) {
        this.IsRecommend = IsRecommend;
    }

    public int getIsPriceShow() {
        return IsPriceShow;
    }

    public void setIsPriceShow(int IsPriceShow) {
        this.IsPriceShow = IsPriceShow;
    }

    /**
     * Despite the is prefix, this returns the int flag, so callers must test it numerically rather
     * than as a boolean.
     */
    public int isIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int IsSelected) {
        this.isSelected = IsSelected;
    }

    public int getIsEvent() {
        return IsEvent;
    }

    public void setIsEvent(int isEvent) {
        IsEvent = isEvent;
    }

    public int getIsEventIntroLabel() {
        return IsEventIntroLabel;
    }

    public void setIsEventIntroLabel(int isEventIntroLabel) {
        IsEventIntroLabel = isEventIntroLabel;
    }

    public String getEventIntro() {
        return EventIntro;
    }

    public void setEventIntro(String EventIntro) {
        this.EventIntro = EventIntro;
    }
}
