/*
 * Holds one reply flag as a Boolean, so it can be true, false or null.
 */
package com.example.android_ksbao_stsq.bean;

public class IsRegisterReplyBean {
    private Boolean replyFlag;

    public Boolean getReplyFlag() {
        return replyFlag;
    }

    public void setReplyFlag(Boolean replyFlag) {
        this.replyFlag = replyFlag;
    }
}
