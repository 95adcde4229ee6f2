package com.dallera.lzh.model;

import com.dallera.common.bean.Comment;
import com.dallera.common.data.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class CommentList extends ApiResponse {

    public int records;
    public List<Comment> hotComments;
    public List<Comment> comments;

    /**
     * Prepends hotComments into comments in place on every call, so repeated calls insert them
     * again.
     */
    public List<Comment> getDatas() {

        if (hotComments == null) hotComments = new ArrayList<>();
        if (!hotComments.isEmpty()) comments.addAll(0, hotComments);
        return comments;
    }
}
