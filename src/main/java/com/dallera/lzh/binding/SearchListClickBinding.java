/*
 * Wires the clicks of a search screen to a BrandSearchPresenter. The constructor creates seven
 * PositionClickListener objects, each built with this binding as its callback and a position from
 * 1 to 7. The first binding pass, started by the constructor's invalidateAll (bit 0x2), attaches
 * them to the title, the icon, the cancel text and the four labels. On a click, onPositionClick
 * reads the current handler and calls close, submitSearch or openSearchResult with a fixed number
 * for that view. Because the handler is read at click time, setHandler only marks bit 0x1 and does
 * not reattach anything. Clicks before a handler is set do nothing.
 */
package com.dallera.lzh.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallera.lzh.R;

import top.talrator.utils.BindingAdapters;

public class SearchListClickBinding extends com.dallera.lzh.binding.SearchListBinding implements com.dallera.lzh.listener2.PositionClickListener.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The search box and list are found by id in slots 8 and 9; slots 0 to 7 are views located
        // by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_box, 8);
        sViewsWithIds.put(R.id.list, 9);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final android.widget.LinearLayout container;

    @NonNull
    private final android.widget.ImageView icon;

    @Nullable
    private final android.view.View.OnClickListener callbackSeven;

    @Nullable
    private final android.view.View.OnClickListener callbackOne;

    @Nullable
    private final android.view.View.OnClickListener callbackSix;

    @Nullable
    private final android.view.View.OnClickListener callbackTwo;

    @Nullable
    private final android.view.View.OnClickListener callbackFive;

    @Nullable
    private final android.view.View.OnClickListener callbackThree;

    @Nullable
    private final android.view.View.OnClickListener callbackFour;

    public SearchListClickBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 10 slots: 0 container, 1 title, 2 icon, 3 to 6 labels four down to
        // one, 7 cancel text, 8 search box, 9 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchListClickBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order: labelOne gets slot 6 and labelFour
        // slot 3, so the labels are listed in reverse slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView) bindings[9]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find each tagged view; the search box and list
        // were found by id and keep theirs.
        this.title.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.cancelText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        // listeners
        callbackSeven = new com.dallera.lzh.listener2.PositionClickListener(this, 7);
        callbackFive = new com.dallera.lzh.listener2.PositionClickListener(this, 5);
        callbackOne = new com.dallera.lzh.listener2.PositionClickListener(this, 1);
        callbackSix = new com.dallera.lzh.listener2.PositionClickListener(this, 6);
        callbackThree = new com.dallera.lzh.listener2.PositionClickListener(this, 3);
        callbackTwo = new com.dallera.lzh.listener2.PositionClickListener(this, 2);
        callbackFour = new com.dallera.lzh.listener2.PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the bit that attaches listeners; the handler bit 0x1 is left for
            // setHandler.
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
        // Id 4 is the only variable this layout takes; any other id returns false.
        if (4 == variableId) {
            setHandler((com.dallera.lzh.presenter.BrandSearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.dallera.lzh.presenter.BrandSearchPresenter Handler) {
        // The new presenter is stored before the flag and notification, so observers and clicks
        // that follow see it.
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock so that a change made during this pass
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dallera.lzh.presenter.BrandSearchPresenter handler = this.handler;

        // A handler change alone (0x1) does not match this mask, so listeners are attached once
        // per full rebind and never for a new presenter.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.onClick(this.title, callbackOne);

            BindingAdapters.onClick(this.icon, callbackTwo);

            BindingAdapters.onClick(this.cancelText, callbackSeven);

            // Label positions run opposite to their order: a click on labelOne goes to position 6,
            // which calls openSearchResult(200), and labelFour goes to position 3, giving 500.
            BindingAdapters.onClick(this.labelOne, callbackSix);

            BindingAdapters.onClick(this.labelTwo, callbackFive);

            BindingAdapters.onClick(this.labelThree, callbackFour);

            BindingAdapters.onClick(this.labelFour, callbackThree);
        }
    }

    // dispatches the click of the view registered under the given position
    @Override
    public final void onPositionClick(int position, android.view.View view) {
        // The field is read once into a local so that every case checks and calls the same
        // presenter, even if setHandler runs during the click.
        com.dallera.lzh.presenter.BrandSearchPresenter handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // Positions map to actions: 1 title closes, 2 icon submits the search, 7 cancel text opens
        // results with 100, and 6, 5, 4, 3 open results with 200, 300, 400, 500.
        switch(position) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // With no handler set, every case skips its call, so a click does nothing
                    // instead of throwing.
                    handler.close();
                }
                break;
            }
            case 7: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSearchResult(100);
                }
                break;
            }
            case 5: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSearchResult(300);
                }
                break;
            }
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSearchResult(500);
                }
                break;
            }
            case 6: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSearchResult(200);
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.submitSearch();
                }
                break;
            }
            case 4: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSearchResult(400);
                }
                break;
            }
            default:
                // Positions outside 1 to 7 are ignored; only those seven are created in the
                // constructor.
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
