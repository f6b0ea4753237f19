/*
 * Prepares paper-store requests for a PaperMallModel. These cover listing and searching store
 * papers, flow details, publishing a paper, photo upload and identity details. A helper also
 * checks a category ID against a list. Each request method resets the shared mParamsMap, adds
 * client 1 and call-specific keys, and calls mModel.request with a code that selects the
 * operation. Most calls include the stored user ID and guid, but getPaperMallList sends neither
 * and searchPaperMallList sends only the user ID.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.IntBaseBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.PaperMallModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class PaperMallPresenter extends BasePresenter<BaseContract.IView, PaperMallModel> {
    public PaperMallPresenter(BaseContract.IView iView) {
        super(iView);
    }

    /**
     * Codes 5, 6, 1002, 1003 and 2001 are forwarded with only the user ID, guid and client 1; any
     * other code is dropped without a request.
     */
    @Override
    public void requestNetwork(int requestWhat, Map<String, Object> mParamsMap) {
        if (requestWhat == 5 || requestWhat == 6
                || requestWhat == 1002 || requestWhat == 1003
                || requestWhat == 2001) {
            this.mParamsMap.clear();
            this.mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
            this.mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
            this.mParamsMap.put("client", 1);
            mModel.request(requestWhat, this.mParamsMap);
        }
    }

    @Override
    public PaperMallModel createModel() {
        return new PaperMallModel(this);
    }

    /**
     * 获取商店试卷列表
     */
    public void getPaperMallList(int type, int page) {
        Timber.tag("-->page").i(page + "");
        // Maps the list type to a request code: 0 gives 1 and 1 gives 2. Any other value, such as
        // 5 or -1, falls through to 3.
        int requestCode;
        switch (type) {
            case 0:
                requestCode = 1;
                break;
            case 1:
                requestCode = 2;
                break;
            default:
                requestCode = 3;
                break;
        }
        // Only page and client are sent, with no user ID or guid.
        mParamsMap.clear();
        mParamsMap.put("page", page);
        mParamsMap.put("client", 1);
        mModel.request(requestCode, mParamsMap);
    }

    public void searchPaperMallList(int sort, int page, String str) {
        Timber.tag("-->page").i(page + "");
        mParamsMap.clear();
        mParamsMap.put("userID",MmkvUtil.getInstance().getUserId());
        mParamsMap.put("page", page);
        // The value sent is one higher than the caller's, so sort 0 goes out as 1.
        mParamsMap.put("sort", sort + 1);
        mParamsMap.put("keyword", str);
        mParamsMap.put("client", 1);
        mModel.request(4, mParamsMap);
    }

    public void getFlowDetail(int paperId) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("flowID",paperId);
        mParamsMap.put("client", 1);
        mModel.request(7, mParamsMap);
    }

    /**
     * Sends code 1001, with sell under the key overview and isSeal under isLock.
     */
    public void publishPaper(int id, int sell, float pr, int isSeal) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", id);
        mParamsMap.put("overview", sell);
        mParamsMap.put("pr", pr);
        mParamsMap.put("isLock", isSeal);
        mParamsMap.put("client", 1);
        mModel.request(1001, mParamsMap);
    }

    /**
     * Both uploadPhoto overloads send code 2002 with the same keys. They differ only in whether
     * file is a File object or a String.
     */
    public void uploadPhoto(int what, File file) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("type", what);
        mParamsMap.put("file", file);
        mParamsMap.put("client", 1);
        mModel.request(2002, mParamsMap);
    }

    public void uploadPhoto(int what, String file) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("type", what);
        mParamsMap.put("file", file);
        mParamsMap.put("client", 1);
        mModel.request(2002, mParamsMap);
    }

    /**
     * Shares code 2003 with the six-argument overload below, but sends only the name and the
     * account string.
     */
    public void setIdentifyInfo(String name, String num) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("fullName", name);
        mParamsMap.put("aliAcc", num);
        mParamsMap.put("client", 1);

        mModel.request(2003, mParamsMap);
    }
    /**
     * Code 2004 updates one property: key names it and value holds its new value.
     */
    public void setIdentifySupplement(String key,String value) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("properties",key);
        mParamsMap.put("value",value);
        mParamsMap.put("client", 1);

        mModel.request(2004, mParamsMap);
    }

    /**
     * Uses the same code 2003 as the two-argument form, but adds the identity number, bank
     * account, ID front and back values and the bank name.
     */
    public void setIdentifyInfo(String name, String identity, String cardNum,
                                String front, String back, String bankName) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("fullName", name);
        mParamsMap.put("identifyNum", identity);
        mParamsMap.put("bankAccount", cardNum);
        mParamsMap.put("idFront", front);
        mParamsMap.put("idBack", back);
        mParamsMap.put("bank",bankName);
        mParamsMap.put("client", 1);

        mModel.request(2003, mParamsMap);
    }

    /**
     * Scans in order and returns true at the first item whose getId equals category. An empty list
     * gives false, and a null list throws NullPointerException. For example, category 3 against
     * ids [1, 3] matches on the second item.
     */
    public boolean isHasPath(int category, List<IntBaseBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == category) {
                return true;
            }
        }
        return false;
    }
}
