/*
 * Base fragment that inflates its layout once and returns the same view on later onCreateView
 * calls. It registers its host activity in ActivityStack on attach and offers helpers to finish
 * that activity and to cancel a loading dialog through a Handler. Subclasses supply getLayoutId.
 * The activity, view and rootView fields are filled by onAttach, onCreateView and onViewCreated;
 * releaseActivity clears them, so the next onCreateView inflates afresh.
 */
package com.dallera.lzh.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.talrelin.fastandroiddev3.base.utils.ActivityHelper;
import com.talrelin.fastandroiddev3.ui.ProgressDialog;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.ui.base.ReusableFragment;
import com.dallera.lzh.utils.ActivityStack;
import com.dallera.lzh.utils.AppLog;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment implements ReusableFragment {

    /**
     * Created lazily by dismissLoadingDelayed on the calling thread, which therefore needs a
     * Looper.
     */
    private Handler handler;

    protected FragmentActivity activity;

    private ProgressDialog loadingDialog;

    protected ViewGroup rootView;

    public String tag;

    public View view;

    private Runnable dismissLoadingTask = new Runnable() {
        @Override
        public void run() {
            // Cancels only while the dialog is showing and getActivity() is non-null and not finishing.
            if (loadingDialog != null && loadingDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                loadingDialog.cancel();
            }
        }
    };

    private Runnable dismissLoadingTask2 = new Runnable() {
        @Override
        public void run() {
            if (loadingDialog != null && loadingDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                loadingDialog.cancel();
            }
        }
    };

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept across onCreateView calls and returned after detaching it from
        // its old parent; tag and logging run only on the first inflation.
        if (view != null) {
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent != null) {
                oldParent.removeView(view);
            }
            return view;
        }

        // With attachToRoot false, the container only supplies layout params and the framework
        // adds the returned view itself.
        view = inflater.inflate(getLayoutId(), container, false);

        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        tag = this.getClass().getSimpleName();
        AppLog.info("===TAG===", " " + tag);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The layout root must be a ViewGroup or this cast throws; findViewFromRoot searches from
        // this root.
        rootView = (ViewGroup) view;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity. Its window keeps the keyboard hidden on entry and
        // pans instead of resizing.
        this.activity = (FragmentActivity) activity;
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ActivityStack.register(getClass(), this.activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters this fragment from EventBus whenever onDestroyView() runs.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void restore() {
        //如果fragment直接放在了activity上，则其为null

        if (activity != null) {
            // Sets push_out and push_right_out as the window transition; this takes effect right
            // after a finish call, as in exitPage.
            activity.overridePendingTransition(R.anim.push_out, R.anim.push_right_out);
        }
    }

    /**
     * Finishes the latest ActivityStack entry for this fragment class and then the host activity,
     * then applies restore's animation; always returns true.
     */
    public boolean exitPage() {
        ActivityStack.finishLatest(getClass(), 1);
        if (activity != null) {
            activity.finish();
        }
        restore();
        return true;
    }

    @Override
    public Context getContext() {
        // Falls back from getActivity() to the attached activity, then to the application context.
        Context context = getActivity();
        if (context == null) {
            context = activity;
        }
        if (context == null) {
            context = AppApplication.getInstance().getApplicationContext();
        }
        return context;
    }


    /**
     * Finishes this class's ActivityStack entries. With an activity attached, it also releases and
     * finishes that activity and drops the cached views, so findViewFromRoot returns null and
     * onCreateView inflates again.
     */
    public void releaseActivity() {
        ActivityStack.finishByClass(getClass());
        if (activity != null) {
            ActivityHelper.release(activity);
            activity.finish();
            activity = null;
            view = null;
            rootView = null;
        }
    }

    /**
     * Returns null before onViewCreated and after releaseActivity. Because the cast is unchecked,
     * a wrong T fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewFromRoot(int viewId) {
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(viewId);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Any showing loading dialog is dismissed when the fragment pauses.
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public final void dismissLoadingDelayed(int delayInMillis) {

        if (handler == null) {
            handler = new Handler();
        }
        // Pending dismissals are dropped first, so only the latest delay counts; e.g. calling with
        // 2000 and then 0 cancels the dialog once, right away.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(dismissLoadingTask, delayInMillis);
    }

    /**
     * Posts with zero delay instead of cancelling directly, so the cancel runs on the handler's
     * next pass and rechecks the dialog and activity then.
     */
    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDelayed(0);
        }
    }

    /**
     * 针对 bug 19917 的规避处理：保存状态时总写入一个值
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }
}
