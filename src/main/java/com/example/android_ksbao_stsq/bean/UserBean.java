/*
 * Holds a user's account and profile data and a login flag, with plain accessors and a toString
 * that prints every field. It implements Serializable, so standard Java object serialization can
 * write it, which also lets Android Intents and Bundles carry it as a Serializable extra.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;



public class UserBean implements Serializable {

    /**
     * isLogin starts true for every new instance, so a freshly built UserBean reports logged in
     * until setLogin(false) is called.
     */
    private boolean isLogin = true;

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * The accessors follow the isX and setX form for a boolean, so bean-style tools see a property
     * named login while the field is isLogin.
     */
    public void setLogin(boolean login) {
        isLogin = login;
    }

    private int UserID;
    private String UserName;
    private String UserNumber;
    private String PassWord;
    /**
     * isTourist and isRegistered are ints, not booleans, so any int is stored and callers decide
     * what each value means.
     */
    private int isTourist;
    private int isRegistered;
    private String slogan;
    private String introduction;
    private int followCount;
    private int rightLimit;
    private int Type;
    private String guid;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(String userNumber) {
        UserNumber = userNumber;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public int getIsTourist() {
        return isTourist;
    }

    public void setIsTourist(int isTourist) {
        this.isTourist = isTourist;
    }

    public int getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getRightLimit() {
        return rightLimit;
    }

    public void setRightLimit(int rightLimit) {
        this.rightLimit = rightLimit;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating the fields in declaration order but with isLogin last
        // even though it is declared first; String fields are wrapped in single quotes and print
        // as null when unset, and ints print as numbers.
        return "UserBean{" +
                "UserID=" + UserID +
                ", UserName='" + UserName + '\'' +
                ", UserNumber='" + UserNumber + '\'' +
                ", PassWord='" + PassWord + '\'' +
                ", isTourist=" + isTourist +
                ", isRegistered=" + isRegistered +
                ", slogan='" + slogan + '\'' +
                ", introduction='" + introduction + '\'' +
                ", followCount=" + followCount +
                ", rightLimit=" + rightLimit +
                ", Type=" + Type +
                ", guid='" + guid + '\'' +
                ", isLogin=" + isLogin +
                '}';
    }
}
