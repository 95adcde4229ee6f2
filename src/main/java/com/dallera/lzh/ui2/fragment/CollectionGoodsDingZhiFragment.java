/*
 * Hosts a tabbed page whose tab switching is handled by a FragmentSwitchPresenter given both the
 * binding and this fragment.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseFragment;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TabBaseBinding;
import com.dallera.lzh.presenter.FragmentSwitchPresenter;

public class CollectionGoodsDingZhiFragment extends BaseFragment<TabBaseBinding> {



    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_goods_dingzhi;
    }

    @Override
    public void initView() {
        binding.setHandler(new FragmentSwitchPresenter(binding, this));
    }

}
