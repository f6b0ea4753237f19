package com.example.android_ksbao_stsq.bean;

/**
 * 作者主页“比赛”列表中的一场比赛。与试卷同在一个列表里，所以继承 TestBankBean。
 */
public class ExamGameBean extends TestBankBean {

    /**
     * Capitalized names match the server's JSON keys, which Gson maps by field name. Renaming a
     * field leaves it unparsed.
     */
    private int MatchID;
    private String MatchName;
    /**
     * UTC time strings; a null start time means the match has no time limit.
     */
    private String MatchStartTime;
    /**
     * A UTC time string like MatchStartTime.
     */
    private String MatchEndTime;

    public int getMatchID() {
        return MatchID;
    }

    public String getMatchName() {
        return MatchName;
    }

    public String getMatchStartTime() {
        return MatchStartTime;
    }

    public String getMatchEndTime() {
        return MatchEndTime;
    }
}
