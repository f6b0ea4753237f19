/*
 * Builds request parameters for the accountant course screens and hands each set to the model
 * under a numeric request code. It also shares the course and works out positions in local chapter
 * lists. Each sending method clears the inherited mParamsMap, then adds the user ID and guid from
 * MmkvUtil (some methods add these only when logged in), its own fields and client 1, and calls
 * mModel.request. The map therefore holds only the latest call's keys. A completed share loops
 * back into shareCpt. getAllCptList flattens seasons into the list that getCptIndex searches.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.AccountantListBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.AccountantModel;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 好会计P层
 */
public class AccountantPresenter extends BasePresenter<BaseContract.IView, AccountantModel> {

    //分享成功类型-章节
    public int shareCptFinish = 0;
    //分享成功类型-授课支付章节
    public int sharePayCpt = 1;
    //分享成功类型-全部章节
    public int shareAllFinish = 2;

    public AccountantPresenter(BaseContract.IView view) {
        super(view);
    }

    @Override
    public void requestNetwork(int requestType, Map<String, Object> params) {
        // Only types 1 and 2 are built and sent; any other type returns without touching
        // mParamsMap or calling the model.
        if (requestType == 1 || requestType == 2) {
            mParamsMap.clear();
            // userID and guid are added only for a logged-in user, so a guest request goes out
            // with client alone.
            if (MmkvUtil.getInstance().getUserLoginState()) {
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            }
            mParamsMap.put("client", 1);

            mModel.request(requestType, mParamsMap);
        }
    }

    /**
     * 好会计章节页面点击分享或扫码记录
     * clickType: 0点击正式课程，1点击扫码-正式课程，2点击试听课程，3点击扫码-试听课程，4点击分享给朋友，5扫码联系老师
     */
    public void accountantCourseClick(int clickType) {
        // Clearing first keeps keys left by an earlier request, such as cptID or shareType, out of
        // this click record.
        mParamsMap.clear();
        if (MmkvUtil.getInstance().getUserLoginState()) {
            mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        }
        mParamsMap.put("clickType", clickType);
        mParamsMap.put("client", 1);

        mModel.request(1001, mParamsMap);
    }

    /**
     * 课程的章节锁定点击记录-锁定或购买提示
     */
    public void unLockTip(int cptId) {
        // When IUtil.isQuickClick() reports true, the method returns before building parameters,
        // so that tap sends nothing.
        if (IUtil.isQuickClick()) return;

        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // A cptId of 0 leaves the cptID key out entirely rather than sending 0.
        if (cptId != 0) mParamsMap.put("cptID", cptId);
        mParamsMap.put("client", 1);

        mModel.request(3, mParamsMap);
    }

    /**
     * 课程的详细信息及播放记录信息
     */
    public void courseCptInfo(int cptId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // Unlike unLockTip, cptID is always sent here, even when it is 0. userID and guid are
        // added whether or not the user is logged in.
        mParamsMap.put("cptID", cptId);
        mParamsMap.put("client", 1);

        mModel.request(4, mParamsMap);
    }

    /**
     * 提交课程章节视频播放的记录
     * spendVideoTime: 视频当前播放的时间
     */
    public void courseCptVideoHistory(int cptId, long spendVideoTime) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("cptID", cptId);
        mParamsMap.put("spendVideoTime", spendVideoTime);
        mParamsMap.put("client", 1);

        mModel.request(5, mParamsMap);

        // The log runs right after the request is handed to the model, so it records what was
        // sent, not whether the request succeeded.
        Timber.tag("-->提交视频记录").d("章节ID：" + cptId + ",播放时间：" + spendVideoTime);
    }

    /**
     * 提交分享记录
     * shareCannel: 0微信好友，1微信朋友圈，2QQ，3其他
     */
    public void shareCpt(int shareType, int shareCannel) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // When called from onShare, shareType is the value onShare received and shareCannel is the
        // channel code computed in its onComplete callback.
        mParamsMap.put("shareType", shareType);
        mParamsMap.put("shareCannel", shareCannel);
        mParamsMap.put("client", 1);

        mModel.request(6, mParamsMap);
    }

    /**
     * 课程章节下单状态查询
     * 带上章节id则是单章节下单查询状态，不带则查询全部季度支付订单状态
     */
    public void courseCptOrderInfo(int cptId, int orderType) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // With cptId 0 no cptID key is sent, which per the method doc turns this into a query over
        // all season orders.
        if (cptId != 0) mParamsMap.put("cptID", cptId);
        mParamsMap.put("orderType", orderType);
        mParamsMap.put("client", 1);

        mModel.request(7, mParamsMap);
    }

    /**
     * 创建课程章节支付订单
     * payType: 1支付宝支付
     * 单章节：outTradeNo章节ID，全部季度：季度ID
     */
    public void courseCptOrderCreate(int orderType, String tradeNo, String payType) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("outTradeNo", tradeNo);
        mParamsMap.put("payType", payType);
        mParamsMap.put("client", 1);

        // orderType is not put in the map. It is used directly as the model's request code, so the
        // value the caller passes chooses which request runs.
        mModel.request(orderType, mParamsMap);
    }

    //查询第三方支付结果
    public void courseCptOrderCheck(String payTradeNo) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // The trade number returned by the payment goes under the same outTradeNo key that
        // courseCptOrderCreate uses for the chapter or season ID.
        mParamsMap.put("outTradeNo", payTradeNo);
        mParamsMap.put("client", 1);

        mModel.request(1004, mParamsMap);
    }

    /**
     * 课程章节提交/修改笔记信息
     */
    public void updateCptNote(int cptId, String noteContent) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("cptID", cptId);
        // Null or empty note content omits noteContent, so the request then carries only the user
        // and chapter identifiers.
        if (noteContent != null && noteContent.length() != 0)
            mParamsMap.put("noteContent", noteContent);
        mParamsMap.put("client", 1);

        mModel.request(1005, mParamsMap);
    }

    /**
     * 分享好会计课程
     *
     * @param context activity
     */
    public void onShare(Context context, int shareType) {
        //分享的标题
        String title = "零基础学会计，轻松成为好会计";

        //分享的链接网址
        String shareUrl = "https://share.example/course_share/haokuaiji.html?type=" + shareType;

        //分享的小程序路径
        String mpPath = "packageDemand/pages/HaoKuaiJi/Index/index?from=share&client=1&shareUserID=" + MmkvUtil.getInstance().getUserId() + "&type=" + shareType;

        //分享的封面图片
        String imgUrl = ShareUtils.getAccountantImg();

        //执行分享操作
        ShareUtils.onShareMenu(context, title, shareUrl, mpPath, imgUrl, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The channel starts at 3 (other) and changes only when the platform name matches
                // one of the three known names. For example, a WechatMoments share yields 1 and
                // any other platform stays 3.
                int shareChannel = 3;
                String channelName = platform.getName();
                Timber.tag("-->分享回调").d("分享类型 %s", channelName);
                if (channelName.equals(Wechat.NAME)) {
                    shareChannel = 0;//分享到微信好友
                } else if (channelName.equals(WechatMoments.NAME)) {
                    shareChannel = 1;//分享到微信朋友圈
                } else if (channelName.equals(QQ.NAME)) {
                    shareChannel = 2;//分享到QQ
                }
                // Only a completed share is recorded. The onError and onCancel callbacks send
                // nothing, so failed or cancelled shares leave no share record.
                shareCpt(shareType, shareChannel);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    /**
     * 将季度里面的所有章节放在一起并返回
     */
    public List<AccountantListBean.CptListBean> getAllCptList(List<AccountantListBean.CptListBean> list) {
        // A new list is returned on every call, empty for null or empty input, so callers can
        // change it without altering the list passed in.
        List<AccountantListBean.CptListBean> allList = new ArrayList<>();
        if (list == null || list.size() == 0) return allList;

        for (int i = 0; i < list.size(); i++) {
            AccountantListBean.CptListBean cptListBean = list.get(i);
            // Seasons with a null or empty child list are skipped. For example, seasons with 2, 0
            // and 3 chapters give a 5-element list in season order.
            if (cptListBean.getChild() == null || cptListBean.getChild().size() <= 0) continue;
            allList.addAll(cptListBean.getChild());
        }

        return allList;
    }

    /**
     * 获取此章节在对应列表中的位置
     */
    public int getCptIndex(AccountantListBean.CptListBean cptBean, List<AccountantListBean.CptListBean> cptBeans) {
        // A null cptBean gives index 0. Every other path needs cptBeans to be non-null.
        if (cptBean == null) return 0;

        // Without a chapter ID, the search tries the first chapter sharing the bean's parent ID,
        // then the first chapter with spendVideoTime 0, and finally falls back to 0.
        if (cptBean.getCptID() == 0) {//没有章节ID时，按父级ID查找同级的第一个课节
            if (cptBean.getParentID() != 0) {
                int cptID = cptBean.getParentID();

                for (int i = 0; i < cptBeans.size(); i++) {//找到同一父级的课节则直接返回
                    if (cptBeans.get(i).getParentID() == cptID) {
                        return i;
                    }
                }
            }

            //如果父级课程也找不到，则寻找第一个未看过的课程
            for (int i = 0; i < cptBeans.size(); i++) {
                // For example, play times [120, 0, 0] return index 1. If every chapter has been
                // played, the method ends at the final return 0.
                if (cptBeans.get(i).getSpendVideoTime() == 0) {
                    return i;
                }
            }
        } else {//如果可以直接找到这个课节则直接返回
            // For example, cptID 7 in a list with IDs [3, 7, 9] returns 1. An ID that is absent
            // also returns 0, the same result as a match on the first entry.
            int cptID = cptBean.getCptID();
            for (int i = 0; i < cptBeans.size(); i++) {
                if (cptBeans.get(i).getCptID() == cptID) {
                    return i;
                }
            }
        }

        return 0;
    }

    @Override
    public AccountantModel createModel() {
        return new AccountantModel(this);
    }
}
