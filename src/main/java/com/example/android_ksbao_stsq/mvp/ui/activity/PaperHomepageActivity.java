/*
 * Shows one paper's detail page: it reads the paper bean from the launching intent, fills a
 * two-column info grid and a five-column function menu, and sends menu taps to exercise,
 * question-editing or paper-management actions run by PaperPresenter. Presenter results come back
 * asynchronously through callbackResult, keyed by an integer type. The activity then refreshes the
 * shared paperInfoBean, label and adapters, opens a screen, or finishes. Many actions first
 * require the paper owner to have set a category and, for some, at least one question. EventBus
 * messages are posted to tell list screens to reload, and incoming events trigger reloads or label
 * updates.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.MoveFolderBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.PaperShareInfoBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.InfoTextAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperMenuAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.PaperMenuItemDecoration;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * describe 试卷主页
 */
public class PaperHomepageActivity extends BaseActivity<PaperPresenter> {

    @BindView(R.id.tv_paper_title)
    TextView tvTitle;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.tv_avg_num)
    TextView tvAvgNum;
    @BindView(R.id.rlv_paper_info)
    RecyclerView rlvInfo;
    @BindView(R.id.rlv_paper_menu)
    RecyclerView rlvMenu;
    /**
     * 试卷
     */
    private PaperInfoBean paperInfoBean;
    /**
     * 试卷详情,试卷分类
     */
    private InfoTextAdapter infoTextAdapter;
    /**
     * Last category text received from the presenter or from a label event, reused whenever the
     * info rows are rebuilt; a null value makes getInfoList show the uncategorized text.
     */
    private String label;
    /**
     * Built with the paper type the presenter derives, so the menu entries depend on that type;
     * type 3 results refresh it with a recomputed type.
     */
    private PaperMenuAdapter paperMenuAdapter;

    /**
     * 弹窗
     */
    private BaseDialogFragment editDialog;

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_homepage;
    }

    @Override
    public PaperPresenter createPresenter() {
        return new PaperPresenter(this);
    }

    @Override
    public void initView() {
        // The right toolbar image is the share icon, whose tap is handled by
        // onActivityToolbarRight.
        setToolbarTitle("试卷详情");
        setToolRightImg(R.mipmap.icon_share);

        // The "paper" extra must be a serialized PaperInfoBean; without it the page only shows a
        // toast and init never runs, so adapters and menus stay unset.
        paperInfoBean = (PaperInfoBean) getIntent().getSerializableExtra("paper");
        if (paperInfoBean == null) {
            ToastUtil.toastBottom("获取信息失败");
            return;
        }
        init();
    }

    /**
     * The category is requested first but arrives later as callback type 1008, so the info list is
     * built at once with an empty label and rebuilt when it lands. While the label is empty,
     * isNeedSetLabel returns false, because it only matches the uncategorized text.
     */
    private void init() {
        mPresenter.getPaperLabel(paperInfoBean.getPaperID());
        tvTitle.setText(paperInfoBean.getPaperTitle());
        // With zero comments the average is not shown, because it would carry no meaning; e.g. 3
        // comments averaging 4.5 give the score text plus "共3个评价".
        tvAvgScore.setText(paperInfoBean.getTotalComment() > 0 ? "评分 " + paperInfoBean.getAvgScore() : "暂无评分");
        tvAvgNum.setText("共" + paperInfoBean.getTotalComment() + "个评价");
        infoTextAdapter = new InfoTextAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Items whose view type is 2 fill both columns of the grid; all other items take one
        // column, giving two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (infoTextAdapter.getItemViewType(position) == 2) {
                    return 2;
                }
                return 1;
            }
        });
        rlvInfo.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so this list does not run its own nested scroll inside
        // the page.
        rlvInfo.setNestedScrollingEnabled(false);
        // A 3dp gap, converted to pixels for the current screen density, is placed between info
        // cells.
        int space = IUtil.dip2px(this, 3f);
        rlvInfo.addItemDecoration(new RecyclerViewSpacesItemDecoration(space));
        rlvInfo.setAdapter(infoTextAdapter);
        infoTextAdapter.refreshList(getInfoList(paperInfoBean, ""));
        infoTextAdapter.setOnItemClickListener(new InfoTextAdapter.OnItemClickListener() {
            @Override
            public void onAuthorClick() {
                Intent intent = new Intent(PaperHomepageActivity.this, AuthorActivity.class);
                intent.putExtra("authorId", paperInfoBean.getAuthorUserID());
                startActivity(intent);
            }

            @Override
            public void onLabelClick() {
                //仅作者本人可设置分类
                if (paperInfoBean.getAuthorUserID() == MmkvUtil.getInstance().getUserId()) {
                    mPresenter.getAllLabel();
                }
            }

        });
        // The same presenter-derived type is used again when deleting, so the menu and the delete
        // request agree on what kind of paper this is.
        int paperType = mPresenter.getPaperType(paperInfoBean);
        paperMenuAdapter = new PaperMenuAdapter(this, paperType);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        // Menu items of view type 5 span all five columns, acting as full-width rows; every other
        // item takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (paperMenuAdapter.getItemViewType(position) == 5) {
                    return 5;
                }
                return 1;
            }
        });
        rlvMenu.setLayoutManager(gridLayoutManager);
        rlvMenu.addItemDecoration(new PaperMenuItemDecoration(IUtil.dip2px(this, 20f)));
        rlvMenu.setNestedScrollingEnabled(false);
        rlvMenu.setAdapter(paperMenuAdapter);
        // Entries with resourceId -1 are ignored as non-actions; the rest are dispatched by their
        // title text, so a title must match one of the strings in onClickMenu exactly.
        paperMenuAdapter.setOnItemMenuListener((position, bean) -> {
            Timber.tag("点击-->").i(bean.getTitle());
            if (bean.getResourceId() == -1) {
                return;
            }
            if (paperInfoBean == null) {
                return;
            }
            onClickMenu(bean.getTitle());
        });
    }

    @Override
    protected void onActivityToolbarRight() {
        //分享
        if (paperInfoBean == null) {
            return;
        }
        //点击分享埋点
        BuryUtils.getInstance().clickPaperBury("share_click_paper_detail", paperInfoBean.getPaperID());
        new BaseDialogFragment().setLayoutId(R.layout.layout_share_menu)
                .setGravity(Gravity.BOTTOM)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutCancel(true)
                .setConvertListener((holder, fragment) -> {
                    View ly_own_share = holder.getView(R.id.ly_own_share);
                    // The own-QR option is shown only when a third-party account is bound; its
                    // image comes from the stored QR address, and the same local icon is used as
                    // placeholder, error and fallback image.
                    ly_own_share.setVisibility(MmkvUtil.getInstance().isThirdBind() ? View.VISIBLE : View.GONE);
                    if (MmkvUtil.getInstance().isThirdBind()) {
                        ImageView iv_user_min = (ImageView) holder.getView(R.id.iv_user_min);
                        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_third_min)
                                .fallback(R.mipmap.icon_third_min)
                                .error(R.mipmap.icon_third_min);
                        Glide.with(iv_user_min).load(MmkvUtil.getInstance().getThirdQrcode()).apply(options).into(iv_user_min);
                    }
                    // In-station sharing opens a phone-number dialog rather than calling the
                    // presenter directly.
                    holder.setOnClickListener(R.id.btn_share_station, v -> {
                        //站内分享
                        fragment.dismiss();
                        onShareInStation();
                    });
                    holder.setOnClickListener(R.id.btn_share_outside, v -> {
                        //官方二维码分享
                        fragment.dismiss();
                        if (paperInfoBean == null) {
                            return;
                        }
                        // The loading indicator is cleared by callback type 5 on success, or by
                        // onError with type 5 on failure.
                        showLoading("加载中");
                        mPresenter.sharePaper(paperInfoBean.getPaperID());
                    });
                    holder.setOnClickListener(R.id.btn_share_own, v -> {
                        //自己的二维码分享
                        fragment.dismiss();
                        if (paperInfoBean == null) {
                            return;
                        }
                        // The result comes back as callback type 1005, and an error of type 1005
                        // also clears the loading indicator.
                        showLoading("加载中");
                        mPresenter.sharePaperByOwn(paperInfoBean.getPaperID());
                    });
                }).show(getSupportFragmentManager());
    }


    @OnClick({R.id.ry_paper_intro, R.id.ry_avg_score})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ry_paper_intro: {
                //简介
                Intent intent = new Intent(PaperHomepageActivity.this, PaperIntroductionActivity.class);
                intent.putExtra("paperId", paperInfoBean.getPaperID());
                intent.putExtra("authorId", paperInfoBean.getAuthorUserID());
                intent.putExtra("paperIntro", paperInfoBean.getIntroduction());
                startActivity(intent);
                break;
            }
            case R.id.ry_avg_score: {
                //评分
                Intent intent = new Intent(this, PaperCommentActivity.class);
                intent.putExtra("paperId", paperInfoBean.getPaperID());
                startActivity(intent);
            }
        }
    }


    private void onClickMenu(String title) {
        // Sends each menu title to one of three handlers by exact string match; any title not
        // listed here is silently ignored.
        switch (title) {
            case "模拟考试":
            case "离线做题":
            case "顺序练习":
            case "章节练习":
            case "随机练习": {
                onPaperExercise(title);
                break;
            }

            case "修改试题":
            case "拍照录题":
            case "批量导题":
            case "新增试题":
            case "题型设置":
            case "章节管理": {
                onPaperTestSettings(title);
                break;
            }
            //试卷设置
            case "删除试卷":
            case "取消收藏":
            case "备份试卷":
            case "复制试卷":
            case "分享设置":
            case "转移文件夹":
            case "修改名称":
            case "购买试卷": {
                onPaperSettings(title);
                break;
            }
        }
    }


    private void onPaperExercise(String title) {
        // Every exercise mode except offline work first requires a category to be set, when the
        // viewer owns the paper, and at least one question. Offline work skips both checks because
        // it opens a screen without this paper's id.
        if (!"离线做题".equals(title)) {
            if (isNeedSetLabel()) {
                ToastUtil.toastBottom("请先点击试卷分类进行设置");
                return;
            }
            if (paperInfoBean.getTestNum() == 0) {
                ToastUtil.toastBottom("该试卷暂无试题，请先添加试题");
                return;
            }
        }
        switch (title) {
            //模拟考试
            case "模拟考试": {
                BuryUtils.getInstance().clickPaperBury("exercise_click_paper_detail", title, paperInfoBean.getPaperID());
                // isPayPass decides from the bean alone whether the mode may start at once.
                // Otherwise the presenter checks the purchase and replies through callbackResult
                // with the same code passed here, 1003 in this case.
                if (mPresenter.isPayPass(paperInfoBean)) {
                    mPresenter.startTestWeb(this, paperInfoBean, "&fromUrl=simulatedExam.html");
                } else {
                    mPresenter.isBoughtPaper(paperInfoBean.getPaperID(), 1003);
                }
                break;
            }
            //离线做题
            case "离线做题": {
                Intent intent = new Intent(PaperHomepageActivity.this, OfflinePaperActivity.class);
                startActivity(intent);
                break;
            }
            //章节练习
            case "章节练习": {
                BuryUtils.getInstance().clickPaperBury("exercise_click_paper_detail", title, paperInfoBean.getPaperID());
                if (mPresenter.isPayPass(paperInfoBean)) {
                    Intent intent = new Intent(PaperHomepageActivity.this, ChapterExercisesActivity.class);
                    intent.putExtra("paperId", paperInfoBean.getPaperID());
                    startActivity(intent);
                } else {
                    // Code 1006 comes back in callbackResult, where data equal to 1 opens the
                    // chapter screen and any other value shows a purchase prompt.
                    mPresenter.isBoughtPaper(paperInfoBean.getPaperID(), 1006);
                }
                break;
            }
            //顺序练习
            case "顺序练习": {
                BuryUtils.getInstance().clickPaperBury("exercise_click_paper_detail", title, paperInfoBean.getPaperID());
                if (mPresenter.isPayPass(paperInfoBean)) {
                    mPresenter.startTestWeb(this, paperInfoBean, "&fromUrl=chapterMenu.html");
                } else {
                    // Unlike the other modes, a failed purchase check under code 1001 does not
                    // block the user; callbackResult opens the preview page instead of the chapter
                    // menu.
                    mPresenter.isBoughtPaper(paperInfoBean.getPaperID(), 1001);
                }
                break;
            }
            //随机练习
            case "随机练习": {
                BuryUtils.getInstance().clickPaperBury("exercise_click_paper_detail", title, paperInfoBean.getPaperID());
                if (mPresenter.isPayPass(paperInfoBean)) {
                    mPresenter.startTestWeb(this, paperInfoBean, "&fromUrl=randomExam.html");
                } else {
                    mPresenter.isBoughtPaper(paperInfoBean.getPaperID(), 1002);
                }
                break;
            }
        }

    }

    private void onPaperTestSettings(String title) {
        // Chapter management and bulk import run without checks. Photo entry and adding questions
        // need only a category, while editing questions and question-type settings also need at
        // least one question.
        switch (title) {
            //拍照录题
            case "拍照录题": {
                if (isNeedSetLabel()) {
                    ToastUtil.toastBottom("请先点击试卷分类进行设置");
                    return;
                }
                mPresenter.onAddTestByOcr(this, paperInfoBean.getPaperID());
                break;
            }
            //修改试题
            case "修改试题": {
                if (isNeedSetLabel()) {
                    ToastUtil.toastBottom("请先点击试卷分类进行设置");
                    return;
                }
                if (paperInfoBean.getTestNum() == 0) {
                    ToastUtil.toastBottom("该试卷暂无试题，请先添加试题");
                    return;
                }
                mPresenter.startEditTest(this, paperInfoBean.getPaperID());
                break;
            }
            //章节管理
            case "章节管理": {
                Intent intent = new Intent(PaperHomepageActivity.this, ChapterEditActivity.class);
                intent.putExtra("paperId", paperInfoBean.getPaperID());
                startActivity(intent);
                break;
            }
            //批量导题
            case "批量导题": {
                Intent intent = new Intent(PaperHomepageActivity.this, PcTutorialActivity.class);
                startActivity(intent);
                break;
            }
            //新增试题
            case "新增试题": {
                if (isNeedSetLabel()) {
                    ToastUtil.toastBottom("请先点击试卷分类进行设置");
                    return;
                }
                mPresenter.startAddTest(this, paperInfoBean.getPaperID());
                break;
            }
            //题型设置
            case "题型设置": {
                if (isNeedSetLabel()) {
                    ToastUtil.toastBottom("请先点击试卷分类进行设置");
                    return;
                }
                if (paperInfoBean.getTestNum() == 0) {
                    ToastUtil.toastBottom("该试卷暂无试题，请先添加试题");
                    return;
                }
                mPresenter.onQuestionTypeSettings(this, paperInfoBean.getPaperID());
                break;
            }
        }
    }

    private void onPaperSettings(String title) {
        // Share settings, folder moving and renaming require a category. Deleting and
        // un-collecting share one confirm dialog, and backup and copy results come back through
        // callbackResult as types 2004 and 1.
        switch (title) {
            //分享设置
            case "分享设置": {
                if (isNeedSetLabel()) {
                    ToastUtil.toastBottom("请先点击试卷分类进行设置");
                    return;
                }
                mPresenter.onShareSettings(this, paperInfoBean);
                break;
            }
            //转移文件夹
            case "转移文件夹": {
                if (isNeedSetLabel()) {
                    ToastUtil.toastBottom("请先点击试卷分类进行设置");
                    return;
                }
                mPresenter.onMoveFolder(this, paperInfoBean);
                break;
            }
            //修改名称
            case "修改名称":
                if (isNeedSetLabel()) {
                    ToastUtil.toastBottom("请先点击试卷分类进行设置");
                    return;
                }
                onRenamePaper();
                break;
            //删除试卷
            case "删除试卷":
            case "取消收藏":
                onDelPaper(title);
                break;
            case "备份试卷": {
                mPresenter.backupPaper(paperInfoBean.getPaperID());
                break;
            }
            case "复制试卷": {
                // Copying starts with a password-status query; its reply arrives as callback type
                // 1, which decides whether the copy request is actually sent.
                mPresenter.getPwdStatus(paperInfoBean.getPaperID());
                break;
            }
            //购买试卷
            case "购买试卷": {
                Intent intent = new Intent(PaperHomepageActivity.this, PaperPayActivity.class);
                intent.putExtra("paperId", paperInfoBean.getPaperID());
                intent.putExtra("title", paperInfoBean.getPaperTitle());
                startActivity(intent);
                break;
            }
        }
    }


    private void onDelPaper(String title) {
        // The confirm text joins the action title into a question. Confirm keeps the dialog open
        // until a success callback dismisses it through editDialog, while cancel closes it
        // directly.
        editDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment fragment) {
                        holder.setText(R.id.tv_content, "确定" + title + "？");
                        holder.setOnClickListener(R.id.btn_confirm, v -> {
                            // The paper type is recomputed at confirm time from the current bean,
                            // so any refresh made while the dialog was open is taken into account.
                            int paperType = mPresenter.getPaperType(paperInfoBean);
                            mPresenter.delPaper(paperInfoBean.getPaperID(), paperType);
                        });
                        holder.setOnClickListener(R.id.btn_cancel, v -> {
                            fragment.dismiss();
                        });
                    }
                }).show(getSupportFragmentManager());
    }


    private void onRenamePaper() {
        editDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment fragment) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "修改试卷名称");
                        holder.setButtonText(R.id.btn_next, "确定");
                        EditText editText = (EditText) holder.getView(R.id.et_content);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setHint("请输入试卷名称");
                        holder.setOnClickListener(R.id.btn_next, v -> {
                            // The name is trimmed and then must be non-empty, differ from the
                            // current title, be at most 15 characters and pass
                            // RegularUtils.isRightfulTitle. E.g. "  Algebra  " becomes "Algebra"
                            // (7 characters) and is sent if it differs from the current title.
                            String title = editText.getText().toString().trim();
                            if (title.length() == 0 || title.equals(paperInfoBean.getPaperTitle())) {
                                ToastUtil.toastBottom("请输入新的试卷名称");
                                return;
                            }
                            if (title.length() > 15) {
                                ToastUtil.toastBottom("字数限制15个字符");
                                return;
                            }
                            if (!RegularUtils.isRightfulTitle(title)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                                return;
                            }
                            // The dialog stays open; a success callback dismisses it through
                            // editDialog and, for type 7, reloads the paper.
                            mPresenter.renamePaper(paperInfoBean.getPaperID(), title);
                        });
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            fragment.dismiss();
                        });
                    }
                }).show(getSupportFragmentManager());
    }


    @Override
    public void callbackResult(int type, Object data) {
        super.callbackResult(type, data);
        switch (type) {
            //显示分类
            case 1008: {
                // Type 1008 carries the category text from the label request made in init; it is
                // stored so later rebuilds keep it.
                label = String.valueOf(data);
                infoTextAdapter.refreshList(getInfoList(paperInfoBean, label));
                break;
            }
            //确认分类
            case 9: {
                // Type 9 carries the category data, which is passed on as a string to the category
                // screen; empty data only shows a failure toast.
                if (IUtil.isHasData(data)) {
                    mPresenter.onLabelActivity(this, paperInfoBean.getPaperID(), String.valueOf(data));
                } else {
                    ToastUtil.toastBottom("获取分类数据失败");
                }
                break;
            }

            case 1:
            case 2:
            case 7:
            case 2001: {
                //复制试卷
                if (type == 1) {
                    int paperType = 0;
                    JSONObject jsonObject = IUtil.getJSONObject(data);
                    if (jsonObject != null) {
                        paperType = jsonObject.optInt("tp");
                    }
                    if (mPresenter.isCopyPass(paperInfoBean, paperType)) {
                        mPresenter.copyPaper(paperInfoBean.getPaperID(), paperInfoBean.getCollectionUserID(), "复制" + paperInfoBean.getPaperTitle());
                    }
                    return;
                }
                // For types 2, 7 and 2001 the open dialog is closed, success is shown and list
                // screens are told to reload. Only type 7 stays on this page and reloads the
                // paper; the others close the page.
                if (editDialog != null) {
                    editDialog.dismiss();
                }
                ToastUtil.toastBottom("操作成功");
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                if (type == 7) {
                    mPresenter.getPaperInfoById(paperInfoBean.getPaperID());
                } else {
                    finish();
                }
                break;
            }

            case 2004: {
                //备份试卷
                EventBus.getDefault().post(new MessageEvent("paper_folder_info"));
                backupDialog();
                break;
            }
            case 3: {
                // Type 3 replaces the whole bean, marks the current user as its author and
                // rebuilds both the info list, with the uncategorized text, and the menu from the
                // new paper type. Null data leaves the page unchanged.
                if (data != null) {
                    paperInfoBean = (PaperInfoBean) data;
                    tvTitle.setText(paperInfoBean.getPaperTitle());
                    paperInfoBean.setAuthorUserID(MmkvUtil.getInstance().getUserId());
                    infoTextAdapter.refreshList(getInfoList(paperInfoBean, "未分类"));
                    paperMenuAdapter.refreshList(mPresenter.getPaperType(paperInfoBean));
                    EventBus.getDefault().post(new MessageEvent("text_bank"));
                }
                break;
            }

            case 4: {
                //站内分享成功
                if (editDialog != null) {
                    editDialog.dismiss();
                }
                ToastUtil.toastBottom("分享成功");
                break;
            }


            case 5: {
                //分享微信好友
                hideLoading();
                PaperShareInfoBean shareInfoBean = (PaperShareInfoBean) data;
                if (shareInfoBean != null) {
                    onSharePaper(shareInfoBean);
                }
                break;
            }
            //个人小程序二维码
            case 1005: {
                hideLoading();
                PaperShareInfoBean shareInfoBean = (PaperShareInfoBean) data;
                if (shareInfoBean != null) {
                    // The returned QR path is appended to a fixed base address to form the image
                    // address handed to the share image menu.
                    String imgUrl = "https://api.quizapp.example/".concat(shareInfoBean.getQrcode());
                    Timber.tag("-->定制小程序二维码").i(imgUrl);
                    ShareUtils.onShareImgMenu(this, imgUrl);
                }
                break;
            }
            //刷新页面
            case 6: {
                // Type 6 carries fresh paper data that is merged into the current bean rather than
                // replacing it.
                if (data != null) {
                    onRefreshPaper((PaperInfoBean) data);
                }
                break;
            }
            //模拟考试
            case 1003: {
                // The purchase check returns an int, and only 1 allows the exam; a non-Integer
                // value here would throw on the cast.
                int answerCount = (int) data;
                if (answerCount == 1) {
                    mPresenter.startTestWeb(this, paperInfoBean, "&fromUrl=simulatedExam.html");
                } else {
                    ToastUtil.toastBottom("付费试卷需购买才能使用此功能");
                }
                break;
            }
            //章节练习
            case 1006: {
                int answerCount = (int) data;
                if (answerCount == 1) {
                    Intent intent = new Intent(PaperHomepageActivity.this, ChapterExercisesActivity.class);
                    intent.putExtra("paperId", paperInfoBean.getPaperID());
                    startActivity(intent);
                } else {
                    ToastUtil.toastBottom("付费试卷需购买才能使用此功能");
                }
                break;
            }
            //顺序练习
            case 1001: {
                int answerCount = (int) data;
                // A value of 1 opens the chapter menu page, while anything else opens the preview
                // page, so unpaid users still see a preview.
                String fromType = answerCount == 1 ? "&fromUrl=chapterMenu.html" : "&fromUrl=previewTest.html";
                mPresenter.startTestWeb(this, paperInfoBean, fromType);
                break;
            }
            //随机练习
            case 1002: {
                int answerCount = (int) data;
                if (answerCount == 1) {
                    mPresenter.startTestWeb(this, paperInfoBean, "&fromUrl=randomExam.html");
                } else {
                    ToastUtil.toastBottom("付费试卷需购买才能使用此功能");
                }
                break;
            }
        }
    }


    private void onRefreshPaper(PaperInfoBean updateBean) {
        // Copies only the listed fields into the existing bean, so author id, collect state, paper
        // ids, price and counts not listed here keep their old values. The menu adapter is not
        // rebuilt, and the stored label is reused for the info rows.
        paperInfoBean.setPaperTitle(updateBean.getPaperTitle());
        paperInfoBean.setTestNum(updateBean.getTestNum());
        paperInfoBean.setOperateTime(updateBean.getOperateTime());
        paperInfoBean.setFolderID(updateBean.getFolderID());
        paperInfoBean.setAnswerCount(updateBean.getAnswerCount());
        paperInfoBean.setIsShare(updateBean.getIsShare());
        paperInfoBean.setIsPrivate(updateBean.getIsPrivate());
        paperInfoBean.setIsAllowCopy(updateBean.getIsAllowCopy());
        paperInfoBean.setCopyStatus(updateBean.getCopyStatus());
        paperInfoBean.setIntroduction(updateBean.getIntroduction());
        paperInfoBean.setAvgScore(updateBean.getAvgScore());
        paperInfoBean.setTotalComment(updateBean.getTotalComment());
        tvTitle.setText(updateBean.getPaperTitle());
        tvAvgScore.setText(paperInfoBean.getTotalComment() > 0 ? "评分 " + paperInfoBean.getAvgScore() : "暂无评分");
        tvAvgNum.setText("共" + paperInfoBean.getTotalComment() + "个评价");
        infoTextAdapter.refreshList(getInfoList(paperInfoBean, label));
        EventBus.getDefault().post(new MessageEvent("text_bank"));
    }

    private void backupDialog() {
        // A single-button notice that is not kept in editDialog, so success callbacks never
        // dismiss it; it closes only through its own button or an outside tap.
        new BaseDialogFragment().setLayoutId(R.layout.dialog_one_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment fragment) {
                        holder.setText(R.id.tv_content, "备份成功，请返回列表中查看");
                        holder.setOnClickListener(R.id.btn_confirm, v -> {
                            fragment.dismiss();
                        });
                    }
                }).show(getSupportFragmentManager());
        EventBus.getDefault().post(new MessageEvent("text_bank"));
    }

    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        // Only the two QR share requests show a loading indicator, so only their errors need to
        // clear it; other errors fall through to the base handling alone.
        if (type == 5 || type == 1005) {
            hideLoading();
        }
    }


    @Override
    public void onActivityMessageEvent(MessageEvent messageEvent) {
        // A "paper_info" message from another screen reloads this paper by id.
        if (messageEvent.getMessage().equals("paper_info")) {
            mPresenter.getPaperInfoById(paperInfoBean.getPaperID());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntBaseBeanEvent(IntBaseBean baseBean) {
        // Category changes made elsewhere arrive as an IntBaseBean titled "paper_label". The
        // content is stored and the info rows rebuilt, which can turn isNeedSetLabel false again.
        if (baseBean.getTitle().equals("paper_label")) {
            label = baseBean.getContent();
            infoTextAdapter.refreshList(getInfoList(paperInfoBean, baseBean.getContent()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveFolderBeanEvent(MoveFolderBean moveFolderBean) {
        // A reload happens only when the event's folder id differs from the paper's current
        // folder, so repeated events for the same folder cause no extra requests.
        if (paperInfoBean.getFolderID() != moveFolderBean.getFolderId()) {
            mPresenter.getPaperInfoById(paperInfoBean.getPaperID());
        }
    }

    private void onSharePaper(PaperShareInfoBean shareInfoBean) {
        OnekeyShare oks = new OnekeyShare();
        // The share image is the returned QR path joined to the fixed base address, and other
        // platforms receive that image as share type 2.
        String imgUrl = "https://api.quizapp.example/".concat(shareInfoBean.getQrcode());
        Timber.tag("-->官方小程序二维码").i(imgUrl);
        oks.disableSSOWhenAuthorize();
        oks.setImageUrl(imgUrl);
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            paramsToShare.setShareType(2);
            // For the WeChat friends platform the content becomes a mini-program card of share
            // type 11, with the paper title, description and a shared cover image in place of the
            // QR code.
            if (Wechat.NAME.equals(platform.getName())) {
                //微信分享为小程序卡片
                paramsToShare.setTitle(shareInfoBean.getPaperTitle());
                paramsToShare.setText(shareInfoBean.getDescription());
                paramsToShare.setUrl("www.quizapp.example");
                paramsToShare.setImageUrl(ShareUtils.getPaperShareImg());
                paramsToShare.setShareType(11);
                paramsToShare.setWxMiniProgramType(0);
                paramsToShare.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                paramsToShare.setWxWithShareTicket(false);
                // E.g. paperID 12 and shareUserID 34 give the path
                // "pages/share/share?from=1&paperID=12&shareUserID=34".
                String wxPath = "pages/share/share?from=1&paperID=" + shareInfoBean.getPaperID() + "&shareUserID=" + shareInfoBean.getShareUserID();
                paramsToShare.setWxPath(wxPath);
            }
        });
        oks.show(this);
    }


    /**
     * 站内分享
     */
    private void onShareInStation() {
        // The input is only trimmed and checked for being non-empty before it is sent as the phone
        // number. The dialog stays open until callback type 4 dismisses it through editDialog.
        editDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment fragment) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "站内分享");
                        holder.setButtonText(R.id.btn_next, "确定");
                        EditText editText = (EditText) holder.getView(R.id.et_content);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setHint("请输入手机号");
                        holder.setOnClickListener(R.id.btn_next, v -> {
                            String content = editText.getText().toString().trim();
                            if (content.length() == 0) {
                                ToastUtil.toastBottom("请输入手机号");
                                return;
                            }
                            mPresenter.shareByPhone(paperInfoBean.getPaperID(), content);
                        });
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            fragment.dismiss();
                        });
                    }
                }).show(getSupportFragmentManager());
    }


    private List<AbaseBean> getInfoList(PaperInfoBean paper, String label) {
        List<AbaseBean> infoList = new ArrayList<>();
        // The author shown is the paper's user name when the paper is not a collected one; for a
        // collected paper it is the author's name, or a guest text when that is null.
        String userName = paper.getIsCollect() == 0 ? paper.getUserName() : paper.getAuthorUserName() != null ? paper.getAuthorUserName() : "游客";
        // 作者，题量，试卷ID，做题数，收藏数，价格，购买数，更新时间，分类
        infoList.add(new AbaseBean(getResources().getString(R.string.str_author), userName, 0));
        infoList.add(new AbaseBean(getResources().getString(R.string.str_paper_num), String.valueOf(paper.getTestNum()), 0));
        infoList.add(new AbaseBean(getResources().getString(R.string.str_paper_id), String.valueOf(paper.getSearchPaperID()), 0));
        infoList.add(new AbaseBean(getResources().getString(R.string.str_do_num), IUtil.formatBigNum(String.valueOf(paper.getReplyCount())), 0));
        infoList.add(new AbaseBean(getResources().getString(R.string.str_collect_num), IUtil.formatBigNum(String.valueOf(paper.getCollectCount())), 0));
        // Price and buy-count rows appear only when payPaper is 1, so a free paper yields 7 rows
        // and a paid one 9, with the category always last.
        if (paper.getPayPaper() == 1) {
            infoList.add(new AbaseBean(getResources().getString(R.string.str_price), IUtil.getFloatPrice(paper.getPrice()), 0));
            infoList.add(new AbaseBean(getResources().getString(R.string.str_buyCount), String.valueOf(paper.getBuyCount()), 0));
        }
        infoList.add(new AbaseBean(getResources().getString(R.string.str_paper_update), DateUtil.getCstTime(paper.getOperateTime(), "yyyy/MM/dd HH:mm"), 0));
        // A null label shows the uncategorized text, which isNeedSetLabel later looks for; an
        // empty label shows an empty cell.
        infoList.add(new AbaseBean(getResources().getString(R.string.str_label), label == null ? "未分类" : label, 0));
        return infoList;
    }


    /**
     * 是否需要设置试卷分类
     */
    private boolean isNeedSetLabel() {
        // Returns true only for the owner, and only when the category row in the adapter's current
        // list holds exactly the uncategorized text. It returns false for non-owners, before the
        // adapter exists, or when no category row is found.
        if (paperInfoBean.getAuthorUserID() != MmkvUtil.getInstance().getUserId()) {
            return false;
        }
        if (infoTextAdapter == null) {
            return false;
        }
        List<AbaseBean> infoList = infoTextAdapter.getInfoList();
        for (AbaseBean bean : infoList) {
            if (bean.getTitle().equals(getResources().getString(R.string.str_label))) {
                return "未分类".equals(bean.getContent());
            }
        }
        return false;
    }

}
