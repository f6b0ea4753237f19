/*
 * Holds one A3 test as a three-level tree: the A3TestBean record, its list of A3TestItemsBean
 * items, and each item's list of SelectedItemsBean. Every member is a plain field whose getter and
 * setter store and return the value as given. Lists are therefore shared by reference, and changes
 * made through a returned list show up in the bean. Reference fields stay null and int fields stay
 * 0 until set.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class A3TestBean {

    /**
     * Kept as a String here, while the nested item uses an int A3TestItemID; no code in this class
     * links the two identifiers.
     */
    private String A3TestID;
    private String AllTestID;
    private String FrontTitle;
    private int StyleID;
    private String TestPoint;
    private String Type;
    private String UserNoteContent;
    /**
     * Null until setA3TestItems is called, so readers must handle a missing list as well as an
     * empty one.
     */
    private List<A3TestItemsBean> A3TestItems;

    public String getA3TestID() {
        return A3TestID;
    }

    public void setA3TestID(String a3TestID) {
        A3TestID = a3TestID;
    }

    public String getAllTestID() {
        return AllTestID;
    }

    public void setAllTestID(String allTestID) {
        AllTestID = allTestID;
    }

    public String getFrontTitle() {
        return FrontTitle;
    }

    public void setFrontTitle(String frontTitle) {
        FrontTitle = frontTitle;
    }

    public int getStyleID() {
        return StyleID;
    }

    public void setStyleID(int styleID) {
        StyleID = styleID;
    }

    public String getTestPoint() {
        return TestPoint;
    }

    public void setTestPoint(String testPoint) {
        TestPoint = testPoint;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUserNoteContent() {
        return UserNoteContent;
    }

    public void setUserNoteContent(String userNoteContent) {
        UserNoteContent = userNoteContent;
    }

    public List<A3TestItemsBean> getA3TestItems() {
        return A3TestItems;
    }

    public void setA3TestItems(List<A3TestItemsBean> a3TestItems) {
        A3TestItems = a3TestItems;
    }

    /**
     * Each item repeats AllTestID, StyleID, TestPoint and Type from the parent record; nothing
     * copies or compares them, so parent and item values can differ.
     */
    public static class A3TestItemsBean {

        private int A3TestItemID;
        private String AllTestID;
        private String Answer;
        private String Explain;
        private int StyleID;
        /**
         * TestID is a String here, whereas EachTestChildsBean keeps its TestID as an int.
         */
        private String TestID;
        private String TestPoint;
        private String Title;
        private String Type;
        /**
         * Stored as given and never derived from SelectedItems. A count of 3 can sit beside a list
         * of 4 unless the code that sets both keeps them in step.
         */
        private int childCount;
        private List<SelectedItemsBean> SelectedItems;

        public int getA3TestItemID() {
            return A3TestItemID;
        }

        public void setA3TestItemID(int a3TestItemID) {
            A3TestItemID = a3TestItemID;
        }

        public String getAllTestID() {
            return AllTestID;
        }

        public void setAllTestID(String allTestID) {
            AllTestID = allTestID;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String explain) {
            Explain = explain;
        }

        public int getStyleID() {
            return StyleID;
        }

        public void setStyleID(int styleID) {
            StyleID = styleID;
        }

        public String getTestID() {
            return TestID;
        }

        public void setTestID(String testID) {
            TestID = testID;
        }

        public String getTestPoint() {
            return TestPoint;
        }

        public void setTestPoint(String testPoint) {
            TestPoint = testPoint;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public int getChildCount() {
            return childCount;
        }

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }

        public List<SelectedItemsBean> getSelectedItems() {
            return SelectedItems;
        }

        public void setSelectedItems(List<SelectedItemsBean> selectedItems) {
            SelectedItems = selectedItems;
        }


    }
}
