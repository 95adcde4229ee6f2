/*
 * Binds a brand tile to a BrandsEntity and a BrandRouter: the brand supplies the name and logo
 * URL, and the router decides visibility and handles taps. The brand itself is registered as an
 * observable under local id 0, so changes it reports mark bit 1 just as setBrand does.
 * executeBindings first computes values for the dirty bits. It applies fixed sizes and margins
 * only on a full rebind, then updates visibility, image and text. A tap on the root view reaches
 * onPositionClick, which asks the router to open the brand.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.BaseViewModel;
import com.dallera.lzh.R;
import com.dallera.lzh.listener2.PositionClickListener;
import com.dallera.lzh.model.DiscoveryCategoryModel.BrandsEntity;
import com.dallera.lzh.presenter.BrandRouter;
import com.dallera.lzh.util.LinkRouter;

import top.talrator.utils.BindingAdapters;

public class BrandItemBinding2 extends BrandItemBinding implements PositionClickListener.ClickCallback{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 of the bindings array is the view with R.id.view1; slots 0 to 4 come from tags.
        sViewsWithIds.put(R.id.view1, 5);
    }
    /**
     * Bits: 1 brand, 2 presenter, 4 full rebind. The constructor's invalidateAll replaces the
     * initial all-ones value with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback0;  //设置点击事件所需的监听器对象

    public BrandItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BrandItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id is used, by the brand registration; the base class receives the
        // views in slots 0, 2, 1, 3 and 5.
        super(bindingComponent, root, 1, (RelativeLayout)bindings[0], (ImageView)bindings[2], (RelativeLayout)bindings[1], (TextView)bindings[3], (View)bindings[5]);
        this.name.setTag(null);
        this.logo.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.container.setTag(null);
        this.root.setTag(null);
        this.setRootTag(root);
        this.mCallback0 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    //为binding对象设置成员变量
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setBrand((BrandsEntity) variable);
        } else if (4 == variableId) {   //设置presenter
            this.setPresenter((BrandRouter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBrand(@Nullable BrandsEntity brand) {
        // Registering before storing moves the listener from the old brand to the new one; a null
        // brand only clears slot 0.
        this.updateRegistration(0, brand);
        this.brand = brand;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setPresenter(@Nullable BrandRouter handler) {
        // Unlike setBrand, nothing is registered here, so later changes inside the presenter do
        // not cause a rebind.
        this.handler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int variableId) {
        switch (fieldId) {
            case 0:
                return this.onChangeBrand((BrandsEntity)object, variableId);
            default:
                return false;
        }
    }

    private boolean onChangeBrand(BrandsEntity brand, int fieldId) {
        boolean onChanged = false;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }

                onChanged = true;
            default:
                return onChanged;
        }
    }

    //更新绑定的内容
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String brandName = null;
        String logoUrl = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        BrandsEntity brand = this.brand;
        BrandRouter handler = this.handler;
        int brandName1 = 0, visibility = 0;
        // Example: setPresenter alone leaves the flags at 2. Mask 7 matches, so visibility is
        // recomputed from the stored brand, while mask 5 does not, so the name and logo are not
        // reloaded.
        if((7L & dirtyFlags) != 0) {
            if ((dirtyFlags & 5L) != 0) {
                //先获取品牌名称
                if (brand != null) {
                    brandName = brand.brandName;
                    logoUrl = brand.brandImg;
                }
                // Runs even when brand is null, in which case toAbsoluteUrl receives null.
                logoUrl = LinkRouter.toAbsoluteUrl(logoUrl);
            }

            // Without a handler both visibility values stay 0, which is View.VISIBLE.
            if(handler != null) {
                brandName1 = handler.getBrandVisibility(brand, 2);
                visibility = handler.getBrandVisibility(brand, 1);
            }
        }

        //然后绑定点击事件、字体大小、设置TextView
        if ((4L & dirtyFlags) != 0L) {
            BindingAdapters.setPaddingRight(this.root, 6);
            BindingAdapters.setOnClick(this.root, this.mCallback0);
            BindingAdapters.setMarginLeft(this.logo, 54);
            BindingAdapters.setMarginRight(this.logo, 54);
            BindingAdapters.setMarginTop(this.logo, 20);
            BindingAdapters.setSize(this.logo, 101, 101);
            BindingAdapters.setTextSize(this.mboundView4, 28);
            BindingAdapters.setSize(this.mboundView4, 180, 180);
            BindingAdapters.setSize(this.container, 180, 180);
            BindingAdapters.setMarginTop(this.name, 12);
        }

        //最后调用binding的方法,将数据绑定上去
        if((7L & dirtyFlags) != 0) {
            //设置控件可见性
            this.logo.setVisibility(visibility);
            // mboundView4 takes the value from argument 2, while logo and name share the value
            // from argument 1.
            this.mboundView4.setVisibility(brandName1);
            this.name.setVisibility(visibility);
        }

        if ((dirtyFlags & 5) != 0) {
            // Loads the logo at the same 101 by 101 size that a full rebind sets on the view.
            BaseViewModel.loadImageWithSize(this.logo, logoUrl, 101, 101);
            TextViewBindingAdapter.setText(this.name, brandName);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        //view除了让它具有View.OnClickListener的类型,没其它用
        BrandsEntity brand = this.brand;
        BrandRouter handler = this.handler;

        // The stored brand is passed as is, so it may be null; position and view are ignored.
        if(handler != null) {
            handler.openBrand(brand);
        }
    }
}
