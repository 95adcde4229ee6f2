/*
 * Comment list response whose getList puts the hot comments ahead of the regular comments. It also
 * marks the last hot comment so a list can draw a divider after it.
 */
package com.dallera.common.model;

import com.dallera.common.bean.Comment;

import java.util.ArrayList;

public class CommentListModel extends HttpListModel<Comment> {

    public ArrayList<Comment> comments;
    public ArrayList<Comment> hotComments;

    public int records;

    @Override
    public ArrayList getList() {
        if (hotComments == null){
            //为保证添加的是固定的热评、且和总数据之间有分割。
            hotComments = new ArrayList<>();
        }
        if (!hotComments.isEmpty()){
            Comment lastComment = hotComments.get(hotComments.size() - 1);
            lastComment.isLastHotComment = true;
            // The total record count is stored as text on that last hot comment, so 120 becomes
            // "120".
            lastComment.totalLastComment = records + "";
            comments.addAll(0, hotComments);
        }
        return comments;
    }
}
