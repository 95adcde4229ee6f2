/*
 * Holds one user comment and, when the comment is a reply, the user it answers. For top-level
 * comments getComment returns the plain text. For replies it prefixes "回复@name: " and colours the
 * name part, so a text view can show the result directly.
 */
package com.dallera.common.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.model.NewAlbumDetail;

import java.io.Serializable;

public class Comment extends BaseViewModel implements Serializable{

    //用户评论
    public long commentId;

    public String praise;
    public String totalLastComment;
    public String time;
    public String comment;
    public String nickName;
    public String userHeadurl;
    public String userId;

    //用户被回复
    public long pCommentId;          //父评论id，为-1时表示没有回复
    public long replyUserId;         //被回复的用户id
    public String replyUserName;     //    被回复的用户名
    public boolean isLastHotComment; //最后一条热门
    public int userType;             //用户类型
    /**
     * Detail entity from NewAlbumDetail carried along with this comment.
     */
    public NewAlbumDetail.DetailsEntity detailsEntity;

    public String getUserId() {
        return userId;
    }

    public CharSequence getComment() {
        // A pCommentId of -1 means no reply; an empty replyUserName also falls back to the plain
        // text.
        if (pCommentId == -1 || StringUtils.isEmpty(replyUserName)){
            return comment;
        }

        String title = "回复@" + replyUserName + ": ";
        SpannableString spannableString = new SpannableString(title + comment);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5a93c8"));
        // The span runs from index 2 to just before the final space; for example, for the name Li
        // the title "回复@Li: " has length 7, so [2,6) colours "@Li:".
        spannableString.setSpan(colorSpan, 2, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getUserHeadurl() {
        return userHeadurl;
    }

    public String getNickName() {
        return nickName;
    }

    public long getpCommentId() {
        return pCommentId;
    }

    public String getTime() {
        return time;
    }

    public long getCommentId() {
        return commentId;
    }

    public long getReplyUserId(){
        return replyUserId;
    }

    public String getReplyUserName(){
        return replyUserName;
    }
}
