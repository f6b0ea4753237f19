/*
 * Holds an exam's result settings: two view flags, the total and pass scores, and a list of score
 * bands, each with a text. The flags are ints, shown as 1 in the sample, and the bands are a
 * nested RateContentBean list.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class ExamResultSettingBean {


    /**
     * ExamID : 33
     * isLookError : 1
     * isLookDetail : 1
     * TotalScore : 100
     * PassScore : 60
     * RateContent : [{"Start":0,"End":40,"Content":"【0-40】低于0"},{"Start":41,"End":70,"Content":"【40-60】低于60"},{"Start":61,"End":100,"Content":"【60+】达标"}]
     */

    private int ExamID;
    /**
     * isLookError and isLookDetail are int flags rather than booleans; a new instance has 0 in
     * both.
     */
    private int isLookError;
    private int isLookDetail;
    private int TotalScore;
    /**
     * PassScore is independent of TotalScore; nothing here checks that PassScore is at most
     * TotalScore.
     */
    private int PassScore;
    /**
     * Null until set; getRateContent returns this same list reference, so changes made through it
     * alter this bean.
     */
    private List<RateContentBean> RateContent;

    public int getExamID() {
        return ExamID;
    }

    public void setExamID(int ExamID) {
        this.ExamID = ExamID;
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

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int TotalScore) {
        this.TotalScore = TotalScore;
    }

    public int getPassScore() {
        return PassScore;
    }

    public void setPassScore(int PassScore) {
        this.PassScore = PassScore;
    }

    public List<RateContentBean> getRateContent() {
        return RateContent;
    }

    public void setRateContent(List<RateContentBean> RateContent) {
        this.RateContent = RateContent;
    }

    /**
     * One score band from Start to End with its text. It is a static nested class, so it can be
     * built without an outer instance, and nothing here checks that bands are ordered or disjoint.
     */
    public static class RateContentBean {
        /**
         * Start : 0
         * End : 40
         * Content : 【0-40】低于0
         */

        private int Start;
        private int End;
        private String Content;

        public RateContentBean(int start, int end, String content) {
            Start = start;
            End = end;
            Content = content;
        }

        public int getStart() {
            return Start;
        }

        public void setStart(int Start) {
            this.Start = Start;
        }

        public int getEnd() {
            return End;
        }

        public void setEnd(int End) {
            this.End = End;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }
    }
}
