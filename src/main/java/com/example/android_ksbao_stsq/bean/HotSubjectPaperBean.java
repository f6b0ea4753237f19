/*
 * Describes one topic and the papers under it: topic ID, name, description, share text and share
 * image, plus a list of paper entries holding ID, title, question count, sort value, view count,
 * collect flag, author ID and purchase flag. As in the sample in the class comment, everything is
 * kept as received and only read or replaced through accessors.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class HotSubjectPaperBean {
    /**
     * TopicID : 1
     * TopicName : name
     * Description : Description
     * TopicShareContent : 话题分享
     * Paper : [{"PaperID":1,"PaperTitle":"test","Sort":123,"ViewNum":100,"IsCollect":1,"AuthorUserID":100,"IsPayPaper":1},{"PaperID":1,"PaperTitle":"test","Sort":123,"ViewNum":100}]
     */

    private int TopicID;
    private String TopicName;
    private String Description;
    private String TopicShareContent;
    /**
     * Not part of the sample above, but set and read like the other share field.
     */
    private String TopicShareImg;

    public int getTopicID() {
        return TopicID;
    }

    public void setTopicID(int topicID) {
        TopicID = topicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setTopicShareImg(String topicShareImg) {
        TopicShareImg = topicShareImg;
    }

    public String getTopicShareImg() {
        return TopicShareImg;
    }

    public void setTopicShareContent(String topicShareContent) {
        TopicShareContent = topicShareContent;
    }

    public String getTopicShareContent() {
        return TopicShareContent;
    }

    /**
     * Declared after the accessors above, yet part of the same object; null until setPaper runs,
     * and the list is stored without copying.
     */
    private List<PaperBean> Paper;

    public List<PaperBean> getPaper() {
        return Paper;
    }

    public void setPaper(List<PaperBean> paper) {
        Paper = paper;
    }

    /**
     * One entry of the Paper list; a source without IsCollect, AuthorUserID and IsPayPaper, like
     * the second sample entry, leaves them at the int default 0.
     */
    public static class PaperBean {
        /**
         * PaperID : 1
         * PaperTitle : test
         * Sort : 123
         * ViewNum : 100
         * IsCollect : 1 是否收藏 1已收藏 0未收藏
         * AuthorUserID : 100 试卷作者ID
         * IsPayPaper : 1 试卷是否已购买，1:已购买 0：未购买
         */

        private int PaperID;
        private String PaperTitle;
        /**
         * The only boxed field in this class, so it alone can be null when the count is absent;
         * check it before unboxing.
         */
        private Integer TestNum;
        private int Sort;
        private int ViewNum;
        /**
         * Plain int, so a missing value and an explicit 0 look the same here.
         */
        private int IsCollect;
        private int AuthorUserID;
        private int IsPayPaper;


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

        public Integer getTestNum() {
            return TestNum;
        }

        public void setTestNum(Integer testNum) {
            TestNum = testNum;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getViewNum() {
            return ViewNum;
        }

        public void setViewNum(int viewNum) {
            ViewNum = viewNum;
        }

        public int getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(int isCollect) {
            IsCollect = isCollect;
        }

        public int getAuthorUserID() {
            return AuthorUserID;
        }

        public void setAuthorUserID(int authorUserID) {
            AuthorUserID = authorUserID;
        }

        public int getIsPayPaper() {
            return IsPayPaper;
        }

        public void setIsPayPaper(int isPayPaper) {
            IsPayPaper = isPayPaper;
        }
    }
}
