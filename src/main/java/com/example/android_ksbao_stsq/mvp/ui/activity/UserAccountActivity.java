/*
 * Shows the user's income screen: two fee totals at the top and a pull-to-refresh list of account
 * flow records below. initView either shows totals passed in through the launching Intent and then
 * loads only the list (request 6), or asks the presenter for the totals first (request 5).
 * callbackResult and onError both chain a finished or failed request 5 into request 6, so the list
 * loads after the totals either way. A pull to refresh or a "login" message restarts that chain at
 * 5, and the back key hands the displayed texts back to the caller as a result.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.UserAccountBean;
import com.example.android_ksbao_stsq.bean.UserAccountFlowBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserAccountFlowAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.StringUtil;

import java.util.List;

public class UserAccountActivity extends BaseActivity<PaperMallPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_cashing)
    TextView tvCashing;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_account)
    RecyclerView rlvAccount;

    private UserAccountFlowAdapter flowAdapter;

    /**
     * Opens an informational bottom dialog with the tip text. Its confirm button only dismisses
     * the dialog, and no request is sent from here.
     */
    @OnClick({R.id.btn_cash})
    public void onViewClick(View view) {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_one_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                        tvContent.setGravity(Gravity.START);
                        // Extra spacing 3 with multiplier 1 keeps the font's own line height and
                        // adds 3 px between lines.
                        tvContent.setLineSpacing(3, 1);
                        tvContent.setText(getResources().getString(R.string.bash_tip));
                        holder.setOnClickListener(R.id.btn_confirm, v -> dialog.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_user_account;
    }


    @Override
    public void initView() {
        setToolbarTitle("我的收入");
        hideToolRight(true);
        // The adapter must exist before any request is sent, because the request 6 result is
        // written straight into flowAdapter.
        initList();
        // Only the presence of totalFee picks this branch. A caller that passes processingFee
        // alone still goes through the full request 5.
        if (getIntent().getStringExtra("totalFee") != null) {
            String totalFee = getIntent().getStringExtra("totalFee");
            String processingFee = getIntent().getStringExtra("processingFee");
            // Inside this branch totalFee is already known to be non-null, so only processingFee
            // can fall back to the dash placeholder.
            String totalFeeWithUnit = (totalFee != null) ? totalFee.concat("元") : "— —元";
            String processingFeeWithUnit = (processingFee != null) ? processingFee.concat("元") : "— —元";
            // The dp value is converted to pixels, and the unit "元" is passed as the part of the
            // text to style with that size and black colour.
            SpannableString spannableString1 = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), totalFeeWithUnit, "元");
            SpannableString spannableString2 = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), processingFeeWithUnit, "元");
            tvAccount.setText(spannableString1);
            tvCashing.setText(spannableString2);
            // The totals are already on screen, so only the flow list is fetched.
            mPresenter.requestNetwork(6, null);
        } else {
            mPresenter.requestNetwork(5, null);
        }
    }

    private void initList() {
        // Registers this activity as the listener, so a pull calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        flowAdapter = new UserAccountFlowAdapter(this);
        rlvAccount.setLayoutManager(new LinearLayoutManager(this));
        rlvAccount.setAdapter(flowAdapter);
        flowAdapter.setOnItemClickListener(new UserAccountFlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, UserAccountFlowBean item) {
                Intent intent = new Intent(UserAccountActivity.this, FlowDetailActivity.class);
                intent.putExtra("flowId", item.getFlowID());
                startActivity(intent);
            }
        });
        // Inflating with rlvAccount as parent but attach set to false gives the footer proper
        // layout params and leaves the adapter to add it.
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_textview_footview, rlvAccount, false);
        flowAdapter.setFooterView(footView);
    }

    @Override
    public void callbackResult(int action, Object result) {
        super.callbackResult(action, result);
        // The request 5 result is cast to UserAccountBean, and "元" is appended to both fees before
        // they are styled the same way initView styles them.
        if (action == 5) {
            UserAccountBean accountBean = (UserAccountBean)result;
            String totalFee = accountBean.getTotalFee().concat("元");
            String processingFee = accountBean.getProcessingFee().concat("元");
            SpannableString spannableString1 = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), totalFee, "元");
            SpannableString spannableString2 = StringUtil.setTextSizeColor(IUtil.dip2px(this, 13), ContextCompat.getColor(this, R.color.colorBlack), processingFee, "元");
            tvAccount.setText(spannableString1);
            tvCashing.setText(spannableString2);
            // Chains into the list request. The refresh spinner is stopped only when request 6
            // succeeds or fails.
            mPresenter.requestNetwork(6, null);
        }
        if (action == 6) {
            flowAdapter.refreshList((List<UserAccountFlowBean>) result);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
        // A failed totals request still triggers the list request, so the list loads and the
        // spinner can stop.
        if (action == 5) {
            mPresenter.requestNetwork(6, null);
        }
        if (action == 6) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A pull restarts the whole chain at request 5. The spinner is cleared later by the
        // request 6 callback or its error.
        mPresenter.requestNetwork(5, null);
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Only the "login" message reloads the screen, and every other message is ignored.
        if (message.equals("login")) {
            mPresenter.requestNetwork(5, null);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the displayed text including its unit, for example "12.50元", or "— —元" when the
        // fee was missing.
        intent.putExtra("totalFee", tvAccount.getText().toString());
        intent.putExtra("processingFee", tvCashing.getText().toString());
        setResult(RESULT_OK, intent);
        // setResult comes before finish so the result reaches the caller. finish is called
        // directly instead of the default back handling.
        finish();
    }
}
