/*
 * Carries a user's points summary: personal and available scores, plus a nested sign-in block with
 * a day count, a sign-in flag and a list of mission-to-score pairs. Data nests three levels, from
 * this class to SignInBean to MissionsBean, and each level only stores what it is given.
 */
package com.example.android_ksbao_stsq.bean;

import java.util.List;

public class IntegralCenterBean {
    /**
     * PersonalScore : 188
     * AvaliableScore : 0
     * SignIn : {"days":2,"isSignIn":0,"Missions":[{"MissionID":17,"Score":3},{"MissionID":18,"Score":5},{"MissionID":19,"Score":7},{"MissionID":20,"Score":9}]}
     */

    private int PersonalScore;
    private int AvaliableScore;
    /**
     * Null until set; check getSignIn before reaching days or Missions, or a missing block causes
     * a NullPointerException.
     */
    private SignInBean SignIn;

    public int getPersonalScore() {
        return PersonalScore;
    }

    public void setPersonalScore(int personalScore) {
        PersonalScore = personalScore;
    }

    public int getAvaliableScore() {
        return AvaliableScore;
    }

    public void setAvaliableScore(int avaliableScore) {
        AvaliableScore = avaliableScore;
    }

    public SignInBean getSignIn() {
        return SignIn;
    }

    public void setSignIn(SignInBean signIn) {
        SignIn = signIn;
    }

    /**
     * Mixes lowercase days and isSignIn with capitalised Missions, matching the key spelling in
     * the sample above.
     */
    public static class SignInBean {
        /**
         * days : 2
         * isSignIn : 0
         * Missions : [{"MissionID":17,"Score":3},{"MissionID":18,"Score":5},{"MissionID":19,"Score":7},{"MissionID":20,"Score":9}]
         */

        private int days;
        private int isSignIn;
        /**
         * Stored as given without copying; in the sample each entry pairs a MissionID with a
         * Score.
         */
        private List<MissionsBean> Missions;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        public List<MissionsBean> getMissions() {
            return Missions;
        }

        public void setMissions(List<MissionsBean> Missions) {
            this.Missions = Missions;
        }

        /**
         * One pair from Missions; both values are ints and read 0 when unset.
         */
        public static class MissionsBean {
            /**
             * MissionID : 17
             * Score : 3
             */

            private int MissionID;
            private int Score;

            public int getMissionID() {
                return MissionID;
            }

            public void setMissionID(int MissionID) {
                this.MissionID = MissionID;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }
        }
    }
}
