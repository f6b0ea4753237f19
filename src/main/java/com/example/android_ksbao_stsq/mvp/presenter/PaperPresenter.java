/*
 * Builds the parameter maps for paper-related server calls, starts the screens a paper page links
 * to, and decides locally which actions a paper allows. Each request method clears the inherited
 * mParamsMap and fills it with the logged-in user's ID and guid from MmkvUtil, the call's own
 * fields and client 1. It then passes the map to the PaperModel under a numeric request code;
 * createModel builds that model with this presenter. The navigation methods pack paper fields into
 * Intent extras and start an activity from the given Activity. getPaperType, isPayPass, isPassPwd
 * and isCopyPass only read paper data and send no request.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.PaperMiddleInfoBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.PaperModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.AddTestByOcrActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.FolderPathActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.LabelActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperQuestionTypeActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperShareSettingsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.PaperWebActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.TestWebActivity;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperPresenter extends BasePresenter<BaseContract.IView, PaperModel> {


    public PaperPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public PaperModel createModel() {
        // The model receives this presenter, so model and presenter hold references to each other.
        return new PaperModel(this);
    }

    /**
     * 获取试卷密钥状态
     */
    public void getPwdStatus(int paperId) {
        // mParamsMap is one map shared by every request method, so it is cleared first; without
        // this, keys from an earlier call such as code or toUserID would be sent along.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        // Request code 1 is fixed here; isBoughtPaper sends exactly the same fields, so calling it
        // with type 1 produces an identical request.
        mModel.request(1, mParamsMap);
    }

    /**
     * 输入密钥
     */
    public void inputCheckPwd(int paperId, String pwd) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("code", pwd);
        mParamsMap.put("client", 1);
        mModel.request(1004, mParamsMap);
    }

    /**
     * 判断是否购买
     */
    public void isBoughtPaper(int paperId, int type) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        // The request code is the caller's type argument, so this one userID/guid/paperID body can
        // go out under whichever code the caller chooses.
        mModel.request(type, mParamsMap);
    }

    /**
     * 收藏试卷
     */
    public void collectPaper(int paperId, int userId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // userID is always the logged-in user from MmkvUtil while toUserID is the userId argument,
        // so the two can differ.
        mParamsMap.put("toUserID", userId);
        mParamsMap.put("client", 1);
        mModel.request(2003, mParamsMap);
    }

    /**
     * 删除试卷
     */
    public void delPaper(int paperId, int paperType) {
        // The request code defaults to 2 and only paperType 2 switches it to 2001; for example
        // delPaper(10, 2) sends code 2001 and delPaper(10, 3) sends code 2.
        int type = 2;
        if (paperType == 2) {
            type = 2001;
        }
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(type, mParamsMap);
    }

    /**
     * 复制试卷
     */
    public void copyPaper(int paperId, int userId, String title) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("paperTitle", title);
        mParamsMap.put("toUserID", userId);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * 用户赠送试卷
     */
    public void shareByPhone(int paperId, String phoneNum) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        // Unlike most calls here, no guid is added; the phone number goes under the key
        // userNumber.
        mParamsMap.put("userNumber", phoneNum);
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    /**
     * 分享试卷
     */
    public void sharePaper(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        // Same fields as sharePaperByOwn, which differs only in using code 1005 instead of 5.
        mModel.request(5, mParamsMap);
    }

    /**
     * 分享试卷
     */
    public void sharePaperByOwn(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(1005, mParamsMap);
    }

    /**
     * 通过试卷id查试卷详情
     */
    public void getPaperInfoById(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(6, mParamsMap);
    }

    /**
     * 重命名试卷
     */
    public void renamePaper(int paperId, String paperTitle) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("paperTitle", paperTitle);
        mParamsMap.put("client", 1);
        mModel.request(7, mParamsMap);
    }

    /**
     * 获取试卷中间页试卷信息
     */
    public void getPaperMiddleInfo(int paperId, String mKey) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        // source is added only when mKey is non-null and non-empty, so an empty key sends the
        // request without that field.
        if (mKey != null && mKey.length() > 0) {
            mParamsMap.put("source", mKey);
        }
        mParamsMap.put("client", 1);
        mModel.request(8, mParamsMap);
    }

    /**
     * 获取用户的一些标签列表(最近使用的+最多使用其他)
     */
    public void getAllLabel() {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("client", 1);
        mModel.request(9, mParamsMap);
    }

    /**
     * 同步试卷备份
     */
    public void backupPaper(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(2004, mParamsMap);
    }

    /**
     * 获取试卷标签
     */
    public void getPaperLabel(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("client", 1);
        mModel.request(1008, mParamsMap);
    }

    public void onLabelActivity(Activity context, int paperId, String labels) {
        Intent intent = new Intent(context, LabelActivity.class);
        intent.putExtra("data", labels);
        intent.putExtra("paperId", paperId);
        // from is fixed at 3 for every launch from this presenter, and labels is forwarded
        // unchanged as the data extra.
        intent.putExtra("from", 3);
        context.startActivity(intent);
    }

    public void startTestWeb(Activity context, PaperInfoBean paperInfo, String baseUrl) {
        // paperID is appended to the caller's baseUrl and the result goes after the fixed prefix;
        // the prefix's {userID} and {guid} placeholders are not replaced in this method. For
        // example, baseUrl "&x=1" with paper 42 gives prefix + "&x=1&paperID=42".
        baseUrl = baseUrl.concat("&paperID=").concat(String.valueOf(paperInfo.getPaperID()));
        String url = "https://api.paperapp.example/stWebNew/vue/index.html?userID={userID}&guid={guid}" + baseUrl;
        Intent intent = new Intent(context, PaperWebActivity.class);
        intent.putExtra("paperId", paperInfo.getPaperID());
        intent.putExtra("title", paperInfo.getPaperTitle());
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public void startTestWeb(Activity context, PaperMiddleInfoBean paperInfo, String baseUrl) {
        // Builds the same URL and extras as the PaperInfoBean overload, taking the ID and title
        // from a PaperMiddleInfoBean instead.
        baseUrl = baseUrl.concat("&paperID=").concat(String.valueOf(paperInfo.getPaperID()));
        String url = "https://api.paperapp.example/stWebNew/vue/index.html?userID={userID}&guid={guid}" + baseUrl;
        Intent intent = new Intent(context, PaperWebActivity.class);
        intent.putExtra("paperId", paperInfo.getPaperID());
        intent.putExtra("title", paperInfo.getPaperTitle());
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public void onMoveFolder(Activity context, PaperInfoBean paperInfo) {
        Intent intent = new Intent(context, FolderPathActivity.class);
        intent.putExtra("paperId", paperInfo.getPaperID());
        intent.putExtra("folderId", paperInfo.getFolderID());
        // The type extra carries the paper's isCollect value.
        intent.putExtra("type", paperInfo.getIsCollect());
        context.startActivity(intent);
    }

    public void onShareSettings(Activity context, PaperInfoBean paperInfo) {
        Intent intent = new Intent(context, PaperShareSettingsActivity.class);
        intent.putExtra("isPrivate", paperInfo.getIsPrivate());
        intent.putExtra("isAllowCopy", paperInfo.getIsAllowCopy());
        intent.putExtra("paperId", paperInfo.getPaperID());
        context.startActivity(intent);
    }

    public void onQuestionTypeSettings(Activity context, int paperId) {
        Intent intent = new Intent(context, PaperQuestionTypeActivity.class);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    public void onAddTestByOcr(Activity context, int paperId) {
        Intent intent = new Intent(context, AddTestByOcrActivity.class);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    public void startAddTest(Activity context, int paperId) {
        // Only {paperID} is substituted below; {userID} and {guid} stay in the URL as written. For
        // paper 42 the result is "...?paperID=42&userID={userID}&guid={guid}&client=1#/testAdd".
        String baseUrl = "https://api.paperapp.example/stWebNew/vue/index.html?paperID={paperID}&userID={userID}&guid={guid}&client=1";
        String url = baseUrl.concat("#/testAdd");
        url = url.replace("{paperID}", String.valueOf(paperId));
        Intent intent = new Intent(context, TestWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    public void startEditTest(Activity context, int paperId) {
        String baseUrl = "https://api.paperapp.example/stWebNew/vue/index.html?paperID={paperID}&userID={userID}&guid={guid}&client=1";
        // Same URL as startAddTest except for the #/fixTestList route.
        String url = baseUrl.concat("#/fixTestList");
        url = url.replace("{paperID}", String.valueOf(paperId));
        Intent intent = new Intent(context, TestWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);
    }

    /**
     * Maps a paper to one of six codes. Paid papers give 7 when another user owns them, otherwise
     * 4 if collected or 2 if not. Free papers give 3 when collectionUserID is positive, 5 for ID
     * 623 titled 样本试卷, and 1 otherwise. The collection check comes first, so a free paper 623 with
     * collectionUserID 5 returns 3.
     */
    public int getPaperType(PaperInfoBean paperInfo) {
        if (paperInfo.getPayPaper() == 1) {
            if (paperInfo.getUserID() != MmkvUtil.getInstance().getUserId()) {
                return 7;
            }
            int isCollect = paperInfo.getIsCollect();
            if (isCollect == 1) {
                return 4;
            } else {
                return 2;
            }
        } else {
            long collectUserId = paperInfo.getCollectionUserID();
            if (collectUserId > 0) {
                return 3;
            } else {
                // Both the ID and the exact title must match; ID 623 under any other title falls
                // through to 1.
                if (paperInfo.getPaperID() == 623 && "样本试卷".equals(paperInfo.getPaperTitle())) {
                    return 5;
                } else {
                    return 1;
                }
            }
        }
    }

    /**
     * Passes when the current user is the author or payPaper is 0; a non-author facing any other
     * payPaper value fails.
     */
    public boolean isPayPass(PaperInfoBean paperInfo) {
        if (paperInfo.getAuthorUserID() == MmkvUtil.getInstance().getUserId()) {
            return true;
        } else {
            return paperInfo.getPayPaper() == 0;
        }
    }

    /**
     * Same rule as the PaperInfoBean overload, but ownership is judged by getUserID rather than
     * getAuthorUserID.
     */
    public boolean isPayPass(PaperMiddleInfoBean paperInfo) {
        if (paperInfo.getUserID() == MmkvUtil.getInstance().getUserId()) {
            return true;
        } else {
            return paperInfo.getPayPaper() == 0;
        }
    }

    /**
     * Parses the tag's string form as JSON. optInt yields 0 for an absent key, so a tag without tp
     * passes. For example {"self":0,"tp":1,"ap":0} returns false, while {"tp":1,"ap":1} returns
     * true because ap is 1.
     */
    public boolean isPassPwd(Object tag) {
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(tag));
            int self = jsonObject.optInt("self");
            int tp = jsonObject.optInt("tp");
            int ap = jsonObject.optInt("ap");
            return self == 1 || tp == 0 || ap == 1;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast for it: copying
     * forbidden, then paid, then encrypt == 1, then copyStatus 1. A paid paper that also forbids
     * copying shows only the first message.
     */
    public boolean isCopyPass(PaperInfoBean paperInfo, int encrypt) {
        if (paperInfo.getIsAllowCopy() == 0) {
            ToastUtil.toastBottom("作者不允许复制该试卷");
            return false;
        } else if (paperInfo.getPayPaper() == 1) {
            ToastUtil.toastBottom("付费试卷不能复制");
            return false;
        } else if (encrypt == 1) {
            ToastUtil.toastBottom("加密试卷不能复制");
            return false;
        } else if (paperInfo.getCopyStatus() == 1) {
            ToastUtil.toastBottom("试卷已经达到复制上限，不能再复制了");
            return false;
        }
        return true;
    }

}
