/*
 * A prompt dialog built from address_dialog, with a message and two buttons, delete and cancel.
 * Both buttons dismiss the dialog. Delete then passes the click to the listener given at
 * construction. Cancel does the same only after setCancelText has replaced its handler. Each
 * setter returns the dialog, so texts can be chained before show().
 */
package com.dallera.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallera.common.R;

public class AddressDialog  extends Dialog{

    private TextView deleteView, cancelView, disView;
    private DebouncedClickListener listener;

    public AddressDialog(Context context, DebouncedClickListener clickListener) {
        super(context, R.style.Dialog);
        this.listener = clickListener;
        setContentView(R.layout.address_dialog);

        // Views are looked up after setContentView, because only then does findViewById see the
        // layout.
        deleteView = (TextView) findViewById(R.id.tv_delete);
        disView = (TextView) findViewById(R.id.tv_dis);
        deleteView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AddressDialog.this.dismiss();
                // With a null listener, the click only dismisses.
                if (AddressDialog.this.listener!=null){
                    AddressDialog.this.listener.onSingleClick(v);
                }
            }
        });
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        // This first cancel handler dismisses without telling the listener; setCancelText swaps it
        // for one that forwards the click.
        cancelView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                AddressDialog.this.dismiss();
            }
        });

    }

    public AddressDialog setCancelText(String content){
        if (cancelView == null){
            cancelView = (TextView) findViewById(R.id.tv_cancel);
        }
        if(cancelView != null){
            cancelView.setText(content);
            // From here on cancel clicks also reach the caller's listener, which can tell the two
            // buttons apart by view id (R.id.tv_cancel versus R.id.tv_delete).
            cancelView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    AddressDialog.this.dismiss();
                    if (AddressDialog.this.listener!=null){
                        AddressDialog.this.listener.onSingleClick(v);
                    }
                }
            });
        }
        return this;
    }


    public AddressDialog setCancelVisibility(int visibility){
        // Depends on the constructor having found tv_cancel, because there is no lookup here.
        cancelView.setVisibility(visibility);
        return this;
    }

    public AddressDialog setDeleteText(String content){
        if (deleteView == null){
            deleteView = (TextView) findViewById(R.id.tv_delete);
        }
        if(deleteView != null){
            deleteView.setText(content);
        }
        return this;
    }

    public AddressDialog setDisText(String content){
        // Depends on the constructor's lookup of tv_dis, like setCancelVisibility.
        disView.setText(content);
        return this;
    }

}
