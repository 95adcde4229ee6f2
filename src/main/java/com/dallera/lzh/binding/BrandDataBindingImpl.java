/*
 * Binds a Brand and a GoodsDetailPresenter to a brand row. Setters record a dirty bit and request
 * a rebind; executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose inputs changed. The Brand is also registered as an observable, so its own
 * change notifications set the same brand bit through onFieldChange. The presenter is never
 * written to a view; it is read only when the row is clicked, and the click goes to its checkout
 * handler.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.bean.Brand;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import top.talrator.utils.BindingAdapters;

public class BrandDataBindingImpl extends BrandDataBinding implements PositionClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final ImageView mboundView3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  // dirty flags: 0x1 brand, 0x2 item, 0x4 all views
  private long mDirtyFlags = -1L;

  public BrandDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects seven views from the inflated tree into an array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BrandDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 2 and 4 become the public logo, name and since views. A localFieldCount of 1
    // reserves the single observed slot used for the Brand.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Each located view has its tag cleared, and setRootTag then attaches this binding to the root
    // view.
    this.logoImage.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[3];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[5];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[6];
    this.mboundView3.setTag(null);
    this.nameText.setTag(null);
    this.sinceText.setTag(null);
    setRootTag(root);
    // One click listener is created here and reused for every click; it reports back through
    // onPositionClick with position 1.
    this.mCallback1 = new PositionClickListener(this, 1);
    // Calling invalidateAll last ensures every view field and the listener are assigned before the
    // first bind pass is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing replaces the initial -1 with only the all-views bit. The brand
      // bit is not set, yet the 0x5 mask still refreshes the brand-driven views on this pass.
      mDirtyFlags = 0x4L;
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
    // Only ids 35 (routed to setBrand) and 4 (routed to setItem) are accepted; any other id
    // returns false. A value of the wrong type fails the cast with ClassCastException.
    if (35 == variableId) {
      setBrand((Brand) variable);
    }
    else if (4 == variableId) {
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setBrand(@Nullable Brand Brand) {
    // Registering in local slot 0 makes later change notifications from this Brand arrive in
    // onFieldChange as case 0.
    updateRegistration(0, Brand);
    this.mBrand = Brand;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBrand((Brand) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBrand(Brand BrandObj, int fieldId) {
    // Only field id 0 marks the brand dirty; notifications for any other field return false and
    // cause no rebind.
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
      // Copying and clearing under the lock means a setter that runs during this pass sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String sinceFormat = null;
    java.lang.String brandBrandName = null;
    com.dallera.common.bean.Brand brand = mBrand;
    int boolChoiceIntVisible11 = 0;
    java.lang.String brandBrandDesc = null;
    com.dallera.lzh.presenter.GoodsDetailPresenter item = mItem;
    boolean brandVisible = false;
    java.lang.String brandBrandLogoImg = null;
    java.lang.String brandBrandLogoImgGetHttpImgUrl72 = null;

    // Mask 0x5 is brand (0x1) or all views (0x4), so the first pass and every Brand change
    // recompute these values. A change of item alone (0x2) matches neither mask in this method.
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null Brand every string stays null and brandVisible stays false, so the three texts
      // are cleared and the image in slot 3 gets visibility 8, View.GONE.
      if(brand != null) {
        // read Brand.brandName
        brandBrandName = brand.getBrandName();
        // read Brand.formatSince
        sinceFormat = brand.getFormatSince();
        // read Brand.visible
        brandVisible = brand.isVisible();
        // read Brand.brandDesc
        brandBrandDesc = brand.getBrandDesc();
        // read Brand.brandLogoImg
        brandBrandLogoImg = brand.getBrandLogoImg();
      }


      // read Brand.visible ? 0 : 8
      boolChoiceIntVisible11 = brandVisible ? 0 : 8;
      // read NetConfig.getHttpImgUrl(Brand.brandLogoImg)
      brandBrandLogoImgGetHttpImgUrl72 = NetConfig.getHttpImgUrl(brandBrandLogoImg);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // NetConfig builds the logo URL from the brand image path and it is drawn at 72 by 72. The
      // description, name and since strings go to their text views.
      com.talrelin.fastandroiddev3.base.BaseViewModel.loadCircle(this.logoImage, brandBrandLogoImgGetHttpImgUrl72, 72, 72, 1);
      this.mboundView1.setVisibility(boolChoiceIntVisible11);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, brandBrandDesc);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, brandBrandName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.sinceText, sinceFormat);
    }
    // Fixed sizes, margins, paddings, text sizes and the click listener are applied only when the
    // all-views bit is set, which happens on the first pass and after invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setSize(this.logoImage, 72, 72);
      BindingAdapters.setPaddingHorizontal(this.mboundView0, 30);
      BindingAdapters.setOnClick(this.mboundView0, this.mCallback1);
      BindingAdapters.setMarginBottom(this.mboundView0, 14);
      BindingAdapters.setMarginTop(this.mboundView0, 14);
      BindingAdapters.setMarginLeft(this.mboundView1, 10);
      BindingAdapters.setMarginLeft(this.mboundView2, 10);
      BindingAdapters.setTextSize(this.mboundView2, 24);
      BindingAdapters.setMarginTop(this.mboundView3, 4);
      BindingAdapters.setMarginLeft(this.nameText, 20);
      BindingAdapters.setTextSize(this.nameText, 26);
      BindingAdapters.setTextSize(this.sinceText, 24);
    }
  }

  @Override
  public final void onPositionClick(int position, android.view.View callbackArg_0) {
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    com.dallera.lzh.presenter.GoodsDetailPresenter item = mItem;

    // A null presenter makes the click do nothing; the position and view arguments are not used.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.onCheckoutClick();
    }
  }
}
