/*
 * Holds exam data shared across screens in one lazily created, double-checked singleton: the
 * current exam, its application record, a new exam title and the papers chosen for an exam.
 * Getters substitute empty values when nothing was set. The two list-string methods sort the
 * stored paper list in place before joining it, so after either call getSelectorList returns the
 * papers in that order.
 */
package com.example.android_ksbao_stsq.util;

import com.example.android_ksbao_stsq.bean.ExamApplyBean;
import com.example.android_ksbao_stsq.bean.ExamBean;
import com.example.android_ksbao_stsq.bean.ExamPaperBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 考试模块数据管理
 */

public class ExamDataUtil {

    private static ExamDataUtil examDataUtil;
    private ExamBean examBean;
    private ExamApplyBean examApplyBean;
    private String newExamTitle;
    private List<ExamPaperBean> selectorList;

    public static ExamDataUtil getInstance() {
        if (examDataUtil == null) {
            synchronized (ExamDataUtil.class) {
                if (examDataUtil == null) {
                    examDataUtil = new ExamDataUtil();
                }
            }
        }
        return examDataUtil;
    }

    public void setExamBean(ExamBean examBean) {
        this.examBean = examBean;
    }

    public ExamBean getExamBean() {
        if (examBean == null) {
            // The fallback ExamBean is new on each call and not stored, so getExamId and
            // getExamTitle on an unset instance read a fresh default bean, and changes to it are
            // not kept.
            return new ExamBean();
        }
        return examBean;
    }

    public int getExamId() {
        return getExamBean().getID();
    }

    public String getExamTitle() {
        return getExamBean().getExamTitle();
    }

    public void setExamTitle(String examTitle) {
        // Writes straight to the stored bean without the getter's fallback, so setExamBean must
        // have been called first.
        this.examBean.setExamTitle(examTitle);
    }

    public void setExamApplyBean(ExamApplyBean examApplyBean) {
        this.examApplyBean = examApplyBean;
    }

    public ExamApplyBean getExamApplyBean() {
        // May return null; unlike the other getters there is no default.
        return examApplyBean;
    }

    public void setNewExamTitle(String newExamTitle) {
        this.newExamTitle = newExamTitle;
    }

    public String getNewExamTitle() {
        if (newExamTitle == null) {
            return "";
        }
        return newExamTitle;
    }

    public void setSelectorList(List<ExamPaperBean> selectorList) {
        if (this.selectorList == null) {
            this.selectorList = new ArrayList<>();
        }
        // The copy is taken before clear() because callers may pass back the list from
        // getSelectorList, which is this same internal list. Clearing first would empty the source
        // before addAll. A null argument throws from the ArrayList constructor.
        List<ExamPaperBean> copy = new ArrayList<>(selectorList);
        this.selectorList.clear();
        this.selectorList.addAll(copy);
    }

    public List<ExamPaperBean> getSelectorList() {
        if (selectorList == null) {
            // When unset, a fresh empty list is returned and additions to it are not stored. Once
            // set, the internal list itself is returned, so changes by callers alter the shared
            // state.
            return new ArrayList<>();
        }
        return selectorList;
    }

    public String getPaperIdListStr() {
        List<ExamPaperBean> selectorList = getSelectorList();
        if (selectorList.size() == 0) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            // Sorts the shared list in place by ExamPaperBean's natural order, then joins the IDs
            // with commas and no trailing separator, giving "id1,id2,id3" for three papers; an
            // empty list gives "".
            Collections.sort(selectorList);
            for (int i = 0; i < selectorList.size(); i++) {
                builder.append(selectorList.get(i).getPaperID());
                if (i != selectorList.size() - 1) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
    }

    public String getPaperTitleListStr() {
        List<ExamPaperBean> selectorList = getSelectorList();
        if (selectorList.size() == 0) {
            // Placeholder prompt text returned when no paper is selected.
            return "选择试卷范围";
        } else {
            StringBuilder builder = new StringBuilder();
            Collections.sort(selectorList);
            for (int i = 0; i < selectorList.size(); i++) {
                builder.append(selectorList.get(i).getPaperTitle());
                if (i != selectorList.size() - 1) {
                    // Titles are joined with a full-width comma, unlike the ASCII comma used for
                    // IDs.
                    builder.append("，");
                }
            }
            return builder.toString();
        }
    }

}
