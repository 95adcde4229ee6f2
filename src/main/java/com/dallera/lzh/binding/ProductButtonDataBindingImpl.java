/*
 * Binds a GoodsDetailPresenter to a layout holding one button. On the first pass, executeBindings
 * applies fixed padding, margin, text size and size values and hooks the button to a click
 * listener. Clicks then call the presenter's gift button handler when one is set. No view shows
 * presenter data, so setItem only records a bit and requests a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import top.talrator.utils.BindingAdapters;

public class ProductButtonDataBindingImpl extends ProductButtonDataBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;


  // dirty flags: 0x1 item, 0x2 all views
  private long mDirtyFlags = -1L;

  public ProductButtonDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two view slots are collected: index 0 is the LinearLayout root and index 1 is the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ProductButtonDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 means no observable object is registered, so onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.button.setTag(null);
    setRootTag(root);
    // The listener is assigned before invalidateAll because the first bind pass hands it to
    // setOnClick on the button.
    this.mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the all-views bit 0x2 is set, and it is the only bit executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setItem((GoodsDetailPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GoodsDetailPresenter Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    com.dallera.lzh.presenter.GoodsDetailPresenter item = mItem;

    // The item bit 0x1 on its own applies nothing, since the presenter's contents feed no view.
    if ((dirtyFlags & 0x2L) != 0) {

      BindingAdapters.setPaddingLeft(this.mboundView0, 30);
      BindingAdapters.setPaddingRight(this.mboundView0, 30);
      BindingAdapters.setMarginBottom(this.mboundView0, 14);
      BindingAdapters.setOnClick(this.button, this.mCallback1);
      BindingAdapters.setTextSize(this.button, 26);
      BindingAdapters.setSize(this.button, 210, 64);
    }
  }
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    com.dallera.lzh.presenter.GoodsDetailPresenter item = mItem;

    // With no presenter set the click does nothing; the position 1 supplied by the listener is
    // ignored.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.onGiftButtonClick();
    }
  }
}
