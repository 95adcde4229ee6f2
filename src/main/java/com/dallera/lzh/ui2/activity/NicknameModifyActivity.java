/*
 * Lets the user edit their nickname. parseArguments reads the current name from the "nickName"
 * extra, and initView shows it as the edit field's hint. The title bar's left button goes back and
 * hides the keyboard, and the right button asks the presenter to submit the nickname.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.TitleBarBaseBinding;
import com.dallera.lzh.presenter.NicknameModifyPresenter;

public class NicknameModifyActivity extends BaseActivity<TitleBarBaseBinding> {
    private NicknameModifyPresenter nicknamePresenter;
    private String nickname;
    @Override
    public boolean parseArguments() {
        // A missing intent, extras or key leaves nickname null, so the edit field shows no hint.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                nickname = bundle.getString("nickName");
            }
        }
        return super.parseArguments();
    }
    @Override
    public void initView() {

        NicknameModifyPresenter nicknameModel = new NicknameModifyPresenter(this);
        binding.setNicknameModel(nicknameModel);

        nicknamePresenter = new NicknameModifyPresenter(this);
        binding.setNicknameModel(nicknamePresenter);

        binding.titleBar.setLeftBtnOnclickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                goBack();
                MapNavigation.hideKeyboard(NicknameModifyActivity.this);
            }
        });

        binding.titleBar.setRightBtnOnclickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the presenter held in nicknamePresenter, the same one bound to the layout
                // just above.
                nicknamePresenter.submitNickname();
            }
        });

        binding.nicknameEdit.setHint(nickname);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname_modify;
    }
}
