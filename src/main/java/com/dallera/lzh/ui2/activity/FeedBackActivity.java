/*
 * Feedback screen whose behaviour sits in a FeedBackPresenter bound as the view model in initView.
 * The activity itself only hides the soft keyboard each time it pauses.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BaseFeedbackBinding;
import com.dallera.lzh.presenter.FeedBackPresenter;

public class FeedBackActivity extends BaseActivity<BaseFeedbackBinding> {

    @Override
    public void initView() {
        FeedBackPresenter presenter = new FeedBackPresenter(this);
        binding.setViewModel(presenter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    /**
     * Hides only when the input method is active and a view has focus with a window token.
     * getCurrentFocus returns null when nothing is focused, hence the checks before its token is
     * used.
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()&&getCurrentFocus()!=null){
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
