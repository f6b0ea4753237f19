/*
 * Lets the user pick a destination folder for an exam by walking a folder tree. A horizontal
 * breadcrumb list shows folderPath, and a vertical list shows the children of the last breadcrumb.
 * The code 7 request loads the tree, and its result seeds folderPath with a root entry. Content
 * clicks push a folder, breadcrumb clicks truncate the path, and back pops one level. The move
 * button sends the last breadcrumb's id to the presenter. A code 6 result then posts the chosen
 * path on EventBus and closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.bean.MoveExamFolderBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamFolderPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamFolderPathAdapter;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ExamFolderPathActivity extends BaseActivity<ExamFolderPresenter> {
    @BindView(R.id.rlv_path)
    RecyclerView rlvPath;
    @BindView(R.id.rlv_folder)
    RecyclerView rlvFolder;
    /**
     * Both lists use the same adapter type; refreshList gets 0 for the breadcrumb list and 1 for
     * the folder contents.
     */
    private ExamFolderPathAdapter pathAdapter, contentAdapter;
    /**
     * Breadcrumb stack: index 0 is the root once loaded, and the last element is both the folder
     * whose children are shown and the move target.
     */
    private List<ExamFolderBean> folderPath;
    private int examId;
    /**
     * Folder the exam is in now; defaults to 0 when the extra is absent, the same id the root
     * entry gets.
     */
    private int myFolderId;

    @Override
    public void initView() {
        setToolbarTitle("选择移动位置");
        hideToolRight(true);
        examId = getIntent().getIntExtra("examId", 0);
        myFolderId = getIntent().getIntExtra("folderId", 0);
        folderPath = new ArrayList<>();
        pathAdapter = new ExamFolderPathAdapter(this);
        rlvPath.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rlvPath.setAdapter(pathAdapter);
        contentAdapter = new ExamFolderPathAdapter(this);
        rlvFolder.setLayoutManager(new LinearLayoutManager(this));
        rlvFolder.setAdapter(contentAdapter);
        initListener();
        // Loads the folder tree; the list arrives in callbackResult with what == 7, which builds
        // the root breadcrumb.
        mPresenter.requestNetwork(7, null);
    }

    private void initListener() {
        pathAdapter.setOnItemClickListener(new ExamFolderPathAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(int position, ExamFolderBean entity) {

            }

            @Override
            public void onPathClick(int position) {
                // Keeps entries 0..position: with path [root, A, B], clicking position 0 clears
                // subList(1, 3) and leaves [root]; clicking position 2 removes nothing.
                if (folderPath.size() > position + 1) {
                    folderPath.subList(position + 1, folderPath.size()).clear();
                }
                pathAdapter.refreshList(folderPath, 0);

                // The path is never empty here because a breadcrumb can only be clicked after the
                // root was added, and truncation keeps the clicked entry.
                contentAdapter.refreshList(folderPath.get(folderPath.size() - 1).getFolderArr(), 1);
            }
        });
        contentAdapter.setOnItemClickListener(new ExamFolderPathAdapter.OnItemClickListener() {
            @Override
            public void onContentClick(int position, ExamFolderBean entity) {
                contentAdapter.refreshList(entity.getFolderArr(), 1);

                // The folder is pushed after its children are shown, so the last breadcrumb always
                // matches the content list.
                folderPath.add(entity);
                pathAdapter.refreshList(folderPath, 0);
            }

            @Override
            public void onPathClick(int position) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // With only the root left, or before loading, back closes the screen. Otherwise it pops
        // one level, e.g. [root, A] becomes [root] and shows the top-level folders again.
        if (folderPath == null || folderPath.size() <= 1) {
            finish();
            return;
        }
        folderPath.remove(folderPath.size() - 1);
        pathAdapter.refreshList(folderPath, 0);
        contentAdapter.refreshList(folderPath.get(folderPath.size() - 1).getFolderArr(), 1);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_move})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: // 取消
                finish();
                break;
            case R.id.btn_move: // 移动
                onMoveFolder();
                break;
        }
    }

    private void onMoveFolder() {
        // Before the tree has loaded the path is empty and the move button does nothing.
        if (folderPath.size() == 0) return;
        Timber.tag("-->文件夹导航路径").i(new Gson().toJson(folderPath));
        int currFolderId = folderPath.get(folderPath.size() - 1).getFolderID();
        // Picking the folder the exam is already in skips the request and reports success
        // directly.
        if (currFolderId != myFolderId) {
            mPresenter.moveExamToFolder(examId, currFolderId);
        } else {
            ToastUtil.toastBottom("移动成功");
            finish();
        }
    }

    @Override
    public void callbackResult(int what, Object obj) {
        super.callbackResult(what, obj);
        if (what == 7) {
            List<ExamFolderBean> list = (List<ExamFolderBean>) obj;
            contentAdapter.refreshList(list, 1);
            // The root entry exists only in the path: id 0, level 0, holding the top-level list so
            // breadcrumb clicks and back can restore it.
            ExamFolderBean rootFolder = new ExamFolderBean();
            rootFolder.setFolderTitle("首页");
            rootFolder.setLevel(0);
            rootFolder.setFolderID(0);
            rootFolder.setFolderArr(list);
            // Clearing first makes a repeated code 7 result reset navigation to the root instead
            // of appending a second root.
            folderPath.clear();
            folderPath.add(rootFolder);
            pathAdapter.refreshList(folderPath, 0);
        }
        if (what == 6) { // 移动成功
            ToastUtil.toastBottom("移动成功");
            // The target id is read before the root is removed, because moving to the root leaves
            // the path empty after removal.
            int currFolderId = folderPath.get(folderPath.size() - 1).getFolderID();
            // Drops the root so the event carries only real folders: [root, A, B] posts B's id
            // with [A, B], and moving to the root posts 0 with an empty list.
            folderPath.remove(0);
            EventBus.getDefault().post(new MoveExamFolderBean(currFolderId, folderPath));
            EventBus.getDefault().post(new MessageEvent("exam"));
            finish();
        }
    }

    @Override
    public ExamFolderPresenter createPresenter() {
        return new ExamFolderPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_folder_path;
    }
}
