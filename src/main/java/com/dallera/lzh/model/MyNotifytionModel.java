/*
 * Lists PushMessage entries stored in rows; getList returns that field directly, or null if it was
 * never set.
 */
package com.dallera.lzh.model;

import com.dallera.common.bean.PushMessage;
import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class MyNotifytionModel extends HttpListModel<PushMessage> {

    public ArrayList<PushMessage> rows;

    @Override
    public ArrayList<PushMessage> getList() {
        return rows;
    }
}
