/*
 * Binds a banner image and a product RecyclerView to the presenter. Two observables from the
 * presenter are watched: a banner image string in slot 0 and a visibility int in slot 1. Each one
 * flags its own bit, so executeBindings rereads only what changed. Setting the presenter flags bit
 * 2, which refreshes both, and invalidateAll flags bit 3, which also applies the fixed layout
 * values. Clicking the image calls the presenter's banner handler.
 */
package com.dallera.lzh.binding;

import android.support.annotation.Nullable;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;

public class ProductListBindingImpl extends ProductListBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // This places the RecyclerView, found by R.id.list, in bindings[3], which becomes the list
        // field.
        sViewsWithIds.put(R.id.list, 3);
    }
    // bit 0: banner image, bit 1: banner visibility, bit 2: presenter, bit 3: fixed layout values
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout container;
    @android.support.annotation.NonNull
    private final android.widget.ImageView image;
    @android.support.annotation.NonNull
    private final android.view.View divider;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ProductListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductListBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields: slot 0 holds the banner image observable and slot 1 the visibility
        // observable.
        super(bindingComponent, root, 2
                , (android.support.v7.widget.RecyclerView) bindings[3]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is part of every mask in executeBindings, so a full invalidation refreshes
            // everything.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only id 2, the presenter, is accepted.
        if (2 == variableId) {
            setPresenter((com.dallera.lzh.ui3.home.IndexHeaderController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeBannerTitle((android.databinding.ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeBannerVisibility((android.databinding.ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the banner image string, despite the method's name; a whole-object change
     * sets bit 0.
     */
    private boolean onChangeBannerTitle(android.databinding.ObservableField<String> BannerImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the visibility int; a whole-object change sets bit 1.
     */
    private boolean onChangeBannerVisibility(android.databinding.ObservableInt BannerActivityVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The presenter bit is 0x4 here, not 0x2, because bits 0 and 1 belong to the two
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.ui3.home.IndexHeaderController presenter = mPresenter;
        java.lang.String presenterBannerImageJavaLangObjectNull = null;
        int presenterBannerActivityVisibilityGetVisibility = 0;
        android.databinding.ObservableInt presenterBannerActivityVisibility = null;
        android.databinding.ObservableField<String> presenterBannerImage = null;

        // 0xf covers all four bits, so this check passes for any flag.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3; a visibility change alone gives 0x2 & 0xd = 0, so the
            // image URL is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (presenter != null) {
                            // read presenter.bannerImage
                            presenterBannerImage = presenter.getBannerImage();
                        }
                    // This points slot 0 at the current presenter's banner image field; null
                    // removes the observation.
                    updateRegistration(0, presenterBannerImage);


                    if (presenterBannerImage != null) {
                        // read presenter.bannerImage.get()
                        presenterBannerImageJavaLangObjectNull = presenterBannerImage.get();
                    }
            }
            // 0xe covers bits 1, 2 and 3; an image change alone gives 0x1 & 0xe = 0, so visibility
            // is left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                        if (presenter != null) {
                            // read presenter.bannerActivityVisibility
                            presenterBannerActivityVisibility = presenter.getBannerActivityVisibility();
                        }
                    updateRegistration(1, presenterBannerActivityVisibility);


                    // Without a presenter or field the value stays 0, which is View.VISIBLE, so
                    // the image shows.
                    if (presenterBannerActivityVisibility != null) {
                        // read presenter.bannerActivityVisibility.get()
                        presenterBannerActivityVisibilityGetVisibility = presenterBannerActivityVisibility.get();
                    }
            }
        }

        // The click listener and fixed sizes are set only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.image, clickCallback);
            top.talrator.utils.BindingAdapters.setCornerRadius(this.image, 17);
            top.talrator.utils.BindingAdapters.setSizeAndScale(this.image, 750, 170, 1);
            top.talrator.utils.BindingAdapters.setHeight(this.divider, 20);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The raw int is passed straight to setVisibility, so the observable must hold one of
            // the View visibility constants.
            this.image.setVisibility(presenterBannerActivityVisibilityGetVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BaseViewModel.loadImageWithSize(this.image, presenterBannerImageJavaLangObjectNull, 750, 180);
        }
    }

    /**
     * The position and view arguments are ignored; only a non-null presenter is required.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // presenter != null
        boolean mPresenterJavaLangObjectNull = false;
        // presenter
        com.dallera.lzh.ui3.home.IndexHeaderController presenter = mPresenter;


        mPresenterJavaLangObjectNull = (presenter) != (null);
        if (mPresenterJavaLangObjectNull) {


            presenter.onBannerClick();
        }
    }

}
