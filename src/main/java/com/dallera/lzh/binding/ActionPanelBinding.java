/*
 * Binds a top action bar layout with a search bar, a message icon, a calendar icon and a coupon
 * image to a FlowPresenter. The constructor finds the views, clears their binding tags, builds
 * four PositionClickListener objects and calls invalidateAll. The first executeBindings pass then
 * applies fixed sizes and margins and attaches the listeners. Taps come back through
 * onPositionClick, which reads the presenter field at click time, so the presenter can be set or
 * swapped without a rebind. Access to dirtyFlags is guarded by synchronized(this), because setters
 * and binding passes can run on different threads.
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
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.presenter.FlowPresenter;

import top.talrator.utils.BindingAdapters;

/**
 * Binds the top action bar to a FlowPresenter. The listener flags do not follow their field names:
 * first is 4 (search), second 2 (messages), third 3 (calendar) and fourth 1 (coupon centre).
 */
public class ActionPanelBinding extends ActionBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    private final View.OnClickListener firstClickListener;
    static {
        viewsWithIds = new SparseIntArray();
        // mapBindings finds these two views by id and places them in slots 9 and 10. All lower
        // slots come from layout tags.
        viewsWithIds.put(R.id.redPoint, 9);
        viewsWithIds.put(R.id.iv_icon_search, 10);
    }

    /**
     * Pending work bits: 0x1 is set by setPresenter and 0x2 by invalidateAll. The initial -1 is
     * overwritten with 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @NonNull
    private final RelativeLayout container;
    @Nullable
    private final View.OnClickListener fourthClickListener;

    public ActionPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 11-slot array holds one entry per bound view, indexed as the private constructor
        // casts them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }
    private ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are registered, so onFieldChange never
        // has anything to track.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (View) bindings[9]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[8]
        );
        // These setTag(null) calls cover slots 0 to 8, the views located by layout tag. Slots 9
        // and 10, found by id, are left as they are.
        this.titleText.setTag(null);
        this.couponCenterImage.setTag(null);
        this.headerLogo.setTag(null);
        this.calendarImage.setTag(null);
        this.messageView.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.searchBar.setTag(null);
        this.topBar.setTag(null);
        this.searchHint.setTag(null);
        setRootTag(root);
        // The listeners are created once, after the views exist. Each one carries the flag that
        // onPositionClick switches on.
        firstClickListener = new PositionClickListener(this, 4);
        this.secondClickListener = new PositionClickListener(this, 2);
        this.thirdClickListener = new PositionClickListener(this, 3);
        fourthClickListener = new PositionClickListener(this, 1);
        // This call comes last so that the first binding pass sees every view and listener already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces any pending bits. 0x2 is
                // the only bit executeBindings tests.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 4 is accepted. Any other id returns false, which tells the caller the
            // variable was not consumed here.
            if (4 == variableId) {
                setPresenter((FlowPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable FlowPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Example: setPresenter leaves the flags at 0x1, and 0x1 & 0x2 is 0, so the next pass
            // changes no view. The new presenter still takes effect on the next tap, because
            // clicks read the field directly.
            dirtyFlags |= 0x1L;
        }
        // The id 4 here matches the id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock means a setter that runs during this
        // pass sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlowPresenter Presenter = this.presenter;
        // This block runs only after invalidateAll. It wires all four click listeners and applies
        // the fixed dimensions in one pass.
        if ((dirtyFlags & 0x2L) != 0) {
                    BindingAdapters.setMarginLeft(this.titleText, 52);
                    BindingAdapters.setOnClick(this.couponCenterImage, fourthClickListener);
                    BindingAdapters.setMarginLeft(this.couponCenterImage, 14);
                    BindingAdapters.setMarginRight(this.couponCenterImage, 10);
                    BindingAdapters.setMarginBottom(this.couponCenterImage, 8);
                    BindingAdapters.setSize(this.couponCenterImage, 80, 80);
                    BindingAdapters.setMarginBottom(this.headerLogo, 24);
                    BindingAdapters.setOnClick(this.calendarImage, thirdClickListener);
                    BindingAdapters.setMarginBottom(this.calendarImage, 24);
                    BindingAdapters.setOnClick(this.messageView, secondClickListener);
                    BindingAdapters.setMarginLeft(this.messageView, 30);
                    BindingAdapters.setMarginBottom(this.messageView, 26);
                    BindingAdapters.setSize(this.messageView, 45, 45);
                    BindingAdapters.setOnClick(this.searchBar, firstClickListener);
                    BindingAdapters.setHeight(this.searchBar, 60);
                    BindingAdapters.setMarginTop(this.searchBar, 20);
                    BindingAdapters.setMarginRight(this.searchBar, 30);
                    BindingAdapters.setHeight(this.topBar, 174);
                    BindingAdapters.setPaddingLeft(this.topBar, 30);
                    BindingAdapters.setMarginLeft(this.searchHint, 10);
                    BindingAdapters.setTextSize(this.searchHint, 24);
        }
    }
    @Override
    public final void onPositionClick(int flag, View view1) {
        // The flag comes from the listener that fired. A flag without a matching case does
        // nothing.
        switch(flag) {
            case 4: {
                boolean n2OpenGoodsSearch = false;



                // If the presenter is null, the tap is dropped. The same check guards each case
                // below.
                n2OpenGoodsSearch = (FlowPresenter) this.presenter != null;
                if (n2OpenGoodsSearch) {



                    ((FlowPresenter) this.presenter).openGoodsSearch();
                }
                break;
            }
            case 2: {
                boolean n2OpenMessages = false;



                n2OpenMessages = (FlowPresenter) this.presenter != null;
                if (n2OpenMessages) {



                    ((FlowPresenter) this.presenter).openMessages();
                }
                break;
            }
            case 3: {
                boolean n2OnCalendarClick = false;



                n2OnCalendarClick = (FlowPresenter) this.presenter != null;
                if (n2OnCalendarClick) {



                    ((FlowPresenter) this.presenter).onCalendarClick();
                }
                break;
            }
            case 1: {
                boolean n2OpenCouponCenter = false;
                n2OpenCouponCenter = (FlowPresenter) this.presenter != null;
                if (n2OpenCouponCenter) {
                    ((FlowPresenter) this.presenter).openCouponCenter();
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because no fields were registered (the count passed to super
        // is 0).
        return false;
    }

}
