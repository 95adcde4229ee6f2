/*
 * Shows the hometown layout and binds a new HometownPresenter to it as its region variable.
 */
package com.dallera.lzh.ui2.activity;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.RegionPickerBinding;
import com.dallera.lzh.presenter.HometownPresenter;

public class HometownModifyActivity extends BaseActivity<RegionPickerBinding> {

    @Override
    public void initView() {

        HometownPresenter presenter = new HometownPresenter(this);
        binding.setRegion(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hometown_modify;
    }
}
