package com.example.android_ksbao_stsq.bean;

/**
 * “我的考试”中自己发起的一场竞赛，与考试、文件夹同在一个多类型列表里。
 */
public class ExamMatchBean extends ExamBaseBean {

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
