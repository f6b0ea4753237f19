/*
 * Shows the point-task list in a tab-filtered RecyclerView and turns a tapped task into
 * navigation. Each fetch made with presenter code 3 comes back to callbackResult, which caches the
 * full list in list. Both tab switches and new results pass that cache and tabPosition to the
 * presenter's getStatusList and give its output to the adapter. A tapped task is routed by its
 * type to one of three handlers, which choose an action from substrings of the mission name and
 * then usually close this screen and IntegralActivity. Finishing either share option sends request
 * 5, and a pull refresh or a "login" message fetches the list again.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyActivityManager;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.IntegralAssignmentBean;
import com.example.android_ksbao_stsq.mvp.presenter.IntegralPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.IntegralAssignmentAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntegralAssignmentActivity extends BaseActivity<IntegralPresenter> {


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_integral)
    RecyclerView rlvIntegral;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private IntegralAssignmentAdapter assignmentAdapter;
    /**
     * Last full task list received with code 3. It starts empty, so a tab switch before the first
     * response filters an empty list instead of null.
     */
    private List<IntegralAssignmentBean> list;
    /**
     * Index of the selected tab, 0 until the user switches. It is kept so that a fresh fetch is
     * filtered for the tab that is on screen.
     */
    private int tabPosition;

    @Override
    public int createLayoutId() {
        return R.layout.activity_integral_assignment;
    }

    @Override
    public IntegralPresenter createPresenter() {
        return new IntegralPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("任务中心");
        list = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        //设置任务列表
        assignmentAdapter = new IntegralAssignmentAdapter(this);
        rlvIntegral.setLayoutManager(new LinearLayoutManager(this));
        rlvIntegral.setAdapter(assignmentAdapter);
        assignmentAdapter.setOnItemClickListener(new IntegralAssignmentAdapter.OnItemClickListener() {
            @Override
            public void onClickIntegral(IntegralAssignmentBean bean) {
                // Types other than the three cases are ignored. A null type would make the string
                // switch throw a NullPointerException.
                String type = bean.getType();
                switch (type){
                    case "Noob":
                        onNovice(bean);
                        break;
                    case "Daily":
                        onDaily(bean);
                        break;
                    case "Advanced":
                        onAdvanced(bean);
                        break;
                }
            }
        });
        // First fetch of the task list. The adapter has to be attached already, because the code 3
        // callback refreshes it.
        mPresenter.requestNetwork(3,null);
        initListener();
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                // Tab switches refilter the cached list without a network call, so they show data
                // only as fresh as the last code 3 response.
                assignmentAdapter.onRefresh(mPresenter.getStatusList(tabPosition,list));
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //处理新手任务
    private void onNovice(IntegralAssignmentBean bean){
        // Tasks whose currScore has reached totalScore ignore taps and leave the screen open.
        if(bean.getCurrScore() >= bean.getTotalScore()){
            return;
        }
        String name = bean.getMissionName();
        if(name.contains("注册")){
            // A registration task does nothing when MmkvUtil holds a positive user id, and the
            // screen stays open.
            if(MmkvUtil.getInstance().getUserId() > 0){
                return;
            }
            startActivity(new Intent(this, RegisterActivity.class));
        }else if(name.contains("创建试卷")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
        }else if(name.contains("创建考试")){
            EventBus.getDefault().post(new IntBaseBean(1,"main","我的考试"));
        }else if(name.contains("收藏试卷")){
            EventBus.getDefault().post(new IntBaseBean(3,"main","资料库"));
        }else if(name.contains("创建")&&name.contains("群")){
            startActivity(new Intent(this,GroupCreateActivity.class));
        }else if(name.contains("加入")&&name.contains("群")){
            startActivity(new Intent(this, GroupActivity.class));
        }else if(name.contains("题集市")){
            EventBus.getDefault().post(new IntBaseBean(4,"main","题集市"));
        }else{
            // Names that match nothing return here, so only matched branches reach the close-down
            // below.
            return;
        }
        // Every matched branch ends here, including the ones that started an activity, so each
        // closes IntegralActivity as well as this screen.
        MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
        finish();
    }
    //处理每日任务
    private void onDaily(IntegralAssignmentBean bean){
        // The same completion check as for novice tasks: a finished task ignores the tap.
        if(bean.getCurrScore() >= bean.getTotalScore()){
            return;
        }
        String name = bean.getMissionName();
        // Three spellings are tested because contains is case-sensitive. This branch only opens
        // the share sheet and keeps the screen open.
        if(name.contains("分享APP")||name.contains("分享app")||name.contains("分享App")){
            onShareApp();
        }else if(name.contains("签到")){
            // 签到 tasks only finish this screen. Unlike the other branches, they do not call
            // killActivity on IntegralActivity.
            finish();
        }else if(name.contains("试题")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("考试")){
            EventBus.getDefault().post(new IntBaseBean(1,"main","我的考试"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("拍照")||name.contains("搜题")){
            startActivity(new Intent(this, TestSearchHistoryActivity.class));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("练习")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }
    }
    //处理进阶任务
    private void onAdvanced(IntegralAssignmentBean bean){
        // This handler has no currScore/totalScore check, unlike the novice and daily ones, so
        // tapping a finished advanced task still navigates.
        String name = bean.getMissionName();
        // contains matches substrings and checks run in order. So "5000 试题" is caught by the 500
        // branch, and "500 考试" is caught by the 50 branch. Branches that share a keyword do the
        // same thing, so the outcome does not change.
        if(name.contains("200")&&name.contains("试题")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("500")&&name.contains("试题")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("1000")&&name.contains("试题")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("2000")&&name.contains("试题")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("5000")&&name.contains("试题")){
            EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("50")&&name.contains("考试")){
            EventBus.getDefault().post(new IntBaseBean(1,"main","我的考试"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("100")&&name.contains("考试")){
            EventBus.getDefault().post(new IntBaseBean(1,"main","我的考试"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("500")&&name.contains("考试")){
            EventBus.getDefault().post(new IntBaseBean(1,"main","我的考试"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("50")&&name.contains("群")){
            startActivity(new Intent(this, GroupActivity.class));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("100")&&name.contains("群")){
            startActivity(new Intent(this, GroupActivity.class));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("购买")&&name.contains("题集市")){
            EventBus.getDefault().post(new IntBaseBean(4,"main","题集市"));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("邀新")&&name.contains("注册")){
            startActivity(new Intent(this, InviteNewActivity.class));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }else if(name.contains("邀请")&&name.contains("注册")){
            startActivity(new Intent(this,InviteNewActivity.class));
            MyActivityManager.getActivityManager().killActivity(IntegralActivity.class);
            finish();
        }
    }

    /**
     * Shows a bottom sheet built from dialog_share_menu with a close button and two share targets.
     * Each target sends request 5 only from onComplete, and errors and cancels are ignored.
     */
    private void onShareApp() {
        BaseDialogFragment fragment = new BaseDialogFragment();
        fragment.setLayoutId(R.layout.dialog_share_menu).setGravity(Gravity.BOTTOM)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutCancel(true).setConvertListener(((holder, dialog) -> {
            holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
            holder.setOnClickListener(R.id.ly_wx, v -> ShareUtils.onShareWx(getResources().getString(R.string.app_recommend_wx), ShareUtils.getWxMinImg(), "pages/TabIndex/Home/home", new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    mPresenter.requestNetwork(5,null);
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            }));
            holder.setOnClickListener(R.id.ly_qq, v -> {
                ShareUtils.onShareQq(getResources().getString(R.string.app_recommend_wx)
                        , getResources().getString(R.string.app_recommend_qq)
                        , "https://a.app.qq.com/o/simple.jsp?pkgname=com.example.android_ksbao_stsq"
                        , new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                mPresenter.requestNetwork(5,null);
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
            });
        })).show(getSupportFragmentManager());
    }

    /**
     * Pull-refresh handler. The spinner is stopped later, in callbackResult for code 3 or in
     * onError.
     */
    private void onRefresh() {
        mPresenter.requestNetwork(3,null);
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        // Only code 3 is handled. Other codes, including the 5 sent after a share, fall through
        // without effect here.
        if (requestCode == 3) {
            // Unchecked cast: the presenter's code 3 result has to be a List of
            // IntegralAssignmentBean. A wrong element type would only fail later, inside the
            // adapter or presenter.
            list = (List<IntegralAssignmentBean>) o;
            assignmentAdapter.onRefresh(mPresenter.getStatusList(tabPosition,list));
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // Any failed request stops the spinner, so a failed pull refresh does not leave it
        // spinning. The cached list is kept as it was.
        swipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // A "login" message triggers a refetch. A null message would throw on equals.
        if (event.getMessage().equals("login")) {
            mPresenter.requestNetwork(3,null);
        }
    }

}
