/*
 * Binds a GoodsDetailPresenter to a product row. The first pass of executeBindings sets fixed
 * margins, heights and text sizes and attaches one click listener to the container. A later click
 * calls the presenter's gift button handler when a presenter is set. No view shows presenter data,
 * so setItem only marks a bit and requests a rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import top.talrator.utils.BindingAdapters;

public class ProductItemDataBindingImpl extends ProductItemDataBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // dirty flags: 0x1 item, 0x2 all views
  private long mDirtyFlags = -1L;

  public ProductItemDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are collected, and no private root field is kept because slot 0, the header
    // layout, is already a public field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductItemDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots map out of order: 4 is the image, 2 the container, 0 the header, 3 the title, 5
    // the divider and 1 the price.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.imageView.setTag(null);
    this.containerLayout.setTag(null);
    this.headerLayout.setTag(null);
    this.titleText.setTag(null);
    this.divider.setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    // The listener is created before invalidateAll so that the first pass can hand it to
    // setOnClick on the container.
    this.mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the initial -1 with 0x2, the only bit executeBindings acts on.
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
    // No observable object is registered (localFieldCount 0), so no slot can match and the result
    // is always false.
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

    // The item bit 0x1 triggers nothing here; the layout values are reapplied only after
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      BindingAdapters.setMarginLeft(this.imageView, 13);
      BindingAdapters.setMarginRight(this.imageView, 30);
      // Clicks are taken on the container view and handled by the single callback created in the
      // constructor.
      BindingAdapters.setOnClick(this.containerLayout, this.mCallback1);
      BindingAdapters.setHeight(this.headerLayout, 81);
      BindingAdapters.setTextSize(this.titleText, 26);
      BindingAdapters.setHeight(this.divider, 2);
      BindingAdapters.setMarginLeft(this.priceText, 30);
      BindingAdapters.setTextSize(this.priceText, 26);
    }
  }
  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    com.dallera.lzh.presenter.GoodsDetailPresenter item = mItem;

    // A null presenter makes the click do nothing; the position and view arguments go unused.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.onGiftButtonClick();
    }
  }
}
