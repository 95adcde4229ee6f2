/*
 * Concrete binding for the comment-input layout that applies a fixed set of margins, sizes,
 * paddings and text sizes to its views through BindingAdapters. mapBindings finds the divider by
 * id and the other views by their binding tags. invalidateAll marks bit 2 and requests a rebind,
 * and executeBindings applies the layout values only while that bit is set. A whole-object change
 * reported on local field 0 sets bit 1 instead, which schedules a pass that leaves the views
 * untouched.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.ui.widget.HintAddCommentView;

import top.talrator.utils.BindingAdapters;

public class CommentInputBindingImpl2 extends CommentInputBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider is the only view found by id, which puts it in the last slot, 7.
        sViewsWithIds.put(R.id.view_line, 7);
    }

    @NonNull
    private final RelativeLayout mRoot;
    /**
     * Bit 1 marks a view-model change and bit 2 a full invalidation. The initial -1 keeps
     * hasPendingBindings true until the constructor resets the value.
     */
    private long mDirtyFlags = -1;

    public CommentInputBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the six tagged views at 1 to 6 and the divider at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommentInputBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HintAddCommentView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[7]
        );
        // Each tagged view has its binding tag cleared after lookup. The divider is absent from
        // this list because it was located by id and carries no such tag.
        this.commentInput.setTag(null);
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.textTop.setTag(null);
        this.textMiddle.setTag(null);
        this.textBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable accepted; any other id returns false and is ignored.
        if (3 == variableId) {
            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((BaseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(BaseViewModel ViewModel, int fieldId) {
        // 0 marks a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                // Returning true after setting bit 1 tells the base class to schedule a rebind.
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after invalidateAll the flags are 2, 2 & 2 is nonzero, and every call below
        // runs. After a view-model change alone they are 1, 1 & 2 is 0, and nothing is reapplied.
        if ((dirtyFlags & 2) != 0) {

            // The values are fixed numbers, so each pass with bit 2 reapplies the same layout.
            BindingAdapters.setMarginLeft(commentInput, 40);

            BindingAdapters.setSize(commentInput, 426, 64);


            BindingAdapters.setMarginRight(imageLeft, -24);

            BindingAdapters.setMarginRight(imageRight, -20);

            BindingAdapters.setMarginRight(textTop, 40);

            BindingAdapters.setMarginTop(textTop, 20);

            BindingAdapters.setPaddingLeft(textTop, 10);

            BindingAdapters.setPaddingRight(textTop, 10);

            BindingAdapters.setTextSize(textTop, 20);


            BindingAdapters.setMarginTop(textMiddle, 20);

            BindingAdapters.setPaddingLeft(textMiddle, 10);

            BindingAdapters.setPaddingRight(textMiddle, 10);

            BindingAdapters.setTextSize(textMiddle, 20);


            BindingAdapters.setPaddingLeft(textBottom, 24);

            BindingAdapters.setTextSize(textBottom, 28);

        }
    }
}
