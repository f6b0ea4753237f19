/*
 * Pairs an int TestID with an int ChildTestNum count, both 0 until set and stored as given.
 */
package com.example.android_ksbao_stsq.bean;

public class EachTestChildsBean {

    private int TestID;
    private int ChildTestNum;

    public int getTestID() {
        return TestID;
    }

    public void setTestID(int TestID) {
        this.TestID = TestID;
    }

    public int getChildTestNum() {
        return ChildTestNum;
    }

    public void setChildTestNum(int ChildTestNum) {
        this.ChildTestNum = ChildTestNum;
    }
}
