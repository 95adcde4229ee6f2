/*
 * Binds the confirm-dialog layout. The constructor maps the root view tree into four slots by view
 * id, passes the three text views to TripleTextBinding and keeps the root RelativeLayout. It has
 * no bindable variables, so executeBindings only clears dirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings all read or write that flag under the instance lock.
 */
package top.talrator.ibase.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.talrator.ibase.R;

public class ConfirmDialogBinding extends TripleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view id to binding slot. Slot 0 is kept for the root view.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_message, 1);
        viewsWithIds.put(R.id.tv_cancel, 2);
        viewsWithIds.put(R.id.tv_confirm, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call narrows it to 0x1, and executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 slots: the root plus the three ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    // bindings: 0 root, 1 message, 2 cancel, 3 confirm
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The mapped slots are
        // reordered to match the superclass parameter order: cancel, confirm, message.
        super(bindingComponent, view, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root now that the lookup has used it. setRootTag then
        // records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last, after every field is assigned, so the requested rebind sees fully built
        // views.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    /**
     * True while any dirty bit remains, from construction until executeBindings() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }

}
