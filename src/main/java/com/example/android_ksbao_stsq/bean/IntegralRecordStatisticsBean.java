/*
 * Carries three point totals (total, available and used), each stored as given; none is computed
 * from the others here.
 */
package com.example.android_ksbao_stsq.bean;

public class IntegralRecordStatisticsBean {

    /**
     * TotalScore : 16
     * AvaliableScore : 1
     * UsedScore : 4
     */

    private Integer TotalScore;
    /**
     * All three are Integer, so each may be null and must be checked before arithmetic or
     * unboxing.
     */
    private Integer AvaliableScore;
    private Integer UsedScore;

    public Integer getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(Integer TotalScore) {
        this.TotalScore = TotalScore;
    }

    public Integer getAvaliableScore() {
        return AvaliableScore;
    }

    public void setAvaliableScore(Integer AvaliableScore) {
        this.AvaliableScore = AvaliableScore;
    }

    public Integer getUsedScore() {
        return UsedScore;
    }

    public void setUsedScore(Integer UsedScore) {
        this.UsedScore = UsedScore;
    }
}
