/*
 * Describes one account flow entry: its FlowID, paper title, trade and order numbers, type and
 * status text, creation time, and two money amounts, all moved through plain accessors. No field
 * is checked or derived from another, so TotalFee and CashFee are set independently.
 */
package com.example.android_ksbao_stsq.bean;

public class UserAccountFlowBean {


    private int FlowID;
    private String PaperTitle;
    private String OutTradeNo;
    private String FlowType;
    /**
     * TotalFee is a double while CashFee is a float, and UserAccountFlowDetailBean keeps TotalFee
     * as a float, so copying this TotalFee there narrows it to float precision of about seven
     * significant digits.
     */
    private double TotalFee;
    private float CashFee;
    private String CreateTime;
    private String Status;
    private String OrderID;

    public int getFlowID() {
        return FlowID;
    }

    public void setFlowID(int FlowID) {
        this.FlowID = FlowID;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String PaperTitle) {
        this.PaperTitle = PaperTitle;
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

    public double getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(double TotalFee) {
        this.TotalFee = TotalFee;
    }

    public float getCashFee() {
        return CashFee;
    }

    public void setCashFee(float CashFee) {
        this.CashFee = CashFee;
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
}
