/*
 * Shows one exam's details, taken from the Serializable "examBean" intent extra. A menu list
 * routes each entry by its label to another screen, to a folder move, or to deletion. The delete
 * dialog sends request 6, and its result posts refresh events and closes the screen. The share
 * dialog requests a QR code as 1001 or 1002, and the result opens the share menu. EventBus
 * messages keep the shown title and the bean's folder id current.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.MoveExamFolderBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamHomepagePresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamMenuAdapter;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 考试详情
 */
public class ExamHomepageActivity extends BaseActivity<ExamHomepagePresenter> {
	@BindView(R.id.tv_exam_title)
	TextView tvTitle;
	@BindView(R.id.tv_score)
	TextView tvScore;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.tv_pass_score)
	TextView tvPassScore;
	@BindView(R.id.tv_date)
	TextView tvDate;
	@BindView(R.id.rlv_exam_menu)
	RecyclerView rlvMenu;

	/**
	 * Null when the extra is missing, in which case initView stops after the toast and the menu is
	 * never built.
	 */
	private ExamBean examBean;
	private BaseDialogFragment delDialog;

	@Override
	public void initView() {
		hideToolRight(true);
		setToolbarTitle("考试详情");
		examBean = (ExamBean) getIntent().getSerializableExtra("examBean");
		// Only a toast is shown; the activity stays open with empty labels and no menu.
		if (examBean == null) {
			ToastUtil.toastBottom("获取试卷信息失败，请重试");
			return;
		}
		tvTitle.setText(examBean.getExamTitle());
		tvScore.setText("总分 " + examBean.getTotalScore());
		tvPassScore.setText("及格分 " + examBean.getPassScore());
		// A pass score of 0 hides the pass-score label entirely.
		tvPassScore.setVisibility(examBean.getPassScore() == 0 ? View.GONE : View.VISIBLE);
		tvNum.setText("题数 " + examBean.getTestNum());
		String date = "创建时间：" + DateUtil.getCstTime(examBean.getOperateTime(), "yyyy-MM-dd");
		// Creation date and duration share one label, joined by the R.string.space resource; an
		// exam time of 90 shows "考试时长：90分钟".
		String length = "考试时长：" + examBean.getExamTime() + "分钟";
		tvDate.setText(date + getResources().getString(R.string.space) + length);

		init();
	}

	private void init() {
		ExamMenuAdapter menuAdapter = new ExamMenuAdapter(this);
		rlvMenu.setLayoutManager(new LinearLayoutManager(this));
		rlvMenu.setAdapter(menuAdapter);

		// Items are matched by their displayed text, so a label with no case here does nothing
		// when tapped.
		menuAdapter.setOnItemClickListener(item -> {
			switch (item) {
				case "发起考试":
					startActivity(new Intent(this, ExamShareActivity.class));
					break;
				case "报名设置":
					startActivity(new Intent(this, ExamApplyActivity.class));
					break;
				case "成绩统计":
					startActivity(new Intent(this, ExamStatisticsActivity.class));
					break;
				case "考试设置": // 考试设置
					startActivity(new Intent(this, ExamSettingsHomeActivity.class));
					break;
				case "防作弊设置": // 防作弊设置
					startActivity(new Intent(this, ExamCheatSettingsActivity.class));
					break;
				case "转移文件夹": // 转移文件夹
					// When ExamFolderPathActivity finishes a move, it posts a MoveExamFolderBean,
					// which onMoveExamFolderEvent applies to examBean.
					mPresenter.moveExamToFolder(this, examBean);
					break;
				case "删除考试":
					onDelTest();
					break;
			}
		});
	}

	/**
	 * 分享考试
	 */
	private void onShareExam() {
		// Bottom sheet with width -1 (match parent) and height -2 (wrap content), cancelable by
		// tapping outside.
		new BaseDialogFragment().setLayoutId(R.layout.layout_share_menu_1)
				.setGravity(Gravity.BOTTOM)
				.setSize(-1, -2)
				.setOutCancel(true)
				.setConvertListener((holder, dialog) -> {
					// The own-code section appears only for a third-party bound account. Its image
					// uses icon_third_min as placeholder, as fallback for a null URL, and on load
					// error.
					holder.getView(R.id.ly_own_share).setVisibility(MmkvUtil.getInstance().isThirdBind() ? View.VISIBLE : View.GONE);
					if (MmkvUtil.getInstance().isThirdBind()) {
						ImageView ivQrCode = (ImageView) holder.getView(R.id.iv_user_min);
						RequestOptions options = new RequestOptions()
								.placeholder(R.mipmap.icon_third_min)
								.fallback(R.mipmap.icon_third_min)
								.error(R.mipmap.icon_third_min);
						Glide.with(ivQrCode)
								.load(MmkvUtil.getInstance().getThirdQrcode())
								.apply(options)
								.into(ivQrCode);
					}

					holder.setOnClickListener(R.id.btn_share_outside, view -> {// 官方
						dialog.dismiss();
						// Loading shown here is hidden in callbackResult or onError for the same
						// code, so it does not stay on screen when a request fails.
						showLoading("加载中");
						mPresenter.requestNetwork(1001, null);
					});
					holder.setOnClickListener(R.id.btn_share_own, view -> { // 自定义
						dialog.dismiss();
						showLoading("加载中");
						mPresenter.requestNetwork(1002, null);
					});
				})
				.show(getSupportFragmentManager());
	}

	private void onDelTest() {
		// Kept in a field because the confirm button only sends the request; the dialog is
		// dismissed once callbackResult receives code 6.
		delDialog = new BaseDialogFragment()
				.setLayoutId(R.layout.dialog_two_bottom)
				.setOutCancel(true)
				.setConvertListener(new BaseDialogFragment.ConvertListener() {
					@Override
					public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
						holder.setText(R.id.tv_content, "确定删除本次考试？");
						holder.setOnClickListener(R.id.btn_cancel, view -> dialog.dismiss());
						holder.setOnClickListener(R.id.btn_confirm, view -> {
							mPresenter.requestNetwork(6, null);
						});
					}
				})
				.show(getSupportFragmentManager());
	}

	@Override
	public void callbackResult(int what, Object obj) {
		super.callbackResult(what, obj);
		if (what == 6) { // 删除试卷
			if (delDialog != null) {
				delDialog.dismiss();
			}
			// Both messages are posted so subscribers listening for either one learn of the
			// deletion.
			EventBus.getDefault().post(new MessageEvent("exam"));
			EventBus.getDefault().post(new MessageEvent("exam_folder_info"));
			finish();
		}
		if (what == 1002) { // 自定义小程序
			hideLoading();
			// String.valueOf turns a null result into the text "null" instead of throwing, unlike
			// the cast used for 1001.
			String codeUrl = String.valueOf(obj);
			Timber.tag("-->定制小程序二维码").i(codeUrl);
			ShareUtils.onShareImgMenu(this, codeUrl);
		}
		if (what == 1001) { // 官方小程序
			hideLoading();
			String codeUrl = (String) obj;
			Timber.tag("-->官方小程序二维码").i(codeUrl);
			// The mini-program path uses the exam id from ExamDataUtil and the logged-in user id,
			// not the intent's examBean.
			String shareUrl = "pages/ShareExamVC/shareexamvc?from=1&examID=" + ExamDataUtil.getInstance().getExamId()
					+ "&shareUserID=" + MmkvUtil.getInstance().getUserId();
			String shareTitle = ExamDataUtil.getInstance().getExamTitle();
			ShareUtils.onShareMenu(this, shareTitle, shareTitle, codeUrl, shareUrl, ShareUtils.getExamShareImg());
		}
	}

	@Override
	public void onError(int what, Throwable throwable) {
		super.onError(what, throwable);
		// Only the share requests showed a loading indicator, so only they hide it on error.
		if (what == 1001 || what == 1002) {
			hideLoading();
		}
	}

	@Override
	public void onActivityMessageEvent(MessageEvent event) {
		if (event.getMessage().equals("exam")) {
			// Re-reads the exam from ExamDataUtil, since the intent copy does not see edits made
			// on other screens.
			examBean = ExamDataUtil.getInstance().getExamBean();
			tvTitle.setText(examBean.getExamTitle());
		}
	}

	/**
	 * 试卷管理转移文件夹
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoveExamFolderEvent(MoveExamFolderBean bean) {
		// Ignored when no exam was loaded; otherwise examBean records the folder the exam was
		// moved to.
		if (examBean != null && examBean.getFolderID() != bean.getFolderId()) {
			examBean.setFolderID(bean.getFolderId());
		}
	}

	@Override
	public ExamHomepagePresenter createPresenter() {
		return new ExamHomepagePresenter(this);
	}

	@Override
	public int createLayoutId() {
		return R.layout.activity_exam_homepage;
	}
}
