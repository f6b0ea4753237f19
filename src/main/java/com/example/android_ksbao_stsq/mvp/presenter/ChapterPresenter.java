/*
 * Sends the chapter directory requests for a paper (list, add, rename, delete, reorder and test
 * list) and finds a chapter's parent in a loaded chapter list. Each request clears the inherited
 * mParamsMap, adds the user ID and guid from MmkvUtil, its own fields and client 1, and calls
 * mModel.request with a numeric code. getParentChapter reads only the list passed in and sends no
 * request.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ChapterBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ChapterModel;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.List;

/**
 * 章节操作P层
 */
public class ChapterPresenter extends BasePresenter<BaseContract.IView, ChapterModel> {

    public ChapterPresenter(BaseContract.IView view) {
        super(view);
    }

    /**
     * 获取试卷的练习章节目录
     */
    public void getChapterList(int paperID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperID);
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(1, mParamsMap);
    }

    /**
     * 添加章节
     */
    public void addChapter(int paperID, int parentID, String cname) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());

        mParamsMap.put("paperID", paperID);
        // A parentID of 0 leaves out pid, so the request names no parent chapter.
        if (parentID != 0) mParamsMap.put("pid", parentID);
        mParamsMap.put("cname", cname);
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(2, mParamsMap);
    }

    /**
     * 重命名章节
     */
    public void renameChapter(int cid, String cname) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());

        mParamsMap.put("cid", cid);
        mParamsMap.put("cname", cname);
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(3, mParamsMap);
    }

    /**
     * 删除章节
     */
    public void delChapter(int cid) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());

        mParamsMap.put("cid", cid);
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(4, mParamsMap);
    }

    /**
     * 交换章节的序号
     */
    public void sortChapter(String chapterConf) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());

        // chapterConf is passed through as an already-built string; this method does not build or
        // check it.
        mParamsMap.put("chapterConf", chapterConf);
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(5, mParamsMap);
    }

    /**
     * 获取试卷的练习章节目录
     */
    public void getChapterTestList(int paperID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // Same parameters as getChapterList, but sent under request code 6.
        mParamsMap.put("paperID", paperID);
        mParamsMap.put("client", 1);
        //数据请求
        mModel.request(6, mParamsMap);
    }

    //获取章节的父级章节
    public ChapterBean getParentChapter(ChapterBean bean, List<ChapterBean> chapterList) {
        // bean and chapterList must be non-null.
        int parendID = bean.getParentID();
        //父级ID为0则是顶级，否则进行寻找父级
        if (parendID == 0) {
            // A top-level chapter gets a new ChapterBean whose children are the whole list, so
            // callers receive a container of its siblings rather than null.
            ChapterBean rootBean = new ChapterBean();
            rootBean.setChilds(chapterList);
            return rootBean;
        }

        //目标父章节的级别
        int targetLevel = bean.getChapterLevel() - 1;

        ChapterBean targetBean = null;
        for (int i = 0; i < chapterList.size(); i++) {
            ChapterBean chapterBean = chapterList.get(i);
            // The search goes one level deep: only entries whose level is below targetLevel have
            // their direct children scanned. For a level-3 chapter, level-1 entries are below 2,
            // so their children are checked. For a level-2 chapter, level-1 entries are not below
            // 1, so the else-if compares the top-level IDs directly.
            if (chapterBean.getChilds() != null && chapterBean.getChapterLevel() < targetLevel) {//查找子章节
                List<ChapterBean> childList = chapterBean.getChilds();
                for (int j = 0; j < childList.size(); j++) {
                    if (childList.get(j).getID() == parendID) {
                        targetBean = childList.get(j);
                        // The break leaves only the child loop. The outer loop keeps going, so a
                        // later child match replaces targetBean, and a top-level ID match still
                        // returns at once.
                        break;
                    }
                }
            } else if (chapterBean.getID() == parendID) {//只能是顶级才会找到这一步，所以直接返回
                return chapterList.get(i);
            }
        }

        // Returns null when no parent with that ID is found at either depth.
        return targetBean;
    }

    @Override
    public ChapterModel createModel() {
        return new ChapterModel(this);
    }
}
