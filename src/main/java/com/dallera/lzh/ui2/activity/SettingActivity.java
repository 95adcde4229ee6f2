/*
 * Shows the settings layout and binds a SettingPresenter, made with this activity, as its
 * presenter. The activity adds no other logic of its own.
 */
package com.dallera.lzh.ui2.activity;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ActivitySettingBinding;
import com.dallera.lzh.presenter.SettingPresenter;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        binding.setPresenter(new SettingPresenter(this));
    }

}
