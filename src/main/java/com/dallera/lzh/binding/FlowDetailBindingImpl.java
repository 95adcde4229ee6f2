/*
 * Binds a flow detail layout to a FlowDetailModel and a FlowPicturePresenter, forwards both into
 * the included bottom bar, and routes four clicks to presenter actions. Each setter stores its
 * variable, sets its bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and pushes only what changed. Click
 * listeners are attached only on the one-time pass, and each click reads the presenter current at
 * that moment. Change notifications from the observed model arrive through onFieldChange and set
 * the same bit as its setter.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallera.common.model.FlowDetailModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPicturePresenter;

public class FlowDetailBindingImpl extends FlowDetailBinding2 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView imageFirst;
    @NonNull
    private final ImageView imageSecond;
    @Nullable
    private final View.OnClickListener clickListener2;
    @NonNull
    private final Button saveButton2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener1;

    public FlowDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View _root) {
        // mapBindings walks the root view and returns 13 slots, indexes 0 to 12; the private
        // constructor relies on that order when it casts each entry.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 13, sIncludes, sViewsWithIds));
    }
    private FlowDetailBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for flowDetail and 1 for the bottom bar, matching
        // the cases in onFieldChange.
        super(bindingComponent, _root, 2
            , (com.dallera.lzh.binding.BaseFlowDetailBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageFirst = (ImageView) bindings[1];
        this.imageFirst.setTag(null);
        this.imageSecond = (ImageView) bindings[2];
        this.imageSecond.setTag(null);
        this.saveButton2 = (Button) bindings[4];
        this.saveButton2.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(_root);
        // Each listener carries the source id that onPositionClick switches on: 1
        // calls close, 2 share, 3 openLink and 4 saveImage.
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener4 = new PositionClickListener(this, 4);
        this.clickListener1 = new PositionClickListener(this, 1);
        // Sets the one-time bit, so the first executeBindings attaches the click listeners and
        // pushes both variables, even if null, into the bottom bar.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 3 instead of OR-ing it in. Because 0x8 lies inside both masks
     * 0xc and 0x9, the next pass still re-pushes presenter and model and re-attaches the
     * listeners; the bottom bar is invalidated as well so it refreshes its own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        commonBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included bottom bar has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 21 goes to setFlowDetail and 4 to setPresenter; any other id returns false and
     * changes nothing. A value of the wrong type throws ClassCastException at the cast, while null
     * passes through and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setFlowDetail((com.dallera.common.model.FlowDetailModel) variable);
        }
        else if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.FlowPicturePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlowDetail(@Nullable FlowDetailModel flowDetail) {
        // Points observable slot 0 at the new model, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, flowDetail);
        this.flowDetail = flowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Unlike the model, the presenter is not observed; it is only read when bindings run and when
     * a click arrives.
     */
    @Override
    public void setPresenter(@Nullable FlowPicturePresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlowDetail((com.dallera.common.model.FlowDetailModel) object, fieldId);
            case 1 :
                return onChangeCommonBottom((com.dallera.lzh.binding.BaseFlowDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty and returns true; a notification for any other property
     * id is ignored.
     */
    private boolean onChangeFlowDetail(com.dallera.common.model.FlowDetailModel FlowDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1, which no mask in executeBindings tests; the bottom bar is refreshed anyway
     * because executeBindingsOn runs on every pass.
     */
    private boolean onChangeCommonBottom(com.dallera.lzh.binding.BaseFlowDetailBinding CommonBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.common.model.FlowDetailModel flowDetail = this.flowDetail;
        com.dallera.lzh.presenter.FlowPicturePresenter presenter = this.presenter;
        // 0xc is the presenter bit 0x4 plus the one-time bit 0x8. Example: after only setPresenter
        // the snapshot is 0x4; 0x4 & 0xc is nonzero, so the presenter is pushed, while 0x4 & 0x9
        // is 0, so the model is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.commonBottom.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.commonBottom.setFlowDetail(flowDetail);
        }
        // Wiring: imageFirst closes, imageSecond shares, saveButton2 saves the image and
        // saveButton opens the link.
        if ((dirtyFlags & 0x8L) != 0) {
            top.talrator.utils.BindingAdapters.setOnClick(this.imageFirst, this.clickListener1);
            top.talrator.utils.BindingAdapters.setOnClick(this.imageSecond, this.clickListener2);
            top.talrator.utils.BindingAdapters.setOnClick(this.saveButton2, this.clickListener4);
            top.talrator.utils.BindingAdapters.setOnClick(this.saveButton, this.clickListener3);
        }
        // Runs the bottom bar's pending bindings after the new values have been pushed into it, so
        // it binds them in this same pass.
        executeBindingsOn(commonBottom);
    }

    /**
     * Reads the presenter once into a local, so a concurrent setPresenter cannot swap it between
     * the null check and the call. A null presenter or an unknown source id makes the click do
     * nothing.
     */
    @Override
    public final void onPositionClick(int sourceId , View view) {
        com.dallera.lzh.presenter.FlowPicturePresenter presenter = this.presenter;
        boolean presenterIsNullBoolean = false;

        switch (sourceId) {
            case 2: {
                presenterIsNullBoolean = (presenter) != (null);
                if (presenterIsNullBoolean) {
                    presenter.share();
                }
                break;
            }
            case 3: {
                presenterIsNullBoolean = (presenter) != (null);
                if (presenterIsNullBoolean) {
                    presenter.openLink();
                }
                break;
            }
            case 4: {
                presenterIsNullBoolean = (presenter) != (null);
                if (presenterIsNullBoolean) {
                    presenter.saveImage();
                }
                break;
            }
            case 1: {
                presenterIsNullBoolean = (presenter) != (null);
                if (presenterIsNullBoolean) {
                    presenter.close();
                }
                break;
            }
        }
    }
    // bit 0: flowDetail, bit 1: commonBottom, bit 2: presenter, bit 3: one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Slot 0 is the root layout; its included bottom bar is created at slot 5 from the named
        // layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"view_commont_bottom_white"},
            new int[] {5},
            new int[] { com.dallera.lzh.R.layout.view_commont_bottom_white});
        // These seven ids fill slots 6 to 12, which the private constructor casts into the base
        // class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.imgInfo, 8);
        sViewsWithIds.put(R.id.imgIndex, 9);
        sViewsWithIds.put(R.id.imgDesc, 10);
        sViewsWithIds.put(R.id.saveImg, 11);
        sViewsWithIds.put(R.id.imgIndex2, 12);
    }
}
