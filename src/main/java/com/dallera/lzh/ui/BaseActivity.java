/*
 * Base activity that writes a fixed placeholder string into each saved-state bundle before the
 * superclass saves its own state.
 */
package com.dallera.lzh.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 针对 bug 19917 的规避处理：保存状态时总写入一个值
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }
}
