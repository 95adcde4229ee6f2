/*
 * Binds the list page, whose root holds an included list layout with its own binding. mapBindings
 * fills two slots: the root and, through the include table, the binding of the included layout,
 * which the base class keeps as listContent. Invalidating, the pending check and the binding pass
 * each reach down to listContent, so the page counts as pending while either part is, and one pass
 * brings both up to date.
 */
package top.talrator.ibase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binds the common list page, which includes the common list layout.
 */
public class ListActivityBinding extends ListActivityView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots; the include entry says the root in slot 0 includes the list layout
        // and that its binding goes to slot 1, which is why the constructor casts bindings[1] to
        // ListFragmentView.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"fastkotlindev_fragment_list_common"}, new int[] {1},
                new int[] {top.talrator.ibase.R.layout.fastkotlindev_fragment_list_common});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootView;

    /** One bit per variable, then one for the first full pass. */
    private long mDirtyFlags = -1;

    public ListActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ListFragmentView) bindings[1]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        listContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listContent.hasPendingBindings()) {
            return true;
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
        // Reached only when this binding's own flags were set; the included binding then runs its
        // pending pass inside this one.
        executeBindingsOn(listContent);
    }
}
