/*
 * Stand-in for GDT's (Tencent ads) NativeUnifiedAD (com.qq.e), only the type of a field that
 * KsNativeMovieAd declares and never sets. The GDT ad SDK is not served by Maven Central and is not
 * rebuilt here.
 */
package com.qq.e.ads.nativ;

public class NativeUnifiedAD {
}
