/*
 * Search home for papers. It has a spinner that picks which field to search, a search box, a grid
 * of hot keywords, and a leaderboard of hot papers. initView builds the adapters and requests code
 * 7 (keywords). When that result arrives, or fails, it requests code 8 (hot papers), so the
 * leaderboard loads whether or not the keywords do. Keyboard, icon and keyword searches all open
 * PaperSearchActivity with a text and a type. The spinner listener keeps searchType current for
 * the first two.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.mvp.presenter.PaperSearchPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperLeaderBoardAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperWordAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.StatusBarUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * @ClassName: PaperLeaderBoardActivity
 * @Description: 试卷排行榜搜索首页
 */
public class PaperLeaderBoardActivity extends BaseActivity<PaperSearchPresenter> {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rlv_paper_word)
    RecyclerView rlvPaperWord;
    @BindView(R.id.rlv_paper_leader_board)
    RecyclerView rlvLeaderBoardList;
    private PaperWordAdapter paperWordAdapter;
    private PaperLeaderBoardAdapter paperLeaderBoardAdapter;
    /**
     * Holds the spinner position; its values follow the order of the items array built in init.
     */
    private int searchType; // 0 试卷名称、1 试卷内容、2 试卷编号、3 试卷作者；

    @Override
    public void initView() {
        hideToolbar(true);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorYellow_));
        StatusBarUtil.setStatusBarDarkTheme(this, false);

        // Adapters must exist before any network result reaches callbackResult, which calls
        // refreshList on them.
        init();

        // Starts the chain: code 7 fetches keywords, and its result or error then triggers code 8.
        mPresenter.requestNetwork(7, null);

        // 试卷类型
        spinner.setSelection(searchType, true);

        // Once the listener is set, searchType changes only when the user picks an item, and it
        // stays 0 until then.
        initListener();

    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_leaderboard;
    }

    @Override
    public PaperSearchPresenter createPresenter() {
        return new PaperSearchPresenter(this);
    }

    private void init() {
        // spinner
        String[] items = {"试卷名称", "试卷内容", "试卷编号", "试卷作者"};
        // Spinner positions 0 to 3 match the item order here, which is the mapping searchType
        // relies on.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner_seletor_small, items);
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_drop);
        spinner.setAdapter(spinnerAdapter);

        // 热搜关键词
        paperWordAdapter = new PaperWordAdapter(this);
        // 用户可以动态调整表项的大小和位置，很好的适配不同屏幕宽高的设备
        // 让元素在主轴上按起点对齐，也可设置其它对齐方式
        // 可设置多行显示
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);  // 主轴为水平方向，起点在左端
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);  // 按正常方向换行
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rlvPaperWord.setLayoutManager(mFlexboxLayoutManager);
        // Spacing is given in dp and converted to pixels for the device density.
        rlvPaperWord.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 8), IUtil.dip2px(this, 8)));
        rlvPaperWord.setNestedScrollingEnabled(false);
        rlvPaperWord.setAdapter(paperWordAdapter);

        // 考试排行榜
        rlvLeaderBoardList.setLayoutManager(new LinearLayoutManager(this));
        rlvLeaderBoardList.setNestedScrollingEnabled(false);
        paperLeaderBoardAdapter = new PaperLeaderBoardAdapter(this);
        rlvLeaderBoardList.setAdapter(paperLeaderBoardAdapter);

        // 尾部
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_paper_board_footer, rlvLeaderBoardList, false);
        // The footer opens the full board list with idx 1.
        footerView.setOnClickListener(v -> {
            Intent intent = new Intent(PaperLeaderBoardActivity.this, PaperBoardListActivity.class);
            intent.putExtra("idx", 1);
            startActivity(intent);
        });
        paperLeaderBoardAdapter.setFooterView(footerView);


    }

    private void initListener() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The stored position is read by onSearch on the next search.
                searchType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 软键盘搜索按钮
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is what the keyboard's enter key sends on this field.
            if (actionId == EditorInfo.IME_NULL) {
                // Searches first, then hides the keyboard only if it is showing.
                onSearch();
                if(IUtil.isSoftInputVisible(PaperLeaderBoardActivity.this)){
                    IUtil.hideSoftInput(PaperLeaderBoardActivity.this);
                }
            }
            // Returning false leaves the event unconsumed, so the field's default editor handling
            // still runs.
            return false;
        });

        paperWordAdapter.setOnItemClickListener(new PaperWordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                // A keyword tap always searches with type 0, whatever the spinner currently shows.
                Intent intent = new Intent(PaperLeaderBoardActivity.this, PaperSearchActivity.class);
                intent.putExtra("text", name);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        paperLeaderBoardAdapter.setOnItemClickListener((position, bean) -> {
            // Rows whose paper id is -1 ignore taps.
            if (bean.getPaperID() == -1) return;
            // Logged-out users get the login prompt instead of the detail screen.
            if (!MmkvUtil.getInstance().getUserLoginState()) {
                IUtil.showLogin(PaperLeaderBoardActivity.this);
                return;
            }
            Intent intent = new Intent(PaperLeaderBoardActivity.this, PaperInfoActivity.class);
            intent.putExtra("paperId", bean.getPaperID());
            // Opens the detail screen with from set to 2.
            intent.putExtra("from",2);
            startActivity(intent);
        });

    }

    @OnClick({R.id.iv_left, R.id.iv_search, R.id.iv_take_photo})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_search: // 搜索
                onSearch();
                break;
            case R.id.iv_take_photo: // 拍照
                BurySecondUtils.getInstance().clickBury("search_photo_entry");
                startActivity(new Intent(this, TestSearchHistoryActivity.class));
                break;
        }
    }

    private void onSearch() {
        // Trimmed text is passed even when empty; the search screen is opened regardless.
        String searchMsg = etSearch.getText().toString().trim();
        // 跳转到第一级搜索管理，默认试卷
        Intent intent = new Intent(PaperLeaderBoardActivity.this, PaperSearchActivity.class);
        intent.putExtra("text", searchMsg);
        intent.putExtra("type", searchType);
        startActivity(intent);
    }

    @Override
    public void callbackResult(int code, Object data) {
        // The base handling runs before the code-specific branches.
        super.callbackResult(code, data);
        switch (code) {
            case 7: // 获取热搜关键词列表
                // The list is cast without an element type; the adapter decides what it holds.
                List list = (List) data;
                paperWordAdapter.refreshList(list);
                // 获取最新热门试卷
                mPresenter.requestNetwork(8, null);
                break;
            case 8: // 获取最新热门试卷
                List hotPaperList = (List) data;
                paperLeaderBoardAdapter.refreshList(hotPaperList);
                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
        // Only a keyword failure continues the chain; a failure on code 8 gets just the base
        // handling.
        if (code == 7) {
            mPresenter.requestNetwork(8, null);
        }
    }
}
