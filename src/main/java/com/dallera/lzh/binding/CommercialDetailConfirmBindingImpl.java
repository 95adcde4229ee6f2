/*
 * Binds the commercial-detail confirm layout to a CommercialDetailConfirmModel and a
 * ConfirmPageTracker. The constructor locates the views, creates one click listener and calls
 * invalidateAll. The setters and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings later consumes those bits. The total text follows the model, and fixed sizes and
 * margins are applied only on a full invalidate. A confirm-button click reaches onPositionClick,
 * which calls submitOrder on the current presenter.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.lzh.tracking.ConfirmPageTracker;
import top.talrator.utils.BindingAdapters;

public class CommercialDetailConfirmBindingImpl extends CommercialDetailConfirmBinding2 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commerical_detail_head, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.list, 12);
    }

    @NonNull
    private final View rootView;

    @NonNull
    private final TextView nameText;

    @NonNull
    private final TextView tagText;

    @NonNull
    private final TextView confirmButton;

    @NonNull
    private final LinearLayout priceLayout;

    @NonNull
    private final TextView totalText;

    @NonNull
    private final TextView originalPriceText;

    /**
     * A single listener created with position 1; every click goes to onPositionClick, which does
     * not look at the position.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Bit 0x1 marks the model changed, 0x2 the presenter and 0x4 a full invalidate. Starting at -1
     * keeps every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CommercialDetailConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 13 as the slot count, one for each index 0–12 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CommercialDetailConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the layout: 0 is the root, 4 the price text, and 9–12 the views
        // listed in sViewsWithIds.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[10],
                (TextView) bindings[4], (RelativeLayout) bindings[9], (IRecyclerView) bindings[12],
                (TextView) bindings[11]);
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.rootView = (View) bindings[1];
        this.rootView.setTag(null);
        this.priceLayout = (LinearLayout) bindings[2];
        this.priceLayout.setTag(null);
        this.originalPriceText = (TextView) bindings[3];
        this.originalPriceText.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.tagText = (TextView) bindings[6];
        this.tagText.setTag(null);
        this.totalText = (TextView) bindings[7];
        this.totalText.setTag(null);
        this.confirmButton = (TextView) bindings[8];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass can attach it to the confirm
        // button.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone also passes the 0x5 mask and so
                // rebinds the model section too.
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
        // 3 and 4 are the same ids the setters pass to notifyPropertyChanged; any other id returns
        // false to signal the variable was not accepted.
        if (3 == variableId) {
            setModel((CommercialDetailConfirmModel) variable);
        }
        else if (4 == variableId) {
            setPresenter((ConfirmPageTracker) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CommercialDetailConfirmModel model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ConfirmPageTracker presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // No section of executeBindings tests 0x2, so this bit updates no view; the presenter
            // is read only inside onPositionClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter running while the views
            // update leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommercialDetailConfirmModel model = this.model;
        ConfirmPageTracker presenter = this.presenter;

        String totalPriceModelTotalString = null;
        boolean modelObjectNull = false;
        int totalPriceModelTextViewVISIBLEAndroidViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.total
                    totalPriceModelTotalString = model.getTotal();
                }


                // read model == null
                modelObjectNull = model == null;
            // Bits 0x8 and 0x10 only record, in the local copy, which null branch was taken;
            // nothing later tests them.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // String concatenation always yields a non-null String here, so a null total is
                // rendered as the text null rather than passed to setText as null.
                totalPriceModelTotalString = ("" + totalPriceModelTotalString);

            // read model == null ? View.GONE : View.VISIBLE
            totalPriceModelTextViewVISIBLEAndroidViewVISIBLEViewGONE = ((modelObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // These constants and the click listener depend on neither variable, so they are applied
        // only on a full invalidate, such as the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setTextSize(this.priceText, 24);
            BindingAdapters.setHeight(this.rootView, 1);
            BindingAdapters.setHeight(this.priceLayout, 96);
            BindingAdapters.setMarginLeft(this.priceLayout, 30);
            BindingAdapters.setTextSize(this.originalPriceText, 24);
            BindingAdapters.setTextSize(this.nameText, 24);
            BindingAdapters.setMarginLeft(this.tagText, 20);
            BindingAdapters.setTextSize(this.tagText, 24);
            BindingAdapters.setMarginLeft(this.totalText, 20);
            BindingAdapters.setTextSize(this.totalText, 33);
            BindingAdapters.setWidth(this.confirmButton, 240);
            BindingAdapters.setOnClick(this.confirmButton, clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a non-null model whose total is 99 gives the text 99 and VISIBLE; after
            // setModel(null) the view is set to GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalPriceModelTotalString);
            this.totalText.setVisibility(totalPriceModelTextViewVISIBLEAndroidViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, View v) {
        // localize variables for thread safety
        ConfirmPageTracker presenter = this.presenter;
        boolean presenterJavaLangObjectNull = false;



        // A click before setPresenter, or after setPresenter(null), does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.submitOrder();
        }
    }
}
