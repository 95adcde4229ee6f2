package com.dallera.lzh.ui.fade;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current and previous text with per-character widths and paints. Subclasses draw the
 * current text from progress.
 */
public abstract class FadeEffect {

    protected BaseFadeTextView textView;

    protected TextPaint paint;
    protected TextPaint previousPaint;

    protected List<Float> charWidths;
    protected List<Float> previousCharWidths;

    protected CharSequence text;
    protected CharSequence previousText;

    protected float textSize;
    protected float progress;

    protected int height;
    protected int width;

    public FadeEffect() {
        this.charWidths = new ArrayList<Float>();
        this.previousCharWidths = new ArrayList<Float>();
    }

    /**
     * invalidate must be called on the UI thread.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        textView.invalidate();
    }

    /**
     * Attach specified text view.
     * @param textView parent textview
     * @param attrs    attributes for the effect
     */
    public void attach(BaseFadeTextView textView, AttributeSet attrs, int defStyleAttr) {
        this.textView = textView;
        this.previousText = "";
        this.text = textView.getText();
        // Progress starts at 1, so the initial text draws fully before any animation.
        this.progress = 1.0f;
        this.paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // previousPaint starts as a copy of paint, including the anti-alias flag.
        this.previousPaint = new TextPaint(this.paint);

        // The listener removes itself, so it runs once, after the first layout gives real size.
        // Before JELLY_BEAN only the older removal method exists.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                textSize = textView.getTextSize();
                width = textView.getWidth();
                height = textView.getHeight();
                prepare();
            }
        });

        //获取每个字的长度
        measureChars();
    }

    /**
     * measure characters using paint.
     */
    private void measureChars() {
        // Measures one width per UTF-16 char, with the view's text size, color and typeface.
        textSize = textView.getTextSize();
        paint.setTextSize(textSize);
        paint.setColor(textView.getCurrentTextColor());
        paint.setTypeface(textView.getTypeface());
        charWidths.clear();
        for (int i = 0; i < text.length(); i++) {
            charWidths.add(paint.measureText(String.valueOf(text.charAt(i))));
        }

        previousPaint.setTextSize(textSize);
        previousPaint.setColor(textView.getCurrentTextColor());
        previousPaint.setTypeface(textView.getTypeface());
        previousCharWidths.clear();
        for (int i = 0; i < previousText.length(); i++) {
            previousCharWidths.add(previousPaint.measureText(String.valueOf(previousText.charAt(i))));
        }
    }

    /**
     * Called from {@link #changeText} after the text has been set and measured.
     *
     * @param text the text to change
     */
    protected abstract void onTextChanged(CharSequence text);

    /**
     * This action would be run on draw.
     *
     * @param canvas 画布
     */
    protected abstract void onDrawText(Canvas canvas);

    /**
     * 开始动画
     *
     * @param text     文本
     * @param showView 显示控件
     * @param hideView 隐藏控件
     * @param anim     view hidden while animating
     */
    public void changeText(CharSequence text, View showView, View hideView, View anim) {
        // setText runs first because prepare reads textView.getText(). The old text is saved
        // before it is overwritten, and widths are measured before the animation draws.
        this.textView.setText(text);
        this.previousText = this.text;
        this.text = text;
        measureChars();
        onTextChanged(text);
        animateText(text, showView, hideView, anim);
    }

    /**
     * Animate text after it changed.
     *
     * @param text     内容
     * @param showView view shown when the animation ends
     * @param hideView view hidden when the animation ends
     * @param anim     view hidden while animating
     */
    protected abstract void animateText(CharSequence text, View showView, View hideView, View anim);

    /**
     * This should be prepared before drawing. (e.g. measuring views or generating lines)
     */
    protected abstract void prepare();

    public void draw(Canvas canvas) {
        // Called from onDraw on every frame while animating.
        onDrawText(canvas);// 一直在调用, 将每个字画上去
    }
}
