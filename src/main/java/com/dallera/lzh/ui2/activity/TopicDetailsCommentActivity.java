/*
 * Lets the user type a comment on one topic, keeps it within 140 characters and posts it through
 * the topic service. getExtraInfo takes the topic id, initView wires the text watcher and the send
 * and back buttons, and submitComment sends the request. On success the typed text goes back to
 * the caller in a "content" extra with result code 100 and the screen closes. On failure the send
 * button works again and the text is kept.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.R;
import com.dallera.lzh.api.TopicApi;
import com.dallera.lzh.binding.CommentInputBinding;
import com.dallera.lzh.model.CommentAddModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicDetailsCommentActivity extends BaseActivity<CommentInputBinding> {

    private long topicId;
    /**
     * The limit is enforced in onTextChanged by truncating the field.
     */
    private int maxLength = 140;//评论最多字数。

    @Override
    public boolean getExtraInfo() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("topicId")) {
            topicId = bundle.getLong("topicId");
        }
        return super.getExtraInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_details_comment;
    }

    private Context context;

    @Override
    public void initView() {
        context = this;
        if (binding==null) return;
        binding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding==null||binding.sendButton==null) return;
                // The send button turns red once there is any text and grey when the field is
                // empty.
                if (s.length() > 0) {
                    binding.sendButton.setTextColor(context.getResources().getColor(R.color.color_ce0410));
                } else {
                    binding.sendButton.setTextColor(context.getResources().getColor(R.color.color_999999));
                }

                 /* 限制可以输入的字数。*/
                Editable editable =  binding.commentInput.getEditableText();
                int len = editable.length();
                // Over-long input, such as a paste, is cut to maxLength. setText fires this
                // watcher again, but the length is then exactly maxLength, so there is no second
                // cut. The cursor is clamped: with 150 characters and the cursor at 150, the text
                // becomes 140 characters and the cursor moves to 140.
                if (len > maxLength) {
                    ToastUtils.show("最多允许输入" + maxLength + "字");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxLength);
                    binding.commentInput.setText(newStr);
                    editable =  binding.commentInput.getEditableText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding==null||binding.commentInput==null) return;
                String content = binding.commentInput.getText().toString();
                if (content.length() == 0) return;

                // Disabled until a reply arrives, so a second tap cannot post twice; resetInput
                // enables it again after a failure.
                v.setClickable(false);

                int len = content.length();

                // Strips leading and then trailing newlines while at least two characters remain.
                // So "\n\nhi\n" becomes "hi", but a lone "\n" stays as it is and is still sent.
                if (len >= 2) {
                    while (len >= 2 && content.startsWith("\n")) {
                        content = content.substring(1, len);
                        len = content.length();
                    }
                    while (len >= 2 && content.endsWith("\n")) {
                        content = content.substring(0, len - 1);
                        len = content.length();
                    }
                }

                if (!TextUtils.isEmpty(content)) {
                    submitComment(content);
                }

                // Every tap with non-empty input is tracked, tagged with the topic id.
                final TrackParams params =
                        new TrackParams()
                                .appendFrom("x4011")
                                .setView("n2005")
                                .setType("x4011")
                                .setIdNumber(topicId);
                AccessTracker.trackClick(params);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }
    /**
     * Re-enables the send button, clearing the field first when clearAll is true.
     */
    private void resetInput(boolean clearAll) {
        if (binding.sendButton == null) return;
        if (clearAll) {
            binding.commentInput.setText("");
        }
        binding.sendButton.setClickable(true);
    }

    private void submitComment(String content) {
        ApiManager.enqueue(new Callback<CommentAddModel>() {
            @Override
            public void onResponse(Call<CommentAddModel> call, Response<CommentAddModel> response) {
                // A missing body, or one that reports no success, is handled like a network error:
                // a toast is shown and the typed text is kept for another try.
                if (response == null || response.body() == null || !response.body().success()) {
                    ToastUtils.show("评论失败");
                    resetInput(false);
                    return;
                }

                final Intent intent = new Intent();
                // Returns the field's current text, not the trimmed content that was posted.
                intent.putExtra("content", binding.commentInput.getText().toString());
                setResult(100, intent);

                finish();
            }


            @Override
            public void onFailure(Call<CommentAddModel> call, Throwable t) {
                ToastUtils.show("评论失败");
                resetInput(false);
            }
        }, ApiManager.create(TopicApi.class).addComment(topicId, content));
    }

}
