/*
 * Shows the user's own page through a MinePresenter and keeps it current. Each resume resumes and
 * then refreshes the presenter. EventBus events posted elsewhere refresh or reload it while the
 * view exists. The fragment joins the default EventBus in initView and leaves it in onDestroyView,
 * so events reach it only between those two calls.
 */
package com.dallera.lzh.ui2.fragment;

import com.talrelin.fastandroiddev3.base.BaseFragment;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.FragmentMeBinding;
import com.dallera.lzh.promotion.BareContainer;
import com.dallera.lzh.promotion.EmptyFlag;
import com.dallera.lzh.promotion.StubModel;
import com.dallera.lzh.presenter.MinePresenter;

/**
 * 我
 */

public class MeFragment extends BaseFragment<FragmentMeBinding> {

    /**
     * Only initView assigns presenter, so onResume() and every onEvent handler skip their work until it
     * has run.
     */
    private MinePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        super.initView();
        presenter = new MinePresenter(this);
        // Runs after presenter is created; the matching unregister call is made in onDestroyView().
        de.greenrobot.event.EventBus.getDefault().register(this);
        binding.setModel(presenter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
            presenter.refresh();
        }
    }

    /**
     * EventBus 2 finds handlers by the onEvent name and the parameter type, which is why these
     * methods are public and the unused warnings are suppressed; a BareContainer and a StubModel
     * event both trigger the same refresh.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public void onEvent(BareContainer event) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void onEvent(StubModel event) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Unlike the other two events, EmptyFlag calls reload() on the presenter instead of refresh().
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public void onEvent(EmptyFlag event) {
        if (presenter != null) {
            presenter.reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}
