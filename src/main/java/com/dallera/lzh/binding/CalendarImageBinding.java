/*
 * Binds a CalendarBean to a single image row. setCalendar registers the bean for change events and
 * marks it dirty, and onFieldChange does the same when the bean reports a change. executeBindings
 * then reads the calendar's image path, turns it into an absolute URL and loads it at 710×1173.
 * The dirtyFlags field, always read and written under the instance lock, decides which of these
 * steps run: bit 0x1 means the calendar changed and bit 0x4 means a full rebind. The fixed margin
 * and size are applied only on a full rebind.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseViewModel;

import top.talrator.utils.BindingAdapters;

public class CalendarImageBinding extends com.dallera.lzh.binding.CalendarItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * binding pass runs.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.RelativeLayout container;

    public CalendarImageBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views by their layout tags: index 0 is the container and index 1
        // the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CalendarImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which setCalendar uses to observe
        // the calendar bean.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and the 0x5 and 0x4 masks in executeBindings both
            // match it, so the first pass applies the margin, the size and the image.
            dirtyFlags = 0x4L;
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
        // Id 3 routes to setCalendar and id 4 to setHandler; any other id returns false so the
        // caller knows the variable was not taken.
        if (3 == variableId) {
            setCalendar((com.dallera.common.bean.CalendarBean) variable);
        } else if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.CalendarPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCalendar((com.dallera.common.bean.CalendarBean) object, fieldId);
        }
        return false;
    }
    /**
     * Called for slot 0 only; field id 0 sets the calendar bit 0x1, any other field id is ignored
     * and returns false so no rebind is scheduled.
     */
    private boolean onCalendar(com.dallera.common.bean.CalendarBean Calendar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setCalendar(@Nullable com.dallera.common.bean.CalendarBean Calendar) {
        // Moves the change listener from the old bean to this one in slot 0 before the field is
        // replaced, so later changes of the new bean reach onCalendar.
        updateRegistration(0, Calendar);
        this.calendar = Calendar;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable com.dallera.lzh.presenter.CalendarPresenter Handler) {
        // Only stores the presenter: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.handler = Handler;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change made while this pass
        // runs sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.common.bean.CalendarBean calendar = this.calendar;
        java.lang.String calendarCalendarImg = null;


        // Mask 0x5 matches either a calendar change (0x1) or a full rebind (0x4); if calendar is
        // null the path stays null before the URL conversion.
        if ((dirtyFlags & 0x5L) != 0) {
            if (calendar != null) {
                calendarCalendarImg = calendar.calendarImg;
            }

            calendarCalendarImg = com.dallera.lzh.util.LinkRouter.toAbsoluteUrl(calendarCalendarImg);
        }
        // After setCalendar alone the flags are 0x1, so 0x1 & 0x4 is zero and the margin and size
        // set on the first pass are left as they are.
        if ((dirtyFlags & 0x4L) != 0) {
                BindingAdapters.setMarginTop(this.container, 20);

                BindingAdapters.setSize(this.image, 710, 1173);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Uses the same 0x5 mask as the URL step above, so calendarCalendarImg here always
                // holds the value computed in this pass.
                BaseViewModel.loadImageWithSize(this.image, calendarCalendarImg, 710, 1173);
        }
    }
}
