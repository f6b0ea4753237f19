/*
 * Holds a single hot search keyword string with its getter and setter.
 */
package com.example.android_ksbao_stsq.bean;

public class HotKeyWordBean {
    private String KeyWord;

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }
}
