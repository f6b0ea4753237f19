/*
 * Robolectric tests of the add-question screen for paper 42. form() opens the screen, picks a type
 * in the spinner and returns that type's fragment view. Each test fills the form, checks the
 * validation toasts in the order they appear, then stubs test/insert and reads the saved request
 * back through saved(). In the tests that check it, btn_save closes the screen after a successful
 * save, while btn_next keeps it open and clears the form.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.AddTestActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PcTutorialActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Adding questions of each of the six types to a paper. */
public class AddTestTest extends BankCase {

    /**
     * The screen opened by the last form() call; each call replaces it.
     */
    private AddTestActivity page;

    /** Picks a question type in the spinner and returns the form of its fragment. */
    private View form(int type, String tag) {
        // Each call logs in and opens a new AddTestActivity for paper 42. The spinner position
        // picks the question type, and tag names the fragment whose form must be visible and is
        // returned.
        logIn();
        page = open(AddTestActivity.class, new Intent().putExtra("paperId", 42));
        ((Spinner) page.findViewById(R.id.spinner)).setSelection(type);
        settle();
        View form = page.getSupportFragmentManager().findFragmentByTag(tag).getView();
        assertTrue(form.isShown());
        return form;
    }

    private static View option(View form, int i) {
        return row((RecyclerView) form.findViewById(R.id.rlv_selector), i);
    }

    private static int options(View form) {
        return ((RecyclerView) form.findViewById(R.id.rlv_selector)).getAdapter().getItemCount();
    }

    /** The form's answer text; the option rows hold views of the same id. */
    static String answer(View view) {
        // Searches depth-first, skipping any RecyclerView subtree, and returns the first tv_answer
        // text found, or null when there is none.
        if (view instanceof RecyclerView) return null;
        if (view.getId() == R.id.tv_answer) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = answer(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps an option's box as a finger would (the lists only take pressed changes). */
    static void check(View row) {
        View box = row.findViewById(R.id.cb_selector);
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        settle();
    }

    private JSONObject saved(String type) throws Exception {
        // Reads the last test/insert request. The paper id must be the 42 passed by form() and
        // Type must match; testJson is parsed and returned.
        assertEquals("42", sent("test/insert").get("paperID"));
        assertEquals(type, sent("test/insert").get("Type"));
        return new JSONObject(sent("test/insert").get("testJson"));
    }

    /**
     * EventBus subscriber that keeps only the message of the last MessageEvent.
     */
    public static class Events {
        String last;

        @Subscribe
        public void on(MessageEvent event) {
            last = event.getMessage();
        }
    }

    @Test
    public void aTurnedScreenKeepsItsForms() {
        // After choosing type 2 and recreating, the fragment container must hold exactly two
        // children.
        logIn();
        ActivityController<AddTestActivity> screen = Robolectric.buildActivity(AddTestActivity.class, new Intent().putExtra("paperId", 42)).setup();
        ((Spinner) screen.get().findViewById(R.id.spinner)).setSelection(2);
        settle();
        screen.recreate();
        settle();
        assertEquals(2, ((ViewGroup) screen.get().findViewById(R.id.fragment_ed_test)).getChildCount());
    }

    @Test
    public void addsASingleChoiceQuestion() throws Exception {
        View form = form(0, "addaTestFragment");
        // A single-choice form starts with A picked. Save checks run in order: the title, then at
        // least two filled options, then the picked option must have content; C is empty here.
        assertEquals("A", answer(form));
        click(form, R.id.btn_save);
        assertEquals("请填写题干", toast());
        type(form, R.id.et_title, "1+1=?");
        type(option(form, 0), R.id.et_item_content, "1");
        click(form, R.id.btn_save);
        assertEquals("请填写选项内容（至少两个）", toast());
        type(option(form, 1), R.id.et_item_content, "2");
        check(option(form, 2));
        assertEquals("C", answer(form));
        click(form, R.id.btn_save);
        assertEquals("请填写答案的选项内容", toast());
        assertNull(server.last("test/insert"));

        // Picking B replaces C, and deleting the fourth option leaves three. Saving sends Type
        // ATEST, StyleID 1 and the answer letter, posts paper_info and finishes the screen.
        check(option(form, 1));
        option(form, 3).findViewById(R.id.iv_del).performClick();
        assertEquals(3, options(form));
        type(form, R.id.et_parsing, "加法");
        Events events = new Events();
        EventBus.getDefault().register(events);
        server.put("test/insert", ok("{}"));
        click(form, R.id.btn_save);
        JSONObject test = saved("ATEST");
        assertEquals("1+1=?", test.getString("Title"));
        assertEquals("B", test.getString("Answer"));
        assertEquals("加法", test.getString("Explain"));
        assertEquals(1, test.getInt("StyleID"));
        assertEquals("2", test.getJSONArray("SelectedItems").getJSONObject(1).getString("Content"));
        assertEquals("添加成功", toast());
        assertEquals("paper_info", events.last);
        assertTrue(page.isFinishing());
    }

    @Test
    public void addsAMultipleChoiceQuestionAndGoesOnToTheNext() throws Exception {
        View form = form(1, "addxTestFragment");
        type(form, R.id.et_title, "哪些是质数");
        // Options A to C get 2, 3 and 4, and D stays empty.
        for (int i = 0; i < 3; i++) type(option(form, i), R.id.et_item_content, String.valueOf(i + 2));
        click(form, R.id.btn_next);
        assertEquals("请选择题目答案", toast());
        // Boxes toggle. A and D give AD, which is rejected because D is empty; tapping D again and
        // then B gives AB.
        check(option(form, 0));
        check(option(form, 3));
        assertEquals("AD", answer(form));
        click(form, R.id.btn_next);
        assertEquals("请填写答案的选项内容", toast());
        check(option(form, 3));
        check(option(form, 1));
        // Adding an option makes five, but only the three filled ones are sent.
        click(form, R.id.btn_add_item);
        assertEquals(5, options(form));

        server.put("test/insert", ok("{}"));
        // btn_next saves with Type XTEST and StyleID 2 and keeps the screen open. It resets the
        // form to an empty title, no answer and four options.
        click(form, R.id.btn_next);
        JSONObject test = saved("XTEST");
        assertEquals("AB", test.getString("Answer"));
        assertEquals(2, test.getInt("StyleID"));
        assertEquals(3, test.getJSONArray("SelectedItems").length());
        assertEquals("添加成功", toast());
        assertFalse(page.isFinishing());
        assertEquals("", text(form, R.id.et_title));
        assertEquals("", answer(form));
        assertEquals(4, options(form));
    }

    @Test
    public void addsTrueFalseAndShortAnswerQuestions() throws Exception {
        // Picking false sends the answer 错 with StyleID 7, and the form resets to true for the
        // next question.
        View form = form(2, "addPdTestFragment");
        type(form, R.id.et_title, "地球是圆的");
        form.findViewById(R.id.btn_false).performClick();
        server.put("test/insert", ok("{}"));
        click(form, R.id.btn_next);
        assertEquals("错", saved("PDTEST").getString("Answer"));
        assertEquals(7, saved("PDTEST").getInt("StyleID"));
        assertTrue(((RadioButton) form.findViewById(R.id.btn_true)).isChecked());

        // form() opens a fresh screen for the short-answer type. It requires an answer text, sends
        // StyleID 24 and finishes on save.
        form = form(4, "addJdTestFragment");
        type(form, R.id.et_title, "简述牛顿第一定律");
        click(form, R.id.btn_save);
        assertEquals("请填写答案", toast());
        type(form, R.id.et_answer, "惯性定律");
        click(form, R.id.btn_save);
        assertEquals("惯性定律", saved("JDTEST").getString("Answer"));
        assertEquals(24, saved("JDTEST").getInt("StyleID"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void addsAFillInQuestionWithAlternatives() throws Exception {
        View form = form(3, "addTkTestFragment");
        // The title has two blanks, and an empty first answer is refused.
        type(form, R.id.et_title, "中国的首都是__，最大城市是__");
        click(form, R.id.btn_save);
        assertEquals("请填写答案", toast());
        // An ampersand separates alternatives for one blank, so the first blank's answer becomes a
        // nested array of two. The third answer row is added, then deleted, leaving two blanks.
        type(option(form, 0), R.id.et_item_content, "北京&京城");
        click(form, R.id.btn_add_item);
        click(form, R.id.btn_add_item);
        type(option(form, 1), R.id.et_item_content, "上海");
        option(form, 2).findViewById(R.id.iv_del).performClick();
        // The random button makes answerType 1, and the save sends Type TKTEST with StyleID 23.
        form.findViewById(R.id.btn_random).performClick();
        server.put("test/insert", ok("{}"));
        click(form, R.id.btn_save);
        JSONObject test = saved("TKTEST");
        assertEquals("[[\"北京\",\"京城\"],\"上海\"]", test.getString("Answer"));
        assertEquals(1, test.getInt("answerType"));
        assertEquals(23, test.getInt("StyleID"));
    }

    @Test
    public void addsACombinedQuestion() throws Exception {
        View form = form(5, "addA3TestFragment");
        // The combined form starts with two sub-questions, each with its own option views in
        // ly_view.
        ViewGroup subs = form.findViewById(R.id.ly_view);
        assertEquals(2, subs.getChildCount());
        // Checks run in order: the main title, then every sub title, then the answers. The first
        // sub starts with A picked, while the second, sent later with StyleID 2, has none until A
        // and B are tapped.
        click(form, R.id.btn_save);
        assertEquals("请输入主题干", toast());
        type(form, R.id.et_title, "阅读材料回答问题");
        click(form, R.id.btn_save);
        assertEquals("请输入未填写的小题题干", toast());
        for (int i = 0; i < 2; i++) {
            type(subs.getChildAt(i), R.id.et_title, "第" + (i + 1) + "题");
            ViewGroup items = subs.getChildAt(i).findViewById(R.id.ly_view);
            type(items.getChildAt(0), R.id.et_item_content, "甲");
            type(items.getChildAt(1), R.id.et_item_content, "乙");
        }
        click(form, R.id.btn_save);
        assertEquals("请选择题目答案", toast());
        ViewGroup second = subs.getChildAt(1).findViewById(R.id.ly_view);
        check(second.getChildAt(0));
        check(second.getChildAt(1));
        assertEquals("AB", text(subs.getChildAt(1), R.id.tv_answer));
        // Adding a sub-question makes three, and its delete button brings the count back to two.
        click(form, R.id.btn_add_x_test);
        assertEquals(3, subs.getChildCount());
        subs.getChildAt(2).findViewById(R.id.del_test).performClick();
        assertEquals(2, subs.getChildCount());

        server.put("test/insert", ok("{}"));
        click(form, R.id.btn_save);
        // The main title goes in as FrontTitle with StyleID 22. Each sub-question is sent in
        // A3TestItems with its own answer, Type and StyleID.
        JSONObject test = saved("A3TEST");
        assertEquals("阅读材料回答问题", test.getString("FrontTitle"));
        assertEquals(22, test.getInt("StyleID"));
        JSONObject first = test.getJSONArray("A3TestItems").getJSONObject(0);
        JSONObject last = test.getJSONArray("A3TestItems").getJSONObject(1);
        assertEquals("A", first.getString("Answer"));
        assertEquals("ATEST", first.getString("Type"));
        assertEquals("AB", last.getString("Answer"));
        assertEquals(2, last.getInt("StyleID"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void refusedAddKeepsTheForm() {
        // A 400 reply shows the server's message and leaves no dialog open. The screen stays, with
        // what was typed, and the PC tutorial link still opens its screen.
        View form = form(4, "addJdTestFragment");
        type(form, R.id.et_title, "简述");
        type(form, R.id.et_answer, "答案");
        server.put("test/insert", fail(400, "试卷不存在"));
        click(form, R.id.btn_save);
        assertEquals("试卷不存在", toast());
        assertEquals(0, dialogCount(page));
        assertFalse(page.isFinishing());
        assertEquals("简述", text(form, R.id.et_title));
        click(page, R.id.tv_pc_tutorial);
        started(page, PcTutorialActivity.class);
    }
}
