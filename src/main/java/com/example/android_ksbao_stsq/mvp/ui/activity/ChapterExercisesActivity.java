/*
 * Shows the chapter practice list for one paper, loaded through ChapterPresenter on start and on
 * pull-to-refresh, and opens a tapped chapter in PaperWebActivity. The presenter answers through
 * callbackResult or onError with request code 6. Both paths stop the refresh spinner, and only a
 * success replaces the adapter's rows.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.ChapterExercisesBean;
import com.example.android_ksbao_stsq.mvp.presenter.ChapterPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ChapterExercisesAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;

import java.util.List;

/**
 * 功能: 章节练习
 */
public class ChapterExercisesActivity extends BaseActivity<ChapterPresenter> {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_chapter)
    RecyclerView rvChapter;

    private ChapterExercisesAdapter chapterAdapter;

    private int paperId;

    @Override
    public void initView() {
        setToolbarTitle("章节练习");
        hideToolRight(true);

        // A missing extra gives paper id 0, which is still sent to the presenter and put into the
        // chapter link.
        paperId = getIntent().getIntExtra("paperId", 0);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        chapterAdapter = new ChapterExercisesAdapter(this);
        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        // 10 dp, converted to pixels for the screen density, is the gap between rows.
        rvChapter.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 10)));
        rvChapter.setAdapter(chapterAdapter);

        chapterAdapter.setOnItemClickListener((position, item) -> {
            // The query fragment carries the paper id and the tapped chapter's ID; for paper 12
            // and chapter 7 it reads &paperID=12&cid=7&client=1&fromUrl=cptTest.html.
            String fromUrl = "&paperID=" + paperId + "&cid=" + item.getID() + "&client=1&fromUrl=cptTest.html";
            //跳转到WebView加载页面
            Intent intent = new Intent(ChapterExercisesActivity.this, PaperWebActivity.class);
            intent.putExtra("paperId", paperId);
            intent.putExtra("title", item.getChapterName());
            // The {userID} and {guid} markers stay in the string as written; this activity does
            // not fill them in.
            intent.putExtra("url", "https://api.quizapp.example/stWebNew/vue/index.html?userID={userID}&guid={guid}" + fromUrl);
            startActivity(intent);
        });
        mPresenter.getChapterTestList(paperId);
    }

    private void onRefresh() {
        mPresenter.getChapterTestList(paperId);
    }

    @Override
    public void callbackResult(int requestCode, Object o) {
        super.callbackResult(requestCode, o);
        switch (requestCode) {
            case 6:
                //刷新数据
                swipeRefreshLayout.setRefreshing(false);
                // The result is cast unchecked to a list of ChapterExercisesBean, and refreshList
                // replaces the rows shown.
                chapterAdapter.refreshList((List<ChapterExercisesBean>) o);
                break;
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        // This override does not call super.onError; for code 6 it only stops the spinner and
        // leaves the current rows in place.
        switch (requestCode) {
            case 6:
                //停止刷新
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public ChapterPresenter createPresenter() {
        return new ChapterPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_chapter_exercises;
    }

}
