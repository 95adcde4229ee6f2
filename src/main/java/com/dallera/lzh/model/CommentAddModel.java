/*
 * Declares an HttpListModel whose entry type has no fields and whose getList always returns null.
 */
package com.dallera.lzh.model;

import com.dallera.common.model.HttpListModel;

import java.util.ArrayList;

public class CommentAddModel extends HttpListModel<CommentAddModel.CommentAddEntity> {
    @Override
    public ArrayList<CommentAddEntity> getList() {
        return null;
    }

    public static class CommentAddEntity {

    }
}
