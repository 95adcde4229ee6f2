/*
 * Collects static view setters, most taking sizes in design pixels that px converts through the
 * display width. Many names forward to one shared method and so behave alike: the click names to
 * setOnClick, the margin names to setMargins, the image sizing names to setSizeAndScale. Colour
 * and background setters take one int that is either a resource id or a colour, told apart by its
 * top byte. Size and margin setters go through params, which supplies margin-capable params when
 * the view has none yet.
 */
package top.talrator.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.glide.ImageLoader;

/**
 * Setters that the binding classes call. Sizes are design pixels of a 750 px wide screen and are
 * scaled to the real screen width.
 */
public class BindingAdapters {

    public static final int DESIGN_WIDTH = 750;

    /** Design pixels to screen pixels. */
    public static int px(int design) {
        // The int product design times widthPixels is formed before the float division, then
        // rounded: on a 1080 px wide screen 100 becomes 144, and 24 becomes 34.56, rounded to 35.
        // Resources.getSystem() gives the whole display's metrics, not those of a view's context.
        return Math.round(design * Resources.getSystem().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH);
    }

    public static int dpToPx(int dp) {
        // The product with the display density is rounded: at density 3, 10 dp is 30 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setTextSize(TextView view, int size) {
        // Pixel units mean the user's font scale setting has no effect on this size.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px(size));
    }

    public static void setLineHeight(TextView view, int height) {
        // The extra spacing is the wanted height minus the font's own line spacing, so the text
        // size must already be set: a target of 48 (69 px on a 1080 px screen) with font spacing
        // of 50 px adds 19 px per line.
        view.setLineSpacing(px(height) - view.getPaint().getFontMetricsInt(null), 1f);
    }

    public static void setDrawablePadding(TextView view, int padding) {
        view.setCompoundDrawablePadding(px(padding));
    }

    /** A value that is a resource id is read as a colour resource, anything else as a colour. */
    public static void setTextColor(TextView view, int color) {
        if (isResource(color)) {
            try {
                view.setTextColor(view.getResources().getColor(color));
                return;
            } catch (Resources.NotFoundException e) {
                // no such resource: the value is a colour with that alpha
            }
        }
        view.setTextColor(color);
    }

    public static void setTextResource(TextView view, int res) {
        view.setText(res);
    }

    public static void setBackground(View view, int background) {
        if (isResource(background)) {
            try {
                view.setBackgroundResource(background);
                return;
            } catch (Resources.NotFoundException e) {
                // no such resource: the value is a colour with that alpha
            }
        }
        view.setBackgroundColor(background);
    }

    public static void setBackgroundResource(View view, int res) {
        view.setBackgroundResource(res);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    private static boolean isResource(int value) {
        // The app's own resource ids have 0x7f as top byte; 0x7f060012 counts as a resource,
        // 0xff000000 does not.
        return (value >>> 24) == 0x7f;
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setEnabled(View view, int enabled) {
        // Any non-zero value enables the view, so 1 and -1 both do.
        view.setEnabled(enabled != 0);
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void onClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setClick(View view, View.OnClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setHeight(View view, int height) {
        setPixelHeight(view, px(height));
    }

    public static void setHeightByWidthScale(View view, int height) {
        // Same as setHeight, since px already scales by screen width.
        setHeight(view, height);
    }

    /**
     * Takes pixels as they stand, so constants such as MATCH_PARENT (-1) pass through unchanged.
     */
    public static void setPixelHeight(View view, int height) {
        // When the view had no params, the fresh ones from params only take effect through
        // setLayoutParams below.
        ViewGroup.LayoutParams params = params(view);
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = params(view);
        params.width = px(width);
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = params(view);
        params.width = px(width);
        params.height = px(height);
        view.setLayoutParams(params);
    }

    public static void setTextViewStrokeSize(View view, int width, int height) {
        setSize(view, width, height);
    }

    /** Mode 1 crops the image to fill the given size. */
    public static void setSizeAndScale(View view, int width, int height, int mode) {
        setSize(view, width, height);
        // Any mode other than 1, or a view that is not an ImageView, leaves the scale type as it
        // was.
        if (mode == 1 && view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    public static void setImageSize(View view, int width, int height, int mode) {
        setSizeAndScale(view, width, height, mode);
    }

    public static void setSizeWithMode(View view, int width, int height, int mode) {
        setSizeAndScale(view, width, height, mode);
    }

    public static void setMinHeight(View view, int height) {
        view.setMinimumHeight(px(height));
    }

    public static void setMinWidth(View view, int width) {
        view.setMinimumWidth(px(width));
    }

    public static void setRadius(View view, int radius) {
        // The radius is scaled once, when the setter runs; the outline reads the view's width and
        // height each time it is built.
        final int r = px(radius);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), r);
            }
        });
        // Clipping to the outline is what rounds the drawn content.
        view.setClipToOutline(true);
    }

    public static void setCornerRadius(View view, int radius) {
        setRadius(view, radius);
    }

    /** Style 1 is the light bar: white background. */
    public static void setTitleBarStyle(View titleBar, int style) {
        // Any style other than 1 gets the fixed dark colour.
        titleBar.setBackgroundColor(style == 1 ? Color.WHITE : Color.parseColor("#1d1d1d"));
    }

    private static ViewGroup.LayoutParams params(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Margin params are chosen so setMargins still works on a view that has no params yet.
        return params != null ? params : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static void setMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = params(view);
        // Params of a type without margins are left alone and the call does nothing.
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
        // A KEEP side keeps its current pixel margin unscaled, the others are scaled:
        // setMarginTop(view, 20) on a 1080 px screen sets the top to 29 (28.8 rounded) and leaves
        // the rest.
        margins.setMargins(left == KEEP ? margins.leftMargin : px(left),
                top == KEEP ? margins.topMargin : px(top),
                right == KEEP ? margins.rightMargin : px(right),
                bottom == KEEP ? margins.bottomMargin : px(bottom));
        view.setLayoutParams(margins);
    }

    /**
     * Integer.MIN_VALUE marks a side to keep, so it cannot be passed as a real margin.
     */
    private static final int KEEP = Integer.MIN_VALUE;

    public static void setMargin(View view, int margin) {
        setMargins(view, margin, margin, margin, margin);
    }

    public static void setMarginLeft(View view, int margin) {
        setMargins(view, margin, KEEP, KEEP, KEEP);
    }

    public static void setMarginTop(View view, int margin) {
        setMargins(view, KEEP, margin, KEEP, KEEP);
    }

    public static void setMarginRight(View view, int margin) {
        setMargins(view, KEEP, KEEP, margin, KEEP);
    }

    public static void setMarginBottom(View view, int margin) {
        setMargins(view, KEEP, KEEP, KEEP, margin);
    }

    public static void setLeftMargin(View view, int margin) {
        setMarginLeft(view, margin);
    }

    public static void setStartMargin(View view, int margin) {
        // Start maps to the left margin whatever the layout direction.
        setMarginLeft(view, margin);
    }

    public static void setMarginStart(View view, int margin) {
        setMarginLeft(view, margin);
    }

    public static void setTopMargin(View view, int margin) {
        setMarginTop(view, margin);
    }

    public static void setRightMargin(View view, int margin) {
        setMarginRight(view, margin);
    }

    public static void setEndMargin(View view, int margin) {
        // End maps to the right margin whatever the layout direction.
        setMarginRight(view, margin);
    }

    public static void setMarginEnd(View view, int margin) {
        setMarginRight(view, margin);
    }

    public static void setBottomMargin(View view, int margin) {
        setMarginBottom(view, margin);
    }

    public static void setPadding(View view, int padding) {
        view.setPadding(px(padding), px(padding), px(padding), px(padding));
    }

    public static void setPaddingHorizontal(View view, int padding) {
        // Top and bottom keep their current pixel values, which are not rescaled.
        view.setPadding(px(padding), view.getPaddingTop(), px(padding), view.getPaddingBottom());
    }

    public static void setPaddingLeft(View view, int padding) {
        view.setPadding(px(padding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), px(padding), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), px(padding), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, int padding) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px(padding));
    }

    public static void setTopPadding(View view, int padding) {
        setPaddingTop(view, padding);
    }

    public static void setEndPadding(View view, int padding) {
        setPaddingRight(view, padding);
    }

    public static void setBottomPadding(View view, int padding) {
        setPaddingBottom(view, padding);
    }

    public static void loadImage(ImageView view, Object url, int width, int height) {
        // A null url stays null, any other object is passed as its toString(); width and height go
        // to the loader as given, without px.
        ImageLoader.load(view, url == null ? null : url.toString(), width, height);
    }

    public static void loadImage(ImageView view, String url, int width, int height, int corner) {
        // The corner and the fixed 1 are passed on to ImageLoader unchanged.
        ImageLoader.load(view, url, width, height, corner, 1);
    }

    public static void loadCornerImage(ImageView view, String url, int width, int height, int corner) {
        loadImage(view, url, width, height, corner);
    }

    public static void setPadding(View view, int left, int top, int right) {
        // Bottom padding keeps its current pixel value.
        view.setPadding(px(left), px(top), px(right), view.getPaddingBottom());
    }

    public static void setPadding(View view, int horizontal, int vertical) {
        // The first value sets left and right, the second top and bottom.
        view.setPadding(px(horizontal), px(vertical), px(horizontal), px(vertical));
    }

    /** Text size of each text child, as a radio group passes it on to its buttons. */
    public static void setTextSize(ViewGroup group, int size) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only direct children are reached, so a TextView inside a nested layout keeps its
            // size.
            if (group.getChildAt(i) instanceof TextView) setTextSize((TextView) group.getChildAt(i), size);
        }
    }
}
