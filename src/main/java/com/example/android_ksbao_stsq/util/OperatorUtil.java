/*
 * Classifies the SIM's carrier from the MCC+MNC string that TelephonyManager reports, returning
 * the integer codes documented on the method. Only a READY SIM is read. An absent, locked or
 * not-yet-loaded card gives -2, the same as a missing telephony service.
 */
package com.example.android_ksbao_stsq.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.example.android_ksbao_stsq.app.MyApplication;

/**
 * 判断手机卡所属运营商（一键登录只支持三大运营商）
 */
public class OperatorUtil {

    /**
     * @return -2 无电话功能或 SIM 卡不可用，-1 读不到运营商，0 其他运营商，1 中国移动，2 中国联通，3 中国电信
     */
    public static int getCellularOperatorType() {
        TelephonyManager tm = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return -2;
        }
        // MCC + MNC of the SIM, for example "46000"; needs no permission.
        String operator = tm.getSimOperator();
        if (operator == null || operator.length() == 0) {
            return -1;
        }
        // Matching is on the exact string, so any code not listed falls to default and gives 0.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
