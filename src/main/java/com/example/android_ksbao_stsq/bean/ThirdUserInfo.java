package com.example.android_ksbao_stsq.bean;

/**
 * 用户绑定的定制小程序信息，保存在 MMKV 中。
 */
public class ThirdUserInfo {

    /**
     * Read as "isBind" by SmallProgramModel too; false until a mini program is bound.
     */
    private boolean isBind;
    /**
     * An int flag: 1 means the mini program is released online.
     */
    private int isRelease;
    /**
     * Name, avatar and QR code stay null until they are set up.
     */
    private String nickname;
    private String headimg;
    private String qrcode_url;

    /**
     * Named isIsBind after the field isBind. Gson uses the field name, so the JSON key stays
     * "isBind".
     */
    public boolean isIsBind() {
        return isBind;
    }

    /**
     * Compare with 1. Any other value means not released.
     */
    public int getIsRelease() {
        return isRelease;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }
}
