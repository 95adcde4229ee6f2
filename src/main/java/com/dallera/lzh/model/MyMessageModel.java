/*
 * Lists message entries typed as New_MyMsgModel.MsgListEntity and taken from msgList, which
 * getList returns unchanged.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class MyMessageModel extends HttpListModel<New_MyMsgModel.MsgListEntity>{

    public ArrayList<New_MyMsgModel.MsgListEntity> msgList;//消息列表
    @Override
    public ArrayList<New_MyMsgModel.MsgListEntity> getList() {
        return msgList;
    }

}
