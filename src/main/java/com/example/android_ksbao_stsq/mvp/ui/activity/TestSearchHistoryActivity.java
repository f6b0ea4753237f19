/*
 * Lists the user's earlier question searches in a pull-to-refresh list and starts new searches
 * from typed text, a tapped history item or a camera photo. Every search opens TestSearchActivity
 * with a "from" extra: 1 for text, 2 for a history item, 3 for a photo. History is loaded with
 * mPresenter.searchHistory(), and the result comes back to callbackResult with request code 6,
 * which fills the adapter and stops the refresh spinner. The photo path first asks for camera
 * permission, then opens the camera, and in onActivityResult sends the picture to
 * CutPictureActivity before searching with the cropped result.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.TestSearchHistoryBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.TestSearchPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.TestSearchAdapter;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.CameraUtil;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.PermissionUtil;
import com.example.android_ksbao_stsq.util.StatusBarUtil;

import java.io.File;
import java.util.List;

/**
 * 试题搜索界面
 */
public class TestSearchHistoryActivity extends BaseActivity<TestSearchPresenter> {

    /**
     * These fields are filled by TestSearchHistoryActivity_ViewBinding and set to null when it
     * unbinds.
     */
    @BindView(R.id.iv_left)
    ImageView ivBackLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * The history list is bound to the id rlv_paper_mall.
     */
    @BindView(R.id.rlv_paper_mall)
    RecyclerView rlvHistory;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ry_search)
    RelativeLayout rySearch;
    private TestSearchAdapter testSearchAdapter;
    /**
     * imageFile and imageUri are set only in the permission callback, just before the camera
     * opens, and are read back in onActivityResult.
     */
    private File imageFile;
    private Uri imageUri;
    /**
     * Request code for the crop screen; its result is handled in the second branch of
     * onActivityResult.
     */
    private static final int PHOTO_CODE = 3;

    @Override
    public int createLayoutId() {
        return R.layout.activity_test_search_history;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBlue_));
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        hideToolbar(true);
        ivBackLeft.setImageResource(R.mipmap.icon_arrow_left_white);
        rySearch.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_radius_white_5dp));
        // A pull gesture reloads the history through the presenter; the spinner stops in
        // callbackResult or onError.
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        testSearchAdapter = new TestSearchAdapter(this);
        rlvHistory.setLayoutManager(new LinearLayoutManager(this));
        rlvHistory.setAdapter(testSearchAdapter);
        // Starts the first history load as soon as the list and adapter are ready.
        mPresenter.searchHistory();
        initListener();
        BurySecondUtils.getInstance().clickBury("search_paper_entry");
    }

    private void initListener() {
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Only IME_NULL starts a search; other editor actions are ignored. Returning false
            // leaves the event to the default handling.
            if (actionId == EditorInfo.IME_NULL) {
                onSearch();
                if (IUtil.isSoftInputVisible(this)) {
                    IUtil.hideSoftInput(this);
                }
            }
            return false;
        });
        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String key) {
                // The clear icon shows only while there is text, so an empty box hides it.
                ivDel.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Reopens a stored search: the record's ID and image are passed with from=2, and no new
        // text search runs.
        testSearchAdapter.setOnItemClickListener(new TestSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(TestSearchHistoryBean itemBean) {
                Intent intent = new Intent(TestSearchHistoryActivity.this, TestSearchActivity.class);
                intent.putExtra("id", itemBean.getID());
                intent.putExtra("imgUrl", itemBean.getImages());
                intent.putExtra("from", 2);
                startActivity(intent);

            }
        });
    }

    /**
     * One handler serves all four ids and branches on view.getId().
     */
    @OnClick({R.id.iv_left, R.id.iv_search, R.id.iv_del, R.id.iv_take_photo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_search:
                onSearch();
                break;
            case R.id.iv_del:
                // setText("") also fires the text watcher, which hides ivDel as well.
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
                break;
            case R.id.iv_take_photo:
                onTakePhoto();
                break;
        }
    }

    private void onSearch() {
        String questionText = etSearch.getText().toString().trim();
        // Input is trimmed first, so text of only spaces such as "   " becomes "" and nothing
        // opens.
        if (questionText.length() == 0) return;
        Intent intent = new Intent(TestSearchHistoryActivity.this, TestSearchActivity.class);
        intent.putExtra("text", questionText);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    private void onTakePhoto() {
        // The first argument and the two strings are passed through unchanged to PermissionUtil.
        PermissionUtil.requestSomePermission(true,
                PermissionUtil.CAMERA,
                "相机权限、存储权限",
                getResources().getString(R.string.permission_photo),
                new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void onAgree() {
                        //指定文件名称
                        String imageFileName = DateUtil.getDate() + ".jpg";
                        //创建图片文件
                        imageFile = CameraUtil.createImageFile(TestSearchHistoryActivity.this, imageFileName);
                        //对图片文件进行包装获取Uri
                        imageUri = CameraUtil.getImageUri(TestSearchHistoryActivity.this, imageFile);
                        //打开相机
                        CameraUtil.openCamera(TestSearchHistoryActivity.this, imageUri);
                    }

                    @Override
                    public void onDisagree() {

                    }

                    @Override
                    public void onSettingsBack() {
                        // After the user comes back from settings, the whole flow runs again,
                        // including a new permission check.
                        onTakePhoto();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: 相机拍照返回
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String path;
            // On API 24 (N) and above the path comes from the File; below that it comes from the
            // Uri's encoded path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                path = imageFile.getPath();
            } else {
                path = imageUri.getEncodedPath();
            }
            //原图跳转 编辑页面
            Intent intent = new Intent(TestSearchHistoryActivity.this, CutPictureActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("from", 3);
            // The crop screen gets the original photo with from=3, and its result comes back with
            // PHOTO_CODE.
            startActivityForResult(intent, PHOTO_CODE);
        }

        //裁切后的图
        if (requestCode == PHOTO_CODE && data != null) {
            String path = data.getStringExtra("path");
            String result = data.getStringExtra("data");
            //跳转到 试题搜索结果界面
            Intent intent = new Intent(TestSearchHistoryActivity.this, TestSearchActivity.class);
            intent.putExtra("path", path);
            intent.putExtra("result", result);
            intent.putExtra("from", 3);
            startActivity(intent);
            // Reloads the history list while the result screen opens.
            onRefresh();
        }
    }

    @Override
    public void callbackResult(int requestCode, Object result) {
        super.callbackResult(requestCode, result);
        // Code 6 is the history load. Its result is used as a raw List without checking the
        // element type, and other codes go only to the base class.
        if (requestCode == 6) {
            testSearchAdapter.refreshList((List) result);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
        // Any error, for any request code, stops the refresh spinner so it does not keep spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        mPresenter.searchHistory();
    }

    @Override
    public TestSearchPresenter createPresenter() {
        // The presenter gets this activity, and it reports back through callbackResult and
        // onError.
        return new TestSearchPresenter(this);
    }
}
