package com.talrelin.fastandroiddev3.irecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.R;

import java.util.List;

/**
 * A RecyclerView with pull to refresh, paged loading at the end of the list, header and footer
 * views and an empty view. Pages are numbered from 1: refresh asks the data listener for page 1
 * and starts over, reaching the end asks for the next page while the last answer had items.
 */
public class IRecyclerView extends FrameLayout {

    public final RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;
    public DataListener dataListener;
    public boolean refreshEnabled = true;
    public boolean canLoadMore = true;
    public boolean refreshing;
    private final SwipeRefreshLayout refreshLayout;
    private final TextView footerView;
    private final RecyclerView.ItemDecoration divider;
    private View emptyView;
    private boolean emptyViewEnabled = true;
    private boolean hasMore = true;
    private boolean loading;
    private int requestedPage = 1;
    private int loadedPage;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(getVerticalLayoutManager(context));
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshEnabled) {
                    refresh();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public static LinearLayoutManager getVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static LinearLayoutManager getHorizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    /** Rows of the list: each item of data bound as info says. */
    public <T> void bindData(BindingInfo info, List<T> data) {
        setAdapter(new BaseRecyclerAdapter<>(getContext(), data, info));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof BaseRecyclerAdapter) {
            this.adapter = (BaseRecyclerAdapter) adapter;
            this.adapter.addFooterView(footerView);
        }
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /** A grid of span columns; without a lookup, header and footer views take a whole row. */
    public void setGridLayout(final int span, GridLayoutManager.SpanSizeLookup lookup) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), span);
        manager.setSpanSizeLookup(lookup != null ? lookup : new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter == null) {
                    return 1;
                }
                int index = position - adapter.getHeaderCount();
                return index >= 0 && index < adapter.data.size() ? 1 : span;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    public void addHeaderView(View view) {
        if (adapter == null) {
            // an adapter of another kind has no header rows: the view stands above the list
            column().addView(view, column().indexOfChild(refreshLayout));
            return;
        }
        adapter.addView(view);
    }

    public void addFooterView(View view) {
        if (adapter == null) {
            // nor footer rows: the view stands below the list
            column().addView(view);
            return;
        }
        adapter.addFooterView(view);
    }

    private android.widget.LinearLayout column;

    private android.widget.LinearLayout column() {
        if (column == null) {
            removeView(refreshLayout);
            column = new android.widget.LinearLayout(getContext());
            column.setOrientation(android.widget.LinearLayout.VERTICAL);
            column.addView(refreshLayout, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            addView(column, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return column;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setHasFixedSize(boolean fixed) {
        recyclerView.setHasFixedSize(fixed);
    }

    public void setDividerEnabled(boolean enabled) {
        recyclerView.removeItemDecoration(divider);
        if (enabled) {
            recyclerView.addItemDecoration(divider);
        }
    }

    public void setFooterHintHeight(int height) {
        footerView.getLayoutParams().height = height;
        footerView.requestLayout();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
    }

    /** Off: loads no longer show or hide the empty view. */
    public void setEmptyViewEnabled(boolean enabled) {
        emptyViewEnabled = enabled;
    }

    public void setCanRefresh(boolean enabled) {
        refreshEnabled = enabled;
        refreshLayout.setEnabled(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        canLoadMore = enabled;
        showFooter();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        showFooter();
    }

    /** Starts over at page 1. */
    public void refresh() {
        if (dataListener == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        refreshing = true;
        loading = true;
        requestedPage = 1;
        refreshLayout.setRefreshing(true);
        dataListener.requestPage(1);
    }

    /** Asks for the page after the last one loaded, unless one is loading or none is left. */
    public void loadMore() {
        if (dataListener == null || loading || !hasMore || !canLoadMore || loadedPage == 0) {
            return;
        }
        loading = true;
        requestedPage = loadedPage + 1;
        footerView.setText("加载中…");
        dataListener.requestPage(requestedPage);
    }

    /** The answer to the page last asked for: page 1 replaces the rows, later pages add to them. */
    public <T> void onPageLoaded(List<T> list) {
        boolean first = requestedPage == 1;
        // an adapter of another kind keeps its own rows, filled by its page
        if (first && adapter != null) {
            adapter.data.clear();
        }
        if (list != null && adapter != null) {
            adapter.data.addAll(list);
        }
        loadedPage = requestedPage;
        recyclerView.getAdapter().notifyDataSetChanged();
        onLoadComplete(first, list != null && !list.isEmpty(), true);
    }

    /** Ends a load: stops the refresh, records whether more pages follow and shows the empty view. */
    public void onLoadComplete(boolean firstPage, boolean hasMore, boolean success) {
        loading = false;
        refreshing = false;
        refreshLayout.setRefreshing(false);
        this.hasMore = hasMore;
        requestedPage = loadedPage == 0 ? 1 : loadedPage;
        if (firstPage && success && emptyView != null && emptyViewEnabled) {
            emptyView.setVisibility((adapter == null ? recyclerView.getAdapter().getItemCount() : adapter.data.size()) == 0 ? VISIBLE : GONE);
        }
        showFooter();
    }

    private void showFooter() {
        footerView.setText(!canLoadMore || loadedPage == 0 ? "" : hasMore ? "上拉加载更多" : "没有更多了");
    }

    /** Where pages come from: asked for a page, it answers through onSuccess or onFailed. */
    public abstract static class DataListener<M extends ListModel<?>> {
        private final IRecyclerView view;

        public DataListener(IRecyclerView view) {
            this.view = view;
        }

        public abstract void requestPage(int page);

        public void onSuccess(M model) {
            view.onPageLoaded(model == null ? null : model.getList());
        }

        public void onFailed() {
            view.onLoadComplete(view.requestedPage == 1, view.hasMore, false);
        }
    }

    /** Sets the image of an empty view laid out as fastandroiddev3_view_empty. */
    public static void setEmptyImage(View emptyView, int res) {
        if (emptyView != null && emptyView.findViewById(R.id.noDataImg) instanceof ImageView) {
            ((ImageView) emptyView.findViewById(R.id.noDataImg)).setImageResource(res);
        }
    }

    public static void setEmptyText(View emptyView, String text) {
        if (emptyView != null && emptyView.findViewById(R.id.noDataMsg) instanceof TextView) {
            ((TextView) emptyView.findViewById(R.id.noDataMsg)).setText(text);
        }
    }
}
