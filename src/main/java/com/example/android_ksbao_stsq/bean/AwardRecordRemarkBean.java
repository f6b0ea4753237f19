/*
 * Holds three strings for a card number, a card password and an expiry time, all null until set.
 * ExpiredTime is text, so nothing here parses it or checks whether it has passed.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 领奖记录备注bean
 */
public class AwardRecordRemarkBean {

    private String CardNumber;
    private String CardPassWord;
    private String ExpiredTime;

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String CardNumber) {
        this.CardNumber = CardNumber;
    }

    public String getCardPassWord() {
        return CardPassWord;
    }

    public void setCardPassWord(String CardPassWord) {
        this.CardPassWord = CardPassWord;
    }

    public String getExpiredTime() {
        return ExpiredTime;
    }

    public void setExpiredTime(String ExpiredTime) {
        this.ExpiredTime = ExpiredTime;
    }
}
