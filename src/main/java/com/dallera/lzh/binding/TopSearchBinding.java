/*
 * Binds the discovery page: a RelativeLayout root holding a goods list, a back-to-top image and an
 * included search bar layout. Its one variable is a DiscoveryClickHandler. Setting it marks bit
 * 0x1 and requests a rebind. executeBindings then snapshots the handler, puts a click listener on
 * the search bar's hotSearchView that opens the goods search, and runs the search bar's own
 * pending bindings right after. invalidateAll and hasPendingBindings both reach down into the
 * search bar, so the parent and the included binding are refreshed and checked together.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.dallera.lzh.presenter.DiscoveryClickHandler;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;

/**
 * Binds the discovery page: the included search bar (its search text opens the goods search), the goods
 * list and the back-to-top icon.
 */
public class TopSearchBinding extends TopSearchBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The search bar layout is included under the root (slot 0), and its binding is stored in
        // slot 3. The array therefore needs four slots, hence 4 here and in mapBindings.
        sIncludes.setIncludes(0, new String[] {"view_discovery_top_search_mvvm"}, new int[] {3},
                new int[] {com.dallera.lzh.R.layout.view_discovery_top_search_mvvm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dallera.lzh.R.id.list, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.iconView, 2);
    }

    @NonNull
    private final RelativeLayout rootView;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public TopSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TopSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IRecyclerView) bindings[1]
                , (ImageView) bindings[2]
                , (SearchBarBinding) bindings[3]);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full pass and bit 0x1 the handler. Assigning 0x2 rather than ORing
            // drops a pending 0x1, which is harmless because executeBindings treats any non-zero
            // value the same.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also redraws the search
        // bar.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while the included search bar still has work, even if this
        // binding's own flags are clear.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id this binding answers to for the handler, the same id later passed to
        // notifyPropertyChanged. Any other id returns false.
        if (4 == variableId) {
            setHandler((DiscoveryClickHandler) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable DiscoveryClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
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
        if (dirtyFlags == 0) {
            return;
        }
        // The handler is copied to a final local so the listener captures the value from this
        // pass. A later setHandler takes effect only after the next pass replaces the listener.
        final DiscoveryClickHandler handler = this.handler;
        // A null handler clears the listener, so the search text stops responding to taps.
        searchBar.hotSearchView.setOnClickListener(handler == null ? null : v -> handler.openGoodsSearch());
        // The child is run after its listener is set, so its own pending bindings are flushed in
        // the same frame.
        executeBindingsOn(searchBar);
    }
}
