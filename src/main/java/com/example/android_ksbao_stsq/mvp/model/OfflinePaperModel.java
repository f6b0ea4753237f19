/*
 * Fetches, updates and deletes the user's offline papers through the API call chosen by a numeric
 * tag, and keeps the server list in step with papers stored on the device. Tag 1 loads the server
 * list and marks entries that also exist locally. Tag 2 writes a downloaded paper to an encrypted
 * file and upserts its database row. Tag 3 removes a paper and any local copy. Tags 2 and 3 act on
 * the id held in paperId, so setPaperId must be called before those requests; both work on the
 * cached paperList and return the updated list to the presenter.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.app.MyApplication;
import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.OfflinePaperBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.db.GreenDaoManager;
import com.example.android_ksbao_stsq.db.bean.ErrorAnswer;
import com.example.android_ksbao_stsq.db.bean.HistoryAnswer;
import com.example.android_ksbao_stsq.db.bean.PaperDetail;
import com.example.android_ksbao_stsq.db.bean.PaperSettings;
import com.example.android_ksbao_stsq.mvp.presenter.OfflinePaperPresenter;
import com.example.android_ksbao_stsq.network.ApiException;
import com.example.android_ksbao_stsq.util.EncryptionAndDeciphering;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线试卷
 */
public class OfflinePaperModel extends BaseModel<OfflinePaperPresenter> {
    /**
     * Last list delivered for tag 1, edited in place by tags 2 and 3; it stays null until tag 1
     * succeeds, and getPaperList hides that null.
     */
    private List<OfflinePaperBean> paperList;
    /**
     * Target paper for update (tag 2) and delete (tag 3); onSuccess reads it on arrival, so it
     * must still hold the same id when the response comes back.
     */
    private int paperId;

    public OfflinePaperModel(OfflinePaperPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int tag, Map<String, Object> params) {
        switch (tag){
            case 1:
                return mApiAction.offlinePaper(params);
            case 2:
                return mApiAction.updateOfflinePaper(params);
            case 3:
                return mApiAction.delOfflinePaper(params);
        }
        return null;
    }

    @Override
    public void onSuccess(int tag, Object t) {
        switch (tag){
            case 1:
                paperList = getAllPaperList(String.valueOf(t));
                mPresenter.callbackResult(tag, paperList);
                break;
            case 2:
                onUpdatePaper(getPaperId(), t);
                break;
            case 3:
                onDelPaper(getPaperId());
                break;
        }
    }

    /**
     * Walks the list from the end so that removing an item does not shift entries not yet checked;
     * for ids [5,7,5] and paperId 5, index 2 is removed, then index 1 is kept, then index 0 is
     * removed. Stored data is cleared only for entries flagged hasLocal 1.
     */
    private void onDelPaper(int paperId) {
        List<OfflinePaperBean> list = getPaperList();
        for (int i = list.size()-1;i>=0;i--){
            if (list.get(i).getPaperID() == paperId) {
                if (list.get(i).getHasLocal() == 1) onDelLocalPaper(paperId);
                list.remove(list.get(i));
            }
        }
        this.setPaperList(list);
        mPresenter.callbackResult(3, list);
    }

    /**
     * Removes the paper row, its answer history and its error answers for the current user; each
     * delete runs only when the lookup found a record.
     */
    private void onDelLocalPaper(int id) {
        PaperDetail paperDetail = GreenDaoManager.getInstance().getLocalPaper(MmkvUtil.getInstance().getUserId(), id);
        if (paperDetail != null) GreenDaoManager.getInstance().deleteLocalPaper(paperDetail);
        HistoryAnswer historyAnswer = GreenDaoManager.getInstance().getHistoryAnswer(MmkvUtil.getInstance().getUserId(), id);
        if (historyAnswer != null) GreenDaoManager.getInstance().deleteHistoryAnswer(historyAnswer);
        ErrorAnswer errorAnswer = GreenDaoManager.getInstance().getErrorAnswer(MmkvUtil.getInstance().getUserId(), id);
        if (errorAnswer != null) GreenDaoManager.getInstance().deleteErrorAnswer(errorAnswer);
        PaperSettings paperSettings = GreenDaoManager.getInstance().getPaperSettings(MmkvUtil.getInstance().getUserId());
        if (paperSettings != null) GreenDaoManager.getInstance().deletePaperSettings(paperSettings);
    }

    /**
     * Reads paperInfo and testInfo from the response. It writes testInfo to an encrypted file,
     * then inserts or updates the PaperDetail row, clears stored answers, and patches the matching
     * list entry. A JSON parse error is sent to onFailure with tag 2.
     */
    private void onUpdatePaper(int paperId, Object t) {
        try {
            JSONObject obj = new JSONObject(String.valueOf(t));
            String paperInfo = obj.optString("paperInfo");
            String testInfo = obj.optString("testInfo");
            long update = System.currentTimeMillis();
            // The file is named after the paper id, so paper 42 is written to 42.txt under the
            // app's external "paper" folder, and a second download of that paper overwrites it.
            String fileName = paperId + ".txt";
            File jsonFile = new File(MyApplication.getContext().getExternalFilesDir("paper"), fileName);
            boolean isWrite =  EncryptionAndDeciphering.encryptContentToFile(testInfo, jsonFile.getPath());
            // Stops before any database change if the encrypted write fails, so no row is left
            // pointing at a file that was not written.
            if (!isWrite){
                mPresenter.onError(2, new ApiException(0, 2, "更新失败，请重试"));
                return;
            }

            // Updates the existing row when the user already has this paper; otherwise it builds a
            // new row with the same fields plus the user and paper ids.
            PaperDetail paperDetail = GreenDaoManager.getInstance().getLocalPaper(MmkvUtil.getInstance().getUserId(), paperId);
            if (paperDetail != null) {
                paperDetail.setPaperInfo(paperInfo);
                paperDetail.setUpdateTime(update);
                paperDetail.setJsonPath(jsonFile.getPath());
                GreenDaoManager.getInstance().updateLocalPaper(paperDetail);
            }else {
                paperDetail = new PaperDetail();
                paperDetail.setUserId(MmkvUtil.getInstance().getUserId());
                paperDetail.setPaperId(paperId);
                paperDetail.setPaperInfo(paperInfo);
                paperDetail.setJsonPath(jsonFile.getPath());
                paperDetail.setUpdateTime(update);
                GreenDaoManager.getInstance().insertLocalPaper(paperDetail);
            }

            // A fresh copy of the paper drops the earlier answer history and error answers,
            // because they belong to the old content.
            HistoryAnswer historyAnswer = GreenDaoManager.getInstance().getHistoryAnswer(MmkvUtil.getInstance().getUserId(), paperId);
            if (historyAnswer != null) GreenDaoManager.getInstance().deleteHistoryAnswer(historyAnswer);
            ErrorAnswer errorAnswer = GreenDaoManager.getInstance().getErrorAnswer(MmkvUtil.getInstance().getUserId(), paperId);
            if (errorAnswer != null) GreenDaoManager.getInstance().deleteErrorAnswer(errorAnswer);
            PaperSettings paperSettings = GreenDaoManager.getInstance().getPaperSettings(MmkvUtil.getInstance().getUserId());
            if (paperSettings != null) GreenDaoManager.getInstance().deletePaperSettings(paperSettings);

            // Only list entries with this id are changed; title and question count come from the
            // new paperInfo, and operateTime is the write time in milliseconds.
            List<OfflinePaperBean> list = getPaperList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPaperID() == paperId) {
                    PaperInfoBean paperInfoBean = new Gson().fromJson(paperInfo, PaperInfoBean.class);
                    list.get(i).setHasLocal(1);
                    list.get(i).setTestNum(paperInfoBean.getTestNum());
                    list.get(i).setPaperTitle(paperInfoBean.getPaperTitle());
                    list.get(i).setOperateTime(String.valueOf(update));
                    list.get(i).setIsShowMenu(1);
                }
            }
            this.setPaperList(list);
            mPresenter.callbackResult(2, list);
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(2, e);
        }
    }

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setPaperList(List<OfflinePaperBean> paperList){
        this.paperList = paperList;
    }

    /**
     * Never returns null: before the list is loaded it returns a new empty list that is not
     * cached, and callers that change it store it back with setPaperList.
     */
    public List<OfflinePaperBean> getPaperList(){
        if (paperList != null) {
            return paperList;
        } else {
            return new ArrayList<>();
        }
    }

    //处理和比对试卷列表
    private List<OfflinePaperBean> getAllPaperList(String json) {
        List<OfflinePaperBean> paperList = new ArrayList<>();

        // Parsing is skipped for empty text and for the bodies "{}" and "[]", so those cases give
        // an empty list.
        if (IUtil.isNoEmpty(json) && !"{}".equals(json) && !"[]".equals(json)) {
            paperList = mGson.fromJson(json, new TypeToken<List<OfflinePaperBean>>() {
            }.getType());
        }
        if (paperList.size() == 0){
            return paperList;
        }
        List<OfflinePaperBean> localPaper = getLocalPaperList();
        if (localPaper.size() == 0){
            return paperList;
        }

        // Compares every server entry with every local one. Where the ids match, it sets hasLocal
        // and copies the local question count, time and title. For server ids [1,2] and local [2],
        // only entry 2 is marked.
        for (int j = 0;j < paperList.size(); j ++){
            int paType = paperList.get(j).getPaperID();
            for (int k = 0;k < localPaper.size(); k ++){
                if (paType == localPaper.get(k).getPaperID()){
                    OfflinePaperBean item = localPaper.get(k);
                    paperList.get(j).setHasLocal(1);
                    paperList.get(j).setTestNum(item.getTestNum());
                    paperList.get(j).setOperateTime(item.getOperateTime());
                    paperList.get(j).setPaperTitle(item.getPaperTitle());
                }
            }
        }
        return paperList;
    }

    /**
     * Builds list beans from the current user's stored PaperDetail rows, taking the id, title and
     * question count from each row's paperInfo JSON, with operateTime set to the row's update
     * time.
     */
    public List<OfflinePaperBean> getLocalPaperList(){
        List<PaperDetail> list = GreenDaoManager.getInstance().getLocalPaperList(MmkvUtil.getInstance().getUserId());
        List<OfflinePaperBean> bean = new ArrayList<>();
        for (PaperDetail item : list){
            String paperInfo = item.getPaperInfo();
            // Rows without paperInfo have nothing to parse and are left out of the list.
            if (paperInfo == null || paperInfo.length() == 0) continue;
            long update = item.getUpdateTime();
            PaperInfoBean paperInfoBean = mGson.fromJson(paperInfo, PaperInfoBean.class);
            OfflinePaperBean paperBean = new OfflinePaperBean();
            paperBean.setHasLocal(1);
            paperBean.setPaperID(paperInfoBean.getPaperID());
            paperBean.setTestNum(paperInfoBean.getTestNum());
            paperBean.setPaperTitle(paperInfoBean.getPaperTitle());
            paperBean.setOperateTime(String.valueOf(update));
            bean.add(paperBean);
        }
        return bean;
    }

    @Override
    public void onFailure(int tag, Throwable e) {
        if (tag == 1) mPresenter.callbackResult(tag, getLocalPaperList());
        super.onFailure(tag, e);
    }
}
