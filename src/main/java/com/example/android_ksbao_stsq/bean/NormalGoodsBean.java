/*
 * Holds one sales event: its name, an extra service ID string, a short tip, a longer instruction
 * text and a list of GoodItemsBean entries. Every field is stored and returned unchanged.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class NormalGoodsBean {

    /**
     * EventName : 全国销售小票
     * EventTip : 知识崇拜、尊师重教是中国的传统美德，具有数千年的历史渊源。我们在步入教育的…
     * EventInstruction : “知识崇拜、尊师重教”是中国的传统美德，具有数千年的历史渊源，在中华民族复兴的关键时刻和实现教育强国的重要方针中，有特别重要和深远的意义。
     * GoodItems : [{"GoodID":1,"GoodName":"中国教育与人才强国可持续发展论坛","CategoryID":2,"CategoryTag":"营销课程","IsHotSales":"热卖","IsFixPrice":false,"minPrice":0,"maxPrice":18,"AdditionGoodID":1,"Tag":"营销课程","SaleNum":null,"Thumbnail":"image","labelInfo":""}]
     */

    private String EventName;
    /**
     * Not in the sample above; kept as a String and null unless set.
     */
    private String AdditionServiceID;
    private String EventTip;
    private String EventInstruction;
    /**
     * Null until setGoodItems runs, so check it before iterating; the stored list is the caller's
     * own, so later edits to it show through getGoodItems.
     */
    private List<GoodItemsBean> GoodItems;

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String EventName) {
        this.EventName = EventName;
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

    public void setEventTip(String EventTip) {
        this.EventTip = EventTip;
    }

    public String getEventInstruction() {
        return EventInstruction;
    }

    public void setEventInstruction(String EventInstruction) {
        this.EventInstruction = EventInstruction;
    }

    public List<GoodItemsBean> getGoodItems() {
        return GoodItems;
    }

    public void setGoodItems(List<GoodItemsBean> GoodItems) {
        this.GoodItems = GoodItems;
    }

}
