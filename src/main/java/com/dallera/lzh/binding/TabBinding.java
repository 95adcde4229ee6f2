/*
 * Binds the two-tab layout. mapBindings collects five views, including the fragment container
 * found by its id, and a full pass sets sizes, text size, padding and click listeners. The two
 * listeners carry ids 1 and 2, and onPositionClick maps id 1 to selectTab(0) and id 2 to
 * selectTab(1) on whichever handler is set at click time. All view writes sit in the full-rebind
 * block, so a new handler takes effect at the next click with no rebind.
 */
package com.dallera.lzh.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FragmentSwitchPresenter;

import android.databinding.DataBindingComponent;
import top.talrator.utils.BindingAdapters;

public class TabBinding extends TabBaseBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RadioGroup radioGroup;
    @Nullable
    private final android.view.View.OnClickListener leftListener;
    @Nullable
    private final android.view.View.OnClickListener rightListener;
    // bit 0: view model, bit 1: handler, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // The fragment container has an id but no binding expressions, so this id-to-index entry
        // is how mapBindings puts it in slot 4.
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    public TabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TabBinding(DataBindingComponent bindingComponent, View root, Object aobj[]) {
        // Slots 3 and 2 are the radio buttons and slot 4 is the fragment container; slots 0 and 1,
        // the root and the group, stay in this class.
        super(bindingComponent, root, 1, (RadioButton)aobj[3], (FrameLayout)aobj[4], (RadioButton)aobj[2]);
        radioLeft.setTag(null);
        radioRight.setTag(null);
        rootLayout = (LinearLayout)aobj[0];
        rootLayout.setTag(null);
        radioGroup = (RadioGroup)aobj[1];
        radioGroup.setTag(null);
        setRootTag(root);
        // Each listener has its own id so the shared onPositionClick can tell them apart.
        leftListener = new PositionClickListener(this, 1);
        rightListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        // An id other than 1 or 2, or a missing handler, leaves the click unhandled.
        switch (i) {
            case 1: {
                FragmentSwitchPresenter fragmentswitchpresenter = handler;
                if (fragmentswitchpresenter != null)
                    fragmentswitchpresenter.selectTab(0);
                break;
            }
            case 2: {
                FragmentSwitchPresenter fragmentswitchpresenter1 = handler;
                if (fragmentswitchpresenter1 != null)
                    fragmentswitchpresenter1.selectTab(1);
                break;
            }
            default:
                break;
        }
    }

    @SuppressWarnings("unused") 
	@Override
    protected void executeBindings() {
        long l;
        FragmentSwitchPresenter fragmentswitchpresenter;
        // Reads and clears the flags under the lock, so a bit set by a concurrent setter is kept
        // for the next pass.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        fragmentswitchpresenter = handler;
        // Only the full-rebind bit drives view work here, so a pass caused by setHandler's bit 1
        // alone changes nothing on screen.
        if ((4L & l) != 0L) {
            BindingAdapters.setMinHeight(radioLeft, 28);
            BindingAdapters.setOnClick(radioLeft, rightListener);
            BindingAdapters.setSize(radioLeft, 152, 64);
            BindingAdapters.setOnClick(radioRight, leftListener);
            BindingAdapters.setMinHeight(radioRight, 28);
            BindingAdapters.setSize(radioRight, 152, 64);
            BindingAdapters.setPaddingRight(radioGroup, 16);
            BindingAdapters.setTextSize(radioGroup, 40);
        }
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to the full-rebind bit and schedules a pass; the constructor depends on
        // this for the first layout.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean flag = true;
        // Ids 3 and 4 select the view model and handler setters; other ids return false.
        if (3 == i)
            setViewModel((BaseViewModel) obj);
        else if (4 == i)
            setHandler((FragmentSwitchPresenter) obj);
        else
            flag = false;
        return flag;
    }

    public void setViewModel(@Nullable BaseViewModel baseviewmodel) {
        viewModel = baseviewmodel;
    }

    @Override
    public void setHandler(@Nullable FragmentSwitchPresenter fragmentswitchpresenter) {
        handler = fragmentswitchpresenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        // Field 0 goes to onChangeViewModel; other fields report no change.
        switch (i) {
            default:
                return false;
            case 0:
                return onChangeViewModel((BaseViewModel) obj, j);
        }
    }

    private boolean onChangeViewModel(BaseViewModel baseviewmodel, int i) {
        switch (i) {
            default:
                return false;
            // Property id 0 sets bit 0 and returns true so the base class requests a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
    }

}
