/*
 * Retrofit interface for topics and their comments, plus coupon-code redemption. Topic detail and
 * the comment list share TopicDetailsModel and are paged by pageNum and pageIndex, while the topic
 * list takes only pageIndex. supportComment's result is typed only as Object.
 */
package com.dallera.lzh.api;

import com.dallera.lzh.model.CommentAddModel;
import com.dallera.lzh.model.GetCouponModel;
import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.model.TopicListModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Java parameter names comId and content map to the form fields commentId and comment.
 */
public interface TopicApi {

    //专题列表
    @FormUrlEncoded
    @POST("/topic/list.do")
    Call<TopicListModel> getTopicList(@Field("pageIndex") int pageIndex);

    //评论点赞
    @FormUrlEncoded
    @POST("/topic/comment/support.do")
    Call<Object> supportComment(@Field("commentId") long comId);

    //专题详情
    @FormUrlEncoded
    @POST("/topic/view.do")
    Call<TopicDetailsModel> getTopicDetail(@Field("topicId") long topicId, @Field("pageNum") int pageNum, @Field("pageIndex") int pageIndex);

    //发布专题评论
    @FormUrlEncoded
    @POST("/topic/comment/add.do")
    Call<CommentAddModel> addComment(@Field("topicId") long topicId, @Field("comment") String content);

    /**
     * 优惠券兑换
     */
    @FormUrlEncoded
    @POST("/user/coupon/code/get.do")
    Call<GetCouponModel> redeemCoupon(@Field("code") String code);

    //专题评论列表
    @FormUrlEncoded
    @POST("/topic/comment/list.do")
    Call<TopicDetailsModel> getCommentList(@Field("topicId") long topicId, @Field("pageNum") int pageNum, @Field("pageIndex") int pageIndex);
}
