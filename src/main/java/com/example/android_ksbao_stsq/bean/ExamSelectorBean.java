/*
 * Collects filter criteria for exam records: a commit-time window as two longs, a score range, and
 * a list of ConfigBean conditions that each pair an info field and item with a value. Nothing sets
 * defaults beyond Java's own, so an unset window is 0 to 0 and an unset config list is null.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class ExamSelectorBean {

    /**
     * The begin/end pair is stored as given; nothing checks that begin is at most end or what unit
     * the longs use.
     */
    private long commitTimeBegin;
    private long commitTimeEnd;
    /**
     * minScore and maxScore are likewise stored unchecked, so a min above the max is kept as is.
     */
    private int minScore;
    private int maxScore;
    private List<ConfigBean> config;

    public long getCommitTimeBegin() {
        return commitTimeBegin;
    }

    public void setCommitTimeBegin(long commitTimeBegin) {
        this.commitTimeBegin = commitTimeBegin;
    }

    public long getCommitTimeEnd() {
        return commitTimeEnd;
    }

    public void setCommitTimeEnd(long commitTimeEnd) {
        this.commitTimeEnd = commitTimeEnd;
    }

    public int getMinScore() {
        return minScore;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    public void setConfig(List<ConfigBean> config) {
        this.config = config;
    }

    /**
     * One custom-info condition: infoID names the field, infoItemId the chosen item and infoValue
     * the entered text. It is static, so the constructor can create it on its own.
     */
    public static class ConfigBean {

        private int infoID;
        private int infoItemId;
        private String infoValue;

        public ConfigBean(int infoID, int infoItemId, String infoValue) {
            this.infoID = infoID;
            this.infoItemId = infoItemId;
            this.infoValue = infoValue;
        }

        public int getInfoID() {
            return infoID;
        }

        public void setInfoID(int infoID) {
            this.infoID = infoID;
        }

        public void setInfoItemId(int infoItemId) {
            this.infoItemId = infoItemId;
        }

        public int getInfoItemId() {
            return infoItemId;
        }

        public String getInfoValue() {
            return infoValue;
        }

        public void setInfoValue(String infoValue) {
            this.infoValue = infoValue;
        }
    }
}
