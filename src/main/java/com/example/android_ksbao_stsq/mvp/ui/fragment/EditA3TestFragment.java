/*
 * Lets the user edit a composite test made of several sub-questions and save it back through the
 * presenter. It reads the "test" argument, parses its JSON into an A3TestBean and inflates one
 * block per sub-question into lyAllView, each with its own option rows. a3ItemViewHolderList and
 * viewList are kept in the same order as lyAllView's children. The shared listeners find the
 * tapped block or option by walking those lists by index and comparing view references. Adding or
 * deleting sub-questions and options and ticking boxes keep each block's answer text in step with
 * its checked boxes. onSave reads every field back, validates it, serializes the bean and calls
 * updateTest, and callbackResult with type 4 closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.A3TestBean;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.SelectedItemsBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.view.A3ItemViewHolder;
import com.example.android_ksbao_stsq.mvp.ui.view.ATestItemViewHolder;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class EditA3TestFragment extends BaseFragment<TestPresenter> {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ly_view)
    LinearLayout lyAllView;
    @BindView(R.id.btn_add_a_test)
    Button btnAddaTest;
    @BindView(R.id.btn_add_x_test)
    Button btnAddxTest;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Supplies the test JSON on load and the paper, test and style IDs sent with the update;
     * a3TestBean is parsed from it and overwritten in place on save.
     */
    private EditTestListBean editTestListBean;
    private A3TestBean a3TestBean;

    /**
     * Position i in both lists must match child i of lyAllView, because every listener indexes
     * these lists with a loop bounded by lyAllView.getChildCount().
     */
    private List<A3ItemViewHolder> a3ItemViewHolderList;
    private List<View> viewList;

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_edit_a3test;
    }

    @Override
    public void initView() {
        hideToolbar(true);

        if (getArguments() != null) {
            editTestListBean = (EditTestListBean) getArguments().getSerializable("test");
        }

        // Without the argument the method returns before a3TestBean and both lists are created, so
        // no blocks are built.
        if (editTestListBean == null) {
            ToastUtil.toastBottom("获取试题失败");
            return;
        }

        // The bean read here is kept as the base object that onSave fills and serializes, so
        // fields not edited on this screen carry over unchanged.
        a3TestBean = new Gson().fromJson(editTestListBean.getTestJson(), A3TestBean.class);
        Timber.tag("-->试题").i(new Gson().toJson(a3TestBean));
        etTitle.setText(a3TestBean.getFrontTitle() != null ? a3TestBean.getFrontTitle() : "");
        initList();
    }

    @OnClick({R.id.btn_add_a_test, R.id.btn_add_x_test, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_a_test:
                onAddaTest();
                break;
            case R.id.btn_add_x_test:
                onAddxTest();
                break;
            case R.id.btn_save:
                onSave();
                break;
        }
    }

    /**
     * Rebuilds both lists from scratch, then adds one block per saved sub-question in saved order.
     */
    private void initList() {
        a3ItemViewHolderList = new ArrayList<>();
        viewList = new ArrayList<>();
        List<A3TestBean.A3TestItemsBean> a3TestItems = a3TestBean.getA3TestItems();
        for (int i = 0; i < a3TestItems.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_a3test_add_atest, null);
            // The view ID is the block's position, which setA3ItemViewHolder copies into the
            // holder.
            view.setId(i);
            setA3ItemViewHolder(view, a3TestItems.get(i));
            lyAllView.addView(view);
        }
    }

    /**
     * Appends the holder and its view to the two parallel lists; the caller must then add the view
     * to lyAllView so the three stay index-aligned.
     */
    private void setA3ItemViewHolder(View view, A3TestBean.A3TestItemsBean a3TestItemsBean) {
        A3ItemViewHolder a3ItemViewHolder = new A3ItemViewHolder();
        a3ItemViewHolder.id = view.getId();
        a3ItemViewHolder.a3TestItemId = a3TestItemsBean.getA3TestItemID();
        a3ItemViewHolder.type = a3TestItemsBean.getType();
        a3ItemViewHolder.etTitle = view.findViewById(R.id.et_title);
        a3ItemViewHolder.etParsing = view.findViewById(R.id.et_parsing);
        a3ItemViewHolder.tvAnswer = view.findViewById(R.id.tv_answer);
        a3ItemViewHolder.delTest = view.findViewById(R.id.del_test);
        a3ItemViewHolder.lyView = view.findViewById(R.id.ly_view);
        a3ItemViewHolder.btnAddItem = view.findViewById(R.id.btn_add_item);

        a3ItemViewHolder.etTitle.setText(a3TestItemsBean.getTitle() != null ? a3TestItemsBean.getTitle() : "");
        a3ItemViewHolder.etParsing.setText(a3TestItemsBean.getExplain() != null ? a3TestItemsBean.getExplain() : "");
        a3ItemViewHolder.tvAnswer.setText(a3TestItemsBean.getAnswer() != null ? a3TestItemsBean.getAnswer() : "");

        // Every block shares the same listener instances, which identify their source by reference
        // rather than by ID.
        a3ItemViewHolder.delTest.setOnClickListener(onDelTestListener);
        a3ItemViewHolder.btnAddItem.setOnClickListener(onAddItemSelectorListener);

        a3ItemViewHolder.itemViewHolderList = setItemListViewHolder(a3ItemViewHolder.lyView, a3TestItemsBean);

        a3ItemViewHolderList.add(a3ItemViewHolder);
        viewList.add(view);
        Timber.tag("-->a3ItemViewHolderList").i(String.valueOf(a3ItemViewHolderList.size()));
        Timber.tag("-->viewList").i(String.valueOf(viewList.size()));
    }

    /**
     * Builds one row per saved option. XTEST sub-questions use the multi-choice row layout and
     * every other type uses the single-choice layout. type must be non-null because equals is
     * called on it.
     */
    private List<ATestItemViewHolder> setItemListViewHolder(LinearLayout lyAllView, A3TestBean.A3TestItemsBean a3TestItemsBean) {
        List<ATestItemViewHolder> aTestItemViewHolderList = new ArrayList<>();
        List<SelectedItemsBean> selectedItemsBeans = a3TestItemsBean.getSelectedItems();
        String type = a3TestItemsBean.getType();
        // A null answer becomes "" so the contains check in setSelectorHolder still works and
        // leaves every box unchecked.
        String answer = a3TestItemsBean.getAnswer() != null ? a3TestItemsBean.getAnswer() : "";

        for (int i = 0; i < selectedItemsBeans.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_atest_selector, null);
            if (type.equals("XTEST")) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_xtest_selector, null);
            }
            view.setId(i);
            ATestItemViewHolder aTestItemViewHolder = setSelectorHolder(i, view, answer, selectedItemsBeans.get(i));
            lyAllView.addView(view);
            aTestItemViewHolderList.add(aTestItemViewHolder);
        }

        return aTestItemViewHolderList;
    }

    private ATestItemViewHolder setSelectorHolder(int id, View view, String answer, SelectedItemsBean selectedItemsBean) {
        ATestItemViewHolder aTestItemViewHolder = new ATestItemViewHolder();
        aTestItemViewHolder.id = id;
        aTestItemViewHolder.cbSelector = view.findViewById(R.id.cb_selector);
        aTestItemViewHolder.tvAnswer = view.findViewById(R.id.tv_answer);
        aTestItemViewHolder.etItemContent = view.findViewById(R.id.et_item_content);
        aTestItemViewHolder.ivDel = view.findViewById(R.id.iv_del);

        // A row is checked when its letter appears anywhere in the answer, e.g. answer "AC" checks
        // rows A and C and leaves B and D clear.
        aTestItemViewHolder.cbSelector.setChecked(answer.contains(selectedItemsBean.getItemName()));
        aTestItemViewHolder.tvAnswer.setText(selectedItemsBean.getItemName());
        aTestItemViewHolder.etItemContent.setText(selectedItemsBean.getContent());

        // Rows at positions 0 and 1 get an invisible delete icon, e.g. in a fresh A–D block only C
        // and D can be removed this way.
        aTestItemViewHolder.ivDel.setVisibility(id > 1 ? View.VISIBLE : View.INVISIBLE);

        // These are also shared by every row in every block.
        aTestItemViewHolder.cbSelector.setOnCheckedChangeListener(onSelectorCheckListener);
        aTestItemViewHolder.ivDel.setOnClickListener(onDelItemSelectorListener);

        return aTestItemViewHolder;
    }

    /**
     * 增加A型题
     */
    public void onAddaTest() {
        // The child count is the new block's position at the end of the layout, matching the IDs
        // initList gives.
        int id = lyAllView.getChildCount();
        A3TestBean.A3TestItemsBean a3TestItems = new A3TestBean.A3TestItemsBean();
        a3TestItems.setTitle("");
        a3TestItems.setExplain("");
        a3TestItems.setAllTestID(a3TestBean.getAllTestID());
        a3TestItems.setType("ATEST");
        // Passing "A" makes setItemListViewHolder check row A, so a new single-choice sub-question
        // starts with a valid answer.
        a3TestItems.setAnswer("A");
        List<SelectedItemsBean> selectedItemsBeans = new ArrayList<>();
        // 65 is 'A', so the four default options are named A, B, C and D with empty content.
        for (int j = 0; j < 4; j++) {
            String itemName = String.valueOf((char) (j + 65));
            selectedItemsBeans.add(new SelectedItemsBean(itemName, ""));
        }
        a3TestItems.setSelectedItems(selectedItemsBeans);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_a3test_add_atest, null);
        view.setId(id);
        setA3ItemViewHolder(view, a3TestItems);
        lyAllView.addView(view);
    }

    /**
     * 增加X型题
     */
    public void onAddxTest() {
        int id = lyAllView.getChildCount();
        A3TestBean.A3TestItemsBean a3TestItems = new A3TestBean.A3TestItemsBean();
        a3TestItems.setTitle("");
        a3TestItems.setExplain("");
        a3TestItems.setAllTestID(a3TestBean.getAllTestID());
        // No answer is set, so setSelectorHolder sees "" and the new multi-choice block starts
        // with no boxes checked.
        a3TestItems.setType("XTEST");
        List<SelectedItemsBean> selectedItemsBeans = new ArrayList<>();
        for (int j = 0; j < 4; j++) {
            String itemName = String.valueOf((char) (j + 65));
            selectedItemsBeans.add(new SelectedItemsBean(itemName, ""));
        }
        a3TestItems.setSelectedItems(selectedItemsBeans);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_a3test_add_atest, null);
        view.setId(id);
        setA3ItemViewHolder(view, a3TestItems);
        lyAllView.addView(view);
    }

    /**
     * Refuses to delete the last remaining block. Otherwise it removes the block whose delete
     * button is v from the layout and from both lists at the same index, keeping them aligned.
     */
    View.OnClickListener onDelTestListener = v -> {
        if (lyAllView.getChildCount() < 2) {
            ToastUtil.toastBottom("至少保留一道小题");
            return;
        }
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);
            View view = viewList.get(i);
            if (v == a3ItemViewHolder.delTest) {
                Timber.tag("-->删除试题监听").i(String.valueOf(i));
                lyAllView.removeViewAt(i);
                a3ItemViewHolderList.remove(a3ItemViewHolder);
                viewList.remove(view);
                Timber.tag("-->a3ItemViewHolderList").i(String.valueOf(a3ItemViewHolderList.size()));
                Timber.tag("-->viewList").i(String.valueOf(viewList.size()));
            }
        }
    };

    /**
     * Finds the block whose add button was tapped and appends one unchecked option named after the
     * last row's letter, e.g. rows A, B, C give j = 3 and a new row D.
     */
    View.OnClickListener onAddItemSelectorListener = v -> {
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);
            if (v == a3ItemViewHolder.btnAddItem) {
                Timber.tag("-->增加小题选项").i(String.valueOf(i));
                int j = a3ItemViewHolderList.get(i).itemViewHolderList.size();
                // Saved letters can skip, for example A, C, so the next letter follows the last
                // option's; refreshView renames options after each delete. The cap is Z.
                char char_j = j == 0 ? 'A' : (char) (a3ItemViewHolderList.get(i).itemViewHolderList
                        .get(j - 1).tvAnswer.getText().charAt(0) + 1);
                // After 'Z' the next char is '[', which compares greater than 'Z', so a 27th
                // option is rejected.
                if (char_j > 'Z') {
                    ToastUtil.toastBottom("选项达到上限");
                    return;
                }

                View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_atest_selector, null);
                if (a3ItemViewHolder.type.equals("XTEST")) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_xtest_selector, null);
                }
                view.setId(j);
                // The empty answer leaves the new box unchecked. Its position j is at least 2
                // whenever earlier rows exist, so its delete icon is visible.
                ATestItemViewHolder aTestItemViewHolder = setSelectorHolder(j, view, "", new SelectedItemsBean(String.valueOf(char_j), ""));
                a3ItemViewHolder.lyView.addView(view);

                a3ItemViewHolderList.get(i).itemViewHolderList.add(aTestItemViewHolder);
            }
        }
    };

    /**
     * 删除选项
     */
    View.OnClickListener onDelItemSelectorListener = v -> {
        // Searches every row of every block for the tapped delete icon. It removes that row from
        // the layout and from the holder list at the same index, then renames the remaining rows.
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);
            List<ATestItemViewHolder> itemViewHolderList = a3ItemViewHolder.itemViewHolderList;
            for (int j = 0; j < itemViewHolderList.size(); j++) {
                if (v == itemViewHolderList.get(j).ivDel) {
                    // Deleting the checked option clears the shown answer; refreshView rebuilds it
                    // right after.
                    if (itemViewHolderList.get(j).cbSelector.isChecked()) {
                        a3ItemViewHolder.tvAnswer.setText("");
                    }
                    a3ItemViewHolder.lyView.removeViewAt(j);
                    itemViewHolderList.remove(itemViewHolderList.get(j));
                    refreshView(i, j);
                }
            }
        }
    };

    /**
     * 选择框选中监听
     */
    CompoundButton.OnCheckedChangeListener onSelectorCheckListener = (buttonView, isChecked) -> {
        // setChecked also fires this listener, including the calls below and those made while rows
        // are built. Reacting only while the box is pressed limits handling to user taps and stops
        // those calls from re-entering.
        if (!buttonView.isPressed()) {
            return;
        }

        // Both default to 0. The break leaves only the inner loop, but later blocks cannot match
        // the same button.
        int selectorI = 0;
        int selectorJ = 0;
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            List<ATestItemViewHolder> itemViewHolderList = a3ItemViewHolderList.get(i).itemViewHolderList;
            for (int j = 0; j < itemViewHolderList.size(); j++) {
                if (buttonView == itemViewHolderList.get(j).cbSelector) {
                    selectorI = i;
                    selectorJ = j;
                    break;
                }
            }
        }
        Timber.tag("-->点击了第si个选择题 第sj个选项").i(selectorI + "," + selectorJ);
        A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(selectorI);
        // For ATEST the block behaves like a radio group: only the tapped row stays checked and
        // its letter becomes the answer, even if the tap was meant to uncheck it. For other types
        // the answer is the checked letters in row order, e.g. A and C checked gives "AC".
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder_i = a3ItemViewHolderList.get(i);
            if (a3ItemViewHolder_i == a3ItemViewHolder) {
                List<ATestItemViewHolder> itemViewHolderList = a3ItemViewHolder_i.itemViewHolderList;
                String answer = "";
                for (int j = 0; j < itemViewHolderList.size(); j++) {
                    if (a3ItemViewHolder_i.type.equals("ATEST")) {
                        if (j == selectorJ) {
                            itemViewHolderList.get(j).cbSelector.setChecked(true);
                            a3ItemViewHolder.tvAnswer.setText(itemViewHolderList.get(j).tvAnswer.getText().toString());
                        } else {
                            itemViewHolderList.get(j).cbSelector.setChecked(false);
                        }
                    } else {
                        if (itemViewHolderList.get(j).cbSelector.isChecked()) {
                            answer += itemViewHolderList.get(j).tvAnswer.getText().toString();
                            a3ItemViewHolder_i.tvAnswer.setText(answer);
                        } else {
                            answer = answer.replace(itemViewHolderList.get(j).tvAnswer.getText().toString(), "");
                            a3ItemViewHolder_i.tvAnswer.setText(answer);
                        }
                    }
                }
            }
        }
    };

    /**
     * 刷新界面 更新选项、答案位置
     * si 小题位置
     * sj 选项位置
     */
    private void refreshView(int si, int sj) {
        A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(si);
        List<ATestItemViewHolder> itemViewHolderList = a3ItemViewHolder.itemViewHolderList;
        for (int i = 0; i < itemViewHolderList.size(); i++) {
            a3ItemViewHolder.lyView.getChildAt(i).setId(i);
            itemViewHolderList.get(i).id = i;
            itemViewHolderList.get(i).tvAnswer.setText(String.valueOf((char) (i + 65)));
        }

        StringBuilder answer = new StringBuilder();
        // XTEST and ATEST answers are rebuilt from the renamed checked boxes; if the checked ATEST
        // option was deleted, no box is checked and the user must pick again.
        if (a3ItemViewHolder.type.equals("XTEST") || a3ItemViewHolder.type.equals("ATEST")) {
            for (int i = 0; i < itemViewHolderList.size(); i++) {
                if (itemViewHolderList.get(i).cbSelector.isChecked()) {
                    answer.append(itemViewHolderList.get(i).tvAnswer.getText().toString());
                }
            }
            a3ItemViewHolder.tvAnswer.setText(answer.toString());
        }
    }

    /**
     * 保存试题并提交
     */
    public void onSave() {
        String frontTitle = etTitle.getText().toString().trim();
        if (frontTitle.length() == 0) {
            ToastUtil.toastBottom("请输入主题干");
            return;
        }
        List<A3TestBean.A3TestItemsBean> a3TestItems = new ArrayList<>();
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);
            int a3TestItemID = a3ItemViewHolder.a3TestItemId;
            String explain = a3ItemViewHolder.etParsing.getText().toString().trim();
            String title = a3ItemViewHolder.etTitle.getText().toString().trim();
            if (title.length() == 0) {
                ToastUtil.toastBottom("请输入未填写的小题题干");
                return;
            }
            String answer = a3ItemViewHolder.tvAnswer.getText().toString().trim();
            if (TextUtils.isEmpty(answer)) {
                ToastUtil.toastBottom("请选择题目答案");
                return;
            }
            List<ATestItemViewHolder> itemViewHolderList = a3ItemViewHolder.itemViewHolderList;
            List<SelectedItemsBean> selectedItemsBeans = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            for (ATestItemViewHolder aTestItemViewHolder : itemViewHolderList) {
                String content = aTestItemViewHolder.etItemContent.getText().toString().trim();
                String itemName = aTestItemViewHolder.tvAnswer.getText().toString();
                // Rows with blank content are left out of the saved options but keep their shown
                // letters, e.g. A filled, B blank and C filled saves A and C.
                if (content.length() > 0) {
                    selectedItemsBeans.add(new SelectedItemsBean(itemName, content));
                    if (aTestItemViewHolder.cbSelector.isChecked()) {
                        builder.append(itemName);
                    }
                }
            }
            if (selectedItemsBeans.size() < 2) {
                ToastUtil.toastBottom("请核对每道题的选项信息（至少填写两个）");
                return;
            }
            // The answer must equal the checked letters among filled rows, e.g. answer "AC" with
            // C's content blank gives "A" and fails.
            if (!answer.equals(builder.toString())) {
                ToastUtil.toastBottom("请核对答案的选项内容（答案选项必须填写）");
                return;
            }
            if (answer.length() > itemViewHolderList.size()) {
                ToastUtil.toastBottom("请填写答案的选项内容");
                return;
            }

            a3TestItems.add(getA3TestItemsBean(a3TestItemID, a3ItemViewHolder.type, title, explain, answer, selectedItemsBeans));
        }
        // The edited front title and freshly built item list replace the old ones on the parsed
        // bean before it is serialized.
        a3TestBean.setFrontTitle(frontTitle);
        a3TestBean.setA3TestItems(a3TestItems);
        String newTestJson = new Gson().toJson(a3TestBean);
        Timber.tag("-->编辑组合题").i(newTestJson);

        mPresenter.updateTest(editTestListBean.getPaperID(), editTestListBean.getTestID(), editTestListBean.getStyleID(), newTestJson);
        // The loader stays up until callbackResult or onError receives type 4.
        showLoading("加载中");
    }

    private A3TestBean.A3TestItemsBean getA3TestItemsBean(int a3TestItemID, String type, String title, String explain, String answer, List<SelectedItemsBean> selectedItemsBeans) {
        A3TestBean.A3TestItemsBean a3TestItemsBean = new A3TestBean.A3TestItemsBean();
        a3TestItemsBean.setA3TestItemID(a3TestItemID);
        a3TestItemsBean.setType(type);
        // Style ID 1 is stored for ATEST and 2 for any other type.
        a3TestItemsBean.setStyleID(type.equals("ATEST") ? 1 : 2);
        a3TestItemsBean.setTitle(title);
        a3TestItemsBean.setExplain(explain);
        a3TestItemsBean.setAnswer(answer);
        a3TestItemsBean.setSelectedItems(selectedItemsBeans);
        return a3TestItemsBean;
    }

    @Override
    public void callbackResult(int type, Object o) {
        super.callbackResult(type, o);
        // A type 4 result ends the edit: it hides the loader, broadcasts "edit_test" over EventBus
        // and closes the hosting activity. Other types go only to the base class.
        if (type == 4) {
            hideLoading();
            EventBus.getDefault().post(new MessageEvent("edit_test"));
            mActivity.finish();
        }
    }

    @Override
    public void onError(int type, Throwable t) {
        super.onError(type, t);
        // A type 4 error only hides the loader, leaving every edited field in place so the user
        // can save again.
        if (type == 4) {
            hideLoading();
        }
    }
}
