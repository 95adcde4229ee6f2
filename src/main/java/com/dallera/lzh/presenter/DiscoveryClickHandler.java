/*
 * Turns taps on the discovery page into Link objects and hands them to LinkRouter with TrackParams
 * whose from-string names the page, the slot and the item position. Free links use link type 3,
 * marketing activities type 7, city shops type 10, and category sorts keep their own type. The
 * constructor decides the host: the fragment form serves fragment dispatch and getHostActivity,
 * and the CityImpressionAllActivity form serves openSortLink and onCityShopClick. Calls that need
 * the other host return early or hand LinkRouter a null host.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.NewDiscoverySort;
import com.dallera.common.model.DiscoveryViewModel;
import com.dallera.lzh.model.CityRoomModel;
import com.dallera.lzh.ui.activity.DiscoveryCategoryMore;
import com.dallera.lzh.ui2.activity.CityImpressionAllActivity;
import com.dallera.lzh.ui2.fragment.DiscoveryFragment;
import com.dallera.lzh.util.LinkRouter;

public class DiscoveryClickHandler extends EntryActionsBase {

  private DiscoveryFragment fragment;
  private CityImpressionAllActivity activity;

  public DiscoveryClickHandler() {
  }

  /**
   * The fragment form sets the inherited page identifiers and entry index 0; the activity form
   * leaves entryIndex untouched.
   */
  public DiscoveryClickHandler(DiscoveryFragment fragment) {
    pageRef = "d3007.s4524";
    pageId = "d3007";
    entryIndex = 0;

    this.fragment = fragment;
  }

  public DiscoveryClickHandler(CityImpressionAllActivity activity) {
    pageRef = "d3007.s4524";
    pageId = "d3007";
    this.activity = activity;
  }

  /**
   * Only the fragment form yields an activity; with the CityImpressionAllActivity constructor this
   * returns null.
   */
  @Override public Activity getHostActivity() {
    return fragment == null ? null : fragment.getActivity();
  }

  public String formatUrl(String url) {
    return "" + LinkRouter.trimTrailingZero(url);
  }

  public void openLink(String link, int position) {
    if (StringUtils.isEmpty(link)) {
      return;
    }
    Link customerLink = new Link();
    customerLink.setLinkId(link);
    customerLink.setLinkType(3);
    LinkRouter.dispatchLinkWithFragment(
        new TrackParams().appendFrom("d3007.g6939." + position).setType("d3007"), fragment,
        customerLink);
  }

  /**
   * An empty link falls back to the entity's marketing activity. A non-empty link is dispatched
   * only when entity is present. The track is "d3007.t9726.<entity.position>.<position>", so
   * entity position 2 and item 5 give "d3007.t9726.2.5".
   */
  public void openActivityLink(String link, int position, DiscoveryViewModel.ActivitysEntity entity) {
    if (StringUtils.isEmpty(link)) {
      if (entity != null) {
        openMarketingLink(entity, "d3007.t9726." + entity.position + "." + position);
      }
      return;
    }
    Link customerLink = new Link();
    customerLink.setLinkId(link);
    customerLink.setLinkType(3);
    if (entity != null) {
      LinkRouter.dispatchLinkWithFragment(
          new TrackParams().appendFrom("d3007.t9726." + entity.position + "." + position)
              .setType("d3007"), fragment, customerLink);
    }
  }

  /**
   * Every sort tap goes through openAllSortLink with the default track "d3007.t4725.<position>",
   * so the "全部" entry opens the category list.
   */
  public void onSortClick(NewDiscoverySort sort) {
    openAllSortLink(sort, null);
  }

  /**
   * A sort with no linkId and the label "更多" opens DiscoveryCategoryMore and records a view flow
   * instead of dispatching. Any other sort becomes a Link dispatched from the activity field.
   */
  private void openSortLink(NewDiscoverySort sort, String track) {
    if (track == null) {
      track = "d3007.t4725." + sort.position;
    }
    if (sort.linkId == null && "更多".equals(sort.linkName)) {
      LinkRouter.startPage(getHostActivity(), DiscoveryCategoryMore.class, null);
      AccessTracker.trackFlow(new TrackParams().appendFrom(track).setType("d3007").setView("c5827"));
      return;
    }
    Link link = new Link();
    link.setLinkType(sort.linkType);
    link.setLinkId(sort.linkId);
    link.linkName = sort.linkName;
    LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom(track).setType("d3007"), activity, link);
  }

  /**
   * Mirrors openSortLink, but it matches the "全部" label and takes both the category page's host
   * and the dispatch host from getHostActivity(), which comes from the fragment.
   */
  private void openAllSortLink(NewDiscoverySort sort, String track) {
    if (track == null) {
      track = "d3007.t4725." + sort.position;
    }
    if (sort.linkId == null && "全部".equals(sort.linkName)) {
      LinkRouter.startPage(getHostActivity(), DiscoveryCategoryMore.class, null);
      AccessTracker.trackFlow(new TrackParams().appendFrom(track).setType("d3007").setView("c5827"));
      return;
    }
    Link link = new Link();
    link.setLinkType(sort.linkType);
    link.setLinkId(sort.linkId);
    link.linkName = sort.linkName;
    LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom(track).setType("d3007"), getHostActivity(), link);
  }

  /**
   * Needs the activity constructor. The shop id and name are packed into a sort with link type 10
   * and tracked as "d3007.e4633.<position>".
   */
  public void onCityShopClick(CityRoomModel.CityShopNew shopNew) {
    if (activity == null || shopNew == null) {
      return;
    }
    NewDiscoverySort sort = new NewDiscoverySort();
    sort.linkId = shopNew.cityShopId;
    sort.linkName = shopNew.cityShopName;
    sort.linkType = 10;
    openSortLink(sort, "d3007.e4633." + shopNew.position);
  }


  /**
   * Does nothing unless the fragment and its binding exist. The marketing activity id becomes the
   * link id as text.
   */
  private void openMarketingLink(DiscoveryViewModel.ActivitysEntity activitysEntity, String track) {
    if (fragment == null || fragment.binding == null) {
      return;
    }
    Link mLink = new Link();
    mLink.setLinkType(7);
    mLink.setLinkId("" + activitysEntity.marketingActivityId);
    LinkRouter.dispatchLinkWithFragment(new TrackParams().appendFrom(track).setType("d3007"), fragment, mLink);
  }

  public void onActivityClick(DiscoveryViewModel.ActivitysEntity activitysEntity) {
    openMarketingLink(activitysEntity, "d3007.r6977." + activitysEntity.position);
  }

}
