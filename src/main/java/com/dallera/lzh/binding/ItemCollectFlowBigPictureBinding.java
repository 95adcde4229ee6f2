/*
 * Fills a single-image collection row from a CollectionItem and sends taps on the row to the
 * presenter's openItemDetail. setItem and setPresenter mark bits 0x1 and 0x2 in mDirtyFlags and
 * request a rebind, while invalidateAll replaces all bits with 0x4. executeBindings copies and
 * clears the bits, refreshes image, title and content when 0x1 or 0x4 is set, and attaches the
 * click listener only on 0x4.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;

public class ItemCollectFlowBigPictureBinding extends ItemCollectFlowBigPictureBaseBinding implements
		PositionClickListener.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * R.id.line2 has an id but no binding expression, so this entry gives it slot 4 of the mapped
	 * array, which becomes divider.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.line2, 4);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout itemLayout;

	private long mDirtyFlags = -1;

	private final android.view.View.OnClickListener mCallback1;

	public ItemCollectFlowBigPictureBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Five slots: 0 to 3 hold the tagged bound views and 4 holds the id-only view listed
		// above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
				sViewsWithIds));
	}

	private ItemCollectFlowBigPictureBinding(DataBindingComponent bindingComponent,
		 View root, Object[] bindings) {
		super(bindingComponent, root, 1,(android.view.View) bindings[4],
(android.widget.ImageView) bindings[1],
(android.widget.TextView) bindings[3],
(android.widget.TextView) bindings[2]
);
		this.image.setTag(null);
		// Slot 0, the row container, stays private to this class; it only ever receives the click
		// listener.
		this.itemLayout =
 (android.widget.RelativeLayout) bindings[0];
		this.itemLayout.setTag(null);
		this.contentText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		this.mCallback1 = new PositionClickListener(this, 1);
		// Queues the first pass with 0x4, so the listener is attached and the texts are set, to
		// null when no item exists yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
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
		boolean handled = true;
		switch (variableId) {
case 3:
			setItem((com.dallera.lzh.bean.CollectionItem) variable);
			break;
case 4:
			setPresenter((com.dallera.lzh.presenter.CollectionItemPresenter) variable);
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
			return onItemChanged((com.dallera.lzh.bean.CollectionItem)object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0, the whole-object notification, marks the item dirty; any other field id
	 * returns false and leaves the views as they are.
	 */
	private boolean onItemChanged(com.dallera.lzh.bean.CollectionItem Item, int fieldId) {
		switch (fieldId) {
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

	public void setItem(@Nullable com.dallera.lzh.bean.CollectionItem Item) {
		// Moves the change listener from the old item to this one before storing it, so
		// whole-object notifications from the new item reach onItemChanged.
		updateRegistration(0, Item);
		this.mItem = Item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	public void setPresenter(@Nullable com.dallera.lzh.presenter.CollectionItemPresenter Presenter) {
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
			// Read and reset under one lock so a setter on another thread cannot set a bit between
			// the two steps and have it wiped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.dallera.lzh.bean.CollectionItem Item = mItem;
		java.lang.String ItemTitle = null;
		java.lang.String ItemContent = null;
		java.lang.String ItemImgGetAbsoluteUrl = null;
		com.dallera.lzh.presenter.CollectionItemPresenter presenter = mPresenter;

		if ((dirtyFlags & 0x5L) != 0) {



				// Fields are read directly; with a null item all three stay null, and the null
				// image value is still passed to toAbsoluteUrl and loadImage.
				if (Item != null) {
					// read item.title
					ItemTitle = Item.title;
					// read item.img
					ItemImgGetAbsoluteUrl = Item.img;
					// read item.content
					ItemContent = Item.content;
				}
				// read item.img.getAbsoluteUrl
				ItemImgGetAbsoluteUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(ItemImgGetAbsoluteUrl);
		}
		if ((dirtyFlags & 0x5L) != 0) {

			com.talrelin.fastandroiddev3.base.BaseViewModel.loadImage(this.image, ItemImgGetAbsoluteUrl);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, ItemContent);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemTitle);
		}
		// The listener object never changes, so attaching it on the full refresh alone is enough.
		if ((dirtyFlags & 0x4L) != 0) {

			top.talrator.utils.BindingAdapters.setOnClick(this.itemLayout, mCallback1);
		}
	}

	@Override
	public final void onPositionClick(int position, View callbackArg_0) {

		// item
		com.dallera.lzh.bean.CollectionItem Item = mItem;
		// presenter != null
		boolean presenterJavaLangObjectNull = false;
		// presenter
		com.dallera.lzh.presenter.CollectionItemPresenter presenter = mPresenter;



		// The item is read at tap time; without a presenter the tap does nothing.
		presenterJavaLangObjectNull = (presenter) != (null);
		if (presenterJavaLangObjectNull) {


			presenter.openItemDetail(Item);
		}
	}

	/* flag mapping
		flag 0 (0x1L): item
		flag 1 (0x2L): presenter
		flag 2 (0x4L): invalidate all
	flag mapping end*/
}
