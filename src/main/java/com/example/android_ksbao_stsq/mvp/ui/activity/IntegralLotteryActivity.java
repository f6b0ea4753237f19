/*
 * Points lottery page: reuses everything inherited from ImportPaperActivity and only supplies the
 * lottery address through getPageUrl.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import com.example.android_ksbao_stsq.constant.ApiConstants;

/**
 * 积分抽奖网页：与客服导题网页是同一种带用户信息的网页，只是地址不同。
 * ApiConstants.INTEGRAL_LOTTERY的参数在"#"之后、以"?&"开头，用户信息接在其后。
 */
public class IntegralLotteryActivity extends ImportPaperActivity {

    @Override
    protected String getPageUrl() {
        return ApiConstants.INTEGRAL_LOTTERY;
    }
}
