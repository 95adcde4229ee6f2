/*
 * Shows a DialogViewModel's title, message and ok text in a layout inflated from a stub, and shows
 * or hides that layout by the model's visibility. setVariable stores the model and invalidates;
 * executeBindings then registers the model's four observables in slots 0 to 3 and copies their
 * values into the views. A later change to any of them reaches onFieldChange, so the next pass
 * copies all four again.
 */
package top.talrator.ibase.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import top.talrator.ibase.BindingIds;
import top.talrator.viewmodel.DialogViewModel;

/**
 * Binds the info view inflated into a stub to a DialogViewModel: title, message and ok text, shown
 * while the model is visible; the ok text hides it.
 */
public class StubInfoBinding extends TitleBarBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    private final TextView messageText;

    /** Any change or a new model rebinds everything. */
    private long mDirtyFlags = -1;

    public StubInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // bindings: 0 root, 1 title, 2 message, 3 divider, 4 ok
    private StubInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per model field registered in executeBindings.
        super(bindingComponent, root, 4, (TextView) bindings[1], (View) bindings[3], (TextView) bindings[4]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // The listener reads viewModel at tap time, so a model set after construction is used, and
        // a tap with no model does nothing.
        this.rightText.setOnClickListener(v -> {
            DialogViewModel model = viewModel;
            if (model != null) {
                model.setGone();
            }
        });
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused; under the message id a value that is not a DialogViewModel
        // throws ClassCastException, and null clears the model.
        if (variableId != BindingIds.message) {
            return false;
        }
        this.viewModel = (DialogViewModel) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogViewModel model = viewModel;
        // The flags are cleared even without a model, and the views then keep whatever they last
        // showed.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        ObservableField<String> title = model.getTitle();
        ObservableField<String> message = model.getMessage();
        ObservableField<String> okText = model.getOkText();
        ObservableInt visibility = model.getVisibility();
        // updateRegistration moves each slot's listener to the current model's observable, so
        // after a new model is bound the old model's fields no longer trigger a rebind.
        updateRegistration(0, title);
        updateRegistration(1, message);
        updateRegistration(2, okText);
        updateRegistration(3, visibility);
        titleText.setText(title.get());
        messageText.setText(message.get());
        rightText.setText(okText.get());
        rootView.setVisibility(visibility.get());
    }
}
