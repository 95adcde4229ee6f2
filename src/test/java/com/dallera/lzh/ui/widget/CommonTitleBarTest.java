/*
 * Builds a CommonTitleBar from code with an attribute set holding a title, a title colour and a
 * right-hand text. It then checks that each value reaches its child view. The right text view must
 * be shown and the right image button hidden.
 */
package com.dallera.lzh.ui.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallera.lzh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTitleBarTest {

    @Test
    public void readsTitleAndRightTextFromTheirFixedIndices() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ctb_a18_titleText, "订单")
                .addAttribute(R.attr.ctb_a17_titleColor, "#ff0000")
                .addAttribute(R.attr.ctb_a10_rightText, "保存")
                .build();
        CommonTitleBar bar = new CommonTitleBar(RuntimeEnvironment.getApplication(), attrs);
        // The framework calls onFinishInflate only after inflating from XML, so a bar constructed
        // in code needs the call made by hand.
        bar.onFinishInflate();

        TextView title = bar.findViewById(R.id.title_middle);
        TextView right = bar.findViewById(R.id.title_right);
        assertEquals("订单", title.getText().toString());
        // "#ff0000" parses to opaque red, equal to Color.RED.
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals("保存", right.getText().toString());
        assertEquals(View.VISIBLE, right.getVisibility());
        // Only text was given for the right side, so the image button on that side must stay GONE.
        assertEquals(View.GONE, bar.findViewById(R.id.title_right_btn).getVisibility());
    }
}
