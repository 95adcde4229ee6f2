/*
 * Binds the settings screen. The constructor maps seven views from the root, and on the first full
 * pass executeBindings makes this binding the click listener of the four action rows. onClick
 * forwards each click to whatever SettingPresenter is set at that moment. The presenter is the
 * only variable, and setting it marks a pass pending but changes no view, because the listeners
 * read the field at click time. cacheSizeText and pushToggle are only exposed, not bound.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.SettingPresenter;
import com.dallera.lzh.ui.widget.ToggleButton;

/**
 * Binds the settings screen: the cache size text, the push toggle and one row per presenter action
 * (update check, about us, clear cache, log out).
 */
public class ActivitySettingBinding extends ViewDataBinding implements View.OnClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are looked up by id; slots 0 to 4 are the root and the four rows, found by
        // their binding tags, so mapBindings needs 7 slots.
        sViewsWithIds.put(com.dallera.lzh.R.id.cacheSizeText, 5);
        sViewsWithIds.put(com.dallera.lzh.R.id.pushToggle, 6);
    }

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView securityRow;

    @NonNull
    public final TextView aboutUsRow;

    @NonNull
    public final RelativeLayout clearCacheRow;

    @NonNull
    public final TextView logoutRow;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final ToggleButton pushToggle;

    /**
     * Read in onClick rather than captured by the listeners, so a new presenter takes effect on
     * the next click.
     */
    @Nullable
    private SettingPresenter presenter;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (LinearLayout) bindings[0];
        this.securityRow = (TextView) bindings[1];
        this.aboutUsRow = (TextView) bindings[2];
        this.clearCacheRow = (RelativeLayout) bindings[3];
        this.logoutRow = (TextView) bindings[4];
        this.cacheSizeText = (TextView) bindings[5];
        this.pushToggle = (ToggleButton) bindings[6];
        // The binding tags used to find these views are cleared once the views are mapped.
        this.rootView.setTag(null);
        this.securityRow.setTag(null);
        this.aboutUsRow.setTag(null);
        this.clearCacheRow.setTag(null);
        this.logoutRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full pass; bit 0x1 belongs to the presenter.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the presenter; any other id is refused with false and stored nowhere.
        if (4 == variableId) {
            setPresenter((SettingPresenter) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setPresenter(@Nullable SettingPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Sets the presenter bit, then notifies property 4 and asks for a rebind.
            // executeBindings will then find only 0x1 set and do nothing, which is enough because
            // onClick reads the new presenter directly.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full pass: e.g. the flags are 0x3 after construction
        // plus setPresenter, while a later setPresenter alone gives 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.securityRow.setOnClickListener(this);
            this.aboutUsRow.setOnClickListener(this);
            this.clearCacheRow.setOnClickListener(this);
            this.logoutRow.setOnClickListener(this);
        }
    }

    /** Each row hands its click to the presenter; with no presenter set a click does nothing. */
    @Override
    public void onClick(View view) {
        if (presenter == null) {
            return;
        }
        if (view == securityRow) {
            presenter.openSecurityPage();
        } else if (view == aboutUsRow) {
            presenter.openAboutUs();
        } else if (view == clearCacheRow) {
            presenter.clearCache();
        } else if (view == logoutRow) {
            presenter.logout();
        }
    }
}
