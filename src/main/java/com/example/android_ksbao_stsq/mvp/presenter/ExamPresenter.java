/*
 * Builds request parameters for the exam list screens and hands them to ExamModel, and filters,
 * searches and sorts exam, folder and joined-exam lists on the device. Each request method clears
 * the inherited shared mParamsMap, fills in the user id, guid and client from MmkvUtil plus its
 * own fields, and calls mModel.request with a numeric type that selects the request. The list
 * helpers never sort or filter the caller's list in place; they work on copies or new lists. The
 * search entry points (getExamSelectorAndSearch, getExamSortAndSearch,
 * getExamFolderSelectorAndSearch, getExamFolderSortAndSearch and getExamJoinSortAndSearch) narrow
 * by keyword first, then by status or order. The navigation methods start the exam, folder,
 * joined-exam and paper-picker activities.
 */
package com.example.android_ksbao_stsq.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.example.android_ksbao_stsq.base.BasePresenter;
import com.example.android_ksbao_stsq.bean.ExamBaseBean;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;
import com.example.android_ksbao_stsq.bean.ExamJoinBean;
import com.example.android_ksbao_stsq.mvp.contract.BaseContract;
import com.example.android_ksbao_stsq.mvp.model.ExamModel;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamEnterDetailsActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamFolderActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamHomepageActivity;
import com.example.android_ksbao_stsq.mvp.ui.activity.ExamPaperActivity;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.ExamDataUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.ShareUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ExamPresenter extends BasePresenter<BaseContract.IView, ExamModel> {


    public ExamPresenter(BaseContract.IView mView) {
        super(mView);
    }

    @Override
    public ExamModel createModel() {
        // The model gets this presenter so it can send its results back through the presenter.
        return new ExamModel(this);
    }

    @Override
    public void requestNetwork(int type, Map<String, Object> map) {
        // Types 1, 4, 1001 and 1002 need a logged-in user and type 2 does not; any other type is
        // ignored here. The map argument is not read, because the parameters are rebuilt from
        // MmkvUtil each time.
        switch (type) {
            case 1:
            case 4:
            case 1001:
            case 1002:
                // When the user is not logged in, no request is sent. Instead the presenter
                // reports an empty ArrayList as the result for the same type, so the view gets an
                // empty list rather than an error.
                if (MmkvUtil.getInstance().getUserLoginState()) {
                    // mParamsMap is shared by every request method, so it is cleared first to drop
                    // fields such as paperID or matchID left over from an earlier call.
                    mParamsMap.clear();
                    mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                    mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                    mParamsMap.put("client", 1);
                    mModel.request(type, mParamsMap);
                } else {
                    callbackResult(type, new ArrayList<>());
                }

                break;
            // Type 2 skips the login check and sends the stored user id and guid as they are.
            case 2:
                mParamsMap.clear();
                mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
                mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
                mParamsMap.put("client", 1);
                mModel.request(type, mParamsMap);
        }
    }

    /**
     * 添加考试
     *
     * @param examTitle 考试标题
     * @param paperId   试卷id
     */
    public void addExam(String examTitle, String paperId) {
        // Creates an exam from the chosen paper. ExamType and source are sent as the fixed values
        // 1 and 2, and the result comes back under request type 3.
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("paperID", paperId);
        mParamsMap.put("examTitle", examTitle);
        mParamsMap.put("ExamType", 1);
        mParamsMap.put("source", 2);
        mParamsMap.put("client", 1);
        mModel.request(3, mParamsMap);
    }

    /**
     * 创建试卷夹
     *
     * @param folderTitle    试卷夹名
     * @param folderParentID 父试卷夹id
     * @param level          层级
     */
    public void addExamFolder(String folderTitle, int folderParentID, int level) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("folderTitle", folderTitle);
        mParamsMap.put("folderParentID", folderParentID);
        mParamsMap.put("level", level);
        mParamsMap.put("client", 1);
        // Type 5 creates the folder. The caller supplies the parent id and level; nothing here
        // checks them against an existing folder.
        mModel.request(5, mParamsMap);
    }

    /**
     * 复制考试
     */
    public void copyMatch(int examID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        // The exam id goes to the server under the key matchID, and type 1003 copies it. delMatch
        // below uses the same key with type 1004.
        mParamsMap.put("matchID", examID);
        mParamsMap.put("client", 1);
        mModel.request(1003, mParamsMap);
    }

    /**
     * 删除考试
     */
    public void delMatch(int examID) {
        mParamsMap.clear();
        mParamsMap.put("userID", MmkvUtil.getInstance().getUserId());
        mParamsMap.put("guid", MmkvUtil.getInstance().getGuid());
        mParamsMap.put("matchID", examID);
        mParamsMap.put("client", 1);
        mModel.request(1004, mParamsMap);
    }

    /**
     * 分享考试到微信
     *
     * @param examID    考试id
     * @param matchName 分享标题，为空时使用默认文案
     */
    public void shareMatch(int examID, String matchName) {
        // Only null is swapped for the default invitation text; an empty string is shared as an
        // empty title.
        if(matchName ==null){
            matchName = "快加入比赛一决高下";
        }
        // The mini-program path carries from=1, the match id and the sharing user's id. For
        // example, exam 42 shared by user 7 gives match?from=1&matchID=42&shareUserID=7.
        String path = "pages/Activity/MatchActivity/match?from=1&matchID=" + examID + "&shareUserID=" +
                MmkvUtil.getInstance().getUserId();
        ShareUtils.onShareWx(matchName, ShareUtils.getMatchImg(), path);
    }



    /**
     * 配合关键字搜索
     *
     * @param cloneList 考试列表
     * @param str       搜索关键字
     * @return 查询后考试列表
     */
    public List<ExamBaseBean> getSearchList(List<ExamBaseBean> cloneList, String str) {
        // Keeps ExamBean and ExamJoinBean entries whose title contains the keyword, using a
        // case-sensitive String.contains. Every other kind of entry, such as a folder, is passed
        // through unfiltered. The input list is not modified.
        List<ExamBaseBean> newList = new ArrayList<>();
        for (int i = 0; i < cloneList.size(); i++) {
            if (cloneList.get(i) instanceof ExamBean) {
                // An empty keyword matches every title. A null title would throw here.
                if (((ExamBean) cloneList.get(i)).getExamTitle().contains(str)) {
                    newList.add(cloneList.get(i));
                }
            } else if (cloneList.get(i) instanceof ExamJoinBean) {
                if (((ExamJoinBean) cloneList.get(i)).getExamTitle().contains(str)) {
                    newList.add(cloneList.get(i));
                }
            } else {
                newList.add(cloneList.get(i));
            }
        }
        return newList;
    }

    /**
     * 配合搜索栏状态选择功能
     *
     * @param cloneList   考试列表
     * @param typeCheckId 状态
     * @return 选择结果
     */
    public List<ExamBaseBean> getExamSelectorStatus(List<ExamBaseBean> cloneList, String typeCheckId) {
        // A null or empty status string disables the filter. In that case the same list instance
        // is returned, not a copy.
        if (typeCheckId != null && typeCheckId.length() != 0) {
            List<ExamBaseBean> newCloneList = new ArrayList<>();
            if (cloneList.size() == 0) {
                return newCloneList;
            }
            for (int i = 0; i < cloneList.size(); i++) {
                if (cloneList.get(i) instanceof ExamBean) {
                    // The status is matched as a substring of typeCheckId, not as an exact value.
                    // For example, "12" keeps exams with status 1, 2 or 12, and "3" keeps only
                    // status 3 among single-digit statuses.
                    if (typeCheckId.contains(String.valueOf(((ExamBean) cloneList.get(i)).getExamStatus()))) {
                        newCloneList.add(cloneList.get(i));
                    }
                } else {
                    // Entries that are not ExamBean, such as folders or joined exams, are kept
                    // whatever their status.
                    newCloneList.add(cloneList.get(i));
                }
            }
            return newCloneList;

        } else {
            return cloneList;
        }
    }

    /**
     * 配合搜索栏选择且搜索
     *
     * @param typeCheckId 选择id
     * @param str         关键字
     * @param originList  原始列表
     * @return 查询结果
     */
    public List<ExamBaseBean> getExamSelectorAndSearch(List<ExamBaseBean> originList, String typeCheckId, String str) {
        // The copy means the returned list is never originList itself, even when both the keyword
        // and the status filter are empty. The keyword must be non-null because length() is called
        // on it.
        List<ExamBaseBean> searchCloneList = new ArrayList<>(originList);
        if (str.length() > 0) {
            searchCloneList = getSearchList(searchCloneList, str);
        }

        return getExamSelectorStatus(searchCloneList, typeCheckId);
    }

    /**
     * 配合搜索栏筛选功能
     *
     * @param sortCloneList 待筛选的考试列表
     * @param sortOrderId   1：按操作时间排序
     * @param isOder        顺序排列
     * @return 筛选后列表
     */
    public List<ExamBaseBean> getExamSort(List<ExamBaseBean> sortCloneList, int sortOrderId, boolean isOder) {
        List<ExamBaseBean> newCloneList = new ArrayList<>();
        // Only the first element decides the list kind. An empty list, or one that starts with an
        // ExamJoinBean, returns an empty result; joined-exam lists are sorted by getExamJoinSort
        // instead.
        if (sortCloneList.size() != 0 && !(sortCloneList.get(0) instanceof ExamJoinBean)) {
            newCloneList.addAll(sortCloneList);
            // Any sortOrderId other than 1 returns an unsorted copy in the input order.
            if (sortOrderId == 1) {
                Collections.sort(newCloneList, new Comparator<ExamBaseBean>() {
                    @Override
                    public int compare(ExamBaseBean o1, ExamBaseBean o2) {
                        // Folders sort ahead of exams. If o1 is a folder and o2 is not,
                        // Boolean.compare(false, true) gives -1, so o1 comes first. Two folders
                        // compare equal, and the stable Collections.sort keeps their original
                        // order.
                        if (o1 instanceof ExamFolderBean || o2 instanceof ExamFolderBean) {
                            return Boolean.compare(o2 instanceof ExamFolderBean, o1 instanceof ExamFolderBean);
                        } else {
                            // Non-folder entries are cast to ExamBean and compared by operate time
                            // converted through DateUtil.getUtcToCst. With isOder true, a later
                            // time returns 1 and so sorts after, giving oldest first; with isOder
                            // false the order is newest first.
                            long time1 = DateUtil.getUtcToCst(((ExamBean) o1).getOperateTime()).getTime();
                            long time2 = DateUtil.getUtcToCst(((ExamBean) o2).getOperateTime()).getTime();
                            if (time1 == time2) {
                                return 0;
                            } else if (time1 > time2) {
                                return isOder ? 1 : -1;
                            } else {
                                return isOder ? -1 : 1;
                            }
                        }
                    }
                });
            }
        }
        return newCloneList;
    }

    /**
     * 配合搜索栏筛选且排序
     *
     * @param sortCloneList 待排序列表
     * @param sortOrderId   1：按操作时间排序
     * @param isOder        顺序排列
     * @param str           关键字
     * @return 查询排序后列表
     */
    public List<ExamBaseBean> getExamSortAndSearch(List<ExamBaseBean> sortCloneList, int sortOrderId, boolean isOder, String str) {
        // The keyword step uses getSearchList, so folders in the list survive the search and are
        // then placed first by getExamSort.
        List<ExamBaseBean> searchCloneList = new ArrayList<>(sortCloneList);
        if (str.length() > 0) {
            searchCloneList = getSearchList(searchCloneList, str);
        }
        return getExamSort(searchCloneList, sortOrderId, isOder);
    }

    /**
     * 试卷夹搜索
     *
     * @param list 需要搜索试卷夹
     * @param str  关键字
     * @return 搜索后试卷夹
     */
    public List<ExamBaseBean> getFolderSearchList(List<ExamBaseBean> list, String str) {
        // Flattens the tree. A matching top-level ExamBean is kept, and any other entry is treated
        // as a folder whose matching exams, at any depth, are pulled out. The folders themselves
        // do not appear in the result.
        List<ExamBaseBean> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ExamBean) {
                if (((ExamBean) list.get(i)).getExamTitle().contains(str)) {
                    newList.add(list.get(i));
                }
            } else {
                List<ExamBaseBean> folderList = getFolderPaperList(list.get(i), str);
                newList.addAll(folderList);
            }
        }
        return newList;
    }

    /**
     * 试卷夹内部递归搜索功能
     *
     * @param examBaseBeans 需要搜寻考试
     * @param str           关键字
     * @return 搜索后考试
     */
    private List<ExamBaseBean> getFolderPaperList(ExamBaseBean examBaseBeans, String str) {
        List<ExamBaseBean> examBeans = new ArrayList<>();
        // Callers must pass an ExamFolderBean; any other type fails this cast with a
        // ClassCastException.
        List<ExamFolderBean> folderBeans = ((ExamFolderBean) examBaseBeans).getFolderArr();
        List<ExamBean> examBeanlist = ((ExamFolderBean) examBaseBeans).getExamArr();
        // Subfolders are searched depth-first, and their matches are added before the folder's own
        // exams. A null folder or exam array is skipped.
        if (folderBeans != null) {
            for (int i = 0; i < folderBeans.size(); i++) {
                List<ExamBaseBean> folderlist = getFolderPaperList(folderBeans.get(i), str);
                examBeans.addAll(folderlist);
            }
        }
        if (examBeanlist != null) {
            for (int i = 0; i < examBeanlist.size(); i++) {
                if (examBeanlist.get(i).getExamTitle().contains(str)) {
                    examBeans.add(examBeanlist.get(i));
                }
            }
        }
        return examBeans;
    }

    /**
     * 试卷夹状态选择功能
     *
     * @param dropMenuId 搜索id
     * @param str        搜索关键字
     * @param list       备份试卷夹
     * @return 选择结果
     */
    public List<ExamBaseBean> getExamFolderSelectorAndSearch(List<ExamBaseBean> list, String dropMenuId, String str) {
        // When the keyword is empty, the folder tree is left as it is and only the status filter
        // runs. Folders pass through that filter unchanged.
        List<ExamBaseBean> searchPaperList = new ArrayList<>(list);
        if (str.length() > 0) {
            searchPaperList = getFolderSearchList(list, str);
        }
        return getExamSelectorStatus(searchPaperList, dropMenuId);
    }

    /**
     * 试卷夹搜索和排序
     *
     * @param list        试卷夹列表
     * @param sortOrderId 排序条件
     * @param isOder      顺序排列
     * @param str         搜索关键字
     * @return 查询排序后列表
     */
    public List<ExamBaseBean> getExamFolderSortAndSearch(List<ExamBaseBean> list, int sortOrderId, boolean isOder, String str) {
        // With a keyword, the result holds only ExamBean entries, so getExamSort then orders the
        // exams purely by time.
        List<ExamBaseBean> searchCloneList = new ArrayList<>(list);
        if (str.length() > 0) {
            searchCloneList = getFolderSearchList(list, str);
        }
        return getExamSort(searchCloneList, sortOrderId, isOder);
    }

    /**
     * 配合搜索栏排序功能
     *
     * @param sortCloneList 比赛列表
     * @param sortOrderId   排序条件
     * @param isOder        顺序排列
     * @return 筛选后考试
     */
    public List<ExamBaseBean> getExamJoinSort(List<ExamBaseBean> sortCloneList, int sortOrderId, boolean isOder) {
        List<ExamBaseBean> newCloneList = new ArrayList<>();
        // Returns an empty list unless the first element is an ExamJoinBean. Every element is then
        // cast to ExamJoinBean.
        if (sortCloneList.size() != 0 && sortCloneList.get(0) instanceof ExamJoinBean) {
            newCloneList.addAll(sortCloneList);
            // sortOrderId 1 orders by end time; any other value orders by score. In both cases
            // isOder true means ascending.
            if (sortOrderId == 1) {
                Collections.sort(newCloneList, new Comparator<ExamBaseBean>() {
                    @Override
                    public int compare(ExamBaseBean o1, ExamBaseBean o2) {
                        long time1 = DateUtil.getUtcToCst(((ExamJoinBean) o1).getEndTime()).getTime();
                        long time2 = DateUtil.getUtcToCst(((ExamJoinBean) o2).getEndTime()).getTime();
                        if (time1 == time2) {
                            return 0;
                        } else if (time1 > time2) {
                            return isOder ? 1 : -1;
                        } else {
                            return isOder ? -1 : 1;
                        }
                    }
                });
            } else {
                Collections.sort(newCloneList, new Comparator<ExamBaseBean>() {
                    @Override
                    public int compare(ExamBaseBean o1, ExamBaseBean o2) {
                        if (((ExamJoinBean) o1).getScore() == ((ExamJoinBean) o2).getScore()) {
                            return 0;
                        } else if (((ExamJoinBean) o1).getScore() > ((ExamJoinBean) o2).getScore()) {
                            return isOder ? 1 : -1;
                        } else {
                            return isOder ? -1 : 1;
                        }
                    }
                });
            }
            // This final pass groups entries by getIsFinish, with higher values first.
            // Collections.sort is stable, so the time or score order from the previous pass is
            // kept within each group. For example, finished entries with scores 60 and 90 stay in
            // the order 60, 90 when isOder is true.
            Collections.sort(newCloneList, new Comparator<ExamBaseBean>() {
                @Override
                public int compare(ExamBaseBean o1, ExamBaseBean o2) {
                    return Integer.compare(((ExamJoinBean) o2).getIsFinish(), ((ExamJoinBean) o1).getIsFinish());
                }
            });


        }
        return newCloneList;
    }

    /**
     * 配合搜索栏排序且搜索功能
     *
     * @param sortCloneList 考试列表
     * @param sortOrderId   排序条件
     * @param isOder        顺序排列
     * @param str           搜索关键字
     * @return 返回合并结果
     */
    public List<ExamBaseBean> getExamJoinSortAndSearch(List<ExamBaseBean> sortCloneList, int sortOrderId, boolean isOder, String str) {
        List<ExamBaseBean> searchCloneList = new ArrayList<>(sortCloneList);
        if (str.length() > 0) {
            searchCloneList = getSearchList(searchCloneList, str);
        }
        // The search step uses getSearchList, which filters ExamJoinBean titles, before the
        // joined-exam sort.
        return getExamJoinSort(searchCloneList, sortOrderId, isOder);
    }

    /**
     * 跳转到ExamHomepageActivity
     *
     * @param bean     考试信息
     * @param activity 当前activity
     */
    public void onExamHomepageActivity(ExamBean bean, Activity activity) {
        // The bean is stored in the ExamDataUtil singleton as well as passed as the examBean
        // extra. Later screens read the exam id from that singleton, as ExamResultSettingPresenter
        // does.
        ExamDataUtil.getInstance().setExamBean(bean);
        Intent intent = new Intent(activity, ExamHomepageActivity.class);
        intent.putExtra("examBean", bean);
        activity.startActivity(intent);
    }

    /**
     * 跳转到试卷夹页面
     *
     * @param bean     试卷夹信息
     * @param activity 当前activity
     */
    public void onExamFolderActivity(ExamFolderBean bean, Activity activity) {
        Intent intent = new Intent(activity, ExamFolderActivity.class);
        intent.putExtra("folder", bean);
        activity.startActivity(intent);
    }

    /**
     * 跳转到ExamEnterDetailsActivity
     *
     * @param bean     考试信息
     * @param activity 当前activity
     */
    public void onExamEnterDetailsActivity(ExamJoinBean bean, Activity activity) {
        Intent intent = new Intent(activity, ExamEnterDetailsActivity.class);
        // Only the exam id is passed as the examId extra, not the whole bean.
        intent.putExtra("examId", bean.getExamID());
        activity.startActivity(intent);
    }

    public void startPaperSelector(Activity activity) {
        Intent intent = new Intent(activity, ExamPaperActivity.class);
        // The picker is started for a result with request code 200, so the chosen paper arrives in
        // the calling activity's onActivityResult under that code.
        activity.startActivityForResult(intent, 200);
    }
}
