/*
 * Draws the letters A to Z stacked down the view, each centered in an equal share of the height.
 * Touches are mapped from y to a letter index. When the index changes and is in range, the
 * listener is called, the hint TextView shows that letter, and the letter is redrawn highlighted.
 * Lifting or cancelling the touch clears the selection, the background and the hint.
 */
package com.dallera.lzh.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallera.common.util.DensityUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.utils.ResourceUtils;

/**
 * 字母索引控件
 */
public class SideBar extends View {

    private OnTouchingLetterChangedListener listener;
    /**
     * Both drawing and touch mapping divide by this array's length, so a different array changes
     * the letter count in both.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * -1 means no letter is highlighted, and it is also the value restored on touch up or cancel.
     */
    private int selectedIndex = -1;
    private Paint paint = new Paint();

    private TextView hintView;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView hintView) {
        this.hintView = hintView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division gives each letter an equal slot. For example, height 520 gives 20 px,
        // and letter i's baseline is drawn at 20*(i+1).
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ResourceUtils.getColor2(R.color.color_CE0510));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // The paint is configured again on each iteration because reset() at the end of the
            // previous one cleared every setting.
            paint.setTextSize(DensityUtils.sp2px(getContext(), 9.0F));
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            // Subtracting half the measured text width centers each letter horizontally.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Resetting here keeps the selected color and fake bold from carrying over to the
            // letters that follow.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener1 = listener;
        // The y position is scaled to an index. For example, y 45 on a 520 px view gives 2.25,
        // truncated to 2, which is "C"; values outside 0 to 25 are ignored below.
        final int index = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            // Every action other than UP and CANCEL shows the highlighted background.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (hintView != null) {
                    hintView.setVisibility(View.INVISIBLE);
                }
                break;
            }
            default: {
                setBackgroundResource(R.drawable.sidebar_bg);
                // Repeated move events inside the same letter slot do nothing, so the listener
                // fires once per letter change.
                if (oldIndex != index) {
                    if (index >= 0 && index < LETTERS.length) {
                        if (listener1 != null) {
                            listener1.onTouchingLetterChanged(LETTERS[index]);
                        }
                        if (hintView != null) {
                            hintView.setText(LETTERS[index]);
                            hintView.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = index;
                        invalidate();
                    }
                }
            }
        }
        // Every event is consumed, so this view keeps receiving the whole gesture through to up or
        // cancel.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
