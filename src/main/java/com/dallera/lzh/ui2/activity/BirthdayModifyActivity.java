/*
 * Hosts a birthday picker whose layout binds to a BirthdayPicker view model built from this
 * activity and the application context.
 */
package com.dallera.lzh.ui2.activity;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BirthdayPickerBinding;
import com.dallera.lzh.presenter.BirthdayPicker;

public class BirthdayModifyActivity extends BaseActivity<BirthdayPickerBinding> {

	@Override
	public void initView() {
		binding.setViewModel(new BirthdayPicker(this, getApplicationContext()));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_birthday_modify;
	}
}
