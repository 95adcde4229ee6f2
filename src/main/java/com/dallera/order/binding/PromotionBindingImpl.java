/*
 * Binds a promotion, its nested promotion info and a view model's status flag to a promotion row,
 * and sends taps on the info area to the presenter. Three observable slots watch the promotion,
 * promotion.promotionInfo and viewModel.status, and each change or setter sets a bit in
 * mDirtyFlags. executeBindings splits the work into a promotion group, a status group and a
 * one-time setup group keyed by those bits, re-registering the nested observables on each pass so
 * the observers follow whichever objects are current.
 */
package com.dallera.order.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.ShopCartPresenter;
import com.dallera.order.bean.PromotionBean;
import com.dallera.order.listener.ViewClickListener;
import com.dallera.order.viewmodel.StateViewModel;

import top.talrator.utils.BindingAdapters;

public class PromotionBindingImpl extends PromotionBinding2 implements ViewClickListener.OnItemClickCallback {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Two views are found by resource id rather than binding tag, landing in slots 6 and 7; they
    // become iconImage and promotionList and, unlike the tagged views, get no setTag(null).
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon_full_cut, 6);
    sViewsWithIds.put(R.id.list, 7);
  }

  /**
   * Bits: 0x1 promotion, 0x2 status value, 0x4 promotionInfo, 0x8 viewModel, 0x10 handler, 0x20
   * full refresh.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView promotionDescText;
  @NonNull
  private final RelativeLayout promotionInfoLayout;
  @NonNull
  private final ImageView arrowIcon;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener promotionClickListener;

  public PromotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 promotion, 1 viewModel.status, 2 promotionInfo.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[6]
      , (android.support.v7.widget.RecyclerView) bindings[7]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.promotionDescText = (android.widget.TextView) bindings[2];
    this.promotionDescText.setTag(null);
    this.promotionInfoLayout = (android.widget.RelativeLayout) bindings[3];
    this.promotionInfoLayout.setTag(null);
    this.arrowIcon = (android.widget.ImageView) bindings[5];
    this.arrowIcon.setTag(null);
    this.fullCutLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    promotionClickListener = new ViewClickListener(this, 1);
    // binding
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is in both group masks, 0x25 and 0x2a, as well as the setup test, so one full refresh
      // runs every group.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The promotion arrives under the id model and the view model under stateViewModel; any id
    // other than these and handler returns false.
    if (BindingVariables.model == variableId) {
      setPromotion((PromotionBean) variable);
    } else if (BindingVariables.stateViewModel == variableId) {
      setViewModel((StateViewModel) variable);
    } else if (BindingVariables.handler == variableId) {
      setHandler((ShopCartPresenter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPromotion(@Nullable PromotionBean Promotion) {
    updateRegistration(0, Promotion);
    this.promotion = Promotion;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.promotion);
    super.requestRebind();
  }

  public void setViewModel(@Nullable StateViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  public void setHandler(@Nullable ShopCartPresenter Handler) {
    this.handler = Handler;
    synchronized (this) {
      // No mask in executeBindings includes 0x10; the handler is read only at tap time in
      // onItemClick.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingVariables.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePromotion((PromotionBean) object, fieldId);
      case 1:
        return onChangeViewModelStatus((ObservableBoolean) object, fieldId);
      case 2:
        return onChangePromotionInfo((PromotionBean.PromotionInfoBean) object, fieldId);
    }
    return false;
  }

  private boolean onChangePromotion(PromotionBean Promotion, int fieldId) {
    // As in the other two change hooks, only a whole-object notice marks dirty; a per-property
    // notice returns false.
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStatus(ObservableBoolean viewModelStatus, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePromotionInfo(PromotionBean.PromotionInfoBean PromotionInfo, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under one lock so a concurrent setter's bit is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // localize variables for thread safety
    // promotion
    com.dallera.order.bean.PromotionBean promotion = this.promotion;
    // viewModel
    com.dallera.order.viewmodel.StateViewModel viewModel = this.viewModel;
    // handler
    com.dallera.order.action.ShopCartPresenter handler = this.handler;
    // viewModel.status.get()
    boolean viewModelStatusJavaLangObjectNull = false;
    // viewModel.status.get() ? View.GONE : View.VISIBLE
    int viewModelStatusGetViewGONEViewVISIBLE = 0;
    // viewModel != null ? viewModel.status : null
    ObservableBoolean viewModelStatus1 = null;
    // promotionInfo.isShow() ? "再逛逛" : "去凑单"
    String promotionInfoShowText = null;
    // promotion.promotionInfo
    com.dallera.order.bean.PromotionBean.PromotionInfoBean promotionInfo = null;
    String promotionPromotionInfoPromotionDesc = null;
    // promotionInfo.isShow()
    boolean promotionInfoShow = false;


    // Runs on a promotion change (0x1), a promotionInfo change (0x4) or a full refresh. Example: a
    // new promotion sets 0x1; 0x1 & 0x25 is 1 so this block runs, while 0x1 & 0x2a is 0 and the
    // status block is skipped.
    if ((dirtyFlags & 0x25L) != 0) {


      if (promotion != null) {
        // read promotion.promotionInfo
        promotionInfo = promotion.promotionInfo;
      }
      // Re-registered on each pass so that when the promotion points at a different promotionInfo,
      // slot 2 observes the new one.
      updateRegistration(2, promotionInfo);


      if (promotionInfo != null) {
        // read promotionInfo.promotionDesc
        promotionPromotionInfoPromotionDesc = promotionInfo.promotionDesc;
        // read promotionInfo.isShow()
        promotionInfoShow = promotionInfo.isShow();
      }
      if ((dirtyFlags & 0x25L) != 0) {
        if (promotionInfoShow) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }


      // read promotionInfo.isShow() ? "再逛逛" : "去凑单"
      promotionInfoShowText = promotionInfoShow ? "再逛逛" : "去凑单";
    }
    // Runs on a status change (0x2), a new view model (0x8) or a full refresh, and re-registers
    // slot 1 on the current view model's status.
    if ((dirtyFlags & 0x2aL) != 0) {


      if (viewModel != null) {
        // read viewModel.status
        viewModelStatus1 = viewModel.status;
      }
      updateRegistration(1, viewModelStatus1);


      if (viewModelStatus1 != null) {
        // read viewModel.status.get()
        viewModelStatusJavaLangObjectNull = viewModelStatus1.get();
      }
      if ((dirtyFlags & 0x2aL) != 0) {
        if (viewModelStatusJavaLangObjectNull) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      // read viewModel.status.get() ? View.GONE : View.VISIBLE
      viewModelStatusGetViewGONEViewVISIBLE = ((viewModelStatusJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x25L) != 0) {

      TextViewBindingAdapter.setText(this.promotionDescText, promotionPromotionInfoPromotionDesc);
      TextViewBindingAdapter.setText(this.titleText, promotionInfoShowText);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      this.promotionInfoLayout.setVisibility(viewModelStatusGetViewGONEViewVISIBLE);
    }
    // Margins, paddings, text sizes and the click listener depend on no variable, so they are
    // applied only on a full refresh.
    if ((dirtyFlags & 0x20L) != 0) {

      BindingAdapters.setMarginLeft(this.promotionDescText, 10);
      BindingAdapters.setTextSize(this.promotionDescText, 24);
      BindingAdapters.setPaddingRight(this.promotionInfoLayout, 24);
      BindingAdapters.setOnClick(this.promotionInfoLayout, promotionClickListener);
      BindingAdapters.setMarginLeft(this.arrowIcon, 10);
      BindingAdapters.setMarginTop(this.fullCutLayout, 20);
      BindingAdapters.setMarginLeft(this.fullCutLayout, 74);
      BindingAdapters.setMarginBottom(this.fullCutLayout, 20);
      BindingAdapters.setTextSize(this.titleText, 24);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg0) {
    // localize variables for thread safety
    // promotion
    com.dallera.order.bean.PromotionBean promotion = this.promotion;
    // handler
    com.dallera.order.action.ShopCartPresenter handler = this.handler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;
    // promotion != null
    boolean promotionJavaLangObjectNull = false;
    // promotion.promotionInfo
    com.dallera.order.bean.PromotionBean.PromotionInfoBean promotionInfo = null;
    // promotion.promotionInfo != null
    boolean promotionInfoJavaLangObjectNull = false;

    // sourceId is not checked because only one listener exists; openPromotion runs only when the
    // handler, the promotion and its promotionInfo are all non-null, each read once for the whole
    // check.
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {

      promotionJavaLangObjectNull = (promotion) != (null);
      if (promotionJavaLangObjectNull) {

        promotionInfo = promotion.promotionInfo;
        promotionInfoJavaLangObjectNull = (promotionInfo) != (null);
        if (promotionInfoJavaLangObjectNull) {

          handler.openPromotion(promotionInfo.promotionId);
        }
      }
    }
  }
}
