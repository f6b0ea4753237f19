/*
 * Adds a paper title, a creation date string, a type number and a user name to what
 * ShareDetailBean provides; each is only stored and returned.
 */
package com.example.android_ksbao_stsq.bean;

public class MyShareBean extends ShareDetailBean {
    /**
     * PaperTitle : data["Paper"]["PaperTitle"] 试卷标题
     * CreateDate: data["CreateDate"] 分享时间
     * Type : data["Paper"]["Type"] 0: 点赞的分享， 1：分享的试卷
     */

    private String PaperTitle;
    private String CreateDate;
    /**
     * Plain int, so a missing type reads 0, the same as an explicit 0; the class comment gives the
     * meaning of each value.
     */
    private int Type;
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPaperTitle() {
        return PaperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        PaperTitle = paperTitle;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
