/*
 * Holds real-name verification details: four strings for a name, an identity number and two
 * payment accounts, plus an int verification flag, all stored and returned unchanged.
 */
package com.example.android_ksbao_stsq.bean;

/**
 * 实名验证信息
 */
public class AuthenticationBean {
    /**
     * isVerification : 是否实名 0是 1否
     */

    private String fullname;
    private String IdentifyNum;
    private String BankAccount;
    private String AliPayAccount;
    /**
     * By the comment above, 0 means verified, and 0 is also the default for an unset int. A bean
     * whose flag was never set therefore reads as verified.
     */
    private int isVerification;

    public int getIsVerification() {
        return isVerification;
    }

    public void setIsVerification(int isVerification) {
        this.isVerification = isVerification;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIdentifyNum() {
        return IdentifyNum;
    }

    public void setIdentifyNum(String IdentifyNum) {
        this.IdentifyNum = IdentifyNum;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String BankAccount) {
        this.BankAccount = BankAccount;
    }

    public String getAliPayAccount() {
        return AliPayAccount;
    }

    public void setAliPayAccount(String AliPayAccount) {
        this.AliPayAccount = AliPayAccount;
    }
}
