/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform). ShareSDK is not served by Maven Central
 * (only by MobTech's own repository) and its share and sign-in need the WeChat/QQ clients, so this
 * plain stand-in lets the code run: every share and every user-info request is reported to the
 * app's PlatformActionListener as a failure, on the main thread.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    // 分享类型（ShareParams.setShareType）
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;

    // 回调里的 action
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * No share SDK or client is present, so the share fails.
     */
    public void share(ShareParams params) {
        reportError(ACTION_SHARE, new UnsupportedOperationException(name + ": sharing is not available"));
    }

    /**
     * No sign-in SDK or client is present, so the user info request fails.
     */
    public void showUser(String account) {
        reportError(ACTION_USER_INFOR, new UnsupportedOperationException(name + ": sign-in is not available"));
    }

    /**
     * Nothing is ever authorised here, so there is no account to remove.
     */
    public void removeAccount(boolean removeCookie) {
    }

    private void reportError(int action, Throwable t) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(Platform.this, action, t));
        }
    }

    /**
     * 分享参数，按键保存设置的值
     */
    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setWxMiniProgramType(int type) {
            params.put("wxMiniProgramType", type);
        }

        public void setWxUserName(String userName) {
            params.put("wxUserName", userName);
        }

        public void setWxWithShareTicket(boolean withShareTicket) {
            params.put("wxWithShareTicket", withShareTicket);
        }

        public void setWxPath(String path) {
            params.put("wxPath", path);
        }
    }
}
