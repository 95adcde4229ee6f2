/*
 * Binds the comment list screen layout, which has no variables of its own. It maps eight views
 * into the base class fields and wires the no-data ViewStub proxy back to this binding. On each
 * pass it forwards execution to the binding of the stub's inflated layout, if there is one; its
 * own dirty bits only record that a pass is pending.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hehui.fiveplus.R;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.lzh.ui.widget.HintAddCommentView;

public class CommentListBinding extends BaseCommentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 7 hold the title bar, hot-comment container, the two
        // label texts, the add-comment hint, the list and the no-data stub; title_layout is taken
        // from a different R class than the other ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(com.dallera.lzh.R.id.hotComment, 2);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_comment_label, 3);
        sViewsWithIds.put(com.dallera.lzh.R.id.tv_comment_number, 4);
        sViewsWithIds.put(com.dallera.lzh.R.id.saySomething, 5);
        sViewsWithIds.put(com.dallera.lzh.R.id.list, 6);
        sViewsWithIds.put(com.dallera.lzh.R.id.noData, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;
    public CommentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the stub at slot 7 is wrapped in a ViewStubProxy so it can be
        // inflated later and expose the binding of what it inflates.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2], (IRecyclerView) bindings[6], new ViewStubProxy((ViewStub) bindings[7])
            , (HintAddCommentView) bindings[5], (CommonTitleBar) bindings[1], (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the proxy attach the inflated layout's binding to this one, which executeBindings
        // relies on below.
        this.noDataStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; it just records that a pass is pending.
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // The stub has a binding only after it has been inflated, and until then this pass does
        // nothing; afterwards executeBindingsOn runs that child binding's pending work now, as
        // part of this pass.
        if (noDataStub.getBinding() != null) {
            executeBindingsOn(noDataStub.getBinding());
        }
    }
}
