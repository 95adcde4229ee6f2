/*
 * Binds the toast layout's single message TextView to a String variable. setMessage, called
 * directly or through setVariable with BindingIds.message, stores the text, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies message into messageView whenever bit 0x1 or the
 * full-rebind bit 0x2 is set. The dirty flags are only read or swapped under the instance lock.
 */
package top.talrator.ibase.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import top.talrator.ibase.BindingIds;
import top.talrator.ibase.R;

public class ToastBinding extends ToastBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Maps the message view's id to slot 1. Slot 0 is the root.
        viewsWithIds.put(R.id.message, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits are set at first. The constructor's invalidateAll() call replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public ToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 2 slots: the root layout and the message view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ToastBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-String value fails the cast with ClassCastException.
        if (BindingIds.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped to 0 before the view is updated. A setMessage that arrives
            // during the update sets its bit again and so gets a rebind of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x1 is a new message, 0x2 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setMessage(@Nullable String message) {
        // The field is written before the dirty bit is set, so a rebind triggered by the bit reads
        // the new text.
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the message property changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(BindingIds.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
