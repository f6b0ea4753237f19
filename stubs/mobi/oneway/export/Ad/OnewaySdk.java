/*
 * Stand-in for OneWay's OnewaySdk (mobi.oneway.export.Ad), which ZjSdk and PlatformRegistry ask for
 * its version. The OneWay ad SDK is not served by Maven Central and is not rebuilt here.
 */
package mobi.oneway.export.Ad;

public class OnewaySdk {

    public static String getVersion() {
        // Returns a fixed text in this stub, unlike the OneWay SDK, whose getVersion reports its
        // own version.
        return "stand-in";
    }
}
