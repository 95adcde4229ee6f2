/*
 * Shows a comment prompt bar that opens a full-screen popup with a text box and submit button,
 * then posts a new comment or a reply through ApiManager. Clicking the bar calls replyTo(null);
 * replyTo builds the popup once, sets the hint, and toggles it at the bottom of anchorView,
 * raising the keyboard after a short delay. Submit disables the button, and enqueues a request
 * built by the CommentType chosen in setCommentType. The shared callback then clears the text,
 * dismisses the popup and re-enables the button. Nothing opens or submits until setCommentType has
 * resolved a non-null CommentType.
 */
package com.dallera.lzh.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.action.CommentType;
import com.dallera.common.bean.Comment;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.SingleItemBinding;
import com.dallera.lzh.track.WebBrandTracker;
import com.tencent.bugly.crashreport.CrashReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HintAddCommentView extends RelativeLayout {

    /**
     * A non-null context marks the view as initialized, and init uses it to skip a second run.
     */
    private Context context;
    private long targetId;
    private CommentType commentType;
    private PopupWindow popupWindow;
    private View anchorView;
    private EditText commentEditText;
    /**
     * This is the comment being answered, or null for a top-level comment. It is read when submit
     * builds the request.
     */
    private Comment replyTo;
    private WebBrandTracker brandListener;
    private SingleItemBinding binding;
    private Callback<HttpResultModel> callback;
    private View submitButton;

    public HintAddCommentView(Context context) {
        super(context);
        init(context);
    }

    public HintAddCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setCommentType(int type) {
        this.commentType = CommentType.fromType(type);
        if (commentType == null) {
            // An unknown type is reported to Bugly without throwing. commentType stays null, so
            // replyTo and submit both return early from then on.
            CrashReport.postCatchedException(new RuntimeException("unsupport type " + type));
        }
    }

    public HintAddCommentView setTargetId(long targetId) {
        this.targetId = targetId;
        return this;
    }

    public void setWebViewForBrandThread(WebBrandTracker brandListener) {
        this.brandListener = brandListener;
    }

    public HintAddCommentView setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    private void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context;
        // The popup is anchored to this view unless setAnchorView replaces it.
        anchorView = this;
        initView();
    }

    private void initView() {
        binding = (SingleItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_hint_add_comment, this, true);

        // Any tap on the bar opens a top-level comment, not a reply, and notifies the optional
        // tracker.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                replyTo(null);
                if (brandListener != null) {
                    brandListener.trackBackClick();
                }
            }
        });
    }

    public HintAddCommentView hideActions() {
        // Hides the title and divider when present. It returns this so the call can be chained
        // with the other setters.
        if (binding == null) {
            return this;
        }
        if (binding.titleText != null) {
            binding.titleText.setVisibility(GONE);
        }
        if (binding.divider != null) {
            binding.divider.setVisibility(GONE);
        }
        return this;
    }

    private void submit(String content) {
        // Blank content shows an error toast and sends nothing, so the button stays clickable.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("评论内容不能为空!");
            return;
        }
        if (commentType == null) {
            return;
        }
        // The button stays unclickable until resetInput runs from one of the callback paths, which
        // blocks duplicate submissions while a request is in flight.
        submitButton.setClickable(false);
        // A reply passes the target comment's id, user id and nickname. A top-level comment passes
        // -1L and two nulls instead.
        if (replyTo != null) {
            ApiManager.enqueue(getCallBack(),
                    commentType.submitComment(targetId, replyTo.getCommentId(), content, replyTo.getUserId(), replyTo.getNickName()));
        } else {
            ApiManager.enqueue(getCallBack(), commentType.submitComment(targetId, -1L, content, null, null));
        }
    }

    private Callback<HttpResultModel> getCallBack() {
        // One callback instance is created lazily and reused for every submission from this view.
        if (callback == null) {
            callback = new Callback<HttpResultModel>() {
                @Override
                public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                    // A missing response or body resets the input and returns here.
                    if (response == null || response.body() == null) {
                        ToastUtils.show("评论失败！");
                        resetInput();
                        return;
                    }
                    if (response.body().success()) {
                        ToastUtils.show("评论成功！");
                    } else {
                        ToastUtils.show(response.body().error);
                    }
                    // Both success and a server-side error clear the text, dismiss the popup and
                    // re-enable submit.
                    resetInput();
                }

                @Override
                public void onFailure(Call<HttpResultModel> call, Throwable t) {
                    ToastUtils.show("评论失败！");
                    resetInput();
                }
            };
        }
        return callback;
    }

    public void replyTo(Comment comment) {
        if (commentType == null) {
            return;
        }
        replyTo = comment;
        // The popup has to exist before setHint, because setHint does nothing while
        // commentEditText is still null.
        initPopup();
        if (comment != null) {
            setHint("回复@" + comment.getNickName());
        } else {
            setHint("我来说两句吧");
        }
        togglePopup();
    }

    private void resetInput() {
        // Before the popup has been built there is nothing to reset, and submitButton is non-null
        // whenever commentEditText is, since initPopup sets both.
        if (commentEditText != null) {
            commentEditText.setText("");
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            submitButton.setClickable(true);
        }
    }

    public HintAddCommentView setHint(String hint) {
        // Calls made before initPopup are dropped. replyTo sets the hint again every time it opens
        // the popup.
        if (commentEditText != null) {
            commentEditText.setHint(hint);
        }
        return this;
    }

    private void initPopup() {
        if (popupWindow != null) {
            return;
        }
        View viewRoot = View.inflate(getContext(), R.layout.view_add_comment, null);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the window.
        popupWindow = new PopupWindow(viewRoot, -1, -1);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // Focusability lets the EditText inside the popup receive keyboard input, and outside
        // touches dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // ADJUST_RESIZE lets the popup content resize when the soft keyboard appears.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        commentEditText = (EditText) viewRoot.findViewById(R.id.et_comment);

        submitButton = viewRoot.findViewById(R.id.comment_submit);
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit(commentEditText.getText().toString());
            }
        });

        View feedBackBar = viewRoot.findViewById(R.id.feedback_bar);
        // Tapping this bar while the popup is showing takes the dismiss branch of togglePopup.
        feedBackBar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                togglePopup();
            }
        });
    }

    private void togglePopup() {
        try {
            if (popupWindow == null) {
                initPopup();
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The popup is shown at the bottom of anchorView's window, and the EditText takes
                // focus.
                popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                commentEditText.requestFocus();
                //////////////// 弹起二次输入法
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is toggled 200 ms after the popup appears, on the main
                        // looper, using the context saved in init.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 200);
            }
        } catch (Exception e) {
            // Any exception while showing or dismissing is printed and not rethrown, so the caller
            // continues.
            e.printStackTrace();
        }
    }
}
