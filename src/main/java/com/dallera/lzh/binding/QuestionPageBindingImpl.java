/*
 * Gives the question page's views fixed sizes, margins, paddings and text sizes, and routes two
 * clicks to the presenter. The constructor takes all fourteen views from mapBindings, passes eight
 * to the base class fields and keeps six privately. invalidateAll then schedules the pass that
 * applies the fixed values. No binding expression reads the presenter, so later passes change no
 * view. Clicks on titleText and actionText look up the presenter only when they happen.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import top.talrator.utils.BindingAdapters;

/**
 * Serves as the callback for both click listeners, which differ only in the position number they
 * pass back.
 */
public class QuestionPageBindingImpl extends QuestionPageBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.LinearLayout bottomBar;
    @NonNull
    private final android.view.View dividerTop;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.view.View dividerMiddle;
    @NonNull
    private final android.view.View dividerBottom;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickCallback;
    @Nullable
    private final android.view.View.OnClickListener secondClickCallback;

    public QuestionPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // A count of 14 sizes the bindings array to slots 0 to 13, and the private constructor
        // casts every one of them. Changing the layout's view set means changing this count and
        // those casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QuestionPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0: nothing observable is registered, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        // Slot 0 is the root LinearLayout. Slots 10 to 13 and slot 4 are kept in private fields
        // because the base class has no fields for them.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.bottomBar = (android.widget.LinearLayout) bindings[10];
        this.bottomBar.setTag(null);
        this.dividerTop = (android.view.View) bindings[11];
        this.dividerTop.setTag(null);
        this.labelText = (android.widget.TextView) bindings[12];
        this.labelText.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[13];
        this.dividerMiddle.setTag(null);
        this.dividerBottom = (android.view.View) bindings[4];
        this.dividerBottom.setTag(null);
        this.contentText.setTag(null);
        this.divider4.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        secondClickCallback = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        // This must follow the listener setup, since the full pass it schedules hands both
        // listeners to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so assigning it schedules exactly the
                // fixed layout pass.
                mDirtyFlags = 0x2L;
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
        if (4 == variableId) {
            setPresenter((com.dallera.lzh.presenter.HelpPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.dallera.lzh.presenter.HelpPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x1 is never tested in executeBindings, so a new presenter only leads to a pass that
            // clears the flags; the presenter itself is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass set new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallera.lzh.presenter.HelpPresenter presenter = mPresenter;
        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x2 is non-zero, so every
        // value below is applied. After setPresenter alone they are 0x1, and 0x1 & 0x2 = 0, so
        // nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {

                // titleText gets the position 2 listener, and actionText below gets position 1;
                // swapping them swaps which presenter method each view calls.
                BindingAdapters.setClickListener(this.titleText, this.secondClickCallback);
                BindingAdapters.setHeight(this.titleText, 80);
                BindingAdapters.setMarginLeft(this.titleText, 32);
                BindingAdapters.setMarginRight(this.titleText, 32);
                BindingAdapters.setTextSize(this.titleText, 28);
                BindingAdapters.setHeight(this.subtitleText, 80);
                BindingAdapters.setPaddingLeft(this.subtitleText, 32);
                BindingAdapters.setPaddingRight(this.subtitleText, 32);
                BindingAdapters.setTextSize(this.subtitleText, 26);
                BindingAdapters.setHeight(this.divider1, 1);
                BindingAdapters.setHeight(this.divider2, 1);
                BindingAdapters.setHeight(this.divider3, 1);
                BindingAdapters.setMarginTop(this.bottomBar, 14);
                BindingAdapters.setHeight(this.dividerTop, 1);
                BindingAdapters.setHeight(this.labelText, 80);
                BindingAdapters.setPaddingLeft(this.labelText, 32);
                BindingAdapters.setPaddingRight(this.labelText, 32);
                BindingAdapters.setTextSize(this.labelText, 26);
                BindingAdapters.setHeight(this.dividerMiddle, 1);
                BindingAdapters.setHeight(this.dividerBottom, 1);
                BindingAdapters.setHeight(this.contentText, 80);
                BindingAdapters.setPaddingLeft(this.contentText, 32);
                BindingAdapters.setPaddingRight(this.contentText, 32);
                BindingAdapters.setTextSize(this.contentText, 26);
                BindingAdapters.setHeight(this.divider4, 1);
                BindingAdapters.setClickListener(this.actionText, this.firstClickCallback);
                BindingAdapters.setHeight(this.actionText, 80);
                BindingAdapters.setMarginLeft(this.actionText, 32);
                BindingAdapters.setMarginRight(this.actionText, 32);
                BindingAdapters.setTextSize(this.actionText, 28);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.dallera.lzh.presenter.HelpPresenter presenter = mPresenter;



        // With no presenter the click is dropped; positions other than 1 and 2 also fall through
        // the switch and do nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {






                switch(position) {
                    case 1: {

                        presenter.copyWeChatAccount();
                        break;
                    }
                    case 2: {

                        presenter.callPhone();
                        break;
                    }
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
