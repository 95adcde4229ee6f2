/*
 * Runs a goods keyword search screen. The keyword box drives paged commodity requests, hot-search
 * tags fetched at start suggest words, and up to eight recent searches are kept in preferences as
 * JSON and shown in a history area inflated on demand. Tag taps, the search button, the IME search
 * action and the Enter key all put a word in the box and go through loadData. loadData resets
 * paging and records history only when the keyword differs from lastKeyword. Results fill a
 * two-column grid with a brand-tag header built on the first reply, and emptying the box resets
 * the list, scroll offset and last keyword.
 */
package com.dallera.lzh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.ui.ClearEditText;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.DiscoveryHotSearchBean;
import com.dallera.common.bean.Link;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.DiscoveryHotSearchModel;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.GoodsApi2;
import com.dallera.lzh.bean.DiscoveryGoods;
import com.dallera.lzh.model.DiscoveryCategoryModel;
import com.dallera.lzh.model.DiscoveryGoodsModel;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.PrefsStore;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoverySearchActivity extends BaseListActivity<DiscoveryGoods> implements View.OnClickListener {

    @Bind(R.id.suggest_tag) FlowTagLayout suggestTag;
    @Bind(R.id.history) ViewStub        viewStub;
            /**
             * Holds the first tag name of the latest hot-tag reply, which is saved to preferences
             * as the hint for a later reply.
             */
            private String hotWord = null;
    private BaseAdapter historyAdapter;
            private Activity    activity;
            /**
             * Holds the running sum of vertical scroll deltas since the last reset. For example,
             * scrolling down 300 and then up 100 leaves 200.
             */
            private float       scrollOffset = 0;

    /** 热搜词 */

    @Bind(R.id.suggestHotWord) View suggestHotWord;

    @Bind(R.id.otherView) View otherView;

    /** 搜索框 */

    @Bind(R.id.keyWord) ClearEditText edit;
    @Bind(R.id.search_bg) AutoLinearLayout mAutoLinearLayout;
    @Bind(R.id.back_top) ImageView mBackTopImageView;

    @Bind(R.id.search) TextView mSearch;

    @Override public void initView() {

        loadOnStart = false;

        // The IME search action here and the Enter key below both call performSearch, which
        // refuses empty input.
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        brands = new ArrayList<>();
        // Lays out the result cards in a two-column grid.
        recyclerView.setGridLayout(2, null);
        refreshEnabled = false;
        // Requests page 1 of hot tags once in initView. The reply goes to dataCallback, which
        // ignores replies from any other URL.
        GoodsApi2.requestHotTags(getHttpTag(), 1, dataCallback);
        // Shows stored history straight away if preferences already hold some.
        loadHistory();

        edit.setOnKeyListener(new View.OnKeyListener() {
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_UP of Enter starts a search, so one press fires one request. The
                // down event returns false and is passed on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    performSearch();
                    return true;
                } else
                    return false;
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Acts only when the box becomes empty. lastKeyword goes back to null so that retyping
            // the same word counts as new in loadData, and the offset returns to 0 because the
            // list is cleared.
            @Override public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(MapNavigation.getText(edit))) {
                    scrollOffset = 0;
                    lastKeyword = null;
                    if (dataList != null)
                        dataList.clear();
                    if (listAdapter != null)
                        listAdapter.notifyDataSetChanged();
                    toggleOtherView(false);
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    setSearchVisible(false);
                }
            }
        });
        // An extra named "key" starts a search immediately. An empty value returns from initView
        // here, so the back-to-top and scroll listeners below are not set.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("key")) {
            //获取Bundle中的数据，注意类型和key
            String s = bundle.getString("key");
            if (StringUtils.isEmpty(s)) {
                return;
            }
            // afterTextChanged reacts only to empty text, so setting the text does not search by
            // itself and loadData is called explicitly.
            edit.setText(s);
            MapNavigation.hideKeyboard(context);
            loadData();
        }

        final RecyclerView recycler = recyclerView.recyclerView;

        if( mBackTopImageView!= null){
            mBackTopImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scrolls the inner RecyclerView, captured above as recycler, back to its top.
                    LinkRouter.scrollToTop(recycler);
                }
            });
        }

        if (recyclerView == null || recycler == null) return;
        //用于监听当前Activity下的列表向上滚动多少后用户就可以使用回到顶部的功能。
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds each dy to the running offset, and toggleBackToTopButton decides from that
                // total whether to show mBackTopImageView.
                scrollOffset += dy;
                LinkRouter.toggleBackToTopButton(recyclerView, scrollOffset, mBackTopImageView);
            }
        });

    }

    // 加载历史记录
    private void loadHistory() {
        // Once built, the adapter holds the same historyTags list. Edits made in place by
        // saveHistory and clearHistory therefore only need a refresh here.
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
            return;
        }

        if (historyTags == null) {
            // The first call reads the JSON stored under the history key. If the entry is missing,
            // its tags are null or the list is empty, historyTags stays null and nothing is
            // inflated.
            DiscoveryHotSearchModel model = (DiscoveryHotSearchModel) GsonUtils.fromJson(
                    PrefsStore.getDefault().getString(DISCOVERY_SEARCH_HISTORY_KEY, null),
                    DiscoveryHotSearchModel.class);
            historyTags = model == null ? null : model.tags == null ? null : model.tags.isEmpty() ? null : model.tags;
            if (historyTags == null)
                return;
        }
        if (viewStub != null) {
            // Inflation replaces the stub with the history layout. Its history_tag and
            // clear_history views are looked up next.
            viewStub.inflate();
        }
        FlowTagLayout flowTagLayout = (FlowTagLayout) findViewById(R.id.history_tag);
        View clearButton = findViewById(R.id.clear_history);
        // The clear button uses the activity's own onClick, which handles the clear_history id.
        if (clearButton != null)
            clearButton.setOnClickListener(this);
        if (flowTagLayout == null)
            return;
        flowTagLayout.setOnTagClickListener(historyTagListener);
        // The adapter wraps historyTags itself, not a copy, which the early return above relies
        // on.
        historyAdapter = new HotTagAdapter(historyTags);
        flowTagLayout.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        setHistoryVisible(true);
    }

    private void setOtherViewVisible(boolean visible) {

        if (otherView == null)
            return;
        otherView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void toggleOtherView(boolean visible) {
        if (otherView == null)
            return;
        otherView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    //显示或隐藏历史搜索区域及清除按钮
    private void setHistoryVisible(boolean visible) {
        // The history area is shown only when history exists and no results are in dataList. After
        // inflation, ViewStub passes setVisibility on to the inflated layout.
        viewStub.setVisibility(visible && historyTags != null && (dataList == null || dataList.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    // 显示或隐藏热搜区域
    private void setSuggestVisible(boolean visible) {

        // The hot-word title and the hot tags share one state and are hidden whenever results
        // exist.
        int state = visible && (dataList == null || dataList.isEmpty()) ? View.VISIBLE : View.GONE;
        suggestHotWord.setVisibility(state);
        suggestTag.setVisibility(state);
    }


    private static final String DISCOVERY_SEARCH_HISTORY_KEY = "new_discovery_search_history";
    private final String goodsTypeTag = "商品";
    private ArrayList<DiscoveryHotSearchBean> historyTags;

    /**
     * Puts a word and type at the front of history unless that pair is already stored. It caps the
     * list, writes it to preferences and refreshes the view.
     */
    private void saveHistory(String word, String type) {
        if (isEmptyText(word) || isEmptyText(type))
            return;

        if (historyTags == null)
            historyTags = new ArrayList<>();
        // Entries from older JSON may lack a tagId, and the scan fills it with the goods type so
        // duplicates match on word plus type. A duplicate returns at once and keeps its current
        // position.
        for (DiscoveryHotSearchBean tag : historyTags) {
            if (tag != null && tag.tagId == null)
                tag.tagId = goodsTypeTag;
            if (tag != null && word.equals(tag.tagName) && type.equals(tag.tagId))
                return;
        }

        // With 8 or more entries, the last one is dropped before the new word goes in. The list
        // grows to 8 and then stays there, going 8 to 7 to 8.
        int size = historyTags.size();
        if (size > 7)
            historyTags.remove(size - 1);

        DiscoveryHotSearchBean model = new DiscoveryHotSearchBean();
        model.tagName = word;
        model.tagId = type;
        // The newest search goes first, which is the order the tag layout shows.
        historyTags.add(0, model);

        DiscoveryHotSearchModel ws = new DiscoveryHotSearchModel();
        ws.tags = historyTags;
        // The whole list is rewritten as JSON under the history key each time a word is added.
        PrefsStore.getDefault().putString(DISCOVERY_SEARCH_HISTORY_KEY, GsonUtils.toJson(ws, DiscoveryHotSearchModel.class));
        // The first save can build the history view, and later saves only refresh it.
        loadHistory();

        setHistoryVisible(true);
    }

    private boolean isEmptyText(String text) {

        return text == null || "".equals(text);
    }

    private ArrayList<DiscoveryCategoryModel.BrandsEntity> brands;
    private View headerView;
    private ResponseCallback dataCallback = new ResponseCallback() {
        @Override public void onFailure(int error, String msg, String url) {

        }

        @Override public void onSuccess(String result, String url) {

            // A reply that arrives before the tag layout or list adapter is ready is dropped.
            if (suggestTag == null || listAdapter == null)
                return;
            // Only the hot-tag endpoint is handled, matched by the full URL built from the current
            // host.
            if (url.equals(NetConfig.host() + "/search/hot/tag.do")) {
                // 请求热词
                DiscoveryHotSearchModel model = (DiscoveryHotSearchModel) GsonUtils.fromJson(result, DiscoveryHotSearchModel.class);
                ArrayList<DiscoveryHotSearchBean> tags = model == null ? null : model.tags;
                if (tags == null) {
                    setSuggestVisible(false);
                    return;
                }

                BaseAdapter adapter = new HotTagAdapter(tags);
                if (!tags.isEmpty() && tags.get(0) != null)
                    hotWord = tags.get(0).tagName;
                // The hint uses the word an earlier reply stored, or a built-in default. The
                // current first tag is saved afterwards, so the hint is always one reply behind.
                String keyWord = PrefsStore.getDefault().getString("goodsHotSearch", "桥头火锅");
                if (edit != null)
                    edit.setHint(keyWord);
                if (hotWord != null)
                    PrefsStore.getDefault().putString("goodsHotSearch", hotWord);

                suggestTag.setAdapter(adapter);
                suggestTag.setOnTagClickListener(suggestTagListener);

                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Shows hot or history tags as word items, and no item starts out selected.
     */
    private class HotTagAdapter extends BaseAdapter implements com.hhl.library.OnInitSelectedPosition {

        private ArrayList<DiscoveryHotSearchBean> items;

        public HotTagAdapter(ArrayList<DiscoveryHotSearchBean> values) {
            items = values;
        }

        @Override public int getCount() {
            // A null list counts as zero items.
            return items == null ? 0 : items.size();
        }

        @Override public Object getItem(int position) {
            return position < 0 || position >= getCount() ? null : items.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public boolean isSelectedFirst(int position) {
            return false;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when its tag is a CommonHolder, and otherwise inflates a new
            // word item.
            CommonHolder holder = convertView == null ? null : (CommonHolder) convertView.getTag();
            if (holder == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_discovery_search_hot, null);
                holder = new CommonHolder(convertView, context, false);
                convertView.setTag(holder);
            }

            holder.setText(R.id.word, "" + ((DiscoveryHotSearchBean) getItem(position)).tagName);
            return holder.itemView;
        }
    }

    /**
     * Works like HotTagAdapter but holds brand entries. getBrand returns the typed entry, or null
     * for a null list or an index out of range.
     */
    private class BrandTagAdapter extends BaseAdapter implements com.hhl.library.OnInitSelectedPosition {

        private ArrayList<DiscoveryCategoryModel.BrandsEntity> items;

        public BrandTagAdapter(ArrayList<DiscoveryCategoryModel.BrandsEntity> values) {
            items = values;
        }

        public DiscoveryCategoryModel.BrandsEntity getBrand(int position) {
            if (items == null)
                return null;
            return position < 0 || position >= items.size() ? null : items.get(position);
        }

        @Override public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override public Object getItem(int position) {
            return position < 0 || position >= getCount() ? null : items.get(position);
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @Override public boolean isSelectedFirst(int position) {
            return false;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            CommonHolder holder = convertView == null ? null : (CommonHolder) convertView.getTag();
            if (holder == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_discovery_search_hot, null);
                holder = new CommonHolder(convertView, context, false);
                convertView.setTag(holder);
            }

            holder.setText(R.id.word, "" + ((DiscoveryCategoryModel.BrandsEntity) getItem(position)).brandName);
            return holder.itemView;
        }
    }

    /**
     * Handles a parsed goods reply by rebuilding the brand header and choosing between the empty
     * view and the list.
     */
    @Override public void onSuccess(Object t, String url) {
        if (!(t instanceof DiscoveryGoodsModel))
            return;
        DiscoveryGoodsModel model = (DiscoveryGoodsModel) t;
        ArrayList<DiscoveryCategoryModel.BrandsEntity> moreBrands = model.brands;
        // brands is cleared and refilled in place because brandAdapter wraps this same list.
        brands.clear();
        if (moreBrands != null && !moreBrands.isEmpty()) {
            brands.addAll(moreBrands);
        }
        if (brandAdapter == null)
            brandAdapter = new BrandTagAdapter(brands);
        // The header is inflated and added once. Later replies only toggle its visibility and
        // refresh its tags.
        if (headerView == null) {
            headerView = LayoutInflater.from(context).inflate(R.layout.view_discovery_search_top, null);
            FlowTagLayout tagLayout = (FlowTagLayout) headerView.findViewById(R.id.brandTag);
            tagLayout.setAdapter(brandAdapter);
            tagLayout.setOnTagClickListener(brandTagListener);
            synchronized (this) {
                recyclerView.addHeaderView(headerView);
            }
        }
        headerView.setVisibility(brands != null && !brands.isEmpty() ? View.VISIBLE : View.GONE);
        brandAdapter.notifyDataSetChanged();
        boolean emptyData = false;
        // The empty view shows only when there are no brands, this reply has no commodities and
        // dataList holds nothing. For example, a reply with brands but no goods still shows the
        // list, with only the header.
        if (headerView.getVisibility() == View.GONE &&
                        (model.commoditys == null || model.commoditys.isEmpty()) &&
                        (dataList == null || dataList.isEmpty())) {
            emptyData = true;
        }
        emptyView.setVisibility(emptyData ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(emptyData ? View.GONE : View.VISIBLE);
    }

    private BrandTagAdapter brandAdapter;

    @Override public Class getModelClass() {
        return DiscoveryGoodsModel.class;
    }

    /**
     * Sends a logged-out user to login and returns false, or returns true when a session exists.
     */
    @Override public boolean checkLogin() {

        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin(this);
            return false;
        }
        return true;
    }


    /**
     * Binds the goods cards. Its activity field must be set before any card is clicked, which
     * buildAdapter does.
     */
    public class GoodsAdapter extends CommonAdapter {

        public Activity activity;
        public String statPageCode = "h0938";
        public String statEventCode = "y4920";
        public String statClickCode = "h0938";
        public String statActionCode = "h0938";

        public GoodsAdapter(List<DiscoveryGoods> list, Context context) {
            super(list, context);
            // The constructor replaces the field defaults with this screen's tracking codes.
            this.statPageCode = "s3503";
            this.statEventCode = "x2312";
            this.statClickCode = "s3503";
            this.statActionCode = "s3503";
        }

        /** 为Item View添加数据 */

        @Override public void bind(CommonHolder holder, Object o) {

            bindGoodsItem(holder, (DiscoveryGoods) o);
        }

        /**
         * 为Item View添加商品数据
         * @param holder       RecyclerView.ViewHolder
         * @param goods        DiscoveryGoods
         */
        protected void bindGoods(CommonHolder holder, final DiscoveryGoods goods) {

            ImageView imageView = (ImageView) holder.getView(R.id.iv_brand_big);
            // The placeholder resource is put on the view's tag before the load, and the image is
            // requested at 372 by 372.
            imageView.setTag(R.string.glide_tag_placeholder, R.mipmap.discovery_goods);
            ImageLoader.load(imageView, LinkRouter.toAbsoluteUrl(goods.bannerImg),372,372);

            holder.setText(R.id.tv_title, goods.commodityTitle);
            holder.setText(R.id.tv_money, "￥" + goods.price);
            holder.setText(R.id.tv_like, LinkRouter.formatStringCount(goods.collect));
            holder.setVisible(R.id.limitTimeBuy, goods.limitBuyVisible() == View.VISIBLE);
            // Badges apply only to source 1, where from 1 or from 2 picks the badge. Any other
            // source hides both, so a recycled holder cannot keep an old badge.
            if(goods.source == 1){
                holder.setVisible(R.id.tv_lzh_self, goods.from == 1);
                holder.setVisible(R.id.tv_businesses_get, goods.from == 2);
            }else{
                holder.setVisible(R.id.tv_lzh_self, false);
                holder.setVisible(R.id.tv_businesses_get, false);
            }
            holder.setOnClickListener(R.id.item, new View.OnClickListener() {
                @Override public void onClick(View v) {

                    // A tap opens the item as link type 3 with the commodity id. statActionCode is
                    // passed as the from value and statClickCode as the type.
                    Link link = new Link();
                    link.setLinkType(3);
                    link.setLinkId(goods.commodityId);

                    LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom(GoodsAdapter.this.statActionCode).setType(GoodsAdapter.this.statClickCode), GoodsAdapter.this.activity, link);


                }
            });
        }

        @Override public CommonHolder createHolder(Context context, ViewGroup parent) {
            return CommonHolder.create(R.layout.item_discovery_category_goods, context, parent);
        }

        /**
         * 为Item View添加商品数据
         *
         * @param holder RecyclerView.ViewHolder
         * @param goods  DiscoveryGoods
         */

        public void bindGoodsItem(CommonHolder holder, DiscoveryGoods goods) {
            bindGoods(holder, goods);
        }

    }


    @Override public CommonAdapter<DiscoveryGoods> buildAdapter(Context context, List<DiscoveryGoods> list) {
        // Also stores this activity in the field that brandTagListener and the adapter use for
        // navigation.
        GoodsAdapter adapter = new GoodsAdapter(list, context);
        activity = this;
        adapter.activity = activity;
        return adapter;
    }

    private String lastKeyword;

    /**
     * An empty box returns false without making a request. A new keyword restarts at page 1,
     * re-enables loading more and records history. The same keyword keeps the current pageNo, so
     * paging carries on.
     */
    @Override public boolean loadData() {

        String keyword = MapNavigation.getText(edit);
        if (StringUtils.isEmpty(keyword)) {
            setOtherViewVisible(false);
            return false;
        } else {
            if (!keyword.equals(lastKeyword)) {
                pageNo = 1;
                lastKeyword = keyword;
                if (recyclerView != null)
                    recyclerView.setHasMore(true);
                saveHistory(keyword, goodsTypeTag);
            }

            setOtherViewVisible(true);

            MapNavigation.hideKeyboard(context);
            // Returns whatever the request call reports, and the reply goes to httpListener.
            return GoodsApi2.requestCommoditySearch(getHttpTag(), pageNo, keyword, httpListener);
        }
    }

    /**
     * Writes an empty model to preferences, then empties the shared list so the history adapter
     * shows nothing after the refresh.
     */
    private void clearHistory() {
        DiscoveryHotSearchModel model = new DiscoveryHotSearchModel();
        PrefsStore.getDefault().putString(DISCOVERY_SEARCH_HISTORY_KEY, GsonUtils.toJson(model, DiscoveryHotSearchModel.class));
        historyTags.clear();
        loadHistory();
    }

    private OnTagClickListener brandTagListener = new OnTagClickListener() {
        @Override public void onItemClick(FlowTagLayout parent, View view, int position) {
            // A position with no brand gives null and the tap is ignored.
            DiscoveryCategoryModel.BrandsEntity model = brandAdapter.getBrand(position);
            if (model == null) return;
            Link link = new Link();
            link.setLinkId(model.brandId+"");
            link.setLinkType(2);
            // Opens the brand as link type 2 with its id as a string, using the activity stored by
            // buildAdapter.
            LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("s3503").setType("s3503"), activity, link);

        }
    };

    private OnTagClickListener historyTagListener = new OnTagClickListener() {
        @Override public void onItemClick(FlowTagLayout parent, View view, int position) {
            // Takes the tapped item's displayed text, not the adapter item, then searches as if
            // the word had been typed.
            TextView text = (TextView) view.findViewById(R.id.word);
            edit.setText(MapNavigation.getText(text));
            setSearchVisible(true);
            loadData();
        }
    };

    private OnTagClickListener suggestTagListener = new OnTagClickListener() {
        @Override public void onItemClick(FlowTagLayout parent, View view, int position) {
            TextView text = (TextView) view.findViewById(R.id.word);
            edit.setText(MapNavigation.getText(text));
            setSearchVisible(true);
            loadData();
        }
    };

    @Override public int getLayoutId() {
        refreshEnabled = false;
        return R.layout.activity_discovery_search;
    }

    /**
     * The bindings cover only the search view and the back icon. clear_history reaches this method
     * through the listener set in loadHistory.
     */
    @OnClick({R.id.search, com.hehui.fiveplus.R.id.iv_back})
    @Override public void onClick(View v) {
        if (v == null)
            return;
        switch (v.getId()) {
            case R.id.clear_history:
                clearHistory();
                setHistoryVisible(false);
                break;
            case com.hehui.fiveplus.R.id.iv_back:
                MapNavigation.hideKeyboard(context);
                goBack();
                break;
            case R.id.search:
                performSearch();
                break;
        }
    }


    private void performSearch(){
        if(edit == null)
            return;
        String keyword = MapNavigation.getText(edit);
        // Empty input only shows a toast and sends no request.
        if (keyword == null || keyword.equals("")) {
            ToastUtils.show("输入不能为空");
        }else{
            MapNavigation.hideKeyboard(context);
            loadData();
            setSearchVisible(true);
        }
    }

    private void setSearchVisible(boolean visible) {

        if( mSearch == null){
            return;
        }

        mSearch.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference that buildAdapter stored.
        if (activity != null) {
            activity = null;
        }
    }

}
