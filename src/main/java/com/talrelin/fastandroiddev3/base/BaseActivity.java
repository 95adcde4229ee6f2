package com.talrelin.fastandroiddev3.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity whose layout getLayoutId() is inflated through data binding into binding. Before
 * that, parseArguments() returning true or getExtraInfo() returning false closes the page.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (parseArguments() || !getExtraInfo()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        setupViews();
    }

    void setupViews() {
        initView();
    }

    public abstract int getLayoutId();

    /** Reads the intent; true means the arguments are wrong and the page closes. */
    public boolean parseArguments() {
        return false;
    }

    /** Reads the intent; false means the page can't show and closes. */
    public boolean getExtraInfo() {
        return true;
    }

    public void initView() {
    }

    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public void goBack() {
        finish();
    }

    /** Set in initView: the page is laid out behind the status bar. */
    public boolean fullScreen;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (fullScreen) {
            getWindow().getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private android.app.ProgressDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new android.app.ProgressDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    /** Set by screens whose layout holds a title bar. */
    public boolean hasTitleBar;

    /** Sends the call through ApiManager; false when there is no call. */
    public <X> boolean enqueue(retrofit2.Callback<X> callback, retrofit2.Call<X> call) {
        return com.talrelin.fastandroiddev3.net.ApiManager.enqueue(callback, call);
    }
}
