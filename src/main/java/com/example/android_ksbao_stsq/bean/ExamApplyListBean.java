package com.example.android_ksbao_stsq.bean;

/**
 * 考试报名名单中的一个报名用户。
 */
public class ExamApplyListBean {

    /**
     * The applicant's user id, the one delApply removes.
     */
    private int UserID;
    /**
     * Name and number may be null; the list shows a placeholder for them.
     */
    private String UserName;
    /**
     * Capitalized names match the server's JSON keys, which Gson maps by field name.
     */
    private String UserNumber;

    /**
     * Reads 0 when the response has no UserID.
     */
    public int getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserNumber() {
        return UserNumber;
    }
}
