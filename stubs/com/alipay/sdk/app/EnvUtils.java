/*
 * Stand-in for the Alipay SDK's EnvUtils (com.alipay.sdk:alipaysdk-android), which goes with the
 * PayTask stand-in: it keeps the environment the app picks; no payment reaches either environment.
 */
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        /**
         * Only ONLINE here; the Alipay SDK also has SANDBOX.
         */
        ONLINE
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum e) {
        env = e;
    }
}
