package com.example.android_ksbao_stsq.bean;

/**
 * 试卷中的一种题型及其题数。服务器返回的列表由 Gson 解析，下拉框的固定题型由构造方法创建。
 */
public class PaperTestTypeBean {

    /**
     * 题型id, such as 1 单选题 or 7 判断题; 0 marks the "全部题型" entry.
     */
    private int StyleID;
    /**
     * 平台题型, such as "ATEST"; "" for the "全部题型" entry.
     */
    private String Type;
    /**
     * The only mutable field, changed through setTypeName.
     */
    private String TypeName;
    private int TestNum;

    /**
     * Argument order is styleID, type, typeName, testNum. For example, (0, "", "全部题型", n) builds
     * the all-types entry.
     */
    public PaperTestTypeBean(int styleID, String type, String typeName, int testNum) {
        StyleID = styleID;
        Type = type;
        TypeName = typeName;
        TestNum = testNum;
    }

    public int getStyleID() {
        return StyleID;
    }

    public String getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public int getTestNum() {
        return TestNum;
    }
}
