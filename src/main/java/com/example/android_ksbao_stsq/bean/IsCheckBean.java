/*
 * Wraps one checked flag, false until setCheck changes it.
 */
package com.example.android_ksbao_stsq.bean;

public class IsCheckBean {
    private boolean isCheck;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
