/*
 * A reusable dialog that inflates a layout the caller supplies and lets the caller fill it through
 * a callback. It is configured by chained setters and then shown. The setters only store fields.
 * onCreateView inflates the layout and passes a ViewHolder to the ConvertListener. onStart copies
 * the size, gravity, dim and cancel settings onto the dialog window. The layout id and listener
 * exist only on this instance, so a copy the system restores after the screen is rebuilt dismisses
 * itself at once.
 */
package com.example.android_ksbao_stsq.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

/**
 * @package com.example.android_ksbao_stsq.base
 * @description 通用对话框：setLayoutId指定布局，setConvertListener中通过ViewHolder设置内容和点击事件，
 * 链式设置后show(FragmentManager)显示
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Must be set through setLayoutId before the dialog is shown, because onCreateView inflates it
     * with no fallback.
     */
    private int mLayoutId;
    private ConvertListener mConvertListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * 点击外部/返回键是否可取消
     */
    private boolean mOutCancel = true;
    /**
     * true=背景不变暗
     */
    private boolean mNoDim;
    /**
     * 0表示不设置，沿用对话框主题的宽高
     */
    private int mWidth, mHeight;
    /**
     * 0表示不设置，沿用对话框主题的位置（居中）
     */
    private int mGravity;

    /**
     * 设置内容回调，对话框视图创建后调用
     */
    public interface ConvertListener {
        /**
         * Runs after inflation and before the view is returned, so any texts and click handlers
         * set here are in place before the dialog appears. The dialog argument lets a handler call
         * dismiss.
         */
        void convertView(ViewHolder holder, BaseDialogFragment dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so no title bar sits above the
        // custom layout. Theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // 界面重建后恢复的对话框已没有布局和回调（只存在于原实例），直接关闭而不显示
        if (savedInstanceState != null) {
            // Turning off showsDialog stops the fragment from wrapping the null view that
            // onCreateView returns in this case in a dialog window.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Matches the check in onCreate: a restored instance has no layout id, so nothing is
        // inflated.
        if (savedInstanceState != null) return null;
        View view = inflater.inflate(mLayoutId, container, false);
        if (mConvertListener != null) {
            mConvertListener.convertView(new ViewHolder(view), this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog's window exists only once it is
        // shown.
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        // A transparent window background lets the layout's own background and corners show
        // instead of the theme's frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (mNoDim) {
            params.dimAmount = 0f;
        }
        if (mGravity != 0) {
            params.gravity = mGravity;
        }
        if (mWidth != 0) {
            params.width = mWidth;
        }
        if (mHeight != 0) {
            params.height = mHeight;
        }
        window.setAttributes(params);
        // setCancelable covers the back key and setCanceledOnTouchOutside covers taps outside the
        // dialog; both follow the same flag.
        setCancelable(mOutCancel);
        getDialog().setCanceledOnTouchOutside(mOutCancel);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the fragment's own dismiss handling, whether the dialog closed
        // through a button, the back key or an outside tap.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * @param layoutId 对话框布局
     */
    public BaseDialogFragment setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public BaseDialogFragment setConvertListener(ConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    /**
     * @param outCancel true=点击外部或返回键关闭对话框
     */
    public BaseDialogFragment setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    /**
     * @param noDim true=背景不变暗（透明）
     */
    public BaseDialogFragment setDimAmount(boolean noDim) {
        mNoDim = noDim;
        return this;
    }

    /**
     * @param width  对话框宽度(px或ViewGroup.LayoutParams.MATCH_PARENT/WRAP_CONTENT)
     * @param height 对话框高度
     */
    public BaseDialogFragment setSize(int width, int height) {
        // A value left at 0 keeps the theme's size on that side. For example,
        // setSize(MATCH_PARENT, 0) widens the dialog but keeps the theme's height.
        mWidth = width;
        mHeight = height;
        return this;
    }

    /**
     * @param gravity 对话框位置，如Gravity.BOTTOM
     */
    public BaseDialogFragment setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BaseDialogFragment setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    /**
     * 显示对话框
     */
    public BaseDialogFragment show(FragmentManager manager) {
        // The tag is the class name; a second dialog shown at the same time gets the same tag,
        // which FragmentManager allows.
        show(manager, getClass().getSimpleName());
        return this;
    }

    /**
     * 对话框布局的控件缓存
     */
    public static class ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private final View convertView;

        public ViewHolder(View view) {
            convertView = view;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(int viewId) {
            // On a cache miss the view is found with findViewById and the result is stored. An id
            // absent from the layout stores null, so it is looked up again on the next call.
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so a view of a different type fails with ClassCastException
            // at the caller's assignment, not here.
            return (T) view;
        }

        public void setText(int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            textView.setText(text);
        }

        /**
         * 设置按钮文字
         */
        public void setButtonText(int viewId, String text) {
            TextView button = getView(viewId);
            button.setText(text);
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
        }

        /**
         * 加载网络图片
         */
        public void setImageUrl(int viewId, String url) {
            ImageView imageView = getView(viewId);
            // Glide.with(imageView) ties the load to the lifecycle of the view's host.
            Glide.with(imageView).load(url).into(imageView);
        }
    }
}
