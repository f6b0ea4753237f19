/*
 * Holds one category of special topics: a numeric category ID and name, plus the list of topic
 * cards under it, each with an ID, name, image string, description, sort key and view count.
 * Values are only stored and returned; no field is checked or derived.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;
import java.util.List;

public class HotSpecialSubjectBean {

    private int CateGoryID;
    private String CategoryName;
    /**
     * Null until set; the setter keeps the given list itself, not a copy, so later edits to that
     * list show through getTopic.
     */
    private List<TopicBean> Topic;

    public int getCateGoryID() {
        return CateGoryID;
    }

    public void setCateGoryID(int cateGoryID) {
        CateGoryID = cateGoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public List<TopicBean> getTopic() {
        return Topic;
    }

    public void setTopic(List<TopicBean> topic) {
        Topic = topic;
    }

    /**
     * The only Serializable type here, so a single topic can be serialized without its category.
     */
    public static class TopicBean implements Serializable {
        /**
         * Boxed Integer fields read null when never set, so unboxing any of them into an int
         * throws NullPointerException.
         */
        private Integer TopicID;
        private String TopicName;
        private String TopicImg;
        private String Description;
        private Integer TopicSort;
        private Integer ViewNum;

        public Integer getTopicID() {
            return TopicID;
        }

        public void setTopicID(Integer topicID) {
            TopicID = topicID;
        }

        public String getTopicName() {
            return TopicName;
        }

        public void setTopicName(String topicName) {
            TopicName = topicName;
        }

        public String getTopicImg() {
            return TopicImg;
        }

        public void setTopicImg(String topicImg) {
            TopicImg = topicImg;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public Integer getTopicSort() {
            return TopicSort;
        }

        public void setTopicSort(Integer topicSort) {
            TopicSort = topicSort;
        }

        public Integer getViewNum() {
            return ViewNum;
        }

        public void setViewNum(Integer viewNum) {
            ViewNum = viewNum;
        }
    }
}
