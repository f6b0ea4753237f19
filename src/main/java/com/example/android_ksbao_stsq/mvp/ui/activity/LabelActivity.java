/*
 * Lets the user drill down a tree of labels passed in as JSON and pick a leaf, then hands back the
 * chosen label id and its ">"-joined path in one of four ways chosen by the "from" extra. The tree
 * is walked with a stack of opened nodes (myList); the list shows the children of the top node, a
 * branch click pushes a node and back pops one. A leaf click either returns at once, by activity
 * result or EventBus post, or asks the presenter to save the label, after which callbackResult
 * posts the event and closes.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.bean.LabelBean;
import com.example.android_ksbao_stsq.mvp.presenter.LabelPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.LabelAdapter;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelActivity extends BaseActivity<LabelPresenter> {

    @BindView(R.id.rlv_label)
    RecyclerView rlvLabel;

    private int from;  //来自查看所有分类的位置

    /**
     * Path of the last leaf clicked, level names joined by ">"; kept in a field because
     * callbackResult reads it after the presenter replies.
     */
    private String labelPath;

    /**
     * Id of the last label clicked; callbackResult reads it, as it does labelPath.
     */
    private int labelId;

    /**
     * Read only when from is 4; stays 0 if the extra is absent.
     */
    private int groupId;

    /**
     * Read only when from is 3; stays 0 if the extra is absent.
     */
    private int paperId;

    private LabelAdapter labelAdapter;

    /**
     * Items currently shown; adapter click positions index into this list, so it is refilled each
     * time the adapter is refreshed.
     */
    private List<LabelBean> list;

    /**
     * Stack of opened nodes with the synthetic root at index 0; its last entry is the level on
     * screen.
     */
    private List<LabelBean> myList;

    @Override
    public int createLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void initView() {
        hideToolRight(true);

        Intent intent = getIntent();
        from = intent.getIntExtra("from",0);
        String json = intent.getStringExtra("data");
        if (intent.hasExtra("groupId")){
            groupId = getIntent().getIntExtra("groupId",0);
        }
        if (intent.hasExtra("paperId")){
            paperId = getIntent().getIntExtra("paperId",0);
        }

        init(json);
    }

    private void init(String json){
        // The local list holds the parsed top level and shadows the field; on a null or empty
        // result it toasts and returns before myList and the adapter exist, so back then simply
        // finishes.
        List<LabelBean> list = new Gson().fromJson(json, new TypeToken<List<LabelBean>>(){}.getType());
        if (list == null || list.size() == 0){
            ToastUtil.toastBottom("暂无数据");
            return;
        }
        // A synthetic root (id 0, level 0, parent -1) wraps the top level, so the stack always has
        // a bottom entry whose name never enters a path.
        LabelBean labelBean = new LabelBean();
        labelBean.setLabelID(0);
        labelBean.setLabelLevel(0);
        labelBean.setLabelParentID(-1);
        labelBean.setLabelName("所有分类");
        labelBean.setChilds(list);
        myList = new ArrayList<>();
        this.list = new ArrayList<>();
        this.list.addAll(labelBean.getChilds());
        myList.add(labelBean);

        setToolbarTitle(labelBean.getLabelName());

        labelAdapter = new LabelAdapter(this);
        rlvLabel.setLayoutManager(new LinearLayoutManager(this));
        rlvLabel.setAdapter(labelAdapter);

        labelAdapter.refreshList(this.list);

        initListener();

    }

    private void initListener() {
        labelAdapter.setOnItemClickListener(position -> {
            LabelBean labelBean = list.get(position);
            labelId = labelBean.getLabelID();
            if (labelBean.getChilds().size() == 0){
                StringBuilder builder = new StringBuilder();
                // The path skips the root at index 0: stack [root, A, B] with leaf C gives
                // "A>B>C", while a leaf at the top level gives just "C".
                if (myList.size() > 1){
                    for (int i = 1; i < myList.size(); i++){
                        builder.append(myList.get(i).getLabelName());
                        if (i < myList.size() - 1){
                            builder.append(">");
                        }
                    }
                    builder.append(">");
                }
                labelPath = builder.append(labelBean.getLabelName()).toString();
                // Cases 1 and 2 return immediately; cases 3 and 4 stay open until callbackResult
                // hears back. Any other from value builds the path and does nothing more.
                switch (from){
                    case 1: //知识点筛选
                        Intent intent = new Intent();
                        intent.putExtra("labelId",labelId);
                        intent.putExtra("labelPath",labelPath);
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                    case 2: //创建题组
                        EventBus.getDefault().post(new IntBaseBean(labelId,"group_create",labelPath));
                        finish();
                        break;
                    case 3: //设置试卷标签
                        mPresenter.setPaperLabel(labelId,paperId);
                        break;
                    case 4: //设置题目标签
                        mPresenter.setGroupLabel(labelId,groupId);
                        break;
                }
            }else {
                // A branch pushes itself and replaces the shown items with its children, so the
                // next click position indexes into them.
                setToolbarTitle(labelBean.getLabelName());
                List<LabelBean> childs = labelBean.getChilds();
                myList.add(labelBean);
                this.list.clear();
                this.list.addAll(childs);
                labelAdapter.refreshList(childs);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // At the root, or after init returned early, back closes the screen; otherwise one level
        // is popped and the new top's children are shown.
        if (myList == null || myList.size() == 1){
            finish();
            return;
        }
        myList.remove(myList.size() - 1);
        LabelBean labelBean = myList.get(myList.size() - 1);
        setToolbarTitle(labelBean.getLabelName());
        list.clear();
        list.addAll(labelBean.getChilds());
        labelAdapter.refreshList(labelBean.getChilds());
    }

    @Override
    public void callbackResult(int mode, Object result) {
        super.callbackResult(mode, result);
        // Each mode posts the id and path saved at click time, with a tag telling listeners which
        // kind of label was set, then closes.
        switch (mode){
            case 1: //题目设置标签
                EventBus.getDefault().post(new IntBaseBean(labelId,"group_label",labelPath));
                finish();
                break;
            case 2: //试卷设置标签
                EventBus.getDefault().post(new IntBaseBean(labelId,"paper_label",labelPath));
                finish();
                break;
        }
    }

    @Override
    public LabelPresenter createPresenter() {
        return new LabelPresenter(this);
    }
}
