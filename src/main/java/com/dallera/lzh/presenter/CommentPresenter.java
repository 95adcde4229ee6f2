/*
 * Handles replying to and liking comments. One constructor binds to a goods-detail fragment and
 * anchors a new reply view on the fragment's root. The other reuses a comment list activity's
 * reply view and comment type. Both then load the like animation and tracker in init. The like
 * toggles update the stored liked state through LinkRouter and the comment's praise string, then
 * notify the comment so bound views refresh. The no-argument constructor leaves every field null,
 * and bindComment then returns at once.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.action.CommentType;
import com.dallera.common.bean.Comment;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.binding.BaseCommentListBinding;
import com.dallera.lzh.track.CommentTracker;
import com.dallera.lzh.ui.widget.HintAddCommentView;
import com.dallera.lzh.ui2.activity.CommentListActivity;
import com.dallera.lzh.ui2.activity.GoodsDetailActivity;
import com.dallera.lzh.ui2.fragment.GoodsDetailFragment;
import com.dallera.lzh.util.LinkRouter;

/**
 * 评论的回复与点赞
 */
public class CommentPresenter {

    private HintAddCommentView addCommentView;
    private CommentType type;
    private Activity activity;

    private Animation likeAnimation;
    private CommentTracker likeManager;

    /**
     * 共用的初始化
     */
    private void init(){

        likeManager = new CommentTracker(activity);
        //初始化动画
        likeAnimation = AnimationUtils.loadAnimation(activity, R.anim.like_anim);
    }

    public CommentPresenter(){

    }

    public CommentPresenter(GoodsDetailFragment fragment) {

        activity = fragment.activity;

        type = CommentType.GOODS;
        //初始化栏目评论
        addCommentView = new HintAddCommentView(fragment.context);
        addCommentView.setAnchorView(fragment.binding.getRoot());

        init();
    }

    /**
     * 允许评论列表回复评论
     */
    public CommentPresenter(CommentListActivity activity) {

        this.activity = activity;

        addCommentView = ((BaseCommentListBinding) activity.binding).addCommentView;
        type = activity.commentRepository;

        init();
    }

    public void release(){

    }

    /**
     * 绑定回复的评论
     */
    public void bindComment(Comment comment) {
        if (addCommentView == null) {
            return;
        }
        // No reply target is attached when the host activity is a GoodsDetailActivity.
        if (activity instanceof GoodsDetailActivity) {
            return;
        }
        addCommentView.replyTo(comment);
    }


    private void requestPraise(Comment comment){
        // Sends the request built by the comment type for this comment id with no callback, so its
        // result is not observed.
        ApiManager.enqueue(null, type.removeComment(comment.getCommentId()));
    }

    public void togglePraise(View view, Comment comment){
        boolean logged = UserSession.isLoggedIn();
        // The animation plays only for logged-in users, because a logged-out tap changes no local
        // state.
        if(logged)
            view.startAnimation(likeAnimation);

        // A logged-in user who has already liked removes the like and decrements praise, clamped
        // at zero: "5" becomes "4" and "0" stays "0". Every other case takes the else branch,
        // which always sends the request, even when the user is logged out.
        if(LinkRouter.isCommentLiked(comment.getCommentId()) && logged){
            LinkRouter.removeCommentLike(comment.getCommentId());
            int praise = StringUtils.toInt(comment.praise) -1;
            comment.praise = "" + (praise < 0 ? 0 : praise);
        }
        else{
            if(logged){ //登录后才有效果
                LinkRouter.setCommentLiked(comment.getCommentId());
                comment.praise = "" + (StringUtils.toInt(comment.praise)+1);
            }
            requestPraise(comment);
        }

        comment.notifyChange();
    }

    public void toggleLike(View view, Comment comment){
        boolean logged = UserSession.isLoggedIn();
        // praised is read once before any change, so the animation and the +1 below use the state
        // on entry, and a first like turns praise "3" into "4".
        boolean praised = LinkRouter.hasCommentLike(comment.getCommentId());

        if(logged && !praised)
            view.startAnimation(likeAnimation);

        if(LinkRouter.hasCommentLike(comment.getCommentId()) && logged){
            LinkRouter.clearCommentLike(comment.getCommentId());
            int praise = StringUtils.toInt(comment.praise);
            comment.praise = "" + (praise < 0 ? 0 : praise);
        }
        else{
            if(logged){ //登录后才有效果
                LinkRouter.markCommentLiked(comment.getCommentId());
                if(!praised)
                    comment.praise = "" + (StringUtils.toInt(comment.praise)+1);
            }
            requestPraise(comment);
        }

        comment.notifyChange();
        // The tracker runs after notifyChange on every tap, whichever branch was taken.
        likeManager.toggleLike(view, comment);
    }

}
