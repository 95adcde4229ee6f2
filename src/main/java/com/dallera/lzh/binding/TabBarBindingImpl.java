/*
 * Binds a tab bar. It sets fixed sizes, a visibility and a text size on its views, and wires three
 * icon clicks to presenter actions through one callback that switches on a position number. The
 * constructor resolves ten view slots, builds three listeners and calls invalidateAll(), whose
 * flag 0x2 is the only one executeBindings() acts on. The presenter set through setModel is read
 * at click time, so when none is set, taps do nothing.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

public class TabBarBindingImpl extends TabBarBinding2 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // redPoint, tabLayout and title are found by id into slots 7, 8 and 9, which the
        // constructor casts to View, TabLayout and TextView.
        sViewsWithIds.put(R.id.redPoint, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout tabBar;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.RelativeLayout badgeLayout;
    @NonNull
    private final android.widget.TextView tabLabel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener secondIconListener;
    @Nullable
    private final android.view.View.OnClickListener firstIconListener;
    @Nullable
    private final android.view.View.OnClickListener thirdIconListener;

    public TabBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 6 come from the layout's tagged views, and 7 to 9 come from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TabBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on slot order: 3, 5 and 4 are the first, second and third icons, and 0,
        // 1, 2 and 6 are kept here as private views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.support.design.widget.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.tabBar = (android.widget.LinearLayout) bindings[0];
        this.tabBar.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.badgeLayout = (android.widget.RelativeLayout) bindings[2];
        this.badgeLayout.setTag(null);
        this.tabLabel = (android.widget.TextView) bindings[6];
        this.tabLabel.setTag(null);
        this.thirdIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.secondIconListener = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        this.firstIconListener = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        this.thirdIconListener = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        // Starts the first pass so the click listeners get attached; until executeBindings() runs,
        // the icons have no listener from this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending flags with 0x2; the model bit can be dropped because no block
            // in executeBindings() tests it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 4 is accepted; a non-null value of any other type than
            // GoodsDetailSharePresenter makes this cast throw.
            if (4 == variableId) {
                setModel((com.dallera.lzh.presenter.GoodsDetailSharePresenter) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, which attaches nothing new; the new presenter takes
     * effect at the next tap, because each case reads this.model.
     */
    @Override
    public void setModel(@Nullable com.dallera.lzh.presenter.GoodsDetailSharePresenter Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.lzh.presenter.GoodsDetailSharePresenter model = this.model;

        // Example: on the first pass the flags are 0x2, so the three click listeners are attached
        // along with divider visibility 1, badge width 88 and label text size 34.
        if ((dirtyFlags & 0x2L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.firstIcon, this.firstIconListener);
            top.talrator.utils.BindingAdapters.setOnClick(this.secondIcon, this.secondIconListener);
            top.talrator.utils.BindingAdapters.setVisibility(this.divider, 1);
            top.talrator.utils.BindingAdapters.setWidth(this.badgeLayout, 88);
            top.talrator.utils.BindingAdapters.setTextSize(this.tabLabel, 34);
            top.talrator.utils.BindingAdapters.setOnClick(this.thirdIcon, this.thirdIconListener);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Each case reads model again and checks it for null, so a tap before setModel(), or after
        // it is set to null, is ignored.
        switch(position) {
            case 1: {
                // com.dallera.lzh.presenter.GoodsDetailSharePresenter model
                com.dallera.lzh.presenter.GoodsDetailSharePresenter model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);



                if (modelJavaLangObjectNull) {







                    // Reached from firstIcon, whose listener was built with 1.
                    model.finishActivity();
                }
                break;
            }
            case 2: {
                // com.dallera.lzh.presenter.GoodsDetailSharePresenter model
                com.dallera.lzh.presenter.GoodsDetailSharePresenter model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);



                if (modelJavaLangObjectNull) {







                    // Reached from thirdIcon, whose listener was built with 2.
                    model.share();
                }
                break;
            }
            case 3: {
                // com.dallera.lzh.presenter.GoodsDetailSharePresenter model
                com.dallera.lzh.presenter.GoodsDetailSharePresenter model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null
                modelJavaLangObjectNull = (model) != (null);



                if (modelJavaLangObjectNull) {







                    // Reached from secondIcon, whose listener was built with 3.
                    model.openMessages();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
