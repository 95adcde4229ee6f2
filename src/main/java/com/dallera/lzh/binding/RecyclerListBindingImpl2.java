/*
 * Binds a header bar above a recycler list to an IndexHeaderController. Five observables drive the
 * left icon's visibility, the title, the subtitle and its visibility, and one visibility shared by
 * the divider and footer. Fixed sizes, margins, paddings and four click listeners are applied only
 * on a full refresh. Setters and observable callbacks OR bits into mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, then re-reads and re-registers only the observables
 * whose own bit, the controller bit 0x20 or the full-refresh bit 0x40 is set. Clicks reach
 * onPositionClick by id and go to the controller only when one is set.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.lzh.R;
import com.dallera.lzh.ui3.home.IndexHeaderController;

public class RecyclerListBindingImpl2 extends RecyclerListBinding2 implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.left and R.id.list are mapped to slots 8 and 9, which the constructor casts to
        // rightIcon and recyclerView. Unlike the other views, these two get no setTag(null) call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left, 8);
        sViewsWithIds.put(R.id.list, 9);
    }
    // views
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView arrowIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener backCallback;
    @Nullable
    private final android.view.View.OnClickListener menuCallback;
    @Nullable
    private final android.view.View.OnClickListener listCallback;
    @Nullable
    private final android.view.View.OnClickListener actionCallback;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public RecyclerListBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, numbered 0 to 9. Slots 0, 3 and 4 (the root layout, the title text and the
        // arrow icon) are kept only in this class, and the rest go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecyclerListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields give one registration slot per observable: 0 is the left visibility, 1
        // the right visibility, 2 the title, 3 the subtitle and 4 the subtitle visibility,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (top.talrator.irecyclerview.IRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.leftIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[4];
        this.arrowIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.actionIcon.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.backCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        // The ids given to these four listeners decide the branch taken in onPositionClick. Ids 3
        // and 2 both end in onActionClick, 4 in resetScroll and 1 in openSearch, whatever the
        // field names suggest.
        this.menuCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 4);
        this.listCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        this.actionCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        // The full-refresh bit set here makes the first executeBindings apply every fixed value
        // and read all five observables, since 0x40 lies inside each mask tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned, not ORed. 0x40 lies in every mask that executeBindings
                // tests, so this one bit re-reads all observables and reapplies the fixed layout.
                mDirtyFlags = 0x40L;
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
        // Only variable id 2, the controller, is accepted. Any other id returns false and stores
        // nothing.
        if (2 == variableId) {
            setViewModel((IndexHeaderController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable IndexHeaderController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 is inside each of the masks 0x61, 0x62, 0x64, 0x68 and 0x70. A new
            // controller therefore re-reads all five observables and moves each registration slot
            // to its observables, but skips the 0x40 layout block. Passing null leaves the
            // visibilities at 0 and the texts null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each slot sets
        // its own bit, from 0x1 for slot 0 up to 0x10 for slot 4, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeftVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelRightVisibility((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubtitleVisibility((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeftVisibility(android.databinding.ObservableInt ViewModelLeftVisibility, int fieldId) {
        // As in every handler below, only field id 0 counts as a change. Any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightVisibility(android.databinding.ObservableInt ViewModelRightVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleVisibility(android.databinding.ObservableInt ViewModelSubtitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change signalled while the views are being
        // updated sets a fresh bit and triggers another pass rather than being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.ui3.home.IndexHeaderController viewModel = this.viewModel;
        android.databinding.ObservableInt viewModelLeftVisibility = null;
        int viewModelLeftVisibilityGet = 0;
        android.databinding.ObservableInt viewModelRightVisibility = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableInt viewModelSubtitleVisibility = null;
        int viewModelSubtitleVisibilityGet = 0;
        int viewModelRightVisibilityGet = 0;

        // 0x7f is the union of all seven bits, so this block is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Each mask pairs one observable's bit with 0x20 and 0x40. Example: a title change
                // sets only 0x4. Since 0x4 & 0x64 is non-zero while 0x4 & 0x61, 0x62, 0x68 and
                // 0x70 are all zero, only the title is re-read and only titleText.setText runs
                // below.
                if ((dirtyFlags & 0x61L) != 0) {
                        // read viewModel.getBackTopVisibility()
                        viewModelLeftVisibility = viewModel != null ? viewModel.getBackTopVisibility() : null;
                        // Registration runs before the value is read, so slot 0 follows whichever
                        // observable the controller returns now.
                        updateRegistration(0, viewModelLeftVisibility);

                        // A null controller or observable leaves the int at 0, which equals
                        // View.VISIBLE, so the left icon is shown in that case.
                        if (viewModelLeftVisibility != null) {
                            // read viewModel.getBackTopVisibility().get()
                            viewModelLeftVisibilityGet = viewModelLeftVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        // read viewModel.updateUnreadBadge()
                        viewModelRightVisibility = viewModel != null ? viewModel.updateUnreadBadge() : null;
                        updateRegistration(1, viewModelRightVisibility);

                        if (viewModelRightVisibility != null) {
                            // read viewModel.updateUnreadBadge().get()
                            viewModelRightVisibilityGet = viewModelRightVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
                        updateRegistration(2, viewModelTitle);

                        // A null title leaves viewModelTitleGet null, and setText then receives
                        // null.
                        if (viewModelTitle != null) {
                            // read viewModel.getTitle().get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel != null ? viewModel.getSubtitle() : null;
                        updateRegistration(3, viewModelSubtitle);

                        if (viewModelSubtitle != null) {
                            // read viewModel.getSubtitle().get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        // read viewModel.getSubtitleVisibility()
                        viewModelSubtitleVisibility = viewModel != null ? viewModel.getSubtitleVisibility() : null;
                        updateRegistration(4, viewModelSubtitleVisibility);

                        if (viewModelSubtitleVisibility != null) {
                            // read viewModel.getSubtitleVisibility().get()
                            viewModelSubtitleVisibilityGet = viewModelSubtitleVisibility.get();
                        }
                }
        }
        // Fixed sizes, margins and paddings, along with the four click listeners, are applied only
        // on a full refresh, not when a single observable or the controller changes.
        if ((dirtyFlags & 0x40L) != 0) {

            // leftIcon gets the listener with id 4, so a tap reaches resetScroll.
            top.talrator.utils.BindingAdapters.setClickListener(this.leftIcon, this.menuCallback);
            top.talrator.utils.BindingAdapters.setMarginRight(this.leftIcon, 40);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 28);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.titleText, 63);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.titleText, 8);
            top.talrator.utils.BindingAdapters.setPaddingBottom(this.titleText, 8);
            // Tapping the title uses id 1 and reaches openSearch.
            top.talrator.utils.BindingAdapters.setClickListener(this.titleText, this.listCallback);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 32);
            top.talrator.utils.BindingAdapters.setMarginRight(this.titleText, 32);
            top.talrator.utils.BindingAdapters.setHeight(this.titleText, 56);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.arrowIcon, 126);
            top.talrator.utils.BindingAdapters.setMarginTop(this.arrowIcon, 14);
            top.talrator.utils.BindingAdapters.setSize(this.arrowIcon, 31, 30);
            // subtitleText uses id 3 and actionIcon uses id 2, and both branches call
            // onActionClick.
            top.talrator.utils.BindingAdapters.setClickListener(this.subtitleText, this.backCallback);
            top.talrator.utils.BindingAdapters.setMarginRight(this.subtitleText, 16);
            top.talrator.utils.BindingAdapters.setMarginTop(this.subtitleText, 26);
            top.talrator.utils.BindingAdapters.setTextSize(this.subtitleText, 18);
            top.talrator.utils.BindingAdapters.setSize(this.subtitleText, 34, 34);
            top.talrator.utils.BindingAdapters.setClickListener(this.actionIcon, this.actionCallback);
            top.talrator.utils.BindingAdapters.setMarginRight(this.actionIcon, 18);
            top.talrator.utils.BindingAdapters.setWidth(this.divider, 1);
            top.talrator.utils.BindingAdapters.setPaddingBottom(this.footerLayout, 25);
            top.talrator.utils.BindingAdapters.setPaddingLeft(this.footerLayout, 20);
            top.talrator.utils.BindingAdapters.setPaddingRight(this.footerLayout, 20);
            top.talrator.utils.BindingAdapters.setPaddingTop(this.footerLayout, 25);
        }
        // Each view below is touched only when its own observable, the controller or the
        // full-refresh bit is dirty.
        if ((dirtyFlags & 0x61L) != 0) {

            this.leftIcon.setVisibility(viewModelLeftVisibilityGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.subtitleText.setVisibility(viewModelSubtitleVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
        }
        // One visibility value from updateUnreadBadge() drives both views, so the divider and
        // footer show and hide together here.
        if ((dirtyFlags & 0x62L) != 0) {

            this.divider.setVisibility(viewModelRightVisibilityGet);
            this.footerLayout.setVisibility(viewModelRightVisibilityGet);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int stubValue, android.view.View callbackArg_0) {
        // stubValue is the id given to the PositionClickListener that fired. An id outside 1 to 4
        // matches no case and does nothing.
        switch(stubValue) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallera.lzh.ui3.home.IndexHeaderController viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no controller set, the click is dropped, and the same check guards each
                // case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallera.lzh.ui3.home.IndexHeaderController viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallera.lzh.ui3.home.IndexHeaderController viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dallera.lzh.ui3.home.IndexHeaderController viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resetScroll();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.backTopVisibility
        flag 1 (0x2L): viewModel.updateUnreadBadge()
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.subtitleVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
