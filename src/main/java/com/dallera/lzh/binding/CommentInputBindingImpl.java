/*
 * Binds the text-entry layout. The constructor finds its six views through mapBindings, and each
 * binding pass with bit 0x1 set applies fixed margins and text sizes through BindingAdapters. No
 * variables are declared, so invalidateAll() is the only source of that bit, and requestRebind()
 * schedules executeBindings() to consume it.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import top.talrator.utils.BindingAdapters;

public class CommentInputBindingImpl extends CommentInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array: slots 3 to 5 are found by id, and
        // slots 0 to 2 by binding tags. The back-button id is read from a different R class than
        // the other two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_topic_details_comment_bg, 3);
        sViewsWithIds.put(com.hehui.fiveplus.R.id.iv_back, 4);
        sViewsWithIds.put(R.id.line, 5);
    }

    public CommentInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private CommentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the view at a fixed slot, so the slots must stay in step with the map
        // above; localFieldCount is 0 as nothing is observed.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (EditText) bindings[2]
                , (ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[1]
        );
        // Only the tag-located views have their tags cleared.
        this.rootLayout.setTag(null);
        this.commentInput.setTag(null);
        this.sendButton.setTag(null);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Within this class only invalidateAll() sets 0x1, so these values are applied once per
        // full invalidation, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setMarginLeft(this.commentInput, 24);
            BindingAdapters.setMarginRight(this.commentInput, 24);
            BindingAdapters.setMarginTop(this.commentInput, 20);
            BindingAdapters.setTextSize(this.commentInput, 28);
            BindingAdapters.setTextSize(this.sendButton, 28);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
