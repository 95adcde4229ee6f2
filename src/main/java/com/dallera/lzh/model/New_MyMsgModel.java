/*
 * Holds a message list response. The outer model exposes msgList through getData. Each
 * MsgListEntity carries a nested MsgEntity, and the helper getters read that entity's fields for
 * display.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.List;

public class New_MyMsgModel extends ListDataModel<New_MyMsgModel.MsgListEntity> {

    public String error;
    public int result;

    public List<MsgListEntity>  msgList;

    @Override
    public List<MsgListEntity> getData() {
        return msgList;
    }


    public static class MsgListEntity extends BaseViewModel {

        /**
         * Indexed by msgType minus one, so msgType 1 selects the first text and 2 the second; any
         * other value falls outside this two-entry array and throws.
         */
        private String[] action = {"回复了您的评论内容：","置顶了您的评论"};

        public int msgType;
        public int pushMsgId;
        public int userId;
        public String pushTime;
        public MsgEntity msg;

        /**
         * Reads the argument, not this instance. It returns the empty string when the argument's
         * msg is null, and otherwise the action text, e.g. msgType 2 gives action[1].
         */
        public String getActionReturnMessage(MsgListEntity msgListEntity){
            if(msgListEntity.msg!=null && action!=null){
                return action[msgListEntity.msgType-1];
            }else{
                return "";
            }
        }

        /**
         * This helper and the ones below return the four-character text "null", not a null
         * reference, when given no MsgEntity.
         */
        public String getImaUrl(MsgEntity msgListEntity){
            return msgListEntity==null?"null":msgListEntity.operator_headurl;
        }

        public String getName(MsgEntity msgEntity){
            return  msgEntity==null?"null":msgEntity.operator_nickname;
        }
        public String getContent(MsgEntity msgEntity){
            return  msgEntity==null?"null":msgEntity.comment;
        }

        public String getOriginContent(MsgEntity msgEntity){
            return  msgEntity==null?"null":msgEntity.comment_type_title;
        }
        /**
         * Returns the same comment_type_title as getOriginContent.
         */
        public String getData(MsgEntity msgEntity){
            return  msgEntity==null?"null":msgEntity.comment_type_title;
        }

        public static class MsgEntity extends BaseViewModel {


            public int comment_id;
            public String operator_id;
            public int comment_type_id;
            public String comment;
            public String operator_headurl;
            public String operator_nickname;
            public String comment_type_title;
            public int   comment_type;

        }

    }
}
