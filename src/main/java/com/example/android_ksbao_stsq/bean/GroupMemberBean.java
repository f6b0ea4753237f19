/*
 * Holds a team's member list plus one isAdmin flag, each member being a MembersBean with team and
 * user IDs, name, number, role and text status.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class GroupMemberBean {

    /**
     * isAdmin : 1
     */

    private int isAdmin;
    /**
     * Null until set; no empty default list is created.
     */
    private List<MembersBean> members;

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * One member entry. It is static, so instances stand alone, and each entry repeats its
     * GroupID; Role is 1 and Status a text label in the sample.
     */
    public static class MembersBean {
        /**
         * GroupID : 64
         * UserID : 67
         * UserName :
         * UserNumber :
         * Role : 1
         * Status : 审核通过
         */

        private int GroupID;
        private int UserID;
        private String UserName;
        private String UserNumber;
        private int Role;
        private String Status;

        public int getGroupID() {
            return GroupID;
        }

        public void setGroupID(int GroupID) {
            this.GroupID = GroupID;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserNumber() {
            return UserNumber;
        }

        public void setUserNumber(String UserNumber) {
            this.UserNumber = UserNumber;
        }

        public int getRole() {
            return Role;
        }

        public void setRole(int Role) {
            this.Role = Role;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
