/*
 * Shows one exam folder at a time from a tree of ExamFolderBean nodes, listing its subfolders
 * first and then its exams in a single RecyclerView. Opening a subfolder pushes it onto
 * folderPath, back pops it, and the activity finishes once the path is empty. The presenter
 * reports back through callbackResult and onError with integer type codes, and most results end in
 * a refetch of the current folder by ID. The bottom tab bar either sorts or filters allList.
 * allList, isOrder and myExamSelectorStr are shared state, and the two view settings are reset
 * whenever the shown folder changes.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamBaseBean;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.bean.MoveExamFolderBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamFolderPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.LabelFlowDialog;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.mvp.ui.view.TabItemUtil;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ExamFolderActivity extends BaseActivity<ExamFolderPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    @BindView(R.id.rlv_folder)
    RecyclerView rlvFolder;
    @BindView(R.id.exam_selector)
    PageNavigationView examSelectorTab;

    /**
     * The folder currently on screen. It is always the last entry of folderPath once setup has
     * run, and its ID is used for every presenter request.
     */
    private ExamFolderBean folderBean;
    /**
     * Holds the last rename, delete or create dialog so that callbackResult can dismiss it after
     * the presenter succeeds. The settings sheet is never stored here.
     */
    private BaseDialogFragment dialog;
    private ExamAdapter examAdapter;
    /**
     * Unsorted contents of the current folder, with folders before exams. Sorting and filtering
     * read from it but refresh the adapter with a separate list, so switching tabs always starts
     * from the full set.
     */
    private List<ExamBaseBean> allList;
    /**
     * Stack of opened folders with the root at index 0 and the shown folder last.
     */
    private List<ExamFolderBean> folderPath;
    private NavigationController navigationController;
    /**
     * Status filter string last returned by LabelFlowDialog. It starts empty and is set to null by
     * each reset.
     */
    private String myExamSelectorStr = "";
    /**
     * Sort direction flag handed to the presenter's sort. A repeated tap on the same tab flips it,
     * and changing folder or tab clears it.
     */
    private boolean isOrder;

    @Override
    public ExamFolderPresenter createPresenter() {
        return new ExamFolderPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_folder;
    }

    @Override
    public void initView() {
        setToolRightImg(R.mipmap.icon_settings);

        // Without a folder extra, an empty bean is kept and the rest of setup (lists, adapter,
        // listeners, tabs) is skipped.
        folderBean = (ExamFolderBean) getIntent().getSerializableExtra("folder");
        if (folderBean == null) {
            folderBean = new ExamFolderBean();
            return;
        }

        allList = new ArrayList<>();
        folderPath = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(this);
        examAdapter = new ExamAdapter(this);
        rlvFolder.setLayoutManager(new LinearLayoutManager(this));
        rlvFolder.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10), IUtil.dip2px(this, 10)));
        rlvFolder.setAdapter(examAdapter);

        initListener();
        initNavigationBar();

        setToolbarTitle(folderBean.getFolderTitle());
        // Folders are added before exams, so subfolders always lead the list. A null array
        // contributes nothing.
        allList.addAll(folderBean.getFolderArr() != null ? folderBean.getFolderArr() : new ArrayList<>());
        allList.addAll(folderBean.getExamArr() != null ? folderBean.getExamArr() : new ArrayList<>());
        examAdapter.refreshList(allList);
        // Seeds the path with the root folder. onBackPressed pops from this list.
        folderPath.add(folderBean);

        Timber.tag("-->当前文件夹数据").i(new Gson().toJson(folderBean));
        Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
    }

    private void initListener() {
        // Clears the shared draft title and paper selection first, so the create dialog opens
        // blank instead of showing leftovers from an earlier draft.
        ivCreate.setOnClickListener(view -> {
            ExamDataUtil.getInstance().setNewExamTitle("");
            ExamDataUtil.getInstance().setSelectorList(new ArrayList<>());
            onCrateExam("", "选择试卷范围");
        });
        examAdapter.setOnExamItemClickListener(new ExamAdapter.OnExamItemClickListener() {
            @Override
            public void onItemExamClick(int position, ExamBean item) {
                if (item != null) {
                    mPresenter.onExamHomepageActivity(item, ExamFolderActivity.this);
                }
            }

            @Override
            public void onExamFolderClick(ExamFolderBean item) {
                // Navigation is local: the child bean already held in the parent's folderArr is
                // shown and pushed, with no fetch. Filter and order are reset, but the selected
                // tab is left as it is.
                myExamSelectorStr = null;
                isOrder = false;
                folderBean = item;
                setToolbarTitle(folderBean.getFolderTitle());
                allList.clear();
                allList.addAll(folderBean.getFolderArr() != null ? folderBean.getFolderArr() : new ArrayList<>());
                allList.addAll(folderBean.getExamArr() != null ? folderBean.getExamArr() : new ArrayList<>());
                examAdapter.refreshList(allList);
                folderPath.add(folderBean);

                Timber.tag("-->当前文件夹数据").i(new Gson().toJson(folderBean));
                Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
            }
        });

    }

    private void initNavigationBar() {
        navigationController = examSelectorTab.custom()
                .addItem(TabItemUtil.newHorizontalItem(this, R.mipmap.icon_sort_1, R.mipmap.icon_sort_1, "创建时间"))
                .addItem(TabItemUtil.newHorizontalItem(this, R.mipmap.icon_arrow_down_1, R.mipmap.icon_arrow_down_1, "考试状态"))
                .build();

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
    }

    /**
     * Tab 0 sorts allList by the presenter's sort and tab 1 opens the status filter. Any other
     * index does nothing.
     */
    private void onSelectorNav(int position) {
        Timber.tag("考试排序-->").i(String.valueOf(isOrder));
        switch (position) {
            case 0:
                List<ExamBaseBean> examSort = mPresenter.getExamSort(allList, 1, isOrder);
                examAdapter.refreshList(examSort);
                break;
            case 1:
                onShowSelector();
                break;
        }
    }

    private void onShowSelector() {
        // The dialog receives the current filter string, so it can show the previous choice.
        LabelFlowDialog labelFlowDialog = new LabelFlowDialog(this, myExamSelectorStr);
        labelFlowDialog.setOnDialogClickListener(new LabelFlowDialog.OnDialogClickListener() {
            @Override
            public void onSelectorResult(String selectorStr) {
                Timber.tag("-->筛选考试状态").i(selectorStr);
                // The choice is stored so that onSelectorResult can reapply it after a refresh.
                // Only the adapter gets the filtered list, and allList stays whole.
                myExamSelectorStr = selectorStr;
                List<ExamBaseBean> selectorResult = mPresenter.getExamSelectorStatus(allList, myExamSelectorStr);
                examAdapter.refreshList(selectorResult);
                labelFlowDialog.dismiss();
            }
        });
        labelFlowDialog.show();
    }

    @Override
    public void callbackResult(int type, Object obj) {
        // Dispatches on the presenter's result code. Code 1 carries a freshly fetched folder.
        // Codes 2, 4 and 5 dismiss the open dialog, refetch the current folder and post an "exam"
        // event, and 4 and 5 also toast a success message. Code 3 dismisses, posts the event and
        // closes the activity.
        switch (type) {
            case 1: // 刷新文件夹
                // The spinner is stopped even when obj is null, in which case the old data stays
                // on screen.
                swipeRefreshLayout.setRefreshing(false);
                if (obj != null) {
                    folderBean = (ExamFolderBean) obj;
                    onCallBackRefresh(folderBean);
                }
                break;
            case 2:
                if (dialog != null) dialog.dismiss();
                mPresenter.getExamFolderListById(folderBean.getFolderID());
                EventBus.getDefault().post(new MessageEvent("exam"));
                break;
            case 3:
                if (dialog != null) dialog.dismiss();
                EventBus.getDefault().post(new MessageEvent("exam"));
                finish();
                break;
            case 4:
            case 5:
                if (dialog != null) dialog.dismiss();
                ToastUtil.toastBottom("创建成功");
                mPresenter.getExamFolderListById(folderBean.getFolderID());
                EventBus.getDefault().post(new MessageEvent("exam"));
                break;
        }
    }

    // 刷新文件夹回调
    private void onCallBackRefresh(ExamFolderBean refreshFolder) {
        setToolbarTitle(refreshFolder.getFolderTitle());
        allList.clear();
        allList.addAll(refreshFolder.getFolderArr() != null ? refreshFolder.getFolderArr() : new ArrayList<>());
        allList.addAll(refreshFolder.getExamArr() != null ? refreshFolder.getExamArr() : new ArrayList<>());
        // Unlike onSelectorNav, tab 1 here reapplies the stored filter without opening the dialog.
        onSelectorResult(navigationController.getSelected());

        // 刷新路径中的当前文件夹
        folderPath.set(folderPath.size() - 1, refreshFolder);
        // 刷新上级文件夹
        if (folderPath.size() - 2 > -1) {
            // Updates the matching child in the parent's folderArr, so going back shows the
            // refreshed folder. For example, with path [root, A], refreshing A replaces A's entry
            // inside root. Only the direct parent is patched; folders higher up keep their older
            // copies.
            ExamFolderBean parentFolder = folderPath.get(folderPath.size() - 2);
            // This assumes the parent's folderArr is not null, which holds whenever the current
            // folder was reached from that parent's list.
            for (int i = 0; i < parentFolder.getFolderArr().size(); i++) {
                if (parentFolder.getFolderArr().get(i).getFolderID() == refreshFolder.getFolderID()) {
                    parentFolder.getFolderArr().set(i, refreshFolder);
                    break;
                }
            }
        }

        Timber.tag("-->当前文件夹数据").i(new Gson().toJson(refreshFolder));
        Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
    }

    /**
     * Shares the tab mapping with onSelectorNav but never opens a dialog, so it is safe to call
     * from a data callback.
     */
    private void onSelectorResult(int position) {
        switch (position) {
            case 0:
                List<ExamBaseBean> examSort = mPresenter.getExamSort(allList, 1, isOrder);
                examAdapter.refreshList(examSort);
                break;
            case 1:
                List<ExamBaseBean> selectorResult = mPresenter.getExamSelectorStatus(allList, myExamSelectorStr);
                examAdapter.refreshList(selectorResult);
                break;
        }
    }

    @Override
    public void onError(int type, Throwable throwable) {
        super.onError(type, throwable);
        // Type 1 is the folder fetch, so only that failure has a spinner to stop. Other error
        // handling is left to BaseActivity.
        if (type == 1) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the view to tab 0, the default order and no filter before
        // refetching. The result arrives as callbackResult type 1.
        navigationController.setSelect(0);
        myExamSelectorStr = null;
        isOrder = false;
        mPresenter.getExamFolderListById(folderBean.getFolderID());
    }

    @Override
    public void onBackPressed() {
        // Back is handled fully here without calling super: it pops the current folder and shows
        // the parent from its cached bean, with no network call.
        myExamSelectorStr = null;
        isOrder = false;
        folderPath.remove(folderPath.size() - 1);
        // The root folder was the only entry, so the activity closes.
        if (folderPath.size() == 0) {
            finish();
        } else {
            folderBean = folderPath.get(folderPath.size() - 1);
            setToolbarTitle(folderBean.getFolderTitle());
            allList.clear();
            allList.addAll(folderBean.getFolderArr() != null ? folderBean.getFolderArr() : new ArrayList<>());
            allList.addAll(folderBean.getExamArr() != null ? folderBean.getExamArr() : new ArrayList<>());
            examAdapter.refreshList(allList);

            Timber.tag("-->当前文件夹数据").i(new Gson().toJson(folderBean));
            Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
        }
    }

    /**
     * Receives a replacement folder path posted through EventBus and runs on the main thread
     * because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveExamFolderEvent(MoveExamFolderBean event) {
        // Does nothing when the event names the folder already on screen.
        if (folderBean.getFolderID() != event.getFolderId()) {
            // An empty path leaves nothing to show, so the activity closes.
            if (event.getList().size() == 0) {
                finish();
                return;
            }
            folderPath.clear();
            folderPath.addAll(event.getList());
            // The last element of the new path becomes the shown folder, matching the folderPath
            // invariant.
            folderBean = folderPath.get(folderPath.size() - 1);
            setToolbarTitle(folderBean.getFolderTitle());
            allList.clear();
            allList.addAll(folderBean.getFolderArr() != null ? folderBean.getFolderArr() : new ArrayList<>());
            allList.addAll(folderBean.getExamArr() != null ? folderBean.getExamArr() : new ArrayList<>());
            examAdapter.refreshList(allList);

            Timber.tag("-->当前文件夹数据").i(new Gson().toJson(folderBean));
            Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));

            myExamSelectorStr = null;
            isOrder = false;
            // The cached bean from the event is shown at once and then refetched, and the fresh
            // copy arrives through callbackResult type 1.
            mPresenter.getExamFolderListById(folderBean.getFolderID());
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Either message refetches the current folder. Other messages are ignored.
        if (message.equals("exam_folder_info") || message.equals("exam")) {
            mPresenter.getExamFolderListById(folderBean.getFolderID());
        }
    }

    @Override
    protected void onActivityToolbarRight() {
        // A bottom sheet with rename, delete and cancel actions. Each action dismisses the sheet
        // before opening its own dialog, so only one dialog is on screen.
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_folder_settings)
                .setOutCancel(true)
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        holder.setOnClickListener(R.id.tv_rename_folder, v -> {
                            dialog.dismiss();
                            onRenameFolder();
                        });
                        holder.setOnClickListener(R.id.tv_del_folder, v -> {
                            dialog.dismiss();
                            onDelFolder();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    // 删除文件夹
    private void onDelFolder() {
        // The confirm button only sends the request, so the dialog stays open until a
        // callbackResult code dismisses it through this field. The lambda's own dialog parameter
        // shadows the field.
        dialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        holder.setText(R.id.tv_content, "确定删除当前文件夹？");

                        // The folder ID is read when the button is tapped, not when the dialog is
                        // built.
                        holder.setOnClickListener(R.id.btn_confirm, v -> mPresenter.delExamFolder(folderBean.getFolderID()));
                        holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    }
                }).show(getSupportFragmentManager());
    }

    // 重命名文件夹
    private void onRenameFolder() {
        // As with delete, a valid name only triggers the presenter call. The dialog is closed
        // later through the field.
        dialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "重命名当前文件夹");
                        holder.setButtonText(R.id.btn_next, "确定");

                        EditText editText = holder.getView(R.id.et_content);
                        editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        editText.setHint("请输入新的文件夹名");

                        holder.setOnClickListener(R.id.btn_next, v -> {
                            // Checks run in order: the name must be non-empty and differ from the
                            // current title, be at most 15 characters, and pass
                            // RegularUtils.isRightfulTitle. Trimming first means "  Math  " is
                            // checked as "Math".
                            String name = editText.getText().toString().trim();
                            if (name.length() == 0 || name.equals(folderBean.getFolderTitle())) {
                                ToastUtil.toastBottom("请输入新的文件夹名");
                            } else if (name.length() > 15) {
                                ToastUtil.toastBottom("限制15个字符");
                            } else if (!RegularUtils.isRightfulTitle(name)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                            } else {
                                mPresenter.renameExamFolder(folderBean.getFolderID(), name);
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                    }
                }).show(getSupportFragmentManager());
    }

    /**
     * Builds the combined create dialog for an exam or a subfolder. tvName and tvRange prefill the
     * name field and the paper-range label, which lets onActivityResult restore a draft after the
     * paper picker.
     */
    private void onCrateExam(String tvName, String tvRange) {
        dialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_add_my_exam)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        tvTitle.setText("添加考试");
                        EditText etContent = holder.getView(R.id.et_content);
                        etContent.setText(tvName);
                        TextView tvPaperSelector = holder.getView(R.id.tv_paper_selector);
                        tvPaperSelector.setText(tvRange);
                        RadioGroup btnGroup = holder.getView(R.id.btn_group);
                        RadioButton btnExam = holder.getView(R.id.btn_exam);
                        // Switching the radio button only changes the hint, the title and whether
                        // the paper range row is shown. The actual mode is read from btnExam when
                        // confirm is tapped.
                        btnGroup.setOnCheckedChangeListener((group, checkedId) -> {
                            switch (checkedId) {
                                case R.id.btn_exam:
                                    etContent.setHint("请输入考试名称");
                                    tvTitle.setText("添加考试");
                                    tvPaperSelector.setVisibility(View.VISIBLE);
                                    break;
                                case R.id.btn_folder:
                                    etContent.setHint("请输入文件夹名称");
                                    tvTitle.setText("添加文件夹");
                                    tvPaperSelector.setVisibility(View.GONE);
                                    break;
                            }
                        });

                        holder.setOnClickListener(R.id.btn_confirm, v -> {
                            String content = etContent.getText().toString().trim();
                            // Any state other than the exam button being checked is treated as a
                            // folder.
                            boolean isFolder = !btnExam.isChecked();

                            if (content.length() == 0) {
                                ToastUtil.toastBottom(!isFolder ? "请输入考试名称" : "请输入文件夹名称");
                            } else if (content.length() > 15) {
                                ToastUtil.toastBottom("名称限制15个字符");
                            } else if (!RegularUtils.isRightfulTitle(content)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                            } else if (!isFolder && ExamDataUtil.getInstance().getSelectorList().size() == 0) {
                                ToastUtil.toastBottom("请选择考试范围");
                            } else {
                                if (!isFolder) {
                                    Timber.tag("-->考试范围ID").i(ExamDataUtil.getInstance().getPaperIdListStr());
                                    mPresenter.addExam(content, ExamDataUtil.getInstance().getPaperIdListStr(), folderBean.getFolderID());
                                } else {
                                    // A new folder sits one level below the current one, for
                                    // example level 2 when the current folder has level 1.
                                    mPresenter.addExamFolder(content, folderBean.getFolderID(), folderBean.getLevel() + 1);
                                }
                            }
                        });
                        // Leaving for the paper picker first saves the typed name in ExamDataUtil,
                        // because this dialog is dismissed and rebuilt afterwards.
                        holder.setOnClickListener(R.id.tv_paper_selector, v -> {
                            dialog.dismiss();
                            String text = etContent.getText().toString().trim();
                            ExamDataUtil.getInstance().setNewExamTitle(text);
                            mPresenter.startPaperSelector(ExamFolderActivity.this);
                        });
                        holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Hides the soft keyboard if it is still showing when the dialog closes,
                        // whatever the reason for closing.
                        if (IUtil.isSoftInputVisible(ExamFolderActivity.this)) {
                            IUtil.hideSoftKeyBoardDialog();
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 200 that carries data reopens the create dialog with the saved
        // title and the chosen papers' titles. Without data, the draft stays stored but no dialog
        // is shown.
        if (requestCode == 200 && data != null) {
            // 返回添加考试弹窗
            onCrateExam(ExamDataUtil.getInstance().getNewExamTitle(), ExamDataUtil.getInstance().getPaperTitleListStr());
        }
    }

}
