/*
 * Plays one course chapter's video, lets the user move to the previous or next chapter and edit a
 * note for it, and reports how far it has been watched. initView reads the intent and asks the
 * presenter for the chapter list (what 2). callbackResult then finds the current chapter, requests
 * its details (what 4), and setViewData loads the note and the video, seeking to the saved
 * position. While a chapter with an ID and video info is playing, the shared DownTimer sends
 * progress through courseCptVideoHistory every 30 seconds; the same call is made on completion,
 * chapter switch, note editing, rotation and back. Progress replies (what 5) may open a share
 * prompt, and the share result (what 6) shows a follow-up dialog chosen by shareType.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.bean.AccountantListBean;
import com.example.android_ksbao_stsq.mvp.presenter.AccountantPresenter;
import com.example.android_ksbao_stsq.util.DownTimer;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

// 课程视频播放页
public class AccountantVideoActivity extends BaseActivity<AccountantPresenter> {
    @BindView(R.id.tv_note)
    TextView tvNote; // 章节笔记
    @BindView(R.id.tv_prev)
    TextView tvPrev; // 上一节
    @BindView(R.id.tv_next)
    TextView tvNext; // 下一节
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer; // 视频播放器

    /**
     * The chapter now shown. It is replaced by list entries in callbackResult and onSwitchCpt, and
     * its video bean is filled in later from the chapter-info reply.
     */
    private AccountantListBean.CptListBean cptBean;
    /**
     * Flat chapter list built by the presenter. cptIndex points into it, and the prev/next limits
     * are checked against its size.
     */
    private List<AccountantListBean.CptListBean> allList;
    /**
     * Holds the trimmed note text from the update request until the 1005 reply, which writes it
     * into the bean and the note view.
     */
    private String noteEditContent; // 编辑笔记
    private int cptIndex; // 列表索引位置
    /**
     * Set to one of the presenter's share constants when the share prompt opens, then read by
     * onShareResult to choose the follow-up dialog.
     */
    private int shareType; // 分享类型
    /**
     * Kept so the 1005 reply can close it; only onEditNote assigns it.
     */
    private BaseDialogFragment noteDialog; // 编辑笔记弹框
    /**
     * Kept so that opening a new share prompt first closes any earlier one.
     */
    private BaseDialogFragment shareDialog; // 章节与课程分享弹框

    @Override
    public int createLayoutId() {
        return R.layout.activity_accountant_video;
    }

    @Override
    public AccountantPresenter createPresenter() {
        return new AccountantPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        // A nonzero "from" extra means a whole chapter bean was passed. Otherwise only the parent
        // ID is known, and the chapter is resolved after the list loads.
        int cpt_index = getIntent().getIntExtra("from", 0);
        cptBean = new AccountantListBean.CptListBean();
        allList = new ArrayList<>();
        if (cpt_index != 0) {
            cptBean = (AccountantListBean.CptListBean) getIntent().getSerializableExtra("cptBean");
        } else {
            int parentID = getIntent().getIntExtra("cptParentId", 0);
            cptBean.setParentID(parentID);
        }
        setToolbarTitle(cptBean.getCptName() != null ? cptBean.getCptName() : "课程视频");
        // Playback starts only after this chain ends: the list reply, then the chapter-info
        // request, then setViewData.
        mPresenter.requestNetwork(2, null); // 获取课程目录列表

        initVideoPlay(); // 初始化播放器
    }

    /**
     * 初始化播放器
     */
    private void initVideoPlay() {
        // Show type 0 is the library's default scaling mode.
        GSYVideoType.setShowType(0);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Full screen is held in landscape and is never entered automatically because of the
        // video's size.
        videoPlayer.setLockLand(true);
        videoPlayer.setAutoFullWithSize(false);
        // Keeps the player from being released when audio focus is lost.
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false); // 禁止滑动手势
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Timber.tag("-->onPrepared").d("视频加载成功");
                // The timer starts only for a real chapter with video info. 3,600,000 ms is one
                // hour, and with a tick every 30,000 ms that gives at most 120 uploads per
                // preparation.
                if (cptBean.getCptID() != 0 && cptBean.getCptVideoBean() != null) {
                    // 倒计时每30秒执行上传学习记录接口 3600000
                    startCountDownTime(3600000, 30000);
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                Timber.tag("-->播放完成 获取当前总时长").d(String.valueOf(videoPlayer.getDuration() / 1000));
                // Leaves full screen first so the activity is back in its normal layout once
                // playback ends.
                if (GSYVideoManager.isFullState(AccountantVideoActivity.this)) {
                    GSYVideoManager.backFromWindowFull(AccountantVideoActivity.this);
                }
                // 记录学习视频历史记录
                mPresenter.courseCptVideoHistory(cptBean.getCptID(), videoPlayer.getDuration() / 1000);
                // 关闭倒计时
                DownTimer.getInstance().stopDown();
            }
        });
        // 设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the default full-screen handler, so full screen opens through
                // startWindowFullscreen with both bar flags set.
                videoPlayer.startWindowFullscreen(AccountantVideoActivity.this, true, true);
            }
        });
    }

    @OnClick({R.id.btn_edit, R.id.tv_back_menu, R.id.tv_prev, R.id.tv_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit:
                onEditNote();
                break;
            case R.id.tv_back_menu: // 返回目录
                finish();
                break;
            case R.id.tv_prev: // 播放上一章节
                if (cptIndex - 1 >= 0) {
                    onSwitchCpt(false);
                }
                break;
            case R.id.tv_next: // 播放下一章节
                if ((cptIndex + 1) < allList.size()) {
                    onSwitchCpt(true);
                }
                break;
        }
    }

    /**
     * 切换播放章节
     * 是否切换下一章节
     */
    private void onSwitchCpt(boolean isNext) {
        if (allList.size() == 0) {
            return;
        }
        // 若当前正在播放，先记录播放记录
        if (videoPlayer.getCurrentState() == 2) {
            mPresenter.courseCptVideoHistory(cptBean.getCptID(), videoPlayer.getCurrentPositionWhenPlaying() / 1000);
            videoPlayer.onVideoPause();
        }

        // The lock is checked before cptIndex changes. A locked target keeps the current chapter
        // and index, although the video stays paused.
        int lastIndex = isNext ? cptIndex + 1 : cptIndex - 1;
        if (allList.get(lastIndex).getIsLock() == 1) {
            ToastUtil.toastCenter("您尚未解锁新的章节课程，请先返回目录进行购买解锁");
            return;
        }
        cptIndex = isNext ? cptIndex + 1 : cptIndex - 1;

        cptBean = allList.get(cptIndex);
        // If a chapter has no video info yet, its details are requested; the what 4 reply stores
        // them and calls setViewData.
        if (cptBean.getCptVideoBean() != null) {
            // 设置界面信息
            setViewData();
        } else {
            // 获取章节信息(是否记录上次播放进度)
            mPresenter.courseCptInfo(cptBean.getCptID());
        }
    }

    /**
     * Refreshes the title, the prev/next labels, the note and the player from cptBean. If video
     * info is still missing, it requests it, and the reply calls back here. For example, index 0
     * of 3 gives "没有了" and "下一节".
     */
    private void setViewData() {
        // 标题
        setToolbarTitle(cptBean.getCptName() != null ? cptBean.getCptName() : "课程视频");

        // 上下章节（没有了）
        tvPrev.setText(cptIndex - 1 >= 0 ? "上一节" : "没有了");
        tvNext.setText((cptIndex + 1) < allList.size() ? "下一节" : "没有了");

        Timber.tag("-->当前位置").d(String.valueOf(cptIndex));
        Timber.tag("-->当前数据").d(new Gson().toJson(cptBean));

        AccountantListBean.CptVideoBean videoBean = cptBean.getCptVideoBean();
        if (videoBean == null) {
            tvNote.setText("");
            // 获取章节信息(是否记录上次播放进度)
            mPresenter.courseCptInfo(cptBean.getCptID());
        } else {
            // 笔记
            tvNote.setText(cptBean.getCptVideoBean().getNoteContent() != null ? cptBean.getCptVideoBean().getNoteContent() : "");
            // Lets long notes scroll inside the text view.
            tvNote.setMovementMethod(ScrollingMovementMethod.getInstance());

            // 视频
            videoPlayer.setUp(cptBean.getCptVideoBean().getUrl(), true, cptBean.getCptVideoBean().getCptName());
            // The saved time is in seconds, while setSeekOnStart takes milliseconds, so 95 becomes
            // 95000. Zero means play from the start.
            if (cptBean.getCptVideoBean().getSpendVideoTime() != 0) {
                // 从上次播放进度开始播放
                videoPlayer.setSeekOnStart(cptBean.getCptVideoBean().getSpendVideoTime() * 1000);
            }
            // 开始播放
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * 编辑笔记操作
     */
    private void onEditNote() {
        // Notes belong to a chapter ID, so nothing opens before a chapter has one.
        if (cptBean == null || cptBean.getCptID() == 0) {
            return;
        }
        // Saves progress and pauses while the editor covers the screen; back and close resume
        // playback.
        if (videoPlayer.getCurrentState() == 2) {
            mPresenter.courseCptVideoHistory(cptBean.getCptID(), videoPlayer.getCurrentPositionWhenPlaying() / 1000);
            videoPlayer.onVideoPause();
        }

        String noteText = "";
        if (cptBean.getCptVideoBean() != null && cptBean.getCptVideoBean().getNoteContent() != null) {
            noteText = cptBean.getCptVideoBean().getNoteContent();
        }
        // The dialog lambda needs an effectively final copy of the note text.
        String finalNoteText = noteText;
        noteDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_edit_content)
                .setDimAmount(true)
                .setSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                .setConvertListener((holder, dialog) -> {
                    EditText editText = holder.getView(R.id.et_text);
                    editText.setText(finalNoteText);
                    holder.setOnClickListener(R.id.iv_back, view -> {
                        videoPlayer.onVideoResume();
                        dialog.dismiss();
                    });
                    holder.setOnClickListener(R.id.iv_close, view -> {
                        videoPlayer.onVideoResume();
                        dialog.dismiss();
                    });
                    // Confirm does not close the dialog. Closing it and resuming playback happen
                    // only in the 1005 reply.
                    holder.setOnClickListener(R.id.btn_confirm, view -> {
                        noteEditContent = editText.getText().toString().trim();
                        mPresenter.updateCptNote(cptBean.getCptID(), noteEditContent); // 更新笔记
                    });
                }).show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int what, Object result) {
        switch (what) {
            case 2: { // 课程列表
                AccountantListBean bean = (AccountantListBean) result;
                if (bean != null) {
                    if (bean.getCptList() != null) {
                        allList.clear();
                        // The presenter flattens the reply's chapter list into allList.
                        allList.addAll(mPresenter.getAllCptList(bean.getCptList()));
                        // With an empty list there is no index to use. Details are requested only
                        // if the passed-in chapter has an ID; otherwise nothing loads.
                        if (allList.size() == 0) {
                            if (cptBean.getCptID() != 0) {
                                mPresenter.courseCptInfo(cptBean.getCptID()); // 获取课程章节信息
                            }
                            return;
                        }
                        // getCptIndex finds the starting chapter in the flat list, and its result
                        // is used directly as an index.
                        cptIndex = mPresenter.getCptIndex(cptBean, allList);
                        cptBean = allList.get(cptIndex);

                        mPresenter.courseCptInfo(cptBean.getCptID()); // 获取课程章节信息
                    }
                }
                break;
            }
            case 4: { // 章节信息
                AccountantListBean.CptVideoBean bean = (AccountantListBean.CptVideoBean) result;
                if (result != null) {
                    // A null reply keeps any existing video bean. setViewData still runs and asks
                    // again if the bean is missing.
                    cptBean.setCptVideoBean(bean);
                }
                setViewData();
                break;
            }
            case 5: { // 视频播放上传记录
                AccountantEventTipBean.SubmitVideoRecord bean = (AccountantEventTipBean.SubmitVideoRecord) result;
                if (result != null) {
                    // 完成课程或章节时提示分享
                    onShowShare(bean);
                }
                break;
            }
            case 6: { // 分享请求回调
                Timber.tag("-->分享请求回调").d("分享类型 %s", shareType);
                onShareResult();
                break;
            }
            case 1005: { // 修改章节笔记
                // The stored note is updated only when video info exists, but the view always
                // shows the saved text.
                if (cptBean.getCptVideoBean() != null) {
                    cptBean.getCptVideoBean().setNoteContent(noteEditContent);
                }
                tvNote.setText(noteEditContent);
                noteDialog.dismiss();
                videoPlayer.onVideoResume();
                break;
            }
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // After login the list is fetched again, which restarts the chain through chapter info to
        // setViewData.
        if (event.getMessage().equals("login")) {
            mPresenter.requestNetwork(2, null); // 再次获取课程列表
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
    }

    /**
     * 完成课程或章节时提示分享
     */
    private void onShowShare(AccountantEventTipBean.SubmitVideoRecord bean) {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        // If both flags are set, shareType takes the course value, but confirm then triggers both
        // the course share and the chapter share.
        boolean isCourse = bean.getIsCompleteCourse() == 1;
        boolean isCpt = bean.getIstipShare() == 1;
        if (isCourse || isCpt) {
            shareType = isCourse ? mPresenter.shareAllFinish : mPresenter.shareCptFinish;

            String content = isCourse ? "恭喜您\n完成全部内容的学习，快和大家分享你的努力吧！完成分享后进入测试即可领取证书哦"
                    : "恭喜您\n完成本章内容的学习，快和大家分享你的努力吧！更可获得解锁新章节8折优惠";

            SpannableString spannableString = StringUtil.setTextSizeColor(IUtil.dip2px(this, 28), ContextCompat.getColor(this, R.color.Red), content, "恭喜您");

            shareDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_two_bottom)
                    .setOutCancel(true)
                    .setConvertListener((holder, dialog) -> {
                        holder.setText(R.id.tv_content, spannableString);
                        holder.setText(R.id.btn_confirm, "去分享");

                        holder.setOnClickListener(R.id.btn_cancel, view -> dialog.dismiss());
                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            if (isCourse) {
                                mPresenter.onShare(this, mPresenter.shareAllFinish); // 课程分享
                            }
                            if (isCpt) {
                                mPresenter.onShare(this, mPresenter.shareCptFinish); // 章节分享
                            }
                            dialog.dismiss();
                        });
                    }).show(getSupportFragmentManager());
        }
    }

    /**
     * 分享成功回调
     */
    private void onShareResult() {
        if (shareType == mPresenter.shareAllFinish) {
            // After a course share, shows an exam code; the copy button copies the same literal
            // that is shown in the text.
            new BaseDialogFragment().setLayoutId(R.layout.dialog_one_bottom)
                    .setConvertListener((holder, dialog) -> {
                        String codeStr = "考试码：5RZZEDJX9";
                        holder.setText(R.id.tv_content, StringUtil.setTextSizeColor(IUtil.dip2px(this, 20), ContextCompat.getColor(this, R.color.colorBlue), codeStr + "\n\n请前往我的考试-考试编号考试-输入考试码参加考试即可获取证书", "考试码：5RZZEDJX9"));
                        holder.setText(R.id.btn_confirm, "复制考试码");
                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            dialog.dismiss();
                            IUtil.setCopy(this, "5RZZEDJX9");
                        });
                    }).show(getSupportFragmentManager());
        }

        if (shareType == mPresenter.shareCptFinish) {
            // After a chapter share, "去解锁" closes this activity and returns to the chapter list.
            new BaseDialogFragment().setLayoutId(R.layout.dialog_two_bottom)
                    .setOutCancel(true)
                    .setConvertListener((holder, dialog) -> {
                        holder.setText(R.id.tv_content, "感谢您和大家分享了您的努力成果！我们给您准备了解锁新章节8折优惠！是否去解锁新章节？");
                        holder.setText(R.id.btn_cancel, "继续学习");
                        holder.setText(R.id.btn_confirm, "去解锁");

                        holder.setOnClickListener(R.id.btn_cancel, view -> dialog.dismiss());
                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            dialog.dismiss();
                            finish();
                        });
                    }).show(getSupportFragmentManager());
        }
    }

    /**
     * 播放时定时上传观看进度
     *
     * @param def  倒计时总时长（毫秒）
     * @param step 上传间隔（毫秒）
     */
    public void startCountDownTime(long def, long step) {
        // Uses the shared DownTimer instance and sets its listener again on every call, so the
        // most recent preparation's listener gets the ticks.
        DownTimer.getInstance().startDown(def, step);
        DownTimer.getInstance().setListener(new DownTimer.DownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.tag("-->倒计时").d(String.valueOf(millisUntilFinished));
                // Ticks upload only while playing, so paused ticks send nothing. Positions are
                // whole seconds: 61,500 ms becomes 61.
                if (cptBean != null && cptBean.getCptID() != 0 && videoPlayer.getCurrentState() == 2) {
                    mPresenter.courseCptVideoHistory(cptBean.getCptID(), videoPlayer.getCurrentPositionWhenPlaying() / 1000);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT.
        int h = getResources().getConfiguration().orientation;
        Timber.tag("-->切换横竖屏").d(h == 1 ? "竖屏" : "横屏");
        // 若当前正在播放，先记录播放记录
        if (cptBean != null && cptBean.getCptID() != 0 && videoPlayer.getCurrentState() == 2) {
            mPresenter.courseCptVideoHistory(cptBean.getCptID(), videoPlayer.getCurrentPositionWhenPlaying() / 1000);
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (cptBean != null && cptBean.getCptID() != 0 && videoPlayer.getCurrentState() == 2) {
            mPresenter.courseCptVideoHistory(cptBean.getCptID(), videoPlayer.getCurrentPositionWhenPlaying() / 1000);
        }
        // Posts "accountant_list" before leaving, then clears the player callback so
        // onAutoComplete cannot fire during teardown.
        EventBus.getDefault().post(new MessageEvent("accountant_list"));
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses with the activity and resumes with it, so the video never plays in the
        // background.
        videoPlayer.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        videoPlayer.onVideoResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the upload timer so no ticks reach a destroyed activity, then releases the
        // players.
        DownTimer.getInstance().stopDown(); // 关闭计时
        //释放所有播放器
        GSYVideoManager.releaseAllVideos();
    }
}
