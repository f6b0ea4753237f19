/*
 * Shows a course page: an auto-rotating banner above a list of recommended courses, both filled
 * from presenter results that arrive in callbackResult by request type. Banner and course clicks
 * require login, record the click and report it to the server, then open the chosen app in two
 * steps. First the user record (type 6) is fetched once and cached, and setKsbLastApp is called
 * with the pending appId. Then a type 5 result opens the web page. onError retries failures in
 * that chain, using a counter that both error types share.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.bean.KsbBannerBean;
import com.example.android_ksbao_stsq.bean.KsbCourseBean;
import com.example.android_ksbao_stsq.bean.KsbUserBean;
import com.example.android_ksbao_stsq.mvp.presenter.KsbPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountantActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.KsbWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.OfficialCourseAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class OfficialCourseFragment extends BaseFragment<KsbPresenter> {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rlv_course)
    RecyclerView rlvCourse;

    private List<KsbCourseBean> list;
    private OfficialCourseAdapter courseAdapter;
    /**
     * User record cached from the first type 6 result and reused for later clicks.
     */
    private KsbUserBean ksbUserBean;
    /**
     * ID of the app chosen by the latest click, held across the asynchronous type 6 request so its
     * callback can pass it on.
     */
    private int appId;
    /**
     * Failure counter shared by type 5 and type 6 errors; it is reset only when it reaches 4.
     */
    private int times;

    @Override
    public void initView() {
        hideToolbar(true);
        initBanner();
        list = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        courseAdapter = new OfficialCourseAdapter(mContext);
        rlvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        rlvCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(mContext, 10)));
        rlvCourse.setAdapter(courseAdapter);
        // Only type 1 (the banner) is requested here; the course list fills when a type 2 result
        // arrives.
        mPresenter.requestNetwork(1, null);
        intiListener();
    }

    @OnClick(R.id.tv_more)
    public void onViewClick(View v) {
        //点击更多
        BurySecondUtils.getInstance().clickBury("zlk_click_more");
        String token = "";
        // The guid placeholder in the page address is replaced with the token before the page is
        // opened.
        String URL = "https://api.testqa.example/stWebNew/vue/index.html?guid={guid}#/KSQksbao".replace("{guid}", token);

        Intent intent = new Intent(mActivity, KsbWebActivity.class);
        intent.putExtra("medicId", 0);
        intent.putExtra("ksbId", "0");
        intent.putExtra("url", URL);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // The same default image covers loading, a null model and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default_banner)
                .fallback(R.mipmap.icon_default_banner)
                .error(R.mipmap.icon_default_banner);
        mBanner.setAdapter(new BannerImageAdapter<KsbBannerBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, KsbBannerBean data, int position, int size) {
                Object o = null;
                // Banners whose link type is not -1 load an image from the server address plus
                // their image path. Banners of type -1 use their banner ID instead.
                if (data.getBannerUrlType() != -1) {
                    //图片地址,拼接服务器地址
                    o = "https://api.testqa.example/".substring(0, 26).concat(data.getBannerImgUrl());
                    Timber.tag("--->banner图片").i(String.valueOf(o));
                } else {
                    o = data.getBannerID();
                }
                // An Integer model is treated as a drawable resource ID and set directly. Anything
                // else goes through Glide with both memory and disk caching turned off, so each
                // bind fetches the image again.
                if (o instanceof Integer) {
                    holder.imageView.setImageResource((Integer) o);
                } else {
                    Glide.with(holder.itemView)
                            .load(o)
                            .apply(options)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.imageView);
                }
            }
        });
        mBanner.setIndicator(new RectangleIndicator(mContext));
        mBanner.setIndicatorSelectedColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        mBanner.setIndicatorNormalColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        mBanner.setIndicatorHeight((int) BannerUtils.dp2px(5));
        mBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        mBanner.setIndicatorNormalWidth((int) BannerUtils.dp2px(5));
        mBanner.setIndicatorSpace((int) BannerUtils.dp2px(5));
        mBanner.setIndicatorRadius((int) BannerUtils.dp2px(5));
        // Slides change every 8000 ms, and the observer ties the banner to this fragment's
        // lifecycle.
        mBanner.setLoopTime(8000);
        mBanner.addBannerLifecycleObserver(this);
        mBanner.setOnBannerListener((data, position) -> {
            KsbBannerBean bean = (KsbBannerBean) data;
            // Only banners whose link type is not -1 and whose link parses as an integer respond
            // to clicks; that integer is the app to open.
            if (bean.getBannerUrlType() != -1) {
                if (RegularUtils.canParseInt(bean.getBannerUrl())) {
                    //判断是否登录，未登录时先进行登录
                    if (!MmkvUtil.getInstance().getUserLoginState()) {
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    //Banner点击
                    BurySecondUtils.getInstance().clickBannerBury("zlk_click_recommend_banner", bean.getBannerID(),
                            bean.getKsbClassID(), bean.getKsbClassName(), bean.getBannerUrl());

                    //调用API
                    mPresenter.bannerClick(bean.getBannerID());

                    if (RegularUtils.canParseInt(bean.getBannerUrl())) {
                        //跳转webView
                        appId = Integer.parseInt(bean.getBannerUrl());
                        // With a cached user, the last-app call goes out now. Otherwise the user
                        // is fetched first, and case 6 of callbackResult makes the same call with
                        // the stored appId.
                        if (ksbUserBean != null) {
                            mPresenter.setKsbLastApp(ksbUserBean.getUserID(), ksbUserBean.getGuid(), appId);
                        } else {
                            mPresenter.requestNetwork(6, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * 事件点击
     */
    private void intiListener() {
        courseAdapter.setOnItemClickListener(new OfficialCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(KsbCourseBean bean) {
                //判断是否登录，未登录时先进行登录
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                if (bean != null) {
                    // A recommendID of -1 marks the pinned event item that case 7 of
                    // callbackResult inserts; it opens AccountantActivity instead of an app.
                    if (bean.getRecommendID() == -1) {
                        //置顶item   点击事件
                        mPresenter.accountantCourseClick(2);
                        startActivity(new Intent(mActivity, AccountantActivity.class));
                        return;
                    }
                    //课程点击时埋点
                    BurySecondUtils.getInstance().clickCourseBury("zlk_click_recommend", bean.getAppID(),
                            bean.getAppName(), bean.getRecommendID());

                    //调用API
                    mPresenter.listClick(bean.getRecommendID());

                    appId = bean.getAppID();
                    // An app ID of 0 records and reports the click but opens nothing.
                    if (appId != 0) {
                        if (ksbUserBean != null) {
                            mPresenter.setKsbLastApp(ksbUserBean.getUserID(), ksbUserBean.getGuid(), appId);
                        } else {
                            mPresenter.requestNetwork(6, null);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void callbackResult(int type, Object data) {
        // Every result, whatever its type, stops the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
        switch (type) {
            case 1:
                List<KsbBannerBean> l = (List<KsbBannerBean>) data;
                mBanner.setDatas(l);
                mBanner.setVisibility(l.size() > 0 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                // The course list is replaced, not appended to, so a repeated type 2 result does
                // not duplicate entries.
                list.clear();
                list.addAll((Collection<? extends KsbCourseBean>) data);
                courseAdapter.refreshList(list);
                break;
            case 5:
                //点击课程调用API成功 开启webView
                mPresenter.startKsbWeb(mActivity, ksbUserBean.getGuid());
                break;
            case 6:
                ksbUserBean = (KsbUserBean) data;
                if (ksbUserBean != null) {
                    mPresenter.setKsbLastApp(ksbUserBean.getUserID(), ksbUserBean.getGuid(), appId);
                }
                break;
            case 7:
                //获取会计期活动
                AccountantEventTipBean.OfficialCoursePageBean item = (AccountantEventTipBean.OfficialCoursePageBean) data;
                if (item == null) {
                    return;
                }
                // Wraps the event as a list item with recommendID -1 and the event ID in the app
                // ID slot, then puts it first. Each type 7 result adds another such item at the
                // front.
                KsbCourseBean bean = new KsbCourseBean();
                bean.setRecommendID(-1);
                bean.setAppID(item.getEventID());
                bean.setClassName(item.getDesc());
                bean.setThumbnail(item.getEventImgUrl());
                list.add(0, bean);
                courseAdapter.refreshList(list);
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        swipeRefreshLayout.setRefreshing(false);
        // A failed banner load hides the banner rather than leaving it empty.
        if (type == 1) {
            mBanner.setVisibility(View.GONE);
        }
        // A type 5 failure retries by fetching the user again, and case 6 then repeats the
        // last-app call. Starting from 0, failures one to three raise times to 1, 2 and 3 and
        // retry; the fourth reaches 4, resets it and stops.
        if (type == 5) {
            times++;
            if (times >= 4) {
                times = 0;
                return;
            }
            mPresenter.requestNetwork(6, null);
        } else if (type == 6) {
            // A type 6 failure is only counted, so it leaves fewer retries for a later type 5
            // failure.
            times++;
        }
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Pull-to-refresh reloads only the banner; its result or error stops the spinner.
        mPresenter.requestNetwork(1, null);
    }

    @Override
    public KsbPresenter createPresenter() {
        return new KsbPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_official_course;
    }
}
