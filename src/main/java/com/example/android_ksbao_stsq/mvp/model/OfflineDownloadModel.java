/*
 * Lists downloadable papers (1), downloads one paper (2) and verifies a share code (3). The model
 * keeps the last fetched paper list and the paper currently being downloaded, and the presenter
 * must set the latter through setPaperInfo before code 2 or 3 returns. A download writes the
 * encrypted reply to a per-paper file and inserts or updates the PaperDetail row for the current
 * user. It then clears that user's history answers, error answers and paper settings, removes the
 * paper from the list, and posts an "offline_paper" event. A successful code-3 check calls the
 * presenter's downLoadPaper with the same paper info.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.app.MyApplication;
import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.db.GreenDaoManager;
import com.example.android_ksbao_stsq.db.bean.ErrorAnswer;
import com.example.android_ksbao_stsq.db.bean.HistoryAnswer;
import com.example.android_ksbao_stsq.db.bean.PaperDetail;
import com.example.android_ksbao_stsq.db.bean.PaperSettings;
import com.example.android_ksbao_stsq.mvp.presenter.OfflineDownloadPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.util.EncryptionAndDeciphering;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineDownloadModel extends BaseModel<OfflineDownloadPresenter> {


    /**
     * Filled by the code-1 result, and shortened in place after each successful download.
     */
    private List<PaperInfoBean> paperList;//试卷列表
    /**
     * Read by both the download handler and the code-3 success path, so it has to refer to the
     * paper being fetched.
     */
    private PaperInfoBean paperInfoBean;//当前下载试卷

    public OfflineDownloadModel(OfflineDownloadPresenter p) {
        super(p);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> maps) {
        Observable<String> db;
        switch (requestCode) {
            default:
                db = null;
                break;
            case 1://获取下载列表
                db = mApiAction.getDownloadPaperList(maps);
                break;
            case 2://下载试卷
                db = mApiAction.downloadPaper(maps);
                break;
            case 3://下载口令码
                db = mApiAction.verifyShareCode(maps);
                break;
        }
        return db;
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        boolean checkResult;
        switch (requestCode) {
            default:
                break;
            case 1:
                // The list is stored as well as returned, so the later download step can remove
                // the downloaded paper from it.
                paperList = getDownList(String.valueOf(response));
                mPresenter.callbackResult(requestCode, paperList);
                break;
            case 2:
                onDownLoadPaper(String.valueOf(response));
                break;
            case 3:
                checkResult = onCheckPwdResult(String.valueOf(response));
                mPresenter.callbackResult(requestCode, checkResult);
                // The boolean result goes to the presenter before the download starts, and the
                // download runs only when the reply's result is exactly "Success".
                if(checkResult){
                    //校验口令码成功后，执行下载试卷
                    mPresenter.downLoadPaper(getPaperInfo());
                }
                break;
        }
    }

    private List<PaperInfoBean> getDownList(String data) {
        // A reply of "{}" or "[]" skips Gson and returns a new empty list, the same as an empty
        // reply.
        if (IUtil.isNoEmpty(data) && !"{}".equals(data) && !"[]".equals(data)) {
            return mGson.fromJson(data, new TypeToken<List<PaperInfoBean>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    private void onDownLoadPaper(String data) {
        // The time is taken once, so a new row and an updated row get the same timestamp.
        long newLoadTime = System.currentTimeMillis();
        PaperInfoBean infoBean = getPaperInfo();
        int paperId = infoBean.getPaperID();
        // For example, paper id 42 becomes "42.txt" under the app's external "paper" directory, so
        // a re-download reuses the same path.
        String fileName = paperId + ".txt";
        File downFile = new File(MyApplication.getContext().getExternalFilesDir("paper"), fileName);
        String filePath = downFile.getPath();
        boolean isSuccess = EncryptionAndDeciphering.encryptContentToFile(data, filePath);
        // When encryption fails, error code 2 is reported and the method returns before any
        // database row, cached record or list entry is changed.
        if (!isSuccess) {
            mPresenter.onError(2, new ApiException(0, 2,"下载失败，请重试"));
            return;
        }
        // The local paper is looked up by user id and paper id; an existing row is updated and a
        // missing one is inserted.
        PaperDetail paperDetail = GreenDaoManager.getInstance().getLocalPaper(MmkvUtil.getInstance().getUserId(), paperId);
        if (paperDetail != null) {//更新表里试卷
            paperDetail.setPaperInfo(mGson.toJson(infoBean));
            paperDetail.setUpdateTime(newLoadTime);
            paperDetail.setJsonPath(filePath);
            GreenDaoManager.getInstance().updateLocalPaper(paperDetail);
        } else {//插入新试卷
            paperDetail = new PaperDetail();
            paperDetail.setUserId(MmkvUtil.getInstance().getUserId());
            paperDetail.setPaperId(paperId);
            paperDetail.setPaperInfo(mGson.toJson(infoBean));
            paperDetail.setJsonPath(filePath);
            paperDetail.setUpdateTime(newLoadTime);
            GreenDaoManager.getInstance().insertLocalPaper(paperDetail);
        }
        //重新下载试卷后，清除历史答题记录，错题记录，练习备选项缓存
        HistoryAnswer historyAnswer = GreenDaoManager.getInstance().getHistoryAnswer(MmkvUtil.getInstance().getUserId(), paperId);
        if (historyAnswer != null) {
            GreenDaoManager.getInstance().deleteHistoryAnswer(historyAnswer);
        }

        ErrorAnswer errorAnswer = GreenDaoManager.getInstance().getErrorAnswer(MmkvUtil.getInstance().getUserId(), paperId);
        if (errorAnswer != null) {
            GreenDaoManager.getInstance().deleteErrorAnswer(errorAnswer);
        }

        // The settings are looked up by user id only, so the user's cached settings entry is
        // deleted whichever paper was downloaded.
        PaperSettings cacheSettings = GreenDaoManager.getInstance().getPaperSettings(MmkvUtil.getInstance().getUserId());
        if (cacheSettings != null) {
            GreenDaoManager.getInstance().deletePaperSettings(cacheSettings);
        }
        //从列表中移除
        List<PaperInfoBean> newPapers = getPaperList();
        int size = newPapers.size();
        // The loop runs from the end, so removing an entry does not shift the indexes still to be
        // checked.
        for (int i = size - 1; i >= 0; i--) {
            if (newPapers.get(i).getPaperID() == paperId) {
                newPapers.remove(newPapers.get(i));
            }
        }
        setPaperList(newPapers);
        // The trimmed list goes back to the presenter under code 2 as the download result.
        mPresenter.callbackResult(2, newPapers);
        EventBus.getDefault().post(new MessageEvent("offline_paper"));//刷新线下试卷列表
    }

    /**
     * Returns true only when the "result" field equals "Success". Malformed JSON is caught and
     * gives false.
     */
    private boolean onCheckPwdResult(String data){
        boolean result = false;
        try {
            JSONObject obj = new JSONObject(String.valueOf(data));
            if("Success".equals(obj.optString("result"))){
                result =true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setPaperList(List<PaperInfoBean> paperList) {
        this.paperList = paperList;
    }

    public List<PaperInfoBean> getPaperList() {
        return paperList;
    }

    /**
     * Must be called before a download or share-code check succeeds, since both success paths read
     * this value.
     */
    public void setPaperInfo(PaperInfoBean paperInfoBean) {
        this.paperInfoBean = paperInfoBean;
    }

    public PaperInfoBean getPaperInfo() {
        return paperInfoBean;
    }
}
