/*
 * Holds a subject's display and share fields plus its collect and comment counts. The nested
 * comment and detail beans are flat field holders that no field of this class references.
 */
package com.dallera.common.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

public class DiscoveryDetailModel {

    public SubjectBean subject;
    public SubjectSummaryBean subjectSummary;


    public static class SubjectBean extends BaseViewModel{

        public int subjectId;
        public String subjectTitle;
        public String subjectSubTitle;
        public String shareTitle;
        public String shareImg;
        public String mainImg;
    }

    /**
     * subjectId is a String here but an int in SubjectBean, so comparing the two needs a
     * conversion.
     */
    public static class SubjectSummaryBean extends BaseViewModel{
        /**
         * subjectId : 1
         * collect : 2020
         * praise : 1
         * share : 1
         * comment : 1
         */

        public String subjectId;
        public int collect;
        public int comment;


    }

    public static class CommentsBean extends BaseViewModel{
        /**
         * commentId : 1
         * subjectId : 1
         * pCommentId : 0
         * userId : 106
         * userHeadurl :
         * replyUserId : 0
         * replyUserName : null
         * comment : 父评论
         * praise : 0
         * isManager : 0
         * status : 1
         * time : 1
         */

        public int commentId;
        public String time;
        public String comment;
        public String nickName;
        public String userHeadurl;
        public int userId;
        public int praise;
        /**
         * Links a reply to its parent comment; the sample above shows 0 on a parent comment.
         */
        public int pCommentId;
        public int replyUserId;
        /**
         * Declared as Object, so callers must cast or call toString; the sample shows it as null.
         */
        public Object replyUserName;

    }

    public static class DetailsBean extends BaseViewModel{
        /**
         * linkId : 96
         * type : 0
         * price : 207.35
         * title : null
         * collect : 0
         * content : null
         */

        public String linkId;
        public int type;
        /**
         * Price is kept as text, "207.35" in the sample, so any arithmetic needs parsing first.
         */
        public String price;
        public String imgUrl;
        public String title;
        public String collect;
        public String content;
        public String linkType;
        public String linkDesc;

    }
}
