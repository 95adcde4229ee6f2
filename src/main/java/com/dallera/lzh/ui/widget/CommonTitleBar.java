/*
 * Builds a title bar from the view_title_bar layout, inflated into this RelativeLayout, with
 * optional left and right icons and texts and a centred title. The constructor reads the styled
 * attributes into fields and inflates the layout. onFinishInflate then looks up the child views
 * and applies those fields, so the setters that use the cached views depend on that lookup having
 * happened. Click listeners are attached to whole left and right areas through a debounced
 * wrapper.
 */
package com.dallera.lzh.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;

public class CommonTitleBar extends RelativeLayout {

    private int titleColor;
    private int barBackgroundColor;
    private int barBackgroundResId;
    private String titleText;
    private String leftText;
    private int leftIconResId;

    private String rightText;
    private int rightIconResId;

    private String extraText;

    private int rightTextColor;
    private int leftTextColor;

    private TextView leftTextView;
    private ImageView leftImageView;
    private TextView titleTextView;
    private TextView rightTextView;
    private ImageView rightImageView;

    /**
     * Used when inflating from XML. It delegates with a defStyleAttr of 0.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by numeric index into the CommonTitleBar styleable array rather than
        // by generated constant.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar, defStyleAttr, 0);
        leftText = typedArray.getString(4);
        leftIconResId = typedArray.getResourceId(3, 0);

        titleText = typedArray.getString(18);

        rightText = typedArray.getString(10);

        rightIconResId = typedArray.getResourceId(9, 0);
        extraText = typedArray.getString(0);
        // Text colours default to white and the bar colour defaults to color_1d1d1d when the
        // attribute is absent.
        titleColor =  typedArray.getColor(17,
                getResources().getColor(R.color.white));
        barBackgroundColor = typedArray.getColor(1,
                getResources().getColor(R.color.color_1d1d1d));
        barBackgroundResId = typedArray.getResourceId(2, 0);
        rightTextColor = typedArray.getColor(11,
                getResources().getColor(R.color.white));
        leftTextColor = typedArray.getColor(5,
                getResources().getColor(R.color.white));
        // Inflating into this view means the child views exist by the time onFinishInflate runs.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);

        // In the layout editor only a preview background is set.
        if (isInEditMode()){
            findViewById(R.id.title_out_frame).setBackgroundResource(R.color.color_36302D);
        }

        // Recycled after every value has been copied into fields, since the array cannot be read
        // afterwards.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // In edit mode the view lookups are skipped, so the view fields stay null.
        if (isInEditMode()){
            return;
        }
        leftImageView = (ImageView) findViewById(R.id.title_left_btn);
        leftTextView = (TextView) findViewById(R.id.title_left);
        titleTextView = (TextView) findViewById(R.id.title_middle);
        rightImageView = (ImageView) findViewById(R.id.title_right_btn);
        rightTextView = (TextView) findViewById(R.id.title_right);

        // A left icon is shown only when a resource was given. Otherwise the left image keeps the
        // visibility set in the layout.
        if (0 != leftIconResId){
            leftImageView.setImageResource(leftIconResId);
            leftImageView.setVisibility(VISIBLE);
        }

        // Unlike the left icon, the right icon is hidden outright when no resource was given.
        if (0 != rightIconResId){
            rightImageView.setImageResource(rightIconResId);
            rightImageView.setVisibility(VISIBLE);
        }else {
            rightImageView.setVisibility(GONE);
        }

        setLeftTxtBtn(leftText);
        setTitleTxt(titleText);
        setRightTxtBtn(rightText);

        // A background resource takes precedence over the background colour.
        if (0 != barBackgroundResId) {
            setTitleBarBackgroundResource(barBackgroundResId);
        } else {
            setTitleBarBackgroundColor(barBackgroundColor);
        }
        super.onFinishInflate();
    }

    public void hideBottomLine() {
        View bottomLine = findViewById(R.id.bottomLine);
        if (bottomLine != null) {
            bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text hides the right text view. Otherwise the text is set, shown and coloured
     * with rightTextColor.
     */
    public void setRightTxtBtn(String text){
        if (!TextUtils.isEmpty(text)){
            rightTextView.setText(text);;
            rightTextView.setVisibility(VISIBLE);
            rightTextView.setTextColor(rightTextColor);
        }else {
            rightTextView.setVisibility(GONE);
        }
    }

    /**
     * Same rule as the right text: an empty value hides the view.
     */
    public void setLeftTxtBtn(String text){
        if (!TextUtils.isEmpty(text)){
            leftTextView.setText(text);;
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setTextColor(leftTextColor);
        }else {
            leftTextView.setVisibility(GONE);
        }
    }

    /**
     * An empty title hides the middle text view.
     */
    public void setTitleTxt(String text){
        if (!TextUtils.isEmpty(text)){
            titleTextView.setText(text);
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setTextColor(titleColor);
        }else {
            titleTextView.setVisibility(GONE);
        }
    }

    public void setLeftBtnOnclickListener(View.OnClickListener listener){
        // A null listener is ignored, so any listener set earlier stays in place.
        if (null == listener) return;
        // Wraps the listener in a DebouncedClickListener built with 500, so the call goes through
        // onSingleClick rather than straight to onClick.
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(500) {
            @Override
            public void onSingleClick(View v) {
                listener.onClick(v);
            }
        };
        // Bound to the whole title_left_area, so taps on both the icon and the text reach the
        // listener.
        findViewById(R.id.title_left_area).setOnClickListener(debouncedClickListener);
    }

    public void setRightBtnOnclickListener(View.OnClickListener listener){
        if (null == listener) return;
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(500) {
            @Override
            public void onSingleClick(View v) {
                listener.onClick(v);
            }
        };
        findViewById(R.id.title_right_area).setOnClickListener(debouncedClickListener);
    }

    public void setTitleBarBackgroundColor(int color) {
        findViewById(R.id.title_out_frame).setBackgroundColor(color);
        // A colour of 0 is fully transparent. In that case the default back icon is shown and the
        // bottom line is hidden.
        if (color == 0) {
            setLeftButtonImg(R.mipmap.back_icon);
            hideBottomLine();
        }
    }

    public void setTitleBarBackgroundResource(int resId) {
        findViewById(R.id.title_out_frame).setBackgroundResource(resId);
    }

    public void setLeftButtonImg(int leftImg) {
        // A resource of 0 is ignored and does not hide the current image.
        if (0 != leftImg) {
            leftImageView.setVisibility(VISIBLE);
            leftImageView.setImageResource(leftImg);
        }
    }

    public void setRightButtonImg(int rightImg) {
        // Same as the left: 0 leaves the current right image and its visibility unchanged.
        if (0 != rightImg) {
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageResource(rightImg);
        }
    }

}
