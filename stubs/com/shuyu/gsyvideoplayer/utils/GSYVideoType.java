/*
 * Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer), which Maven Central does
 * not serve and whose decoders (ijkplayer/ExoPlayer natives) do not run on the JVM: keeps the
 * chosen picture scaling type. Nothing is decoded here, so nothing is scaled by it.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int showType = 0;

    public static void setShowType(int type) {
        showType = type;
    }
}
