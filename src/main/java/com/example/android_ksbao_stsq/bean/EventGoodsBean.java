/*
 * Describes an event through its name, service id, tip and instruction text, plus a list of
 * GoodItemsBean entries. Each member reads or writes one of these fields directly.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class EventGoodsBean {

    private String EventName;
    private String AdditionServiceID;
    private String EventTip;
    private String EventInstruction;


    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public String getAdditionServiceID() {
        return AdditionServiceID;
    }

    public void setAdditionServiceID(String additionServiceID) {
        AdditionServiceID = additionServiceID;
    }

    public String getEventTip() {
        return EventTip;
    }

    public void setEventTip(String eventTip) {
        EventTip = eventTip;
    }

    public String getEventInstruction() {
        return EventInstruction;
    }

    public void setEventInstruction(String eventInstruction) {
        EventInstruction = eventInstruction;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean. It
     * is null until setGoodItems runs.
     */
    public List<GoodItemsBean> getGoodItems() {
        return GoodItems;
    }

    public void setGoodItems(List<GoodItemsBean> goodItems) {
        GoodItems = goodItems;
    }

    private List<GoodItemsBean> GoodItems;


}
