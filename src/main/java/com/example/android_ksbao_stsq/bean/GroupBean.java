/*
 * Holds one team: its ID, name and intro, the admin's ID and name, the member count, an own flag,
 * a text status and a role. It is built through the full constructor or the setters, and it is
 * Serializable.
 */
package com.example.android_ksbao_stsq.bean;

import java.io.Serializable;

public class GroupBean implements Serializable {
    /**
     * GroupID : 65
     * GroupName :
     * GroupIntro :
     * AdminUserID : 67
     * AdminUserName :
     * MemberNum : 2
     * Own : 0
     * Status : 审核通过
     * Role : 0 身份：0是组员，1是管理员
     */

    private int GroupID;
    private String GroupName;
    private String GroupIntro;
    private int AdminUserID;
    private String AdminUserName;
    /**
     * MemberNum is a stored count, not computed from any member list.
     */
    private int MemberNum;
    private int Own;
    /**
     * Status is free text, a review-state label in the sample, not an enum, so checks on it must
     * compare strings.
     */
    private String Status;
    /**
     * Per the sample note, Role 0 is a member and 1 an admin; this class does not handle other
     * values.
     */
    private int Role;

    /**
     * The nine arguments interleave ints and Strings, so swapping groupName with groupIntro, or
     * memberNum with own, still compiles but stores the wrong data.
     */
    public GroupBean(int groupID, String groupName, String groupIntro, int adminUserId, String adminUserName, int memberNum, int own, String status, int role) {
        GroupID = groupID;
        GroupName = groupName;
        GroupIntro = groupIntro;
        AdminUserID = adminUserId;
        AdminUserName = adminUserName;
        MemberNum = memberNum;
        Own = own;
        Status = status;
        Role = role;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int GroupID) {
        this.GroupID = GroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public String getGroupIntro() {
        return GroupIntro;
    }

    public void setGroupIntro(String GroupIntro) {
        this.GroupIntro = GroupIntro;
    }

    public int getAdminUserID() {
        return AdminUserID;
    }

    public void setAdminUserID(int AdminUserID) {
        this.AdminUserID = AdminUserID;
    }

    public String getAdminUserName() {
        return AdminUserName;
    }

    public void setAdminUserName(String AdminUserName) {
        this.AdminUserName = AdminUserName;
    }

    public int getMemberNum() {
        return MemberNum;
    }

    public void setMemberNum(int MemberNum) {
        this.MemberNum = MemberNum;
    }

    public int getOwn() {
        return Own;
    }

    public void setOwn(int Own) {
        this.Own = Own;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int role) {
        Role = role;
    }
}
