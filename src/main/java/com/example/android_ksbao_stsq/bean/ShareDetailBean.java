package com.example.android_ksbao_stsq.bean;

/**
 * 分享详情共用类
 */
public class ShareDetailBean {

}
