/*
 * Shows one account flow entry as a list of label and value rows. initView reads the flow id from
 * the intent, attaches the adapter and asks the presenter for the detail. The presenter's answer
 * comes back through callbackResult under request code 7, and onShowData turns the bean into rows
 * for the adapter. The set of rows depends on the flow type: purchase, withdrawal, or any other
 * value, which is shown as a refund.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.UserAccountFlowDetailBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.FlowDetailAdapter;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowDetailActivity extends BaseActivity<PaperMallPresenter> {
    @BindView(R.id.rlv_flow)
    RecyclerView rlvFlow;
    private FlowDetailAdapter flowDetailAdapter;

    @Override
    public int createLayoutId() {
        return R.layout.activity_flow_detail;
    }

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("收入明细");
        hideToolRight(true);
        // When the intent carries no flowId, the request is still sent, with id 0.
        int flowId = getIntent().getIntExtra("flowId", 0);
        // The adapter must exist before the request goes out, because onShowData refreshes it when
        // the result arrives.
        flowDetailAdapter = new FlowDetailAdapter(this);
        rlvFlow.setLayoutManager(new LinearLayoutManager(this));
        rlvFlow.setAdapter(flowDetailAdapter);
        mPresenter.getFlowDetail(flowId);

    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        // 7: flow detail result
        if (requestCode == 7) {
            // The cast assumes code 7 always carries this bean type; a different object would
            // throw here, while a null result is ignored and the list stays empty.
            UserAccountFlowDetailBean bean = (UserAccountFlowDetailBean) data;
            if (bean != null) {
                onShowData(bean);
            }
        }
    }

    /**
     * Purchases produce nine rows, withdrawals four and everything else four refund rows. Because
     * the constant is on the left of equals, a null flow type falls through to the refund branch
     * without failing. All three branches format the creation time with the same pattern and pass
     * 0 as the third argument of each row. Example: a withdrawal gives its number, amount with 元,
     * time and mapped status.
     */
    private void onShowData(UserAccountFlowDetailBean bean) {
        List<AbaseBean> datas = new ArrayList<>();
        //收入
        if ("Purchase".equals(bean.getFlowType())) {
            //订单编号
            datas.add(new AbaseBean("订单编号：", bean.getOutTradeNo(), 0));
            //试卷名称
            datas.add(new AbaseBean("试卷名称：", bean.getPaperTitle(), 0));
            //交易时间
            datas.add(new AbaseBean("交易时间：", DateUtil.getCstTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), 0));
            //买家账号
            datas.add(new AbaseBean("买家账号：", IUtil.hidePhone(bean.getUserNumber()), 0));
            //买家昵称
            datas.add(new AbaseBean("买家昵称：", bean.getUserName(), 0));
            //交易价格
            datas.add(new AbaseBean("交易价格：", bean.getTotalFee() + "元", 0));
            //服务费率
            datas.add(new AbaseBean("服务费率：", bean.getServiceRate() * 100 + "%", 0));
            //服务费用
            datas.add(new AbaseBean("服务费用：", bean.getOfficalAmount() + "元", 0));
            //实际收入
            datas.add(new AbaseBean("实际收入：", bean.getSellerAmount() + "元", 0));
        } else if ("Withdrawal".equals(bean.getFlowType())) {
            //提现单号
            datas.add(new AbaseBean("提现单号：", bean.getOutTradeNo(), 0));
            //提现金额
            datas.add(new AbaseBean("提现金额：", bean.getSellerAmount() + "元", 0));
            //提现时间
            datas.add(new AbaseBean("提现时间：", DateUtil.getCstTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), 0));
            //提现状态
            datas.add(new AbaseBean("提现状态：", StringUtil.getFlowStatus(bean.getStatus()), 0));
        } else {
            //退款单号
            datas.add(new AbaseBean("退款单号：", bean.getOutTradeNo(), 0));
            //退款金额
            datas.add(new AbaseBean("退款金额：", bean.getSellerAmount() + "元", 0));
            //退款时间
            datas.add(new AbaseBean("退款时间：", DateUtil.getCstTime(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), 0));
            //退款状态
            datas.add(new AbaseBean("退款状态：", StringUtil.getFlowStatus(bean.getStatus()), 0));
        }
        // The rows are handed to the adapter only after the whole list is built, in the order they
        // were added.
        flowDetailAdapter.refreshList(datas);
    }
}
