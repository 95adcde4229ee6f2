/*
 * Static helpers for display text and view visibility. They trim a trailing ".0" from number
 * strings, including each end of a "low-high" range, and show or hide Views with null checks. The
 * class also holds one global ResultCallback.
 */
package com.dallera.common.util;

import android.view.View;

import com.dallera.common.listener2.ResultCallback;

public class ViewUtils {

    /**
     * Public and static, so each setListener call replaces the previous callback for the whole
     * process.
     */
    public static ResultCallback listener;

    /**
     * Example: "12.0" gives "12", "12.5" is returned unchanged, and null gives "".
     */
    public static String trimTrailingZero(String original) {
        if(original == null) {
            return "";
        }
        String[] strs = original.split("\\.");
        int length = strs.length;

        if(length > 1) {
            if(strs[length - 1].equals("0")) {
                return strs[0];
            }else {
                return original;
            }
        }else {
            return original;
        }
    }

    /**
     * Example: "3.0-5.5" gives "3-5.5". Only the first two parts around "-" are kept.
     */
    public static String formatRange(String original) {
        if(original == null) {
            return "";
        }
        String[] strings = original.split("-");
        if(strings.length > 1) {
            return trimTrailingZero(strings[0]) + "-" + trimTrailingZero(strings[1]);
        }else {
            return trimTrailingZero(original);
        }
    }

    /**
     * 设置回调监听
     */
    public static void setListener(ResultCallback resultListener) {
        listener = resultListener;
    }

    /**
     * 同时显示多个view
     */
    public static void showViews(View firstView, View secondView) {
        // If either view is null, neither is shown.
        if(firstView == null || secondView == null) {
            return;
        }
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示一个view
     */
    public static void showView(View tempView) {
        if(tempView == null) {
            return;
        }
        tempView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏一个view
     */
    public static void hideView(View tempView) {
        if (tempView == null) {
            return;
        }
        tempView.setVisibility(View.GONE);
    }

    /**
     * 同时隐藏多个view
     */
    public static void hideViews(View firstView, View secondView, View thirdView, View fourthView) {
        if (firstView != null) {
            firstView.setVisibility(View.GONE);
        }
        if (secondView != null) {
            secondView.setVisibility(View.GONE);
        }
        if(thirdView != null) {
            thirdView.setVisibility(View.GONE);
        }
        if (fourthView != null) {
            fourthView.setVisibility(View.GONE);
        }
    }
}
