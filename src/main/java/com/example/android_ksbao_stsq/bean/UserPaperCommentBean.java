/*
 * Holds one user's comment on a paper: the user and paper IDs, a float RatingScore and the comment
 * text, moved only through plain accessors.
 */
package com.example.android_ksbao_stsq.bean;


public class UserPaperCommentBean {


    private int UserID;
    private int PaperID;
    /**
     * RatingScore is stored as given, with no range or rounding applied.
     */
    private float RatingScore;
    private String Comment;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int PaperID) {
        this.PaperID = PaperID;
    }

    public float getRatingScore() {
        return RatingScore;
    }

    public void setRatingScore(float RatingScore) {
        this.RatingScore = RatingScore;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }
}
