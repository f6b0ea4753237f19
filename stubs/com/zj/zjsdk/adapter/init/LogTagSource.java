/*
 * Stand-in for the ZJ ad SDK's LogTagSource (com.zj.zjsdk.adapter.init), whose simple class name
 * KsSdkInitAdapter uses as its log tag. The ZJ SDK is not served by Maven Central.
 */
package com.zj.zjsdk.adapter.init;

public final class LogTagSource {

    private LogTagSource() {
    }
}
