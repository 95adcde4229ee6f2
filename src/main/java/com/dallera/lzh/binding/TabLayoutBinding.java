/*
 * Binds a tab-bar layout to a SearchBarViewModel. Three of its ten view slots are located by id;
 * seven views go to TabLayoutBaseBinding and three are kept privately. Three observables are
 * tracked: a string from getHotSearchKeyword shown in titleText4, and a string from getUnreadCount
 * plus an int from bindTitleBar that set titleText's text and visibility. Each observable has its
 * own dirty bit, alongside bits for a new view model and a full invalidate. executeBindings
 * consumes the bits, applies fixed sizes, paddings and the three listeners only on a full
 * invalidate, and the listeners' ids 1 to 3 select openSearch or openMessages in onPositionClick.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.ui3.home.SearchBarViewModel;

public class TabLayoutBinding extends TabLayoutBaseBinding implements PositionClickListener.ClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static{
        // Views with these ids fill slots 7, 8 and 9, which become backImage, tabLayout and
        // viewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText4;
    @NonNull
    private final ImageView closeImage2;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClick2;
    @Nullable
    private final View.OnClickListener mOnClick3;
    @Nullable
    private final View.OnClickListener mOnClick1;
    /**
     * Bit 0x1 marks the keyword string as changed, 0x2 the unread-count string, 0x4 the
     * bindTitleBar int, 0x8 a new view model and 0x10 a full invalidate.
     */
    private long mDirtyFlags = -1;

    public TabLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the observable slots 0 to 2 used in executeBindings; slot 1 is
        // passed as divider and slot 2 as leftContainer.
        super(bindingComponent, root, 3
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (View) bindings[1]
            , (TabLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (ViewPager) bindings[9]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText4 = (TextView) bindings[3];
        this.titleText4.setTag(null);
        this.closeImage2 = (ImageView) bindings[4];
        this.closeImage2.setTag(null);
        // Inherited views taken from tagged slots also get their tags cleared; backImage,
        // tabLayout and viewPager, found by id, are left alone.
        this.titleText.setTag(null);
        this.closeImage.setTag(null);
        this.divider.setTag(null);
        this.leftContainer.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 match the cases in onPositionClick. executeBindings gives id 1 to
        // titleText4, id 2 to closeImage and id 3 to titleText.
        this.mOnClick2 = new PositionClickListener(this, 2);
        this.mOnClick3 = new PositionClickListener(this, 3);
        this.mOnClick1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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

    /**
     * Accepts only variable id 2, cast to SearchBarViewModel, so another type throws
     * ClassCastException; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SearchBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which lies in all three observable masks, so the next pass re-fetches and
     * re-registers every observable from the new model while leaving fixed layout values alone.
     * With null, titleText4 and titleText get null text and titleText becomes VISIBLE.
     */
    public void setViewModel(@Nullable SearchBarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slot 0 is the keyword field, slot 1 the unread-count field and slot 2 the visibility int,
     * matching the updateRegistration calls. A true result makes the library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers counts only fieldId 0, the id a whole-value set reports, and sets
     * its own bit: 0x1 here, then 0x2 and 0x4 below.
     */
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change during the pass sets new bits and
     * causes another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so one instance serves the whole pass even if setViewModel
        // runs meanwhile.
        SearchBarViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        // Default visibility 0 is View.VISIBLE and is used when the model or its int observable is
        // null; the strings default to null.
        int viewModelVisibilityGet = 0;
        ObservableInt viewModelVisibility = null;
        String viewModelSubtitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 is bits 0x1, 0x8 and 0x10. For example, an unread-count change sets
                // only 0x2, and 0x2 & 0x19 = 0, so the keyword is neither re-read nor re-set and
                // only the 0x1a block runs.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            viewModelTitle = viewModel.getHotSearchKeyword();
                        }
                        // Registration follows the current model's observable; passing null
                        // unregisters whatever slot 0 watched before.
                        updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            viewModelSubtitle = viewModel.getUnreadCount();
                        }
                        updateRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            viewModelVisibility = viewModel.bindTitleBar();
                        }
                        updateRegistration(2, viewModelVisibility);


                    if (viewModelVisibility != null) {
                        viewModelVisibilityGet = viewModelVisibility.get();
                    }
                }
        }
        // Fixed sizes, paddings, margins and the listeners are set only on the full-invalidate
        // bit, once after construction or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            top.talrator.utils.BindingAdapters.setTextSize(this.titleText4, 28);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.titleText4, 63);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.titleText4, 8);
            top.talrator.utils.BindingAdapters.setPaddingBottom(this.titleText4, 8);
            top.talrator.utils.BindingAdapters.setOnClick(this.titleText4, mOnClick1);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText4, 32);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText4, 32);
            top.talrator.utils.BindingAdapters.setHeight(this.titleText4, 56);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.closeImage2, 126);
            top.talrator.utils.BindingAdapters.setMarginTop(this.closeImage2, 14);
            top.talrator.utils.BindingAdapters.setSize(this.closeImage2, 31, 30);
            // titleText gets listener 3, while its text and visibility come from the model below;
            // closeImage2 receives no listener.
            top.talrator.utils.BindingAdapters.setOnClick(this.titleText, mOnClick3);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText, 16);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleText, 26);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 18);
            top.talrator.utils.BindingAdapters.setSize(this.titleText, 34, 34);
            top.talrator.utils.BindingAdapters.setOnClick(this.closeImage, mOnClick2);
            top.talrator.utils.BindingAdapters.setMarginRight(this.closeImage, 18);
            top.talrator.utils.BindingAdapters.setPixelHeight(this.divider, 1);
            top.talrator.utils.BindingAdapters.setMarginTop(this.leftContainer, 15);
            top.talrator.utils.BindingAdapters.setPaddingBottom(this.leftContainer, 10);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.leftContainer, 20);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.leftContainer, 20);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.leftContainer, 10);
        }
        // TextViewBindingAdapter.setText only calls setText when the text differs, so repeated
        // equal values leave the view untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText4, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Visibility and text of titleText are applied in separate blocks, so a visibility
            // change alone does not rewrite its text.
            this.titleText.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int id, View view) {
        // Reads viewModel once per click and ignores the click when it is null. Id 1 calls
        // openSearch, ids 2 and 3 both call openMessages, and any other id does nothing.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotNull;
        SearchBarViewModel androidxDatabindingViewDataBindingSafeUnboxViewModel;
        switch (id) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxViewModel = viewModel;
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxViewModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModel.openSearch();
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxViewModel = viewModel;
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxViewModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModel.openMessages();
                }
                break;
            }
            case 3: {
                androidxDatabindingViewDataBindingSafeUnboxViewModel = viewModel;
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotNull = (androidxDatabindingViewDataBindingSafeUnboxViewModel) != (null) ? 1 : 0;
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsNotNull != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModel.openMessages();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
