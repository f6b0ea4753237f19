/*
 * Stand-in for the ZJ ad SDK's ZjSize (com.zj.zjsdk.ad), the size a feed ad is asked for. The ZJ SDK
 * is not served by Maven Central.
 */
package com.zj.zjsdk.ad;

public class ZjSize {

    public final int width;
    public final int height;

    public ZjSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
