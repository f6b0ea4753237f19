/*
 * Gives every fragment in the app a shared screen frame: a toolbar and a root container, with the
 * subclass's own layout from createLayoutId attached below them. The lifecycle sets things up in a
 * fixed order: onAttach stores the context, onCreateView builds the views, onViewCreated binds
 * ButterKnife and makes the parameter map, and onActivityCreated creates the presenter, runs
 * initView and registers with EventBus. Teardown runs the other way: onDestroyView unbinds and
 * destroys the presenter, and onDestroy unregisters from EventBus. The fragment also acts as the
 * presenter's view, with a loading dialog, result and error callbacks that do nothing by default,
 * and page timing through MobclickAgent in onResume and onPause.
 */
package com.example.android_ksbao_stsq.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * @package com.example.android_ksbao_stsq.base
 * @description BaseFragment
 */
public abstract class BaseFragment<P extends BaseContract.IPresenter> extends Fragment
        implements BaseContract.IView {

    /**
     * ButterKnife binding made in onViewCreated; onDestroyView releases it and sets it back to
     * null.
     */
    private Unbinder mBind;
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Request parameter map, created fresh on each onViewCreated.
     */
    protected Map<String, Object> mParamsMap;
    /**
     * Null until onActivityCreated calls createPresenter, and null again after onDestroyView, so
     * subclasses must not use it outside that window.
     */
    public P mPresenter;
    public LinearLayout mRootContainer;
    private RelativeLayout commonToolbar;
    private TextView commonToolbarTitle;
    private LinearLayout commonToolbarLeft, commonToolbarRight;
    private TextView tvToolbarRight;
    private ImageView ivToolbarLeft, ivToolbarRight;
    /**
     * The most recent loading dialog; each showLoading replaces it.
     */
    private BaseDialogFragment mLoadDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as an Activity because showLoading casts it to AppCompatActivity to reach the
        // support fragment manager.
        mActivity = getActivity();
        mContext = context;
    }

    /**
     * lazyLoading runs every time the hint becomes true, not only the first time, so a pager
     * swiping back to this page triggers it again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否为显示状态
        //true=当前可见 false=不可见
        if (isVisibleToUser) {
            lazyLoading();
        }
    }

    /**
     * 变为可见时触发
     */
    public void lazyLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses mContext from onAttach, so onAttach must run first; with a null parent, the
        // container's layout params are not applied to the base layout's root.
        View view = (LayoutInflater.from(mContext)).inflate(R.layout.base_layout_fragment, null);
        // The toolbar fields are looked up before the subclass layout is added, so only ids from
        // the base layout are searched.
        initBaseView(view);
        // Passing a root makes View.inflate attach the subclass layout as the last child of the
        // base layout's top-level view, which must be a ViewGroup or the cast fails.
        View.inflate(mContext, createLayoutId(), (ViewGroup) view);
        return view;
    }

    /**
     * Each id must exist in base_layout_fragment; a missing one gives null and a later call on it
     * throws NullPointerException.
     */
    private void initBaseView(View view) {
        mRootContainer = view.findViewById(R.id.root_container);
        //toolbar
        commonToolbar = view.findViewById(R.id.common_toolbar);
        commonToolbarTitle = view.findViewById(R.id.common_toolbar_title);
        commonToolbarLeft = view.findViewById(R.id.common_toolbar_left);
        commonToolbarRight = view.findViewById(R.id.common_toolbar_right);
        tvToolbarRight = view.findViewById(R.id.tv_toolbar_right);
        ivToolbarLeft = view.findViewById(R.id.iv_toolbar_left);
        ivToolbarRight = view.findViewById(R.id.iv_toolbar_right);

        //点击事件
        commonToolbarLeft.setOnClickListener(view1 -> onFragmentToolbarLeft());
        // Taps on either side of the toolbar go to the overridable hooks below, which do nothing
        // unless a subclass overrides them.
        commonToolbarRight.setOnClickListener(view1 -> onFragmentToolbarRight());
    }

    /**
     * toolbar左边点击事件
     */
    protected void onFragmentToolbarLeft() {

    }

    /**
     * toolbar右边点击事件
     */
    protected void onFragmentToolbarRight() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here because the subclass's @BindView targets live in the layout attached
        // in onCreateView.
        mBind = ButterKnife.bind(this, view);
        // A new map each time the view is created, so parameters from an earlier view are not
        // carried over.
        mParamsMap = new HashMap<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created before initView so that initView can already use mPresenter.
        mPresenter = createPresenter();
        initView();
        // Registered once per onActivityCreated but unregistered only in onDestroy; a second
        // onActivityCreated without a destroy finds it already registered and skips the call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentMessageEvent(MessageEvent event) {
        String message = event.getMessage();
        // Only logs the message, tagged with the concrete subclass name, for example
        // "HomeFragment_messageEvent-->".
        Timber.tag(getClass().getSimpleName() + "_messageEvent-->").i(message);
    }

    /**
     * 获取布局文件
     *
     * @return 布局文件id
     */
    @Override
    public abstract int createLayoutId();

    @Override
    public void setToolbarTitle(String title) {
        // Works only after onCreateView has set the toolbar fields; an earlier call throws
        // NullPointerException.
        commonToolbarTitle.setText(title);
    }

    /**
     * @param color
     * @description 设置toolbar背景色
     */
    protected void setToolbarColor(int color) {
        commonToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
        // color is a resolved ARGB int, not a resource id; this second call sets the background
        // that stays.
        commonToolbar.setBackgroundColor(color);
    }

    /**
     * @param color
     * @description 设置toolbar标题颜色
     */
    protected void setToolbarTitleColor(int color) {
        // Also takes a resolved color int, not a resource id.
        commonToolbarTitle.setTextColor(color);
    }

    /**
     * @param isHide true=隐藏toolBar
     */
    protected void hideToolbar(boolean isHide) {
        commonToolbar.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * @param isHide
     * @description 隐藏/显示toolbar标题
     */
    protected void hideToolTitle(boolean isHide) {
        commonToolbarTitle.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * @param isHide
     * @description 隐藏/显示toolbar左边
     */
    protected void hideToolLeft(boolean isHide) {
        commonToolbarLeft.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * @param res
     * @description 显示toolbar左边的图片
     */
    protected void setToolLeftImg(int res) {
        // Forces the left side visible, which undoes an earlier hideToolLeft(true).
        commonToolbarLeft.setVisibility(View.VISIBLE);
        ivToolbarLeft.setImageResource(res);
    }

    /**
     * @param isHide
     * @description 隐藏/显示toolbar右边
     */
    protected void hideToolRight(boolean isHide) {
        commonToolbarRight.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * @param content
     * @description 显示toolbar右边的文字，隐藏图片
     */
    protected void setToolRightText(String content) {
        // The right-side container is forced visible, which overrides hideToolRight(true); the
        // image and the text share this side.
        commonToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setVisibility(View.GONE);
        tvToolbarRight.setText(content);
    }

    /**
     * @param res
     * @description 显示toolbar右边的图片，隐藏文字
     */
    protected void setToolRightImg(int res) {
        commonToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.GONE);
        ivToolbarRight.setImageResource(res);
    }

    /**
     * @param title
     * @description 显示加载对话框
     */
    @Override
    public void showLoading(String title) {
        // Each call dismisses any earlier dialog, makes a new one and overwrites mLoadDialog, so
        // hideLoading dismisses the only one shown.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
        // The dialog does not close on an outside tap and dims what is behind it; the title is
        // written into tv_content when the dialog view is set up. The host activity must be an
        // AppCompatActivity or the cast throws ClassCastException.
        mLoadDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_loading)
                .setOutCancel(false)
                .setDimAmount(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        holder.setText(R.id.tv_content, title);
                    }
                })
                .show(((AppCompatActivity) mActivity).getSupportFragmentManager());
    }

    /**
     * description 隐藏加载对话框
     */
    @Override
    public void hideLoading() {
        // The reference stays set after dismissal, so the next showLoading dismisses that same
        // dialog again before replacing it.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the subclass's simple name, so each concrete fragment is timed as its own page;
        // onPause closes the same page name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBind stays null if onViewCreated never ran, so the check avoids unbinding nothing.
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        if (mPresenter != null) {
            // If the view is created again, onActivityCreated creates a new presenter.
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定presenter层
     *
     * @return 返回该Fragment绑定的presenter对象
     */
    public abstract P createPresenter();

    /**
     * 初始化视图
     */
    @Override
    public abstract void initView();

    /**
     * 请求结束
     *
     * @param requestCode 请求码
     * @param data        返回数据
     */
    @Override
    public void callbackResult(int requestCode, Object data) {

    }

    /**
     * 请求失败
     *
     * @param requestCode 请求码
     * @param e
     */
    @Override
    public void onError(int requestCode, Throwable e) {

    }
}
