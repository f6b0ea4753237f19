package com.example.android_ksbao_stsq.bean;

/**
 * 基础实体类
 * 用于做多类型 adapter 的 基类
 */
public class ExamBaseBean {
}
