/*
 * Binds the category page header to an IndexHeaderController. Four observables drive the tabs:
 * hour text goes to tab two, minute text to tab four, second text to tab six, and one visibility
 * int to tabs two to six. Each observable sits in its own local slot, 0 to 3, so a change to one
 * sets only its dirty bit and executeBindings reruns only that value's block. Bit 0x10 marks a new
 * view model and 0x20 the first pass; both lie in every block mask, so either one rereads all four
 * values and renews the slots. The RecyclerView is only captured, never bound.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallera.lzh.R;

import top.talrator.utils.BindingAdapters;

public class CategoryPageBindingImpl extends CategoryPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView tabOneView;
    @NonNull
    private final TextView tabTwoView;
    @NonNull
    private final TextView tabThreeView;
    @NonNull
    private final TextView tabFourView;
    @NonNull
    private final TextView tabFiveView;
    @NonNull
    private final TextView tabSixView;
    @NonNull
    private final View dividerView;

    public CategoryPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CategoryPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observation slot per observable read from the view
        // model.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabOneView = (android.widget.TextView) bindings[1];
        this.tabOneView.setTag(null);
        this.tabTwoView = (android.widget.TextView) bindings[2];
        this.tabTwoView.setTag(null);
        this.tabThreeView = (android.widget.TextView) bindings[3];
        this.tabThreeView.setTag(null);
        this.tabFourView = (android.widget.TextView) bindings[4];
        this.tabFourView.setTag(null);
        this.tabFiveView = (android.widget.TextView) bindings[5];
        this.tabFiveView.setTag(null);
        this.tabSixView = (android.widget.TextView) bindings[6];
        this.tabSixView.setTag(null);
        this.dividerView = (android.view.View) bindings[7];
        this.dividerView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x20 once every view is assigned. 0x20 is in every mask, so the first
        // executeBindings reads all four values and applies the fixed layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (2 == variableId) {
            setViewModel((com.dallera.lzh.ui3.home.IndexHeaderController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallera.lzh.ui3.home.IndexHeaderController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 selects all four read blocks (masks 0x31, 0x32, 0x34 and 0x38), so each
            // observable is fetched again from the new model and its slot is moved to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 second text, 1
        // visibility, 2 hour text, 3 minute text. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextOne((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTextTwo((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTextThree((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextOne(ObservableField<java.lang.String> ViewModelTextOne, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and any other property id returns false. The three
        // handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt ViewModelActivityVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextTwo(ObservableField<java.lang.String> ViewModelHourText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextThree(ObservableField<java.lang.String> ViewModelMinuteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        java.lang.String viewModelTextOneGet = null;
        ObservableField<java.lang.String> viewModelTextOne = null;
        java.lang.String viewModelHourTextGet = null;
        int viewModelActivityVisibilityGetCast = 0;
        java.lang.String viewModelMinuteTextGet = null;
        com.dallera.lzh.ui3.home.IndexHeaderController viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelHourText = null;
        ObservableInt viewModelActivityVisibility = null;
        int viewModelActivityVisibilityGet = 0;
        ObservableField<java.lang.String> viewModelMinuteText = null;

        // 0x3f is the union of all six bits, and every block below needs one of them.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means first pass, new view model or a second-text change. Example: a
            // second-text change alone gives dirty 0x1. Since 0x1 & 0x31 is nonzero this block
            // runs, while 0x1 & 0x32, 0x34 and 0x38 are all zero, so only tab six's text is
            // refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondText()
                        viewModelTextOne = viewModel.getSecondText();
                    }
                    ObservableField<java.lang.String> ViewModelTextOne = viewModelTextOne;
                    // Registration is renewed each time this block runs, so slot 0 follows
                    // whatever observable the current view model returns; with a null view model,
                    // null is passed here.
                    updateRegistration(0, ViewModelTextOne);


                if (viewModelTextOne != null) {
                    // read viewModel.getSecondText().get()
                    viewModelTextOneGet = viewModelTextOne.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActivityVisibility()
                        viewModelActivityVisibility = viewModel.getActivityVisibility();
                    }
                    ObservableInt ViewModelActivityVisibility = viewModelActivityVisibility;
                    updateRegistration(1, ViewModelActivityVisibility);


                // If the view model or its ObservableInt is null, the value stays 0, which equals
                // View.VISIBLE, so tabs two to six are shown.
                if (viewModelActivityVisibility != null) {
                    // read viewModel.getActivityVisibility().get()
                    viewModelActivityVisibilityGet = viewModelActivityVisibility.get();
                }


                // read (viewModel.getActivityVisibility().get())
                viewModelActivityVisibilityGetCast = (viewModelActivityVisibilityGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHourText()
                        viewModelHourText = viewModel.getHourText();
                    }
                    ObservableField<java.lang.String> ViewModelHourText = viewModelHourText;
                    updateRegistration(2, ViewModelHourText);


                if (viewModelHourText != null) {
                    // read viewModel.getHourText().get()
                    viewModelHourTextGet = viewModelHourText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMinuteText()
                        viewModelMinuteText = viewModel.getMinuteText();
                    }
                    ObservableField<java.lang.String> ViewModelMinuteText = viewModelMinuteText;
                    updateRegistration(3, ViewModelMinuteText);


                if (viewModelMinuteText != null) {
                    // read viewModel.getMinuteText().get()
                    viewModelMinuteTextGet = viewModelMinuteText.get();
                }
            }
        }
        // Fixed text sizes, margins and sizes are applied only on the first pass, because none of
        // them depends on a variable.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setMarginLeft(this.tabOneView, 20);
            BindingAdapters.setMarginTop(this.tabOneView, 30);
            BindingAdapters.setMarginBottom(this.tabOneView, 29);
            BindingAdapters.setTextSize(this.tabOneView, 32);
            BindingAdapters.setTextSize(this.tabTwoView, 26);
            BindingAdapters.setMarginTop(this.tabTwoView, 26);
            BindingAdapters.setMarginLeft(this.tabTwoView, 18);
            BindingAdapters.setSize(this.tabTwoView, 40, 40);
            BindingAdapters.setTextSize(this.tabThreeView, 26);
            BindingAdapters.setMarginTop(this.tabThreeView, 25);
            BindingAdapters.setMarginLeft(this.tabThreeView, 3);
            BindingAdapters.setTextSize(this.tabFourView, 26);
            BindingAdapters.setMarginTop(this.tabFourView, 26);
            BindingAdapters.setMarginLeft(this.tabFourView, 3);
            BindingAdapters.setSize(this.tabFourView, 40, 40);
            BindingAdapters.setTextSize(this.tabFiveView, 26);
            BindingAdapters.setMarginTop(this.tabFiveView, 25);
            BindingAdapters.setMarginLeft(this.tabFiveView, 3);
            BindingAdapters.setTextSize(this.tabSixView, 26);
            BindingAdapters.setMarginTop(this.tabSixView, 26);
            BindingAdapters.setMarginLeft(this.tabSixView, 3);
            BindingAdapters.setSize(this.tabSixView, 40, 40);
            BindingAdapters.setHeight(this.dividerView, 20);
        }
        // Each setter below uses the same mask as the block that read its value, so a view is
        // written only when that value was reread.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tabTwoView, viewModelHourTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The int reaches setVisibility unchanged, so it is taken as one of the View
            // visibility constants.
            this.tabTwoView.setVisibility(viewModelActivityVisibilityGetCast);
            this.tabThreeView.setVisibility(viewModelActivityVisibilityGetCast);
            this.tabFourView.setVisibility(viewModelActivityVisibilityGetCast);
            this.tabFiveView.setVisibility(viewModelActivityVisibilityGetCast);
            this.tabSixView.setVisibility(viewModelActivityVisibilityGetCast);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tabFourView, viewModelMinuteTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Tab six shows the value registered in slot 0, the second text.
            TextViewBindingAdapter.setText(this.tabSixView, viewModelTextOneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondText
        flag 1 (0x2L): viewModel.activityVisibility
        flag 2 (0x4L): viewModel.hourText
        flag 3 (0x8L): viewModel.minuteText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
