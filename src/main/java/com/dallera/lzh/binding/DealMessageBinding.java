/*
 * Binds one deal message row: the item's title, content and push time go into three text views. A
 * click on the content block is forwarded to the DealMessageRouter with the current item. Setters
 * and observable callbacks set bits in mDirtyFlags, and executeBindings snapshots and clears them
 * under the lock before touching any view.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.bean.DealMessageItem;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.DealMessageRouter;

public class DealMessageBinding extends DealMessageBaseBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView msgText;
  @NonNull
  private final TextView timeText;
  @NonNull
  private final View actionView;
  @Nullable
  private final View.OnClickListener callback;

  /**
   * Bits: 0x1 item, 0x2 handler, 0x4 full invalidate. No bind block tests 0x2, because the handler
   * is only read when the row is clicked.
   */
  private long mDirtyFlags = -1;

  public DealMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // Six slots, found by tag since there is no id map, cast in the order root, content, title,
    // message, time and action view.
    this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, sIncludes, sViewsWithIds));
  }

  private DealMessageBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    super(bindingComponent, root_, 1);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.msgText = (TextView) bindings[3];
    this.msgText.setTag(null);
    this.timeText = (TextView) bindings[4];
    this.timeText.setTag(null);
    this.actionView = (View) bindings[5];
    this.actionView.setTag(null);
    setRootTag(root_);
    // A single listener with position 1. onPositionClick ignores the position, so this listener is
    // the only click route.
    this.callback = new PositionClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 is the item and id 4 the handler; any other id returns false.
    if (3 == variableId) {
      setItem((DealMessageItem) variable);
    }
    else if (4 == variableId) {
      setHandler((DealMessageRouter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable DealMessageItem item) {
    // Registering the item in slot 0 routes its later property changes to onChangeItem, which sets
    // the same 0x1 bit.
    updateRegistration(0, item);
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setHandler(@Nullable DealMessageRouter handler) {
    // A handler change still sets 0x2 and requests a rebind, though no view reads the handler
    // during binding.
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((DealMessageItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(DealMessageItem item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    java.lang.String msgContent = null;
    java.lang.String pushTimeStr = null;
    java.lang.String msgTitle = null;
    com.dallera.lzh.bean.DealMessageItem item = mItem;
    com.dallera.lzh.presenter.DealMessageRouter handler = mHandler;

    // 0x5 means item or full invalidate. With a null item the three strings stay null, and the
    // text views are set to null.
    if ((dirtyFlags & 0x5L) != 0) {

      if (item != null) {
        // read item.msgContent
        msgContent = item.msgContent;
        // read item.pushTimeStr
        pushTimeStr = item.pushTimeStr;
        // read item.msgTitle
        msgTitle = item.msgTitle;
      }
    }
    // The click listener and the fixed margins, heights and text sizes do not depend on data, so
    // they are applied only on a full invalidate (0x4), for example once after construction.
    if ((dirtyFlags & 0x4L) != 0) {
      top.talrator.utils.BindingAdapters.setOnClick(this.contentLayout, this.callback);
      top.talrator.utils.BindingAdapters.setMarginBottom(this.contentLayout, 0x1e);
      top.talrator.utils.BindingAdapters.setMarginLeft(this.contentLayout, 0x18);
      top.talrator.utils.BindingAdapters.setMarginRight(this.contentLayout, 0x18);
      top.talrator.utils.BindingAdapters.setHeight(this.contentLayout, 0xe0);
      top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 0x14);
      top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 0x1a);
      top.talrator.utils.BindingAdapters.setMarginLeft(this.msgText, 0x14);
      top.talrator.utils.BindingAdapters.setMarginTop(this.msgText, 0x14);
      top.talrator.utils.BindingAdapters.setTextSize(this.msgText, 0x18);
      top.talrator.utils.BindingAdapters.setMarginLeft(this.timeText, 0x14);
      top.talrator.utils.BindingAdapters.setTextSize(this.timeText, 0x18);
      top.talrator.utils.BindingAdapters.setHeight(this.actionView, 0x1);
      top.talrator.utils.BindingAdapters.setMarginTop(this.actionView, 0x1a);
    }
    // The text is written after the sizing block, under the same 0x5 test that read the item.
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, msgTitle);
      TextViewBindingAdapter.setText(this.msgText, msgContent);
      TextViewBindingAdapter.setText(this.timeText, pushTimeStr);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // Item and handler are read at click time, so the latest setItem and setHandler apply without
    // rebinding the listener. With no handler the click is dropped, and a null item is passed on
    // unchanged.
    com.dallera.lzh.bean.DealMessageItem item = mItem;
    com.dallera.lzh.presenter.DealMessageRouter handler = mHandler;

    if (handler != null) {
      handler.openDealMessage(item);
    }
  }
}
