/*
 * Lets the user pick a destination folder for a paper and move the paper there. The presenter's
 * folder list arrives in callbackResult under request code 1 and is wrapped in a root entry titled
 * 首页 with ID 0. folderPath is the shared navigation stack: the horizontal rlvPath shows it as a
 * breadcrumb, and rlvFolder shows the children of its last entry. Tapping a folder pushes it onto
 * the stack, while tapping a breadcrumb or pressing back pops entries. The move button sends the
 * last entry's ID to the presenter, and its code 2 result posts EventBus events and closes the
 * screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.MoveFolderBean;
import com.example.android_ksbao_stsq.mvp.presenter.FolderPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.FolderPathAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FolderPathActivity extends BaseActivity<FolderPresenter> {

    @BindView(R.id.rlv_path)
    RecyclerView rlvPath;//导航路径的RecyclerView
    @BindView(R.id.rlv_folder)
    RecyclerView rlvFolder;//文件列表展示
    /**
     * Index 0 is the root entry and the last element is the folder whose children are listed; it
     * stays empty until request code 1 returns.
     */
    private List<FolderArrBean> folderPath;//文件夹导航路径
    /**
     * Both are the same adapter class; refreshList gets 0 as its second argument for the
     * breadcrumb and 1 for the folder list.
     */
    private FolderPathAdapter pathAdapter, contentAdapter;
    private int paperId;//试卷ID
    /**
     * Read from the folderId extra, defaulting to 0; onMoveFolder compares it with the chosen
     * target to skip a move that changes nothing.
     */
    private int myFolderId;//当前文件夹ID

    @Override
    public void initView() {
        setToolbarTitle("选择移动位置");
        hideToolRight(true);
        paperId = getIntent().getIntExtra("paperId", 0);
        myFolderId = getIntent().getIntExtra("folderId", 0);
        // Passed unchanged to the presenter's folder request.
        int type = getIntent().getIntExtra("type", 0);

        folderPath = new ArrayList<>();

        pathAdapter = new FolderPathAdapter(this);
        rlvPath.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlvPath.setAdapter(pathAdapter);

        contentAdapter = new FolderPathAdapter(this);
        rlvFolder.setLayoutManager(new LinearLayoutManager(this));
        rlvFolder.setAdapter(contentAdapter);

        initListener();

        // Issued only after both adapters and their listeners exist, because the result refreshes
        // both.
        mPresenter.getFolderList(type);
    }

    private void initListener() {
        pathAdapter.setOnItemClickListener(new FolderPathAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(int pos, FolderArrBean bean) {

            }

            @Override
            public void onPathClick(int pos) {
                // Keeps entries 0..pos and drops everything deeper; with path [首页, A, B] and pos
                // 1, subList(2, 3) is cleared, leaving [首页, A]. Clicking the last entry removes
                // nothing.
                if (folderPath.size() > pos + 1) {
                    folderPath.subList(pos + 1, folderPath.size()).clear();
                }
                pathAdapter.refreshList(folderPath, 0);
                contentAdapter.refreshList(folderPath.get(folderPath.size() - 1).getFolderArr(), 1);
            }
        });
        contentAdapter.setOnItemClickListener(new FolderPathAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(int pos, FolderArrBean bean) {
                //点击文件夹
                contentAdapter.refreshList(bean.getFolderArr(), 1);
                // The clicked folder becomes the last entry, so the move button now targets it.
                folderPath.add(bean);
                pathAdapter.refreshList(folderPath, 0);
            }

            @Override
            public void onPathClick(int pos) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // At the root (size 1) or before loading (size 0) back closes the screen; otherwise it
        // pops one level, like clicking the previous breadcrumb.
        if (folderPath == null || folderPath.size() <= 1) {
            finish();
        } else {
            folderPath.remove(folderPath.size() - 1);
            pathAdapter.refreshList(folderPath, 0);
            contentAdapter.refreshList(folderPath.get(folderPath.size() - 1).getFolderArr(), 1);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_move})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_move:
                onMoveFolder();
                break;
        }
    }

    private void onMoveFolder() {
        // There is nothing to move before the folder list has loaded.
        if (folderPath.size() == 0) return;
        Timber.tag("-->文件夹导航路径").i(new Gson().toJson(folderPath));
        int folderId = folderPath.get(folderPath.size() - 1).getFolderID();
        // If the target is the current folder, for example both IDs are 5, the screen shows the
        // success toast and closes without a network call.
        if (folderId != myFolderId) {
            mPresenter.movePaperToFolder(paperId, folderId);
        } else {
            ToastUtil.toastBottom("移动成功");
            finish();
        }
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        if (requestCode == 1) {//文件夹列表
            List<FolderArrBean> contentList = (List<FolderArrBean>) data;
            contentAdapter.refreshList(contentList, 1);

            // The root's children are the loaded list, so navigating back to it restores the top
            // level.
            FolderArrBean bean = new FolderArrBean();//添加首页导航
            bean.setFolderTitle("首页");
            bean.setLevel(0);
            bean.setFolderID(0);
            bean.setFolderArr(contentList);
            // Clearing first means a repeated load resets navigation to the root.
            folderPath.clear();
            folderPath.add(bean);
            pathAdapter.refreshList(folderPath, 0);
        }
        if (requestCode == 2) {//移动试卷到文件夹
            ToastUtil.toastBottom("移动成功");
            int folderId = folderPath.get(folderPath.size() - 1).getFolderID();
            // The target ID is read before the root is removed, so a move to 首页 uses ID 0; the
            // posted path then holds only real folders, e.g. [A, B] for 首页 > A > B.
            folderPath.remove(0);//移除首页
            EventBus.getDefault().post(new MoveFolderBean(folderId, folderPath));
            EventBus.getDefault().post(new MessageEvent("text_bank"));
            finish();
        }
    }

    @Override
    public FolderPresenter createPresenter() {
        return new FolderPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_folder_path;
    }
}
