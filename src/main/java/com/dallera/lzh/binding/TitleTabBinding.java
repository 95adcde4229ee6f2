/*
 * Binds a title-and-tabs screen: a RelativeLayout root holding a CommonTitleBar, a TabLayout, a
 * ViewPager and two ImageViews, one of which gets a click. setPresenter stores a
 * GoodsTabPresenter, sets bit 0x2 and schedules a rebind; setViewModel only stores its value;
 * invalidateAll sets 0x4. executeBindings acts only on 0x4, attaching mCallback1 and a fixed size
 * to icon. A click on icon calls togglePopup on the presenter current at click time, if one is
 * set.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.listener2.PositionClickListener;

public class TitleTabBinding extends BaseTitleTabBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mapBindings is asked for 6 entries: the tagged views 0 and 1 plus these four found by id
        // at 2 to 5.
        sViewsWithIds.put(com.dallera.lzh.R.id.titleBar, 2);
        sViewsWithIds.put(com.dallera.lzh.R.id.icon, 3);
        sViewsWithIds.put(com.dallera.lzh.R.id.tabLayout, 4);
        sViewsWithIds.put(com.dallera.lzh.R.id.viewPager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TitleTabBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TitleTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3, the view with id icon, is passed as backIcon, and index 1, the tagged view,
        // becomes the icon field; that tagged view is the one that gets the click listener and
        // fixed size.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (com.talrelin.fastandroiddev3.ui.CommonTitleBar) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.GoodsTabPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talrelin.fastandroiddev3.base.BaseViewModel ViewModel) {
        // Only stores the view model: it sets no dirty bit and registers no observation, so this
        // setter never feeds slot 0 used by onChangeViewModel.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setPresenter(@Nullable com.dallera.lzh.presenter.GoodsTabPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; a new presenter takes effect because
            // onPositionClick reads mPresenter on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.talrelin.fastandroiddev3.base.BaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.talrelin.fastandroiddev3.base.BaseViewModel object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsTabPresenter presenter = this.mPresenter;
        // Example: construction leaves 0x4, and setPresenter adds 0x2, giving 0x6; 0x6 & 0x4 is
        // non-zero, so the listener and size are applied. A later setPresenter alone gives 0x2,
        // and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.icon, this.mCallback1);
            top.talrator.utils.BindingAdapters.setSize(this.icon, 114, 64);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.dallera.lzh.presenter.GoodsTabPresenter presenter = mPresenter;



        // position and the clicked view are unused; without a presenter the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.togglePopup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
