/*
 * Builds the discover screen: a pull-to-refresh page with a fixed grid of shortcut tiles, an image
 * carousel and three horizontal lists of hot topics, paper rankings and matches. initView wires
 * every view and adapter first and then asks DiscoverPresenter for data. The presenter answers
 * through callbackResult, whose numeric typeAPI picks the section that receives the result, or
 * through onError. Clicks lead to new activities, a web page, the presenter or EventBus, and most
 * of them log an analytics event. Many actions check the stored login state and show the login
 * prompt instead when the user is signed out.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.bean.BannerBean;
import com.example.android_ksbao_stsq.bean.HotMatchBean;
import com.example.android_ksbao_stsq.bean.HotPaperRankBean;
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.mvp.presenter.DiscoverPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountantActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ImportPaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.IntegralActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperLeaderBoardActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.SpecialSubjectActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.SubjectPaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TestSearchHistoryActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TopPaperBoardActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.HotImgAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.HotMatchAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.HotPaperRankAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserHeadAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.HorizontalItemDecoration;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The annotated views are filled in by DiscoverFragment_ViewBinding, which also routes the
 * annotated clicks to onViewClick.
 */
public class DiscoverFragment extends BaseFragment<DiscoverPresenter> {

    @BindView(R.id.main_toolbar_title)
    TextView mainToolbarTitle;
    @BindView(R.id.ly_main_sign_in)
    LinearLayout lyMainSignIn;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.discover_banner)
    Banner mBanner;
    @BindView(R.id.rlv_top_menu)
    RecyclerView rlvTopMenu;
    @BindView(R.id.rlv_subject)
    RecyclerView rlvSubject;
    @BindView(R.id.rlv_paper_board)
    RecyclerView rlvPaperBoard;
    @BindView(R.id.rlv_match)
    RecyclerView rlvMatch;

    /**
     * Adapters for the three horizontal lists. They are created in initAdapter and refilled by
     * callbackResult, so they stay null until initAdapter has run.
     */
    private HotImgAdapter hotImgAdapter;
    private HotPaperRankAdapter hotPaperRankAdapter;
    private HotMatchAdapter hotMatchAdapter;

    @Override
    public DiscoverPresenter createPresenter() {
        return new DiscoverPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void initView() {
        hideToolbar(true);
        mainToolbarTitle.setText("发现");
        lyMainSignIn.setVisibility(View.VISIBLE);

        // Pull-to-refresh reruns the same request as the first load; the spinner is cleared in
        // callbackResult or onError.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        // The tile grid, the banner adapter and all list adapters must exist before the request
        // below, because callbackResult writes straight into them; moving the request earlier
        // could deliver a result into a null adapter.
        initTopMenu();
        initBanner();
        initAdapter();

        mPresenter.requestNetwork(1, null);
    }

    @OnClick({R.id.iv_main_toolbar_left, R.id.iv_main_toolbar_1, R.id.ly_main_sign_in,
            R.id.tv_subject_more, R.id.tv_board_more, R.id.tv_match_more, R.id.tv_start_match
    })
    public void onViewClick(View view) {
        // The ids handled here must match the ones listed in @OnClick; a clicked id without a case
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_main_toolbar_left://用户
                BurySecondUtils.getInstance().clickBury("discover_p_cent");
                startActivity(new Intent(mContext, UserActivity.class));
                break;
            case R.id.iv_main_toolbar_1://搜索
                BurySecondUtils.getInstance().clickBury("discover_search");
                startActivity(new Intent(mActivity, PaperLeaderBoardActivity.class));
                break;
            case R.id.tv_subject_more://更多专题
                BurySecondUtils.getInstance().clickBury("discover_topic_more");
                // The more-topics page opens only once at least one topic has been loaded, but the
                // analytics event above is sent even when the list is empty.
                if (hotImgAdapter != null && hotImgAdapter.getList().size() != 0) {
                    startActivity(new Intent(mActivity, SpecialSubjectActivity.class));
                }
                break;
            case R.id.tv_board_more://更多排行榜
                BurySecondUtils.getInstance().clickBury("discover_rank_more_all");
                startActivity(new Intent(mContext, TopPaperBoardActivity.class));
                break;
            case R.id.tv_start_match:
                // Signed-out users get the login prompt and the method returns before the
                // analytics call, so no event is logged for them.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                BurySecondUtils.getInstance().clickBury("discover_universal_match");
                // The {userID} and {guid} placeholders are passed on unchanged; PaperWebActivity
                // receives the address under the "url" extra.
                Intent intent = new Intent(mActivity, PaperWebActivity.class);
                intent.putExtra("url", "https://quiz-api01.example/stWebNew/vue/index.html#/matchactivity/matchlist?userID={userID}&guid={guid}&client=1");
                startActivity(intent);
                break;
            case R.id.tv_match_more:
                break;
            case R.id.ly_main_sign_in://签到
                // Same login gate as the match button: while signed out there is no event and no
                // navigation.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                BurySecondUtils.getInstance().clickBury("discover_p_signin");
                startActivity(new Intent(mContext, IntegralActivity.class));
                break;
        }
    }

    /**
     * Fills the 3-column tile grid from UserHeadAdapter.setHomeList and dispatches each tap by the
     * tile's title text. The case labels below must therefore match the titles that adapter
     * supplies; a title with no case only logs the analytics event.
     */
    private void initTopMenu() {
        UserHeadAdapter headGridAdapter = new UserHeadAdapter(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rlvTopMenu.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, vertical scrolling is left to the enclosing scroll container;
        // the horizontal lists below do the same.
        rlvTopMenu.setNestedScrollingEnabled(false);
        rlvTopMenu.setAdapter(headGridAdapter);
        headGridAdapter.setHomeList();
        headGridAdapter.setOnItemClickListener((position, userListBean) -> {
            String title = userListBean.getTitle();
            // This is logged before the switch, so the event is recorded even when a later login
            // check stops the action.
            BurySecondUtils.getInstance().clickBury("discover_function", title);
            switch (title) {
                case "拍照搜题":
                    startActivity(new Intent(mActivity, TestSearchHistoryActivity.class));
                    break;
                case "进入考试":
                    // Four tiles require login; the photo-search tile and the upload tile work
                    // while signed out.
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, ExamEnterActivity.class));
                    break;
                case "发起竞赛":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    // This tile also logs through BuryUtils, in addition to the discover_function
                    // event above.
                    BuryUtils.getInstance().clickBury("idx_clickhot", "组织比赛");
                    Intent intent = new Intent(mActivity, PaperWebActivity.class);
                    intent.putExtra("url", "https://quiz-api01.example/stWebNew/vue/index.html#/matchactivity/matchlist?userID={userID}&guid={guid}&client=1");
                    startActivity(intent);
                    break;
                case "我的群组":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, GroupActivity.class));
                    break;
                case "客服导题":
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, ImportPaperActivity.class));
                    break;
                case "上传题库":
                    // Instead of starting an activity, this tile posts an IntBaseBean on the
                    // default EventBus and leaves the reaction to its subscribers.
                    EventBus.getDefault().post(new IntBaseBean(0, "main", "自建"));
                    break;
            }
        });
    }

    /**
     * Sets up the three horizontal lists the same way. Each gets a horizontal LinearLayoutManager,
     * a HorizontalItemDecoration with a spacing argument (10, 5 and 10), nested scrolling turned
     * off and an empty adapter that callbackResult fills later.
     */
    private void initAdapter() {//水平适配器
        rlvSubject.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlvSubject.addItemDecoration(new HorizontalItemDecoration(mContext, 10));
        rlvSubject.setNestedScrollingEnabled(false);
        hotImgAdapter = new HotImgAdapter(mContext);
        rlvSubject.setAdapter(hotImgAdapter);

        rlvPaperBoard.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlvPaperBoard.addItemDecoration(new HorizontalItemDecoration(mContext, 5));
        rlvPaperBoard.setNestedScrollingEnabled(false);
        hotPaperRankAdapter = new HotPaperRankAdapter(mContext);
        rlvPaperBoard.setAdapter(hotPaperRankAdapter);

        rlvMatch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rlvMatch.addItemDecoration(new HorizontalItemDecoration(mContext, 10));
        rlvMatch.setNestedScrollingEnabled(false);
        hotMatchAdapter = new HotMatchAdapter(mContext);
        rlvMatch.setAdapter(hotMatchAdapter);

        // Listeners are attached only after all three adapters exist, because the method
        // dereferences each of them.
        initAdapterListener();
    }

    private void initAdapterListener() {
        //热榜专题
        hotImgAdapter.setOnItemClickListener(bean -> {
            // Each topic tap is logged and reported to the presenter before SubjectPaperActivity
            // opens with the whole bean under "topicBean". The bean must be Serializable or
            // Parcelable for putExtra to accept it.
            BurySecondUtils.getInstance().clickTopicBury("discover_topic", bean.getTopicID());
            mPresenter.clickSubject(bean.getTopicID());
            Intent intent = new Intent(mActivity, SubjectPaperActivity.class);
            intent.putExtra("topicBean", bean);
            startActivity(intent);
        });
        //排行榜
        hotPaperRankAdapter.setOnHotPaperClickListener(new HotPaperRankAdapter.OnHotPaperClickListener() {
            @Override
            public void onPaperClick(int rankType, HotPaperRankBean.PaperBean bean) {
                // Login is checked first. A paper id of 0 then ends the tap silently, so in
                // neither case is the click logged or reported.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                if (bean.getPaperID() == 0) {
                    return;
                }
                // rankType 1, 2 and 3 each pick their own label; any other value, for example 0 or
                // 4, falls to the last label. The same mapping is repeated in onRankClick and
                // onRankMoreClick, so a new rank type must be added in all three.
                String moduleName = "";
                if (rankType == 1) {
                    moduleName = "最新试卷";
                } else if (rankType == 2) {
                    moduleName = "免费试卷";
                } else if (rankType == 3) {
                    moduleName = "付费试卷";
                } else {
                    moduleName = "搜索试卷";
                }
                BurySecondUtils.getInstance().clickPaperBury("discover_rank_click_paper", bean.getPaperID(), moduleName);
                // The presenter records the paper id together with the rank type.
                // PaperInfoActivity then opens with the paper id and the fixed source "idx".
                mPresenter.paperBoardClick(bean.getPaperID(), rankType);
                Intent intent = new Intent(mContext, PaperInfoActivity.class);
                intent.putExtra("paperId", bean.getPaperID());
                intent.putExtra("source", "idx");
                startActivity(intent);
            }

            @Override
            public void onRankClick(int rankType) {
                String title = "";
                if (rankType == 1) {
                    title = "最新试卷";
                } else if (rankType == 2) {
                    title = "免费试卷";
                } else if (rankType == 3) {
                    title = "付费试卷";
                } else {
                    title = "搜索试卷";
                }
                BurySecondUtils.getInstance().clickBury("discover_rank", title);
                // Both rank callbacks open the same board page without passing rankType; the type
                // only changes the logged label.
                startActivity(new Intent(mContext, TopPaperBoardActivity.class));
            }

            @Override
            public void onRankMoreClick(int rankType) {
                String title = "";
                if (rankType == 1) {
                    title = "最新试卷";
                } else if (rankType == 2) {
                    title = "免费试卷";
                } else if (rankType == 3) {
                    title = "付费试卷";
                } else {
                    title = "搜索试卷";
                }
                BurySecondUtils.getInstance().clickBury("discover_rank_more_child", title);
                startActivity(new Intent(mContext, TopPaperBoardActivity.class));
            }
        });
        //热门赛事
        hotMatchAdapter.setOnItemClickListener(new HotMatchAdapter.OnItemClickListener() {
            @Override
            public void onClick(HotMatchBean hotMatchBean) {
                // The click is logged and reported for every jumpType. Only "activityUrl", opened
                // as a web page through the presenter, and "matchID", opened as a match home page,
                // lead anywhere, and in both cases getJumpUrl carries the target.
                String jumpType = hotMatchBean.getJumpType();
                BurySecondUtils.getInstance().clickColumnBury("discover_universal", hotMatchBean.getColumnID());
                mPresenter.matchClick(hotMatchBean.getColumnID());
                switch (jumpType) {
                    case "activityUrl":
                        mPresenter.onOpenWebInJs(mActivity, hotMatchBean.getJumpUrl());
                        break;
                    case "matchID":
                        mPresenter.startMatchHomePage(mActivity, hotMatchBean.getJumpUrl());
                        break;
                }
            }
        });
    }

    /**
     * Configures the carousel once. Its adapter starts with an empty list and gets its data from
     * callbackResult type 1. The method also sets the indicator style, an auto-play interval of
     * 8000 ms (8 seconds) and a click handler.
     */
    private void initBanner() {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default_banner)
                .fallback(R.mipmap.icon_default_banner)
                .error(R.mipmap.icon_default_banner);
        mBanner.setAdapter(new BannerImageAdapter<BannerBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Object imgSo;
                // URL type -1 means the banner ID is a local image resource
                if (data.getBannerUrlType() != -1) {
                    // For a remote banner, the first 26 characters of the fixed host string are
                    // joined directly to the relative image path from the bean.
                    imgSo = "https://quiz-api01.example/".substring(0, 26).concat(data.getBannerImgUrl());
                    Timber.tag("--->banner图片").i(String.valueOf(imgSo));
                } else {
                    imgSo = data.getBannerID();
                }
                // A resource id is set on the ImageView directly. Anything else, here the built
                // URL string, is loaded with Glide, with the default banner image as placeholder,
                // fallback and error image.
                if (imgSo instanceof Integer) {
                    holder.imageView.setImageResource((Integer) imgSo);
                } else {
                    // Memory and disk caching are both turned off, so every bind fetches the image
                    // again and a changed picture at the same URL shows at once.
                    Glide.with(holder.itemView)
                            .load(imgSo)
                            .apply(requestOptions)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.imageView);
                }
            }
        });

        mBanner.setBannerGalleryEffect(10, 10);
        mBanner.setIndicator(new RectangleIndicator(mContext));
        // Selected and normal indicators share one color, so the selected one stands out only by
        // its width, 12dp against 5dp. All sizes are converted with BannerUtils.dp2px.
        mBanner.setIndicatorSelectedColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        mBanner.setIndicatorNormalColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        mBanner.setIndicatorHeight((int) (BannerUtils.dp2px(5)));
        mBanner.setIndicatorSelectedWidth((int) (BannerUtils.dp2px(12)));
        mBanner.setIndicatorNormalWidth((int) (BannerUtils.dp2px(5)));
        mBanner.setIndicatorSpace((int) (BannerUtils.dp2px(5)));
        mBanner.setIndicatorRadius((int) (BannerUtils.dp2px(5)));
        mBanner.setLoopTime(8000);
        // Ties the banner to this fragment's lifecycle, so its auto-play follows the fragment's
        // start and stop.
        mBanner.addBannerLifecycleObserver(this);
        // Banner taps go to the presenter with the activity and the tapped bean; no analytics
        // event is logged here.
        mBanner.setOnBannerListener((data, position) -> mPresenter.clickKabBanner(mActivity, data));
    }

    @Override
    public void callbackResult(int typeAPI, Object result) {
        super.callbackResult(typeAPI, result);
        // Any callback ends the refresh spinner, even one that fills a single section, so the
        // spinner stops on the first response rather than the last.
        swipeRefreshLayout.setRefreshing(false);
        switch (typeAPI) {
            case 1:
                // setDatas replaces the carousel's content with the new list.
                mBanner.setDatas((List<BannerBean>) result);
                break;
            case 2:
                hotImgAdapter.refreshList((List<HotSpecialSubjectBean.TopicBean>) result);
                break;
            case 3:
                hotPaperRankAdapter.refreshList((List<HotPaperRankBean>) result);
                break;
            case 4:
                hotMatchAdapter.refreshList((List<HotMatchBean>) result);
                break;
            case 6:
                showEventDialog((AccountantEventTipBean.DiscoverPageBean) result);
                break;
        }
    }

    /**
     * Shows the event picture dialog unless the bean is null or its isShow flag is 0; any other
     * flag value shows it.
     */
    private void showEventDialog(AccountantEventTipBean.DiscoverPageBean uBean) {
        if (uBean == null || uBean.getIsShow() == 0) {
            return;
        }
        BaseDialogFragment dialogFragment = new BaseDialogFragment();
        dialogFragment.setLayoutId(R.layout.dialog_event_pic)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setImageUrl(R.id.iv_pic, uBean.getTipImgUrl());
                    holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    // Confirm reports the click to the presenter with 1, opens AccountantActivity
                    // and then closes the dialog; cancel only closes it.
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        mPresenter.accountantCourseClick(1);
                        startActivity(new Intent(mActivity, AccountantActivity.class));
                        dialog.dismiss();
                    });
                })
                .show(((AppCompatActivity) mActivity).getSupportFragmentManager());
    }

    @Override
    public void onError(int error, Throwable throwable) {
        super.onError(error, throwable);
        // The spinner is cleared on failure too, otherwise a failed pull-to-refresh would keep
        // spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Bound as the SwipeRefreshLayout listener in initView, this repeats the initial request of
     * type 1 with a null argument.
     */
    public void onRefresh() {
        mPresenter.requestNetwork(1, null);
    }//下拉刷新
}
