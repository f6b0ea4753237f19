/*
 * Keeps the currently selected group and a group label in one lazily created singleton so screens
 * can read and update them. Setters on the bean's fields are ignored while no GroupBean is set,
 * and getGroupId and getGroupOwn then return 0. getGroupMember, getGroupName and getGroupIntro
 * read the bean directly and require setGroupBean to have been called.
 */
package com.example.android_ksbao_stsq.util;

import com.example.android_ksbao_stsq.bean.GroupBean;

public class GroupDataUtil {

    private static GroupDataUtil groupDataUtil;
    private GroupBean groupBean;
    private String groupLabel;

    public static GroupDataUtil getInstance() {
        if (groupDataUtil == null) {
            synchronized (GroupDataUtil.class) {
                if (groupDataUtil == null) {
                    groupDataUtil = new GroupDataUtil();
                }
            }
        }
        return groupDataUtil;
    }

    public void setGroupBean(GroupBean groupBean) {
        this.groupBean = groupBean;
    }

    public GroupBean getGroupBean() {
        // Null until setGroupBean is called.
        return groupBean;
    }

    public int getGroupId() {
        if (groupBean != null)
            return groupBean.getGroupID();
        return 0;
    }

    public int getGroupOwn() {
        if (groupBean != null)
            return groupBean.getOwn();
        return 0;
    }

    public void setGroupMember(int groupMember) {
        if (groupBean != null) {
            groupBean.setMemberNum(groupMember);
        }
    }

    public int getGroupMember() {
        return groupBean.getMemberNum();
    }

    public void setGroupName(String groupName) {
        if (groupBean != null) {
            groupBean.setGroupName(groupName);
        }
    }

    public String getGroupName() {
        // A null name from the bean comes back as an empty string.
        return groupBean.getGroupName() != null ? groupBean.getGroupName() : "";
    }

    public void setGroupIntro(String groupIntro) {
        if (groupBean != null) {
            groupBean.setGroupIntro(groupIntro);
        }
    }

    public String getGroupIntro() {
        return groupBean.getGroupIntro() != null ? groupBean.getGroupIntro() : "";
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getGroupLabel() {
        if (groupLabel == null) {
            // Default label text when none has been set; an empty string is returned as is.
            return "未分类";
        }
        return groupLabel;
    }

}
