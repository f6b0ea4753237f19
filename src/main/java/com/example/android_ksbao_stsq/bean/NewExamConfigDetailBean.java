/*
 * Carries one exam's configuration: limits, time, pass score, config and apply types, a random
 * selection value, three viewing permission flags, cycle settings and a list of papers, each with
 * its ID, title, question count and a list of ExamConfigBean options. Values nest from this class
 * to PaperItemsBean to the Config list, and nothing here checks ranges or ties fields together.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class NewExamConfigDetailBean {
//    Data[ConfigType] 考试类型
//    Data[PaperItems] 试卷列表
//    Data[PaperItems][PaperID]  试卷id
//    Data[PaperItems][Config] 选项配置列表
//    Data[isLookError] 是否可查看错题
//    Data[isLookDetail] 是否可查看解析
//    Data[isLookOverView] 是否可查看数据统计
    private int MaxLimit;
    private int ExamerLimit;
    /**
     * Spelled with a lowercase first letter, unlike its neighbours; any name-based key mapping
     * sees examTime, not ExamTime.
     */
    private int examTime;
    private int PassScore;
    private int ConfigType;
    private int selectedRandom;
    private int ExamApplyType;//1:公测测验 2：预览测验 3：大测 4：大赛 5：模考
    private int isLookError;//1.可以 0.不可以
    private int isLookDetail;//1.可以 0.不可以
    private int isLookOverView;//1.可以 0.不可以
    //自定义设置
    private int isManul;//循环设置公测测验
    private int isCycle;//0:手动循环 1:固定时间间隔 设置公测测验
    private int CycleTime;//循环设置公测测验

    public int getMaxLimit() {
        return MaxLimit;
    }

    public void setMaxLimit(int maxLimit) {
        MaxLimit = maxLimit;
    }

    public int getExamerLimit() {
        return ExamerLimit;
    }

    public void setExamerLimit(int examerLimit) {
        ExamerLimit = examerLimit;
    }

    public int getExamTime() {
        return examTime;
    }

    public void setExamTime(int examTime) {
        this.examTime = examTime;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int passScore) {
        PassScore = passScore;
    }

    public int getConfigType() {
        return ConfigType;
    }

    public void setConfigType(int configType) {
        ConfigType = configType;
    }

    public void setSelectedRandom(int selectedRandom) {
        this.selectedRandom = selectedRandom;
    }

    public int getSelectedRandom() {
        return selectedRandom;
    }

    public int getExamApplyType() {
        return ExamApplyType;
    }

    public void setExamApplyType(int examApplyType) {
        ExamApplyType = examApplyType;
    }

    public int getIsLookError() {
        return isLookError;
    }

    public void setIsLookError(int isLookError) {
        this.isLookError = isLookError;
    }

    public int getIsLookDetail() {
        return isLookDetail;
    }

    public void setIsLookDetail(int isLookDetail) {
        this.isLookDetail = isLookDetail;
    }

    public int getIsLookOverView() {
        return isLookOverView;
    }

    public void setIsLookOverView(int isLookOverView) {
        this.isLookOverView = isLookOverView;
    }

    public int getIsManul() {
        return isManul;
    }

    public void setIsManul(int isManul) {
        this.isManul = isManul;
    }

    public int getIsCycle() {
        return isCycle;
    }

    public void setIsCycle(int isCycle) {
        this.isCycle = isCycle;
    }

    public int getCycleTime() {
        return CycleTime;
    }

    public void setCycleTime(int cycleTime) {
        CycleTime = cycleTime;
    }

    /**
     * Declared after the accessors but part of the object; null until set, and the setter keeps
     * the given list without copying.
     */
    private List<PaperItemsBean> PaperItems;

    public List<PaperItemsBean> getPaperItems() {
        return PaperItems;
    }

    public void setPaperItems(List<PaperItemsBean> paperItems) {
        PaperItems = paperItems;
    }

    /**
     * One paper in PaperItems; PaperTestNum is an int count that reads 0 when unset, and Config,
     * like PaperItems, may be null.
     */
    public static class PaperItemsBean {
        private int PaperID;
        private String PaperTitle;
        private int PaperTestNum;
        private List<ExamConfigBean> Config;

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int paperID) {
            PaperID = paperID;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public void setPaperTitle(String paperTitle) {
            PaperTitle = paperTitle;
        }

        public int getPaperTestNum() {
            return PaperTestNum;
        }

        public void setPaperTestNum(int paperTestNum) {
            PaperTestNum = paperTestNum;
        }

        public List<ExamConfigBean> getConfig() {
            return Config;
        }

        public void setConfig(List<ExamConfigBean> config) {
            Config = config;
        }
    }
}
