/*
 * Supports adding and editing questions: code 1 loads the paper's question types and code 2 the
 * questions still being edited. Codes 3 to 5 delete, save or add questions and pass the raw
 * response through. The two loaders reshape what Gson returns before the presenter sees it. Edited
 * questions get a title taken from their stored question JSON, and the type list gains a leading
 * summary entry holding the total question count.
 */
package com.example.android_ksbao_stsq.mvp.model;

import com.example.android_ksbao_stsq.base.BaseModel;
import com.example.android_ksbao_stsq.bean.EditTestListBean;
import com.example.android_ksbao_stsq.bean.PaperTestTypeBean;
import com.example.android_ksbao_stsq.bean.SimpleTestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.TestUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe： 添加题目、修改题目
 */
public class TestModel extends BaseModel<TestPresenter> {

    public TestModel(TestPresenter testPresenter) {
        super(testPresenter);
    }

    @Override
    public Observable<String> doInBackground(int requestCode, Map<String, Object> map) {
        Observable<String> observable = null;
        switch (requestCode) {
            case 1:  //获取试卷题型
                observable = mApiAction.paperTestType(map);
                break;
            case 2:  //获取编辑中题目列表
                observable = mApiAction.getEditTest(map);
                break;
            case 3:  //删除未保存的题目
                observable = mApiAction.delTest(map);
                break;
            case 4:   //保存编辑中题目
                observable = mApiAction.updateTest(map);
                break;
            case 5:   //添加题目到试卷
                observable = mApiAction.addTest(map);
                break;
        }
        return observable;
    }

    @Override
    public void onSuccess(int requestCode, Object obj) {
        switch (requestCode) {
            case 1:  //获取试卷题型
                mPresenter.callbackResult(requestCode, getPaperTestTypeList(obj));
                break;
            case 2:  //获取编辑中题目列表
                mPresenter.callbackResult(requestCode, getTestList(obj));
                break;
            case 3:  //删除未保存题目
            case 4:  //保存编辑中题目
            case 5:   //添加题目到试卷
                mPresenter.callbackResult(requestCode, obj);
                break;
        }
    }

    /**
     * 获取正在编辑中题目
     *
     * @param object 请求的数据
     * @return 数据集合
     */
    private List<EditTestListBean> getTestList(Object object) {
        if (IUtil.isHasData(object)) {
            List<EditTestListBean> listBeans = mGson.fromJson(String.valueOf(object),
                    new TypeToken<List<EditTestListBean>>() {
                    }.getType());
            // Each item holds its question as a JSON string. TestUtils reads the type first, so
            // "A3TEST" questions go through the A3 parser and all others through the general one.
            // Only the title is then copied onto the list item.
            for (int i = 0; i < listBeans.size(); i++) {
                String json = listBeans.get(i).getTestJson();
                String testType = TestUtils.getTestType(json);
                SimpleTestBean testBean;
                if (testType.equals("A3TEST")) {
                    testBean = TestUtils.getA3Test(json);
                } else {
                    testBean = TestUtils.getTest(json);
                }
                listBeans.get(i).setTitle(testBean.getTitle());
            }
            return listBeans;
        } else {
            return new ArrayList<>();
        }

    }

    /**
     * 获取试卷题型
     *
     * @param object 请求的数据
     * @return 数据集合
     */
    private List<PaperTestTypeBean> getPaperTestTypeList(Object object) {
        if (IUtil.isHasData(object)) {
            List<PaperTestTypeBean> typeBeans = mGson.fromJson(String.valueOf(object),
                    new TypeToken<List<PaperTestTypeBean>>() {
                    }.getType());
            // Example: types with 3 and 5 questions give a total of 8, which is used for the
            // summary entry.
            int testNum = 0;    //所有题型的题目总数
            for (PaperTestTypeBean testTypeBean : typeBeans) {
                String typeName = testTypeBean.getTypeName();   //服务器返回的类型
                String name = TestUtils.getTypeName(testTypeBean.getType());    //平台对应的类型
                // When the server's name differs from the name TestUtils gives for that type code,
                // both are shown: server name A and platform name B become "A(B)". Names that
                // match are left unchanged.
                if (!typeName.equals(name)) {  //筛选出和平台题型不符合的类型
                    testTypeBean.setTypeName(typeName.concat("(").concat(name).concat(")"));
                }
                testNum += testTypeBean.getTestNum();
            }
            // The summary entry is inserted at index 0 after the loop. It is therefore not counted
            // in its own total and comes first in the returned list.
            typeBeans.add(0, new PaperTestTypeBean(0, "", "全部题型", testNum));
            return typeBeans;
        } else {
            return new ArrayList<>();
        }
    }
}
