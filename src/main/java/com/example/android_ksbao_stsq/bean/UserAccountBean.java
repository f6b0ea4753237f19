/*
 * Carries an account's TotalFee and ProcessingFee as text plus an int validate, with plain
 * accessors.
 */
package com.example.android_ksbao_stsq.bean;

public class UserAccountBean {


    /**
     * Fees are Strings here, so any arithmetic needs parsing first, unlike UserInfoStatBean, which
     * keeps TotalFee as a float.
     */
    private String TotalFee;
    private String ProcessingFee;
    private int validate;

    public String getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(String TotalFee) {
        this.TotalFee = TotalFee;
    }

    public String getProcessingFee() {
        return ProcessingFee;
    }

    public void setProcessingFee(String ProcessingFee) {
        this.ProcessingFee = ProcessingFee;
    }

    public int getValidate() {
        return validate;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }
}
