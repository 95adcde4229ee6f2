/*
 * Abstract base for a crowdfunding card binding. It holds final references to every view of the
 * card, including two nested comment row bindings. It also declares the bindable crowdfunding item
 * and tracking handler that the concrete binding reads when it binds and when it handles clicks.
 * The constructor only stores what the subclass passes in.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.bean.CrowdFundingList;
import com.dallera.lzh.presenter.TrackingRouter;

public abstract class CrowdFundingBaseBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rootLayout;
  /**
   * Nested binding for the first included comment row; the concrete binding takes it from slot 14.
   */
  @NonNull
  public final CommentItemBaseBinding commentItemTop;
  @NonNull
  public final TextView percentText;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final View divider;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RelativeLayout footerLayout;
  /**
   * Nested binding for the second included comment row, taken from slot 15.
   */
  @NonNull
  public final CommentItemBaseBinding commentItemBottom;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView supportText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final View bottomLine;
  @Bindable
  protected CrowdFundingList mCrowdFunding;
  @Bindable
  protected TrackingRouter mHandler;

  protected CrowdFundingBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , RelativeLayout rootLayout
    , CommentItemBaseBinding commentItemTop
    , TextView percentText
    , ImageView coverImage
    , ImageView arrowImage
    , View divider
    , ProgressBar progressBar
    , RelativeLayout footerLayout
    , CommentItemBaseBinding commentItemBottom
    , LinearLayout infoLayout
    , TextView timeText
    , TextView supportText
    , TextView priceText
    , TextView titleText
    , TextView descriptionText
    , View bottomLine) {
    super(bindingComponent, root_, localFieldCount);
    this.rootLayout = rootLayout;
    this.commentItemTop = commentItemTop;
    // Marking each nested binding as contained ties it to this binding, so its rebind requests are
    // routed through this binding instead of being scheduled on their own. It must come after the
    // field assignment because it is passed the field.
    setContainedBinding(this.commentItemTop);
    this.percentText = percentText;
    this.coverImage = coverImage;
    this.arrowImage = arrowImage;
    this.divider = divider;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.commentItemBottom = commentItemBottom;
    setContainedBinding(this.commentItemBottom);
    this.infoLayout = infoLayout;
    this.timeText = timeText;
    this.supportText = supportText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.bottomLine = bottomLine;
  }
}
