package com.dallera.lzh.ui.fade;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class FadeTextView extends BaseFadeTextView{
    private CharFadeEffect effect;

    public FadeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The effect is attached after the TextView constructor, so text, size and typeface from
        // attrs are already applied when it measures.
        initEffect(attrs, defStyleAttr);
    }

    /**
     * init effect
     * @param attrs attr
     * @param defStyle def style
     */
    private void initEffect(AttributeSet attrs, int defStyle) {
        this.effect = new CharFadeEffect();
        this.effect.attach(this, attrs, defStyle);
    }

    /**
     * Returns 3000 ms unless setAnimationDuration changed it.
     */
    public int getAnimationDuration() {
        return this.effect.getDuration();
    }

    public void setAnimationDuration(int duration) {
        // Only animations started later use the new value, because the animator reads duration
        // when it starts.
        effect.setDuration2(duration);
    }

    /**
     * @param progress 进度
     */
    @Override
    public void setProgress(float progress) {
        // The effect stores progress and invalidates this view.
        this.effect.setProgress(progress);
    }

    /**
     * 设置文字
     * @param text 文本
     * @param showView view shown when the animation ends
     * @param hideView view hidden when the animation ends
     * @param anim view hidden while animating
     */
    public void animateText(CharSequence text, View showView, View hideView, View anim) {
        this.effect.changeText(text, showView, hideView, anim);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // TextView's own onDraw is not called, so only the effect's per-character drawing appears.
        effect.draw(canvas);
    }
}
