/*
 * Replaces the comment presenter's like and praise actions with analytics: a like sends one click
 * event, and praise does nothing.
 */
package com.dallera.lzh.track;

import android.app.Activity;
import android.view.View;

import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Comment;
import com.dallera.lzh.presenter.CommentPresenter;

public class CommentTracker extends CommentPresenter {

    private Activity activity;

    public CommentTracker(Activity activity){
        this.activity = activity;
    }

    @Override
    public void toggleLike(View view, Comment comment) {
        // Sends a fixed event with no comment ID, so every like is recorded the same way.
        AccessTracker.trackClick(new TrackParams().appendFrom("c1375.d4503.k4925").setType("c1375").setView("k4925"));
    }

    @Override
    public void togglePraise(View view, Comment comment) {

    }
}
