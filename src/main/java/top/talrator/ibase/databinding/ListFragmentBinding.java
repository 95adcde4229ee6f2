/*
 * Binds the common list layout: its root, the recycler view and a stub for the empty state. The id
 * table places the two views in slots 1 and 2 of three, the base class receives the recycler view
 * and a proxy around the stub, and the proxy is told which binding contains it. Once the stub has
 * been inflated with a layout that has a binding, each pass of this binding also runs that
 * binding's pass.
 */
package top.talrator.ibase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import top.talrator.irecyclerview.IRecyclerView;

/**
 * Binds the common list layout: the list and the empty stub.
 */
public class ListFragmentBinding extends ListFragmentView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag; the numbers are their slots in
        // the bindings array, slot 0 being the root.
        sViewsWithIds.put(top.talrator.ibase.R.id.recyclerView, 1);
        sViewsWithIds.put(top.talrator.ibase.R.id.emptyStub, 2);
    }

    @NonNull
    private final FrameLayout rootView;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public ListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IRecyclerView) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[2]));
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        // The proxy keeps this binding as the one containing the stub, for use when the stub is
        // inflated.
        this.emptyStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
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
        // Before the stub is inflated the proxy has no binding, and the pass only clears the
        // flags.
        if (emptyStub.getBinding() != null) {
            executeBindingsOn(emptyStub.getBinding());
        }
    }
}
