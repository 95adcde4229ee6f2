/*
 * Maps each kind of commentable content to its own CommentApi endpoints, so screens can submit,
 * list and act on comments without branching on the kind. A caller usually gets a constant from
 * fromType, which turns a server integer code into a kind, and then calls that constant's methods.
 * Each method builds a new Retrofit Call from ApiManager and returns it without running it, so the
 * caller must enqueue or execute it. getLabel gives a display string for each kind.
 */
package com.dallera.common.action;

import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.CommentApi;
import com.dallera.common.model.CommentListModel;
import com.dallera.common.model.HttpResultModel;

import retrofit2.Call;

public enum CommentType {
    /**
     * Backed by the album endpoints of CommentApi.
     */
    STORY {
        @Override
        public Call<HttpResultModel> submitComment(long belong, long replyId, String replyType, String content, String img) {
            // The Call is created here but not sent, so nothing reaches the server until the
            // caller runs it.
            return ApiManager.create(CommentApi.class).addAlbumComment(belong, replyId, replyType, content, img);
        }

        @Override
        public Call<CommentListModel> loadComments(long belong, int start) {
            return ApiManager.create(CommentApi.class).listAlbumComments(belong, start);
        }

        @Override
        public Call<HttpResultModel> removeComment(long belong) {
            return ApiManager.create(CommentApi.class).praiseAlbumComment(belong);
        }

        @Override
        public String getLabel() {
            return "故事评论";
        }
    },
    /**
     * Backed by the crowdfunding endpoints of CommentApi.
     */
    DINGZHI {
        @Override
        public Call<HttpResultModel> submitComment(long belong, long replyId, String replyType, String content, String img) {
            return ApiManager.create(CommentApi.class).addCrowdfundingComment(belong, replyId, replyType, content, img);
        }

        @Override
        public Call<CommentListModel> loadComments(long belong, int start) {
            return ApiManager.create(CommentApi.class).listCrowdfundingComments(belong, start);
        }

        @Override
        public Call<HttpResultModel> removeComment(long belong) {
            return ApiManager.create(CommentApi.class).praiseCrowdfundingComment(belong);
        }

        @Override
        public String getLabel() {
            return "定制评论";
        }
    },
    /**
     * Backed by the commodity endpoints of CommentApi.
     */
    GOODS {
        @Override
        public Call<HttpResultModel> submitComment(long belong, long replyId, String replyType, String content, String img) {
            return ApiManager.create(CommentApi.class).addCommodityComment(belong, replyId, replyType, content, img);
        }

        @Override
        public Call<CommentListModel> loadComments(long belong, int start) {
            return ApiManager.create(CommentApi.class).listCommodityComments(belong, start);
        }

        @Override
        public Call<HttpResultModel> removeComment(long belong) {
            return ApiManager.create(CommentApi.class).praiseCommodityComment(belong);
        }

        @Override
        public String getLabel() {
            return "商品评论";
        }
    },
    /**
     * Backed by the brand endpoints of CommentApi.
     */
    BRAND {
        @Override
        public Call<HttpResultModel> submitComment(long belong, long replyId, String replyType, String content, String img) {
            return ApiManager.create(CommentApi.class).addBrandComment(belong, replyId, replyType, content, img);
        }

        @Override
        public Call<CommentListModel> loadComments(long belong, int start) {
            return ApiManager.create(CommentApi.class).listBrandComments(belong, start);
        }

        @Override
        public Call<HttpResultModel> removeComment(long belong) {
            return ApiManager.create(CommentApi.class).praiseBrandComment(belong);
        }

        @Override
        public String getLabel() {
            return "字号评论";
        }
    },
    /**
     * Backed by the subject endpoints of CommentApi.
     */
    SUBJECT {
        @Override
        public Call<HttpResultModel> submitComment(long belong, long replyId, String replyType, String content, String img) {
            return ApiManager.create(CommentApi.class).addSubjectComment(belong, replyId, replyType, content, img);
        }

        @Override
        public Call<CommentListModel> loadComments(long belong, int start) {
            return ApiManager.create(CommentApi.class).listSubjectComments(belong, start);
        }

        @Override
        public Call<HttpResultModel> removeComment(long belong) {
            return ApiManager.create(CommentApi.class).praiseSubjectComment(belong);
        }

        @Override
        public String getLabel() {
            return "专题评论";
        }
    },
    /**
     * Backed by the flow endpoints of CommentApi, and reached from three different type codes in
     * fromType.
     */
    FLOW {
        @Override
        public Call<HttpResultModel> submitComment(long belong, long replyId, String replyType, String content, String img) {
            return ApiManager.create(CommentApi.class).addFlowComment(belong, replyId, replyType, content, img);
        }

        @Override
        public Call<CommentListModel> loadComments(long belong, int start) {
            return ApiManager.create(CommentApi.class).listFlowComments(belong, start);
        }

        @Override
        public Call<HttpResultModel> removeComment(long belong) {
            return ApiManager.create(CommentApi.class).praiseFlowComment(belong);
        }

        @Override
        public String getLabel() {
            return "信息流评论";
        }
    };

    /**
     * Every constant passes all five arguments unchanged to its add*Comment endpoint, so this
     * class checks none of them.
     */
    public abstract Call<HttpResultModel> submitComment(long belong, long replyId, String replyType, String content, String img);

    /**
     * start is forwarded unchanged to the kind's list*Comments endpoint, which returns a
     * CommentListModel.
     */
    public abstract Call<CommentListModel> loadComments(long belong, int start);

    /**
     * Each constant routes this to its praise*Comment endpoint in CommentApi, with belong as the
     * only argument.
     */
    public abstract Call<HttpResultModel> removeComment(long belong);

    /**
     * Each constant returns a fixed label string.
     */
    public abstract String getLabel();

    /**
     * Returns null for any code not listed, such as 0 or 5, so callers must null-check before
     * calling methods on the result. The codes do not follow declaration order: 2 gives BRAND and
     * 4 gives DINGZHI. Codes 6, 100 and 101 all give FLOW.
     */
    public static CommentType fromType(int type) {
        switch (type) {
            case 1:
                return STORY;
            case 2:
                return BRAND;
            case 3:
                return GOODS;
            case 4:
                return DINGZHI;
            case 11:
                return SUBJECT;
            case 6:
            case 100:
            case 101:
                return FLOW;
            default:
                return null;
        }
    }
}
