/*
 * Builds the home screen: a pull-to-refresh list of latest papers whose header holds a banner
 * carousel, a four-column function grid, a paged quick-practice category menu and a horizontal
 * shortcut row. initView wires the list and header, then asks the presenter for request 5, and
 * both its result and its failure go on to request 1, which pull-to-refresh also issues. Results
 * come back through callbackResult keyed by an integer flag and fill the header views created once
 * in initHead. Most click handlers check the stored login state, record a tracking event, and
 * start an activity with a URL built by replacing braced placeholders.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.BannerBean;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.KsbTypeBean;
import com.example.android_ksbao_stsq.bean.PaperSearchBean;
import com.example.android_ksbao_stsq.mvp.presenter.HomePresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.BingLiWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.GroupActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ImportPaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.JsWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.KsbWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperBoardListActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperInfoActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperLeaderBoardActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperMallActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TestSearchHistoryActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ImgAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.KsbMenuAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.LatestPaperAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserHeadAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.HorizontalItemDecoration;
import com.example.android_ksbao_stsq.mvp.ui.view.IndicatorView;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewItemDecoration;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;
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
 * The presenter comes from createPresenter and the layout from createLayoutId; as the refresh
 * listener, this fragment turns a pull gesture into a presenter request.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Hosts the latest-paper list; the home header is handed to the adapter as a head view, so it
     * scrolls with the list instead of sitting above it.
     */
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    /**
     * Its spinner is cleared only by a flag 2 result or a flag 2 error, so each refresh depends on
     * one of those arriving.
     */
    @BindView(R.id.swipeRefreshLayout)

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Must exist before initHead runs, because initHead ends by attaching the header through
     * setHeadView.
     */
    private LatestPaperAdapter latestPaperAdapter;

    /**
     * rlvMenu is found inside the inflated header, not the fragment layout, so it is only valid
     * after initHead.
     */
    private RecyclerView rlvMenu,rlvKsb;
    /**
     * Configured once in initBanner with an empty adapter; its data is replaced each time a flag 1
     * result arrives.
     */
    private Banner homeBanner;

    private KsbMenuAdapter ksbMenuAdapter;
    /**
     * Wraps the quick-practice section; shown only when a flag 4 result has at least one category,
     * and hidden on a flag 4 error.
     */
    private LinearLayout lyMenuKsb;

    /**
     * Rebuilt by initPageMenuKsb on every call, first with an empty list and then with each flag 4
     * result.
     */
    private PageMenuLayout menuKsb;

    /**
     * Tracks menuKsb: its count is reset to the page count and its selection follows the page
     * listener.
     */
    private IndicatorView ksbIndicator;
    @Override
    public void initView() {
        // The list and header must be built before any request is sent, since the callbacks write
        // straight into the header views.
        hideToolbar(true);
        initLastPaper();
        // Request 5 goes first; its result or failure starts request 1, so the rest of the screen
        // loads even if this one fails.
        mPresenter.requestNetwork(5,null);
    }

    /**
     * Records the tracking event before navigating; this path needs no login.
     */
    @OnClick({R.id.tv_more})
    public void onViewClick(View v){
        //每日更多榜单-->tv_more
        BuryUtils.getInstance().clickBury("idx_clicksp");
        startActivity(new Intent(mActivity, PaperLeaderBoardActivity.class));
    }

    /**
     * Sets up the list, its item click, and finally the header, in that order so the adapter
     * exists when the header is attached.
     */
    private void initLastPaper() {
        swipeRefreshLayout.setOnRefreshListener(this);
        latestPaperAdapter = new LatestPaperAdapter(mContext);
        rlvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Spacing values are given in dp and converted to pixels with dip2px before the decoration
        // uses them.
        rlvList.addItemDecoration(new RecyclerViewItemDecoration(IUtil.dip2px(mContext, 20), IUtil.dip2px(mContext, 20)));
        rlvList.setAdapter(latestPaperAdapter);
        // Logged-out users get the login prompt and stay here; otherwise the paper ID and a source
        // tag of "idx" go to the detail screen.
        latestPaperAdapter.setOnItemClickListener((index, bean) -> {
            if (!MmkvUtil.getInstance().getUserLoginState()){
                IUtil.showLogin((AppCompatActivity)mActivity);
                return;
            }
            Intent intent=new Intent(mContext, PaperInfoActivity.class);
            intent.putExtra("paperId",bean.getPaperID());
            intent.putExtra("source","idx");
            startActivity(intent);
        });
        initHead();
    }

    private void initHead() {
        // Inflated against rlvList with attachToRoot false, so it gets layout params from the list
        // but is added only through the adapter's head view.
        View headBinding= LayoutInflater.from(mContext).inflate(R.layout.layout_home_head,rlvList,false);
        homeBanner=headBinding.findViewById(R.id.home_banner);
        // The banner is configured before any data arrives; flag 1 later supplies the items.
        initBanner();
        //菜单
        rlvMenu=headBinding.findViewById(R.id.rlv_menu);
        initMenu();
        //快速做
        lyMenuKsb=headBinding.findViewById(R.id.ly_menu_ksb);
        TextView tvKsbMore=headBinding.findViewById(R.id.tv_ksb_more);
        tvKsbMore.setOnClickListener(v->{
            // Opens the all-categories quick-practice page with the same extras the category click
            // uses for class ID "0": the guid placeholder removed, IDs 0 and "0", and from set to
            // 1.
            String ksbUrl="https://quizapi-01.example/stWebNew/vue/index.html?guid={guid}#/KSQksbao";
            String url=ksbUrl.replace("{guid}","");
            Intent intent=new Intent(mActivity, KsbWebActivity.class);
            intent.putExtra("medicId",0);
            intent.putExtra("ksbId","0");
            intent.putExtra("url",url);
            intent.putExtra("from",1);
            startActivity(intent);
        });
        rlvKsb=headBinding.findViewById(R.id.rlv_menu_ksb);
        menuKsb=headBinding.findViewById(R.id.menu_ksb);
        ksbIndicator=headBinding.findViewById(R.id.ksb_indicator);
        // Starts with an empty list so the paged menu and its indicator are set up; real
        // categories replace it when a flag 4 result arrives.
        initPageMenuKsb(new ArrayList<>());

        RecyclerView rlvFunction=headBinding.findViewById(R.id.rlv_function);
        rlvFunction.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        rlvFunction.addItemDecoration(new HorizontalItemDecoration(mContext,8));
        ImgAdapter imgAdapter=new ImgAdapter(mContext);
        rlvFunction.setAdapter(imgAdapter);
        // Tags are matched against fixed labels; a tag with no matching case does nothing, and the
        // first two cases show the login prompt and return when logged out.
        imgAdapter.setOnItemClickListener(tag->{
            switch (tag){
                case "比赛"://比赛
                    if (!MmkvUtil.getInstance().getUserLoginState()){
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    BuryUtils.getInstance().clickBury("idx_clickhot","组织比赛");
                    Intent intent=new Intent(mActivity,PaperWebActivity.class);
                    // The URL is passed with its braced placeholders left as they are; this
                    // fragment does not fill them in.
                    intent.putExtra("url","https://quizapi-01.example/stWebNew/vue/index.html#/matchactivity/matchlist?userID={userID}&guid={guid}&client=1");
                    startActivity(intent);
                    break;
                case "群组"://群组
                    if (!MmkvUtil.getInstance().getUserLoginState()){
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    BuryUtils.getInstance().clickBury("idx_clickhot","我的群组");
                    startActivity(new Intent(mActivity, GroupActivity.class));
                    break;
                case "题集市"://题集市，不用登录就能进
                    BuryUtils.getInstance().clickBury("idx_clickhot","题集市");
                    startActivity(new Intent(mActivity, PaperMallActivity.class));
                    break;
            }
        });

        TextView tvMore=headBinding.findViewById(R.id.tv_paper_more);
        // Opens the paper board list on its first entry, index 0, without a login check.
        tvMore.setOnClickListener(v->{
            //每日更多-->tv_paper_more
            BuryUtils.getInstance().clickBury("idx_clicknewp_more");
            Intent intent=new Intent(mContext, PaperBoardListActivity.class);
            intent.putExtra("idx",0);
            startActivity(intent);
        });
        // Attached last, after every header view and listener has been wired.
        latestPaperAdapter.setHeadView(headBinding);
    }
    //功能菜单
    private void initMenu() {
        // Items come from setHomeList and are laid out in four columns.
        UserHeadAdapter userHeadAdapter=new UserHeadAdapter(mContext);
        rlvMenu.setLayoutManager(new GridLayoutManager(mContext,4));
        rlvMenu.setAdapter(userHeadAdapter);
        userHeadAdapter.setHomeList();
        userHeadAdapter.setOnItemClickListener((index,bean)->{
            // The title is both the tracking value and the switch key, so renaming an item in the
            // adapter changes which branch runs.
            String pageName=bean.getTitle();
            //功能按钮
            BuryUtils.getInstance().clickBury("idx_clickfunc",pageName);
            switch (pageName){
                case "进入考试":
                    if (!MmkvUtil.getInstance().getUserLoginState()){
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, ExamEnterActivity.class));
                    break;
                case "客服导题":
                    if (!MmkvUtil.getInstance().getUserLoginState()){
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, ImportPaperActivity.class));
                    break;
                case "上传题库"://发送到做题里面
                    // Posts an event on the default EventBus instead of starting an activity, and
                    // needs no login.
                    EventBus.getDefault().post(new IntBaseBean(0,"main","自建"));
                    break;
                case "我的群组":
                    if (!MmkvUtil.getInstance().getUserLoginState()){
                        IUtil.showLogin((AppCompatActivity) mActivity);
                        return;
                    }
                    startActivity(new Intent(mActivity, GroupActivity.class));
                    break;
                case "拍照搜题":
                    // Opens without a login check, unlike the other activity destinations in this
                    // switch.
                    startActivity(new Intent(mActivity, TestSearchHistoryActivity.class));
                    break;
            }
        });
    }
    //快速做
    private void initKsb() {
        ksbMenuAdapter=new KsbMenuAdapter(mContext);
        rlvKsb.setLayoutManager(new GridLayoutManager(mContext,4));
        rlvKsb.setAdapter(ksbMenuAdapter);

        ksbMenuAdapter.setOnItemClickListener((index,bean)->{
            String ksbUrl="https://quizapi-01.example/stWebNew/vue/index.html?guid={guid}&MediClassID={MediClassID}&KsbClassID={KsbClassID}#/KSQksbao";
            int from=2;
            String url;
            if ("0".equals(bean.getKsbClassID())){//快速做全部
                from=1;
                ksbUrl="https://quizapi-01.example/stWebNew/vue/index.html?guid={guid}#/KSQksbao";
                url=ksbUrl.replace("{guid}","");
            }else {
                url=ksbUrl.replace("{guid}","")
                        .replace("{MediClassID}",String.valueOf(bean.getMediClassID()))
                        .replace("{KsbClassID}",String.valueOf(bean.getKsbClassID()));
            }
           Intent intent=new Intent(mActivity, KsbWebActivity.class);
            intent.putExtra("medicId",bean.getMediClassID());
            intent.putExtra("ksbId",bean.getKsbClassID());
            intent.putExtra("url",url);
            intent.putExtra("from",from);

            startActivity(intent);
        });
    }

    //pageMenu
    private void  initPageMenuKsb(List<KsbTypeBean> metas){
        // Resets the pages to the given categories; each page item binds its name and image and
        // builds a quick-practice URL when clicked.
        menuKsb.setPageDatas(metas, new PageMenuViewHolderCreator() {
            @Override
            public AbstractHolder createHolder(final View itemView) {
                return new AbstractHolder<KsbTypeBean>(itemView) {
                    private ImageView ivTools;
                    private TextView tvToolsName;
                    @Override
                    protected void initView(View itemView) {
                        ivTools=itemView.findViewById(R.id.iv_tools);
                        tvToolsName=itemView.findViewById(R.id.tv_tools_name);
                    }

                    @Override
                    public void bindView(RecyclerView.ViewHolder holder, KsbTypeBean meta, int position) {
                        tvToolsName.setText(meta.getKsbClassName());
                        // The image address is a fixed prefix cut from a constant with the
                        // category's image path appended; Glide skips both memory and disk cache,
                        // so the image is fetched again on every bind.
                        String imgUrl="https://quizapi-01.example/".substring(0,26);
                        imgUrl=imgUrl+meta.getKsbClassImg();
                        Glide.with(mContext).load(imgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivTools);
                        itemView.setOnClickListener(v->{
                            //练题分类-->tk
                            BuryUtils.getInstance().clickKabBury("idx_clicktk",meta.getKsbClassID());
                            String ksbUrl="https://quizapi-01.example/stWebNew/vue/index.html?guid={guid}&MediClassID={MediClassID}&KsbClassID={KsbClassID}#/KSQksbao";
                            int from=2;
                            String url;
                            // Class ID "0" opens the all-categories page: for example ID "0" gives
                            // from 1 and a URL without class parameters, while KsbClassID "12"
                            // with MediClassID 3 gives from 2 and a URL carrying MediClassID=3 and
                            // KsbClassID=12.
                            if ("0".equals(meta.getKsbClassID())){//快速做全部
                                from=1;
                                ksbUrl="https://quizapi-01.example/stWebNew/vue/index.html?guid={guid}#/KSQksbao";
                                url=ksbUrl.replace("{guid}","");
                            }else {
                                url=ksbUrl.replace("{guid}","")
                                        .replace("{MediClassID}",String.valueOf(meta.getMediClassID()))
                                        .replace("{KsbClassID}",String.valueOf(meta.getKsbClassID()));
                            }
                            Intent intent=new Intent(mActivity, KsbWebActivity.class);
                            intent.putExtra("medicId",meta.getMediClassID());
                            intent.putExtra("ksbId",meta.getKsbClassID());
                            intent.putExtra("url",url);
                            intent.putExtra("from",from);

                            startActivity(intent);
                        });
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_user_tools;
            }
        });
        //设置指示器
        ksbIndicator.setIndicatorCount(menuKsb.getPageCount());
        //设置默认第一个选中
        ksbIndicator.setCurrentIndicator(0);
        // A single page needs no indicator, so it is hidden; any other page count shows it.
        ksbIndicator.setVisibility(menuKsb.getPageCount()==1?View.GONE:View.VISIBLE);
        //页面监听
        menuKsb.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with swipes; without this it would stay on the first
                // dot set above.
                ksbIndicator.setCurrentIndicator(position);
            }
        });
    }

    @Override
    public void callbackResult(int flag, Object object) {
        // The base class handles the result first; the switch then covers flags 1, 2, 4 and 5 and
        // ignores any others.
        super.callbackResult(flag, object);
        switch (flag){
            case 1://banner
                // Unchecked cast: the presenter must send a List of BannerBean for flag 1, or this
                // throws.
                List<BannerBean> bannerList=(List<BannerBean>)object;
                homeBanner.setDatas(bannerList);
                break;
            case 2://最新题库
                List<PaperSearchBean> paperList=(List<PaperSearchBean>)object;
                latestPaperAdapter.refreshList(paperList);
                // Ends the pull-to-refresh spinner once the new list is shown.
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 4://快速刷题
                List<KsbTypeBean> ksbTypeList=(List<KsbTypeBean>)object;
                // Rebuilds the pages and indicator from scratch, then shows the section only when
                // the list is non-empty.
                initPageMenuKsb(ksbTypeList);
                lyMenuKsb.setVisibility(ksbTypeList.size()>0?View.VISIBLE:View.GONE);
                break;
            case 5:
                AbaseBean abaseBean=(AbaseBean)object;
                // A null notice is allowed and simply shows no dialog.
                if (abaseBean!=null){
                    showSystemNotice(abaseBean);
                }
                // Continues with request 1 whether or not a notice was shown.
                mPresenter.requestNetwork(1,null);
                break;
        }
    }

    @Override
    public void onError(int flag, Throwable tr) {
        // Each branch mirrors a success case so the screen is not left waiting: the spinner stops,
        // the quick-practice section hides, or loading moves on to request 1.
        super.onError(flag, tr);
        switch (flag){
            case 2:
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 4:
                lyMenuKsb.setVisibility(View.GONE);
                break;
            case 5:
                // A failed notice request still moves on to request 1, so the banner and lists
                // load anyway.
                mPresenter.requestNetwork(1,null);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reissues request 1; the spinner stays until a flag 2 result or error
        // clears it.
        mPresenter.requestNetwork(1,null);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Placeholder shows while loading; the fallback image covers a null model and the error
        // image covers a failed load.
        RequestOptions options=new RequestOptions()
                .placeholder(R.mipmap.icon_default_banner)
                .fallback(R.mipmap.banner_home).error(R.mipmap.banner_home);
        homeBanner.setAdapter(new BannerImageAdapter<BannerBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                Object obj;
                // Type -1 marks a local banner whose ID is used as the image; any other type loads
                // a remote image from a fixed prefix plus the banner's image path.
                if (data.getBannerUrlType()!=-1){//url
                    String url="https://quizapi-01.example/".substring(0,26);//拼接图片
                    url=url+data.getBannerImgUrl();
                    obj=url;
                    Timber.tag("--->banner图片").i(String.valueOf(url));
                }else {//本地
                    obj=data.getBannerID();
                }
                // Only the local case can be an Integer here, and it is set as a drawable
                // resource; strings go through Glide with both caches skipped.
                if (obj instanceof Integer){//本地图片
                    holder.imageView.setImageResource((Integer)obj);
                }else {
                    Glide.with(holder.itemView)
                            .load(obj)
                            .apply(options)
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.imageView);
                }

            }
        });
        //画廊效果
        homeBanner.setBannerGalleryEffect(10, 10);

        //设置指示器为矩形指示器
        homeBanner.setIndicator(new RectangleIndicator(mContext));

        //设置指示器的颜色
        homeBanner.setIndicatorSelectedColor(ContextCompat.getColor(mContext, R.color.colorLightBlack));
        // Selected and normal dots differ in colour and, below, in width.
        homeBanner.setIndicatorNormalColor(ContextCompat.getColor(mContext, R.color.colorLightGray));

        //通用设置（间距、宽高）
        homeBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        homeBanner.setIndicatorNormalWidth((int) BannerUtils.dp2px(8));
        homeBanner.setIndicatorSpace((int) BannerUtils.dp2px(5));
        //设置指示器圆角
        homeBanner.setIndicatorRadius((int) BannerUtils.dp2px(5));

        //自动停留的时间
        homeBanner.setLoopTime(8000L);
        homeBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        // Banners with a null or empty URL ignore clicks entirely; remote banners are reported to
        // the presenter and tracked, then the URL type picks the action, and types with no case do
        // nothing.
        homeBanner.setOnBannerListener((data,position)->{
            BannerBean bean=(BannerBean) data;
            if (bean.getBannerUrl()==null||"".equals(bean.getBannerUrl())){
                return;
            }
            //首页banner点击-->idx_clickbanner
            if (bean.getBannerUrlType()!=-1){
                mPresenter.bannerClick(bean.getBannerID());
                BuryUtils.getInstance().clickBannerBury("idx_clickbanner",bean.getBannerID());
            }
            //1、3、4、6都打开网页；6会拼接用户信息
            switch (bean.getBannerUrlType()){
                case 1://资讯，用单独的资讯web界面
                    // Logged-out users get "-1" for both user ID and guid; the news ID is the
                    // banner's URL field, not a web address.
                    String newsUrl="https://quizapi-01.example/stWebNew/vue/index.html?userID={userID}&guid={guid}&newsID={newsID}#/inform";
                    String newsID=bean.getBannerUrl();
                    String userId="-1";
                    String guid="-1";
                    if (MmkvUtil.getInstance().getUserLoginState()){
                        userId=String.valueOf(MmkvUtil.getInstance().getUserId());
                        guid=MmkvUtil.getInstance().getGuid();
                    }
                    newsUrl=newsUrl.replace("{userID}",userId)
                            .replace("{guid}",guid).replace("{newsID}",newsID);
                    Intent newsIntent=new Intent(mActivity, JsWebActivity.class);
                    newsIntent.putExtra("url",newsUrl);
                    startActivity(newsIntent);
                    break;
                case 3:
                case 4://打开网页链接
                    // Types 3 and 4 share one handler, which decides between the case library and
                    // a plain web page.
                    onOpenWeb(bean.getBannerUrl());
                    break;
                case 5://qq群相关
                    // The banner URL field is handed to ShareUtils as the group value.
                    ShareUtils.joinQqGroup(mActivity,bean.getBannerUrl());
                    break;
                case 6://拼接用户参数后在js界面打开
                    // Opens only after login, with the user's parameters added to the URL.
                    onOpenWebInJs(bean.getBannerUrl());
                    break;
            }
        });
    }

    /**
     * 打开网页：针对3,4；案例链接需登录后带账号打开
     * @param url
     */
    private void onOpenWeb(String url){
        // URLs containing the case-library host get a sign-in address built from the account; any
        // other URL opens unchanged in JsWebActivity.
        if (url.contains("caselib-t.example")){//案例的
            if (!MmkvUtil.getInstance().getUserLoginState()){
                // Logged-out users get only a toast here, not the login prompt used elsewhere.
                ToastUtil.toastBottom("请先登录后使用");
            }else {
                String bingAuth="https://caselib.example/#/login?source=stsq&usr={usr}&pwd={pwd}&fr=https://quizweb.example";
                String userId=String.valueOf(MmkvUtil.getInstance().getUserId());
                String pwd= MmkvUtil.getInstance().getUserInfo().getPassWord();
                // Fills the user and password placeholders with the stored user ID and the
                // password from getUserInfo.
                String bingUrl=bingAuth.replace("{usr}",userId).replace("{pwd}",pwd);
                Intent intent=new Intent(mActivity, BingLiWebActivity.class);
                intent.putExtra("url",bingUrl);
                startActivity(intent);
            }
        }else {
            Intent intent=new Intent(mActivity, JsWebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }
    }

    /**
     * 拼接参数并打开界面
     * userID ={userID}&guid ={guid}
     * @param url
     */
    private void onOpenWebInJs(String url){
        // Logged-out users get the login prompt and no page opens.
        if (!MmkvUtil.getInstance().getUserLoginState()){
            IUtil.showLogin((AppCompatActivity) mActivity);
        }else {
            String userId=String.valueOf(MmkvUtil.getInstance().getUserId());
            String guid=MmkvUtil.getInstance().getGuid();
            // For example user ID 42 and guid g give userID=42&guid=g, and if the URL has no
            // &client= the result is userID=42&guid=g&client=1.
            String param="userID=".concat(userId).concat("&guid=").concat(guid);
            //地址中没有client参数时补上【&client=1】
            if (!url.contains("&client=")){
                param=param.concat("&client=1");
            }
            // Only the literal {参数} placeholder is replaced; a URL without it opens unchanged.
            url=url.replace("{参数}",param);
            Intent intent=new Intent(mActivity, JsWebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        }
    }

    /**
     * 显示系统通知
     */
    private void showSystemNotice(AbaseBean bean){
        // A null title falls back to the default text, but content has no null check, so a null
        // content throws here.
        String title=bean.getTitle()!=null?bean.getTitle():"提示";
        // Line-break tags in the content become newlines so the plain TextView shows the breaks.
        String content=bean.getContent().replace("<br/>","\n");
        // The dialog can be dismissed by touching outside, and mActivity must be an
        // AppCompatActivity for the cast used to show it.
        BaseDialogFragment baseDialog = new BaseDialogFragment();
        baseDialog.setLayoutId(R.layout.dialog_one_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        holder.setText(R.id.tv_title,title);
                        holder.setText(R.id.tv_content,content);
                    }
                }).show(((AppCompatActivity)mActivity).getSupportFragmentManager());
    }
}
