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
     * The hot comments, then the comments, in a new list on each call; a null list counts as
     * empty.
     */
    public List<Comment> getDatas() {

        if (hotComments == null) hotComments = new ArrayList<>();
        List<Comment> datas = new ArrayList<>(hotComments);
        if (comments != null) datas.addAll(comments);
        return datas;
    }
}
