/*
 * Binds a list layout with a title and a subtitle, passing the list, the background layout and the
 * title to BaseListBinding2. On each pass triggered by invalidateAll it sets fixed heights,
 * margins and text sizes on both text views. It takes no variables and observes no fields.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;

import top.talrator.utils.BindingAdapters;

public class TitledListBinding extends BaseListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The background layout and the list are found by id, in slots 3 and 4. Slots 0 to 2 come
        // from layout tags.
        viewsWithIds.put(R.id.rl_bg, 3);
        viewsWithIds.put(R.id.list, 4);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout container2;
    @NonNull
    private final TextView subtitle;

    public TitledListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }
    private TitledListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base container is the rl_bg layout in slot 3, not the root. The root is kept
        // separately as container2.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[1]
        );
        this.container2 = (RelativeLayout) bindings[0];
        this.container2.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        // Only the tagged views have their tags cleared. The container and list found by id are
        // left unchanged.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so each call leads to one pass that reapplies the
                // dimensions below.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both text views get the same height of 86 but different left margins and text sizes, set
        // together in one pass.
        if ((dirtyFlags & 0x1L) != 0) {
                    BindingAdapters.setHeight(this.subtitle, 86);
                    BindingAdapters.setMarginLeft(this.subtitle, 14);
                    BindingAdapters.setTextSize(this.subtitle, 24);
                    BindingAdapters.setHeight(this.title, 86);
                    BindingAdapters.setMarginLeft(this.title, 24);
                    BindingAdapters.setTextSize(this.title, 28);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {return true;}
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
