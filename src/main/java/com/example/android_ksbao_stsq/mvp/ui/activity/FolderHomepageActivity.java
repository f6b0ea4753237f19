/*
 * Shows one folder's subfolders and papers in a list and lets the user drill into nested folders.
 * It keeps a stack of visited folders in folderPath, so the back button returns to the parent
 * folder instead of leaving the screen. Each time the list is rebuilt, allList is filled from the
 * current FolderArrBean with subfolders first and papers after. User actions such as create,
 * rename, delete, open a paper and pull to refresh go to TestBankPresenter. Their results return
 * through callbackResult, keyed by a request type number, which closes dialogs, reloads the
 * current folder with getFolderList and posts a "text_bank" MessageEvent. A MoveFolderBean event
 * arriving through EventBus can replace the whole path at once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.MoveFolderBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.TestBankBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestBankPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.TestBankAdapter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Implements OnRefreshListener so that pulling swipeRefreshLayout calls onRefresh, which reloads
 * the folder shown now.
 */
public class FolderHomepageActivity extends BaseActivity<TestBankPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rlv_folder)
    RecyclerView rlvFolder;
    @BindView(R.id.iv_create)
    ImageView ivCreate;

    /**
     * Folder being displayed. It is the target of every create, rename, delete and reload request,
     * and it changes whenever the user navigates.
     */
    private FolderArrBean folderBean;
    /**
     * Stack of folders from the entry folder down to the current one. In normal navigation its
     * last element is folderBean, and when it becomes empty the activity finishes.
     */
    private List<FolderArrBean> folderPath;
    /**
     * Rows handed to the adapter: the current folder's subfolders followed by its papers.
     */
    private List<TestBankBean> allList;
    private TestBankAdapter testBankAdapter;
    /**
     * The most recently shown input or confirm dialog. Each new dialog overwrites this reference,
     * and callbackResult dismisses it when a request succeeds.
     */
    private BaseDialogFragment editDialog;
    /**
     * Read from the "type" intent extra, defaulting to 0, and passed unchanged to every
     * getFolderList call.
     */
    private int type;


    @Override
    public void initView() {
        setToolRightImg(R.mipmap.icon_settings);

        type = getIntent().getIntExtra("type", 0);
        // With no "folder" extra, a blank bean is kept and setup stops here, so the list, path,
        // adapter and listeners below are never created.
        folderBean = (FolderArrBean) getIntent().getSerializableExtra("folder");
        if (folderBean == null) {
            folderBean = new FolderArrBean();
            return;
        }
        allList = new ArrayList<>();
        folderPath = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(this);
        testBankAdapter = new TestBankAdapter(this);
        rlvFolder.setLayoutManager(new LinearLayoutManager(this));
        rlvFolder.setAdapter(testBankAdapter);
        initListener();

        setToolbarTitle(folderBean.getFolderTitle());
        // Null folder or paper arrays count as empty. Subfolders are added before papers so
        // folders list first.
        allList.addAll(folderBean.getFolderArr() != null ? folderBean.getFolderArr() : new ArrayList<>());
        allList.addAll(folderBean.getPaperArr() != null ? folderBean.getPaperArr() : new ArrayList<>());
        testBankAdapter.refreshList(allList);
        // The path starts with the entry folder alone, so a single back press from here finishes
        // the activity.
        folderPath.add(folderBean);
        Timber.tag("-->当前文件夹数据").i(new Gson().toJson(folderBean));
        Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));

    }

    private void initListener() {
        // Opens the create dialog with an empty name and labelId 0, meaning no category is chosen
        // yet. The paper branch of confirm rejects this until a category comes back through
        // onActivityResult.
        ivCreate.setOnClickListener(v -> {
            onCreateDialog("", "设置试卷分类", 0);
        });
        testBankAdapter.setOnItemClickListener(new TestBankAdapter.OnItemClickListener() {
            @Override
            public void onPaperClick(int pos, PaperInfoBean paperBean) {
                // The paper is stored in the presenter before the status request, because the
                // later password check and startPaperHomePage both read it from there. The answer
                // arrives as request type 4, and the loading view is hidden in both callbackResult
                // and onError.
                showLoading("加载中");
                mPresenter.setPaperInfoBean(paperBean);
                mPresenter.getPwdStatus(paperBean.getPaperID());
            }

            @Override
            public void onFolderClick(int pos, FolderArrBean folderBean) {
                // Entering a child pushes it onto the path. For example, path [A] plus a click on
                // B gives [A, B], and a back press returns to [A].
                FolderHomepageActivity.this.folderBean = folderBean;
                setToolbarTitle(FolderHomepageActivity.this.folderBean.getFolderTitle());
                allList.clear();
                allList.addAll(FolderHomepageActivity.this.folderBean.getFolderArr() != null ? FolderHomepageActivity.this.folderBean.getFolderArr() : new ArrayList<>());
                allList.addAll(FolderHomepageActivity.this.folderBean.getPaperArr() != null ? FolderHomepageActivity.this.folderBean.getPaperArr() : new ArrayList<>());
                testBankAdapter.refreshList(allList);
                folderPath.add(FolderHomepageActivity.this.folderBean);
                Timber.tag("-->当前文件夹数据").i(new Gson().toJson(FolderHomepageActivity.this.folderBean));
                Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pops the current folder. For example, [A, B] becomes [A] and A is redrawn from its
        // stored bean without a new request, while [A] becomes empty and the activity finishes.
        folderPath.remove(folderPath.size() - 1);
        if (folderPath.size() == 0) {
            finish();
        } else {
            // The parent comes from the bean held in the path, which onCallBackRefresh may already
            // have patched with a refreshed child.
            folderBean = folderPath.get(folderPath.size() - 1);
            setToolbarTitle(folderBean.getFolderTitle());
            allList.clear();
            allList.addAll(folderBean.getFolderArr() != null ? folderBean.getFolderArr() : new ArrayList<>());
            allList.addAll(folderBean.getPaperArr() != null ? folderBean.getPaperArr() : new ArrayList<>());
            testBankAdapter.refreshList(allList);
            Timber.tag("-->当前文件夹数据").i(new Gson().toJson(folderBean));
            Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
        }
    }

    @Override
    public void callbackResult(int requestType, Object object) {
        super.callbackResult(requestType, object);
        switch (requestType) {
            // 1001 is the folder reload. The fresh bean replaces folderBean and the path top, and
            // the refresh spinner stops even when no data came back.
            case 1001:
                //我的题库刷新
                if (object != null) {
                    folderBean = (FolderArrBean) object;
                    onCallBackRefresh(folderBean);
                }
                swipeRefreshLayout.setRefreshing(false);
                break;
            // 3 is a created folder. The current folder is reloaded so the new entry appears, and
            // other screens are told through the "text_bank" message.
            case 3:
                //添加文件夹
                if (editDialog != null) editDialog.dismiss();
                ToastUtil.toastBottom("文件夹创建成功");
                mPresenter.getFolderList(folderBean.getFolderID(), type);
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
            case 1002:
                //重命名文件夹
                if (editDialog != null) editDialog.dismiss();
                mPresenter.getFolderList(folderBean.getFolderID(), type);
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
            // 1003 is the deletion of the folder on screen, so the activity finishes instead of
            // reloading it.
            case 1003:
                //删除文件夹
                if (editDialog != null) editDialog.dismiss();
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                finish();
                break;
            // 2001 answers the request sent when the dialog's category label is tapped. Its result
            // is passed as a string to the presenter's onLabelActivity.
            case 2001:
                //获取试卷分类
                mPresenter.onLabelActivity(this, String.valueOf(object));
                break;
            // Types 2 and 2002 are both handled as a created paper.
            case 2:
            case 2002:
                //创建试卷
                if (editDialog != null) editDialog.dismiss();
                ToastUtil.toastBottom("试卷创建成功");
                mPresenter.getFolderList(folderBean.getFolderID(), type);
                EventBus.getDefault().post(new MessageEvent("text_bank"));
                break;
            // 4 carries a Boolean. True opens the paper straight away, and false asks for its
            // password first.
            case 4:
                //是否有密码锁定
                hideLoading();
                if ((boolean) object) {
                    //不需要密码
                    mPresenter.startPaperHomePage(this);
                } else {
                    //需要密码
                    onCheckPwd();
                }
                break;
            // 5 is the password check. On success the password dialog closes and the paper opens.
            // On failure the dialog stays open so the user can try again.
            case 5:
                //验证密码
                boolean isOk = (boolean) object;
                if (isOk) {
                    // 密码正确
                    if (editDialog != null) editDialog.dismiss();
                    mPresenter.startPaperHomePage(this);
                } else {
                    ToastUtil.toastBottom("密码错误！");
                }
                break;

        }
    }

    /**
     * 文件夹页面刷新
     */
    private void onCallBackRefresh(FolderArrBean newData) {
        setToolbarTitle(newData.getFolderTitle());
        allList.clear();
        allList.addAll(newData.getFolderArr() != null ? newData.getFolderArr() : new ArrayList<>());
        allList.addAll(newData.getPaperArr() != null ? newData.getPaperArr() : new ArrayList<>());
        testBankAdapter.refreshList(allList);
        folderPath.set(folderPath.size() - 1, newData);
        // True only when the path has at least two levels, so a root folder has no parent to
        // patch.
        if (folderPath.size() - 2 > -1) {
            FolderArrBean pop = folderPath.get(folderPath.size() - 2);
            for (int i = 0; i < pop.getFolderArr().size(); i++) {
                FolderArrBean newPop = pop.getFolderArr().get(i);
                if (newPop.getFolderID() == newData.getFolderID()) {
                    pop.getFolderArr().set(i, newData);
                    break;
                }
            }
        }
        Timber.tag("-->当前文件夹数据").i(new Gson().toJson(newData));
        Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
    }


    /**
     * Clears the pull spinner for a failed reload (1001) and the loading view for a failed
     * password-status request (4), so neither stays on screen. Other types get only the base
     * handling.
     */
    @Override
    public void onError(int requestType, Throwable e) {
        super.onError(requestType, e);
        if (requestType == 1001) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (requestType == 4) {
            hideLoading();
        }
    }

    /**
     * The result comes back as request type 1001.
     */
    @Override
    public void onRefresh() {
        mPresenter.getFolderList(folderBean.getFolderID(), type);
    }

    /**
     * Runs on the main thread. An event naming the folder already shown is ignored. Otherwise the
     * whole path is replaced by the event's list, and an empty list closes the screen. The new
     * last folder is drawn from the event's data at once, and a fresh copy is then requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoveFolderBeanEvent(MoveFolderBean data) {
        if (folderBean.getFolderID() != data.getFolderId()) {
            if (data.getList().size() == 0) {
                finish();
                return;
            }
            folderPath.clear();
            folderPath.addAll(data.getList());
            folderBean = folderPath.get(folderPath.size() - 1);
            setToolbarTitle(folderBean.getFolderTitle());
            allList.clear();
            allList.addAll(folderBean.getFolderArr() != null ? folderBean.getFolderArr() : new ArrayList<>());
            allList.addAll(folderBean.getPaperArr() != null ? folderBean.getPaperArr() : new ArrayList<>());
            testBankAdapter.refreshList(allList);
            Timber.tag("-->当前文件夹数据").i(new Gson().toJson(folderBean));
            Timber.tag("-->文件夹路径").i(new Gson().toJson(folderPath));
            mPresenter.getFolderList(folderBean.getFolderID(), type);
        }
    }

    /**
     * Only "paper_info" and "paper_folder_info" trigger a reload. The "text_bank" message this
     * activity posts itself is not among them.
     */
    @Override
    public void onActivityMessageEvent(MessageEvent data) {
        String action = data.getMessage();
        if (action.equals("paper_info") || action.equals("paper_folder_info")) {
            mPresenter.getFolderList(folderBean.getFolderID(), type);
        }
    }


    /**
     * 创建文件夹、试卷
     */
    private void onCreateDialog(final String title, final String labelStr, final int labelId) {
        editDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_add_paper)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        tvTitle.setText("添加试卷");
                        EditText etContent = holder.getView(R.id.et_content);
                        TextView tvLabel = holder.getView(R.id.tv_label);
                        RadioGroup btnGroup = holder.getView(R.id.btn_group);
                        RadioButton btnPaper = holder.getView(R.id.btn_paper);

                        etContent.setText(title);
                        tvLabel.setText(labelStr);

                        // Switching the radio buttons retitles the dialog and hides the category
                        // label for folders, because only papers need one.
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

                        // Saves the typed name in the presenter before requesting categories, so
                        // it survives when onActivityResult rebuilds the dialog.
                        holder.setOnClickListener(R.id.tv_label, v -> {
                            String name = etContent.getText().toString().trim();
                            mPresenter.setNewPaperTitle(name);
                            mPresenter.requestNetwork(2001, null);
                        });

                        holder.setOnClickListener(R.id.btn_confirm, v -> {
                            // The name is trimmed before checks, so "  abc  " is checked as "abc".
                            // It must be non-empty, at most 15 characters long and accepted by
                            // RegularUtils.isRightfulTitle.
                            String name = etContent.getText().toString().trim();
                            if (name.length() == 0) {
                                ToastUtil.toastBottom("请填写名称");
                                return;
                            }
                            if (name.length() > 15) {
                                ToastUtil.toastBottom("名称限制15个字符");
                                return;
                            }
                            if (!RegularUtils.isRightfulTitle(name)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                                return;
                            }
                            // Any state other than the paper button being checked counts as a
                            // folder.
                            boolean isFolder = !btnPaper.isChecked();
                            if (!isFolder && labelId == 0) {
                                ToastUtil.toastBottom("请设置试卷分类");
                                return;
                            }
                            // A paper is created inside the current folder, and a folder is
                            // created as its child at level + 1. The results come back as types
                            // 2/2002 and 3.
                            if (!isFolder) {
                                //创建试卷
                                mPresenter.createPaper(name, labelId, folderBean.getFolderID());
                            } else {
                                //创建文件夹
                                mPresenter.createFolder(name, folderBean.getFolderID(),folderBean.getLevel()+1);
                            }
                        });

                        holder.setOnClickListener(R.id.btn_cancel, v -> dialogFragment.dismiss());
                    }
                })
                .setOnDismissListener(dialogInterface -> {
                    // Hides the soft keyboard on dismiss if it is still showing.
                    if (IUtil.isSoftInputVisible(FolderHomepageActivity.this)) {
                        IUtil.hideSoftKeyBoardDialog();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * For request 201 with RESULT_OK, the old dialog is closed and rebuilt with the remembered
     * name plus the returned labelPath and labelId. A missing labelId reads as 0, so paper
     * creation stays blocked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == RESULT_OK) {
            if (data == null) return;
            if (editDialog != null) editDialog.dismiss();
            int labelId = data.getIntExtra("labelId", 0);
            String labelStr = data.getStringExtra("labelPath");
            onCreateDialog(mPresenter.getNewPaperTitle(), labelStr, labelId);
        }
    }

    /**
     * Bottom settings sheet behind the toolbar's right icon. It dismisses itself before opening
     * rename or delete, so only one dialog is on screen.
     */
    @Override
    protected void onActivityToolbarRight() {
        new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_folder_settings)
                .setOutCancel(true)
                .setSize(-1,-2)
                .setGravity(Gravity.BOTTOM)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {

                        holder.setOnClickListener(R.id.tv_rename_folder, v -> {
                            dialogFragment.dismiss();
                            onRenameFolder();
                        });

                        holder.setOnClickListener(R.id.tv_del_folder, v -> {
                            dialogFragment.dismiss();
                            onDelFolder();
                        });

                        holder.setOnClickListener(R.id.tv_cancel, v -> dialogFragment.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * 删除文件夹
     */
    private void onDelFolder() {
        editDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        holder.setText(R.id.tv_content, "确定删除当前文件夹？");
                        holder.setOnClickListener(R.id.btn_confirm, v -> mPresenter.delFolder(folderBean.getFolderID()));
                        holder.setOnClickListener(R.id.btn_cancel, v -> dialogFragment.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 重命名文件夹
     */
    private void onRenameFolder() {
        editDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "重命名当前文件夹");
                        holder.setButtonText(R.id.btn_next, "确定");
                        EditText view = holder.getView(R.id.et_content);
                        view.setInputType(InputType.TYPE_CLASS_TEXT);
                        view.setHint("请输入新的文件夹名");

                        holder.setOnClickListener(R.id.btn_next, v -> {
                            String text = view.getText().toString().trim();
                            if (text.length() == 0 || text.equals(folderBean.getFolderTitle())) {
                                ToastUtil.toastBottom("请输入新的文件夹名");
                                return;
                            }
                            if (text.length() > 15) {
                                ToastUtil.toastBottom("限制15个字符");
                                return;
                            }
                            if (!RegularUtils.isRightfulTitle(text)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                                return;
                            }
                            mPresenter.renameFolder(folderBean.getFolderID(), text);
                        });

                        holder.setOnClickListener(R.id.iv_close, v -> dialogFragment.dismiss());

                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * 密码锁定
     */
    private void onCheckPwd() {
        editDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_edit)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "输入密码");
                        holder.setButtonText(R.id.btn_next, "确定");
                        EditText view = holder.getView(R.id.et_content);
                        view.setInputType(InputType.TYPE_CLASS_TEXT);
                        view.setHint("请输入试卷密码");

                        holder.setOnClickListener(R.id.btn_next, v -> {
                            String text = view.getText().toString().trim();
                            if (text.length() == 0) {
                                ToastUtil.toastBottom("请输入试卷密码");
                                return;
                            }
                            mPresenter.inputCheckPwd(mPresenter.getPaperInfoBean().getPaperID(), text);
                        });

                        holder.setOnClickListener(R.id.iv_close, v -> dialogFragment.dismiss());

                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public TestBankPresenter createPresenter() {
        return new TestBankPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_folder_homepage;
    }

}
