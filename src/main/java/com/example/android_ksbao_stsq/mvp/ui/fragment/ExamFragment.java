/*
 * Shows one list that holds either exam and folder items or match items, chosen by a radio group
 * that sets `type` (0 or 1). `type` decides which request the presenter sends, and each result
 * comes back through callbackResult under its request type. For type 0 the full result is stored
 * in `list`. The adapter then shows either a sorted form of it, from tab 0 with direction
 * `isOrder`, or a form filtered by a status string from LabelFlowDialog, from tab 1. Creating an
 * exam keeps the draft title and chosen papers in the ExamDataUtil singleton while the user picks
 * papers elsewhere, and onActivityResult reopens the dialog with them. Match actions open
 * PaperWebActivity with a web URL or call the presenter's copy, delete and share methods, and
 * create or change callbacks reload the current type.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.ExamBaseBean;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.bean.ExamMatchBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.LabelFlowDialog;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.mvp.ui.view.TabItemUtil;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.PopupWindowUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import timber.log.Timber;

/**
 * 考试模式
 */
public class ExamFragment extends BaseFragment<ExamPresenter> {

    /**
     * Butter Knife fields are assigned directly by ExamFragment_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.exam_radioGroup)
    RadioGroup examRadioGroup;
    @BindView(R.id.tv_create_exam)
    TextView tvCreate;
    @BindView(R.id.exam_selector)
    PageNavigationView examSelectorTab;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_exam)
    RecyclerView rlvExam;

    /**
     * Has two tabs: index 0 sorts the list and index 1 opens the status filter. callbackResult
     * re-applies whichever is selected after every 1001 or 1 load.
     */
    private NavigationController navigationController;
    private ExamAdapter examAdapter;
    /**
     * Holds the last full result from the presenter. Sorting and filtering always start from this
     * list, while the adapter may be showing a list derived from it.
     */
    private List<ExamBaseBean> list;

    /**
     * Holds the create dialog so that callbacks 3 and 5 can dismiss it once the presenter reports
     * back.
     */
    private BaseDialogFragment dialog;

    /**
     * Is 0 when the radio group is on test_radioBtn and 1 when it is on match_radioBtn. It picks
     * request 1001 or 1002 and what the create button does.
     */
    private int type = 0;
    /**
     * Holds the last status selection, which is handed back to LabelFlowDialog so the dialog
     * reopens with it. Refresh, login and logout reset it to null.
     */
    private String myExamSelectorStr = "";
    /**
     * Is the sort direction passed to getExamSort. Selecting a different tab resets it to false,
     * and tapping the already selected tab flips it.
     */
    private boolean isOrder;

    /**
     * Holds the current "more" popup so the menu's click listener can dismiss it.
     */
    private PopupWindow popupWindow;

    @Override
    public int createLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    public void initView() {
        // The order matters: init creates the adapter and navigationController, and the listeners
        // set up after it reference both.
        hideToolbar(true);
        init();
        initListener();
        initListListener();
    }

    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    /**
     * Sets up the list, adapter, tab strip and refresh listener, then sends the first load. `type`
     * is still 0 at that point, so this first request is 1001.
     */
    private void init() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        rlvExam.setLayoutManager(new LinearLayoutManager(mContext));
        rlvExam.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(mContext, 10)));
        list = new ArrayList<>();
        examAdapter = new ExamAdapter(mContext);
        rlvExam.setAdapter(examAdapter);

        navigationController = examSelectorTab.custom()
                .addItem(TabItemUtil.newHorizontalItem(mContext, R.mipmap.icon_sort_1, R.mipmap.icon_sort_1, "创建时间"))
                .addItem(TabItemUtil.newHorizontalItem(mContext, R.mipmap.icon_arrow_down_1, R.mipmap.icon_arrow_down_1, "考试状态"))
                .build();

        // Tab 0 starts out selected, so tapping it gives onRepeat and sets isOrder to true. A
        // second tap sets it back to false. Tapping tab 1 and then tab 0 goes through onSelected
        // and gives false again.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                isOrder = false;
                Timber.tag("考试排序-->").i("onSelected");
                onSelectorNav(index);
            }

            @Override
            public void onRepeat(int index) {
                isOrder = !isOrder;
                Timber.tag("考试排序-->").i("onRepeat");
                onSelectorNav(index);
            }
        });

        mPresenter.requestNetwork(type == 0 ? 1001 : 1002, null);
    }

    /**
     * In exam mode this resets the tab to 0 and clears the filter and direction before reloading,
     * so the next result is shown plainly sorted. In match mode it only reloads. The spinner stops
     * in callbackResult or onError.
     */
    public void onRefresh() {
        if (type == 0) {
            navigationController.setSelect(0);
            myExamSelectorStr = null;
            isOrder = false;
        }
        mPresenter.requestNetwork(type == 0 ? 1001 : 1002, null);
    }

    private void initListener() {
        tvCreate.setOnClickListener(v -> {
            // Exam mode first requires a logged-in user. It then clears any earlier draft title
            // and paper selection in ExamDataUtil so the dialog opens empty.
            if (type == 0) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }

                BurySecondUtils.getInstance().clickBury("exam_create");
                ExamDataUtil.getInstance().setNewExamTitle("");
                ExamDataUtil.getInstance().setSelectorList(new ArrayList<>());
                onCrateExam("","选择试卷范围");
            }
            if (type == 1) {
                // The URL is passed with its {userID} and {guid} placeholders unchanged, and no
                // matchID is added, which opens the create page.
                String url = "https://web.example/stWebNew/vue/index.html#/matchactivity/matchcreate?userID={userID}&guid={guid}&client=1";
                Intent intent = new Intent(mActivity, PaperWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        examRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After setting type, the button text and the visibility of the sort tabs follow
                // the mode. The adapter is emptied at once so the other mode's items are not shown
                // during the reload.
                switch (checkedId) {
                    case R.id.test_radioBtn:
                        type = 0;
                        break;
                    case R.id.match_radioBtn:
                        type = 1;
                        break;
                }
                tvCreate.setText(type == 0 ? "创建考试/文件夹" : "发起比赛");
                examSelectorTab.setVisibility(type==0?View.VISIBLE:View.GONE);
                list.clear();
                examAdapter.refreshList(list);
                onRefresh();
            }
        });
    }

    /**
     * Connects adapter callbacks to navigation. Exam and folder items go to presenter methods, and
     * match items open web pages or presenter actions.
     */
    private void initListListener() {
        examAdapter.setOnExamItemClickListener(new ExamAdapter.OnExamItemClickListener() {
            @Override
            public void onItemExamClick(int position, ExamBean examBean) {
                // The null guards skip clicks on items whose bean is missing.
                if (examBean != null) {
                    BurySecondUtils.getInstance().clickExamBury("exam_click_exam", examBean.getID(),"发起的");
                    mPresenter.onExamHomepageActivity(examBean, mActivity);
                }
            }

            @Override
            public void onExamFolderClick(ExamFolderBean folderBean) {
                if (folderBean != null) {
                    mPresenter.onExamFolderActivity(folderBean, mActivity);
                }
            }
        });
        examAdapter.setOnMatchItemClickListener(new ExamAdapter.OnMatchItemClickListener() {
            @Override
            public void onMatchClick(ExamMatchBean bean) {
                // The URL ends with the item's matchID, so matchID 42 gives
                // "...&client=1&matchID=42". Edit and detail build theirs the same way with other
                // page paths.
                String url = "https://web.example/stWebNew/vue/index.html#/matchactivity/matchindex?userID={userID}&guid={guid}&client=1"+
                                                      "&matchID="+String.valueOf(bean.getMatchID());
                Intent intent = new Intent(mActivity, PaperWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            @Override
            public void onMatchShare(ExamMatchBean bean) {
                mPresenter.shareMatch(bean.getMatchID(),bean.getMatchName());
            }

            @Override
            public void onMatchEdit(ExamMatchBean bean) {
                String url = "https://web.example/stWebNew/vue/index.html#/matchactivity/matchcreate?userID={userID}&guid={guid}&client=1"+
                        "&matchID="+String.valueOf(bean.getMatchID());
                Intent intent = new Intent(mActivity, PaperWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void onMatchDetail(ExamMatchBean bean) {
                String url = "https://web.example/stWebNew/vue/index.html#/matchactivity/matchdetail?userID={userID}&guid={guid}&client=1"+
                        "&matchID="+String.valueOf(bean.getMatchID());
                Intent intent = new Intent(mActivity, PaperWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void onMatchMore(View view,ExamMatchBean bean) {
                onMoreMenu(view,bean);
            }
        });
    }

    /**
     * The fourth constructor argument makes the popup focusable. Together with outside touch and a
     * transparent background, a tap outside the popup dismisses it.
     */
    private void onMoreMenu(View view,ExamMatchBean bean) {
        View contentView = getPopupWindowContentView(bean);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        //拿到pop 的窗口位置
        int[] xyLoc = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        // Shifts the computed x left by the anchor's width. With an anchor 48 px wide and a
        // computed x of 600, the popup is placed at x 552.
        int viewWidth = view.getWidth();
        xyLoc[0] -= viewWidth;
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, xyLoc[0], xyLoc[1]);
    }

    private View getPopupWindowContentView(ExamMatchBean bean) {
        View offContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_match_more, null);
        // One listener serves both menu items. It dismisses the popup first and then copies or
        // deletes the match by matchID through the presenter.
        View.OnClickListener onClickListener = view -> {
                if (popupWindow!=null)
                popupWindow.dismiss();
            switch (view.getId()){
                case R.id.tv_copy:
                    mPresenter.copyMatch(bean.getMatchID());
                    break;
                case R.id.tv_del:
                    mPresenter.delMatch(bean.getMatchID());
                    break;
            }
        };
        offContentView.findViewById(R.id.tv_copy).setOnClickListener(onClickListener);
        offContentView.findViewById(R.id.tv_del).setOnClickListener(onClickListener);
        return offContentView;
    }

    /**
     * Always passes the stored full `list`, so flipping the direction or changing the filter never
     * works on an already narrowed list. The argument 1 is passed to getExamSort as given.
     */
    private void onSelectorNav(int position) {
        Timber.tag("考试排序-->").i(String.valueOf(isOrder));
        switch (position) {
            case 0: {
                List<ExamBaseBean> list2 = mPresenter.getExamSort(list, 1, isOrder);
                examAdapter.refreshList(list2);
                break;
            }
            case 1: {
                onShowSelector();
                break;
            }
        }
    }

    private void onShowSelector() {
        // This local `dialog` shadows the field, so opening the filter leaves the stored create
        // dialog untouched.
        LabelFlowDialog dialog = new LabelFlowDialog(mContext, myExamSelectorStr);
        dialog.setOnDialogClickListener(selectorStr -> {
            Timber.tag("-->筛选考试状态").i(selectorStr);
            myExamSelectorStr = selectorStr;
            List<ExamBaseBean> list2 = mPresenter.getExamSelectorStatus(list, myExamSelectorStr);
            examAdapter.refreshList(list2);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Is called with empty values from the create button, and with the stored title and paper
     * titles when paper selection returns.
     */
    private void onCrateExam(String title,String paper) {
        dialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_add_my_exam)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment fragment) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        tvTitle.setText("添加考试");
                        EditText et_title = holder.getView(R.id.et_content);
                        et_title.setText(title);
                        TextView tv_paper = holder.getView(R.id.tv_paper_selector);
                        tv_paper.setText(paper);
                        RadioGroup btnGroup = holder.getView(R.id.btn_group);
                        RadioButton radioButton = holder.getView(R.id.btn_exam);
                        // Switching between exam and folder changes the hint and heading, and
                        // hides the paper selector for folders.
                        btnGroup.setOnCheckedChangeListener((group, checkedId) -> {
                            switch (checkedId) {
                                case R.id.btn_exam:
                                    et_title.setHint("请输入考试名称");
                                    tvTitle.setText("添加考试");
                                    tv_paper.setVisibility(View.VISIBLE);
                                    break;
                                case R.id.btn_folder:
                                    et_title.setHint("请输入文件夹名称");
                                    tvTitle.setText("添加文件夹");
                                    tv_paper.setVisibility(View.GONE);
                                    break;
                            }
                        });
                        // Checks run in order: the trimmed title must not be empty and must be at
                        // most 15 characters. "  Midterm  " trims to 7 and passes this step. The
                        // title must then pass RegularUtils, and an exam also needs at least one
                        // selected paper. Only after all checks does it call addExam or
                        // addExamFolder, and the dialog stays open until callback 3 or 5 dismisses
                        // it.
                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            String titleStr = et_title.getText().toString().trim();
                            // Any state other than the exam button being checked counts as a
                            // folder.
                            boolean isFolder = !radioButton.isChecked();
                            if (titleStr.length() == 0) {
                                ToastUtil.toastBottom(isFolder ? "请输入文件夹名称" : "请输入考试名称");
                                return;
                            }
                            if (titleStr.length() > 15) {
                                ToastUtil.toastBottom("名称限制15个字符");
                                return;
                            }

                            if (!RegularUtils.isRightfulTitle(titleStr)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                                return;
                            }

                            if (!isFolder && ExamDataUtil.getInstance().getSelectorList().size()==0){
                                ToastUtil.toastBottom("请选择考试范围");
                                return;
                            }

                            if (!isFolder) {
                                Timber.tag("-->考试范围ID").i(ExamDataUtil.getInstance().getPaperIdListStr());
                                mPresenter.addExam(titleStr, ExamDataUtil.getInstance().getPaperIdListStr());
                            }else {
                                mPresenter.addExamFolder(titleStr, 0, 1);
                            }
                        });
                        // The dialog is dismissed and the typed title is saved in ExamDataUtil so
                        // it survives the trip to paper selection. onActivityResult then rebuilds
                        // the dialog from the stored values.
                        holder.setOnClickListener(R.id.tv_paper_selector, view -> {
                            fragment.dismiss();
                            String newTitleStr = et_title.getText().toString().trim();
                            ExamDataUtil.getInstance().setNewExamTitle(newTitleStr);
                            mPresenter.startPaperSelector(mActivity);
                        });
                        holder.setOnClickListener(R.id.btn_cancel, view -> fragment.dismiss());
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Hides the keyboard that the title field may have left open.
                        if (IUtil.isSoftInputVisible(mActivity)) {
                            IUtil.hideSoftKeyBoardDialog();
                        }
                    }
                })
                .show(((AppCompatActivity)mActivity).getSupportFragmentManager());

    }

    @Override
    @SuppressWarnings("unchecked")
    public void callbackResult(int requestType, Object o) {
        super.callbackResult(requestType, o);
        switch (requestType) {
            // Results for 1 and 1001 replace the full list and re-apply the selected tab. If tab 1
            // is selected, this opens the filter dialog again.
            case 1:
            case 1001: {
                list = (List<ExamBaseBean>) o;
                onSelectorNav(navigationController.getSelected());
                swipeRefreshLayout.setRefreshing(false);
                if (list.size() == 0) {
                    ToastUtil.toastCenter("暂无数据");
                }
                break;
            }
            // Match results are shown as received, without sorting or filtering.
            case 1002: {
                list = (List<ExamBaseBean>) o;
                examAdapter.refreshList(list);
                swipeRefreshLayout.setRefreshing(false);
                if (list.size() == 0) {
                    ToastUtil.toastCenter("暂无数据");
                }
                break;
            }
            // 3 also shows a toast, while 5 only dismisses and reloads. Both reload whichever mode
            // is active.
            case 3:
                if (dialog!=null)
                    dialog.dismiss();
                ToastUtil.toastBottom("创建成功");
                mPresenter.requestNetwork(type != 0 ? 1002 : 1001, null);
                break;
            case 5:
                if (dialog!=null)
                    dialog.dismiss();
                mPresenter.requestNetwork(type != 0 ? 1002 : 1001, null);
                break;
            case 1003:
            case 1004:
                mPresenter.requestNetwork(type != 0 ? 1002 : 1001, null);
                break;
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        if (type == 1
                || type == 1001
                || type == 1002) {
            list = new ArrayList<>();
            examAdapter.refreshList(list);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFragmentMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Login and "exam" events reset sorting and filtering and reload the current mode. Logout
        // clears state and the shown list, and it skips the list reset if the adapter does not
        // exist yet.
        if (message.equals("login") || message.equals("exam")) {
            navigationController.setSelect(0);
            myExamSelectorStr = null;
            isOrder = false;
            mPresenter.requestNetwork(type == 0 ? 1001 : 1002, null);
        }
        if (message.equals("logout")) {
            myExamSelectorStr = null;
            isOrder = false;
            if (examAdapter != null) {
                list = new ArrayList<>();
                examAdapter.refreshList(list);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with non-null data reopens the create dialog, filled from
        // ExamDataUtil.
        if (requestCode == 200 && data != null) {
            onCrateExam(ExamDataUtil.getInstance().getNewExamTitle(),
                    ExamDataUtil.getInstance().getPaperTitleListStr());
        }
    }

}
