/*
 * Checks the question type settings page, the setting for how many times a wrong question must be
 * answered right, and the two import routes. types() logs in, queues two question types for paper
 * 42 and opens the page; saving there depends on a membership string stored through MmkvUtil. The
 * import test drives the web import page through its JavaScript bridge, and then the computer
 * tutorial page's copy button.
 */
package com.example.android_ksbao_stsq.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.DoTestSettingActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ImportPaperActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LoginActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperQuestionTypeActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PcTutorialActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.VipActivity;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Question type names and order, wrong-question settings, and the two ways of importing papers. */
public class PaperSettingsTest extends BankCase {

    /**
     * Style 1 keeps its name and style 7 is renamed from 判断题 to 是非题, so each row shows the
     * numbered default name above the current name.
     */
    private PaperQuestionTypeActivity types() {
        logIn();
        server.put("paper/style/settingInfo", ok("[{'StyleID':1,'StyleName':'ATEST','StyleCName':'单选题','StyleCNameSet':'单选题'},"
                + "{'StyleID':7,'StyleName':'PDTEST','StyleCName':'判断题','StyleCNameSet':'是非题'}]"));
        return open(PaperQuestionTypeActivity.class, new Intent().putExtra("paperId", 42));
    }

    @Test
    public void memberRenamesAndReordersQuestionTypes() throws Exception {
        // A membership record with isVip 1 whose expireDate is one day (86,400,000 ms) from now
        // lets the save go through; the next test sets none and gets the membership dialog.
        MmkvUtil.getInstance().setUserVipStr("{\"isVip\":1,\"expireDate\":" + (System.currentTimeMillis() + 86_400_000L) + "}");
        PaperQuestionTypeActivity page = types();
        assertEquals("42", sent("paper/style/settingInfo").get("paperID"));
        RecyclerView list = page.findViewById(R.id.rlv_question_type);
        assertEquals("1.单选题\n单选题\n上移\n下移\n2.判断题\n是非题\n上移\n下移\n", rows(list));
        type(row(list, 0), R.id.et_type_new_name, "选择题$");
        // A name with "$" is refused before any request is sent.
        click(page, R.id.btn_save);
        assertNull(server.last("paper/style/updateSetting"));
        assertEquals("题型名称不允许有特殊字符", toast());

        type(row(list, 0), R.id.et_type_new_name, "选择题");
        // Moving row 1 up swaps the two types and renumbers them, so 判断题 becomes 1.
        click(row(list, 1), R.id.tv_up);
        assertTrue(rows(list).startsWith("1.判断题\n是非题\n"));
        server.put("paper/style/updateSetting", ok("{}"));
        click(page, R.id.btn_save);
        // styleJson lists the types in their new order: StyleID 7 first, then style 1 carrying the
        // new name 选择题.
        JSONArray saved = new JSONArray(sent("paper/style/updateSetting").get("styleJson"));
        assertEquals(7, saved.getJSONObject(0).getInt("StyleID"));
        assertEquals("选择题", saved.getJSONObject(1).getString("StyleCNameSet"));
        assertEquals("42", sent("paper/style/updateSetting").get("paperID"));
        assertEquals("保存成功", toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void savingQuestionTypesNeedsMembership() {
        PaperQuestionTypeActivity page = types();
        click(page, R.id.btn_save);
        assertEquals("仅会员可以使用该功能", text(dialog(page), R.id.tv_content));
        assertNull(server.last("paper/style/updateSetting"));
        click(dialog(page), R.id.btn_confirm);
        started(page, VipActivity.class);
    }

    @Test
    public void setsHowOftenAWrongQuestionMustBeRight() {
        logIn();
        // A limit of 3 shows the switch on with 3 in the field.
        server.put("paper/turnRightInfo", ok("{'limit':3}"));
        DoTestSettingActivity page = open(DoTestSettingActivity.class);
        assertTrue(((CompoundButton) page.findViewById(R.id.switch_del)).isChecked());
        assertEquals("3", text(page, R.id.et_num));
        // Accepted counts run from 2 to 999: 1, empty and 1000 are each refused, and none of them
        // sends a request.
        type(page, R.id.et_num, "1");
        click(page, R.id.btn_save);
        assertEquals("次数必须大于1", toast());
        type(page, R.id.et_num, "");
        click(page, R.id.btn_save);
        assertEquals("请设置需要答对的次数", toast());
        type(page, R.id.et_num, "1000");
        click(page, R.id.btn_save);
        assertEquals("次数不能大于999", toast());
        assertNull(server.last("paper/turnRightSwitch"));

        server.put("paper/turnRightSwitch", ok("{}"));
        type(page, R.id.et_num, "5");
        click(page, R.id.btn_save);
        assertEquals("5", sent("paper/turnRightSwitch").get("limit"));
        assertEquals("保存成功", toast());
        assertTrue(page.isFinishing());

        // A limit of 1 shows the switch off and hides the count field, and saving then sends a
        // limit of 1.
        server.put("paper/turnRightInfo", ok("{'limit':1}"));
        page = open(DoTestSettingActivity.class);
        assertFalse(((CompoundButton) page.findViewById(R.id.switch_del)).isChecked());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ry_et_num).getVisibility());
        click(page, R.id.btn_save);
        assertEquals("1", sent("paper/turnRightSwitch").get("limit"));
    }

    @Test
    public void importsPapersOnTheWebOrFromAComputer() throws Exception {
        logIn();
        ImportPaperActivity page = open(ImportPaperActivity.class);
        WebView web = page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The import page loads its route with client=1 plus the user id and guid of the logged-in
        // session.
        assertTrue(url, url.endsWith("#/uploadFileImport?&client=1&userID=1001&guid=g-1001"));
        // The page registers a JavaScript object under onAndroidTool. Calling its onBackRefresh
        // with 2 starts login for a result, and calling it with 0 finishes the page.
        Object js = shadowOf(web).getJavascriptInterface("onAndroidTool");
        ReflectionHelpers.callInstanceMethod(js, "onBackRefresh", ReflectionHelpers.ClassParameter.from(int.class, 2));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ReflectionHelpers.callInstanceMethod(js, "onBackRefresh", ReflectionHelpers.ClassParameter.from(int.class, 0));
        assertTrue(page.isFinishing());

        PcTutorialActivity tutorial = open(PcTutorialActivity.class);
        String shown = text(tutorial, R.id.tv_pc_url);
        click(tutorial, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts exactly the shown tutorial URL on the clipboard.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }
}
