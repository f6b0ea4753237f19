/*
 * Holds a version string, its content text and UpdateTime, all as Strings with plain accessors;
 * Version is text and no comparison is offered, so ordering two versions needs parsing.
 */
package com.example.android_ksbao_stsq.bean;


public class VersionBean {


    private String Version;
    private String Content;
    private String UpdateTime;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContent() {
        return Content;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String UpdateTime) {
        this.UpdateTime = UpdateTime;
    }
}
