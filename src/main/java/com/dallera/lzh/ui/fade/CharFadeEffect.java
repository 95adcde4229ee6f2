/*
 * Fades a text view's characters in from random per-character starting alphas. The base effect's
 * changeText sets and measures the new text, then animateText rebuilds the alpha list through
 * prepare and runs a linear animator from 0 to 1. Each frame stores the progress and invalidates
 * the view, whose onDraw reaches onDrawText. That method draws each character separately, with its
 * alpha blended from its start value toward 255. When the animation ends, the optional views may
 * swap visibility.
 */
package com.dallera.lzh.ui.fade;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import top.talrator.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CharFadeEffect extends FadeEffect {

    /**
     * attach assigns this to duration, so a duration set before attach is overwritten.
     */
    private int defaultDuration = 3000; // default duration, 3 seconds
    private int duration; // duration of the animation, 持续时间
    /**
     * Each starting alpha is 0, 55 or 80; onDrawText reads the list by a running index that spans
     * all lines.
     */
    private List<Integer> alphaSteps; // list of random alpha values for each character.    随机的alpha 值
    private Random random;

    /**
     * @param textView parent textview
     * @param attrs    attributes for the effect
     */
    @Override
    public void attach(BaseFadeTextView textView, AttributeSet attrs, int defStyleAttr) {
        super.attach(textView, attrs, defStyleAttr);
        duration = defaultDuration;
    }

    /**
     * set duration of the animation
     *
     * @param duration 持续时间
     */
    public void setDuration2(int duration) {
        // Takes effect on the next animateText call, because the animator reads the field when it
        // is built.
        this.duration = duration;
    }

    /**
     * @return 持续时间
     */
    public int getDuration() {
        return this.duration;
    }

    /**
     * reset alpha steps queue.
     */
    @Override
    protected void prepare() {
        // Each position p = i + 1 gets 55 when p is divisible by offset + 4, where offset is 0 or
        // 1 and is drawn per character. Otherwise a coin flip decides whether multiples of offset
        // + 2 get 80 and the rest get 0, or the reverse. Example: p = 3 with offset = 1 gives 80
        // in the first branch and 0 in the second; p = 4 with offset = 0 gives 55 in either
        // branch.
        Random randomAlphaChange = new Random();
        this.random = new Random();
        // The list is reused and cleared, so after this call it holds one entry per character of
        // the view's current text.
        if (this.alphaSteps == null) {
            this.alphaSteps = new ArrayList<Integer>();
        }
        this.alphaSteps.clear();
        for (int i = 0; i < textView.getText().length(); i++) {
            if (randomAlphaChange.nextInt(100) % 2 == 0) {
                int offset = this.random.nextInt(2);
                if ((i + 1) % (offset + 2) == 0) {
                    if ((i + 1) % (offset + 4) == 0) {
                        this.alphaSteps.add(55);
                    } else {
                        this.alphaSteps.add(80);
                    }
                } else {
                    if ((i + 1) % (offset + 4) == 0) {
                        this.alphaSteps.add(55);
                    } else {
                        this.alphaSteps.add(0);
                    }
                }
            } else {
                int offset = this.random.nextInt(2);
                if ((i + 1) % (offset + 2) == 0) {
                    if ((i + 1) % (offset + 4) == 0) {
                        this.alphaSteps.add(55);
                    } else {
                        this.alphaSteps.add(0);
                    }
                } else {
                    if ((i + 1) % (offset + 4) == 0) {
                        this.alphaSteps.add(55);
                    } else {
                        this.alphaSteps.add(80);
                    }
                }
            }
        }
    }

    /**
     * Builds a new list by the same rules as prepare but leaves alphaSteps alone; onDrawText uses
     * it when the list was never created.
     */
    private List<Integer> buildAlphaList() {
        Random randomAlphaChange = new Random();
        this.random = new Random();
        List<Integer> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < textView.getText().length(); i++) {
            if (randomAlphaChange.nextInt(100) % 2 == 0) {
                int offset = this.random.nextInt(2);
                if ((i + 1) % (offset + 2) == 0) {
                    if ((i + 1) % (offset + 4) == 0) {
                        list.add(55);
                    } else {
                        list.add(80);
                    }
                } else {
                    if ((i + 1) % (offset + 4) == 0) {
                        list.add(55);
                    } else {
                        list.add(0);
                    }
                }
            } else {
                int offset = this.random.nextInt(2);
                if ((i + 1) % (offset + 2) == 0) {
                    if ((i + 1) % (offset + 4) == 0) {
                        list.add(55);
                    } else {
                        list.add(0);
                    }
                } else {
                    if ((i + 1) % (offset + 4) == 0) {
                        list.add(55);
                    } else {
                        list.add(80);
                    }
                }
            }
        }
        return list;
    }

    /**
     * animate text with a value animator
     *
     * @param text     内容
     * @param showView view shown when the animation ends
     * @param hideView view hidden when the animation ends
     * @param anim     view hidden while animating
     */
    @Override
    protected void animateText(CharSequence text, final View showView, final View hideView, final View anim) {
        prepare();
        // Progress runs linearly from 0 to 1 over duration milliseconds, so each character's alpha
        // climbs evenly toward 255.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (anim != null) {
                    anim.setVisibility(View.GONE);
                }
                // postInvalidate schedules a redraw whose onDraw calls effect.draw and so
                // onDrawText, using this progress.
                CharFadeEffect.this.progress = (float) animation.getAnimatedValue();
                CharFadeEffect.this.textView.postInvalidate(); // trigger onDraw
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (anim != null) {
                    anim.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The swap happens only when all three views are given; if any of them is null,
                // nothing changes at the end.
                if (hideView != null && showView != null && anim != null) {
                    hideView.setVisibility(View.GONE);
                    showView.setVisibility(View.VISIBLE);
                    anim.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * draw text for the textview.
     *
     * @param canvas 画布
     */
    @Override
    protected void onDrawText(Canvas canvas) {
        // text is the effect's own field, set by attach or changeText, not read back from the
        // view.
        Layout layout = textView.getLayout();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        //layout.getLineCount is the count of all lines
        for (int i = 0, charIndex = 0, lineCount = layout.getLineCount(); i < lineCount; i++) {
            //every line has a start and end position(index of char from the complete string)
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            // Each character is placed by hand: drawing starts at the line's left edge and
            // advances by the stored widths.
            float startX = layout.getLineLeft(i);
            float baseLine = layout.getLineBaseline(i);
            String lineText = text.subSequence(lineStart, lineEnd).toString();
            LogUtils.logWithTag("===canvas===", "lineText is " + lineText);
            for (int j = 0, charCount = lineText.length(); j < charCount; j++) {
                // prepare normally fills the list first; this covers a draw that happens before
                // the list exists.
                if (this.alphaSteps == null) {
                    //双重校验
                    this.alphaSteps = buildAlphaList();
                }
                // charIndex keeps counting across lines, one step per drawn unit, so it indexes
                // lists built for the whole text.
                int alpha = this.alphaSteps.get(charIndex);
                // Example: a start alpha of 80 at progress 0.5 gives 80 + 0.5 * 175 = 167.5, which
                // truncates to 167; at progress 1 every character is fully opaque.
                paint.setAlpha((int) (alpha + progress * (255 - alpha)));

                String value;
                char temp = lineText.charAt(j);
                // A character matched by isVisibleChar that has a following character on the same
                // line is drawn with it as one two-char string, and j skips that follower;
                // charIndex still advances only once.
                if (isVisibleChar(temp) && j + 1 < charCount){
                    value = lineText.substring(j, j + 2);
                    j++;
                }else {
                    value = String.valueOf(lineText.charAt(j));
                }
                LogUtils.logWithTag("===canvas===", "value is " + value);
                canvas.drawText(value, startX, baseLine, paint);
                startX += this.charWidths.get(charIndex);
                charIndex++;
            }
        }
    }

    // true for characters outside the usual text ranges, such as surrogate halves,
    // which are drawn together with the following character
    private boolean isVisibleChar(char c) {
        return c != '\0' && c != '\t' && c != '\n' && c != '\r' && (c < ' ' || c > '\ud7ff')
                && (c < '\ue000' || c > '\ufffd');
    }

    @Override
    protected void onTextChanged(CharSequence text) {
    }
}
