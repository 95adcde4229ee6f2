/*
 * Holds typed references to the six views of a text-entry layout (an EditText, a send TextView, an
 * ImageView, two RelativeLayouts and a divider) so code can reach them without looking them up. A
 * subclass locates the views and passes them in.
 */
package com.dallera.lzh.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CommentInputBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout commentBg;

    @NonNull
    public final TextView sendButton;

    /**
     * localFieldCount goes straight to ViewDataBinding; CommentInputBindingImpl passes 0 because
     * it observes nothing.
     */
    protected CommentInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  RelativeLayout rootLayout, EditText commentInput, ImageView backButton, View divider, RelativeLayout commentBg, TextView sendButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.commentInput = commentInput;
        this.backButton = backButton;
        this.divider = divider;
        this.commentBg = commentBg;
        this.sendButton = sendButton;
    }

}
