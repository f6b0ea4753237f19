/*
 * Lets the user reorder the child chapters of one ChapterBean by long-press dragging, then saves
 * the new order through ChapterPresenter. The chapter arrives as a serializable intent extra, and
 * its children fill a ChapterSortAdapter whose data list is swapped in place as rows move. Saving
 * turns that list, in its current order, into cid/pid pairs sent as JSON. A success with request
 * code 5 posts a "chapter" MessageEvent over EventBus and closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ChapterBean;
import com.example.android_ksbao_stsq.bean.ChapterSimpleBean;
import com.example.android_ksbao_stsq.listener.DragSwipeCallback;
import com.example.android_ksbao_stsq.mvp.presenter.ChapterPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ChapterSortAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 功能: 章节排序（长按拖动排序）
 */
public class ChapterSortActivity extends BaseActivity<ChapterPresenter> {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;

    private ChapterSortAdapter chapterAdapter;

    @Override
    public void initView() {
        // The base toolbar is hidden and the layout's own title view, bound here, shows the title
        // instead.
        hideToolbar(true);
        toolbarTitle.setText("章节排序");

        ChapterBean chapterBean = (ChapterBean) getIntent().getSerializableExtra("chapter");
        // Without the extra, the adapter is never created and no drag helper is attached.
        if (chapterBean == null) return;

        chapterAdapter = new ChapterSortAdapter(this);
        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        rvChapter.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10)));
        rvChapter.setAdapter(chapterAdapter);
        chapterAdapter.refreshList(chapterBean.getChilds());

        //长按拖动排序
        new ItemTouchHelper(new DragSwipeCallback((fromPosition, toPosition) -> {
            //交换数据
            List<ChapterBean> dataList = chapterAdapter.getDataList();
            if (dataList == null || dataList.size() == 0) return;
            // A target equal to the list size is past the last row, and Collections.swap would
            // throw for it, so the move is ignored.
            if (toPosition == dataList.size()) return;
            // The backing list is swapped before notifyItemMoved so that data and rows stay in
            // step; moving 0 to 1 on [A, B, C] gives [B, A, C].
            Collections.swap(dataList, fromPosition, toPosition);
            chapterAdapter.notifyItemMoved(fromPosition, toPosition);
        }, true, false)).attachToRecyclerView(rvChapter);
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right_tv:
                onSaveList();
                break;
        }
    }

    private void onSaveList() {
        List<ChapterSimpleBean> mapList = new ArrayList<>();
        List<ChapterBean> dataList = chapterAdapter.getDataList();
        // Only ID and ParentID are kept for each chapter; the entry's position in mapList carries
        // the new order.
        for (int i = 0; i < dataList.size(); i++) {
            ChapterBean item = dataList.get(i);
            ChapterSimpleBean simpleBean = new ChapterSimpleBean();
            simpleBean.setCid(item.getID());
            simpleBean.setPid(item.getParentID());
            mapList.add(simpleBean);
        }
        // An empty list sends no request and leaves the screen open.
        if (mapList.size() == 0) return;
        // The full bean list is logged, not the reduced mapList that is sent.
        Timber.tag("-->章节排序").d(new Gson().toJson(dataList));
        //去保存
        mPresenter.sortChapter(new Gson().toJson(mapList));
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        super.callbackResult(requestCode, o);
        switch (requestCode) {
            case 5:
                //通知刷新列表
                EventBus.getDefault().post(new MessageEvent("chapter"));
                finish();
                break;
        }
    }

    @Override
    public ChapterPresenter createPresenter() {
        return new ChapterPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_chapter_sort;
    }
}
