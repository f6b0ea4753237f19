/*
 * Author profile page with a header (name, slogan, fan count, introduction), shield and follow
 * buttons, and a tabbed, pull-to-refresh paper list. initView reads authorId from the intent and
 * asks the presenter for the current tab's list; tab changes and refreshes repeat that call with
 * the stored tabPosition. Presenter replies arrive in callbackResult keyed by request id: 2 fills
 * the header and list, 3 and 4 relabel the shield and follow buttons, 5 toggles one paper's
 * collect state, and 1001 replaces the list. Follow and collect changes are also posted on the
 * default EventBus.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.AuthorBean;
import com.example.android_ksbao_stsq.bean.ExamGameBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.mvp.presenter.FollowAuthorPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.AuthorAdapter;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthorActivity extends BaseActivity<FollowAuthorPresenter> implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.user_name)
    TextView tvName;
    @BindView(R.id.user_slogan)
    TextView tvSlogan;
    @BindView(R.id.user_follows)
    TextView tvFollows;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.btn_shield)
    Button btnShield;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_author)
    RecyclerView rlvAuthor;

    private AuthorAdapter authorAdapter;
    /**
     * Zero when the intent carries no authorId, in which case onViewClick ignores both buttons.
     */
    private int authorId;
    /**
     * Index of the selected tab, starting at 0; it is sent with authorId on every list request, so
     * a pull-to-refresh reloads the same tab.
     */
    private int tabPosition;
    /**
     * Local fan count, seeded by request 2 and then moved by one on each follow reply instead of
     * being fetched again.
     */
    private int fans;

    @Override
    public FollowAuthorPresenter createPresenter() {
        return new FollowAuthorPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_author;
    }

    @Override
    public void initView() {
        setToolbarTitle("作者主页");
        hideToolRight(true);
        tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        swipeRefreshLayout.setOnRefreshListener(this);
        authorAdapter = new AuthorAdapter(this);
        rlvAuthor.setLayoutManager(new LinearLayoutManager(this));
        rlvAuthor.setAdapter(authorAdapter);
        // authorId is read before the first list request so that request carries the real id.
        authorId = getIntent().getIntExtra("authorId", 0);
        mPresenter.getList(tabPosition, authorId);
        initListener();
    }

    @OnClick({R.id.btn_shield, R.id.btn_follow})
    public void onViewClick(View v) {
        if (authorId == 0) return;
        switch (v.getId()) {
            case R.id.btn_shield:
                mPresenter.setShieldShare(authorId);
                break;
            case R.id.btn_follow:
                mPresenter.followAuthor(authorId);
                break;
        }
    }

    private void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection loads data; reselecting the current tab does nothing,
                // and pull-to-refresh reloads it instead.
                tabPosition = tab.getPosition();
                mPresenter.getList(tabPosition, authorId);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        authorAdapter.setOnItemClickListener(new AuthorAdapter.OnItemClickListener() {
            @Override
            public void onClickGame(ExamGameBean bean) {
                // The match id is appended as a query parameter; the braces-wrapped userID and
                // guid parts pass through unchanged.
                String url = "https://api.example/stWebNew/vue/index.html#/matchactivity/matchindex?userID={userID}&guid={guid}&client=1"
                        .concat("&matchID=").concat(String.valueOf(bean.getMatchID()));
                Intent intent = new Intent(AuthorActivity.this, PaperWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void onPaperCollect(int position, PaperInfoBean bean) {
                // The tracking event fires only when isCollect is 0, the same value the case 5
                // branch reads as not collected.
                if (bean.getIsCollect() == 0)
                    BuryUtils.getInstance().clickPaperBury("collect_click_author", bean.getPaperID());
                mPresenter.collectPaper(bean.getPaperID(), authorId);
            }

            @Override
            public void onPaperClick(int position, PaperInfoBean bean) {
                Intent intent = new Intent(AuthorActivity.this, PaperInfoActivity.class);
                intent.putExtra("paperId", bean.getPaperID());
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void callbackResult(int requestID, Object success) {
        super.callbackResult(requestID, success);
        switch (requestID) {
            case 2:
                if (success != null) {
                    AuthorBean authorBean = (AuthorBean) success;
                    tvName.setText(authorBean.getAuthorInfo().getUserName());
                    // A null slogan, and below a null introduction, shows fixed fallback text
                    // instead.
                    tvSlogan.setText(authorBean.getAuthorInfo().getSlogan() != null ? authorBean.getAuthorInfo().getSlogan() : "暂无签名");
                    fans = authorBean.getFollowCount();
                    tvFollows.setText("粉丝：".concat(String.valueOf(authorBean.getFollowCount())));
                    tvIntro.setText(authorBean.getAuthorInfo().getIntroduction() != null ? authorBean.getAuthorInfo().getIntroduction() : "暂无简介");
                    btnShield.setText(authorBean.getIsShield() == 1 ? "接收此人的站内分享" : "屏蔽此人站内分享");
                    btnFollow.setText(authorBean.getFollowStatus() == 1 ? "取消关注" : "关注");
                    // The paper list is copied into a new ArrayList before it reaches the adapter.
                    List<PaperInfoBean> paperInfoBeans = new ArrayList<>(authorBean.getPaperList());
                    authorAdapter.refreshList(paperInfoBeans);
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 3:
                // The shield and follow replies arrive as Integers, and these casts unbox them; in
                // each pair, 1 selects the first label.
                int share = (int) success;
                btnShield.setText(share == 1 ? "接收此人的站内分享" : "屏蔽此人站内分享");
                break;
            case 4:
                int status = (int) success;
                btnFollow.setText(status == 1 ? "取消关注" : "关注");
                EventBus.getDefault().post(new MessageEvent("follow_author"));
                // For example, fans 10 with reply 1 gives 11, and a later reply 0 brings it back
                // to 10; the label is rebuilt from this local count.
                fans = status == 1 ? fans + 1 : fans - 1;
                tvFollows.setText("粉丝：".concat(String.valueOf(fans)));
                break;
            case 5:
                // The presenter keeps the id of the last paper sent for collection; the adapter
                // flips that row and reads back its new state, where 0 picks the first toast text.
                authorAdapter.changeCollect(mPresenter.getPaperId());
                int state = authorAdapter.getPaperCollect(mPresenter.getPaperId());
                ToastUtil.toastBottom(state == 0 ? "已取消收藏" : "收藏成功");
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
            case 1001:
                // Unchecked cast: request 1001 is expected to deliver a List of PaperInfoBean.
                List<PaperInfoBean> paperInfoBeans = (List<PaperInfoBean>) success;
                authorAdapter.refreshList(paperInfoBeans);
                swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int requestID, Throwable throwable) {
        super.onError(requestID, throwable);
        switch (requestID) {
            // Failure of either list load stops the spinner so the user can pull to refresh again.
            case 2:
            case 1001:
                swipeRefreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getList(tabPosition, authorId);
    }
}
