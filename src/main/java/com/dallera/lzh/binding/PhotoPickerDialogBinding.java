/*
 * Binds a photo picker dialog to a TwoStepTask. setViewModel stores the task and sets bit 0x2, and
 * executeBindings reads the task's visibility ObservableInt, registers it as observable slot 0 and
 * applies its value to the take-photo layout. When that ObservableInt changes, onFieldChange sets
 * bit 0x1 so the visibility is reapplied. Four click listeners built in the constructor carry
 * positions 1 to 4 and are attached on a full invalidate. Each tap lands in onPositionClick, which
 * calls setGone, runSecondary or runPrimary on the task.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.twostep.TwoStepTask;

public class PhotoPickerDialogBinding extends PhotoPickerDialogBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds =  new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_take_photo, 4);
    }

    /**
     * Slot 0. Its visibility follows the task's ObservableInt, and it carries the position-1
     * listener.
     */
    @NonNull
    private final LinearLayout takePhotoLayout;

    /**
     * Slot 1. It carries the position-2 listener.
     */
    @NonNull
    private final LinearLayout albumLayout;

    /**
     * Bits: 0x1 means visibility changed, 0x2 means the view model was set, and 0x4 means
     * everything. The field is all ones until the constructor's invalidateAll writes 0x4.
     */
    private long dirtyFlags = -1L;

    /**
     * Each listener's position selects a branch in onPositionClick: 1 is the take-photo layout, 2
     * the album layout, 3 the album text and 4 the cancel text.
     */
    @Nullable
    private final View.OnClickListener albumLayoutListener;

    @Nullable
    private final View.OnClickListener albumTextListener;

    @Nullable
    private final View.OnClickListener takePhotoLayoutListener;

    @Nullable
    private final View.OnClickListener cancelTextListener;


    public PhotoPickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4, and slot 4 is the id-mapped take-photo text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PhotoPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.takePhotoLayout = (LinearLayout) bindings[0];
        this.takePhotoLayout.setTag(null);
        this.albumLayout = (LinearLayout) bindings[1];
        this.albumLayout.setTag(null);
        this.albumText.setTag(null);
        // takePhotoText was found by id and carries no binding tag, so only the other views are
        // cleared.
        this.cancelText.setTag(null);

        setRootTag(root);
        this.albumLayoutListener = new PositionClickListener(this, 2);
        this.albumTextListener = new PositionClickListener(this, 3);
        this.takePhotoLayoutListener = new PositionClickListener(this, 1);
        this.cancelTextListener = new PositionClickListener(this, 4);
        // Queues a full pass, so listeners are attached and visibility is read even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 matches the id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false.
        if (2 == variableId) {
            setViewModel((TwoStepTask) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TwoStepTask viewModel) {
        // The task itself is not registered as observable. Only its visibility field is
        // registered, and that happens inside executeBindings.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt object, int fieldId) {
        // Field id 0 is the all-properties notice sent by the ObservableInt. Other ids return
        // false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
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
        int viewModelDialogVisibilityGet = 0;
        int viewModelDialogVisibilityValue = 0;
        ObservableInt viewModelDialogVisibility = null;
        TwoStepTask viewModel = this.viewModel;

        // Any of the three bits causes visibility to be reread.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelDialogVisibility = viewModel.getVisibility();
                }
                // Registering slot 0 on every pass moves the listener to the current task's
                // ObservableInt. A null task or null field registers null and leaves the value 0,
                // which is View.VISIBLE.
                updateRegistration(0, viewModelDialogVisibility);


                if (viewModelDialogVisibility != null) {
                    viewModelDialogVisibilityGet = viewModelDialogVisibility.get();
                }
                viewModelDialogVisibilityValue = viewModelDialogVisibilityGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the take-photo layout follows the task's visibility. The album layout and the
            // texts keep their own visibility.
            this.takePhotoLayout.setVisibility(viewModelDialogVisibilityValue);
        }
        // The listeners are final, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            top.talrator.utils.BindingAdapters.setOnClick(this.takePhotoLayout,  this.takePhotoLayoutListener);
            top.talrator.utils.BindingAdapters.setOnClick(this.albumLayout,  this.albumLayoutListener);
            top.talrator.utils.BindingAdapters.setOnClick(this.albumText,  this.albumTextListener);
            top.talrator.utils.BindingAdapters.setOnClick(this.cancelText,  this.cancelTextListener);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0){
        // Each branch reads viewModel at tap time and does nothing when it is null. Positions 1
        // and 4 both call setGone, so tapping the take-photo layout and tapping the cancel text
        // have the same effect. Any other position matches no case and does nothing.
        switch(position){
            case 1:
                TwoStepTask viewModel = this.viewModel;
                boolean viewModelAndroidDatabindingDynamicUtilNull = false;




                viewModelAndroidDatabindingDynamicUtilNull = (viewModel) != (null);
                if (viewModelAndroidDatabindingDynamicUtilNull) {


                        viewModel.setGone();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelAndroidDatabindingDynamicUtilNull = false;




                viewModelAndroidDatabindingDynamicUtilNull = (viewModel) != (null);
                if (viewModelAndroidDatabindingDynamicUtilNull) {


                        viewModel.runSecondary();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                viewModelAndroidDatabindingDynamicUtilNull = false;




                viewModelAndroidDatabindingDynamicUtilNull = (viewModel) != (null);
                if (viewModelAndroidDatabindingDynamicUtilNull) {


                        viewModel.runPrimary();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                viewModelAndroidDatabindingDynamicUtilNull = false;




                viewModelAndroidDatabindingDynamicUtilNull = (viewModel) != (null);
                if (viewModelAndroidDatabindingDynamicUtilNull) {


                        viewModel.setGone();
                }
                break;
        }
    }
}
