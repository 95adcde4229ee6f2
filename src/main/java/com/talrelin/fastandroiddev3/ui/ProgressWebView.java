/*
 * Adds a horizontal ProgressBar, 0 to 100, as a child of the WebView and hides it when progress
 * reaches 100.
 */
package com.talrelin.fastandroiddev3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebView with a thin progress bar along its top while a page loads.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar matches the width and is 6 raw pixels tall.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
    }

    public void updateProgress(WebView view, int progress) {
        progressBar.setProgress(progress);
        // Any value below 100 shows the bar again, so a new page load brings it back.
        progressBar.setVisibility(progress >= 100 ? GONE : VISIBLE);
    }
}
