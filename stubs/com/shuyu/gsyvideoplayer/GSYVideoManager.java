/*
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), which Maven Central
 * does not serve and whose decoders do not run on the JVM: leaves the full-screen player an
 * activity shows, and releases the player last started.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> current;

    // called by StandardGSYVideoPlayer.startPlayLogic
    public static void setCurrent(StandardGSYVideoPlayer player) {
        current = new WeakReference<>(player);
    }

    public static boolean isFullState(Activity activity) {
        return StandardGSYVideoPlayer.findFullPlayer(activity) != null;
    }

    /**
     * @return true if a full-screen player was shown in the activity and is now closed
     */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        StandardGSYVideoPlayer full = StandardGSYVideoPlayer.findFullPlayer((Activity) context);
        if (full == null) {
            return false;
        }
        full.closeFullscreen((Activity) context);
        return true;
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current == null ? null : current.get();
        if (player != null) {
            player.release();
        }
        current = null;
    }
}
