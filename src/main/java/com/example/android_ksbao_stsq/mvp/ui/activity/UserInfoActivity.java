/*
 * Shows the user's profile as a list, first from what the presenter already holds locally and then
 * again whenever reply 1 or 2 reaches callbackResult. Tapping a row that has an arrow opens
 * EditActivity with that row's title and content. The edit page's result comes back through
 * onActivityResult. Only a RESULT_OK result starts request 2 again, and that request in turn
 * refreshes the list through the same callback.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.UserInfoPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.UserInfoAdapter;

/**
 * 个人信息
 * 昵称、签名、简介可进入EditActivity修改，返回后重新获取用户信息。
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> {

    /**
     * Request code used both when launching EditActivity and when checking its result in
     * onActivityResult, so the two must stay equal.
     */
    private static final int EDIT_CODE = 1;

    RecyclerView rlvUserInfo;
    private UserInfoAdapter userInfoAdapter;

    @Override
    public int createLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("个人信息");
        rlvUserInfo = findViewById(R.id.rlv_user_info);
        userInfoAdapter = new UserInfoAdapter(this);
        rlvUserInfo.setLayoutManager(new LinearLayoutManager(this));
        rlvUserInfo.setAdapter(userInfoAdapter);
        // 先显示本地保存的信息
        userInfoAdapter.refreshList(mPresenter.getUserList());
        // The row's title goes out as "from" and its current content as "text", so the edit page
        // opens with the existing value.
        userInfoAdapter.setOnItemClickListener((position, bean) -> {
            // 只有带箭头的行（昵称、签名、简介）可以修改
            if (bean.getResourceId() == 0) return;
            Intent intent = new Intent(this, EditActivity.class);
            intent.putExtra("from", bean.getTitle());
            intent.putExtra("text", bean.getContent());
            startActivityForResult(intent, EDIT_CODE);
        });
        // 请求用户信息，依次再请求第三方信息和会员信息
        mPresenter.requestNetwork(2, null);
    }

    @Override
    public void callbackResult(int requestCode, Object data) {
        super.callbackResult(requestCode, data);
        // Replies 1 and 2 both just reload the whole list from the presenter. Any other code gets
        // only the base class handling above.
        switch (requestCode) {
            case 1://会员信息
            case 2://用户信息
                userInfoAdapter.refreshList(mPresenter.getUserList());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改成功后重新获取并保存用户信息
        if (requestCode == EDIT_CODE && resultCode == Activity.RESULT_OK) {
            // A cancelled edit or any other request code falls through without a new request, so
            // the list keeps what it shows.
            mPresenter.requestNetwork(2, null);
        }
    }
}
