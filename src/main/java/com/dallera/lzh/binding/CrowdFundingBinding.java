/*
 * Binds one crowdfunding card from a CrowdFundingList item: cover, title, progress, pattern label,
 * brand-and-year line, support-and-money line, comment count, footer and arrow visibility. The
 * price is formatted through the TrackingRouter handler. Setters and observable callbacks set bits
 * in mDirtyFlags; executeBindings snapshots and clears them, computes values only for the dirty
 * groups, applies them, then runs both nested comment rows. Clicks on the root view and on the
 * footer return through onPositionClick with position 1 or 2 and go to the handler read at click
 * time.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.TrackingRouter;
import com.dallera.lzh.util.LinkRouter;

public class CrowdFundingBinding extends CrowdFundingBaseBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Eighteen slots, one per entry of the bindings array. setIncludes says the view at index 11
    // (the footer layout) holds two includes of the same comment layout, at indices 14 and 15.
    // These become the top and bottom comment bindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(11,
        new String[] {"item_dingzhi_comment", "item_dingzhi_comment"},
        new int[] {14, 15},
        new int[] {R.layout.item_dingzhi_comment, R.layout.item_dingzhi_comment});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These two views are found by resource id rather than by binding tag and land in slots 16 and
    // 17, which the constructor passes on as rootLayout and divider.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dingzhiView, 16);
    sViewsWithIds.put(R.id.line, 17);
  }
  // views
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  private final TextView patternText;
  @Nullable
  private final View.OnClickListener onBackClickListener;
  @Nullable
  private final View.OnClickListener onHeaderClickListener;

  /**
   * Bits: 0x1 item, 0x2 top comment, 0x4 bottom comment, 0x8 handler, 0x10 full invalidate.
   * executeBindings adds higher bits only on its local copy, to record which branch a derived
   * value took.
   */
  private long mDirtyFlags = -1;

  public CrowdFundingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 18, sIncludes, sViewsWithIds));
  }

  private CrowdFundingBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // localFieldCount 3 gives observable slot 0 to the item and slots 1 and 2 to the comment
    // bindings, matching the cases in onFieldChange. The base rootLayout is slot 16, while the
    // private rootView is slot 0.
    super(bindingComponent, root_, 3, (RelativeLayout) bindings[16]
        , (CommentItemBaseBinding) bindings[14]
        , (TextView) bindings[12]
        , (ImageView) bindings[1]
        , (ImageView) bindings[13]
        , (View) bindings[17]
        , (ProgressBar) bindings[7]
        , (RelativeLayout) bindings[11]
        , (CommentItemBaseBinding) bindings[15]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (View) bindings[10]
        );
    this.percentText.setTag(null);
    this.coverImage.setTag(null);
    this.arrowImage.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    this.patternText = (TextView) bindings[5];
    this.patternText.setTag(null);
    this.progressBar.setTag(null);
    this.footerLayout.setTag(null);
    this.infoLayout.setTag(null);
    this.timeText.setTag(null);
    this.supportText.setTag(null);
    this.priceText.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.bottomLine.setTag(null);
    setRootTag(root_);
    // The listeners carry positions 2 and 1, which onPositionClick switches on. They are attached
    // to views only during a full-invalidate bind.
    this.onBackClickListener = new PositionClickListener(this, 2);
    this.onHeaderClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // Invalidating the nested rows here makes one full rebind of the card also rebind both comment
    // rows.
    commentItemTop.invalidateAll();
    commentItemBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested row counts as pending for the card, even when the card's own
    // flags are clear.
    if (commentItemTop.hasPendingBindings()) {
        return true;
    }
    if (commentItemBottom.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setCrowdFunding((CrowdFundingList) variable);
    }
    else if (4 == variableId) {
      setHandler((TrackingRouter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCrowdFunding(@Nullable CrowdFundingList crowdFunding) {
    updateRegistration(0, crowdFunding);
    this.mCrowdFunding = crowdFunding;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setHandler(@Nullable TrackingRouter handler) {
    this.mHandler = handler;
    // A handler change alone (0x8) reaches only the price block, the one value that depends on the
    // handler.
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCrowdFunding((CrowdFundingList) object, fieldId);
      case 1 :
        return onChangeCommentTop((CommentItemBaseBinding) object, fieldId);
      case 2 :
        return onChangeCommentBottom((CommentItemBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCrowdFunding(CrowdFundingList crowdFunding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCommentTop(CommentItemBaseBinding commentItemTop, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCommentBottom(CommentItemBaseBinding commentItemBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dallera.common.bean.CrowdFundingList crowdFunding = mCrowdFunding;
    com.dallera.lzh.presenter.TrackingRouter handler = mHandler;
    java.lang.String priceTextPrice = null;
    java.lang.String commentsText = null;
    java.lang.String mainImgUrl = null;
    java.lang.String crowdFundingPattern = null;
    java.lang.String crowdFundingTitle = null;
    java.lang.String brandSinceText = null;
    java.lang.String supportMoneyText = null;
    java.lang.String finishText = null;
    int crowdFundingFinish = 0;
    int crowdFundingStateId = 0;
    int patternVisibility = 0;
    int footerVisibility = 0;
    int brandVisibility = 0;
    int bottomLineVisibility = 0;
    boolean isStateFive = false;

    // 0x19 means item, handler or full invalidate, because the price needs both the item's min and
    // the handler's formatter. With no item, min falls back to 0.0. With no handler, string
    // concatenation puts the text null where the formatted number would go.
    if ((dirtyFlags & 0x19L) != 0) {
      double min = crowdFunding != null ? crowdFunding.min : 0.0;
      java.lang.String price = "￥" + (handler != null ? handler.formatDouble(min) : null);
      priceTextPrice = price + " 起";

      // Everything else depends only on the item, so it is recomputed only for 0x11 (item or full
      // invalidate). A handler-only change skips this block and leaves those views as they were.
      if ((dirtyFlags & 0x11L) != 0) {
        java.lang.String crowdFundingMainImg = null;
        java.lang.String crowdFundingBrandName = null;
        java.lang.String crowdFundingMoney = null;
        java.lang.String crowdFundingSince = null;
        int crowdFundingSupport = 0;
        int crowdFundingComments = 0;
        boolean hasHotComment = false;
        boolean showBrand = false;

        // With a null item every field keeps its default. Footer and brand views then become GONE
        // and the bottom line INVISIBLE, while patternVisibility stays 0, which is View.VISIBLE.
        if (crowdFunding != null) {
          crowdFundingMainImg = crowdFunding.mainImg;
          crowdFundingFinish = crowdFunding.finish;
          crowdFundingBrandName = crowdFunding.brandName;
          crowdFundingPattern = crowdFunding.pattern;
          crowdFundingSupport = crowdFunding.support;
          crowdFundingComments = crowdFunding.comments;
          crowdFundingTitle = crowdFunding.title;
          hasHotComment = crowdFunding.hasHotComment;
          patternVisibility = crowdFunding.patternVisible();
          crowdFundingMoney = crowdFunding.money;
          crowdFundingSince = crowdFunding.since;
          showBrand = crowdFunding.showBrand();
          crowdFundingStateId = crowdFunding.stateId;
        }
        // These four bits only record the branch taken; nothing below reads 0x400, 0x200, 0x100 or
        // 0x80.
        if (hasHotComment) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
        if (showBrand) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
        mainImgUrl = LinkRouter.toAbsoluteUrl(crowdFundingMainImg);
        // The texts are built by plain concatenation, so a null brand name, since value or money
        // appears as the text null. For example, finish 40 gives the prefix, then 40, then a
        // percent sign.
        java.lang.String finishPrefix = "完成" + crowdFundingFinish;
        java.lang.String brandSincePrefix = crowdFundingBrandName + " · 始于";
        java.lang.String supportPrefix = crowdFundingSupport + "人已定制 | 已下定";
        commentsText = "" + crowdFundingComments;
        // With more than one comment the bottom line is shown. With 0 or 1 it is INVISIBLE, which
        // keeps its space rather than collapsing it.
        boolean moreThanOneComment = crowdFundingComments > 1;
        footerVisibility = hasHotComment ? View.VISIBLE : View.GONE;
        brandVisibility = showBrand ? View.VISIBLE : View.GONE;
        isStateFive = crowdFundingStateId == 5;
        if (moreThanOneComment) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
        // the state 4 check below only runs when the state is not 5
        if (isStateFive) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
        finishText = finishPrefix + "%";
        java.lang.String brandSince = brandSincePrefix + crowdFundingSince;
        java.lang.String supportMoney = supportPrefix + crowdFundingMoney;
        bottomLineVisibility = moreThanOneComment ? View.VISIBLE : View.INVISIBLE;
        brandSinceText = brandSince + "年";
        supportMoneyText = supportMoney + "元";
      }
    }

    boolean isStateFour = false;
    // Example: stateId 4 sets 0x2000 above, so isStateFour is true and the arrow shows. stateId 5
    // leaves isStateFour false, but isStateFive already shows the arrow. stateId 3 hides it
    // (GONE). If the item block was skipped, neither bit is set.
    if ((dirtyFlags & 0x2000L) != 0) {
      isStateFour = crowdFundingStateId == 4;
    }
    int arrowVisibility = 0;
    if ((dirtyFlags & 0x11L) != 0) {
      boolean showArrow = isStateFive ? true : isStateFour;
      if (showArrow) {
        dirtyFlags |= 0x40L;
      } else {
        dirtyFlags |= 0x20L;
      }
      arrowVisibility = showArrow ? View.VISIBLE : View.GONE;
    }

    // Every item-derived view is written in one pass. The comment count goes into percentText, the
    // progress takes the finish value directly, and the cover is loaded with the fixed size
    // arguments 702 and 340.
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.percentText, commentsText);
      BaseViewModel.loadImageWithSize(this.coverImage, mainImgUrl, 702, 340);
      this.arrowImage.setVisibility(arrowVisibility);
      TextViewBindingAdapter.setText(this.patternText, crowdFundingPattern);
      this.patternText.setVisibility(patternVisibility);
      this.progressBar.setProgress(crowdFundingFinish);
      this.footerLayout.setVisibility(footerVisibility);
      TextViewBindingAdapter.setText(this.timeText, brandSinceText);
      this.timeText.setVisibility(brandVisibility);
      TextViewBindingAdapter.setText(this.supportText, supportMoneyText);
      TextViewBindingAdapter.setText(this.titleText, crowdFundingTitle);
      TextViewBindingAdapter.setText(this.descriptionText, finishText);
      this.bottomLine.setVisibility(bottomLineVisibility);
    }
    // The listeners and the fixed heights, paddings, margins and text sizes do not depend on data,
    // so they are applied only on a full invalidate (0x10).
    if ((dirtyFlags & 0x10L) != 0) {

      top.talrator.utils.BindingAdapters.setOnClick(this.rootView, this.onHeaderClickListener);
      top.talrator.utils.BindingAdapters.setHeight(this.patternText, 0x1e);
      top.talrator.utils.BindingAdapters.setPaddingLeft(this.patternText, 0x6);
      top.talrator.utils.BindingAdapters.setPaddingRight(this.patternText, 0x6);
      top.talrator.utils.BindingAdapters.setTextSize(this.patternText, 0x14);
      top.talrator.utils.BindingAdapters.setOnClick(this.footerLayout, this.onBackClickListener);
      top.talrator.utils.BindingAdapters.setMarginTop(this.infoLayout, 0x1e);
      top.talrator.utils.BindingAdapters.setMarginRight(this.infoLayout, 0x5);
      top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 0x1e);
      top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 0x5);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      TextViewBindingAdapter.setText(this.priceText, priceTextPrice);
    }
    // The nested rows are bound last, after the card's own views.
    executeBindingsOn(commentItemTop);
    executeBindingsOn(commentItemBottom);
  }
  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // Position 1 comes from the root view and records a tracking call; position 2 comes from the
    // footer and opens the comments. Both read the current item and handler at click time. A click
    // with no handler does nothing, and a null item is passed on as is.
    switch(position) {
        case 1: {
          com.dallera.common.bean.CrowdFundingList crowdFunding = mCrowdFunding;
          com.dallera.lzh.presenter.TrackingRouter handler = mHandler;

          if (handler != null) {
            handler.trackCrowdfunding(crowdFunding);
          }
          break;
        }
        case 2: {
          com.dallera.common.bean.CrowdFundingList crowdFunding = mCrowdFunding;
          com.dallera.lzh.presenter.TrackingRouter handler = mHandler;

          if (handler != null) {
            handler.openCrowdfundingComments(crowdFunding);
          }
          break;
        }
    }
  }
}
