/*
 * Backs the question-bank home and share-code screens by mapping numbered request codes to API
 * calls and shaping each response for the presenter. Code 1 loads folders and papers and splits
 * them into a "mine" list and a "collected" list. Codes 4 and 5 reduce share-code responses to
 * booleans. The folder codes in the 1000s and the label and add codes in the 2000s return parsed
 * beans or raw text. getDefaultList builds a fixed one-paper list from an embedded JSON string
 * with no network call.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.ExerciseDataBean;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.TestBankBean;
import com.example.android_ksbao_stsq.bean.TestBankListBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestBankPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe： 题库首页、分享码
 */
public class TestBankModel extends BaseModel<TestBankPresenter> {

    public TestBankModel(TestBankPresenter testBankPresenter) {
        super(testBankPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        // Codes 2 and 2002 call the same addPaper endpoint. Each result is reported back under the
        // code that was requested. A code with no case leaves the observable null.
        Observable<String> observable = null;
        switch (requestCode) {
            case 1:  //获取我的题库和收藏库接口
                observable = mApiAction.userAllPaper(map);
                break;
            case 7:   //获取用户购买过的试卷
                observable = mApiAction.userPurchasedPaper(map);
                break;
            case 3:  //添加文件夹
                observable = mApiAction.addFolder(map);
                break;
            case 4:  //查询试卷是否需要密码
                observable = mApiAction.isShareCode(map);
                break;
            case 5:  //验证密码是否正确
                observable = mApiAction.verifyShareCode(map);
                break;
            case 6:  //删除试卷
                observable = mApiAction.delPaper(map);
                break;
            case 1001:  //获取文件夹信息
                observable = mApiAction.getFolderInfo(map);
                break;
            case 1002:  //文件名重命名
                observable = mApiAction.renameFolder(map);
                break;
            case 1003:  //删除文件夹
                observable = mApiAction.delFolder(map);
                break;
            case 1004:  //获取用户做题数统计
                observable = mApiAction.userExerciseStat(map);
                break;
            case 2001:  //标签库
                observable = mApiAction.getAllLabel(map);
                break;
            case 2:     //把试卷加入试卷库
            case 2002:  //把试卷加入试卷库
                observable = mApiAction.addPaper(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        switch (requestCode) {
            case 1:  //获取我的题库和收藏库接口
                mPresenter.callbackResult(requestCode, getTestBankList(obj));
                break;
            case 7:   //获取用户购买过的试卷
                mPresenter.callbackResult(requestCode, getBoughtList(obj));
                break;
            case 2:    //把试卷加入试卷库
            case 3:    //添加文件夹
                mPresenter.callbackResult(requestCode, obj);
                break;
            case 4:  //查询试卷是否需要密码
                boolean passPwd = isPassPwd(obj);
                mPresenter.callbackResult(requestCode, passPwd);
                break;
            case 5:  //验证密码是否正确
                boolean checkResult = checkPwdResult(obj);
                mPresenter.callbackResult(requestCode, checkResult);
                break;
            case 6:    //删除试卷
            case 1002: //重命名文件夹
            case 1003: //删除文件夹
                mPresenter.callbackResult(requestCode, obj);
                break;
            case 1001:   //获取文件夹内容
                mPresenter.callbackResult(requestCode, getFolder(obj));
                break;
            case 1004:   //获取用户做题数统计
                mPresenter.callbackResult(requestCode, getExerciseData(obj));
                break;
            case 2001:   //标签接口
            case 2002:   //把试卷加入试卷库
                mPresenter.callbackResult(requestCode, obj);
                break;
        }
    }

    /**
     * 获取用户做题数统计
     *
     * @param object 解析的对象
     * @return 统计的数据
     */
    private ExerciseDataBean getExerciseData(Object object) {
        // getExerciseData and getFolder both return null when the body has no data, so their
        // callbacks under 1004 and 1001 receive null in that case.
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object),
                    ExerciseDataBean.class);
        } else {
            return null;
        }
    }


    /**
     * 获取文件夹下的内容
     *
     * @param object 解析的对象
     * @return 数据集合
     */
    private FolderArrBean getFolder(Object object) {
        if (IUtil.isHasData(object)) {
            return mGson.fromJson(String.valueOf(object),
                    FolderArrBean.class);
        } else {
            return null;
        }
    }

    /**
     * 查看试卷是否可免密码进入
     *
     * @param object 解析的对象
     * @return 是否可免密码进入
     */
    private boolean isPassPwd(Object object) {
        // Any one of three flags lets the user in without a code: self equal to 1, tp equal to 0,
        // or ap equal to 1. optInt returns 0 for a missing key, so a body without "tp" passes. For
        // example, {"self":0,"tp":1,"ap":0} gives false, while {"self":0,"tp":1,"ap":1} gives
        // true. Text that is not a JSON object gives false.
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(object));
            int self = jsonObject.optInt("self");
            int tp = jsonObject.optInt("tp");
            int ap = jsonObject.optInt("ap");
            if (self == 1 || tp == 0 || ap == 1) {
                return true;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 查看密码验证结果
     *
     * @param object 解析的对象
     * @return 验证结果
     */
    private boolean checkPwdResult(Object object) {
        // Only the exact, case-sensitive string "Success" in "result" counts as a pass. A missing
        // key gives "" and so false, and unparseable text also gives false.
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(object));
            String result = jsonObject.optString("result");
            return "Success".equals(result);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取我的题库和收藏库
     *
     * @param object 解析的对象
     * @return 数据集合
     */
    private TestBankListBean getTestBankList(Object object) {
        // The response carries three arrays, each read as a string field and parsed separately
        // with Gson: the user's own folders, the collected folders, and one flat array of papers.
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(object));
            String folderArrSelf = jsonObject.optString("folderArrSelf");
            String folderArrCollect = jsonObject.optString("folderArrCollect");
            String paperArr = jsonObject.optString("paperArr");
            List<FolderArrBean> folderBeans = mGson.fromJson(folderArrSelf, new TypeToken<List<FolderArrBean>>() {
            }.getType());
            List<FolderArrBean> collectFolder = mGson.fromJson(folderArrCollect, new TypeToken<List<FolderArrBean>>() {
            }.getType());
            List<PaperInfoBean> paperBeans = mGson.fromJson(paperArr, new TypeToken<List<PaperInfoBean>>() {
            }.getType());
            // paperList gathers the user's own items and folderList the collected ones. Each list
            // is seeded with its folders, so folders come before papers in the result.
            List<TestBankBean> paperList = new ArrayList<>(folderBeans);
            List<TestBankBean> folderList = new ArrayList<>(collectFolder);
            List<PaperInfoBean> myPaper = new ArrayList<>();
            List<PaperInfoBean> collectPaper = new ArrayList<>();
            // Papers are split on isCollect alone: 1 goes to the collected list and any other
            // value to the user's own list. For example, papers with isCollect 1, 0 and 2 send the
            // first to collectPaper and the other two to myPaper.
            for (PaperInfoBean bean : paperBeans) {
                if (bean.getIsCollect() == 1) {
                    collectPaper.add(bean);
                } else {
                    myPaper.add(bean);
                }
            }
            paperList.addAll(myPaper);
            folderList.addAll(collectPaper);
            TestBankListBean listBean = new TestBankListBean();
            listBean.setMyList(paperList);
            listBean.setCollectList(folderList);
            return listBean;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取默认的试卷
     *
     * @return 默认的试卷
     */
    public TestBankListBean getDefaultList() {
        // Parses one embedded sample paper and puts it in the user's list alongside an empty
        // collected list. Nothing is read from storage or the network, so every call yields the
        // same content.
        TestBankListBean bankListBean = new TestBankListBean();
        String json = "[{\"PaperID\":623,\"PaperTitle\":\"样本试卷\",\"userID\":2,\"testNum\":8,\"OperateTime\":\"2015-09-07T09:21:17.000Z\",\"AnswerCount\":568,\"IsPrivate\":0,\"exception\":0,\"collectCount\":166,\"replyCount\":435489,\"buyCount\":0,\"Introduction\":\"\",\"Price\":0,\"searchPaperID\":623,\"CorrertRate\":0.38,\"userName\":\"示例作者\",\"CollectionUserID\":null,\"authorUserID\":2,\"FromUserName\":null,\"copyStatus\":0,\"authorUserName\":\"示例作者\",\"isCollect\":0,\"isShare\":0,\"payPaper\":0,\"FolderID\":null,\"IsAllowCopy\":1,\"AvgScore\":2.9718,\"TotalComment\":568}]";
        List<PaperInfoBean> paperBeans =
                mGson.fromJson(json, new TypeToken<List<PaperInfoBean>>() {
                }.getType());
        List<TestBankBean> bankBeans = new ArrayList<>();
        // The parsed papers are copied into a new list typed for setMyList, the same widening used
        // in getTestBankList.
        bankListBean.setMyList(new ArrayList<>(paperBeans));
        bankListBean.setCollectList(bankBeans);
        return bankListBean;
    }

    /**
     * 获取购买的试卷信息
     *
     * @param object 试卷信息的字符串
     * @return 数据集合
     */
    private List<PaperInfoBean> getBoughtList(Object object) {
        // An empty body, "{}" or "[]" yields a new empty list; any other text is parsed as an
        // array of papers.
        if (IUtil.isNoEmpty(object) && !"{}".equals(String.valueOf(object)) && !"[]".equals(String.valueOf(object))) {
            return mGson.fromJson(String.valueOf(object), new TypeToken<List<PaperInfoBean>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

}
