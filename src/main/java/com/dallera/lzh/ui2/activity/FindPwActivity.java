/*
 * Screen that inflates activity_find_pw and, in initView, binds a new FindPasswordPresenter built
 * on this activity as the layout's view model. All further behaviour lives in that presenter.
 */
package com.dallera.lzh.ui2.activity;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BaseLoginBinding;
import com.dallera.lzh.presenter.FindPasswordPresenter;

public class FindPwActivity extends BaseActivity<BaseLoginBinding> {


    @Override
    public void initView() {

        FindPasswordPresenter presenter = new FindPasswordPresenter(this);
        binding.setViewModel(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pw;
    }
}
