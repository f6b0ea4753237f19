package com.example.android_ksbao_stsq.bean;

/**
 * 积分兑换结果。ErrorCode 为 null 表示兑换成功，1 表示库存不足，其他值表示积分条件不满足。
 */
public class ExchangeStatusBean {

    /**
     * Integer rather than int, so an absent ErrorCode stays null (success) instead of reading 0.
     */
    private Integer ErrorCode;

    public Integer getErrorCode() {
        return ErrorCode;
    }
}
