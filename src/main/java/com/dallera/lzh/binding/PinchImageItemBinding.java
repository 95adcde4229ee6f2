/*
 * Concrete binding that loads an ImgsEntity's image URL into a PinchImageView and sends taps on
 * the image to FlowPicturePresenter.toggleOverlay. The entity is watched as local field 0, so both
 * setImgsEntity and a change event from the entity set dirty bit 0x1. executeBindings then turns
 * the URL into an absolute one with LinkRouter.toAbsoluteUrl and loads it with
 * BaseViewModel.loadImage. The tap listener is built once in the constructor and reads mHandler at
 * tap time, so a new handler needs no rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.talrelin.fastandroiddev3.ui.PinchImageView;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.util.LinkRouter;
import top.talrator.utils.BindingAdapters;

/**
 * Taps reach onPositionClick through the ClickCallback interface this class implements.
 */
public class PinchImageItemBinding extends PinchImageBinding2  implements PositionClickListener.ClickCallback {

    // bit 0: imgsEntity, bit 1: handler, bit 2: initial bind
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.RelativeLayout container;

    public PinchImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root RelativeLayout and 1 the PinchImageView; viewsWithIds is null,
        // so neither slot is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private PinchImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the entity its observer slot 0.
        super(bindingComponent, root, 1
            , (PinchImageView) bindings[1]
            );
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first pass attaches this listener rather than
        // null.
        mCallback2 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Stays null when the entity is null; toAbsoluteUrl is still called, with that null.
        java.lang.String imgsEntityImgUrl = null;
        com.dallera.lzh.presenter.FlowPicturePresenter handler = mHandler;
        com.dallera.common.model.FlowDetailModel.ImgsEntity imgsEntity = mImgsEntity;

        // Mask 0x5 joins the entity bit 0x1 and the initial-bind bit 0x4. With flags 0x1, 0x1 &
        // 0x5 = 0x1 and the URL is computed; with a handler-only change, 0x2 & 0x5 = 0 and it is
        // skipped.
        if ((dirtyFlags & 0x5l) != 0) {

                if (imgsEntity != null) {
                    imgsEntityImgUrl = imgsEntity.imgUrl;
                }

                imgsEntityImgUrl = LinkRouter.toAbsoluteUrl(imgsEntityImgUrl);
        }
        // The listener is a constant, so it is attached only on the first bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x4l) != 0) {
                BindingAdapters.setOnClick(this.image, (android.view.View.OnClickListener)mCallback2);
        }
        // Uses the same mask as the URL step, so the image loads exactly when imgsEntityImgUrl has
        // been computed and not with its null default.
        if ((dirtyFlags & 0x5l) != 0) {
                BaseViewModel.loadImage(this.image, imgsEntityImgUrl);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Read at tap time; a null handler ignores the tap.
        com.dallera.lzh.presenter.FlowPicturePresenter handler = mHandler;
        if (handler != null) {

            handler.toggleOverlay();
        }
    }
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback2;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            // Ids 3 and 4 match the ids the setters pass to notifyPropertyChanged; any other id
            // returns false.
            case 3 :
                setImgsEntity((com.dallera.common.model.FlowDetailModel.ImgsEntity) variable);
                return true;
            case 4 :
                setHandler((com.dallera.lzh.presenter.FlowPicturePresenter) variable);
                return true;
        }
        return false;
    }

    public void setImgsEntity(@Nullable com.dallera.common.model.FlowDetailModel.ImgsEntity ImgsEntity) {
        // Registers the new entity as observed field 0 before storing it, so its later change
        // events reach onFieldChange.
        updateRegistration(0, ImgsEntity);
        this.mImgsEntity = ImgsEntity;
        synchronized(this) {
            // Sets the entity bit so that the next pass recomputes the URL and reloads the image.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.dallera.lzh.presenter.FlowPicturePresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so the pass it requests changes no
            // view.
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImgsEntity((com.dallera.common.model.FlowDetailModel.ImgsEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImgsEntity(com.dallera.common.model.FlowDetailModel.ImgsEntity ImgsEntity, int fieldId) {
        // Only field id 0 marks the entity dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
}
