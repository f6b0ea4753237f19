/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.example.android_ksbao_stsq.bean;


public class TestBankBean {



}
