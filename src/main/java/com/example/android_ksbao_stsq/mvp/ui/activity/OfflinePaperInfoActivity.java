/*
 * Shows one downloaded paper read from the local database: its title, an info list and a grid of
 * practice modes. The paper id comes from the launching intent, and the stored record is looked up
 * by the current user id and that paper id. Its JSON paper info is parsed with Gson to fill the
 * title and info rows. Tapping a practice mode maps the item's title to a mode number and opens
 * the offline web screen with the record's id, JSON path and that mode.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.db.GreenDaoManager;
import com.example.android_ksbao_stsq.db.bean.PaperDetail;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.ui.adapter.InfoTextAdapter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.PaperMenuAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.PaperMenuItemDecoration;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class OfflinePaperInfoActivity extends BaseActivity {

    @BindView(R.id.tv_paper_title)
    TextView tvTitle;
    @BindView(R.id.rlv_paper_info)
    RecyclerView rlvInfo;
    @BindView(R.id.rlv_offline_menu)
    RecyclerView rlvMenu;

    private Gson gson;
    private int paperId;
    private PaperDetail paperDetail;

    @Override
    public int createLayoutId() {
        return R.layout.activity_offline_paper_info;
    }

    /**
     * No presenter is created; all data comes from local storage in init.
     */
    @Override
    public BaseContract.IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setToolbarTitle("离线试卷");
        hideToolRight(true);

        // Defaults to 0 when the extra is missing, which then goes to the local lookup as is.
        paperId = getIntent().getIntExtra("paperId", 0);

        init();
    }

    private void init() {
        // When no record is found a toast shows and setup stops, so neither list gets an adapter
        // and no menu click can reach startPaperWeb with a null record.
        paperDetail = GreenDaoManager.getInstance().getLocalPaper(MmkvUtil.getInstance().getUserId(), paperId);
        if (paperDetail == null) {
            ToastUtil.toastCenter("查询本地记录失败");
            return;
        }

        String paperInfo = paperDetail.getPaperInfo();
        gson = new GsonBuilder().create();
        PaperInfoBean paperInfoBean = gson.fromJson(paperInfo, PaperInfoBean.class);

        // Falls back to a message telling the user to update the paper when the parsed title is
        // null.
        tvTitle.setText(paperInfoBean.getPaperTitle() != null ? paperInfoBean.getPaperTitle() : "获取试卷名称失败,请尝试更新试卷");
        long downTime = paperDetail.getUpdateTime();

        InfoTextAdapter infoTextAdapter = new InfoTextAdapter(this);
        rlvInfo.setLayoutManager(new LinearLayoutManager(this));
        rlvInfo.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 20), IUtil.dip2px(this, 5)));
        rlvInfo.setAdapter(infoTextAdapter);
        infoTextAdapter.refreshList(getInfoList(paperInfoBean, downTime));

        // The grid has five columns; the span lookup below gives items of view type 5 the full row
        // and all others one cell.
        PaperMenuAdapter paperMenuAdapter = new PaperMenuAdapter(this, 6);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = paperMenuAdapter.getItemViewType(position);
                if (type == 5) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
        rlvMenu.setLayoutManager(gridLayoutManager);
        rlvMenu.addItemDecoration(new PaperMenuItemDecoration(IUtil.dip2px(this, 20)));
        rlvMenu.setAdapter(paperMenuAdapter);
        paperMenuAdapter.setOnItemMenuListener((position, menuBean) -> {
            int resourceId = menuBean.getResourceId();
            // Items with a resource id of -1 do nothing when tapped.
            if (resourceId == -1) {
                return;
            }

            // 0 = in order, 1 = random, 2 = wrong questions
            int from = -1;
            String title = menuBean.getTitle();
            // The mode is chosen by matching the displayed title text, so these literals must stay
            // identical to the menu titles; any other title returns without opening anything.
            switch (title) {
                case "顺序练习":
                    from = 0;
                    break;

                case "随机练习":
                    from = 1;
                    break;

                case "错题":
                    from = 2;
                    break;

                default:
                    return;
            }

            startPaperWeb(from);
        });
    }

    private void startPaperWeb(int from) {
        Intent intent = new Intent(this, OfflineWebActivity.class);
        // Uses the stored record's paper id and JSON path, not the intent extra.
        intent.putExtra("paperId", paperDetail.getPaperId());
        intent.putExtra("path", paperDetail.getJsonPath());
        intent.putExtra("from", from);
        startActivity(intent);
    }

    /**
     * Builds three entries whose titles match the cases handled in the menu listener.
     */
    private List<AbaseBean> getMenuList() {
        List<AbaseBean> list = new ArrayList<>();
        list.add(new AbaseBean("顺序练习", null, R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习", null, R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("错题", null, R.mipmap.icon_paper_label));

        return list;
    }

    /**
     * Produces five label and value rows: author, question count, paper id, download date and a
     * fixed note; the last value is a time in milliseconds formatted as year.month.day, for
     * example 2.5 becoming a dotted date such as 2023.04.01 depending on the stored value.
     */
    private List<AbaseBean> getInfoList(PaperInfoBean paperInfoBean, long downTime) {
        List<AbaseBean> list = new ArrayList<>();
        list.add(new AbaseBean(getResources().getString(R.string.str_author), paperInfoBean.getAuthorUserName(), 0));
        list.add(new AbaseBean(getResources().getString(R.string.str_paper_num), String.valueOf(paperInfoBean.getTestNum()), 0));
        list.add(new AbaseBean(getResources().getString(R.string.str_paper_id), String.valueOf(paperInfoBean.getPaperID()), 0));
        list.add(new AbaseBean(getResources().getString(R.string.str_paper_down), DateUtil.longToStr(downTime, "yyyy.MM.dd"), 0));
        list.add(new AbaseBean("注意：", "离线试卷与线上试卷不同步", 0));

        return list;
    }
}
