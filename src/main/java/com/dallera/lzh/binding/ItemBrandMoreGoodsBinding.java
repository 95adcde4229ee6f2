/*
 * Binds one Commodity to a goods item row and routes taps on the row to the current
 * CouponPopupPresenter. Setters store their variable, set a bit in mDirtyFlags under the object's
 * lock and call requestRebind; executeBindings later snapshots and clears those bits and updates
 * only what they mark. Bit 0x1 means the commodity changed, 0x2 the presenter, 0x4 a full refresh;
 * texts, image and badge visibility follow 0x1 or 0x4, while sizes and the click listener follow
 * 0x4 alone. The presenter is read only at click time, so changing it repaints nothing.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

public class ItemBrandMoreGoodsBinding extends ItemBrandMoreGoodsBaseBinding implements
		PositionClickListener.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds = null;

	/**
	 * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4 before any
	 * binding pass runs.
	 */
	private long mDirtyFlags = -1;

	private final View.OnClickListener mCallback1;

	public ItemBrandMoreGoodsBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings walks the inflated tree and returns the eight tagged views indexed by their
		// binding tags; no includes and no id-only views are mapped.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
				sViewsWithIds));
	}

	private ItemBrandMoreGoodsBinding(DataBindingComponent bindingComponent,
		 View root, Object[] bindings) {
		// One observable slot, slot 0, is reserved for the commodity. The cast order differs from
		// slot order (slot 3 is limitBuyBadge, 7 businessesGetText, 4 priceText), so a layout
		// change must keep these indexes in step.
		super(bindingComponent, root, 1,(com.zhy.autolayout.AutoRelativeLayout) bindings[0],
(android.widget.TextView) bindings[3],
(android.widget.ImageView) bindings[1],
(android.widget.TextView) bindings[7],
(android.widget.TextView) bindings[5],
(android.widget.TextView) bindings[2],
(android.widget.TextView) bindings[6],
(android.widget.TextView) bindings[4]
);
		// Clears the binding tags that mapBindings read to locate each view, leaving each tag free
		// for other uses.
		this.itemLayout.setTag(null);
		this.limitBuyBadge.setTag(null);
		this.image.setTag(null);
		this.businessesGetText.setTag(null);
		this.collectText.setTag(null);
		this.titleText.setTag(null);
		this.lzhSelfBadge.setTag(null);
		this.priceText.setTag(null);
		setRootTag(root);
		this.mCallback1 = new PositionClickListener(this, 1);
		// Queues the first pass with 0x4, which sets sizes, the click listener and every
		// commodity-driven value even when no commodity has been set yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assignment, not OR: pending bits are dropped because 0x4 alone already drives every
			// view update.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// A presenter-only change leaves 0x2 here, so this reports pending work although
			// executeBindings will touch no view for it.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		switch (variableId) {
// 3 and 4 are the ids the setters pass to notifyPropertyChanged; any other id returns false, and a
// value of the wrong type fails the cast.
case 3:
			setCommodity((com.dallera.common.bean.Commodity) variable);
			break;
case 4:
			setPresenter((com.dallera.lzh.presenter.CouponPopupPresenter) variable);
			break;
		default:
			handled = false;
			break;
		}
		return handled;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onCommodityChanged((com.dallera.common.bean.Commodity)object, fieldId);
		}
		return false;
	}
	private boolean onCommodityChanged(com.dallera.common.bean.Commodity Commodity, int fieldId) {
		switch (fieldId) {
			// Only fieldId 0, a whole-object change notification, marks the commodity dirty; a
			// notification for a single property returns false and triggers no rebind.
			case 0:
			{
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	public void setCommodity(@Nullable com.dallera.common.bean.Commodity Commodity) {
		// Registering first moves the change listener from the previous commodity to the new one;
		// passing null only drops the old registration.
		updateRegistration(0, Commodity);
		this.mCommodity = Commodity;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	public void setPresenter(@Nullable com.dallera.lzh.presenter.CouponPopupPresenter Presenter) {
		this.mPresenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshot and clear under the lock, so a setter running during this pass sets fresh
			// bits and gets its own later pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String CommodityPriceS = null;
		java.lang.String CommodityCollectS = null;
		java.lang.String CommodityTitle = null;
		int CommodityLimitBuyVisibility = 0;
		boolean CommodityIsBusinessesGet = false;
		java.lang.String CommodityCommodityImgGetAbsoluteUrl = null;
		boolean CommodityIsVisibleLzhSelf = false;
		int lzhSelfBadgeAndroidViewVisible = 0;
		int businessesGetTextAndroidViewVisible = 0;
		com.dallera.common.bean.Commodity Commodity = mCommodity;
		com.dallera.lzh.presenter.CouponPopupPresenter presenter = mPresenter;

		// Entered on a commodity change or full refresh. With a null commodity the strings stay
		// null, both booleans false, and the limit-buy visibility stays 0, which equals
		// View.VISIBLE.
		if ((dirtyFlags & 0x5L) != 0) {



				if (Commodity != null) {
					// read commodity.priceS
					CommodityPriceS = Commodity.getPriceS();
					// read commodity.collectS
					CommodityCollectS = Commodity.getCollectS();
					// read commodity.commodityTitle
					CommodityTitle = Commodity.getCommodityTitle();
					// read commodity.limitBuyVisible()
					CommodityLimitBuyVisibility = Commodity.limitBuyVisible();
					// read commodity.commodityImg
					CommodityCommodityImgGetAbsoluteUrl = Commodity.getCommodityImg();
					// read commodity.businessesGet
					CommodityIsBusinessesGet = Commodity.isBusinessesGet();
					// read commodity.visibleLzhSelf
					CommodityIsVisibleLzhSelf = Commodity.isVisibleLzhSelf();
				}
			if((dirtyFlags & 0x5L) != 0) {
				if(CommodityIsBusinessesGet) {
						// These bits go only into the local copy, after mDirtyFlags was cleared,
						// so they never make hasPendingBindings report work.
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}


				// read commodity.businessesGet ? View.VISIBLE : View.GONE
				businessesGetTextAndroidViewVisible = CommodityIsBusinessesGet ? android.view.View.VISIBLE : android.view.View.GONE;

			if((dirtyFlags & 0x5L) != 0) {
				if(CommodityIsVisibleLzhSelf) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}


				// format commodity.collectS for display
				CommodityCollectS = com.dallera.lzh.util.LinkRouter.formatStringCount(CommodityCollectS);
				// read commodity.commodityImg.getAbsoluteUrl
				CommodityCommodityImgGetAbsoluteUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(CommodityCommodityImgGetAbsoluteUrl);
				// read commodity.visibleLzhSelf ? View.VISIBLE : View.GONE
				lzhSelfBadgeAndroidViewVisible = CommodityIsVisibleLzhSelf ? android.view.View.VISIBLE : android.view.View.GONE;
		}

		// Fixed sizes, text sizes and padding are applied once per full refresh; the image size
		// 750 by 320 matches the size later passed to loadImageWithSize.
		if ((dirtyFlags & 0x4L) != 0) {

			top.talrator.utils.BindingAdapters.setOnClick(this.itemLayout, mCallback1);
			top.talrator.utils.BindingAdapters.setHeight(this.limitBuyBadge, 30);
			top.talrator.utils.BindingAdapters.setTextSize(this.limitBuyBadge, 20);
			top.talrator.utils.BindingAdapters.setPaddingLeft(this.limitBuyBadge, 6);
			top.talrator.utils.BindingAdapters.setPaddingRight(this.limitBuyBadge, 6);
			top.talrator.utils.BindingAdapters.setSize(this.image, 750, 320);
			top.talrator.utils.BindingAdapters.setTextSize(this.businessesGetText, 20);
			top.talrator.utils.BindingAdapters.setSize(this.businessesGetText, 94, 34);
			top.talrator.utils.BindingAdapters.setTextSize(this.lzhSelfBadge, 20);
			top.talrator.utils.BindingAdapters.setSize(this.lzhSelfBadge, 94, 34);
		}
		// Example: after setCommodity alone the snapshot is 0x1; 0x1 & 0x5 is nonzero so this
		// block runs, while the 0x4 block above is skipped.
		if ((dirtyFlags & 0x5L) != 0) {

			this.limitBuyBadge.setVisibility(CommodityLimitBuyVisibility);
			com.talrelin.fastandroiddev3.base.BaseViewModel.loadImageWithSize(this.image, CommodityCommodityImgGetAbsoluteUrl, 750, 320);
			this.businessesGetText.setVisibility(businessesGetTextAndroidViewVisible);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.collectText, CommodityCollectS);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, CommodityTitle);
			this.lzhSelfBadge.setVisibility(lzhSelfBadgeAndroidViewVisible);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, CommodityPriceS);
		}
	}

	/**
	 * Reads both fields at tap time, so the commodity shown at that moment is passed; a null
	 * presenter makes the tap a no-op, and a null commodity is passed on unchanged.
	 */
	@Override
	public final void onPositionClick(int position, View callbackArg_0) {

		// commodity
		com.dallera.common.bean.Commodity Commodity = mCommodity;
		// presenter != null
		boolean presenterJavaLangObjectNull = false;
		// presenter
		com.dallera.lzh.presenter.CouponPopupPresenter presenter = mPresenter;



		presenterJavaLangObjectNull = (presenter) != (null);
		if (presenterJavaLangObjectNull) {


			presenter.onCommodityClick(Commodity);
		}
	}

	/* flag mapping
		flag 0 (0x1L): commodity
		flag 1 (0x2L): presenter
		flag 2 (0x4L): invalidate all
	flag mapping end*/
}
