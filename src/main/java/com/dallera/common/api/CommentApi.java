/*
 * Declares the Retrofit form-POST calls for comments, with the same three calls for each of six
 * subjects under "/comment/<subject>/". Adding a subject means copying all three and changing only
 * that path segment. Nothing here runs a request: a caller gets an implementation from a Retrofit
 * instance, then executes or enqueues the returned Call. The add and praise outcomes arrive as
 * HttpResultModel and pages as CommentListModel. Each path starts with "/", so Retrofit resolves
 * it from the host root of the base URL and drops any path the base URL carries.
 */
package com.dallera.common.api;

import com.dallera.common.model.CommentListModel;
import com.dallera.common.model.HttpResultModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Comments on albums, crowdfundings, goods, brands, subjects and flows: add (a reply names the
 * comment it answers, -1 for none, and the user it replies to), list a page, praise.
 */
public interface CommentApi {

    /**
     * Every add call posts the same five form fields, with replyCommentId sent under the name
     * pCommentId. The reply-user fields are strings, and Retrofit leaves a field out of the body
     * when its value is null, so a comment that answers no one can pass null for both.
     */
    @FormUrlEncoded
    @POST("/comment/album/add.do")
    Call<HttpResultModel> addAlbumComment(@Field("belongId") long belongId, @Field("pCommentId") long replyCommentId, @Field("comment") String comment,
                                       @Field("replyUserId") String replyUserId, @Field("replyUserName") String replyUserName);

    /**
     * Every list call sends only the item id and pageIndex; the page number goes out as given,
     * with nothing here checking its range.
     */
    @FormUrlEncoded
    @POST("/comment/album/list.do")
    Call<CommentListModel> listAlbumComments(@Field("belongId") long belongId, @Field("pageIndex") int page);

    /**
     * Praise needs only the comment's own id, not the item the comment belongs to.
     */
    @FormUrlEncoded
    @POST("/comment/album/praise.do")
    Call<HttpResultModel> praiseAlbumComment(@Field("commentId") long commentId);

    /**
     * The crowdfunding calls repeat the album calls field for field; only the path segment
     * differs.
     */
    @FormUrlEncoded
    @POST("/comment/crowdfunding/add.do")
    Call<HttpResultModel> addCrowdfundingComment(@Field("belongId") long belongId, @Field("pCommentId") long replyCommentId, @Field("comment") String comment,
                                       @Field("replyUserId") String replyUserId, @Field("replyUserName") String replyUserName);

    @FormUrlEncoded
    @POST("/comment/crowdfunding/list.do")
    Call<CommentListModel> listCrowdfundingComments(@Field("belongId") long belongId, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/comment/crowdfunding/praise.do")
    Call<HttpResultModel> praiseCrowdfundingComment(@Field("commentId") long commentId);

    /**
     * The goods calls use the path segment "commodity", not "goods".
     */
    @FormUrlEncoded
    @POST("/comment/commodity/add.do")
    Call<HttpResultModel> addCommodityComment(@Field("belongId") long belongId, @Field("pCommentId") long replyCommentId, @Field("comment") String comment,
                                       @Field("replyUserId") String replyUserId, @Field("replyUserName") String replyUserName);

    @FormUrlEncoded
    @POST("/comment/commodity/list.do")
    Call<CommentListModel> listCommodityComments(@Field("belongId") long belongId, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/comment/commodity/praise.do")
    Call<HttpResultModel> praiseCommodityComment(@Field("commentId") long commentId);

    /**
     * The brand calls take a brand id as belongId.
     */
    @FormUrlEncoded
    @POST("/comment/brand/add.do")
    Call<HttpResultModel> addBrandComment(@Field("belongId") long belongId, @Field("pCommentId") long replyCommentId, @Field("comment") String comment,
                                       @Field("replyUserId") String replyUserId, @Field("replyUserName") String replyUserName);

    @FormUrlEncoded
    @POST("/comment/brand/list.do")
    Call<CommentListModel> listBrandComments(@Field("belongId") long belongId, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/comment/brand/praise.do")
    Call<HttpResultModel> praiseBrandComment(@Field("commentId") long commentId);

    /**
     * The subject calls follow the same three-call pattern under "/comment/subject/".
     */
    @FormUrlEncoded
    @POST("/comment/subject/add.do")
    Call<HttpResultModel> addSubjectComment(@Field("belongId") long belongId, @Field("pCommentId") long replyCommentId, @Field("comment") String comment,
                                       @Field("replyUserId") String replyUserId, @Field("replyUserName") String replyUserName);

    @FormUrlEncoded
    @POST("/comment/subject/list.do")
    Call<CommentListModel> listSubjectComments(@Field("belongId") long belongId, @Field("pageIndex") int page);

    @FormUrlEncoded
    @POST("/comment/subject/praise.do")
    Call<HttpResultModel> praiseSubjectComment(@Field("commentId") long commentId);

    /**
     * Here belongId is the id of a content flow, the same kind of id that FlowApi's detail call
     * takes.
     */
    @FormUrlEncoded
    @POST("/comment/flow/add.do")
    Call<HttpResultModel> addFlowComment(@Field("belongId") long belongId, @Field("pCommentId") long replyCommentId, @Field("comment") String comment,
                                       @Field("replyUserId") String replyUserId, @Field("replyUserName") String replyUserName);

    @FormUrlEncoded
    @POST("/comment/flow/list.do")
    Call<CommentListModel> listFlowComments(@Field("belongId") long belongId, @Field("pageIndex") int page);

    /**
     * praiseFlowComment is the last of the six praise calls and has the same form as the others:
     * one commentId field.
     */
    @FormUrlEncoded
    @POST("/comment/flow/praise.do")
    Call<HttpResultModel> praiseFlowComment(@Field("commentId") long commentId);
}
