/*
 * Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android): see PayTask. Holds the chosen
 * environment, which the stand-in PayTask does not use.
 */
package com.alipay.sdk.app;

public class EnvUtils {

    public enum EnvEnum {
        ONLINE
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum value) {
        env = value;
    }
}
