/*
 * Turns entries in the user's message list into actions: opening the content a message points to,
 * or opening a reply box addressed to the message's sender. The constructor builds one comment
 * input view, optionally anchored, and every reply reuses it. A reply carries a target id, a
 * comment type and a Comment holding the sender's nickname, user id and comment id.
 */
package com.dallera.lzh.presenter;

import android.content.Context;
import android.view.View;

import com.dallera.common.bean.Comment;
import com.dallera.common.bean.Link;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.model.New_MyMsgModel;
import com.dallera.lzh.ui.widget.HintAddCommentView;
import com.dallera.lzh.ui2.fragment.MyMessageFragment;

public class CommentReplyPresenter {

    private MyMessageFragment fragment;
    private HintAddCommentView commentView;

    public CommentReplyPresenter(MyMessageFragment fragment, Context context, View anchorView) {
        this.fragment = fragment;
        this.commentView = new HintAddCommentView(context);
        // A null anchor is skipped, so no anchor is set on the input view.
        if (anchorView != null) {
            this.commentView.setAnchorView(anchorView);
        }
    }

    public void openMessageLink(New_MyMsgModel.MsgListEntity entity) {
        // A zero or negative comment_type_id means there is nothing to open. The long id is passed
        // as text, so 42 becomes "42".
        if (entity.msg.comment_type_id > 0) {
            Link link = new Link();
            link.setLinkId(entity.msg.comment_type_id + "");
            link.setLinkType(entity.msg.comment_type);
            LinkRouter.dispatchLink(fragment.getActivity(), link);
        }
    }

    public void reply(New_MyMsgModel.MsgListEntity reply) {
        prepareReply(reply);
    }

    private void prepareReply(New_MyMsgModel.MsgListEntity reply) {
        // Messages with msgType 2 get no reply box; every other type can be answered.
        if (reply.msgType != 2) {
            int commentType = reply.msg.comment_type;
            final long commentTypeId = reply.msg.comment_type_id;
            final long commentId = reply.msg.comment_id;
            String nickName = reply.msg.operator_nickname;
            String userId = reply.msg.operator_id;
            Comment comment = new Comment();
            comment.nickName = nickName;
            comment.userId = userId;
            comment.commentId = commentId;
            showReplyView(commentType, commentTypeId, comment);
        }
    }

    public void showReplyView(int commentType, long targetId, Comment comment) {
        if (commentView == null) {
            return;
        }
        // setTargetId returns the view that takes the comment type and the reply target next.
        HintAddCommentView view = commentView.setTargetId(targetId);
        view.setCommentType(commentType);
        view.replyTo(comment);
    }
}
