/*
 * Wires the two title icons of a paged calendar screen to a CalendarPresenter. The constructor
 * maps the views, creates two PositionClickListener objects with this binding as callback and
 * positions 1 and 2, and calls invalidateAll. That sets bit 0x2, so the first binding pass
 * attaches the listeners to the left and right icons. A click reaches onPositionClick, which reads
 * the current handler and calls close for position 1 or share for position 2, doing nothing when
 * no handler is set. setHandler marks bit 0x1, which no binding step checks, so the presenter can
 * change without the listeners being attached again.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

import top.talrator.utils.BindingAdapters;

public class ViewPagerTitleBinding extends com.dallera.lzh.binding.ViewPagerBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are found by id: 3 title bar, 4 line, 5 view pager, 6 hint; slots 0 to 2
        // are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.hint, 6);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.RelativeLayout container;

    @NonNull
    private final android.widget.ImageView leftIcon;

    @NonNull
    private final android.widget.ImageView rightIcon;

    @Nullable
    private final android.view.View.OnClickListener callbackOne;

    @Nullable
    private final android.view.View.OnClickListener callbackTwo;

    public ViewPagerTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots: 0 container, 1 left icon, 2 right icon, then the four
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewPagerTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order image, shade, title bar, pager: the image comes from
        // the hint slot 6 and the shade from the line slot 4.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.talrelin.fastandroiddev3.ui.VerticalViewPager) bindings[5]
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[2];
        this.rightIcon.setTag(null);
        setRootTag(root);
        // listeners
        callbackOne = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        callbackTwo = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the listener bit set for the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; any other id returns false.
        if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.CalendarPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dallera.lzh.presenter.CalendarPresenter Handler) {
        // Stores the presenter before notifying, so observers and later clicks see the new value.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.lzh.presenter.CalendarPresenter handler = this.handler;

        // A handler change alone (0x1) does not match this mask, so the listeners are attached
        // only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.onClick(this.leftIcon, callbackOne);

            BindingAdapters.onClick(this.rightIcon, callbackTwo);
        }
    }

    // dispatches the click of the view registered under the given position
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // Reads the field once so the null check and the call use the same presenter.
        com.dallera.lzh.presenter.CalendarPresenter handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Position 1 calls close and position 2 calls share; any other position is ignored.
        switch(position) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.share();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
