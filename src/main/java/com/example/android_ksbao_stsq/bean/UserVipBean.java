package com.example.android_ksbao_stsq.bean;

/**
 * 刷题宝 VIP 信息，保存在 MMKV 中。
 */
public class UserVipBean {

    /**
     * An int flag: 1 means VIP.
     */
    private int isVip;
    /**
     * Expiry in epoch milliseconds; a VIP whose expiry has passed reads as non-VIP.
     */
    private long expireDate;

    /**
     * isVip alone is not enough; check getExpireDate against the current time too.
     */
    public int getIsVip() {
        return isVip;
    }

    public long getExpireDate() {
        return expireDate;
    }
}
