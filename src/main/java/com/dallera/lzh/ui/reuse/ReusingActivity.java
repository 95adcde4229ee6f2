/*
 * Gives an activity an optional reuse mode for its pages and reports each lifecycle step to
 * ActivityCollector. When ReusingHelper.isReusable accepts the activity, a helper is created and
 * prepared before the base onCreate runs. The helper's page handler is fetched only after the base
 * onCreate. Back presses, whether from the system or from backClick, go through onBackPressed,
 * which asks a BaseFragment page whether it handles the exit itself.
 */
package com.dallera.lzh.ui.reuse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.talrelin.fastandroiddev.base.ActivityCollector;
import com.dallera.lzh.ui.BaseActivity;
import com.dallera.lzh.ui.BaseFragment;
import com.dallera.lzh.ui.base.ReusableFragment;

/**
 * 支持重用的Activity
 */
public class ReusingActivity extends BaseActivity {
    /**
     * 重用辅助功能
     */
    private ReusingHelper reusingHelper;
    /**
     * Stays null when the activity is not reusable, because it is only assigned through the
     * helper.
     */
    private Fragment pageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ReusingHelper.isReusable(this)) {
            reusingHelper = new ReusingHelper(this);
        }
        // prepare() must run before super.onCreate so the helper's setup is in place before the
        // base activity builds itself.
        if (reusingHelper != null) {
            reusingHelper.prepare();
        }
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, so the page handler is taken from a helper that has finished
        // base creation.
        if (reusingHelper != null) {
            pageHandler = reusingHelper.getPageHandler();
        }
        ActivityCollector.onCreate(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityCollector.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityCollector.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.onDestroy(this);
    }

    /**
     * Has the public void(View) signature that a layout's onClick attribute needs, so a back
     * button in XML ends up in the same onBackPressed routing.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When the page is a BaseFragment, back reaches super only if its exitPage() returns false.
        // In every other case, including no helper, the press goes straight to super.
        if (reusingHelper != null && reusingHelper.page instanceof BaseFragment) {
            if (!((BaseFragment) reusingHelper.page).exitPage()) {
                super.onBackPressed();
                ((ReusableFragment) pageHandler).restore();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
