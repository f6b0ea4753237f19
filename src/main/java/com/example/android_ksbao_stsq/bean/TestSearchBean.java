/*
 * Wraps a searchID with a list of SearchDataBean hits, each hit holding the paper it belongs to, a
 * user name, the question's ID and TestJson text, a favourite flag, a note and ChildTableID. The
 * outer and nested classes only store and return values; no searching happens here. SearchDataBean
 * is static, so hits can be created without an outer TestSearchBean instance.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;


public class TestSearchBean {


    private int searchID;
    private List<SearchDataBean> searchData;

    public int getSearchID() {
        return searchID;
    }

    public void setSearchID(int searchID) {
        this.searchID = searchID;
    }

    public List<SearchDataBean> getSearchData() {
        return searchData;
    }

    /**
     * Keeps the passed list reference itself, so the caller and this bean share one list.
     */
    public void setSearchData(List<SearchDataBean> searchData) {
        this.searchData = searchData;
    }

    /**
     * Per-hit fields match TestExerciseBean for TestID, TestJson, IsFav, UserNoteContent and
     * ChildTableID, add PaperTitle and UserName, and carry no StyleID, UserID or OperateTime.
     */
    public static class SearchDataBean {

        private int PaperID;
        private String PaperTitle;
        private String UserName;
        private int TestID;
        private String TestJson;
        private int IsFav;
        private String UserNoteContent;
        private int ChildTableID;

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

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public int getTestID() {
            return TestID;
        }

        public void setTestID(int testID) {
            TestID = testID;
        }

        public String getTestJson() {
            return TestJson;
        }

        public void setTestJson(String testJson) {
            TestJson = testJson;
        }

        public int getIsFav() {
            return IsFav;
        }

        public void setIsFav(int isFav) {
            IsFav = isFav;
        }

        public String getUserNoteContent() {
            return UserNoteContent;
        }

        public void setUserNoteContent(String userNoteContent) {
            UserNoteContent = userNoteContent;
        }

        public int getChildTableID() {
            return ChildTableID;
        }

        public void setChildTableID(int childTableID) {
            ChildTableID = childTableID;
        }
    }
}
