/*
 * Binds one banner tag to a tile with a name and an image loaded through BaseViewModel.loadCircle,
 * and forwards taps on the tile to SightPresenter.onTagClicked. Setters record changes as dirty
 * bits and request a rebind. executeBindings snapshots the bits and reloads image and name when
 * the tag changed or on a full rebind. It applies the fixed size, margin, text size and click
 * listener only on a full rebind. The handler is read when the tile is tapped.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class TagBindingImpl extends TagBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView nameText;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the tags, bit 2 the handler and bit 4 a full rebind, all guarded by this. The
     * invalidateAll call in the constructor replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public TagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are three tagged views: 0 container, 1 image and 2 name text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]);
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);

        // Runs last, so the first pass sees the listener and all views.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 alone passes both the 5L and 4L checks (4 & 5 = 4), so the first pass
            // loads the tag data too.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the tags and id 4 the handler; unknown ids return false.
        if (3 == variableId) {
            setTags((FourSightDataBannerModel.Tags) variable);
        } else if (4 == variableId) {
            setHandler((SightPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTags(@Nullable FourSightDataBannerModel.Tags tags) {
        // Observes the new tags object in slot 0 so its notifications reach onFieldChange.
        updateRegistration(0, tags);
        this.tags = tags;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable SightPresenter handler) {
        // The handler is not observed, and bit 2 triggers no view update here.
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTags((FourSightDataBannerModel.Tags) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTags(FourSightDataBannerModel.Tags object, int fieldId) {
        // Only field id 0 marks the tags dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so changes made during this pass wait for the
            // next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FourSightDataBannerModel.Tags tags = this.tags;
        String imgUrl = null;
        String tagName = null;
        final SightPresenter handler = this.handler;

        if ((dirtyFlags & 5L) != 0) {
            // A null tags object leaves name and URL null; the URL is still passed through
            // LinkRouter.toAbsoluteUrl.
            if (tags != null) {
                tagName = tags.tagName;
                imgUrl = tags.tagImg;
            }

            imgUrl = LinkRouter.toAbsoluteUrl(imgUrl);
        }

        if ((dirtyFlags & 5L) != 0) {
            BaseViewModel.loadCircle(image, imgUrl, 110, 110, 1);
            TextViewBindingAdapter.setText(this.nameText, tagName);
        }

        // The fixed 110×110 size, margin, text size and listener are written only on a full
        // rebind.
        if ((dirtyFlags & 4L) != 0) {
            BindingAdapters.setSize(this.image, 110, 110);
            // listeners
            BindingAdapters.setOnClick(this.container, clickListener);
            BindingAdapters.setMarginTop(this.nameText, 10);
            BindingAdapters.setTextSize(this.nameText, 28);

        }

    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View view) {
        FourSightDataBannerModel.Tags tags = this.tags;
        SightPresenter handler = this.handler;

        boolean tag = handler != null;

        // Only the handler is checked, so onTagClicked can receive null when no tags are set; the
        // position argument is ignored.
        if (tag) {
            handler.onTagClicked(tags);
        }
    }

}
