package com.talrelin.fastandroiddev3.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment whose layout getLayoutId() is inflated through data binding into binding.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    public B binding;
    public Context context;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = activity;
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViews();
        return binding.getRoot();
    }

    void setupViews() {
        initView();
    }

    public abstract int getLayoutId();

    /** Reads the arguments; true means they are wrong. */
    public boolean parseArguments() {
        return false;
    }

    public void initView() {
    }

    /** Sends the call through ApiManager; false when there is no call. */
    public <X> boolean enqueue(retrofit2.Callback<X> callback, retrofit2.Call<X> call) {
        return com.talrelin.fastandroiddev3.net.ApiManager.enqueue(callback, call);
    }
}
