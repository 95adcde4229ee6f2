/*
 * Shows a category menu on the left and a three-column grid of the selected category's entries on
 * the right. The menu is fetched once: the first loadData call also requests it, and firstLoad
 * stays true until a non-empty menu has been installed. Tapping another menu entry restyles both
 * rows, records the new category id and, after a 100 ms delay, calls loadData again, which now
 * fetches only the content for that id. Entries in the grid open their link through LinkRouter,
 * and both menu taps and search taps are reported to AccessTracker.
 */
package com.dallera.lzh.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.HotSuggestBean;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.model.DiscoveryLeftMenuModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.api.GoodsApi2;
import com.dallera.lzh.model.DiscoveryHotModel;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.DealFragmentPrefs;

import java.util.List;

/**
 * 发现分类页：左侧为分类菜单，右侧为所选分类的内容
 */
public class DiscoveryCategoryMore extends BaseListActivity<NewDiscoverySort> {

    @Bind(R.id.leftMenu)
    IRecyclerView leftMenu;

    /**
     * Position of the checked menu row as set by the menu adapter, with -1 meaning none has been
     * recorded yet.
     */
    private int selectedIndex = -1;
    /**
     * Category id sent with every content request; "0" is used until a menu entry is tapped.
     */
    private String selectedCategoryId = "0";

    public void loadLeftMenu() {
        GoodsApi2.requestIconDetail(getHttpTag(), new ResponseCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                // A response that arrives after the menu is already installed is ignored, so the
                // menu adapter is built only once.
                if (!firstLoad) {
                    return;
                }
                // Either view can be gone by the time the response arrives, for example after
                // unbind.
                if (leftMenu == null || recyclerView == null) {
                    return;
                }
                DiscoveryLeftMenuModel model = (DiscoveryLeftMenuModel) GsonUtils.fromJson(result, DiscoveryLeftMenuModel.class);
                // A null or empty menu leaves firstLoad true, so the next loadData requests the
                // menu again.
                if (model == null || model.categorys == null || model.categorys.isEmpty()) {
                    return;
                }
                // The first category starts checked, so the adapter's bind records it as the
                // selected row.
                model.categorys.get(0).checked = true;
                LeftMenuAdapter adapter = new LeftMenuAdapter(model.categorys, DiscoveryCategoryMore.this.context);
                leftMenu.setAdapter(adapter);
                leftMenu.setHasMore(false);
                leftMenu.setCanRefresh(false);
                // From here on, loadData skips the menu request.
                firstLoad = false;
            }

            @Override
            public void onFailure(int responseCode, String result, String msg) {

            }
        });
    }

    /**
     * Read both by loadData and by the menu callback; it turns false only after a successful menu
     * load.
     */
    private boolean firstLoad = true;
    TextView titleView;

    @Override
    public void initView() {
        // Three-column grid without dividers, pages or pull-to-refresh.
        recyclerView.setGridLayout(3, null);
        recyclerView.setDividerEnabled(false);
        recyclerView.setHasMore(false);
        recyclerView.setCanRefresh(false);
        refreshEnabled = false;
        loadMoreEnabled = false;

        initSearchText();
        // Called directly, so the menu request and the first content request both start when the
        // view is built.
        loadData(); //商品数据
    }

    private void initSearchText() {
        titleView = (TextView) findViewById(R.id.tv_content_for_category);
        // The preference is read before the null check, so the hint is looked up even when the
        // title view is absent.
        String hintText = loadSearchHint();
        if (titleView == null) return;
        titleView.setText(hintText);
    }

    @Override
    public CommonAdapter<NewDiscoverySort> buildAdapter(Context context, List<NewDiscoverySort> objects) {
        return new ContentAdapter(objects, context);
    }

    @Override
    public Class getModelClass() {
        return DiscoveryHotModel.class;
    }

    @Override
    public boolean loadData() {
        if (firstLoad) {
            loadLeftMenu();//左侧的菜单栏数据
        }
        // Sends the current page number and the selected category id; selectedCategoryId changes
        // only when a menu entry is tapped.
        return GoodsApi2.requestIconCategory(getHttpTag(), pageNo, selectedCategoryId, httpListener);
    }

    @OnClick({com.hehui.fiveplus.R.id.iv_back, R.id.search_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.hehui.fiveplus.R.id.iv_back:
                goBack();
                break;
            case R.id.search_area:
                openActivity(DiscoverySearchActivity.class);
                // The search tap is tracked after the search screen has been opened.
                AccessTracker.trackFlow(new TrackParams()
                        .appendFrom("c5827")
                        .setType("c5827")
                        .setView("s2754"));
                break;
        }
    }


    //获取搜索文本
    private String loadSearchHint() {
        SharedPreferences prefs = DealFragmentPrefs.getPrefs();
        String defaultSearchText = "发现中国好东西";
        // Returns the stored "goodsHotSearch" text, or the default text when nothing is stored.
        String s = prefs.getString("goodsHotSearch", defaultSearchText);
        if (s.equals(defaultSearchText)){
            s = defaultSearchText;
        }
        return s;
    }

    /**
     * Posted from a menu tap; by then firstLoad is false, so loadData requests only the content
     * for the new category.
     */
    private Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            DiscoveryCategoryMore.this.loadData();
        }
    };


    public class LeftMenuAdapter extends CommonAdapter<HotSuggestBean> {

        /**
         * Item currently checked, kept so that a later tap can uncheck it.
         */
        private HotSuggestBean selectedItem;

        public LeftMenuAdapter(List<HotSuggestBean> datas, Context context) {
            super(datas, context);
        }

        @Override
        public void bind(final CommonHolder holder, final HotSuggestBean item) {
            holder.setVisible(R.id.bottom_line,true);
            //如果是选中的
            holder.setTextColorRes(R.id.menuName, item.checked ? R.color.color_CE0410 : R.color.black);
            holder.setBackgroundRes(R.id.item, item.checked ? R.color.color_f5f5f6 : R.color.white);
            holder.setText(R.id.menuName, item.categoryName);
            holder.setVisible(R.id.view1, !item.checked);
            // Binding the checked row writes its position into the activity's selectedIndex, so a
            // rebind keeps the selection in step.
            if (item.checked) {
                selectedIndex = holder.getIndex();
                selectedItem = item;
            }

           //选中某一个菜单
            holder.setOnClickListener(R.id.item, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // 菜单项点击埋点 - 第1位
                    if (holder.getIndex()==1){
                        AccessTracker.trackClick(new TrackParams()
                                .appendFrom("c5827.0")
                                .setType("c5827")
                                .setView("d2179"));
                    }else {//其他位置
                        int positions=holder.getIndex()-1;//取真实位置
                        AccessTracker.trackClick(new TrackParams()
                                .appendFrom("c5827."+positions)
                                .setType("c5827")
                                .setView("r1290"));
                    }

                    //是否是当前选中项
                    if (selectedIndex == holder.getIndex()) {
                        return;
                    }
                    //被选中的item变成红色，背景色变浅灰色
                    holder.setTextColorRes(R.id.menuName, R.color.color_CE0410);
                    holder.setBackgroundRes(R.id.item, R.color.color_f5f5f6);
                    holder.setVisible(R.id.view1, false);
                    //取消之前被选中的
                    if (selectedItem != null && selectedIndex > -1) {
                        //原来被选中的menu就是把背景色改为白色，字体颜色为黑色
                        selectedItem.checked = false;
                        notifyItem(selectedIndex);
                    }
                    selectedIndex = holder.getIndex();//把选中的角标替换为当前角标
                    selectedCategoryId = item.categoryId;//把当前被选中的菜单id给selectedCategoryId
                    selectedItem = item; //记录当前被选中的菜单项
                    item.checked = true;
                    // Removing every pending callback and message first means taps less than 100
                    // ms apart lead to a single reload, for the last category picked.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(reloadTask, 100);//更改了菜单，就重新加载
                    }
                }
            });
        }

        @Override
        public CommonHolder createHolder(Context context, ViewGroup parent) {
            return CommonHolder.create(R.layout.item_hot_suggest_leftmenue, context, parent);
        }
    }

    public class ContentAdapter extends CommonAdapter<NewDiscoverySort> {

        public ContentAdapter(List<NewDiscoverySort> datas, Context context) {
            super(datas, context);
        }

        @Override
        public void bind(CommonHolder holder, final NewDiscoverySort item) {
            ImageView imageView = (ImageView) holder.getView(R.id.img);
            // The placeholder tag is set before loading, so it applies to this request.
            imageView.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt190x190);
            // A relative iconImg is turned into an absolute URL, and the image is requested at 170
            // by 110.
            ImageLoader.load(imageView, LinkRouter.toAbsoluteUrl(item.iconImg), 170, 110);
            holder.setText(R.id.name, item.linkName);
            //点击分类内容项，按其链接跳转
            holder.setOnClickListener(R.id.item, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A new Link is built from the entry's type, id and name for each tap, and
                    // sent with the source set to c5827.
                    Link link = new Link();
                    link.setLinkType(item.linkType);
                    link.setLinkId(item.linkId);
                    link.linkName=item.linkName;
                    LinkRouter.dispatchLinkForActivity(new TrackParams()
                            .appendFrom("c5827")
                            .setType("c5827"), DiscoveryCategoryMore.this.context, link);
                }
            });
        }

        @Override
        public CommonHolder createHolder(Context context, ViewGroup parent) {
            return CommonHolder.create(R.layout.item_hot_suggest_content, context, parent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_hot_suggest;
    }
}
