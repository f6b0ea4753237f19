/*
 * Describes one service offer: its ID, name, description, an int ServiceHasEvent, a banner image
 * string, and a nested GoodsBean that groups normal and event goods lists. All accessors only
 * store or return values, so nothing here ties ServiceHasEvent to whether EventGoods or
 * EventBannerImg are set.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;


public class VipBean {


    private int ServiceID;
    private String ServiceName;
    private String ServiceDesc;
    private int ServiceHasEvent;
    private String EventBannerImg;
    private GoodsBean Goods;

    public int getServiceID() {
        return ServiceID;
    }

    public void setServiceID(int ServiceID) {
        this.ServiceID = ServiceID;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String ServiceName) {
        this.ServiceName = ServiceName;
    }

    public String getServiceDesc() {
        return ServiceDesc;
    }

    public void setServiceDesc(String ServiceDesc) {
        this.ServiceDesc = ServiceDesc;
    }

    public int getServiceHasEvent() {
        return ServiceHasEvent;
    }

    public void setServiceHasEvent(int ServiceHasEvent) {
        this.ServiceHasEvent = ServiceHasEvent;
    }

    public String getEventBannerImg() {
        return EventBannerImg;
    }

    public void setEventBannerImg(String EventBannerImg) {
        this.EventBannerImg = EventBannerImg;
    }

    public GoodsBean getGoods() {
        return Goods;
    }

    public void setGoods(GoodsBean Goods) {
        this.Goods = Goods;
    }

    /**
     * GoodsBean is a static nested class, so it can be created on its own; each of its two lists
     * is null until set and is stored by reference, so the caller's list is shared, not copied.
     */
    public static class GoodsBean {
        private List<NormalGoodsBean> NormalGoods;
        private List<EventGoodsBean> EventGoods;

        public List<EventGoodsBean> getEventGoods() {
            return EventGoods;
        }

        public void setEventGoods(List<EventGoodsBean> eventGoods) {
            EventGoods = eventGoods;
        }

        public List<NormalGoodsBean> getNormalGoods() {
            return NormalGoods;
        }

        public void setNormalGoods(List<NormalGoodsBean> normalGoods) {
            NormalGoods = normalGoods;
        }

    }
}
