package com.example.android_ksbao_stsq.bank;

import static com.example.android_ksbao_stsq.bank.AddTestTest.answer;
import static com.example.android_ksbao_stsq.bank.AddTestTest.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.PaperTestTypeBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditTestActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditTestListActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The list of a paper's questions and editing a question of each type. */
public class EditTestTest extends BankCase {

    static final String ATEST = "{\"Type\":\"ATEST\",\"StyleID\":1,\"Title\":\"1+1=?\",\"Answer\":\"B\",\"Explain\":\"加法\","
            + "\"SelectedItems\":[{\"ItemName\":\"A\",\"Content\":\"1\"},{\"ItemName\":\"B\",\"Content\":\"2\"},{\"ItemName\":\"C\",\"Content\":\"3\"}]}";
    static final String XTEST = "{\"Type\":\"XTEST\",\"StyleID\":2,\"Title\":\"哪些是质数\",\"Answer\":\"AB\","
            + "\"SelectedItems\":[{\"ItemName\":\"A\",\"Content\":\"2\"},{\"ItemName\":\"B\",\"Content\":\"3\"},{\"ItemName\":\"C\",\"Content\":\"4\"}]}";
    static final String PDTEST = "{\"Type\":\"PDTEST\",\"StyleID\":7,\"Title\":\"地球是圆的\",\"Answer\":\"对\"}";
    static final String TKTEST = "{\"Type\":\"TKTEST\",\"StyleID\":23,\"Title\":\"首都是__\",\"Answer\":\"[[\\\"北京\\\",\\\"京城\\\"]]\",\"answerType\":0}";
    static final String JDTEST = "{\"Type\":\"JDTEST\",\"StyleID\":24,\"Title\":\"简述惯性\",\"Answer\":\"保持原状态\"}";
    static final String A3TEST = "{\"Type\":\"A3TEST\",\"StyleID\":22,\"FrontTitle\":\"阅读材料\",\"A3TestItems\":["
            + "{\"A3TestItemID\":9,\"Type\":\"ATEST\",\"StyleID\":1,\"Title\":\"第1题\",\"Answer\":\"A\","
            + "\"SelectedItems\":[{\"ItemName\":\"A\",\"Content\":\"甲\"},{\"ItemName\":\"B\",\"Content\":\"乙\"},{\"ItemName\":\"C\",\"Content\":\"丙\"}]}]}";

    static String item(int id, int style, String type, String json) throws Exception {
        return new JSONObject().put("TestID", id).put("StyleID", style).put("Type", type).put("PaperID", 42)
                .put("TestJson", json).toString();
    }

    private EditTestActivity edit(int id, int style, String type, String json) throws Exception {
        logIn();
        EditTestListBean bean = new Gson().fromJson(item(id, style, type, json), EditTestListBean.class);
        return open(EditTestActivity.class, new Intent().putExtra("test", bean).putExtra("type", type).putExtra("typeName", "题"));
    }

    private JSONObject updated(EditTestActivity page, int id, int style) throws Exception {
        Map<String, String> sent = sent("test/update");
        assertEquals("42", sent.get("paperID"));
        assertEquals(String.valueOf(id), sent.get("testID"));
        assertEquals(String.valueOf(style), sent.get("styleID"));
        assertTrue(page.isFinishing());
        return new JSONObject(sent.get("testJson"));
    }

    private static View form(EditTestActivity page) {
        return page.findViewById(R.id.fragment_ed_test);
    }

    @Test
    public void listsFiltersSearchesAndDeletesQuestions() throws Exception {
        logIn();
        server.put("paper/paperTestType", ok("[{\"StyleID\":1,\"Type\":\"ATEST\",\"TypeName\":\"单选题\",\"TestNum\":1},"
                + "{\"StyleID\":7,\"Type\":\"PDTEST\",\"TypeName\":\"是非题\",\"TestNum\":1}]"));
        server.put("test/list", ok("[" + item(301, 1, "ATEST", ATEST) + "," + item(302, 7, "PDTEST", PDTEST) + "]"));
        EditTestListActivity page = open(EditTestListActivity.class, new Intent().putExtra("paperId", 42));
        assertEquals("42", sent("paper/paperTestType").get("paperID"));
        assertEquals("42", sent("test/list").get("paperID"));
        Spinner spinner = page.findViewById(R.id.spinner);
        assertEquals("全部题型", ((PaperTestTypeBean) spinner.getAdapter().getItem(0)).getTypeName());
        assertEquals(2, ((PaperTestTypeBean) spinner.getAdapter().getItem(0)).getTestNum());
        assertEquals("是非题(判断题)", ((PaperTestTypeBean) spinner.getAdapter().getItem(2)).getTypeName());
        RecyclerView list = page.findViewById(R.id.rlv_edit_test);
        assertEquals("1+1=?\n地球是圆的\n", rows(list));

        spinner.setSelection(2);
        settle();
        assertEquals("地球是圆的\n", rows(list));
        row(list, 0).performClick();
        Intent open = started(page, EditTestActivity.class);
        assertEquals("PDTEST", open.getStringExtra("type"));
        assertEquals("是非题(判断题)", open.getStringExtra("typeName"));
        assertEquals(302, ((EditTestListBean) open.getSerializableExtra("test")).getTestID());

        click(page.getWindow().getDecorView(), R.id.common_toolbar_right);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_search).getVisibility());
        assertEquals("1+1=?\n地球是圆的\n", rows(list));
        type(page.getWindow().getDecorView(), R.id.et_search, "1+1");
        click(page.getWindow().getDecorView(), R.id.iv_search);
        assertEquals("1+1=?\n", rows(list));

        click(row(list, 0), R.id.iv_del);
        server.put("test/delete", ok("{}"));
        click(dialog(page), R.id.btn_confirm);
        assertEquals("301", sent("test/delete").get("testID"));
        assertEquals("删除成功", toast());
        assertEquals(0, dialogCount(page));

        server.put("test/list", ok("[" + item(302, 7, "PDTEST", PDTEST.replace("圆", "方")) + "]"));
        EventBus.getDefault().post(new MessageEvent("edit_test"));
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.layout_search).getVisibility());
        assertEquals("地球是方的\n", rows(list));
    }

    @Test
    public void editsAChoiceQuestion() throws Exception {
        EditTestActivity page = edit(301, 1, "ATEST", ATEST);
        View form = form(page);
        assertEquals("题", ((TextView) page.findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals("答案：B", answer(form));
        RecyclerView options = form.findViewById(R.id.rlv_selector);
        check(row(options, 2));
        assertEquals("答案：C", answer(form));
        type(row(options, 2), R.id.et_item_content, "");
        click(form, R.id.btn_save);
        assertEquals("请填写答案的选项内容", toast());
        type(row(options, 2), R.id.et_item_content, "三");
        server.put("test/update", ok("{}"));
        click(form, R.id.btn_save);
        JSONObject test = updated(page, 301, 1);
        assertEquals("C", test.getString("Answer"));
        assertEquals("三", test.getJSONArray("SelectedItems").getJSONObject(2).getString("Content"));

        page = edit(303, 2, "XTEST", XTEST);
        form = form(page);
        options = form.findViewById(R.id.rlv_selector);
        assertEquals("AB", answer(form));
        check(row(options, 0));
        check(row(options, 2));
        assertEquals("BC", answer(form));
        row(options, 2).findViewById(R.id.iv_del).performClick();
        settle();
        assertEquals("B", answer(form));
        click(form, R.id.btn_save);
        JSONObject multi = updated(page, 303, 2);
        assertEquals("B", multi.getString("Answer"));
        assertEquals(2, multi.getJSONArray("SelectedItems").length());
    }

    @Test
    public void editsTrueFalseShortAnswerAndFillInQuestions() throws Exception {
        server.put("test/update", ok("{}"));
        EditTestActivity page = edit(302, 7, "PDTEST", PDTEST);
        View form = form(page);
        assertTrue(((RadioButton) form.findViewById(R.id.btn_true)).isChecked());
        form.findViewById(R.id.btn_false).performClick();
        click(form, R.id.btn_save);
        assertEquals("错", updated(page, 302, 7).getString("Answer"));

        page = edit(304, 24, "JDTEST", JDTEST);
        form = form(page);
        assertEquals("保持原状态", ((TextView) form.findViewById(R.id.et_answer)).getText().toString());
        type(form, R.id.et_answer, " ");
        click(form, R.id.btn_save);
        assertEquals("请填写答案", toast());
        type(form, R.id.et_answer, "物体保持原来的运动状态");
        click(form, R.id.btn_save);
        assertEquals("物体保持原来的运动状态", updated(page, 304, 24).getString("Answer"));

        page = edit(305, 23, "TKTEST", TKTEST);
        form = form(page);
        RecyclerView blanks = form.findViewById(R.id.rlv_selector);
        assertEquals("北京＆京城", ((TextView) row(blanks, 0).findViewById(R.id.et_item_content)).getText().toString());
        click(form, R.id.btn_add_item);
        type(row(blanks, 1), R.id.et_item_content, "上海");
        form.findViewById(R.id.btn_random).performClick();
        click(form, R.id.btn_save);
        JSONObject fill = updated(page, 305, 23);
        assertEquals("[[\"北京\",\"京城\"],\"上海\"]", fill.getString("Answer"));
        assertEquals(1, fill.getInt("answerType"));
    }

    @Test
    public void editsACombinedQuestion() throws Exception {
        EditTestActivity page = edit(306, 22, "A3TEST", A3TEST);
        View form = form(page);
        assertEquals("阅读材料", ((TextView) form.findViewById(R.id.et_title)).getText().toString());
        LinearLayout subs = form.findViewById(R.id.ly_view);
        assertEquals(1, subs.getChildCount());
        subs.getChildAt(0).findViewById(R.id.del_test).performClick();
        settle();
        assertEquals("至少保留一道小题", toast());
        LinearLayout items = subs.getChildAt(0).findViewById(R.id.ly_view);
        check(items.getChildAt(1));
        assertEquals("B", ((TextView) subs.getChildAt(0).findViewById(R.id.tv_answer)).getText().toString());
        items.getChildAt(2).findViewById(R.id.iv_del).performClick();
        assertEquals(2, items.getChildCount());

        click(form, R.id.btn_add_x_test);
        View added = subs.getChildAt(1);
        type(added, R.id.et_title, "第2题");
        LinearLayout addedItems = added.findViewById(R.id.ly_view);
        type(addedItems.getChildAt(0), R.id.et_item_content, "对");
        type(addedItems.getChildAt(1), R.id.et_item_content, "错");
        check(addedItems.getChildAt(1));
        server.put("test/update", ok("{}"));
        click(form, R.id.btn_save);
        JSONObject test = updated(page, 306, 22);
        JSONArray subsSaved = test.getJSONArray("A3TestItems");
        assertEquals(9, subsSaved.getJSONObject(0).getInt("A3TestItemID"));
        assertEquals("B", subsSaved.getJSONObject(0).getString("Answer"));
        assertEquals(2, subsSaved.getJSONObject(0).getJSONArray("SelectedItems").length());
        assertEquals("XTEST", subsSaved.getJSONObject(1).getString("Type"));
        assertEquals("B", subsSaved.getJSONObject(1).getString("Answer"));
    }
}
