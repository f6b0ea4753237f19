/*
 * Holds one award-record row of five strings, with Status and CreateDate kept as text and never
 * parsed.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 领奖记录bean
 */
public class AwardRecordBean {

    private String LogID;
    private String CreateDate;
    private String Status;
    private String GiftName;
    private String Remark;

    /**
     * This is the only constructor, and it takes all five values, so Java adds no no-argument
     * constructor. Every instance must be built with these arguments, and any of them may be null
     * because none is checked.
     */
    public AwardRecordBean(String logID, String createDate, String status, String giftName, String remark) {
        LogID = logID;
        CreateDate = createDate;
        Status = status;
        GiftName = giftName;
        Remark = remark;
    }

    public String getLogID() {
        return LogID;
    }

    public void setLogID(String LogID) {
        this.LogID = LogID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getGiftName() {
        return GiftName;
    }

    public void setGiftName(String GiftName) {
        this.GiftName = GiftName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
