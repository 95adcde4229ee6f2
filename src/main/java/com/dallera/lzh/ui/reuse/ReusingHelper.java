package com.dallera.lzh.ui.reuse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Opens a fragment page in ReusingActivity: the intent names the fragment class and carries its
 * arguments; the activity builds the page from them.
 */
public class ReusingHelper {

    private static final String EXTRA_FRAGMENT = "reusing_fragment";
    private static final String EXTRA_ARGS = "reusing_args";

    private final Activity activity;
    private Class<? extends Fragment> fragmentClass;
    private Bundle args;
    public Fragment page;

    public ReusingHelper(Activity activity) {
        this.activity = activity;
    }

    public static ReusingHelper with(Activity activity) {
        return new ReusingHelper(activity);
    }

    public ReusingHelper fragment(Class<? extends Fragment> fragmentClass, Bundle args) {
        this.fragmentClass = fragmentClass;
        this.args = args;
        return this;
    }

    public Intent buildIntent() {
        Intent intent = new Intent(activity, ReusingActivity.class);
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
        if (args != null) {
            intent.putExtra(EXTRA_ARGS, args);
        }
        return intent;
    }

    public static boolean isReusable(Activity activity) {
        return activity.getIntent() != null && activity.getIntent().hasExtra(EXTRA_FRAGMENT);
    }

    /** Builds the page named by the intent. */
    public void prepare() {
        Intent intent = activity.getIntent();
        page = Fragment.instantiate(activity, intent.getStringExtra(EXTRA_FRAGMENT), intent.getBundleExtra(EXTRA_ARGS));
    }

    /** Shows the page as the activity's content and returns it. */
    public Fragment getPageHandler() {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, page).commitAllowingStateLoss();
        return page;
    }
}
