/*
 * Shows the details of one paper, chosen by the "paperId" intent extra: a title, a two-column grid
 * of info rows, a five-column action menu, an introduction and a rating summary. initView asks the
 * presenter for the paper, and results come back through callbackResult, keyed by numeric type
 * codes. The type 8 result stores the bean that later menu taps, sharing, password checks and
 * collecting read. Actions started from the menu, the toolbar and the dialogs call presenter
 * methods whose results return through the same switch. onError clears the loading indicator left
 * by the two share requests, and bus messages reload the paper or replace its label row.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.example.android_ksbao_stsq.bean.PaperMiddleInfoBean;
import com.example.android_ksbao_stsq.bean.PaperShareInfoBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.InfoTextAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperMenuAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.BuryUtils;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class PaperInfoActivity extends BaseActivity<PaperPresenter> {

    @BindView(R.id.tv_paper_title)
    TextView tvTitle;
    @BindView(R.id.rlv_paper_info)
    RecyclerView rlvInfo;
    @BindView(R.id.rlv_paper_menu)
    RecyclerView rlvMenu;
    @BindView(R.id.tv_paper_intro)
    TextView tvIntro;
    @BindView(R.id.ry_avg_score)
    RelativeLayout ryAvgScore;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.tv_avg_num)
    TextView tvAvgNum;

    private InfoTextAdapter infoTextAdapter;
    private PaperMenuAdapter paperMenuAdapter;
    /**
     * Read once from the intent and 0 when the extra is absent; in that case
     * onActivityMessageEvent skips reloading.
     */
    private int paperId;
    /**
     * Sent along with paperId on every getPaperMiddleInfo request, both the first load and the
     * reloads triggered by bus messages; null when the extra is missing.
     */
    private String source;
    /**
     * Stays null until the first non-null type 8 result. The menu listener, the rating click and
     * the toolbar share return early while it is null, and the result cases below expect it to be
     * set.
     */
    private PaperMiddleInfoBean paperMiddleInfoBean;
    /**
     * Holds whichever input dialog was opened last, the phone-share one or the password one, so
     * the type 4 and type 1004 results can dismiss it.
     */
    private BaseDialogFragment editDialog;

    @Override
    public PaperPresenter createPresenter() {
        return new PaperPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_info;
    }

    @Override
    public void initView() {
        setToolbarTitle("试卷详情");
        setToolRightImg(R.mipmap.icon_share);
        init();
        tvIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The adapters are created before the request is sent, so the type 8 result always has
        // lists to fill.
        paperId = getIntent().getIntExtra("paperId", 0);
        source = getIntent().getStringExtra("source");
        mPresenter.getPaperMiddleInfo(paperId, source);
    }

    private void init() {
        infoTextAdapter = new InfoTextAdapter(this);
        GridLayoutManager infoLayout = new GridLayoutManager(this, 2);
        // In the two-column grid, items of view type 2 take both columns as a full-width row.
        // Every other type takes one column, so two of them sit side by side.
        infoLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (infoTextAdapter.getItemViewType(position) == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        rlvInfo.setLayoutManager(infoLayout);
        rlvInfo.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 3)));
        rlvInfo.setAdapter(infoTextAdapter);
        // A tap on the author opens that author's page using the loaded bean's user id. A tap on
        // the label does something only when the paper's user id equals the logged-in id kept in
        // MMKV storage.
        infoTextAdapter.setOnItemClickListener(new InfoTextAdapter.OnItemClickListener() {
            @Override
            public void onAuthorClick() {
                Intent intent = new Intent(PaperInfoActivity.this, AuthorActivity.class);
                intent.putExtra("authorId", paperMiddleInfoBean.getUserID());
                startActivity(intent);
            }

            @Override
            public void onLabelClick() {
                if (paperMiddleInfoBean.getUserID() == MmkvUtil.getInstance().getUserId()) {
                    mPresenter.getAllLabel();
                }
            }
        });

        paperMenuAdapter = new PaperMenuAdapter(this, 0);
        GridLayoutManager menuLayout = new GridLayoutManager(this, 5);
        // In the five-column menu, an item of view type 5 fills the whole row, and any other type
        // fills one of the five cells.
        menuLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (paperMenuAdapter.getItemViewType(position) == 5) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        rlvMenu.setLayoutManager(menuLayout);
        rlvMenu.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 20)));
        rlvMenu.setAdapter(paperMenuAdapter);
        // Items whose resource id is -1 are ignored, and taps made before the paper has loaded are
        // dropped. Otherwise the item's title decides the action.
        paperMenuAdapter.setOnItemMenuListener((position, bean) -> {
            Timber.tag("点击-->").i(bean.getTitle());
            if (bean.getResourceId() == -1) {
                return;
            }
            if (paperMiddleInfoBean == null) return;
            onClickMenu(bean.getTitle());
        });
    }

    @OnClick({R.id.ry_avg_score})
    public void onViewClick(View view){
        // The tap is ignored until the paper has loaded; after that it opens the comment list for
        // that paper id.
        if (paperMiddleInfoBean == null) return;
        Intent intent = new Intent(this, PaperCommentActivity.class);
        intent.putExtra("paperId", paperMiddleInfoBean.getPaperID());
        startActivity(intent);
    }

    /**
     * Dispatches on the visible menu title, so these strings must match the titles the menu
     * adapter produces. An unknown title does nothing.
     */
    private void onClickMenu(String title) {
        switch (title) {
            case "做题":
                BuryUtils.getInstance().clickPaperBury("exercise_clickp", paperMiddleInfoBean.getPaperID());
                // The presenter decides from the bean which path to take: if isPayPass accepts it,
                // the password status is requested; otherwise isBoughtPaper is called with the
                // code 1001.
                if (mPresenter.isPayPass(paperMiddleInfoBean)) {
                    mPresenter.getPwdStatus(paperMiddleInfoBean.getPaperID());
                } else {
                    mPresenter.isBoughtPaper(paperMiddleInfoBean.getPaperID(), 1001);
                }
                break;
            // The analytics event is sent only when the paper is not yet collected. With no break,
            // control falls into the "取消收藏" case, so both titles send the same collect toggle
            // request.
            case "收藏":
                if (paperMiddleInfoBean.getIsCollect() == 0) {
                    BuryUtils.getInstance().clickPaperBury("collect_paper_middle", paperMiddleInfoBean.getPaperID());
                }
            case "取消收藏":
                mPresenter.collectPaper(paperMiddleInfoBean.getPaperID(), paperMiddleInfoBean.getUserID());
                break;
            case "购买":
                Intent intent = new Intent(this, PaperPayActivity.class);
                intent.putExtra("paperId", paperMiddleInfoBean.getPaperID());
                intent.putExtra("title", paperMiddleInfoBean.getPaperTitle());
                startActivity(intent);
                break;
        }
    }

    /**
     * The base class handles each result first. Each case then casts obj to the type it expects,
     * so a code must always arrive with that type.
     */
    @Override
    public void callbackResult(int type, Object obj) {
        super.callbackResult(type, obj);
        switch (type) {
            case 8:
                if (obj != null) {
                    // The bean is stored before anything else reads it. The label row starts as
                    // "未分类" until a label result or a bus event replaces it.
                    paperMiddleInfoBean = (PaperMiddleInfoBean) obj;
                    tvTitle.setText(paperMiddleInfoBean.getPaperTitle());
                    paperMenuAdapter.refreshMiddle(paperMiddleInfoBean.getIsCollect(), paperMiddleInfoBean.getPayPaper(), paperMiddleInfoBean.getUserID());
                    infoTextAdapter.refreshList(getInfoList(paperMiddleInfoBean, "未分类"));
                    tvIntro.setText(paperMiddleInfoBean.getIntroduction() != null ? paperMiddleInfoBean.getIntroduction() : "暂无简介");

                    // With zero comments the score text is replaced, so a paper with 0 comments
                    // shows "暂无评分" and "共0个评价".
                    tvAvgScore.setText(paperMiddleInfoBean.getTotalComment() > 0 ? "评分 " + paperMiddleInfoBean.getAvgScore() : "暂无评分");
                    tvAvgNum.setText("共" + paperMiddleInfoBean.getTotalComment() + "个评价");
                }
                // The label request runs even when obj is null, in which case it uses the bean
                // kept from an earlier load.
                mPresenter.getPaperLabel(paperMiddleInfoBean.getPaperID());
                break;
            case 1008:
                // The whole info list is rebuilt with the returned label text rather than updating
                // a single row.
                infoTextAdapter.refreshList(getInfoList(paperMiddleInfoBean, String.valueOf(obj)));
                break;
            case 1001: {
                // obj must be an Integer here: 1 opens the chapter menu page, and any other value
                // opens the preview page.
                int pwd = (int) obj;
                String url = pwd == 1 ? "&fromUrl=chapterMenu.html" : "&fromUrl=previewTest.html";
                mPresenter.startTestWeb(this, paperMiddleInfoBean, url);
            }
            break;
            case 1:
                // If isPassPwd accepts the result, the chapter page opens directly; otherwise the
                // user is asked for the paper password.
                if (mPresenter.isPassPwd(obj)) {
                    mPresenter.startTestWeb(this, paperMiddleInfoBean, "&fromUrl=chapterMenu.html");
                } else {
                    onCheckPwd();
                }
                break;
            case 1004:
                // When true, the open password dialog is closed before the test page opens. When
                // false, the dialog stays open and an error toast is shown.
                if ((boolean) obj) {
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    mPresenter.startTestWeb(this, paperMiddleInfoBean, "&fromUrl=chapterMenu.html");
                } else {
                    ToastUtil.toastBottom("密码错误！");
                }
                break;
            case 5:
                hideLoading();
                // The loading indicator is hidden whether or not share data came back; the share
                // panel opens only when it did.
                PaperShareInfoBean shareBean = (PaperShareInfoBean) obj;
                if (shareBean != null) {
                    onSharePaper(shareBean);
                }
                break;
            case 1005:
                hideLoading();
                PaperShareInfoBean ownBean = (PaperShareInfoBean) obj;
                if (ownBean != null) {
                    // The QR path from the result is appended to a fixed base address, and the
                    // resulting image address is handed to the image share menu.
                    String qrcodeUrl = "https://api.example/" + ownBean.getQrcode();
                    Timber.tag("-->定制小程序二维码").i(qrcodeUrl);
                    ShareUtils.onShareImgMenu(this, qrcodeUrl);
                }
                break;
            case 4:
                // Closes the phone-input dialog before confirming the share with a toast.
                if (editDialog != null) {
                    editDialog.dismiss();
                }
                ToastUtil.toastBottom("分享成功");
                break;
            case 2003:
                // The collected flag is toggled locally instead of reloading the paper. 1 becomes
                // 0 and shows the cancel toast; 0 becomes 1 and shows the success toast. The menu
                // is then redrawn and a "text_bank" message is posted on the bus.
                int count = paperMiddleInfoBean.getIsCollect();
                paperMiddleInfoBean.setIsCollect(count == 1 ? 0 : 1);
                paperMenuAdapter.refreshMiddle(paperMiddleInfoBean.getIsCollect(), paperMiddleInfoBean.getPayPaper(), paperMiddleInfoBean.getUserID());
                ToastUtil.toastBottom(count == 1 ? "已取消收藏" : "收藏成功");
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
            case 9:
                // With usable data, the label screen opens for this paper with obj in string form;
                // otherwise a failure toast is shown.
                if (IUtil.isHasData(obj)) {
                    mPresenter.onLabelActivity(this, paperMiddleInfoBean.getPaperID(), String.valueOf(obj));
                } else {
                    ToastUtil.toastBottom("获取分类数据失败");
                }
                break;
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        // Only the two share requests show a loading indicator, so only their failures need to
        // hide it.
        switch (type) {
            case 1005:
            case 5:
                hideLoading();
                break;
        }
    }

    @Override
    protected void onActivityToolbarRight() {
        // Sharing needs the loaded paper id, so the toolbar button does nothing before the first
        // load.
        if (paperMiddleInfoBean == null) return;
        BuryUtils.getInstance().clickPaperBury("share_paper_middle", paperMiddleInfoBean.getPaperID());

        new BaseDialogFragment().setLayoutId(R.layout.layout_share_menu)
                .setGravity(Gravity.BOTTOM)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    // The personal share row and its QR image appear only when a third-party
                    // binding is stored. Glide shows the default icon while loading, when the
                    // address is null, and when loading fails.
                    holder.getView(R.id.ly_own_share).setVisibility(MmkvUtil.getInstance().isThirdBind() ? View.VISIBLE : View.GONE);
                    if (MmkvUtil.getInstance().isThirdBind()) {
                        ImageView imageCode = (ImageView) holder.getView(R.id.iv_user_min);
                        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_third_min)
                                .fallback(R.mipmap.icon_third_min)
                                .error(R.mipmap.icon_third_min);
                        Glide.with(imageCode).load(MmkvUtil.getInstance().getThirdQrcode()).apply(options).into(imageCode);
                    }
                    // Each button closes the menu first. The two outside options re-check the bean
                    // and then show a loading indicator, which the type 5 and 1005 results or
                    // onError hide.
                    holder.setOnClickListener(R.id.btn_share_station, v -> {
                        dialog.dismiss();
                        onShareInStation();
                    });
                    holder.setOnClickListener(R.id.btn_share_outside, v -> {
                        dialog.dismiss();
                        if (paperMiddleInfoBean == null) return;
                        showLoading("加载中");
                        ((PaperPresenter) mPresenter).sharePaper(paperMiddleInfoBean.getPaperID());
                    });
                    holder.setOnClickListener(R.id.btn_share_own, v -> {
                        dialog.dismiss();
                        if (paperMiddleInfoBean == null) return;
                        showLoading("加载中");
                        ((PaperPresenter) mPresenter).sharePaperByOwn(paperMiddleInfoBean.getPaperID());
                    });
                })
                .show(getSupportFragmentManager());
    }

    /**
     * The dialog is stored in editDialog so the type 4 result can close it. Input that is empty
     * after trimming gets a toast and sends nothing.
     */
    private void onShareInStation() {
        editDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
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
                            ((PaperPresenter) mPresenter).shareByPhone(paperMiddleInfoBean.getPaperID(), content);
                        });
                        holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Uses the same dialog layout as the phone share, here for the paper password. Input that is
     * empty after trimming is rejected, and the dialog stays open until a type 1004 result closes
     * it or the user taps close.
     */
    private void onCheckPwd() {
        editDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "输入密码");
                        holder.setButtonText(R.id.btn_next, "确定");
                        EditText editText = (EditText) holder.getView(R.id.et_content);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setHint("请输入试卷密码");
                        holder.setOnClickListener(R.id.btn_next, v -> {
                            String content = editText.getText().toString().trim();
                            if (content.length() == 0) {
                                ToastUtil.toastBottom("请输入试卷密码");
                                return;
                            }
                            ((PaperPresenter) mPresenter).inputCheckPwd(paperMiddleInfoBean.getPaperID(), content);
                        });
                        holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Builds a one-key share whose default content is the QR code image. For the WeChat friends
     * platform it switches to a mini program card.
     */
    private void onSharePaper(PaperShareInfoBean shareBean) {
        final OnekeyShare oks = new OnekeyShare();
        String qrcodeUrl = "https://api.example/" + shareBean.getQrcode();
        Timber.tag("-->官方小程序二维码").i(qrcodeUrl);
        // Authorization goes through the web page instead of single sign-on through an installed
        // client.
        oks.disableSSOWhenAuthorize();
        oks.setImageUrl(qrcodeUrl);
        oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
            // Every platform gets share type 2 and the QR image. The WeChat branch below replaces
            // the type with 11 and fills in the mini program fields.
            paramsToShare.setShareType(2);
            if (Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setTitle(shareBean.getPaperTitle());
                paramsToShare.setText(shareBean.getDescription());
                paramsToShare.setUrl("www.paper-share.example");
                paramsToShare.setImageUrl(ShareUtils.getPaperShareImg());
                //微信小程序
                paramsToShare.setShareType(11);
                paramsToShare.setWxMiniProgramType(0);
                paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ID");
                paramsToShare.setWxWithShareTicket(false);
                // The mini program path carries the paper id and the sharing user's id as query
                // parameters. For example, paper 12 shared by user 7 gives
                // "pages/share/share?from=1&paperID=12&shareUserID=7".
                paramsToShare.setWxPath("pages/share/share?from=1&paperID=" + shareBean.getPaperID() + "&shareUserID=" + shareBean.getShareUserID());
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Builds the info rows in a fixed order: author, question count, paper id, times done,
     * collections, price and buy count only for paid papers, update time, and label. A free paper
     * therefore gives 8 rows and a paid one gives 10.
     */
    private List<AbaseBean> getInfoList(PaperMiddleInfoBean paperMiddleInfoBean, String paperLabel) {
        List<AbaseBean> list = new ArrayList<>();
        // A null user name shows as "未知".
        list.add(new AbaseBean(
                getResources().getString(R.string.str_author),
                paperMiddleInfoBean.getUserName() != null ? paperMiddleInfoBean.getUserName() : "未知",
                0
        ));
        list.add(new AbaseBean(
                getResources().getString(R.string.str_paper_num),
                String.valueOf(paperMiddleInfoBean.getTestNum()),
                0
        ));
        list.add(new AbaseBean(
                getResources().getString(R.string.str_paper_id),
                String.valueOf(paperMiddleInfoBean.getPaperID()),
                0
        ));
        // The counts are turned into strings before formatBigNum formats them.
        list.add(new AbaseBean(
                getResources().getString(R.string.str_do_num),
                IUtil.formatBigNum(String.valueOf(paperMiddleInfoBean.getReplyCount())),
                0
        ));
        list.add(new AbaseBean(
                getResources().getString(R.string.str_collect_num),
                IUtil.formatBigNum(String.valueOf(paperMiddleInfoBean.getCollectCount())),
                0
        ));
        // Only a pay flag of exactly 1 adds the two purchase rows.
        if (paperMiddleInfoBean.getPayPaper() == 1) {
            list.add(new AbaseBean(
                    getResources().getString(R.string.str_price),
                    IUtil.getFloatPrice(paperMiddleInfoBean.getPrice()),
                    0
            ));
            list.add(new AbaseBean(
                    getResources().getString(R.string.str_buyCount),
                    String.valueOf(paperMiddleInfoBean.getBuyCount()),
                    0
            ));
        }
        // The operate time is formatted with the "yyyy/MM/dd HH:mm" pattern.
        list.add(new AbaseBean(
                getResources().getString(R.string.str_paper_update),
                DateUtil.getCstTime(paperMiddleInfoBean.getOperateTime(), "yyyy/MM/dd HH:mm"),
                0
        ));
        // The label text comes from the caller, so placeholder, presenter and bus-event labels all
        // rebuild the list through this method.
        list.add(new AbaseBean(
                getResources().getString(R.string.str_label),
                paperLabel,
                0
        ));
        return list;
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        String str = event.getMessage();
        // "login" and "paper_info" messages reload the same paper with the same source, for
        // example after the user signs in. Any other message is ignored.
        if (str.equals("login") || str.equals("paper_info")) {
            if (paperId != 0) {
                mPresenter.getPaperMiddleInfo(paperId, source);
            }
        }
    }

    /**
     * Delivered on the main thread so the adapter can be updated directly. Only the "paper_label"
     * title replaces the label row; the other rows come from the stored bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntBaseBeanEvent(IntBaseBean intBaseBean) {
        String title = intBaseBean.getTitle();
        //选择试卷分类
        if (title.equals("paper_label")) {
            infoTextAdapter.refreshList(getInfoList(paperMiddleInfoBean, intBaseBean.getContent()));
        }
    }
}
