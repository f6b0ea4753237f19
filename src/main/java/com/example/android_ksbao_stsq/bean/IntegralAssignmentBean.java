/*
 * Describes one points task: its name, the points gained so far, the points cap and a type string,
 * all set and read as given.
 */
package com.example.android_ksbao_stsq.bean;

public class IntegralAssignmentBean {
    /**
     * MissionName : 签到得积分
     * CurrScore : 0
     * TotalScore : 5
     * Type : normal
     */

    private String MissionName;
    private int CurrScore;
    /**
     * Defaults to 0 when unset, so any progress ratio such as CurrScore 0 of TotalScore 5 must
     * guard against a zero divisor.
     */
    private int TotalScore;
    private String Type;

    public String getMissionName() {
        return MissionName;
    }

    public void setMissionName(String missionName) {
        MissionName = missionName;
    }

    public int getCurrScore() {
        return CurrScore;
    }

    public void setCurrScore(int currScore) {
        CurrScore = currScore;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int totalScore) {
        TotalScore = totalScore;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
