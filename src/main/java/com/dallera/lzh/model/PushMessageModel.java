/*
 * Exposes rows through both getData and getRows, which return the same reference; setRows replaces
 * it, so a later getData sees the new list.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.dallera.common.bean.PushMessage;

import java.util.List;

/**
 *   推送消息表
 */
public class PushMessageModel extends ListDataModel<PushMessage>{

    private List<PushMessage> rows;

    @Override
    public List<PushMessage> getData() {
        return rows;
    }


    public List<PushMessage> getRows() {
        return rows;
    }

    public void setRows(List<PushMessage> rows) {
        this.rows = rows;
    }
}
