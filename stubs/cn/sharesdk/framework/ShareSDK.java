/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which Maven Central does not serve and
 * which needs the WeChat/QQ clients: hands out the platforms the app names, and a loop-share
 * (share receipt) that never arrives, since no share link can open the app here.
 */
package cn.sharesdk.framework;

import cn.sharesdk.framework.loopshare.LoopShareResultListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {

    /**
     * @return the platform of that name, or null for a platform not in this stand-in
     */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return null;
    }

    /**
     * The listener would hear of a share link that opened the app, which cannot happen here, so
     * it is never called.
     */
    public static void prepareLoopShare(LoopShareResultListener listener) {
    }

    /**
     * @return the custom data carried by the share link that opened the app: none here
     */
    public static HashMap<String, Object> getCustomDataFromLoopShare() {
        return new HashMap<>();
    }
}
