/*
 * Holds one line of a points history: mission name, score and creation time, stored as received.
 */
package com.example.android_ksbao_stsq.bean;

public class IntegralRecordDetailBean {
    /**
     * MissionName : 测验
     * Score : 1
     */

    private String MissionName;
    /**
     * Boxed, so a record without a score reads null and unboxing it throws.
     */
    private Integer Score;
    /**
     * Plain text; no parsing happens here.
     */
    private String CreateTime;

    public String getMissionName() {
        return MissionName;
    }

    public void setMissionName(String MissionName) {
        this.MissionName = MissionName;
    }

    public Integer getScore() {
        return Score;
    }

    public void setScore(Integer Score) {
        this.Score = Score;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
