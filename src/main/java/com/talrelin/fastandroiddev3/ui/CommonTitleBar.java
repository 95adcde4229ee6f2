/*
 * Inflates a fixed layout and binds its views to a TitleViewModel that the view owns. Any change
 * to the model's five observable fields redraws the whole bar through show. Back first asks an
 * optional LifecycleCallback and otherwise finishes the hosting activity. The right icon and the
 * right text share one listener that forwards to a TitleBarClickEvent.
 */
package com.talrelin.fastandroiddev3.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.Observable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.R;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.viewmodel.TitleViewModel;

import top.talrator.ibase.callback.LifecycleCallback;

/**
 * Title bar with a back button, a title and a right icon or text, drawn from its TitleViewModel.
 * Back finishes the activity unless a LifecycleCallback set as click event consumes it; the right
 * side goes to the TitleBarClickEvent.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Callers change the bar through getViewModel; each field set there triggers show.
     */
    private final TitleViewModel viewModel = new TitleViewModel();
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView rightIconView;
    private final TextView rightTextView;
    private TitleBarClickEvent clickEvent;
    /**
     * Kept apart from clickEvent; the two setClickEvent overloads are told apart by argument type.
     */
    private LifecycleCallback lifecycleCallback;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fastandroiddev3_view_title_bar, this);
        backView = findViewById(R.id.title_bar_back);
        titleView = findViewById(R.id.title_bar_title);
        rightIconView = findViewById(R.id.title_bar_right_icon);
        rightTextView = findViewById(R.id.title_bar_right_text);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A callback that returns true from consumeBackPress keeps the activity open.
                if (lifecycleCallback != null && lifecycleCallback.consumeBackPress()) {
                    return;
                }
                // The view's context may wrap the activity, so findActivity unwraps it first.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // One listener serves both right views, so the receiver sees only which view was tapped.
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickEvent != null) {
                    clickEvent.onRightClick(v);
                }
            }
        };
        rightIconView.setOnClickListener(right);
        rightTextView.setOnClickListener(right);
        // One callback for all fields: any single change redraws the title, back icon and both
        // right views.
        Observable.OnPropertyChangedCallback update = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                show();
            }
        };
        viewModel.title.addOnPropertyChangedCallback(update);
        viewModel.rightTitle.addOnPropertyChangedCallback(update);
        viewModel.rightIcon.addOnPropertyChangedCallback(update);
        viewModel.backIcon.addOnPropertyChangedCallback(update);
        viewModel.rightViewVisibility.addOnPropertyChangedCallback(update);
        // The first draw applies the model's defaults, with the right side VISIBLE and icons 0.
        show();
    }

    private void show() {
        titleView.setText(viewModel.title.get());
        // A back icon of 0 leaves the layout's own image in place.
        if (viewModel.backIcon.get() != 0) {
            backView.setImageResource(viewModel.backIcon.get());
        }
        int visibility = viewModel.rightViewVisibility.get();
        // The icon shows only when its id is non-zero, and then with rightViewVisibility; e.g.
        // rightIcon 0 gives GONE whatever that field holds.
        rightIconView.setVisibility(viewModel.rightIcon.get() != 0 ? visibility : GONE);
        if (viewModel.rightIcon.get() != 0) {
            rightIconView.setImageResource(viewModel.rightIcon.get());
        }
        rightTextView.setText(viewModel.rightTitle.get());
        // Empty or null text hides the right text; otherwise it follows rightViewVisibility.
        rightTextView.setVisibility(TextUtils.isEmpty(viewModel.rightTitle.get()) ? GONE : visibility);
    }

    private static Activity findActivity(Context context) {
        // Walks through ContextWrapper layers, such as a theme wrapper, until it reaches an
        // Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When the chain ends in a non-activity context, null is returned and back does nothing.
        return context instanceof Activity ? (Activity) context : null;
    }

    public TitleViewModel getViewModel() {
        return viewModel;
    }

    public void setClickEvent(TitleBarClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public void setClickEvent(LifecycleCallback callback) {
        this.lifecycleCallback = callback;
    }
}
