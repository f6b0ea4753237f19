/*
 * Drives the test bank screen: three study counters, a three-column function menu, and a tabbed
 * list of papers and folders inside a pull-to-refresh layout. Each network call goes through
 * TestBankPresenter with an integer request code, and the answer returns through callbackResult or
 * onError, which switch on that same code to update views, chain another request or open a dialog.
 * The fragment caches the last loaded TestBankListBean and the selected tab index, and tab
 * switches reuse the cached bean rather than reloading. Paper clicks store the paper in the
 * presenter first, because the later password steps read it back from there.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.ExerciseDataBean;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.TestBankListBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestBankPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperLeaderBoardActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.UserActivity;
import com.example.android_ksbao_stsq.mvp.ui.adapter.TestBankAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserHeadAdapter;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库
 */
public class TestBankFragment extends BaseFragment<TestBankPresenter> {
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.tv_do_test_num)
    TextView tvDoTestNum;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.rlv_test_bank_menu)
    RecyclerView rlvMenu;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_test_bank)
    RecyclerView rlvTestBank;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.main_toolbar_title)
    TextView mainToolbarTitle;
    private UserHeadAdapter headAdapter;
    private TestBankAdapter testBankAdapter;
    /**
     * Selected tab index: 0 for self-built papers, 1 for collected papers, 2 for bought papers.
     * Refresh, clicks and callbacks read it to choose which list or request code applies.
     */
    private int tabPosition;
    /**
     * Holds whichever dialog was shown last, either the create dialog or the password dialog, so
     * that callbacks can dismiss it. Each new dialog overwrites this reference.
     */
    private BaseDialogFragment editDialog;
    /**
     * Result of request 1. It is null before the first load or when the load returned nothing, and
     * in that case selecting a tab triggers a refresh instead of showing a cached list.
     */
    private TestBankListBean testBankListBean;

    @Override
    public void initView() {
        hideToolbar(true);
        mainToolbarTitle.setText("我的题库");
        init();
    }

    private void init() {
        // The method reference routes the pull gesture to onRefresh, which picks request 7 or
        // request 1 from the current tab.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        headAdapter = new UserHeadAdapter(mContext);
        rlvMenu.setLayoutManager(new GridLayoutManager(mContext, 3));
        rlvMenu.setNestedScrollingEnabled(false);
        rlvMenu.setAdapter(headAdapter);
        headAdapter.setTestBankList();

        testBankAdapter = new TestBankAdapter(mContext, true);
        rlvTestBank.setLayoutManager(new LinearLayoutManager(mContext));
        rlvTestBank.setNestedScrollingEnabled(false);
        rlvTestBank.setAdapter(testBankAdapter);

        // Initial load. The stats request answers with code 1004 and the list request answers with
        // code 1; tabPosition starts at 0, so the self-built list is shown first.
        mPresenter.getUserExerciseStat();
        mPresenter.requestNetwork(1, null);
        initListener();
    }

    /**
     * ButterKnife wires this method through the generated binding class, which debounces the two
     * toolbar buttons.
     */
    @OnClick({R.id.iv_main_toolbar_left, R.id.iv_main_toolbar_1})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_toolbar_left:
                BurySecondUtils.getInstance().clickBury("tiku_p_cent");
                startActivity(new Intent(mContext, UserActivity.class));
                break;
            case R.id.iv_main_toolbar_1:
                BurySecondUtils.getInstance().clickBury("tiku_search");
                startActivity(new Intent(mActivity, PaperLeaderBoardActivity.class));
                break;
        }
    }

    private void initListener() {
        ivCreate.setOnClickListener(view -> {
            // Creating content requires a login; otherwise the login screen opens and nothing else
            // happens.
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                IUtil.showLogin((AppCompatActivity) mActivity);
                return;
            }
            BurySecondUtils.getInstance().clickBury("tiku_create_paper");
            // Opens the create dialog with an empty name, the prompt text as the label and labelId
            // 0. A paper cannot be confirmed until a label has been chosen and the dialog has been
            // rebuilt in onActivityResult.
            onCreateDialog("", "设置试卷分类", 0);
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
                String label = tabPosition == 0 ? "自建试卷" : (tabPosition == 1 ? "收藏试卷" : "购买卷");
                BurySecondUtils.getInstance().clickBury("tiku_category_tab", label);
                // The create button is visible only on the self-built tab.
                ivCreate.setVisibility(tabPosition == 0 ? View.VISIBLE : View.GONE);
                // With no cached data, a tab switch starts a refresh, unless one is already
                // running, to avoid sending duplicate requests.
                if (testBankListBean == null) {
                    if (!swipeRefreshLayout.isRefreshing()) {
                        onRefresh();
                    }
                    return;
                }
                // The bought list is fetched lazily. On tab 2 with a null or empty cached list,
                // the adapter is cleared and request 7 is sent; its callback fills the list.
                if (tabPosition == 2 && (testBankListBean.getBoughtList() == null
                        || testBankListBean.getBoughtList().size() == 0)) {
                    testBankAdapter.refreshList(new ArrayList<>());
                    mPresenter.requestNetwork(7, null);
                } else {
                    testBankAdapter.refreshList(tabPosition == 0 ? testBankListBean.getMyList()
                            : (tabPosition == 1 ? testBankListBean.getCollectList() : testBankListBean.getBoughtList()));
                }
                // Each tab switch resets the list to the top.
                rlvTestBank.scrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Menu items are dispatched by their title text; see onMenuClick.
        headAdapter.setOnItemClickListener((position, item) -> onMenuClick(item.getTitle()));
        testBankAdapter.setOnItemClickListener(new TestBankAdapter.OnItemClickListener() {
            @Override
            public void onPaperClick(int position, PaperInfoBean item) {
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin((AppCompatActivity) mActivity);
                    return;
                }
                showLoading("加载中");
                String paperType = tabPosition == 0 ? "自建试卷" : (tabPosition == 1 ? "收藏试卷" : "购买卷");
                BurySecondUtils.getInstance().clickPaperBury("tiku_paper",
                        item.getPaperID(), paperType);
                // Order matters: the paper must be stored before getPwdStatus, because the
                // handlers for results 4 and 5 and the password dialog all use the presenter's
                // current paper.
                mPresenter.setPaperInfoBean(item);
                mPresenter.getPwdStatus(item.getPaperID());
            }

            @Override
            public void onFolderClick(int position, FolderArrBean item) {
                mPresenter.startFolderHomePage(mActivity, tabPosition, item);
            }
        });
    }

    private void onMenuClick(String title) {
        if (!MmkvUtil.getInstance().getUserLoginState()) {
            IUtil.showLogin((AppCompatActivity) mActivity);
            return;
        }
        BurySecondUtils.getInstance().clickBury("tiku_function", title);
        // Maps the menu title to an exercise type. The two titles in the switch give 2 and 3; any
        // other title keeps the default of 1.
        int type = 1;
        switch (title) {
            case "收藏本":
                type = 2;
                break;
            case "笔记本":
                type = 3;
                break;
            default:
                break;
        }
        mPresenter.startPaperExercise(mActivity, type);
    }

    /**
     * Builds the create dialog. content pre-fills the name field, label is the text shown for the
     * category, and labelId is the chosen category (0 means none). It is called again after the
     * label picker returns, carrying the values over.
     */
    private void onCreateDialog(String content, String label, int labelId) {
        editDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_add_paper)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, final BaseDialogFragment fragment) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        tvTitle.setText("添加试卷");
                        EditText etContent = holder.getView(R.id.et_content);
                        TextView tvLabel = holder.getView(R.id.tv_label);
                        RadioGroup btnGroup = holder.getView(R.id.btn_group);
                        RadioButton btnPaper = holder.getView(R.id.btn_paper);
                        etContent.setText(content);
                        tvLabel.setText(label);
                        // The radio group only switches the title, the hint and the visibility of
                        // the label row; the paper-or-folder choice is read again at confirm time.
                        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                switch (checkedId) {
                                    case R.id.btn_folder:
                                        etContent.setHint("请输入文件夹名称");
                                        tvTitle.setText("添加文件夹");
                                        tvLabel.setVisibility(View.GONE);
                                        break;
                                    case R.id.btn_paper:
                                        etContent.setHint("请输入试卷名");
                                        tvTitle.setText("添加试卷");
                                        tvLabel.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                        });
                        // Saves the typed name in the presenter before request 2001, so that
                        // onActivityResult can restore it when it rebuilds the dialog with the
                        // chosen label.
                        holder.setOnClickListener(R.id.tv_label, view -> {
                            String content = etContent.getText().toString().trim();
                            mPresenter.setNewPaperTitle(content);
                            mPresenter.requestNetwork(2001, null);
                        });
                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            String title = etContent.getText().toString().trim();
                            // Checks run in this order: empty name, then length (for example, 16
                            // characters are rejected and 15 pass), then the RegularUtils
                            // character check.
                            if (title.length() == 0) {
                                ToastUtil.toastBottom("请填写名称");
                                return;
                            }
                            if (title.length() > 15) {
                                ToastUtil.toastBottom("名称限制15个字符");
                                return;
                            }
                            if (!RegularUtils.isRightfulTitle(title)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                                return;
                            }
                            // When btnPaper is checked, isPaper is false, so a non-zero labelId is
                            // required and createPaper runs; otherwise createFolder runs with the
                            // arguments 0 and 1.
                            boolean isPaper = !btnPaper.isChecked();
                            if (!isPaper && labelId == 0) {
                                ToastUtil.toastBottom("请设置试卷分类");
                                return;
                            }
                            if (!isPaper) {
                                mPresenter.createPaper(title, labelId);
                            } else {
                                mPresenter.createFolder(title, 0, 1);
                            }
                        });
                        holder.setOnClickListener(R.id.btn_cancel, view -> {
                            fragment.dismiss();
                        });
                    }
                }).setOnDismissListener(dialog -> {
                    // When the dialog is dismissed, the soft keyboard is closed only if it is
                    // showing.
                    if (IUtil.isSoftInputVisible(mActivity)) {
                        IUtil.hideSoftKeyBoardDialog();
                    }
                }).show(((AppCompatActivity) mActivity).getSupportFragmentManager());
    }

    /**
     * Password dialog for a protected paper. Confirm sends the input for checking, and the result
     * returns as code 5; the other button calls delPaper for the same paper.
     */
    private void onCheckPwd() {
        editDialog = new BaseDialogFragment().setLayoutId(R.layout.dialog_three_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, final BaseDialogFragment fragment) {
                        EditText etInput = holder.getView(R.id.et_input);
                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            String password = etInput.getText().toString().trim();
                            // An empty or whitespace-only password is rejected locally and is
                            // never sent.
                            if (password.length() == 0) {
                                ToastUtil.toastBottom("请输入密码");
                                return;
                            }
                            mPresenter.inputCheckPwd(mPresenter.getPaperInfoBean().getPaperID(), password);
                        });
                        holder.setOnClickListener(R.id.btn_other, view -> {
                            mPresenter.delPaper(mPresenter.getPaperInfoBean().getPaperID());
                        });
                        holder.setOnClickListener(R.id.btn_cancel, view -> {
                            fragment.dismiss();
                        });
                    }
                }).show(((AppCompatActivity) mActivity).getSupportFragmentManager());
    }

    @Override
    public TestBankPresenter createPresenter() {
        return new TestBankPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_test_bank;
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        switch (requestCode) {
            // Stops the spinner and caches the bean. Only the self-built or collected list is
            // chosen here; the bought list comes from request 7.
            case 1:
                swipeRefreshLayout.setRefreshing(false);
                testBankListBean = (TestBankListBean) result;
                if (testBankListBean != null) {
                    testBankAdapter.refreshList(tabPosition == 0
                            ? testBankListBean.getMyList() : testBankListBean.getCollectList());
                } else {
                    ToastUtil.toastCenter("暂无数据");
                }
                break;
            // Stores the bought list in the cached bean so that later tab switches reuse it. If no
            // bean exists yet, the raw list is shown without being cached.
            case 7:
                if (testBankListBean != null) {
                    testBankListBean.setBoughtList((List) result);
                    testBankAdapter.refreshList(testBankListBean.getBoughtList());
                } else {
                    testBankAdapter.refreshList((List) result);
                }
                swipeRefreshLayout.setRefreshing(false);
                break;
            // Code 3 is the folder-created result. The dialog closes and the whole list is
            // reloaded with request 1.
            case 3:
                if (editDialog != null) {
                    editDialog.dismiss();
                }
                ToastUtil.toastBottom("文件夹创建成功");
                mPresenter.requestNetwork(1, null);
                break;
            // Code 2 is the paper-created result, handled the same way as code 3 apart from the
            // message.
            case 2:
                if (editDialog != null) {
                    editDialog.dismiss();
                }
                ToastUtil.toastBottom("试卷创建成功");
                mPresenter.requestNetwork(1, null);
                break;
            case 6:
                mPresenter.requestNetwork(1, null);
                if (editDialog != null) {
                    editDialog.dismiss();
                }
                ToastUtil.toastBottom("已取消收藏");
                break;
            // The label result is passed on as a string to onLabelActivity; the picker's answer
            // comes back through onActivityResult with request code 201.
            case 2001:
                mPresenter.onLabelActivity(mActivity, String.valueOf(result));
                break;
            // Code 1004 fills the three counters; a null result leaves the previous values in
            // place.
            case 1004:
                ExerciseDataBean exerciseDataBean = (ExerciseDataBean) result;
                if (exerciseDataBean != null) {
                    tvTestNum.setText(String.valueOf(exerciseDataBean.getTestNum()));
                    tvDoTestNum.setText(String.valueOf(exerciseDataBean.getDoTestNum()));
                    tvStudyDay.setText(String.valueOf(exerciseDataBean.getStudyDay()));
                }
                break;
            // Password status: true opens the paper directly, false shows the password dialog.
            // Loading is hidden in both branches and also in onError.
            case 4:
                hideLoading();
                if ((boolean) result) {
                    mPresenter.startPaperHomePage(mActivity);
                } else {
                    onCheckPwd();
                }
                break;
            // Password check: true closes the dialog and opens the paper; false keeps the dialog
            // open for another try.
            case 5:
                if ((boolean) result) {
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    mPresenter.startPaperHomePage(mActivity);
                } else {
                    ToastUtil.toastBottom("密码错误！");
                }
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // Only the list requests (1 and 7) and the status request (4) need cleanup here; other
        // codes rely on the base class handling.
        switch (requestCode) {
            case 1:
            case 7:
                swipeRefreshLayout.setRefreshing(false);
                break;
            case 4:
                hideLoading();
                break;
        }
    }

    /**
     * Tab 2 reloads only the bought list through request 7; tabs 0 and 1 reload the main bean
     * through request 1. The stats are refreshed every time.
     */
    public void onRefresh() {
        mPresenter.requestNetwork(tabPosition == 2 ? 7 : 1, null);
        mPresenter.getUserExerciseStat();
    }

    @Override
    public void onFragmentMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        if (message.equals("login") || message.equals("text_bank")) {
            onRefresh();
        }
        // Logout refreshes only once init has run, which the non-null adapter shows.
        if (message.equals("logout") && testBankAdapter != null) {
            onRefresh();
        }
        if (message.equals("user_test_data")) {
            mPresenter.getUserExerciseStat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntBaseBeanEvent(IntBaseBean intBaseBean) {
        // Selects the first tab only for an IntBaseBean whose title is "main" and whose id is 0.
        if (intBaseBean.getTitle().equals("main") && intBaseBean.getId() == 0) {
            onTabSelector(0);
        }
    }

    private void onTabSelector(int position) {
        if (tabLayout != null) {
            // select() fires onTabSelected only when the tab changes; reselecting the current tab
            // reaches the empty onTabReselected, so no reload happens.
            tabLayout.getTabAt(position).select();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 201 is the return from the label picker. A missing intent is ignored, and a missing
        // labelId defaults to 0, which still blocks paper creation.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            if (editDialog != null) {
                editDialog.dismiss();
            }
            int labelId = data.getIntExtra("labelId", 0);
            String labelPath = data.getStringExtra("labelPath");
            // Replaces the open dialog with a new one that carries the saved name, the chosen
            // label path and the label id.
            onCreateDialog(mPresenter.getNewPaperTitle(), labelPath, labelId);
        }
    }
}
