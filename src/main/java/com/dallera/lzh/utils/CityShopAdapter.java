/*
 * Shows a list of city shops as RecyclerView rows, each with an image, a name and a click handler,
 * and turns position 6 into a footer that opens the page listing all city shops. A shop click
 * becomes a NewDiscoverySort with link type 10 and a tracking source string, then goes to
 * trackSortClick. trackSortClick either opens the category page or builds a Link and dispatches it
 * through LinkRouter. The item count is the shop list size, so the footer appears only with at
 * least seven shops, and it takes the place of the shop at index 6.
 */
package com.dallera.lzh.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.talrator.utils.BindingAdapters;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.model.DiscoveryViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.ui.activity.DiscoveryCategoryMore;
import com.dallera.lzh.ui2.activity.CityImpressionAllActivity;
import com.dallera.lzh.ui2.fragment.DiscoveryFragment;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

public class CityShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private Activity activity;
    private ArrayList<DiscoveryViewModel.CityShop> cityShops;
    /**
     * These values must match the case labels in onBindViewHolder, which switch on 1 and 2
     * directly.
     */
    private final int itemViewType = 1;
    private final int footerViewType = 2;

    /**
     * Fixed adapter position of the footer row, compared against in getItemViewType.
     */
    private int footerPosition = 6;
    /**
     * Supplies the list the footer passes to the all-shops page: fragment.cityShops, not this
     * adapter's list.
     */
    private DiscoveryFragment fragment;

    public CityShopAdapter(ArrayList<DiscoveryViewModel.CityShop> hotArea, Context context, Activity activity, ArrayList<DiscoveryViewModel.CityShop> tops, DiscoveryFragment fragment) {
        // The adapter keeps the caller's list reference, and getItemCount and binding read it
        // directly.
        this.cityShops = hotArea;
        this.context = context;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        if (position == footerPosition) {
            viewType = footerViewType;
        } else {
            viewType = itemViewType;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == itemViewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_city_food_new, parent, false);
            viewHolder = new CityItemHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.discoverycityfood_footer, parent, false);
            viewHolder = new CityFooterHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                CityItemHolder itemHolder = (CityItemHolder) holder;
                String iconUrl =  LinkRouter.toAbsoluteUrl(cityShops.get(position).mainImg);
                // mainImg is made absolute before loading at 54 by 54.
                ImageLoader.load(itemHolder.icon, iconUrl, 54, 54);

                itemHolder.nameText.setText(cityShops.get(position).cityShopName);

                itemHolder.background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks up the shop by the position captured when this row was bound.
                        onShopClick(cityShops.get(position));
                    }
                });

                applyMargins(position, itemHolder.background);
                break;
            case 2:
                CityFooterHolder footerHolder = (CityFooterHolder) holder;

                footerHolder.footerText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Passes the fragment's list under the key "cityShop" as a parcelable
                        // array list.
                        bundle.putParcelableArrayList("cityShop", fragment.cityShops);
                        LinkRouter.startPage(activity, CityImpressionAllActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * Only the first row gets a left margin: position 0 gets left 24 and right 24, while position
     * 3 gets left 0 and right 24. Both margins are set on every bind, which matters because
     * holders are reused across positions.
     */
    private void applyMargins(int position, View view) {

        int leftDp = 0;

        switch (position) {
            case 0:
                leftDp = 24;
                break;
            default:
                break;
        }

        BindingAdapters.setMarginLeft(view, leftDp);
        BindingAdapters.setMarginRight(view, 24);
    }

    @Override
    public int getItemCount() {
        return cityShops.size();
    }

    class CityFooterHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public CityFooterHolder(View itemView) {
            super(itemView);

            footerText = (TextView) itemView.findViewById(R.id.tv_discovercity_foot);
        }
    }

    class CityItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;
        RelativeLayout background;

        public CityItemHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            background = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
        }
    }

    /**
     * Does nothing without an activity or a shop. The tracking source appends the shop's position,
     * so position 2 gives "d3007.e4633.2".
     */
    public void onShopClick(DiscoveryViewModel.CityShop cityShop) {
        if (activity == null || cityShop == null) return;

        NewDiscoverySort discoverySort = new NewDiscoverySort();
        discoverySort.linkId = cityShop.cityShopId;
        discoverySort.linkName = cityShop.cityShopName;
        discoverySort.linkType = 10;

        String from = "d3007.e4633." + cityShop.position;
        trackSortClick(discoverySort, from);
    }

    /**
     * 发现模块导航点击
     *
     * @param from 来源标识
     */
    private void trackSortClick(NewDiscoverySort discoverySort, String from) {
        // Fallback source built from the sort's own position when no source is given.
        if (from == null) from = "d3007.t4725." + discoverySort.position;

        // A sort with no link id and this exact link name opens the category page and records a
        // flow event with view "c5827", instead of dispatching a link.
        if (discoverySort.linkId == null && "\u5168\u90e8".equals(discoverySort.linkName)) {
            LinkRouter.startPage(activity, DiscoveryCategoryMore.class, null);
            AccessTracker.trackFlow(new TrackParams().appendFrom(from).setType("d3007").setView("c5827"));
            return;
        }
        // Otherwise the sort's type, id and name are copied into a Link, which LinkRouter
        // dispatches with the same source and type "d3007".
        Link childLink = new Link();
        childLink.setLinkType(discoverySort.linkType);
        childLink.setLinkId(discoverySort.linkId);
        childLink.linkName = discoverySort.linkName;
        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom(from).setType("d3007"), activity, childLink);
    }
}
