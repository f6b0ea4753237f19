package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

/**
 * 微信授权登录得到的用户信息（由 Gson 按微信返回的字段名解析）。
 * Serializable so it can be passed to the bind-phone and set-password screens as the "wx" extra.
 */
public class WeChatLoginBean implements Serializable {

    /**
     * Lowercase names match the keys of WeChat's user info response, which Gson maps by field
     * name.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
