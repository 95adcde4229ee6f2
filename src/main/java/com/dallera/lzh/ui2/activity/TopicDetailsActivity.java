/*
 * Shows one topic and its comments in a two-column staggered grid under a header that holds the
 * topic picture and a barrage view, and loops the loaded comments through that barrage. Page 1
 * fetches the topic detail and later pages fetch the comment list. onDataLoaded binds the topic to
 * the header, collects the comments and starts DanMuHandler, which posts one shortened comment
 * every two seconds and cycles through the list. onActivityResult interrupts that cycle to post
 * the user's own new comment. A scroll listener fades in a black status bar strip as the list
 * moves up, and onDestroy stops the handler and releases the barrage manager.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.TopicApi;
import com.dallera.lzh.binding.ActivityTopicDetailsBinding;
import com.dallera.lzh.binding.TopicCommentBaseBinding;
import com.dallera.lzh.binding.TopicDanMuBinding;
import com.dallera.lzh.model.TopicDetailsModel;
import com.dallera.lzh.presenter.TopicDetailsPresenter;
import com.dallera.lzh.ui.custom.SpaceItemDecoration;
import com.dallera.lzh.ui.danmu.DanMuManager;
import com.dallera.lzh.ui.danmu.DanMuView;
import com.dallera.lzh.ui.danmu.model.DanMuItem;
import com.dallera.lzh.util.LinkRouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class TopicDetailsActivity extends BaseListActivity
        <ActivityTopicDetailsBinding,
                TopicDetailsModel.CommentListEntity,
                TopicDetailsModel> {
    public long topicId;//话题Id
    public String topicTitle;//话题标题
    public String topicDesc;//话题描述
    public String topicImg;//话题介绍图

    /**
     * Barrage flag read from the topic; when it is 2, onDataLoaded does not start the loop and
     * onActivityResult does not post the user's comment.
     */
    private int barrage; //为2时不显示弹幕
    private TopicDetailsPresenter adapter; //数据和样式的绑定器。

    /**
     * Each activity has its own handler. DanMuHandler posts its follow-up messages to itself.
     */
    private DanMuHandler handler;
    private DanMuManager danMuManager;

    /**
     * Header binding created in initBigPic; onDataLoaded toggles its footer and bindTopicView
     * fills it.
     */
    private TopicDanMuBinding bigPicBinding;
    /**
     * Vertical scroll accumulated since the top, in pixels; divided by maxScroll it gives the
     * status bar alpha.
     */
    private float scrollOffset;
    private int maxScroll;

    /**
     * Comment the user has just written, set in onActivityResult and read by the handler's
     * SEND_MESSAGE case.
     */
    private static TopicDetailsModel.CommentListEntity pendingComment;

    /**
     * Read by the handler through its activity reference. It is cleared when page 1
     * reloads and in onDestroy.
     */
    private ArrayList<TopicDetailsModel.CommentListEntity> comments;

    private SparseArray<String> colorMap = new SparseArray<>();

    /**
     *数据绑定器和数据之间的布局
     */
    @Override
    public BaseRecyclerAdapter buildAdapter() {
        adapter = new TopicDetailsPresenter(this);
        final BaseRecyclerAdapter recyclerAdapter =
                BaseRecyclerAdapter.create(R.layout.item_topic_details,
                        3)
                        .addVariable(4, adapter);
        binding.setHandler(adapter);
        // Comments of up to 7 characters animate in replyText and longer ones in praiseText, with
        // the other three text views hidden. A 2-character comment shows only replyText, and a
        // 20-character one shows only praiseText. A Boolean tag on contentLayout marks views that
        // already carry the size listener, so a recycled view never gets a second one.
        recyclerAdapter.setOnBindListener(new BindingInfo.OnBindListener() {
            @Override
            public <T> void onBind(T item, int position, ViewDataBinding viewBinding) {
                if (viewBinding instanceof TopicCommentBaseBinding) {

                    String getComment = ((TopicDetailsModel.CommentListEntity) item).comment;

                    if (getComment != null) {
                        if (getComment.length() <= 7) {
                            ((TopicCommentBaseBinding) viewBinding).contentText.setVisibility(View.GONE);
                            ((TopicCommentBaseBinding) viewBinding).dateText.setVisibility(View.GONE);
                            ((TopicCommentBaseBinding) viewBinding).replyText.setVisibility(View.VISIBLE);
                            ((TopicCommentBaseBinding) viewBinding).praiseText.setVisibility(View.GONE);
                            ((TopicCommentBaseBinding) viewBinding).replyText.animateText(
                                    getComment,
                                    ((TopicCommentBaseBinding) viewBinding).contentText,
                                    ((TopicCommentBaseBinding) viewBinding).replyText,
                                    ((TopicCommentBaseBinding) viewBinding).dateText
                            );
                        } else {
                            ((TopicCommentBaseBinding) viewBinding).contentText.setVisibility(View.GONE);
                            ((TopicCommentBaseBinding) viewBinding).dateText.setVisibility(View.GONE);
                            ((TopicCommentBaseBinding) viewBinding).replyText.setVisibility(View.GONE);
                            ((TopicCommentBaseBinding) viewBinding).praiseText.setVisibility(View.VISIBLE);

                            ((TopicCommentBaseBinding) viewBinding).praiseText.animateText(
                                    getComment,
                                    ((TopicCommentBaseBinding) viewBinding).dateText,
                                    ((TopicCommentBaseBinding) viewBinding).praiseText,
                                    ((TopicCommentBaseBinding) viewBinding).contentText
                            );
                        }
                    }

                    /*让纹理图与内容布局同宽高*/
                    if (((TopicCommentBaseBinding) viewBinding).contentLayout.getTag() == null) {
                    ((TopicCommentBaseBinding) viewBinding).contentLayout.setTag(Boolean.TRUE);
                    ((TopicCommentBaseBinding) viewBinding).contentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
                        // Before each draw, the texture image is sized to the content layout's
                        // current width and height.
                        @Override
                        public boolean onPreDraw() {
                            int height =   ((TopicCommentBaseBinding) viewBinding).contentLayout.getHeight(); //获取高
                            int width =   ((TopicCommentBaseBinding) viewBinding).contentLayout.getWidth(); //获取宽
                            android.view.ViewGroup.LayoutParams old = ((TopicCommentBaseBinding) viewBinding).textureImage.getLayoutParams();
                            // When the sizes already match, no new params are set, so a layout
                            // pass is not requested on every frame.
                            if (old != null && old.width == width && old.height == height) return true;
                            RelativeLayout.LayoutParams
                                    params=new RelativeLayout.LayoutParams(width,height);
                            ((TopicCommentBaseBinding) viewBinding).textureImage.setLayoutParams(params);
                            return true;
                        }
                    });
                    }

                }
            }
        });
        return recyclerAdapter;
    }

    @Override
    public Call<TopicDetailsModel> requestPage(int page) {
        // Page 1 asks for the topic detail and every other page asks for the comment list; both
        // results go through onDataLoaded.
        if (page == 1) {
            //第一页请求话题详情接口，返回话题和评论信息
            return ApiManager.create(TopicApi.class)
                    .getTopicDetail(topicId, 100, page);
        } else {
            //其余页请求评论列表接口
            return ApiManager.create(TopicApi.class).getCommentList(topicId, 100, page);
        }
    }

    @Override
    public void initView() {

        // A fresh list for this activity.
        comments = new ArrayList<>();
        comments.clear();

        // The barrage manager must exist before initBigPic, which attaches the header's view to
        // it, and before the handler, which keeps its own reference to it.
        danMuManager = new DanMuManager(this);
        handler = new DanMuHandler(this, danMuManager);
        fullScreen = true;
        initBigPic();
        initScrollFade();
        initColorMap();

        iRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        SpaceItemDecoration decoration4 = new SpaceItemDecoration(10, 10, 10, 10);
        iRecyclerView.recyclerView.addItemDecoration(decoration4);

        final String headUrl = UserSession.getHeadUrl();
        if (binding==null||binding.headImage==null) return;
        // The avatar falls back to a bundled image when the session has no head URL.
        if (TextUtils.isEmpty(headUrl)) {
            binding.headImage.setImageResource(R.mipmap.my_head);
        } else {
            ImageLoader.loadCircle(binding.headImage, LinkRouter.toAbsoluteUrl(UserSession.getHeadUrl()), 60, 60);
        }
    }

    @Override
    public boolean getExtraInfo() {
        final Bundle bundle = getIntent().getExtras();
        // Without extras the screen has no topic id and returns false; a bundle without topicId
        // leaves the id at 0.
        if (null == bundle) return false;
        if (bundle.containsKey("topicId")) {
            topicId = bundle.getLong("topicId");
        }
        return super.getExtraInfo();
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onDataLoaded(TopicDetailsModel model) {
        // Runs for every loaded page. The topic fields and the barrage flag are refreshed whenever
        // the result carries a topicView.
        if (null == model) return;
        if (null != model.topicView) {
            topicTitle = model.topicView.topicTitle;
            topicDesc = model.topicView.topicDesc;
            barrage = model.topicView.barrage;
            topicImg = model.topicView.topicImg;
        }
        //第一页且没有数据时显示底部提示，有数据时隐藏
        if (model.getList() == null || model.getList().size() == 0) {
            // The footer hint shows only when page 1 is empty. An empty later page leaves it as it
            // was, and any non-empty page hides it.
            if (pageInfo.page == 1) {
                bigPicBinding.footerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            bigPicBinding.footerLayout.setVisibility(View.GONE);
        }

        // Bound before the empty-list return, so the header shows the topic even when it has no
        // comments.
        bindTopicView(model);

        if (model.getList() == null || model.getList().size() == 0) return;

        // Clearing on page 1 stops a reload of the first page from doubling the barrage list;
        // later pages append.
        if (pageInfo.page == 1) {//分页页数
            /*第一页时清空已有数据。*/
            comments.clear();
        }

        comments.addAll(model.getList());
        if (barrage != 2) {
            // UPDATE_DM drops any queued UPDATE_DM and starts ON_NOTIFY. ON_NOTIFY removes its own
            // queued copy, so loading more pages does not start a second loop.
            handler.sendEmptyMessage(DanMuHandler.UPDATE_DM);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空消息队列
        if(null!=handler){
            // Removing every queued message ends the two-second ON_NOTIFY chain, and the emptied
            // list would also make the handler return at once.
            handler.removeCallbacksAndMessages(null);
        }
        if (null != comments) comments.clear();
        if (null != danMuManager) {
            danMuManager.release();
            danMuManager = null;
        }
        if(null!=adapter){
            adapter.recycleBitmap();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details;
    }

    /**
     * Static and holding the activity only weakly, so delayed messages do not keep a destroyed
     * activity alive. index is the position of the next comment to show and persists across
     * messages.
     */
    private static class DanMuHandler extends Handler {

        public final static int UPDATE_DM = 1047041;
        public final static int ON_NOTIFY = 1047042;
        public final static int SEND_MESSAGE = 1047043;

        private final WeakReference<TopicDetailsActivity> activityRef;
        private DanMuManager danMuManager;
        private int index = 0;

        public DanMuHandler(TopicDetailsActivity activity, DanMuManager manager) {
            activityRef = new WeakReference<>(activity);
            this.danMuManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            int defaultIx = 0;
            // Every case needs a live activity, its handler, the manager and at least one loaded
            // comment, otherwise the message is dropped. So SEND_MESSAGE does nothing before any
            // comment has loaded.
            TopicDetailsActivity activity = activityRef.get();
            if (null == activity) return;
            ArrayList<TopicDetailsModel.CommentListEntity> comments = activity.comments;
            if (null == activity.handler) return;
            if (null == danMuManager) return;
            if (null == comments) return;
            if (0 == comments.size()) return;
            switch (msg.what) {
                case SEND_MESSAGE: {
                    // Shows the user's own comment with the session avatar, then resumes the cycle
                    // two seconds later.
                    DanMuItem item = new DanMuItem();
                    item.setType(1);
                    item.setAvatarUrl(LinkRouter.buildResizeUrl(
                            LinkRouter.toAbsoluteUrl(UserSession.getHeadUrl()), 40, 40
                            )
                    );
                    item.setContent(shortenComment(pendingComment.comment));
                    sendDanmu(item, danMuManager);
                    sendEmptyMessageDelayed(DanMuHandler.ON_NOTIFY, 2000);
                }
                break;
                case UPDATE_DM: {
                    removeMessages(UPDATE_DM);
                    if (null != comments && !comments.isEmpty()) {
                        sendEmptyMessage(ON_NOTIFY);
                    }
                }
                break;

                case ON_NOTIFY: {
                    // Dropping any queued ON_NOTIFY first keeps only one chain alive. index wraps
                    // to 0 past the end: with 3 comments it shows 0, 1 and 2, then resets at 3 and
                    // shows 0 again.
                    removeMessages(ON_NOTIFY);
                    if (index > comments.size() - 1) {
                        index = defaultIx;
                    }
                    //依次播放评论弹幕，每2秒一条
                    DanMuItem item = new DanMuItem();
                    item.setType(1);
                    item.setAvatarUrl(LinkRouter.buildResizeUrl(
                            LinkRouter.toAbsoluteUrl(comments.get(index).headImg), 40, 40)
                    );
                    item.setContent(shortenComment(comments.get(index).getComment()));
                    sendDanmu(item, danMuManager);
                    // The next tick is queued before index++, and the range check at the start of
                    // that tick wraps the index, which also covers a list that shrank in between.
                    sendEmptyMessageDelayed(DanMuHandler.ON_NOTIFY, 2000);
                    index++;
                }
                break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100 that carry a non-empty "content" extra are used.
        if (requestCode == 100) {
            if (null == data) return;
            final Bundle bundle = data.getExtras();
            if (bundle == null) return;

            if (bundle.containsKey("content")) {
                String str_message = bundle.getString("content");
                if (TextUtils.isEmpty(str_message)) return;
                final String headUrl = UserSession.getHeadUrl();
                if (barrage == 2) return;//为2时不发送弹幕
                pendingComment = new TopicDetailsModel.CommentListEntity();
                pendingComment.comment = str_message;
                pendingComment.headImg = LinkRouter.buildResizeUrl(
                        LinkRouter.toAbsoluteUrl(headUrl), 40, 40
                );

                // Removing the queued loop messages first makes the user's comment the next one
                // shown; SEND_MESSAGE itself queues ON_NOTIFY to resume the cycle.
                handler.removeMessages(DanMuHandler.ON_NOTIFY);
                handler.removeMessages(DanMuHandler.UPDATE_DM);
                handler.sendEmptyMessage(DanMuHandler.SEND_MESSAGE);
            }
        }
    }

    private void initColorMap() {
        colorMap.put(R.color.color_93A3D8, "#93A3D8");
        colorMap.put(R.color.color_CDE2B2, "#CDE2B2");
        colorMap.put(R.color.color_EECCB5, "#EECCB5");
        colorMap.put(R.color.color_E6E29D, "#E6E29D");
        colorMap.put(R.color.color_EBA497, "#EBA497");
        colorMap.put(R.color.color_D8DBD9, "#D8DBD9");
    }

    /**
     * 初始化列表头部的大图和弹幕视图。
     */
    private void initBigPic() {
        // Inflated without a parent and added as the recycler view's header; danMuManager must
        // already exist when this runs.
        bigPicBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_topic_details_big_pic,
                null,
                false);

        DanMuView danMuView = bigPicBinding.danMuView;
        danMuView.prepare();
        danMuManager.setDanMuView(danMuView);

        iRecyclerView.addHeaderView(bigPicBinding.getRoot());
    }

    /**
     * 将话题数据绑定到头部和页面。
     */
    private void bindTopicView(TopicDetailsModel model) {
        if (null == model || null == model.topicView) return;
        bigPicBinding.setTopicEntity(model.topicView);
        bigPicBinding.setHandler(adapter);
        binding.setTopicEntity(model.topicView);
    }

    private static void sendDanmu(DanMuItem item, DanMuManager manager) {
        if (null != manager) {
            manager.addDanMu(item);
        }
    }

    private void initScrollFade() {
        // Nothing happens without a status bar view; the strip starts black and fully transparent.
        if (binding==null||binding.statusBarView==null) return;
        //初始化状态栏的透明色部分。
        binding.statusBarView.setBackgroundColor(getResources().getColor(R.color.black));
        binding.statusBarView.setAlpha(0.0f);

        /*按设计稿高度换算渐变所需的滑动距离*/
        maxScroll = MapNavigation.getScreenHeight(context) * 400 /
                StringUtils.toInt(
                        MapNavigation.getMetaData(context, "design_height")
                );
        if (maxScroll <= 0) return;

        iRecyclerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Offset and alpha reset when the item at position 1 sits exactly at the top or
                // the list cannot scroll up any further. dy is zeroed so that step adds nothing.
                final View view = recyclerView.getLayoutManager().findViewByPosition(1);
                if (null != view && view.getTop() == 0) {
                    scrollOffset = 0;
                    binding.statusBarView.setAlpha(0f);
                    dy = 0;
                }
                //不能再向上滚动时重置状态。
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                    binding.statusBarView.setAlpha(0f);
                    dy = 0;
                }

                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }

                scrollOffset = scrollOffset + dy;

                /*透明度*/
                float alpha = scrollOffset / maxScroll;
                binding.statusBarView.setAlpha(alpha);

                if (alpha <= 0.2) {
                    binding.statusBarView.setAlpha(0f);
                }
            }
        });
    }

    //去掉换行并截取前30个字符
    private static String shortenComment(String comment) {
        // Null gives an empty string. Newlines are removed, and text longer than 30 characters
        // keeps its first 30 plus "···"; a 45-character comment becomes 30 characters and the
        // ellipsis.
        if (null == comment) return "";
        //移除掉多余的换行符
        Pattern pattern = Pattern.compile("\n");
        Matcher matcher = pattern.matcher(comment);
        String newComment = matcher.replaceAll("");
        if (newComment.length() > 30) {
            newComment = newComment.substring(0, 30) + "···";
        }
        return newComment;
    }
}
