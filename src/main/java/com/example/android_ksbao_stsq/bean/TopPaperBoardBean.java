/*
 * Declares an empty class with no fields or methods.
 */
package com.example.android_ksbao_stsq.bean;


public class TopPaperBoardBean {

}
