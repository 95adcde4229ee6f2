/*
 * Builds a vertical tab item in code from an ImageView icon above a small TextView label, both
 * filled from ITab styleable attributes. The constructor reads colors, icon resources, text and
 * the initial checked state, adds both child views, and applies the matching style. setChecked
 * switches between the normal and selected style. Each style changes only the values that are set:
 * a non-zero color or resource, a non-empty URL loaded with Glide, and layout params supplied
 * through the two setters.
 */
package com.dallera.lzh.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.lzh.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ITab extends AutoLinearLayout {

    public ImageView icon;
    public TextView label;
    /**
     * Zero in a color or resource field means "not set", and the apply methods skip it. A color
     * attribute that really is 0 therefore never reaches the label.
     */
    public int normalIconRes, selectedIconRes, normalTextColor, selectedTextColor;
    public String text, normalIconUrl, selectedIconUrl;
    public boolean checked;
    private Context context;
    private AutoLinearLayout.LayoutParams normalLayoutParams;
    private AutoLinearLayout.LayoutParams selectedLayoutParams;

    public ITab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ITab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // readAttributes runs only on the first initialization, when context is still null.
        if (this.context != null) {
            return;
        }

        this.context = context;
        readAttributes(attrs, defStyle);
    }

    private void readAttributes(AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ITab, defStyle, 0);
        // Styleable indices 9, 8, 2, 0, 7 and 1 are read with defaults of 0, null or false.
        normalTextColor = a.getColor(9, 0);
        selectedTextColor = a.getColor(8, 0);

        normalIconRes = a.getResourceId(2, 0);
        selectedIconRes = a.getResourceId(0, 0);

        text = a.getString(7);
        checked = a.getBoolean(1, false);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(createIcon());
        addView(createLabel());
        a.recycle();

        // This runs after both children exist, so updateView passes its null guard and applies the
        // initial state.
        updateView();
    }

    private ImageView createIcon() {
        icon = new ImageView(context);
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        icon.setLayoutParams(params);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        return icon;
    }

    private TextView createLabel() {
        label = new TextView(context);
        label.setTextSize(10);
        AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 2, 0, 0);
        label.setLayoutParams(params);
        return label;
    }

    private void updateView() {
        if (label == null || icon == null) {
            return;
        }

        label.setText(text);

        setChecked(checked);
    }

    private void applySelectedStyle() {
        if (label == null || icon == null) {
            return;
        }

        if (selectedTextColor != 0) {
            label.setTextColor(selectedTextColor);
        }
        if (selectedIconRes != 0) {
            icon.setImageResource(selectedIconRes);
        }
        // The URL is loaded after the resource image, so the Glide result replaces the resource
        // image once it arrives.
        if (!StringUtils.isEmpty(selectedIconUrl)) {
            Glide.with(context).load(selectedIconUrl).into(icon);
        }
        // These params replace the wrap-content params from createIcon, and stay on the icon until
        // the other style supplies its own.
        if (selectedLayoutParams != null) {
            icon.setLayoutParams(selectedLayoutParams);
        }
    }

    public void setNormalLayoutParams(int width, int height) {
        // This only stores the size, and it takes effect at the next setChecked(false).
        normalLayoutParams = new AutoLinearLayout.LayoutParams(width, height);
    }

    public void setSelectedLayoutParams(int width, int height) {
        selectedLayoutParams = new AutoLinearLayout.LayoutParams(width, height);
    }

    /**
     * Only the style is applied. The public checked field keeps the value read from the
     * attributes.
     */
    public void setChecked(boolean checked) {
        if (checked) {
            applySelectedStyle();
        } else {
            applyNormalStyle();
        }
    }

    private void applyNormalStyle() {
        if (label == null || icon == null) {
            return;
        }
        if (normalTextColor != 0) {
            label.setTextColor(normalTextColor);
        }
        if (normalIconRes != 0) {
            icon.setImageResource(normalIconRes);
        }
        if (!StringUtils.isEmpty(normalIconUrl)) {
            Glide.with(context).load(normalIconUrl).into(icon);
        }
        if (normalLayoutParams != null) {
            icon.setLayoutParams(normalLayoutParams);
        }
    }
}
