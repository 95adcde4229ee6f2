/*
 * Binds one tag entry: its name as text, its image as a circle loaded from the tag's image URL,
 * and fixed sizes, margins and a click listener on the content layout. setTags observes the new
 * tags object and sets bit 0x1, and a later change reported by that object sets the same bit.
 * executeBindings then reloads the image and text. Clicks reach onPositionClick, which hands the
 * current tags to the handler if one is set; tagImage and the tags and handler fields come from
 * TagsBaseBinding.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

public class TagItemBinding extends TagsBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.RelativeLayout tagLayout;
    @NonNull
    private final android.widget.TextView tagName;
    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * All bits are set until invalidateAll() leaves only 0x4. Bit 0x1 is tags, 0x2 the handler, 0x4 the fixed
     * values.
     */
    private long mDirtyFlags = -1L;

    public TagItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: content layout 0, tag layout 1, tag image 2 and tag name 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TagItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the tags, and bindings[2] becomes tagImage in the
        // base class.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
        );
        this.tagImage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.tagLayout = (android.widget.RelativeLayout) bindings[1];
        this.tagLayout.setTag(null);
        this.tagName = (android.widget.TextView) bindings[3];
        this.tagName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which passes both the 0x5 and the 0x4
                // tests, so every view is set on the next pass.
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
        // Id 3 takes the tags and id 4 the handler; any other id returns false.
        if (3 == variableId) {
            setTags((com.dallera.lzh.model.FourSightDataBannerModel.Tags) variable);
        }
        else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.SightPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTags(@Nullable com.dallera.lzh.model.FourSightDataBannerModel.Tags Tags) {
        // Registering slot 0 on the new tags moves the observer off the old object, so only the
        // current tags can mark this binding dirty.
        updateRegistration(0, Tags);
        this.tags = Tags;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.dallera.lzh.presenter.SightPresenter Handler) {
        // The handler is not observed and updates no view; onPositionClick reads it when a click
        // happens.
        this.handler = Handler;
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
                return onChangeTags((com.dallera.lzh.model.FourSightDataBannerModel.Tags) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTags(com.dallera.lzh.model.FourSightDataBannerModel.Tags Tags, int fieldId) {
        // Only field id 0 sets 0x1; other property ids return false.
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
            // Snapshot and clear happen under the lock, so a setter running during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.SightPresenter handler = this.handler;
        java.lang.String tagsTagName = null;
        com.dallera.lzh.model.FourSightDataBannerModel.Tags tags = this.tags;
        java.lang.String tagsTagImg = null;

        // Runs for a tags change or a full invalidate. With null tags, the name and URL stay null,
        // and the null URL is still passed to toAbsoluteUrl and to the adapters below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (tags != null) {
                    // read tags.tagName
                    tagsTagName = tags.tagName;
                    // read tags.tagImg
                    tagsTagImg = tags.tagImg;
                }


                // read com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(tags.tagImg)
                tagsTagImg = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(tagsTagImg);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The 110 by 110 passed here equals the fixed size set on tagImage in the 0x4
                // block.
                com.talrelin.fastandroiddev3.base.BaseViewModel.loadCircle(this.tagImage, tagsTagImg, 110, 110, 1);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tagName, tagsTagName);
        }
        // Applied only when invalidateAll() has set 0x4, never on a tags or handler change.
        if ((dirtyFlags & 0x4L) != 0) {

                top.talrator.utils.BindingAdapters.setSize(this.tagImage, 110, 110);
                // The listener built in the constructor, with id 1, is attached only on this 0x4
                // pass.
                top.talrator.utils.BindingAdapters.setOnClick(this.contentLayout, mCallback7);
                top.talrator.utils.BindingAdapters.setMarginBottom(this.tagLayout, 50);
                top.talrator.utils.BindingAdapters.setMarginTop(this.tagName, 10);
                top.talrator.utils.BindingAdapters.setTextSize(this.tagName, 28);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // read handler
        com.dallera.lzh.presenter.SightPresenter handler = this.handler;
        // read tags
        com.dallera.lzh.model.FourSightDataBannerModel.Tags tags = this.tags;
        // read handler != null
        boolean handlerJavaLangObjectNull = (handler)!=(null);
        // if handler != null
        if (handlerJavaLangObjectNull) {
            // The tags are passed unchanged and may be null if none were bound.
            handler.onTagClicked(tags);
        }
    }
}
