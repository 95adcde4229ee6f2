/*
 * Binds one card layout to a ShareViewModel. The view in slot 1 goes to the base class, and twelve
 * views are kept as private fields. Changes reach the views through a dirty-bit long: setModel,
 * invalidateAll and the two observable callbacks each set a bit. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose masks match. Fixed sizes,
 * margins, text sizes and click listeners are applied only on the full-invalidate bit, while
 * visibility and the bitmap follow the model's observables. The twelve click listeners carry ids
 * that onPositionClick switches on to pick a model method.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.share.ShareViewModel;

public class ItemCardBinding extends LoginItemBinding implements PositionClickListener.ClickCallback{
    /**
     * With no included layouts and no id table, mapBindings gets no id-to-slot mapping from this
     * class for the 13 slots it fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Each private view field is filled once in the constructor from its array slot, for example
     * avatarImage from slot 7 and titleText from slot 10.
     */
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView authorText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final ImageView shareImage;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final ImageView badgeImage;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final ImageView thumbImage;
    @NonNull
    private final ImageView previewImage;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClick6;
    @Nullable
    private final View.OnClickListener mOnClick10;
    @Nullable
    private final View.OnClickListener mOnClick7;
    @Nullable
    private final View.OnClickListener mOnClick11;
    @Nullable
    private final View.OnClickListener mOnClick4;
    @Nullable
    private final View.OnClickListener mOnClick5;
    @Nullable
    private final View.OnClickListener mOnClick9;
    @Nullable
    private final View.OnClickListener mOnClick8;
    @Nullable
    private final View.OnClickListener mOnClick2;
    @Nullable
    private final View.OnClickListener mOnClick3;
    @Nullable
    private final View.OnClickListener mOnClick12;
    @Nullable
    private final View.OnClickListener mOnClick1;
    /**
     * Bit 0x1 marks the visibility observable as changed, 0x2 the bitmap observable, 0x4 a new
     * model and 0x8 a full invalidate. The starting -1 sets every bit until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and returns 13 view slots. Slot 0 is the RelativeLayout kept as
     * rootLayout, slot 1 goes to the base class, and slots 2 to 12 are the remaining child views
     * unpacked by the private constructor.
     */
    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves the two observable slots used later by updateRegistration(0,
        // …) and updateRegistration(1, …).
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[1]
        );
        // Each view's tag is cleared once it has been taken from the array, and setRootTag then
        // attaches this binding to root so it can later be looked up from that view.
        this.root.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.coverImage = (ImageView) bindings[11];
        this.coverImage.setTag(null);
        this.badgeImage = (ImageView) bindings[12];
        this.badgeImage.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.thumbImage = (ImageView) bindings[3];
        this.thumbImage.setTag(null);
        this.durationText = (TextView) bindings[4];
        this.durationText.setTag(null);
        this.previewImage = (ImageView) bindings[5];
        this.previewImage.setTag(null);
        this.authorText = (TextView) bindings[6];
        this.authorText.setTag(null);
        this.avatarImage = (ImageView) bindings[7];
        this.avatarImage.setTag(null);
        this.dateText = (TextView) bindings[8];
        this.dateText.setTag(null);
        this.shareImage = (ImageView) bindings[9];
        this.shareImage.setTag(null);
        setRootTag(root);
        // Listener ids 1 to 12 match the cases of onPositionClick. executeBindings decides which
        // view gets which id, for example id 3 goes to thumbImage and id 4 to durationText.
        this.mOnClick6 = new PositionClickListener(this, 6);
        this.mOnClick10 = new PositionClickListener(this, 10);
        this.mOnClick7 = new PositionClickListener(this, 7);
        this.mOnClick11 = new PositionClickListener(this, 11);
        this.mOnClick4 = new PositionClickListener(this, 4);
        this.mOnClick5 = new PositionClickListener(this, 5);
        this.mOnClick9 = new PositionClickListener(this, 9);
        this.mOnClick8 = new PositionClickListener(this, 8);
        this.mOnClick2 = new PositionClickListener(this, 2);
        this.mOnClick3 = new PositionClickListener(this, 3);
        this.mOnClick12 = new PositionClickListener(this, 12);
        this.mOnClick1 = new PositionClickListener(this, 1);
        // Sets the full-invalidate bit and schedules a pass, so the first executeBindings applies
        // every fixed layout value and listener.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it, dropping any other pending bits. Nothing is lost, because
     * 0x8 lies inside every mask executeBindings tests: 0xd, 0xe, 0xf and 0x8 itself.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is still set, meaning executeBindings has not yet consumed a
     * change; the read uses the same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, and casts the value to ShareViewModel, so an object of another
     * type throws ClassCastException. Any other id returns false so the caller knows this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x4 and announces property 2 before scheduling a rebind. Bit 0x4
     * falls inside both 0xd and 0xe, so the next pass re-reads both observables from the new
     * model. It is outside 0x8, so fixed layout values are not reapplied. A null model gives
     * visibility 0 and a null bitmap.
     */
    @Override
    public void setModel(@Nullable ShareViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the ObservableInt from
     * getLoadingVisibility and 1 for the bitmap field from bindTitleBar. A true result makes the
     * library schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeBitmap((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a whole-value set reports, counts as a change; it sets bit 0x1, which
     * the 0xd mask picks up.
     */
    private boolean onChangeBadgeVisibility(ObservableInt BadgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the bitmap slot: it sets bit 0x2, so the 0xe block re-reads and reapplies the
     * bitmap.
     */
    private boolean onChangeBitmap(ObservableField<Bitmap> Bitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change arriving during this pass sets
     * fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass works with one instance even if
        // setModel runs meanwhile.
        ShareViewModel model = this.model;
        // Defaults used when the model or an observable is null: visibility 0, which is
        // View.VISIBLE, and a null bitmap.
        int modelBadgeVisibilityGet = 0;
        ObservableInt modelBadgeVisibility = null;
        ObservableField<Bitmap> modelBitmap = null;
        Bitmap modelBitmapGet = null;
        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is bits 0x1, 0x4 and 0x8: the visibility observable changed, the model
                // changed, or everything was invalidated. For example, flags 0x2 from a bitmap
                // change give 0x2 & 0xd = 0, so this block and the visibility write are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (model != null) {
                            modelBadgeVisibility = model.getLoadingVisibility();
                        }
                        // Registering on each pass moves the listener to the current model's
                        // observable. With a null model, null is passed and the old observable
                        // stops reporting to slot 0.
                        updateRegistration(0, modelBadgeVisibility);


                    if (modelBadgeVisibility != null) {
                        modelBadgeVisibilityGet = modelBadgeVisibility.get();
                    }
                }
                // Mask 0xe is bits 0x2, 0x4 and 0x8, the bitmap counterpart of the block above,
                // using slot 1.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (model != null) {
                            modelBitmap = model.bindTitleBar();
                        }
                        updateRegistration(1, modelBitmap);


                    if (modelBitmap != null) {
                        modelBitmapGet = modelBitmap.get();
                    }
                }
        }
        // Fixed layout values and all twelve listeners are applied only on the full-invalidate
        // bit. That means once after construction or after an explicit invalidateAll, never on a
        // model or observable change alone.
        if ((dirtyFlags & 0x8L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.root, mOnClick2);
            top.talrator.utils.BindingAdapters.setHeight(this.root, 292);
            top.talrator.utils.BindingAdapters.setOnClick(this.rootLayout, mOnClick1);
            top.talrator.utils.BindingAdapters.setOnClick(this.titleText, mOnClick10);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 585);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleText, 202);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 26);
            top.talrator.utils.BindingAdapters.setWidth(this.coverImage, 20);
            top.talrator.utils.BindingAdapters.setMarginRight(this.coverImage, 12);
            top.talrator.utils.BindingAdapters.setMarginTop(this.coverImage, 12);
            top.talrator.utils.BindingAdapters.setOnClick(this.coverImage, mOnClick11);
            top.talrator.utils.BindingAdapters.setOnClick(this.badgeImage, mOnClick12);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.badgeImage, 85);
            top.talrator.utils.BindingAdapters.setMarginRight(this.badgeImage, 85);
            top.talrator.utils.BindingAdapters.setMarginBottom(this.badgeImage, 70);
            top.talrator.utils.BindingAdapters.setMarginTop(this.subtitleText, 37);
            top.talrator.utils.BindingAdapters.setTextSize(this.subtitleText, 28);
            // Four image and text pairs have close left margins: thumbImage 61 with durationText
            // 62, previewImage 232 with authorText 219, avatarImage 415 with dateText 402, and
            // shareImage 597 with titleText 585. Images sit at top 109 with size 80 by 80, texts
            // at top 202. In each pair, both listener ids lead to the same model method.
            top.talrator.utils.BindingAdapters.setOnClick(this.thumbImage, mOnClick3);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.thumbImage, 61);
            top.talrator.utils.BindingAdapters.setMarginTop(this.thumbImage, 109);
            top.talrator.utils.BindingAdapters.setSize(this.thumbImage, 80, 80);
            top.talrator.utils.BindingAdapters.setOnClick(this.durationText, mOnClick4);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.durationText, 62);
            top.talrator.utils.BindingAdapters.setMarginTop(this.durationText, 202);
            top.talrator.utils.BindingAdapters.setTextSize(this.durationText, 26);
            top.talrator.utils.BindingAdapters.setOnClick(this.previewImage, mOnClick5);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.previewImage, 232);
            top.talrator.utils.BindingAdapters.setMarginTop(this.previewImage, 109);
            top.talrator.utils.BindingAdapters.setSize(this.previewImage, 80, 80);
            top.talrator.utils.BindingAdapters.setOnClick(this.authorText, mOnClick6);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.authorText, 219);
            top.talrator.utils.BindingAdapters.setMarginTop(this.authorText, 202);
            top.talrator.utils.BindingAdapters.setTextSize(this.authorText, 26);
            top.talrator.utils.BindingAdapters.setOnClick(this.avatarImage, mOnClick7);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.avatarImage, 415);
            top.talrator.utils.BindingAdapters.setMarginTop(this.avatarImage, 109);
            top.talrator.utils.BindingAdapters.setSize(this.avatarImage, 80, 80);
            top.talrator.utils.BindingAdapters.setOnClick(this.dateText, mOnClick8);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.dateText, 402);
            top.talrator.utils.BindingAdapters.setMarginTop(this.dateText, 202);
            top.talrator.utils.BindingAdapters.setTextSize(this.dateText, 26);
            top.talrator.utils.BindingAdapters.setOnClick(this.shareImage, mOnClick9);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.shareImage, 597);
            top.talrator.utils.BindingAdapters.setMarginTop(this.shareImage, 109);
            top.talrator.utils.BindingAdapters.setSize(this.shareImage, 80, 80);
        }
        // Visibility of the whole rootLayout follows the int from getLoadingVisibility, so with a
        // null model it is set back to VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.rootLayout.setVisibility(modelBadgeVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // badgeImage shows the bitmap from bindTitleBar, and null is passed through as is when
            // there is no model or no value.
            top.talrator.utils.BindingAdapters.setImageBitmap(this.badgeImage, modelBitmapGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int id, View view) {
        // Reads the model once per click and does nothing if it is null. Ids map in pairs: 1 and
        // 11 call hideLoading, 2 and 12 onPanelClick, 3 and 4 shareToTimeline, 5 and 6
        // shareToWeChat, 7 and 8 copyShareLink, 9 and 10 saveImage. Any other id, such as 0, falls
        // to default.
        int androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull;
        ShareViewModel androidxDatabindingViewDataBindingSafeUnboxModel;
        switch (id) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.hideLoading();
                }
                break;
            }
            // Id 2 is the listener set on the base class's root view, and id 12 the one on
            // badgeImage.
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.onPanelClick();
                }
                break;
            }
            case 3: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.shareToTimeline();
                }
                break;
            }
            case 4: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.shareToTimeline();
                }
                break;
            }
            case 5: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.shareToWeChat();
                }
                break;
            }
            case 6: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.shareToWeChat();
                }
                break;
            }
            case 7: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.copyShareLink();
                }
                break;
            }
            case 8: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.copyShareLink();
                }
                break;
            }
            case 9: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.saveImage();
                }
                break;
            }
            case 10: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.saveImage();
                }
                break;
            }
            case 11: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.hideLoading();
                }
                break;
            }
            case 12: {
                androidxDatabindingViewDataBindingSafeUnboxModel = model;
                androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxModel.onPanelClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
