/*
 * Robolectric tests of a paper's question editor, run against a stubbed server through the
 * BankCase helpers. The list test loads question types and questions, filters by type, searches,
 * deletes, and reloads when an event is posted. The other tests open EditTestActivity with a
 * question built by item and check what a save sends to test/update. Choice, multi-choice,
 * true/false, short-answer, fill-in and combined questions each cover their own validation and
 * answer-building rules.
 */
package com.example.android_ksbao_stsq.bank;

import static com.example.android_ksbao_stsq.bank.AddTestTest.answer;
import static com.example.android_ksbao_stsq.bank.AddTestTest.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.PaperTestTypeBean;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditTestActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.EditTestListActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The list of a paper's questions and editing a question of each type. */
public class EditTestTest extends BankCase {

    /**
     * Written with single quotes so it reads easily; item swaps them for double quotes before
     * nesting the JSON. Answer B points at the option whose Content is 2.
     */
    static final String CHOICE = "{'Type':'ATEST','StyleID':1,'Title':'1+1=?','Answer':'B','Explain':'加法','SelectedItems':["
            + "{'ItemName':'A','Content':'1'},{'ItemName':'B','Content':'2'},{'ItemName':'C','Content':'3'}]}";
    static final String TRUE_FALSE = "{'Type':'PDTEST','StyleID':7,'Title':'地球是圆的','Answer':'对'}";

    /**
     * Builds one list row the way the server sends it. TestJson is the question JSON nested as a
     * string, and PaperID is always 42, which updated checks.
     */
    static String item(int id, int style, String type, String json) throws Exception {
        return new JSONObject().put("TestID", id).put("StyleID", style).put("Type", type).put("PaperID", 42)
                .put("TestJson", json.replace('\'', '"')).toString();
    }

    private EditTestActivity page;

    /**
     * Logs in, then opens the editor with the question, its type code and the fixed type name 题.
     * Returns the fragment container that holds the form.
     */
    private View edit(int id, int style, String type, String json) throws Exception {
        logIn();
        EditTestListBean test = bean(item(id, style, type, json), EditTestListBean.class);
        page = open(EditTestActivity.class, new Intent().putExtra("test", test).putExtra("type", type).putExtra("typeName", "题"));
        return page.findViewById(R.id.fragment_ed_test);
    }

    /**
     * Reads the last test/update request. Its ids must match the edited question, and the editor
     * must be finishing after the successful save. Returns the parsed testJson so callers can
     * check fields.
     */
    private JSONObject updated(int id, int style) throws Exception {
        assertEquals("42", sent("test/update").get("paperID"));
        assertEquals(String.valueOf(id), sent("test/update").get("testID"));
        assertEquals(String.valueOf(style), sent("test/update").get("styleID"));
        assertTrue(page.isFinishing());
        return new JSONObject(sent("test/update").get("testJson"));
    }

    @Test
    public void listsFiltersSearchesAndDeletesQuestions() throws Exception {
        logIn();
        server.put("paper/paperTestType", ok("[{'StyleID':1,'Type':'ATEST','TypeName':'单选题','TestNum':1},"
                + "{'StyleID':7,'Type':'PDTEST','TypeName':'是非题','TestNum':1}]"));
        server.put("test/list", ok("[" + item(301, 1, "ATEST", CHOICE) + "," + item(302, 7, "PDTEST", TRUE_FALSE) + "]"));
        EditTestListActivity list = open(EditTestListActivity.class, new Intent().putExtra("paperId", 42));
        assertEquals("42", sent("paper/paperTestType").get("paperID"));
        assertEquals("42", sent("test/list").get("paperID"));
        Spinner spinner = list.findViewById(R.id.spinner);
        // The spinner starts with a 全部题型 entry whose count is the sum of the type counts, 1 + 1 =
        // 2. The 是非题 entry is shown with 判断题 appended.
        assertEquals("全部题型", ((PaperTestTypeBean) spinner.getAdapter().getItem(0)).getTypeName());
        assertEquals(2, ((PaperTestTypeBean) spinner.getAdapter().getItem(0)).getTestNum());
        assertEquals("是非题(判断题)", ((PaperTestTypeBean) spinner.getAdapter().getItem(2)).getTypeName());
        assertEquals("1+1=?\n地球是圆的\n", rows(list, R.id.rlv_edit_test));

        // Position 2 is 是非题, so only the PDTEST row remains. Tapping it passes that type's display
        // name, not 题, to the editor.
        spinner.setSelection(2);
        settle();
        assertEquals("地球是圆的\n", rows(list, R.id.rlv_edit_test));
        row(list, R.id.rlv_edit_test, 0).performClick();
        Intent open = started(list, EditTestActivity.class);
        assertEquals("PDTEST", open.getStringExtra("type"));
        assertEquals("是非题(判断题)", open.getStringExtra("typeName"));
        assertEquals(302, ((EditTestListBean) open.getSerializableExtra("test")).getTestID());

        // Opening search with the toolbar's right button drops the type filter, so both questions
        // are listed again.
        click(list, R.id.common_toolbar_right);
        assertEquals("1+1=?\n地球是圆的\n", rows(list, R.id.rlv_edit_test));
        type(list, R.id.et_search, "无此题");
        click(list, R.id.iv_search);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rlv_edit_test)).getAdapter().getItemCount());
        type(list, R.id.et_search, "1+1");
        click(list, R.id.iv_search);
        assertEquals("1+1=?\n", rows(list, R.id.rlv_edit_test));
        // The delete reply is stubbed after the row's delete icon is tapped, because the request
        // is only sent when the confirm button is pressed.
        click(row(list, R.id.rlv_edit_test, 0), R.id.iv_del);
        server.put("test/delete", ok("{}"));
        click(dialog(list), R.id.btn_confirm);
        assertEquals("301", sent("test/delete").get("testID"));
        assertEquals("删除成功", toast());
        assertEquals(0, dialogCount(list));

        // The edit_test event reloads the list from the server, which now has a changed title, and
        // closes the search bar.
        server.put("test/list", ok("[" + item(302, 7, "PDTEST", TRUE_FALSE.replace("圆", "方")) + "]"));
        EventBus.getDefault().post(new MessageEvent("edit_test"));
        settle();
        assertEquals(View.GONE, list.findViewById(R.id.layout_search).getVisibility());
        assertEquals("地球是方的\n", rows(list, R.id.rlv_edit_test));
    }

    @Test
    public void editsChoiceQuestions() throws Exception {
        View form = edit(301, 1, "ATEST", CHOICE);
        assertEquals("题", text(page, R.id.tv_type_name));
        assertEquals("答案：B", answer(form));
        RecyclerView options = form.findViewById(R.id.rlv_selector);
        check(row(options, 2));
        assertEquals("答案：C", answer(form));
        // An answer whose option text is empty is refused with a toast, and no request is sent.
        type(row(options, 2), R.id.et_item_content, "");
        click(form, R.id.btn_save);
        assertEquals("请填写答案的选项内容", toast());
        // an emptied option in the middle cannot be the answer either
        type(row(options, 2), R.id.et_item_content, "三");
        // No toast is checked this time; the absence of a test/update request shows the save was
        // blocked.
        check(row(options, 1));
        type(row(options, 1), R.id.et_item_content, "");
        click(form, R.id.btn_save);
        assertNull(server.last("test/update"));
        type(row(options, 1), R.id.et_item_content, "2");
        check(row(options, 2));
        server.put("test/update", ok("{}"));
        click(form, R.id.btn_save);
        JSONObject test = updated(301, 1);
        assertEquals("C", test.getString("Answer"));
        assertEquals("三", test.getJSONArray("SelectedItems").getJSONObject(2).getString("Content"));

        // A multi-choice XTEST question that starts at AB. Checking A removes A and checking C
        // adds C, giving BC. Deleting row C then leaves B with two options.
        form = edit(303, 2, "XTEST", CHOICE.replace("'ATEST'", "'XTEST'").replace("'Answer':'B'", "'Answer':'AB'"));
        options = form.findViewById(R.id.rlv_selector);
        assertEquals("AB", answer(form));
        check(row(options, 0));
        check(row(options, 2));
        assertEquals("BC", answer(form));
        row(options, 2).findViewById(R.id.iv_del).performClick();
        settle();
        assertEquals("B", answer(form));
        click(form, R.id.btn_save);
        assertEquals("B", updated(303, 2).getString("Answer"));
        assertEquals(2, updated(303, 2).getJSONArray("SelectedItems").length());

        // saved letters can skip one; an added option takes the next free letter
        form = edit(307, 2, "XTEST", "{'Type':'XTEST','Title':'偶数','Answer':'C','SelectedItems':["
                + "{'ItemName':'A','Content':'1'},{'ItemName':'C','Content':'2'}]}");
        // With A and C taken, the added third option gets D, one past the highest letter, rather
        // than the gap at B.
        click(form, R.id.btn_add_item);
        assertEquals("D", text(row(form.findViewById(R.id.rlv_selector), 2), R.id.tv_answer));
    }

    @Test
    public void aTurnedScreenKeepsOneForm() throws Exception {
        // Rebuilding the activity must not stack a second editor fragment on the restored one, so
        // the container keeps a single child.
        logIn();
        EditTestListBean test = bean(item(301, 1, "ATEST", CHOICE), EditTestListBean.class);
        ActivityController<EditTestActivity> screen = Robolectric.buildActivity(EditTestActivity.class,
                new Intent().putExtra("test", test).putExtra("type", "ATEST")).setup();
        screen.recreate();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.fragment_ed_test)).getChildCount());
    }

    @Test
    public void editsTrueFalseShortAnswerAndFillInQuestions() throws Exception {
        // One test/update reply serves all three saves in this test.
        server.put("test/update", ok("{}"));
        View form = edit(302, 7, "PDTEST", TRUE_FALSE);
        assertTrue(((RadioButton) form.findViewById(R.id.btn_true)).isChecked());
        // The saved 对 shows as the true button checked; choosing false saves 错.
        form.findViewById(R.id.btn_false).performClick();
        click(form, R.id.btn_save);
        assertEquals("错", updated(302, 7).getString("Answer"));

        form = edit(304, 24, "JDTEST", "{'Type':'JDTEST','Title':'简述惯性','Answer':'保持原状态'}");
        assertEquals("保持原状态", text(form, R.id.et_answer));
        // An answer of only whitespace counts as empty.
        type(form, R.id.et_answer, " ");
        click(form, R.id.btn_save);
        assertEquals("请填写答案", toast());
        type(form, R.id.et_answer, "物体保持原来的运动状态");
        click(form, R.id.btn_save);
        assertEquals("物体保持原来的运动状态", updated(304, 24).getString("Answer"));

        // A fill-in answer is a JSON array with one entry per blank. A blank with alternatives is
        // a nested array, shown in one field joined by ＆.
        form = edit(305, 23, "TKTEST", "{'Type':'TKTEST','Title':'首都是__','Answer':'[[\\'北京\\',\\'京城\\']]'}");
        RecyclerView blanks = form.findViewById(R.id.rlv_selector);
        assertEquals("北京＆京城", text(row(blanks, 0), R.id.et_item_content));
        click(form, R.id.btn_add_item);
        type(row(blanks, 1), R.id.et_item_content, "上海");
        // After btn_random is pressed, the added plain blank is saved as a string beside the
        // nested array, and answerType is 1.
        form.findViewById(R.id.btn_random).performClick();
        click(form, R.id.btn_save);
        assertEquals("[[\"北京\",\"京城\"],\"上海\"]", updated(305, 23).getString("Answer"));
        assertEquals(1, updated(305, 23).getInt("answerType"));
    }

    @Test
    public void editsACombinedQuestion() throws Exception {
        // A combined question: FrontTitle holds the shared material, and each A3TestItems entry is
        // a sub-question with its own options and answer.
        View form = edit(306, 22, "A3TEST", "{'Type':'A3TEST','FrontTitle':'阅读材料','A3TestItems':[{'A3TestItemID':9,'Type':'ATEST',"
                + "'Title':'第1题','Answer':'A','SelectedItems':[{'ItemName':'A','Content':'甲'},{'ItemName':'B','Content':'乙'},"
                + "{'ItemName':'C','Content':'丙'}]}]}");
        assertEquals("阅读材料", text(form, R.id.et_title));
        ViewGroup subs = form.findViewById(R.id.ly_view);
        // The only sub-question cannot be deleted.
        click(subs.getChildAt(0), R.id.del_test);
        assertEquals("至少保留一道小题", toast());
        ViewGroup items = subs.getChildAt(0).findViewById(R.id.ly_view);
        check(items.getChildAt(2));
        items.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(2, items.getChildCount());
        // the checked option is relettered from C to B, and the answer with it
        assertEquals("B", text(subs.getChildAt(0), R.id.tv_answer));

        // A newly added sub-question comes with two option rows and is saved as XTEST. The
        // existing sub-question keeps A3TestItemID 9.
        click(form, R.id.btn_add_x_test);
        ViewGroup added = subs.getChildAt(1).findViewById(R.id.ly_view);
        type(subs.getChildAt(1), R.id.et_title, "第2题");
        type(added.getChildAt(0), R.id.et_item_content, "对");
        type(added.getChildAt(1), R.id.et_item_content, "错");
        check(added.getChildAt(1));
        server.put("test/update", ok("{}"));
        click(form, R.id.btn_save);
        JSONArray saved = updated(306, 22).getJSONArray("A3TestItems");
        assertEquals(9, saved.getJSONObject(0).getInt("A3TestItemID"));
        assertEquals("B", saved.getJSONObject(0).getString("Answer"));
        assertEquals(2, saved.getJSONObject(0).getJSONArray("SelectedItems").length());
        assertEquals("XTEST", saved.getJSONObject(1).getString("Type"));
        assertEquals("B", saved.getJSONObject(1).getString("Answer"));
    }
}
