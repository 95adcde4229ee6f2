/*
 * Binds a CollectionItem to a row with three images, a count text, a title and content, and passes
 * taps on the row to the presenter's openItemDetail. Setters mark mDirtyFlags bits (0x1 item, 0x2
 * presenter) and call requestRebind; executeBindings snapshots and clears them. On 0x1 or 0x4 it
 * reads the image values at indexes 0, 1 and 2, converts each through toAbsoluteUrl and loads them
 * into image1 to image3. The click listener is attached only on the 0x4 full refresh set by
 * invalidateAll.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;

public class ItemCollectFlowThreePictureBinding extends ItemCollectFlowThreePictureBaseBinding implements
		PositionClickListener.ClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// mainImg and line2 carry ids but no bindings, so they take slots 7 and 8, after the seven
		// bound views in slots 0 to 6.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.mainImg, 7);
		sViewsWithIds.put(R.id.line2, 8);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout itemLayout;
	@NonNull
	private final android.widget.ImageView image1;
	@NonNull
	private final android.widget.ImageView image2;
	@NonNull
	private final android.widget.ImageView image3;
	@NonNull
	private final android.widget.TextView leftImgNumText;

	private long mDirtyFlags = -1;

	private final android.view.View.OnClickListener mCallback1;

	public ItemCollectFlowThreePictureBinding(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// Nine slots: 0 to 6 for bound views, 7 and 8 for the two id-only views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
				sViewsWithIds));
	}

	private ItemCollectFlowThreePictureBinding(DataBindingComponent bindingComponent,
		 View root, Object[] bindings) {
		// Base arguments come from the upper slots: 8 is divider, 7 mainImageLayout, 6 contentText
		// and 5 titleText.
		super(bindingComponent, root, 1,(android.view.View) bindings[8],
(android.widget.LinearLayout) bindings[7],
(android.widget.TextView) bindings[6],
(android.widget.TextView) bindings[5]
);
		this.itemLayout =
 (android.widget.RelativeLayout) bindings[0];
		this.itemLayout.setTag(null);
		this.image1 =
 (android.widget.ImageView) bindings[1];
		this.image1.setTag(null);
		this.image2 =
 (android.widget.ImageView) bindings[2];
		this.image2.setTag(null);
		this.image3 =
 (android.widget.ImageView) bindings[3];
		this.image3.setTag(null);
		this.leftImgNumText =
 (android.widget.TextView) bindings[4];
		this.leftImgNumText.setTag(null);
		this.contentText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		this.mCallback1 = new PositionClickListener(this, 1);
		// The first pass runs with 0x4, so all three images are loaded and the listener set even
		// before an item exists.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any pending bits, since 0x4 drives both update blocks by itself.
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
	private boolean onItemChanged(com.dallera.lzh.bean.CollectionItem Item, int fieldId) {
		switch (fieldId) {
			// Only the whole-object notification, fieldId 0, sets 0x1; other field ids return
			// false.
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
		// Moves the change listener from the previous item to this one, or only removes it when
		// the argument is null.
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
			dirtyFlags = mDirtyFlags;
			// Clearing inside the lock keeps a concurrent setter's bit from being erased after the
			// copy.
			mDirtyFlags = 0;
		}
		com.dallera.lzh.bean.CollectionItem Item = mItem;
		java.lang.String ItemContent = null;
		java.lang.String ItemImg0GetAbsoluteUrl = null;
		java.lang.String ItemImg1GetAbsoluteUrl = null;
		java.lang.String ItemImg2GetAbsoluteUrl = null;
		java.lang.String ItemLeftImgNum = null;
		java.lang.String ItemTitle = null;
		com.dallera.lzh.presenter.CollectionItemPresenter presenter = mPresenter;

		if ((dirtyFlags & 0x5L) != 0) {



				// With a null item every value stays null, yet each of the three image values
				// still passes through toAbsoluteUrl and is handed to loadImage.
				if (Item != null) {
					// read item.content
					ItemContent = Item.content;
					// read item.getImg(0)
					ItemImg0GetAbsoluteUrl = Item.getImg(0);
					// read item.getImg(1)
					ItemImg1GetAbsoluteUrl = Item.getImg(1);
					// read item.leftImgNum
					ItemLeftImgNum = Item.getLeftImgNum();
					// read item.title
					ItemTitle = Item.title;
					// read item.getImg(2)
					ItemImg2GetAbsoluteUrl = Item.getImg(2);
				}
				// read item.getImg(0).getAbsoluteUrl
				ItemImg0GetAbsoluteUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(ItemImg0GetAbsoluteUrl);
				// read item.getImg(1).getAbsoluteUrl
				ItemImg1GetAbsoluteUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(ItemImg1GetAbsoluteUrl);
				// read item.getImg(2).getAbsoluteUrl
				ItemImg2GetAbsoluteUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(ItemImg2GetAbsoluteUrl);
		}
		// This block touches only itemLayout and the next only the images and texts, so the two
		// run independently of each other's order.
		if ((dirtyFlags & 0x4L) != 0) {

			top.talrator.utils.BindingAdapters.setOnClick(this.itemLayout, mCallback1);
		}
		// getImg(0), (1) and (2) feed image1, image2 and image3 in that order; leftImgNumText
		// shows getLeftImgNum without conversion.
		if ((dirtyFlags & 0x5L) != 0) {

			com.talrelin.fastandroiddev3.base.BaseViewModel.loadImage(this.image1, ItemImg0GetAbsoluteUrl);
			com.talrelin.fastandroiddev3.base.BaseViewModel.loadImage(this.image2, ItemImg1GetAbsoluteUrl);
			com.talrelin.fastandroiddev3.base.BaseViewModel.loadImage(this.image3, ItemImg2GetAbsoluteUrl);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.leftImgNumText, ItemLeftImgNum);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, ItemContent);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemTitle);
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



		// Only the presenter is checked; the item read at tap time may be null when passed on.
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
