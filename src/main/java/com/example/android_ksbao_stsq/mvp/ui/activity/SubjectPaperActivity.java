/*
 * Shows the papers of one topic, taken as a serialized topic from the launching intent. initView
 * loads the topic image, wires the list and swipe refresh, and asks the presenter for papers by
 * topic id. The presenter answers through callbackResult: code 2 fills the header and list, and
 * code 5 confirms a collect. Paper taps and collects need a logged-in user. The toolbar's right
 * button shares the topic only once data has arrived, and both the refresh listener and onError
 * stop the spinner.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.HotSpecialSubjectBean;
import com.example.android_ksbao_stsq.bean.HotSubjectPaperBean;
import com.example.android_ksbao_stsq.mvp.presenter.SpecialSubjectPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.SubjectPaperAdapter;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;

import org.greenrobot.eventbus.EventBus;

/*
 * 专题试卷
 * */
public class SubjectPaperActivity extends BaseActivity<SpecialSubjectPresenter> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_subject_paper)
    RecyclerView rlvSubjectPaper;

    private SubjectPaperAdapter subjectPaperAdapter;
    /**
     * Stays null until the first code 2 result, so sharing is ignored before then.
     */
    private HotSubjectPaperBean subjectPaperBean;

    /**
     * Glide draws gray while loading or when the model is null, and red when loading fails.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(new ColorDrawable(Color.GRAY))
            .fallback(new ColorDrawable(Color.GRAY))
            .error(new ColorDrawable(Color.RED));
    /**
     * Keeps its default 0 if initView returns early; refresh, taps, collect and share all reuse
     * it.
     */
    private int topicId;

    @Override
    public SpecialSubjectPresenter createPresenter() {
        return new SpecialSubjectPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_subject_paper;
    }

    @Override
    public void initView() {
        setToolRightImg(R.mipmap.icon_share_last);
        // Without this extra, initView stops here, so no adapter, refresh listener or request is
        // set up.
        HotSpecialSubjectBean.TopicBean topicBean = (HotSpecialSubjectBean.TopicBean) getIntent().getSerializableExtra("topicBean");
        if (topicBean == null) {
            return;
        }
        setToolbarTitle(topicBean.getTopicName() != null ? topicBean.getTopicName() : "专题试卷");

        // The topic image path from the bean is appended to a fixed base URL.
        String url = "https://paper-api.example/" + topicBean.getTopicImg();
        Glide.with(this).load(url).apply(options).into(ivImg);

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        rlvSubjectPaper.setLayoutManager(new LinearLayoutManager(this));
        subjectPaperAdapter = new SubjectPaperAdapter(this);
        rlvSubjectPaper.setAdapter(subjectPaperAdapter);

        // Must run after the adapter is created, since it registers the click listener on it.
        initListener();

        topicId = topicBean.getTopicID();
        mPresenter.getSubjectPaper(topicId);
    }


    private void initListener() {
        subjectPaperAdapter.setOnPaperItemClickListener(new SubjectPaperAdapter.OnPaperItemClickListener() {
            @Override
            public void onPaperClick(int position, HotSubjectPaperBean.PaperBean paperBean) {
                // Logged-out users get the login prompt and no click is reported or screen opened.
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(SubjectPaperActivity.this);
                    return;
                }
                // Reports the click to the presenter before opening the paper detail with source
                // "idx".
                mPresenter.clickSubjectPaper(topicId, paperBean.getPaperID());
                Intent intent = new Intent(SubjectPaperActivity.this, PaperInfoActivity.class);
                intent.putExtra("paperId", paperBean.getPaperID());
                intent.putExtra("source", "idx");
                startActivity(intent);
            }

            @Override
            public void onPaperCollect(int position, HotSubjectPaperBean.PaperBean paperBean) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(SubjectPaperActivity.this);
                    return;
                }
                BurySecondUtils.getInstance().clickBury("collect_topic");
                // The presenter's reply comes back as code 5 in callbackResult.
                mPresenter.collectPaper(topicId, paperBean.getPaperID(), paperBean.getAuthorUserID());
            }
        });
    }

    @Override
    protected void onActivityToolbarRight() {
        // Does nothing until paper data has loaded.
        if (subjectPaperBean == null) {
            return;
        }
        BurySecondUtils.getInstance().clickBury("share_topic");

        String wxMinImgUrl;
        // A null or empty share image falls back to ShareUtils' default image.
        if (subjectPaperBean.getTopicShareImg() == null) {
            wxMinImgUrl = ShareUtils.getWxMinImg();
        } else if (subjectPaperBean.getTopicShareImg().length() == 0) {
            wxMinImgUrl = ShareUtils.getWxMinImg();
        } else {
            wxMinImgUrl = "https://paper-api.example/" + subjectPaperBean.getTopicShareImg();
        }
        int userId;
        // A user id of zero or less is sent as -1.
        if (MmkvUtil.getInstance().getUserId() > 0) {
            userId = MmkvUtil.getInstance().getUserId();
        } else {
            userId = -1;
        }
        // For user 12 and topic 34 this yields
        // "pages/Topic/TopicItem/topicitem?shareUserID=12&client=1&topicID=34".
        String urlPath = "pages/Topic/TopicItem/topicitem"
                .concat("?shareUserID=").concat(String.valueOf(userId))
                .concat("&client=1")
                .concat("&topicID=").concat(String.valueOf(topicId));
        // The share text falls back to "专题试卷" when the topic's share content is null or empty.
        ShareUtils.onShareWx(0,
                subjectPaperBean.getTopicShareContent() != null && subjectPaperBean.getTopicShareContent().length() != 0 ? subjectPaperBean.getTopicShareContent() : "专题试卷",
                wxMinImgUrl, urlPath);

    }

    @Override
    public void callbackResult(int what, Object object) {
        switch (what) {
            case 2:
                // Kept for later sharing; header text falls back when fields are null, and the
                // refresh spinner stops.
                subjectPaperBean = (HotSubjectPaperBean) object;
                tvTitle.setText(subjectPaperBean.getTopicName() != null ? subjectPaperBean.getTopicName() : "专题试卷");
                tvIntro.setText(subjectPaperBean.getDescription() != null ? subjectPaperBean.getDescription() : "");
                subjectPaperAdapter.refreshList(subjectPaperBean.getPaper());
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 5:
                // Marks the paper whose id the presenter kept from the collect request.
                subjectPaperAdapter.changeCollect(mPresenter.getPaperId());
                // Posts a "text_bank" event so any subscriber can react to the changed collection.
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
        }
    }

    @Override
    public void onError(int what, Throwable throwable) {
        super.onError(what, throwable);
        // Stops the spinner on any request failure after the base handling.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        // Reloads the same topic; the response goes through code 2.
        mPresenter.getSubjectPaper(topicId);
    }
}
