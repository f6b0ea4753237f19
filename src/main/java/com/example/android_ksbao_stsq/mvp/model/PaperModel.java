/*
 * Maps integer request codes for paper operations to calls on the inherited API action object, and
 * turns each response into the value handed to PaperPresenter.callbackResult. doInBackground picks
 * the observable for a code, and onSuccess, given the response for that same code, either forwards
 * the raw data or parses it first. The two switches must stay in step: a code present in only one
 * of them either builds no request or produces no callback. Parsing uses the inherited Gson
 * instance, except for labels, which create their own.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.LabelBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.PaperMiddleInfoBean;
import com.example.android_ksbao_stsq.bean.PaperShareInfoBean;
import com.example.android_ksbao_stsq.mvp.presenter.PaperPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 试卷model
 */
public class PaperModel extends BaseModel<PaperPresenter> {

    public PaperModel(PaperPresenter presenter) {
        super(presenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        // Any code not listed here falls through to the null return below.
        switch (requestCode) {
            case 1:
                return mApiAction.isShareCode(map);
            case 2:
                return mApiAction.delPaper(map);
            case 3:
                return mApiAction.copyPaper(map);
            case 4:
                return mApiAction.sharePaperToPhone(map);
            case 5:
                return mApiAction.sharePaper(map);
            case 6:
                return mApiAction.getPaperInfoById(map);
            case 7:
                return mApiAction.renamePaper(map);
            case 8:
                return mApiAction.getPaperMiddleInfo(map);
            case 1005:
                return mApiAction.getUserOwnSharePaper(map);
            case 2003:
                return mApiAction.collectPaper(map);
            case 1004:
                return mApiAction.verifyShareCode(map);
            // Four codes share the payment-status call, and onSuccess reduces each of them to the
            // same isPaid integer, so the code only tells the presenter which caller asked.
            case 1001://支付状态查询
            case 1002:
            case 1003:
            case 1006:
                return mApiAction.paperPayStatus(map);
            case 2001://删除已购试卷
                return mApiAction.delPaidPaper(map);
            case 2004:
                return mApiAction.backupPaper(map);
            case 9://所有文件夹
                return mApiAction.getAllLabel(map);
            case 1008://标签
                return mApiAction.getPaperLabel(map);

        }
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // A code with no case here, including an unknown one, produces no presenter callback at
        // all.
        switch (requestCode){
            case 1://分享码(文件夹)
                mPresenter.callbackResult(requestCode, data);
                break;
            case 2://删除我的试卷
            case 4://分享到手机
            case 7://重命名
            case 9://文件夹
                mPresenter.callbackResult(requestCode, data);
                break;
            // Copy parses the response as a single PaperInfoBean object, whereas code 6 expects a
            // JSON array and keeps its first element.
            case 3://复制试卷
                mPresenter.callbackResult(requestCode, getPaperInfo(data));
                break;
            case 5://创建共享试卷
                mPresenter.callbackResult(requestCode, getPaperShareInfo(data));
                break;
            case 6:
                mPresenter.callbackResult(requestCode, getPaperInfoById(data));
                break;
            case 8://中间信息
                mPresenter.callbackResult(requestCode, getMiddleInfo(data));
                break;
            case 2001:
            case 2003:
            case 2004:
                mPresenter.callbackResult(requestCode, data);
                break;
            case 1005://查询共享试卷
                mPresenter.callbackResult(requestCode, getPaperShareInfo(data));
                break;
            case 1004://校验共享试卷密码
                // The presenter receives a boolean rather than the raw response, true only for an
                // exact "Success" result.
                boolean s = checkPwdResult(data);
                mPresenter.callbackResult(requestCode, s);
                break;
            case 1001://是否购买（0没购买 1购买）
            case 1002:
            case 1003:
            case 1006:
                // optInt gives 0 when the key is absent or not numeric, and the null check keeps 0
                // when IUtil.getJSONObject yields null; for example, {"isPaid":1} gives 1.
                JSONObject jsonObject = IUtil.getJSONObject(data);
                int isPaid = 0;
                if(jsonObject != null){
                    isPaid = jsonObject.optInt("isPaid");
                }
                mPresenter.callbackResult(requestCode, isPaid);
                break;
            case 1008://标签
                mPresenter.callbackResult(requestCode, getPaperLabel(data));
                break;
        }
    }

    //校验共享试卷密码
    private boolean checkPwdResult(Object data) {
        boolean result = false;
        try {
            // Parses the string form of data directly; a malformed body is caught, its trace
            // printed and false returned, so a parse error reads the same as a rejected password.
            JSONObject object = new JSONObject(String.valueOf(data));
            String s1 = object.optString("result");
            if("Success".equals(s1)){
                result = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    private PaperMiddleInfoBean getMiddleInfo(Object data) {
        PaperMiddleInfoBean middleInfoBean = null;
        if(IUtil.isHasData(data)){
            middleInfoBean = mGson.fromJson(String.valueOf(data), PaperMiddleInfoBean.class);
        }
        return middleInfoBean;
    }

    /**
     * The response is a JSON array and only its first element is used, so it must hold at least
     * one entry. info is that same element, so stripping every "public/" from its qrcode is
     * visible in the returned bean; for example, "public/img/a.png" becomes "img/a.png".
     */
    private PaperShareInfoBean getPaperShareInfo(Object data) {
        if(IUtil.isHasData(data)){
            PaperShareInfoBean[] paperShareInfoBeans = mGson.fromJson(String.valueOf(data), PaperShareInfoBean[].class);
            PaperShareInfoBean info = paperShareInfoBeans[0];
            info.setQrcode(info.getQrcode().replace("public/", ""));
            return paperShareInfoBeans[0];
        }else {
            return null;
        }
    }

    private PaperInfoBean getPaperInfo(Object data) {
        if(IUtil.isHasData(data)){
            return mGson.fromJson(String.valueOf(data), PaperInfoBean.class);
        }
        return null;
    }


    /**
     * Expects a JSON array and returns its first element, or null when IUtil.isHasData rejects
     * data.
     */
    private PaperInfoBean getPaperInfoById(Object data) {
        if (IUtil.isHasData(data)) {
            List<PaperInfoBean> paperInfoBeans = mGson.fromJson(String.valueOf(data), new TypeToken<List<PaperInfoBean>>(){}.getType());
            return paperInfoBeans.get(0);
        } else {
            return null;
        }
    }

    //获取标签
    private String getPaperLabel(Object data){
        //查询论文标签，返回标签以>拼接
        if(IUtil.isHasData(data)){
            // Joins the labelName of each entry with ">" in list order; for example, labels A, B,
            // C give "A>B>C" and a single label gives just its name. No data, a null list or an
            // empty list all fall through to "未分类".
            Gson gson = new Gson();
            List<LabelBean> list = gson.fromJson(String.valueOf(data), new TypeToken<List<LabelBean>>(){}.getType());
            if(list != null && list.size() != 0){
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i).getLabelName());
                    // The separator is skipped after the last entry, so the result never ends with
                    // ">".
                    if(i < list.size() - 1){
                        sb.append(">");
                    }
                }
                return sb.toString();
            }
        }
        return "未分类";
    }
}
