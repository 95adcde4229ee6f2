/*
 * Shows a brand list whose rows and page are both bound to one BrandListPresenter, which also
 * reloads the brands each time the page resumes. The presenter is created lazily by whichever of
 * getBindingInfo or initView runs first, so the list rows and the page binding share the same
 * instance.
 */
package com.dallera.lzh.ui2.fragment;

import android.databinding.ViewDataBinding;

import com.talrelin.fastandroiddev3.base.BaseFragment;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.dallera.common.bean.Brand;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BaseBrandBinding;
import com.dallera.lzh.binding.BrandItemBinding8;
import com.dallera.lzh.presenter.BrandListPresenter;

public class BrandListFragment extends BaseFragment<BaseBrandBinding> {

    /**
     * Stays null until getBindingInfo or initView runs; the null checks in both keep it a single
     * instance.
     */
    private BrandListPresenter brandAdapter;

    public BindingInfo getBindingInfo() {
        if (brandAdapter == null) {
            brandAdapter = new BrandListPresenter(this);
        }
        return BindingInfo.create(R.layout.item_brand, 3).addVariable(4, brandAdapter)
                .setOnBindListener(new BindingInfo.OnBindListener() {
                    @Override
                    public <T> void onBind(T item, int position, ViewDataBinding binding) {
                        // Only Brand items drawn with BrandItemBinding8 get recommended brands
                        // bound; other rows keep just the plain variable binding.
                        if (item instanceof Brand && binding instanceof BrandItemBinding8 && brandAdapter != null) {
                            brandAdapter.bindRecommendBrands((BrandItemBinding8) binding, position);
                        }
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page (from the city chooser too) reloads the current city's brands.
        if (brandAdapter != null) {
            brandAdapter.refreshBrands();
        }
    }

    @Override
    public void initView() {
        if (brandAdapter == null) {
            brandAdapter = new BrandListPresenter(this);
        }
        binding.setViewModel(brandAdapter);
        // Runs after setViewModel, so the presenter is already attached to the page binding when
        // it sets up the list.
        brandAdapter.initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_list;
    }
}
