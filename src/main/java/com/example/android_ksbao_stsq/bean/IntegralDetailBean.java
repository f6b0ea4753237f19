/*
 * Holds one points record: the mission name and ID, the points it gave and its creation time, each
 * only stored and returned.
 */
package com.example.android_ksbao_stsq.bean;

public class IntegralDetailBean {
    /**
     * MissionName : 测验
     * Score : 1
     * MissionID : 1
     */

    private String MissionName;
    private int Score;
    private int MissionID;

    public int getMissionID() {
        return MissionID;
    }

    public void setMissionID(int missionID) {
        MissionID = missionID;
    }

    public String getMissionName() {
        return MissionName;
    }

    public void setMissionName(String missionName) {
        MissionName = missionName;
    }


    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    /**
     * Kept as raw text with no parsing, so ordering or formatting the time is left to callers.
     */
    private String CreateTime;

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
