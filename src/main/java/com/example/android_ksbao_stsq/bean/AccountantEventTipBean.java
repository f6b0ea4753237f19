/*
 * Groups seven independent sections of one response, each a nested static class held in its own
 * field: a discover-page entry, an official-course entry, course details, an unlock state, order
 * info, an order result and a video-submission record. The outer class does not connect the
 * sections, and any of them is null if it was never set. Every nested class is a plain holder
 * whose accessors store and return values unchanged. Their int and float fields read 0 and their
 * String fields read null until set.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 会计赛事打赏
 */
public class AccountantEventTipBean {

    /**
     * Each section field is independent and setting one never touches another. A caller reading
     * getOrderResult cannot assume getOrderInfo is also filled.
     */
    private DiscoverPageBean DiscoverPage;
    private OfficialCoursePageBean OfficialCoursePage;
    private AccountantEventBean accountantEventBean;
    private UnLockBean unLockBean;
    private OrderInfo orderInfo;
    private OrderResult orderResult;
    private SubmitVideoRecord submitVideoRecord;

    public DiscoverPageBean getDiscoverPage() {
        return DiscoverPage;
    }

    public void setDiscoverPage(DiscoverPageBean discoverPage) {
        DiscoverPage = discoverPage;
    }

    public OfficialCoursePageBean getOfficialCoursePage() {
        return OfficialCoursePage;
    }

    public void setOfficialCoursePage(OfficialCoursePageBean officialCoursePage) {
        OfficialCoursePage = officialCoursePage;
    }

    public AccountantEventBean getAccountantEventBean() {
        return accountantEventBean;
    }

    public void setAccountantEventBean(AccountantEventBean accountantEventBean) {
        this.accountantEventBean = accountantEventBean;
    }

    public void setUnLockBean(UnLockBean unLockBean) {
        this.unLockBean = unLockBean;
    }

    public UnLockBean getUnLockBean() {
        return unLockBean;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderResult getOrderResult() {
        return orderResult;
    }

    public void setOrderResult(OrderResult orderResult) {
        this.orderResult = orderResult;
    }

    public SubmitVideoRecord getSubmitVideoRecord() {
        return submitVideoRecord;
    }

    public void setSubmitVideoRecord(SubmitVideoRecord submitVideoRecord) {
        this.submitVideoRecord = submitVideoRecord;
    }

    /**
     * Holds a discover-page entry. Its isShow flag is an int rather than a boolean, and an unset
     * bean reads 0, which the flag's own comment maps to hidden. The entry therefore stays hidden
     * until the value 1 is set.
     */
    public static class DiscoverPageBean {

        private int tipID;
        private String tipTitle;
        private String tipImgUrl;
        /**
         * 0隐藏 1展示
         */
        private int isShow;

        public int getTipID() {
            return tipID;
        }

        public void setTipID(int tipID) {
            this.tipID = tipID;
        }

        public String getTipTitle() {
            return tipTitle;
        }

        public void setTipTitle(String tipTitle) {
            this.tipTitle = tipTitle;
        }

        public String getTipImgUrl() {
            return tipImgUrl;
        }

        public void setTipImgUrl(String tipImgUrl) {
            this.tipImgUrl = tipImgUrl;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * Holds an official-course entry. No code here ties its int eventID to the int tipID or
     * courseID of the sibling sections.
     */
    public static class OfficialCoursePageBean {

        private int eventID;
        private String eventName;
        private String eventImgUrl;
        private String desc;

        public int getEventID() {
            return eventID;
        }

        public void setEventID(int eventID) {
            this.eventID = eventID;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventImgUrl() {
            return eventImgUrl;
        }

        public void setEventImgUrl(String eventImgUrl) {
            this.eventImgUrl = eventImgUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * 打赏详情
     */
    public static class AccountantEventBean {

        /**
         * courseID is the only numeric field. The other five are strings, four of them image
         * links, and none is validated or parsed.
         */
        private int courseID;
        private String courseName;
        private String courseImgUrl;
        private String introduceImgUrl;
        private String contentImgUrl;
        private String orgImgUrl;

        public int getCourseID() {
            return courseID;
        }

        public void setCourseID(int courseID) {
            this.courseID = courseID;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseImgUrl() {
            return courseImgUrl;
        }

        public void setCourseImgUrl(String courseImgUrl) {
            this.courseImgUrl = courseImgUrl;
        }

        public String getIntroduceImgUrl() {
            return introduceImgUrl;
        }

        public void setIntroduceImgUrl(String introduceImgUrl) {
            this.introduceImgUrl = introduceImgUrl;
        }

        public String getContentImgUrl() {
            return contentImgUrl;
        }

        public void setContentImgUrl(String contentImgUrl) {
            this.contentImgUrl = contentImgUrl;
        }

        public String getOrgImgUrl() {
            return orgImgUrl;
        }

        public void setOrgImgUrl(String orgImgUrl) {
            this.orgImgUrl = orgImgUrl;
        }
    }

    public static class UnLockBean {

        /**
         * An unset bean reads 0, which is neither of the two values the trailing comment lists.
         * Callers comparing against 1 and -1 need a branch for anything else.
         */
        private int type;//1已完结 -1待审核
        private String desc;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * 订单信息
     */
    public static class OrderInfo {

        /**
         * Prices are floats, which keep about seven significant digits, so a value such as 19.9 is
         * held as the nearest float rather than exactly. price and fullPrice are separate values,
         * and nothing here derives one from the other.
         */
        private float price;
        private float fullPrice;
        private String goodsName;
        /**
         * Stored as a String exactly as set; the class neither generates nor checks it.
         */
        private String outTradeNo;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public float getFullPrice() {
            return fullPrice;
        }

        public void setFullPrice(float fullPrice) {
            this.fullPrice = fullPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }
    }

    public static class OrderResult {

        /**
         * Status is a String, unlike the int flags used elsewhere in this class, so callers
         * compare it as text. It is null until set.
         */
        private String Status;
        /**
         * A float like the OrderInfo prices, and no code here compares it with them.
         */
        private float cashFee;
        private String goodsName;

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public float getCashFee() {
            return cashFee;
        }

        public void setCashFee(float cashFee) {
            this.cashFee = cashFee;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    /**
     * Three int flags, each 0 until set. An unset bean therefore cannot be told apart from one
     * whose flags were explicitly set to 0.
     */
    public static class SubmitVideoRecord {
        /**
         * isCompleteCourse : 是否是报名了赛事用户
         * isComplete : 赛事是否完成
         * istipShare : 是否已分享
         */
        private int isCompleteCourse;
        private int isComplete;
        private int istipShare;

        public int getIsCompleteCourse() {
            return isCompleteCourse;
        }

        public void setIsCompleteCourse(int isCompleteCourse) {
            this.isCompleteCourse = isCompleteCourse;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public int getIstipShare() {
            return istipShare;
        }

        public void setIstipShare(int istipShare) {
            this.istipShare = istipShare;
        }
    }
}
