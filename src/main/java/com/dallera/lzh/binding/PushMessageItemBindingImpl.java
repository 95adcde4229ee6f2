/*
 * Binds one push-message list item: the title, content, creation time and image of a PushMessage
 * go into the item's views, fixed margins, sizes and text sizes are applied on a full refresh, and
 * a click on the root layout is passed to the presenter. Setters and change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates only the views whose bits were set.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class PushMessageItemBindingImpl extends PushMessageItemBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    /**
     * With both left null, mapBindings has no included layouts and no id-to-index table for this
     * item.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View overlayView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public PushMessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, indices 0 to 5, with one slot per bound view, and
        // the private constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PushMessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, in which setPushMessage registers the message.
        // Index 0 is the root RelativeLayout, and index 5 is the overlay view, which is kept only
        // in this class.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.overlayView = (android.view.View) bindings[5];
        this.overlayView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed. 0x4 alone is enough, because
                // executeBindings tests 0x5 for the message views and 0x4 for the fixed layout, so
                // both blocks run.
                mDirtyFlags = 0x4L;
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
        // Variable ids 3 and 4 select the push message and the presenter. Any other id is refused
        // by returning false, and nothing is stored.
        if (3 == variableId) {
            setPushMessage((com.dallera.common.bean.PushMessage) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.dallera.lzh.presenter.PushMessagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPushMessage(@Nullable com.dallera.common.bean.PushMessage pushMessage) {
        // Registers the new message in slot 0 before storing it, so a later change on the message
        // comes back through onFieldChange with localFieldId 0.
        updateRegistration(0, pushMessage);
        this.pushMessage = pushMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Example: the flags go from 0 to 0x1, so the next executeBindings passes the 0x5 test and
        // rewrites the four message values but skips the 0x4 layout block.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dallera.lzh.presenter.PushMessagePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 matches neither the 0x5 nor the 0x4 test in executeBindings, so setting a
            // presenter rebinds no view. The presenter is used only when the root layout is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePushMessage((com.dallera.common.bean.PushMessage) object, fieldId);
        }
        return false;
    }
    private boolean onChangePushMessage(com.dallera.common.bean.PushMessage PushMessage, int fieldId) {
        // Only field id 0 marks the message dirty. Any other field id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means that a setter running during
        // binding sets fresh bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.common.bean.PushMessage pushMessage = this.pushMessage;
        com.dallera.lzh.presenter.PushMessagePresenter viewModel = this.viewModel;
        java.lang.String pushMessageMsgTitle = null;
        java.lang.String pushMessagePresenterTime = null;
        java.lang.String pushMessageMsgContent = null;
        java.lang.String pushMessagePresenterImageUrl = null;

        // 0x5 combines the message bit 0x1 and the full-refresh bit 0x4. Example: right after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so the message values are computed
        // here as well.
        if ((dirtyFlags & 0x5L) != 0) {
                // When pushMessage is null, all four strings stay null and LinkRouter.formatRelativeTime
                // and getImageUrl receive null.
                if (pushMessage != null) {
                    // read pushMessage.msgTitle
                    pushMessageMsgTitle = pushMessage.getMsgTitle();
                    // read pushMessage.createTime
                    pushMessagePresenterTime = pushMessage.getCreateTime();
                    // read pushMessage.msgImg
                    pushMessagePresenterImageUrl = pushMessage.getMsgImg();
                    // read pushMessage.msgContent
                    pushMessageMsgContent = pushMessage.getMsgContent();
                }


                // read LinkRouter.formatRelativeTime(pushMessage.createTime)
                pushMessagePresenterTime = com.dallera.lzh.util.LinkRouter.formatRelativeTime(pushMessagePresenterTime);
                // read LinkRouter.toAbsoluteUrl(pushMessage.msgImg)
                pushMessagePresenterImageUrl = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(pushMessagePresenterImageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The pair 220 and 180 passed here is the same pair that the 0x4 block passes to
            // setSize for imageView.
            com.talrelin.fastandroiddev3.base.BaseViewModel.loadWithCorner(this.imageView, pushMessagePresenterImageUrl, 220, 180, 6, 5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pushMessageMsgTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, pushMessageMsgContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, pushMessagePresenterTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            top.talrator.utils.BindingAdapters.setMarginTop(this.contentText, 6);
            top.talrator.utils.BindingAdapters.setTextSize(this.contentText, 24);
            top.talrator.utils.BindingAdapters.setMarginTop(this.timeText, 10);
            top.talrator.utils.BindingAdapters.setTextSize(this.timeText, 24);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.imageView, 32);
            top.talrator.utils.BindingAdapters.setMarginTop(this.imageView, 26);
            top.talrator.utils.BindingAdapters.setSize(this.imageView, 220, 180);
            top.talrator.utils.BindingAdapters.setClickListener(this.rootLayout, this.clickCallback);
            top.talrator.utils.BindingAdapters.setHeight(this.overlayView, 1);
            top.talrator.utils.BindingAdapters.setMarginTop(this.overlayView, 26);
            top.talrator.utils.BindingAdapters.setMarginLeft(this.titleText, 272);
            top.talrator.utils.BindingAdapters.setMarginTop(this.titleText, 28);
            top.talrator.utils.BindingAdapters.setTextSize(this.titleText, 26);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int stubValue, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dallera.common.bean.PushMessage pushMessage = this.pushMessage;
        com.dallera.lzh.presenter.PushMessagePresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored until a presenter is set. The message is passed on as read, even if
        // it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.openPushLink(pushMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pushMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
