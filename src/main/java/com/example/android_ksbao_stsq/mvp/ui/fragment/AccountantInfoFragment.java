/*
 * Requests the course details (request 1) when the view is built. On reply, the course header
 * image URL goes to the hosting AccountantActivity, and the introduction, content and organization
 * images are loaded with Glide using one shared set of options. Under a host of any other type,
 * only the three images are loaded.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.AccountantEventTipBean;
import com.example.android_ksbao_stsq.mvp.presenter.AccountantPresenter;
import com.example.android_ksbao_stsq.mvp.ui.activity.AccountantActivity;

/**
 * 课程介绍：课程介绍图、课程内容图、机构介绍图；课程头图交给AccountantActivity显示
 */
public class AccountantInfoFragment extends BaseFragment<AccountantPresenter> {
    @BindView(R.id.iv_introduce)
    ImageView ivIntroduce;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_org)
    ImageView ivOrg;

    /**
     * Gray while loading and for a null URL, red when loading fails, as in AccountantActivity.
     */
    private final RequestOptions options = new RequestOptions()
            .placeholder(new ColorDrawable(Color.GRAY))
            .fallback(new ColorDrawable(Color.GRAY))
            .error(new ColorDrawable(Color.RED));

    @Override
    public int createLayoutId() {
        return R.layout.fragment_accountant_info;
    }

    @Override
    public AccountantPresenter createPresenter() {
        return new AccountantPresenter(this);
    }

    @Override
    public void initView() {
        hideToolbar(true);
        // 课程详细信息
        mPresenter.requestNetwork(1, null);
    }

    @Override
    public void callbackResult(int type, Object data) {
        // Types other than 1 are ignored.
        if (type == 1) {
            AccountantEventTipBean.AccountantEventBean bean = (AccountantEventTipBean.AccountantEventBean) data;
            // The parser gives null for an empty reply; the images then stay as they were.
            if (bean == null) return;
            // The header image belongs to the activity, so it is set only when the host is an
            // AccountantActivity.
            if (mActivity instanceof AccountantActivity) {
                ((AccountantActivity) mActivity).setPic(bean.getCourseImgUrl());
            }
            // Glide.with(this) ties the loads to this fragment's lifecycle, so they stop when the
            // fragment is destroyed.
            Glide.with(this).load(bean.getIntroduceImgUrl()).apply(options).into(ivIntroduce);
            Glide.with(this).load(bean.getContentImgUrl()).apply(options).into(ivContent);
            Glide.with(this).load(bean.getOrgImgUrl()).apply(options).into(ivOrg);
        }
    }
}
