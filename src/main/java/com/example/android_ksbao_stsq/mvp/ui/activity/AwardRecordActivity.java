/*
 * Shows the user's prize exchange history in a pull-to-refresh list and opens a detail dialog for
 * a tapped record. initView wires the list and the refresh gesture, then fires the first request
 * with code 1002. Pulling to refresh sends the same request, and callbackResult feeds the returned
 * list into the adapter and ends the refresh spinner. onError also ends the spinner, so a failed
 * load does not leave it spinning. Tapping an item builds a dialog whose card details are parsed
 * from that record's remark field.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.AwardRecordBean;
import com.example.android_ksbao_stsq.bean.AwardRecordRemarkBean;
import com.example.android_ksbao_stsq.mvp.presenter.IntegralPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.AwardRecordAdapter;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.util.List;

public class AwardRecordActivity extends BaseActivity<IntegralPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_award_record)
    RecyclerView rlvAwardRecord;
    private  AwardRecordAdapter adapter;

    @Override
    public void initView() {
        setToolbarTitle("兑换记录");
        hideToolRight(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter is created before the first request is sent, so callbackResult always has an
        // adapter to refresh.
        adapter = new AwardRecordAdapter(this);
        rlvAwardRecord.setLayoutManager(new LinearLayoutManager(this));
        rlvAwardRecord.setAdapter(adapter);
        // The leading non-breaking spaces indent the first line, and the font tag colors only the
        // asterisk red.
        tvTips.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color=\"#ff0000\">*</font>部分奖品为第三方商品，一经充值无法退回，请充值时认真核对账号，请在有效期内使用，过期不接受退换。有具体问题请联系客服400-000-0000或者微信demo_service。"));
        mPresenter.requestNetwork(1002,null);
        adapter.setOnItemClickListener(new AwardRecordAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(AwardRecordBean bean) {

                // A new dialog fragment is built on every tap. The convert listener receives the
                // dialog's view holder and fills it, and the close icon dismisses the dialog.
                new BaseDialogFragment()
                        .setLayoutId(R.layout.dialog_exchange_info)
                        .setGravity(Gravity.CENTER)
                        .setSize(-1,-2)
                        .setOutCancel(true)
                        .setConvertListener((holder, dialog) -> {
                            holder.setOnClickListener(R.id.iv_close,(view -> {
                                dialog.dismiss();
                            }));

                            // The remark field holds a JSON string describing the card; if it is
                            // empty or not valid JSON the card details are left out.
                            Gson gson = new GsonBuilder().create();
                            AwardRecordRemarkBean remarkBean = null;
                            try {
                                remarkBean = gson.fromJson(bean.getRemark(), AwardRecordRemarkBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                            // With no parsed remark the content view keeps whatever the layout
                            // defines, while the redemption tips below are still set.
                            if (remarkBean != null) {
                                holder.setText(R.id.tv_content,"卡号："+remarkBean.getCardNumber()+"\n卡密："+remarkBean.getCardPassWord()+"\n截止有效期间："+remarkBean.getExpiredTime());
                            }
                            ((TextView)holder.getView(R.id.tv_tips)).setText(Html.fromHtml("<b>兑换方法：</b>复制上面信息，打开京东登录您的账号，点击“我的”--“我的钱包”--“礼品卡”--“绑定新卡”，输入对应信息。"));

                        })
                        .show(getSupportFragmentManager());
            }
        });
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        switch (requestCode){
            case 1002:
                // The unchecked cast takes the presenter's result as-is. A null list is handed to
                // the adapter before the empty check shows the toast, and the spinner is stopped
                // either way.
                List<AwardRecordBean> list = (List<AwardRecordBean>) result;
                adapter.refreshList(list);
                swipeRefreshLayout.setRefreshing(false);
                if (list == null||list.size()==0){
                    ToastUtil.toastBottom("暂时没有数据");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_award_record;
    }

    @Override
    public void onRefresh() {
        // Reuses the first load's request code, so the reply goes through the same callbackResult
        // branch and replaces the list.
        mPresenter.requestNetwork(1002,null);
    }
}
