/*
 * Holds one ranking list: a type ID, a rank name, and a list of PaperBean entries, each with an
 * ID, a title and a Sort position.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class HotPaperRankBean {

    /**
     * TypeID : 12459
     * RankName : 推荐
     * Paper : [{"PaperID":7259,"PaperTitle":"安全员考试模拟卷（六）","Sort":1},{"PaperID":2985,"PaperTitle":"第九版【安全员C证】企业项目负责人","Sort":2},{"PaperID":3285,"PaperTitle":"安全生产法学（第5版）","Sort":3},{"PaperID":5793,"PaperTitle":"全新【安全员C证】企业项目负责人","Sort":4},{"PaperID":2988,"PaperTitle":"2013年安全工程师习题大汇总","Sort":5}]
     */

    private int TypeID;
    private String RankName;
    /**
     * The list is kept in the order given. The sample Sort values run 1 to 5, but nothing here
     * sorts, so the list order need not follow Sort.
     */
    private List<PaperBean> Paper;

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int TypeID) {
        this.TypeID = TypeID;
    }

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String RankName) {
        this.RankName = RankName;
    }

    public List<PaperBean> getPaper() {
        return Paper;
    }

    public void setPaper(List<PaperBean> Paper) {
        this.Paper = Paper;
    }

    /**
     * One ranked paper. It is a static nested class and, unlike ExamPaperBean, it has no
     * compareTo, so ordering by Sort must be done outside it.
     */
    public static class PaperBean {
        /**
         * PaperID : 7259
         * PaperTitle : 安全员考试模拟卷（六）
         * Sort : 1
         */

        private int PaperID;
        private String PaperTitle;
        private int Sort;

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int PaperID) {
            this.PaperID = PaperID;
        }

        public String getPaperTitle() {
            return PaperTitle;
        }

        public void setPaperTitle(String PaperTitle) {
            this.PaperTitle = PaperTitle;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }
    }
}
