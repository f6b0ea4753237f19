/*
 * Describes one exam class: its ID and name, a numeric medical class ID, an image string and a
 * sort order.
 */
package com.example.android_ksbao_stsq.bean;

public class KsbTypeBean {
    /**
     * KsbClassID : 0001
     * KsbClassName : 临床医师
     * MediClassID : 1
     * Sort : 1
     */

    private String KsbClassID;
    private String KsbClassName;
    private int MediClassID;
    /**
     * Not in the sample above; null unless set.
     */
    private String KsbClassImg;
    /**
     * Plain int sort key; nothing here sorts by it.
     */
    private int Sort;

    /**
     * The ID is a String, which keeps leading zeros: the sample "0001" stays "0001", whereas an
     * int would hold 1.
     */
    public String getKsbClassID() {
        return KsbClassID;
    }

    public void setKsbClassID(String KsbClassID) {
        this.KsbClassID = KsbClassID;
    }

    public String getKsbClassName() {
        return KsbClassName;
    }

    public void setKsbClassName(String KsbClassName) {
        this.KsbClassName = KsbClassName;
    }

    public int getMediClassID() {
        return MediClassID;
    }

    public void setMediClassID(int MediClassID) {
        this.MediClassID = MediClassID;
    }

    public String getKsbClassImg() {
        return KsbClassImg;
    }

    public void setKsbClassImg(String KsbClassImg) {
        this.KsbClassImg = KsbClassImg;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
