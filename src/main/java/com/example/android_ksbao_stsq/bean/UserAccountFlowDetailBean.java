/*
 * Holds the detailed view of one account flow: the same FlowID, trade number, type, time, status
 * and order ID as UserAccountFlowBean, plus the money split into TotalFee, SellerAmount,
 * OfficalAmount and ServiceRate, and the paper title and user details. Every accessor only stores
 * or returns its field, so nothing here checks that the amounts add up or computes one from
 * another.
 */
package com.example.android_ksbao_stsq.bean;

public class UserAccountFlowDetailBean {


    private int FlowID;
    private String OutTradeNo;
    private String FlowType;
    private String CreateTime;
    private String Status;
    private String OrderID;
    /**
     * All four amounts are floats, so a decimal such as 0.1 is held as the nearest binary float
     * rather than exactly; TotalFee is a float here while UserAccountFlowBean uses a double.
     */
    private float TotalFee;
    private float SellerAmount;
    private float OfficalAmount;
    /**
     * ServiceRate is stored as given with no range check, and this class never applies it to
     * TotalFee.
     */
    private float ServiceRate;
    private String PaperTitle;
    private String UserNumber;
    private String UserName;

    public int getFlowID() {
        return FlowID;
    }

    public void setFlowID(int FlowID) {
        this.FlowID = FlowID;
    }

    public String getOutTradeNo() {
        return OutTradeNo;
    }

    public void setOutTradeNo(String OutTradeNo) {
        this.OutTradeNo = OutTradeNo;
    }

    public String getFlowType() {
        return FlowType;
    }

    public void setFlowType(String FlowType) {
        this.FlowType = FlowType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String OrderID) {
        this.OrderID = OrderID;
    }

    public float getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(float TotalFee) {
        this.TotalFee = TotalFee;
    }

    public float getSellerAmount() {
        return SellerAmount;
    }

    public void setSellerAmount(float SellerAmount) {
        this.SellerAmount = SellerAmount;
    }

    public float getOfficalAmount() {
        return OfficalAmount;
    }

    public void setOfficalAmount(float OfficalAmount) {
        this.OfficalAmount = OfficalAmount;
    }

    public float getServiceRate() {
        return ServiceRate;
    }

    public void setServiceRate(float ServiceRate) {
        this.ServiceRate = ServiceRate;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String PaperTitle) {
        this.PaperTitle = PaperTitle;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(String UserNumber) {
        this.UserNumber = UserNumber;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
