/*
 * Stand-in for the ZJ ad SDK's ZjUser (com.zj.zjsdk): the player that ZjSdkManager.playGame takes
 * and hands back in the game events, built again by ZjGameActivity from the launch extras. The ZJ SDK
 * is not served by Maven Central.
 */
package com.zj.zjsdk;

public class ZjUser {

    public final String userId;
    public final String userName;
    public final String avatar;
    /** 积分 */
    public final int integral;
    public final String deviceId;
    public String ext;

    public ZjUser(String userId, String userName, String avatar, int integral, String deviceId) {
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
        this.integral = integral;
        this.deviceId = deviceId;
    }
}
