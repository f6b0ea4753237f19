/*
 * Manages the chapters of one paper, chosen by the "paperId" extra (0 if absent). The presenter
 * loads the chapter list into ChapterAdapter. Tapping a title opens the rename dialog, and the
 * "more" control opens a popup offering add, sort, rename and delete. Add, rename and delete
 * dialogs call the presenter, and successes return through callbackResult types 2 to 4. Those
 * close the open dialog and post a "chapter" MessageEvent, which this activity also receives to
 * reload the list. The position recorded by the last item tap is used to scroll back after the
 * reload.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ChapterBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.ChapterPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ChapterAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.PopupWindowUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChapterEditActivity extends BaseActivity<ChapterPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;

    private int paperId;

    /**
     * Local copy replaced on every list load; it is also what getParentChapter searches when
     * sorting.
     */
    private List<ChapterBean> list;
    private ChapterAdapter chapterAdapter;

    /**
     * rollIndex and expandCid are set by each item tap. After the next list load the view scrolls
     * to rollIndex if expandCid is positive and the index is still within the list; expandCid is
     * then reset to 0.
     */
    private int rollIndex;
    private int expandCid;
    /**
     * Kept so the popup's own button handler can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the most recently opened dialog; callbackResult dismisses it on success, while the
     * confirm handlers leave it open.
     */
    private BaseDialogFragment dialog;

    @Override
    public void initView() {
        hideToolbar(true);

        toolbarTitle.setText("章节管理");
        toolbarRightTv.setText("添加章节");
        paperId = getIntent().getIntExtra("paperId", 0);
        list = new ArrayList<>();
        chapterAdapter = new ChapterAdapter(this);

        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp of spacing between chapter items.
        rvChapter.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10)));
        rvChapter.setAdapter(chapterAdapter);

        // The list arrives asynchronously as callbackResult type 1.
        mPresenter.getChapterList(paperId);
        initListener();
    }


    @OnClick({R.id.toolbar_left, R.id.toolbar_right_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // A blank ChapterBean is passed, and its getID is what onAddChapter sends as the
                // parent id.
                onAddChapter(new ChapterBean());
                break;
        }
    }

    private void initListener() {
        //列表点击事件
        chapterAdapter.setOnItemClickListener(new ChapterAdapter.OnItemClickListener() {
            @Override
            public void onClickTitle(int position, ChapterBean chapterBean) {
                //记录定位
                rollIndex = position;
                expandCid = chapterBean.getID();
                onEditChapter(chapterBean);
            }

            @Override
            public void onClickMore(View view, int position, ChapterBean chapterBean) {
                //记录定位
                rollIndex = position;
                expandCid = chapterBean.getID();
                onMoreMenu(view, chapterBean);
            }
        });
    }

    //章节弹出菜单
    private void onMoreMenu(View view, ChapterBean chapterBean) {
        View contentView = getPopupWindowContentView(chapterBean);
        //创建PopupWindow对象
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int[] pos = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        // The computed x is moved left by half the anchor's width; for a 200px-wide anchor the
        // popup shifts 100px left.
        int swipeW = view.getWidth() / 2;
        pos[0] -= swipeW;
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, pos[0], pos[1]);
    }

    //更多菜单视图对象
    private View getPopupWindowContentView(ChapterBean chapterBean) {
        //一个自定义的布局，作为显示的内容
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_chapter_more, null);
        //按钮点击事件
        View.OnClickListener clickListener = v -> {
            // The popup is closed first so the chosen action's dialog or screen is not shown under
            // it.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.tv_add://添加章节
                    onAddChapter(chapterBean);
                    break;
                case R.id.tv_sort://章节排序
                    onSortChapter(chapterBean);
                    break;
                case R.id.tv_edit://重命名章节
                    onEditChapter(chapterBean);
                    break;
                case R.id.tv_del://删除章节
                    onDelChapter(chapterBean);
                    break;
            }
        };
        view.findViewById(R.id.tv_add).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_edit).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_sort).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_del).setOnClickListener(clickListener);
        //布局调整
        view.findViewById(R.id.tv_add).setVisibility(chapterBean.getChapterLevel() > 2 ? View.GONE : View.VISIBLE);
        if (chapterBean.getChapterLevel() > 2) {
            int w = IUtil.dip2px(this, 30);
            int h = IUtil.dip2px(this, 8);
            view.findViewById(R.id.tv_edit).setPadding(w, h, w, h);
        }
        return view;
    }

    //章节排序
    private void onSortChapter(ChapterBean chapterBean) {
        // The parent chapter found by the presenter, not the tapped one, is handed to
        // ChapterSortActivity; with no parent nothing happens.
        ChapterBean parent = mPresenter.getParentChapter(chapterBean, list);
        if (parent == null) {
            return;
        }
        Timber.tag("-->排序").d(new Gson().toJson(parent));
        Intent intent = new Intent(this, ChapterSortActivity.class);
        intent.putExtra("chapter", parent);
        startActivity(intent);
    }

    //添加章节
    private void onAddChapter(ChapterBean chapterBean) {
        // The confirm handler requires a trimmed name of 1 to 30 characters that passes
        // RegularUtils.isRightfulTitle, then adds it under chapterBean's ID. The lambda's dialog
        // parameter shadows the field, so cancel and close dismiss the dialog passed in.
        dialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_add_chapter)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    TextView tvCount = holder.getView(R.id.tv_count);
                    EditText etContent = holder.getView(R.id.et_content);
                    etContent.addTextChangedListener(new MyTextWatcher() {
                        @Override
                        public void onTextInputChanged(String content) {
                            // The counter shows the current length against the 30-character limit
                            // that the confirm check enforces.
                            tvCount.setText(String.valueOf(content.length()).concat("/30"));
                        }
                    });
                    holder.setOnClickListener(R.id.btn_confirm, v -> {
                        String name = etContent.getText().toString().trim();
                        if (name.length() == 0) {
                            ToastUtil.toastBottom("请填写名称");
                            return;
                        }
                        if (name.length() > 30) {
                            ToastUtil.toastBottom("名称限制30个字符");
                            return;
                        }
                        if (!RegularUtils.isRightfulTitle(name)) {
                            ToastUtil.toastBottom("不能包含特殊字符");
                            return;
                        }
                        mPresenter.addChapter(paperId, chapterBean.getID(), name);
                    });
                    holder.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
                    holder.setOnClickListener(R.id.iv_close, v -> dialog.dismiss());
                }).show(getSupportFragmentManager());
    }

    //重命名章节
    private void onEditChapter(ChapterBean chapterBean) {
        dialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_add_chapter)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialog) {
                        TextView tvCount = holder.getView(R.id.tv_count);
                        EditText etContent = holder.getView(R.id.et_content);
                        etContent.addTextChangedListener(new MyTextWatcher() {
                            @Override
                            public void onTextInputChanged(String content) {
                                tvCount.setText(String.valueOf(content.length()).concat("/30"));
                            }
                        });
                        // Filled in after the watcher is attached, so the counter reflects the
                        // existing name's length straight away; a null name becomes empty.
                        etContent.setText(chapterBean.getChapterName() != null ? chapterBean.getChapterName() : "");
                        holder.setOnClickListener(R.id.btn_confirm, view -> {
                            String name = etContent.getText().toString().trim();
                            if (name.length() == 0) {
                                ToastUtil.toastBottom("请填写名称");
                                return;
                            }
                            if (name.length() > 30) {
                                ToastUtil.toastBottom("名称限制30个字符");
                                return;
                            }
                            if (!RegularUtils.isRightfulTitle(name)) {
                                ToastUtil.toastBottom("不能包含特殊字符");
                                return;
                            }
                            // Renames by chapter ID only; the paper id is not needed.
                            mPresenter.renameChapter(chapterBean.getID(), name);
                        });
                        holder.setOnClickListener(R.id.btn_cancel, view -> dialog.dismiss());
                        holder.setOnClickListener(R.id.iv_close, view -> dialog.dismiss());
                    }
                }).show(getSupportFragmentManager());
    }

    //删除章节
    private void onDelChapter(ChapterBean chapterBean) {
        dialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener((holder, dialog) -> {
                    holder.setText(R.id.tv_content, "删除后原章节下的试题将成为无章节试题，继续删除？");
                    // Confirm starts the delete but does not close the dialog; callbackResult does
                    // that on success.
                    holder.setOnClickListener(R.id.btn_confirm, view -> mPresenter.delChapter(chapterBean.getID()));
                    holder.setOnClickListener(R.id.btn_cancel, view -> dialog.dismiss());
                }).show(getSupportFragmentManager());
    }


    @Override
    public void callbackResult(int type, Object o) {
        super.callbackResult(type, o);
        switch (type) {
            case 1://获取章节列表
                list.clear();
                // Unchecked cast: type 1 is expected to carry a List of ChapterBean.
                list.addAll((List<ChapterBean>) o);
                chapterAdapter.refreshList(list);
                if (expandCid > 0 && rollIndex < list.size()) {
                    rvChapter.scrollToPosition(rollIndex);
                }
                // Reset so later reloads not triggered by an item tap do not scroll.
                expandCid = 0;
                break;
            case 2:
                // Uses the expandCid recorded by the last item tap.
                chapterAdapter.refreshExpand(expandCid);
                //继续执行关闭弹窗并通知刷新
            case 3:
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // This event comes back to onActivityMessageEvent below, which reloads the list.
                EventBus.getDefault().post(new MessageEvent("chapter"));
                break;
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // Only the "chapter" message triggers a reload of this paper's chapters.
        if (event.getMessage().equals("chapter")) {
            mPresenter.getChapterList(paperId);
        }
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_chapter_edit;
    }

    @Override
    public ChapterPresenter createPresenter() {
        return new ChapterPresenter(this);
    }


}
