/*
 * Builds the editor for a compound question: one shared stem plus sub-questions, each
 * single-choice (ATEST) or multiple-choice (XTEST) with lettered options, and sends it as JSON
 * through the presenter. Each sub-question is held at the same index in lyAllView's children,
 * a3ItemViewHolderList and viewList. The shared listeners find the clicked widget by scanning
 * those indices, so every add or remove must keep the three aligned. onSave checks the form and
 * fills a3TestBean before calling addTest. callbackResult with mark 5 then either resets the form
 * or notifies others and closes the activity.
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

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseFragment;
import com.example.android_ksbao_stsq.bean.A3TestBean;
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

/**
 * 添加组合题
 */
public class AddA3TestFragment extends BaseFragment<TestPresenter> {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView; //滚动布局
    @BindView(R.id.et_title)    //主题干
    EditText etTitle;
    @BindView(R.id.ly_view)     //所有视图集合布局
    LinearLayout lyAllView;
    @BindView(R.id.btn_add_a_test)    //增加小题选择
    Button btnAddaTest;
    @BindView(R.id.btn_add_x_test)    //增加小题选择
    Button btnAddxTest;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Index i here matches child i of lyAllView. The listeners use the layout's child count as the
     * loop bound, so this list must never be shorter.
     */
    private List<A3ItemViewHolder> a3ItemViewHolderList;//组合题数组
    /**
     * Root view of each sub-question, kept at the same index as its holder so the delete listener
     * can drop both at once.
     */
    private List<View> viewList;//小题视图数组
    /*组合题*/
    private A3TestBean a3TestBean;
    /**
     * Paper the question is added to; it stays 0 when no "paperId" argument is passed.
     */
    private int paperId = 0;
    /**
     * Set by the button that started the save and read later in callbackResult, which runs only
     * after the server replies.
     */
    private boolean isNext;

    public AddA3TestFragment() {
    }

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.fragment_add_a3test;
    }

    /**
     * The two caches must exist before initList runs, because setA3ItemViewHolder appends to them.
     */
    @Override
    public void initView() {
        hideToolbar(true);

        if (getArguments() != null) {
            paperId = getArguments().getInt("paperId", 0);
        }

        a3ItemViewHolderList = new ArrayList<>();
        viewList = new ArrayList<>();

        initList();
    }

    /**
     * 获取默认数据 （主题干 2个小题）
     */
    private A3TestBean getDefaultA3Test() {
        // Default content is two sub-questions, each with four empty options. Index 0 is
        // single-choice with style 1 and answer "A". Index 1 is multiple-choice with style 2 and
        // an empty answer.
        A3TestBean a3TestBean = new A3TestBean();
        a3TestBean.setFrontTitle("");
        a3TestBean.setStyleID(22);
        a3TestBean.setType("A3TEST");

        List<A3TestBean.A3TestItemsBean> a3TestItemsBeanList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            A3TestBean.A3TestItemsBean a3TestItemsBean = new A3TestBean.A3TestItemsBean();
            a3TestItemsBean.setTitle("");
            a3TestItemsBean.setType(i == 0 ? "ATEST" : "XTEST");
            a3TestItemsBean.setStyleID(i == 0 ? 1 : 2);
            a3TestItemsBean.setExplain("");
            a3TestItemsBean.setAnswer(i == 0 ? "A" : "");

            List<SelectedItemsBean> selectedItemsBeanList = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                // 65 is 'A' in ASCII, so j = 0..3 gives the letters A, B, C and D.
                String itemName = String.valueOf((char) (65 + j));
                selectedItemsBeanList.add(new SelectedItemsBean(itemName, ""));
            }

            a3TestItemsBean.setSelectedItems(selectedItemsBeanList);
            a3TestItemsBeanList.add(a3TestItemsBean);
        }

        a3TestBean.setA3TestItems(a3TestItemsBeanList);
        return a3TestBean;
    }

    @OnClick({R.id.btn_add_a_test, R.id.btn_add_x_test, R.id.btn_next, R.id.btn_save})
    public void onViewClick(View v) {
        // Next and Save both go through onSave and differ only in isNext. The flag must be set
        // before the request is sent, because the reply is handled asynchronously.
        switch (v.getId()) {
            case R.id.btn_add_a_test:
                onAddaTest();
                break;
            case R.id.btn_add_x_test:
                onAddxTest();
                break;
            case R.id.btn_next:
                isNext = true;
                onSave();
                break;
            case R.id.btn_save:
                isNext = false;
                onSave();
                break;
        }
    }

    /**
     * 初始化组合题数据集和view集
     */
    private void initList() {
        // Replaces a3TestBean with a fresh default. Each view's id is set to its index before
        // setA3ItemViewHolder copies it into the holder.
        a3TestBean = getDefaultA3Test();
        List<A3TestBean.A3TestItemsBean> a3TestItemsBeanList = a3TestBean.getA3TestItems();
        for (int i = 0; i < a3TestItemsBeanList.size(); i++) {
            View a3TestAddATestView = LayoutInflater.from(mContext).inflate(R.layout.item_a3test_add_atest, null);
            a3TestAddATestView.setId(i);
            setA3ItemViewHolder(a3TestAddATestView, a3TestItemsBeanList.get(i));
            lyAllView.addView(a3TestAddATestView);
        }
    }

    /**
     * Empties all three parallel structures before initList refills them, so indices start again
     * at 0. Clearing only the layout would leave stale holders that the listeners still scan by
     * index.
     */
    private void onNext() {
        etTitle.setText("");
        lyAllView.removeAllViews();
        a3ItemViewHolderList.clear();
        viewList.clear();
        a3TestBean = null;
        initList();
        /*重新初始化数据。并滚动到顶部*/
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * 小题item
     */
    private void setA3ItemViewHolder(View itemView, A3TestBean.A3TestItemsBean itemsBean) {
        // Binds one sub-question view. It copies the view id, item id and type, finds the widgets,
        // and fills the text fields with null replaced by "". It wires the shared listeners,
        // builds the option rows, then appends the holder and view to the caches. Callers add
        // itemView to lyAllView right after this returns, which keeps the three structures the
        // same size.
        A3ItemViewHolder a3ItemViewHolder = new A3ItemViewHolder();

        a3ItemViewHolder.id = itemView.getId();
        a3ItemViewHolder.a3TestItemId = itemsBean.getA3TestItemID();
        a3ItemViewHolder.type = itemsBean.getType();
        a3ItemViewHolder.etTitle = itemView.findViewById(R.id.et_title);
        a3ItemViewHolder.etParsing = itemView.findViewById(R.id.et_parsing);
        a3ItemViewHolder.tvAnswer = itemView.findViewById(R.id.tv_answer);
        a3ItemViewHolder.delTest = itemView.findViewById(R.id.del_test);
        a3ItemViewHolder.lyView = itemView.findViewById(R.id.ly_view);
        a3ItemViewHolder.btnAddItem = itemView.findViewById(R.id.btn_add_item);

        a3ItemViewHolder.etTitle.setText(itemsBean.getTitle() != null ? itemsBean.getTitle() : "");
        a3ItemViewHolder.etParsing.setText(itemsBean.getExplain() != null ? itemsBean.getExplain() : "");
        a3ItemViewHolder.tvAnswer.setText(itemsBean.getAnswer() != null ? itemsBean.getAnswer() : "");

        // One listener instance serves every sub-question; it tells them apart by comparing the
        // clicked view with each holder's button.
        a3ItemViewHolder.delTest.setOnClickListener(onDelTestListener);
        a3ItemViewHolder.btnAddItem.setOnClickListener(onAddItemSelectorListener);

        /*格式化布局和视图集合*/
        List<ATestItemViewHolder> aTestItemViewHolderList = setItemListViewHolder(a3ItemViewHolder.lyView, itemsBean);
        a3ItemViewHolder.itemViewHolderList = aTestItemViewHolderList;

        /*缓存数据*/
        a3ItemViewHolderList.add(a3ItemViewHolder);
        viewList.add(itemView);
        Timber.tag("-->a3ItemViewHolderList").i(String.valueOf(a3ItemViewHolderList.size()));
        Timber.tag("-->viewList").i(String.valueOf(viewList.size()));
    }

    /**
     * Removes the sub-question whose delete icon was clicked from the layout, the holder list and
     * the view list at the same index.
     */
    View.OnClickListener onDelTestListener = view -> {
        /*请保留至少一道小题*/
        if (lyAllView.getChildCount() < 2) {
            ToastUtil.toastBottom("至少保留一道小题");
            return;
        }

        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);
            View itemView = viewList.get(i);

            if (view == a3ItemViewHolder.delTest) {
                Timber.tag("-->删除试题监听").i(String.valueOf(i));
                lyAllView.removeViewAt(i);
                a3ItemViewHolderList.remove(a3ItemViewHolder);
                viewList.remove(itemView);
                Timber.tag("-->a3ItemViewHolderList").i(String.valueOf(a3ItemViewHolderList.size()));
                Timber.tag("-->viewList").i(String.valueOf(viewList.size()));
            }
        }
    };

    /**
     * 因已经设置监听，所以小题及增加分支选项在触发点的事件里区分
     */
    private List<ATestItemViewHolder> setItemListViewHolder(LinearLayout listView, A3TestBean.A3TestItemsBean itemsBean) {
        // Inflates one row per SelectedItemsBean. XTEST uses the multiple-choice row layout and
        // every other type uses the single-choice one. Each row's id is its index, and the holders
        // come back in display order. The answer string is passed down so rows whose letter it
        // contains start checked.
        List<ATestItemViewHolder> aTestItemViewHolderList = new ArrayList<>();
        List<SelectedItemsBean> selectedItemsBeanList = itemsBean.getSelectedItems();
        String type = itemsBean.getType();
        String answer = itemsBean.getAnswer() != null ? itemsBean.getAnswer() : "";

        for (int i = 0; i < selectedItemsBeanList.size(); i++) {
            View itemSelectorView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_atest_selector, null);

            if (type.equals("XTEST")) {
                itemSelectorView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_xtest_selector, null);
            }
            itemSelectorView.setId(i);

            ATestItemViewHolder aTestItemViewHolder = setSelectorHolder(i, itemSelectorView, answer, selectedItemsBeanList.get(i));
            listView.addView(itemSelectorView);
            aTestItemViewHolderList.add(aTestItemViewHolder);
        }

        return aTestItemViewHolderList;
    }

    /**
     * Fills one option row. The row is checked when the answer contains its letter, so answer "AC"
     * checks rows A and C. It also sets the letter label and content, and wires the shared check
     * and delete listeners.
     */
    private ATestItemViewHolder setSelectorHolder(int i, View itemSelectorView, String answer, SelectedItemsBean selectedItemsBean) {
        ATestItemViewHolder aTestItemViewHolder = new ATestItemViewHolder();
        aTestItemViewHolder.id = i;
        aTestItemViewHolder.cbSelector = itemSelectorView.findViewById(R.id.cb_selector);
        aTestItemViewHolder.tvAnswer = itemSelectorView.findViewById(R.id.tv_answer);
        aTestItemViewHolder.etItemContent = itemSelectorView.findViewById(R.id.et_item_content);
        aTestItemViewHolder.ivDel = itemSelectorView.findViewById(R.id.iv_del);

        aTestItemViewHolder.cbSelector.setChecked(answer.contains(selectedItemsBean.getItemName()));
        aTestItemViewHolder.tvAnswer.setText(selectedItemsBean.getItemName());  //答案选项
        aTestItemViewHolder.etItemContent.setText(selectedItemsBean.getContent()); //选项内容
        // The delete icon shows only from index 2 on, so options A and B can never be removed.
        // INVISIBLE rather than GONE keeps their rows the same width as the others.
        aTestItemViewHolder.ivDel.setVisibility(i > 1 ? View.VISIBLE : View.INVISIBLE);

        aTestItemViewHolder.cbSelector.setOnCheckedChangeListener(onSelectorCheckListener);
        aTestItemViewHolder.ivDel.setOnClickListener(onDelItemSelectorListener);

        return aTestItemViewHolder;
    }

    /**
     * A,B,C选项 根据布局集合大小增加
     */
    View.OnClickListener onAddItemSelectorListener = view -> {
        // Finds the sub-question whose add button was clicked and appends an option lettered after
        // the current count. With 3 options, the new one gets index 3 and letter 'D'.
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);
            if (view == a3ItemViewHolder.btnAddItem) {
                Timber.tag("-->增加小题选项").i(String.valueOf(i));
                int selectorNum = a3ItemViewHolderList.get(i).itemViewHolderList.size();
                // At 26 options (A to Z) no more are added, since the next code would fall past
                // 'Z'.
                if (selectorNum > 25) {
                    ToastUtil.toastBottom("选项达到上限");
                    return;
                }
                char itemName = (char) (65 + selectorNum);
                View itemSelectorView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_atest_selector, null);

                if (a3ItemViewHolder.type.equals("XTEST")) {
                    itemSelectorView = LayoutInflater.from(mContext).inflate(R.layout.item_edit_xtest_selector, null);
                }
                itemSelectorView.setId(selectorNum);
                // New rows start unchecked and empty. The type check above picks the same row
                // layout that setItemListViewHolder would.
                ATestItemViewHolder aTestItemViewHolder = setSelectorHolder(selectorNum, itemSelectorView, "", new SelectedItemsBean(String.valueOf(itemName), ""));
                a3ItemViewHolder.lyView.addView(itemSelectorView);
                a3ItemViewHolderList.get(i).itemViewHolderList.add(aTestItemViewHolder);
            }
        }
    };

    /**
     * 点击删除按钮，移除该选项布局
     */
    View.OnClickListener onDelItemSelectorListener = view -> {
        // Scans every sub-question's option holders for the clicked delete icon. It removes that
        // row from the layout and from the holder list at the same index j, then renumbers the
        // rest through refreshView.
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);
            List<ATestItemViewHolder> list = a3ItemViewHolder.itemViewHolderList;
            for (int j = 0; j < list.size(); j++) {
                /*当前选项itemView的删除按钮*/
                if (view == list.get(j).ivDel) {
                    // Deleting a checked option clears the answer text; refreshView then rebuilds it
                    // from the boxes still checked.
                    if (list.get(j).cbSelector.isChecked()) {
                        a3ItemViewHolder.tvAnswer.setText("");
                    }

                    // Layout child j and holder j are the same option, because rows are always
                    // added and removed in step.
                    a3ItemViewHolder.lyView.removeViewAt(j);
                    list.remove(list.get(j));

                    /*重置所有视图*/
                    refreshView(i, j);
                }
            }
        }
    };

    /**
     * 选项点击监听
     */
    CompoundButton.OnCheckedChangeListener onSelectorCheckListener = (checkBox, isCheck) -> {
        // isPressed is true only for a user tap. The setChecked calls below re-enter this listener
        // and are ignored here, which prevents recursion.
        if (!checkBox.isPressed()) {
            return;
        }

        /*获取选中的组合题*/
        int si = 0, sj = 0;
        // Locates the tapped checkbox as (si, sj). The break leaves only the inner loop, and both
        // values stay 0 if nothing matches.
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            List<ATestItemViewHolder> list = a3ItemViewHolderList.get(i).itemViewHolderList;
            for (int j = 0; j < list.size(); j++) {
                if (checkBox == list.get(j).cbSelector) {
                    si = i;
                    sj = j;
                    break;
                }
            }
        }

        Timber.tag("-->点击了第si个选择题 第sj个选项").i(si + "," + sj);
        /*处理同一个组合题里的所有单，多选 答案*/
        A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(si);
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder currentA3ItemViewHolder = a3ItemViewHolderList.get(i);
            if (currentA3ItemViewHolder == a3ItemViewHolder) {
                String strAnswerList = "";
                List<ATestItemViewHolder> list = currentA3ItemViewHolder.itemViewHolderList;
                for (int j = 0; j < list.size(); j++) {
                    /*单选时选中当前j，其它false*/
                    if (currentA3ItemViewHolder.type.equals("ATEST")) {
                        if (j == sj) {
                            list.get(j).cbSelector.setChecked(true);
                            a3ItemViewHolder.tvAnswer.setText(list.get(j).tvAnswer.getText().toString());
                        } else {
                            list.get(j).cbSelector.setChecked(false);
                        }
                    } else {
                        /*同一组合题的所有多选状态*/
                        if (list.get(j).cbSelector.isChecked()) {
                            strAnswerList = strAnswerList + list.get(j).tvAnswer.getText().toString();
                            currentA3ItemViewHolder.tvAnswer.setText(strAnswerList);

                        } else {
                            strAnswerList = strAnswerList.replace(list.get(j).tvAnswer.getText().toString(), "");
                            currentA3ItemViewHolder.tvAnswer.setText(strAnswerList);
                        }
                    }
                }
            }
        }
    };

    /**
     * 添加单选小题
     */
    public void onAddaTest() {
        // Appends a single-choice sub-question with options A to D and a preset answer "A". Its
        // view id is its position, taken from the current child count. Its style is not set here;
        // getA3TestItemsBean derives it from the type when saving.
        A3TestBean.A3TestItemsBean a3TestItemsBean = new A3TestBean.A3TestItemsBean();
        a3TestItemsBean.setTitle("");
        a3TestItemsBean.setExplain("");
        a3TestItemsBean.setAllTestID(a3TestBean.getAllTestID());  //同一组合，allTestID相同
        a3TestItemsBean.setType("ATEST");
        a3TestItemsBean.setAnswer("A");

        List<SelectedItemsBean> selectedItemsBeanList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String itemName = String.valueOf((char) (65 + i));
            selectedItemsBeanList.add(new SelectedItemsBean(itemName, ""));
        }
        a3TestItemsBean.setSelectedItems(selectedItemsBeanList);

        int id = lyAllView.getChildCount();
        View a3TestAddATestView = LayoutInflater.from(mContext).inflate(R.layout.item_a3test_add_atest, null);
        a3TestAddATestView.setId(id);
        setA3ItemViewHolder(a3TestAddATestView, a3TestItemsBean);
        lyAllView.addView(a3TestAddATestView);
    }

    /**
     * 添加x题
     */
    public void onAddxTest() {
        // Works like onAddaTest but with type XTEST and no preset answer. It inflates the same
        // container layout, and setItemListViewHolder picks the multiple-choice row layout from
        // the type.
        A3TestBean.A3TestItemsBean a3TestItemsBean = new A3TestBean.A3TestItemsBean();
        a3TestItemsBean.setTitle("");
        a3TestItemsBean.setExplain("");
        a3TestItemsBean.setAllTestID(a3TestBean.getAllTestID());  //同一组合，allTestID相同
        a3TestItemsBean.setType("XTEST");

        List<SelectedItemsBean> selectedItemsBeanList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String itemName = String.valueOf((char) (65 + i));
            selectedItemsBeanList.add(new SelectedItemsBean(itemName, ""));
        }
        a3TestItemsBean.setSelectedItems(selectedItemsBeanList);

        int id = lyAllView.getChildCount();
        View a3TestAddXTestView = LayoutInflater.from(mContext).inflate(R.layout.item_a3test_add_atest, null);
        a3TestAddXTestView.setId(id);
        setA3ItemViewHolder(a3TestAddXTestView, a3TestItemsBean);
        lyAllView.addView(a3TestAddXTestView);
    }

    /**
     * 更新视图布局【选项大小发生改变时】
     *
     * @param si     当前所在组合试题
     * @param sj     点击删除移除了该选项
     */
    private void refreshView(int si, int sj) {
        // After an option is removed, renumbers the remaining rows of sub-question si: view ids
        // and holder ids become 0..n-1 and the letters become A onward. Deleting C from A–E turns
        // the old D and E into C and D. The answer is then rebuilt from the checked rows under
        // their new letters.
        A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(si); //获取当前组合题
        List<ATestItemViewHolder> list = a3ItemViewHolder.itemViewHolderList;

        for (int i = 0; i < list.size(); i++) {
            a3ItemViewHolder.lyView.getChildAt(i).setId(i);
            list.get(i).id = i;
            list.get(i).tvAnswer.setText(String.valueOf((char) (65 + i)));
        }

        StringBuilder answerList = new StringBuilder();
        // 更新总答案
        if (a3ItemViewHolder.type.equals("XTEST") || a3ItemViewHolder.type.equals("ATEST")) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).cbSelector.isChecked()) {
                    answerList.append(list.get(i).tvAnswer.getText().toString());
                }
            }
            a3ItemViewHolder.tvAnswer.setText(answerList.toString());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. First the stem, then
     * for each sub-question: its title, a non-empty answer, at least two filled options, and an
     * answer equal to the letters of the checked filled options. Last, the answer may not be
     * longer than the option count.
     */
    public void onSave() {
        String frontTitle = etTitle.getText().toString().trim();  //主题干
        if (frontTitle.length() == 0) {
            ToastUtil.toastBottom("请输入主题干");
            return;
        }

        List<A3TestBean.A3TestItemsBean> a3TestItemsBeanList = new ArrayList<>();
        for (int i = 0; i < lyAllView.getChildCount(); i++) {
            A3ItemViewHolder a3ItemViewHolder = a3ItemViewHolderList.get(i);

            int a3TestItemId = a3ItemViewHolder.a3TestItemId;
            String type = a3ItemViewHolder.type;
            String explain = a3ItemViewHolder.etParsing.getText().toString().trim();
            String title = a3ItemViewHolder.etTitle.getText().toString().trim();
            if (title.length() == 0) {
                ToastUtil.toastBottom("请输入未填写的小题题干");
                return;
            }
            String answers = a3ItemViewHolder.tvAnswer.getText().toString().trim();
            if (TextUtils.isEmpty(answers)) {
                ToastUtil.toastBottom("请选择题目答案");
                return;
            }

            List<ATestItemViewHolder> itemViewHolderList = a3ItemViewHolder.itemViewHolderList;
            List<SelectedItemsBean> selectedItemsBeans = new ArrayList<>();
            StringBuilder answerListBuilder = new StringBuilder();
            // Only options with content are saved, and they keep their displayed letter. With A
            // "x", B empty and C "y" checked, the saved items are A and C and the built answer is
            // "C".
            for (ATestItemViewHolder holder : itemViewHolderList) {
                String content = holder.etItemContent.getText().toString().trim();
                String itemName = holder.tvAnswer.getText().toString();
                if (content.length() > 0) {
                    selectedItemsBeans.add(new SelectedItemsBean(itemName, content));
                    if (holder.cbSelector.isChecked()) {
                        answerListBuilder.append(itemName);
                    }
                }
            }

            if (selectedItemsBeans.size() < 2) {
                ToastUtil.toastBottom("请核对每道题的选项信息（至少填写两个）");
                return;
            }

            // A checked option with no content is left out of the built string, so the answer view
            // would still hold its letter and this comparison fails.
            if (!answers.equals(answerListBuilder.toString())) {
                ToastUtil.toastBottom("请核对答案的选项内容（答案选项必须填写）");
                return;
            }

            if (answers.length() > itemViewHolderList.size()) {
                ToastUtil.toastBottom("请填写答案的选项内容");
                return;
            }

            a3TestItemsBeanList.add(getA3TestItemsBean(a3TestItemId, type, title, explain, answers, selectedItemsBeans));
        }

        // a3TestBean is changed only after every sub-question passes, so a failed check leaves it
        // as it was.
        a3TestBean.setFrontTitle(frontTitle);
        a3TestBean.setA3TestItems(a3TestItemsBeanList);
        String strA3Test = new Gson().toJson(a3TestBean);
        Timber.tag("-->添加组合题").i(strA3Test);
        // The reply arrives through callbackResult or onError with mark 5, and both hide the
        // loading shown here.
        mPresenter.addTest(paperId, "A3TEST", strA3Test);
        showLoading("加载中");
    }

    @Override
    public void callbackResult(int mark, Object data) {
        super.callbackResult(mark, data);

        if (mark == 5) {
            ToastUtil.toastBottom("添加成功");
            hideLoading();
            if (isNext) {
                onNext();
            } else {
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                mActivity.finish();
            }
        }
    }

    @Override
    public void onError(int mark, Throwable t) {
        super.onError(mark, t);
        if (mark == 5) {
            hideLoading();
        }
    }

    /**
     * Builds one saved sub-question. styleID is 1 for ATEST and 2 for any other type, matching the
     * values in getDefaultA3Test.
     */
    private A3TestBean.A3TestItemsBean getA3TestItemsBean(int a3TestItemID, String type, String title, String explain,
                                                          String answer, List<SelectedItemsBean> selectedItems) {
        A3TestBean.A3TestItemsBean a3TestItemsBean = new A3TestBean.A3TestItemsBean();
        a3TestItemsBean.setA3TestItemID(a3TestItemID);
        a3TestItemsBean.setType(type);
        a3TestItemsBean.setStyleID(type.equals("ATEST") ? 1 : 2);
        a3TestItemsBean.setTitle(title);
        a3TestItemsBean.setExplain(explain);
        a3TestItemsBean.setAnswer(answer);
        a3TestItemsBean.setSelectedItems(selectedItems);
        return a3TestItemsBean;
    }
}
