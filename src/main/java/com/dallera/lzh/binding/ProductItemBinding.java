/*
 * Binds a product row that shows time digits in separate views for hour, minute and second tens
 * and ones. A LimitTimeBuy model exposes seven string observables, and each is tied to one local
 * field slot and one dirty bit. Observable callbacks and setItemModel only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings takes those bits, re-reads and re-registers just the
 * observables whose mask matches, and writes their strings to the matching TextViews. A separate
 * block, run after invalidateAll, passes fixed size, margin and padding values to the adapter
 * methods for every view.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.kotlin.LimitTimeBuy;

public class ProductItemBinding extends ItemBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map and no includes, no view in this layout is looked up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView titleText;

    public ProductItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The twelve slots match the twelve views the private constructor casts, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ProductItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots back the seven observables registered in executeBindings under
        // ids 0 to 6. The nine TextViews at indices 1 and 3 to 10 go to the base class, while
        // root, titleText and priceText at indices 0, 2 and 11 stay private here.
        super(bindingComponent, root, 7
                , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]
        );
        // Clears the tag on each bound view. setRootTag then attaches this binding to the root,
        // and invalidateAll queues the first full pass.
        this.hourTens.setTag(null);
        this.hourOnes.setTag(null);
        this.rightBtn.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.priceText = (android.widget.TextView) bindings[11];
        this.priceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.hourColon.setTag(null);
        this.minuteTens.setTag(null);
        this.minuteOnes.setTag(null);
        this.minuteColon.setTag(null);
        this.secondTens.setTag(null);
        this.secondOnes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x100 alone. Every mask in
                // executeBindings includes 0x100, so a full pass re-reads all seven observables
                // and runs the fixed layout block.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 27 returns false, so the caller knows the variable was not applied.
        if (27 == variableId) {
            setItemModel((LimitTimeBuy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable LimitTimeBuy ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // Bit 0x80 is in every per-field mask. A new model therefore forces all seven getters
            // to be re-read and moves each registration to the new model's observables.
            // notifyPropertyChanged(27) tells property listeners before the rebind is requested.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its handler: 0 secondOnes, 1 minuteOnes, 2 dayText, 3
        // minuteTens, 4 hourOnes, 5 secondTens, 6 hourTens. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged0((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onTextChanged1((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onTextChanged2((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onTextChanged3((android.databinding.ObservableField) object, fieldId);
            case 4 :
                return onTextChanged4((android.databinding.ObservableField) object, fieldId);
            case 5 :
                return onTextChanged5((android.databinding.ObservableField) object, fieldId);
            case 6 :
                return onTextChanged6((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * The seven handlers differ only in the bit they set, 0x1 for slot 0 doubling up to 0x40 for
     * slot 6. Only fieldId 0 counts as a change, and returning true asks for a rebind.
     */
    private boolean onTextChanged0(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged1(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged2(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged3(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged4(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged5(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged6(android.databinding.ObservableField<java.lang.String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set while the views are being
            // updated are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hoursTensString = null;
        com.dallera.lzh.kotlin.LimitTimeBuy itemModel = this.itemModel;
        java.lang.String dayTextGet = null;
        java.lang.String minutesOnesString = null;
        java.lang.String secondsTensString = null;
        java.lang.String minutesTensString = null;
        java.lang.String secondsOnesString = null;
        java.lang.String hoursOnesString = null;
        android.databinding.ObservableField<java.lang.String> itemModelSecondOnes = null;
        android.databinding.ObservableField<java.lang.String> itemModelMinuteOnes = null;
        android.databinding.ObservableField<java.lang.String> itemModelDayText = null;
        android.databinding.ObservableField<java.lang.String> itemModelMinuteTens = null;
        android.databinding.ObservableField<java.lang.String> itemModelHourOnes = null;
        android.databinding.ObservableField<java.lang.String> itemModelSecondTens = null;
        android.databinding.ObservableField<java.lang.String> itemModelHourTens = null;

        // Bit layout: 0x1 secondOnes, 0x2 minuteOnes, 0x4 dayText, 0x8 minuteTens, 0x10 hourOnes,
        // 0x20 secondTens, 0x40 hourTens, 0x80 new itemModel, 0x100 full invalidate. 0x1ff is
        // their union, so any pending bit enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is bit 0x1 plus the model and full-invalidate bits, and the other six
            // blocks follow the same pattern with their own bit. Example: a secondTens change sets
            // 0x20, so only the 0x1a0 block re-reads, and only secondTens gets new text.
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (itemModel != null) {
                        // read itemModel.secondOnes
                        itemModelSecondOnes = itemModel.getSecondOnes();
                    }
                    // Called even when the observable is null, so a listener left in slot 0 on an
                    // older model's field is dropped.
                    updateRegistration(0, itemModelSecondOnes);


                    // Each string stays null when the model or its observable is missing, and that
                    // null is then passed to setText.
                    if (itemModelSecondOnes != null) {
                        // read itemModel.secondOnes.get()
                        secondsOnesString = itemModelSecondOnes.get();
                    }
            }
            if (((dirtyFlags & 0x182L) != 0)) {

                    if (itemModel != null) {
                        // read itemModel.minuteOnes
                        itemModelMinuteOnes = itemModel.getMinuteOnes();
                    }
                    updateRegistration(1, itemModelMinuteOnes);


                    if (itemModelMinuteOnes != null) {
                        // read itemModel.minuteOnes.get()
                        minutesOnesString = itemModelMinuteOnes.get();
                    }
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (itemModel != null) {
                        // read itemModel.dayText
                        itemModelDayText = itemModel.getDayText();
                    }
                    updateRegistration(2, itemModelDayText);


                    if (itemModelDayText != null) {
                        // read itemModel.dayText.get()
                        dayTextGet = itemModelDayText.get();
                    }
            }
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (itemModel != null) {
                        // read itemModel.minuteTens
                        itemModelMinuteTens = itemModel.getMinuteTens();
                    }
                    updateRegistration(3, itemModelMinuteTens);


                    if (itemModelMinuteTens != null) {
                        // read itemModel.minuteTens.get()
                        minutesTensString = itemModelMinuteTens.get();
                    }
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                    if (itemModel != null) {
                        // read itemModel.hourOnes
                        itemModelHourOnes = itemModel.getHourOnes();
                    }
                    updateRegistration(4, itemModelHourOnes);


                    if (itemModelHourOnes != null) {
                        // read itemModel.hourOnes.get()
                        hoursOnesString = itemModelHourOnes.get();
                    }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                    if (itemModel != null) {
                        // read itemModel.secondTens
                        itemModelSecondTens = itemModel.getSecondTens();
                    }
                    updateRegistration(5, itemModelSecondTens);


                    if (itemModelSecondTens != null) {
                        // read itemModel.secondTens.get()
                        secondsTensString = itemModelSecondTens.get();
                    }
            }
            if (((dirtyFlags & 0x1c0L) != 0)) {

                    if (itemModel != null) {
                        // read itemModel.hourTens
                        itemModelHourTens = itemModel.getHourTens();
                    }
                    updateRegistration(6, itemModelHourTens);


                    if (itemModelHourTens != null) {
                        // read itemModel.hourTens.get()
                        hoursTensString = itemModelHourTens.get();
                    }
            }
        }
        // 0x100 is set only in invalidateAll, so this block runs only on a full pass. hourColon,
        // minuteColon, titleText, rightBtn and root get these fixed calls and no text from the
        // model.
        if ((dirtyFlags & 0x100L) != 0) {

                top.talrator.utils.BindingAdapters.setTextSize(this.hourTens, 20);
                top.talrator.utils.BindingAdapters.setMarginRight(this.hourTens, 2);
                // The digit views each pass 20 and 26 to setSize. secondOnes is the only digit
                // view with no setMarginRight call.
                top.talrator.utils.BindingAdapters.setSize(this.hourTens, 20, 26);
                top.talrator.utils.BindingAdapters.setTextSize(this.hourOnes, 20);
                top.talrator.utils.BindingAdapters.setMarginRight(this.hourOnes, 2);
                top.talrator.utils.BindingAdapters.setSize(this.hourOnes, 20, 26);
                top.talrator.utils.BindingAdapters.setTextSize(this.rightBtn, 34);
                top.talrator.utils.BindingAdapters.setHeight(this.root, 86);
                top.talrator.utils.BindingAdapters.setPaddingLeft(this.root, 24);
                top.talrator.utils.BindingAdapters.setPaddingRight(this.root, 24);
                top.talrator.utils.BindingAdapters.setTextSize(this.priceText, 28);
                top.talrator.utils.BindingAdapters.setMarginRight(this.priceText, 10);
                top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 24);
                top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 10);
                top.talrator.utils.BindingAdapters.setTextSize(this.hourColon, 20);
                top.talrator.utils.BindingAdapters.setMarginRight(this.hourColon, 2);
                top.talrator.utils.BindingAdapters.setTextSize(this.minuteTens, 20);
                top.talrator.utils.BindingAdapters.setMarginRight(this.minuteTens, 2);
                top.talrator.utils.BindingAdapters.setSize(this.minuteTens, 20, 26);
                top.talrator.utils.BindingAdapters.setTextSize(this.minuteOnes, 20);
                top.talrator.utils.BindingAdapters.setMarginRight(this.minuteOnes, 2);
                top.talrator.utils.BindingAdapters.setSize(this.minuteOnes, 20, 26);
                top.talrator.utils.BindingAdapters.setTextSize(this.minuteColon, 20);
                top.talrator.utils.BindingAdapters.setMarginRight(this.minuteColon, 2);
                top.talrator.utils.BindingAdapters.setTextSize(this.secondTens, 20);
                top.talrator.utils.BindingAdapters.setMarginRight(this.secondTens, 2);
                top.talrator.utils.BindingAdapters.setSize(this.secondTens, 20, 26);
                top.talrator.utils.BindingAdapters.setTextSize(this.secondOnes, 20);
                top.talrator.utils.BindingAdapters.setSize(this.secondOnes, 20, 26);
        }
        // Each text write uses the same mask as the read block for its observable, so a view is
        // updated exactly when its string was re-read.
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hourTens, hoursTensString);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hourOnes, hoursOnesString);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The dayText observable, read under mask 0x184, is written into priceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, dayTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.minuteTens, minutesTensString);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.minuteOnes, minutesOnesString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondTens, secondsTensString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondOnes, secondsOnesString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
