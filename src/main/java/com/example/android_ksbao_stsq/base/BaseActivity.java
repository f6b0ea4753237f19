/*
 * Base class for the app's MVP screens. onCreate builds a shared layout with a common toolbar
 * above a container, inflates the subclass layout into that container, binds views, creates the
 * presenter and calls initView, then registers with EventBus and the activity stack; onDestroy
 * releases each of these. Subclasses supply createLayoutId, createPresenter and initView, and may
 * override the toolbar click hooks and the request callbacks. The toolbar helpers only change
 * visibility, text, images and colours of the shared toolbar views, and a single dialog field lets
 * showLoading and hideLoading act on the same dialog.
 */
package com.example.android_ksbao_stsq.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.app.MyActivityManager;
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
 * @description BaseActivity
 */
public abstract class BaseActivity<P extends BaseContract.IPresenter> extends AppCompatActivity
        implements BaseContract.IView {

    /**
     * Released and set to null in onDestroy, so the bound views are not held after the page is
     * gone.
     */
    private Unbinder mBind;
    /**
     * A fresh empty map per activity, created before initView, for subclasses to fill.
     */
    protected Map<String, Object> mParamsMap;
    /**
     * Created by createPresenter during onCreate, before initView, so initView can already use it;
     * set to null in onDestroy after its own onDestroy has run.
     */
    public P mPresenter;
    public LinearLayout mRootContainer;
    private RelativeLayout commonToolbar;
    private TextView commonToolbarTitle;
    private LinearLayout commonToolbarLeft, commonToolbarRight;
    private TextView tvToolbarRight;
    private ImageView ivToolbarLeft, ivToolbarRight;
    /**
     * The dialog last created by showLoading; it is not cleared after dismiss, so it stays
     * non-null once any loading dialog has been shown.
     */
    private BaseDialogFragment mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same base layout as BaseFragment: the shared toolbar on top, the page layout below it.
        setContentView(R.layout.base_layout_fragment);
        initBaseView();
        View.inflate(this, createLayoutId(), mRootContainer);
        // Bound after the page layout is added, so ButterKnife finds views from both layouts.
        mBind = ButterKnife.bind(this);
        mParamsMap = new HashMap<>();
        // createPresenter runs after binding and before initView, so a presenter is ready when the
        // subclass sets up its views.
        mPresenter = createPresenter();
        initView();
        // EventBus refuses to register a class with no @Subscribe method; onActivityMessageEvent
        // gives every subclass at least one.
        EventBus.getDefault().register(this);
        // Pushed last, once setup has finished; onDestroy removes it again.
        MyActivityManager.getActivityManager().addActivity(this);
    }

    private void initBaseView() {
        mRootContainer = findViewById(R.id.root_container);
        //toolbar
        commonToolbar = findViewById(R.id.common_toolbar);
        commonToolbarTitle = findViewById(R.id.common_toolbar_title);
        commonToolbarLeft = findViewById(R.id.common_toolbar_left);
        commonToolbarRight = findViewById(R.id.common_toolbar_right);
        tvToolbarRight = findViewById(R.id.tv_toolbar_right);
        ivToolbarLeft = findViewById(R.id.iv_toolbar_left);
        ivToolbarRight = findViewById(R.id.iv_toolbar_right);

        //点击事件
        commonToolbarLeft.setOnClickListener(view -> onActivityToolbarLeft());
        commonToolbarRight.setOnClickListener(view -> onActivityToolbarRight());
    }

    /**
     * toolbar左边点击事件，默认关闭页面
     */
    protected void onActivityToolbarLeft() {
        // Default back behaviour; override to do something else or to stop the page from closing.
        finish();
    }

    /**
     * toolbar右边点击事件
     */
    protected void onActivityToolbarRight() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityMessageEvent(MessageEvent event) {
        // Each live subclass receives every posted MessageEvent on the main thread; the base only
        // logs it under the concrete class name, e.g. a MainActivity logs with the tag
        // "MainActivity_messageEvent-->".
        String message = event.getMessage();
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
        commonToolbarTitle.setText(title);
    }

    /**
     * @param color
     * @description 设置toolbar背景色
     */
    protected void setToolbarColor(int color) {
        commonToolbar.setBackgroundColor(color);
    }

    /**
     * @param color
     * @description 设置toolbar标题颜色
     */
    protected void setToolbarTitleColor(int color) {
        commonToolbarTitle.setTextColor(color);
    }

    /**
     * @param isHide true=隐藏toolBar
     */
    protected void hideToolbar(boolean isHide) {
        // GONE rather than INVISIBLE, so the toolbar also gives up its space in the layout.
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
     * @param res
     * @description 显示toolbar左边的图片
     */
    protected void setToolLeftImg(int res) {
        // Shows the whole left area as well, so the image appears even if the area had been
        // hidden.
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
        commonToolbarRight.setVisibility(View.VISIBLE);
        // Text and image share the right area; showing one always hides the other.
        ivToolbarRight.setVisibility(View.GONE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(content);
    }

    /**
     * @param res
     * @description 显示toolbar右边的图片，隐藏文字
     */
    protected void setToolRightImg(int res) {
        commonToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.GONE);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(res);
    }

    /**
     * @param title
     * @description 显示加载对话框
     */
    @Override
    public void showLoading(String title) {
        // Each call dismisses any previous dialog before making a new one, so hideLoading
        // always dismisses the only one shown.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
        // The convert listener captures title and writes it into tv_content of dialog_loading when
        // the dialog binds its view.
        mLoadDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_loading)
                .setOutCancel(false)
                .setDimAmount(true)
                .setConvertListener((holder, dialogFragment) -> holder.setText(R.id.tv_content, title))
                .show(getSupportFragmentManager());
    }

    /**
     * description 隐藏加载对话框
     */
    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called; the reference is kept after dismissing.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics need onResume and onPause paired for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered so no further event reaches a destroyed page and EventBus stops holding a
        // reference to it.
        EventBus.getDefault().unregister(this);
        // Finds nothing when MyActivityManager already took this activity off the stack before
        // finishing it.
        MyActivityManager.getActivityManager().removeActivity(this);
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        if (mPresenter != null) {
            // Lets the presenter release its own work before the reference is dropped.
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    /**
     * 绑定presenter层
     *
     * @return 返回该Activity绑定的presenter对象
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
