/*
 * Holds a topic's detail: its TopicViewEntity header plus the user's own comments and all other
 * comments. getList flattens the two comment lists into one, with the user's own comments first.
 * CommentListEntity also carries layout helpers that choose between large and small text by
 * length.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 话题详情数据
 */
public class TopicDetailsModel extends ListModel<TopicDetailsModel.CommentListEntity> {

    public ArrayList<CommentListEntity> commentList;
    public ArrayList<CommentListEntity> myCommentList;
    public TopicViewEntity topicView;


    @Override
    public ArrayList<CommentListEntity> getList() {

        // Builds a new list on each call, so adding to the result does not change the stored
        // lists.
        ArrayList<CommentListEntity> data = new ArrayList<>();

        // Replaces a null list with an empty one on the instance itself, so after the first call
        // both fields are non-null.
        if (myCommentList == null){
            myCommentList = new ArrayList<>();
        }

        if (commentList == null){
            commentList = new ArrayList<>();
        }
        // Order matters: with 2 own comments and 5 others, positions 0-1 hold the user's own and
        // 2-6 the rest.
        data.addAll(myCommentList);
        data.addAll(commentList);

        return data;
    }

    public static class TopicViewEntity extends BaseViewModel {
        public int barrage;
        public String topicImg;
        public long topicId;
        public String topicTitle;
        public String topicDesc;
        public String topicTypeName;
        public String createtime;
        private String createtimeStr;
        private String codeImg;
        public int topicType;


    }

    public static class CommentListEntity extends BaseViewModel implements Serializable {

        public long commentId;
        public long itemId;
        public String comment;
        public String headImg;
        public String nickName;
        public String support;
        private String videoUrl;
        public ArrayList commentImg;
        /**
         * Starts at 9 for every new entity; within this class only setNum changes it.
         */
        public int num = 9;
        public int colorAddress = 0;



        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * True for up to 7 characters: "abcdefg" gives true, any 8-character string false, and
         * null gives false.
         */
        public boolean isVisibleBigText(String str) {
            if (str == null) {
                return false;
            } else {
                return str.length() <= 7;
            }
        }

        public String getComment(){
            return comment;
        }

        /**
         * The complement of isVisibleBigText for non-null text, so exactly one of the two is true;
         * for null both are false.
         */
        public boolean isVisibleSmallText(String str) {
            if (str == null) {
                return false;
            } else {
                return str.length() > 7;
            }
        }
    }

    public static class MyCommentEntity extends BaseViewModel{
        private long commentId;
        private long itemId;
        private String comment;
        private String headImg;
        private String nickName;
        private String support;
        private ArrayList commentImg;
    }
}
