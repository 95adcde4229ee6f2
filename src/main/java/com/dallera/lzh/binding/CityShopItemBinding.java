/*
 * Binds one city shop card. mapBindings finds the two views, the first full pass sets fixed sizes,
 * a margin and the image click listener, and the shop's main image is loaded whenever the shop is
 * set or reports a change. cityShop and handler are superclass fields, and the handler is read
 * only when the image is clicked. Bits in mDirtyFlags, set by the setters and onChangeShop, choose
 * which blocks executeBindings runs.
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

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.CityRoomModel;
import com.dallera.lzh.presenter.DiscoveryClickHandler;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class CityShopItemBinding extends BaseCityBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ImageView image;
    @Nullable
    private final android.view.View.OnClickListener callback;
    // bit 0: shop, bit 1: handler, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public CityShopItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CityShopItemBinding(DataBindingComponent bindingComponent, View root, Object aobj[]) {
        super(bindingComponent, root, 1);
        container = (RelativeLayout)aobj[0];
        container.setTag(null);
        image = (ImageView)aobj[1];
        image.setTag(null);
        setRootTag(root);
        // Listener with id 1, attached to the image in the full-rebind block; its clicks arrive in
        // onPositionClick.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i, View view) {
        // Reads the current shop and handler at click time; with no handler the click is ignored.
        CityRoomModel.CityShopNew cityshopnew = cityShop;
        DiscoveryClickHandler discoveryclickhandler = handler;
        if (discoveryclickhandler != null)
            discoveryclickhandler.onCityShopClick(cityshopnew);
    }

    @SuppressWarnings("unused") 
	@Override
    protected void executeBindings() {
        long l;
        CityRoomModel.CityShopNew cityshopnew;
        DiscoveryClickHandler discoveryclickhandler;
        String imgUrl;
        // Reads and clears the flags under the lock, so bits set by a concurrent setter survive
        // for the next pass.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        imgUrl = null;
        cityshopnew = cityShop;
        discoveryclickhandler = handler;
        // Runs when the shop changed (bit 0) or on a full rebind (bit 2). A null shop leaves the
        // URL null before conversion.
        if ((5L & l) != 0L) {
            if (cityshopnew != null)
                imgUrl = cityshopnew.mainImg;
            imgUrl = LinkRouter.toAbsoluteUrl(imgUrl);
        }
        // Only a full rebind applies the fixed layout values, so shop updates just reload the
        // image.
        if ((4L & l) != 0L) {
            BindingAdapters.setMarginTop(container, 24);
            BindingAdapters.setSize(container, 375, 242);
            BindingAdapters.setOnClick(image, callback);
            BindingAdapters.setSize(image, 339, 242);
        }
        if ((5L & l) != 0L)
            BaseViewModel.loadImageWithSize(image, imgUrl, 339, 242);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        boolean flag = true;
        // Ids 3 and 4 match the ids that setShop and setHandler pass to notifyPropertyChanged;
        // other ids return false.
        if (3 == i)
            setShop((CityRoomModel.CityShopNew) obj);
        else if (4 == i)
            setHandler((DiscoveryClickHandler) obj);
        else
            flag = false;
        return flag;
    }

    public void setShop(@Nullable CityRoomModel.CityShopNew cityshopnew) {
        // Observes the shop as field 0 so its change notices reach onFieldChange.
        updateRegistration(0, cityshopnew);
        cityShop = cityshopnew;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setHandler(@Nullable DiscoveryClickHandler discoveryclickhandler) {
        handler = discoveryclickhandler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            default:
                return false;
            case 0:
                return onChangeShop((CityRoomModel.CityShopNew) obj, j);
        }
    }

    private boolean onChangeShop(CityRoomModel.CityShopNew cityshopnew, int i) {
        switch (i) {
            default:
                return false;
            // A whole-object change (id 0) marks the shop dirty, and returning true lets the base
            // class request a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
    }
}
