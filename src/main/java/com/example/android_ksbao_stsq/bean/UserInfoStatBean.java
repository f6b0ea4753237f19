/*
 * Carries a user's summary numbers: an order count, total and available fees as floats, and an int
 * score, with plain accessors that compute nothing.
 */
package com.example.android_ksbao_stsq.bean;



public class UserInfoStatBean {
    private int OrderNum;
    private float TotalFee;
    /**
     * AvailableFee is set on its own; nothing here keeps it at or below TotalFee.
     */
    private float AvailableFee;
    private int UserScore;

    public int getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(int orderNum) {
        OrderNum = orderNum;
    }

    public float getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(float totalFee) {
        TotalFee = totalFee;
    }

    public float getAvailableFee() {
        return AvailableFee;
    }

    public void setAvailableFee(float availableFee) {
        AvailableFee = availableFee;
    }

    public int getUserScore() {
        return UserScore;
    }

    public void setUserScore(int userScore) {
        UserScore = userScore;
    }
}
