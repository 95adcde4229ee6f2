/*
 * Holds the views of a brand header block and one bindable FlowPresenter. The views are seven
 * images, six relative layouts in back and front pairs for three brands, and thirteen text views.
 * The concrete binding resolves all twenty-six views and passes them to the constructor in a fixed
 * order. The constructor stores each in a final public field. The presenter is assigned only
 * through the abstract setPresenter, although the field itself is named mPresenter.
 */
package com.dallera.lzh.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dallera.lzh.presenter.FlowPresenter;

/**
 * Base of IndexBrandsBinding: the views it passes on and the variables it sets.
 */
public abstract class FragmentIndexHeadBrandBinding extends ViewDataBinding {

    /**
     * The setter for this field is setPresenter, so data binding sees a variable named presenter
     * while the field name keeps the m prefix.
     */
    @Bindable
    protected FlowPresenter mPresenter;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    /**
     * Declared between imageTwo and imageThree, and it holds the same place in the constructor's
     * parameter list, so the image arguments are not in numeric order.
     */
    @NonNull
    public final ImageView rockImage;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    /**
     * Each of the three brands has a back and a front RelativeLayout, one pair after another:
     * firstBrandBack, firstBrandFront, then second, then third.
     */
    @NonNull
    public final RelativeLayout firstBrandBack;

    @NonNull
    public final RelativeLayout firstBrandFront;

    @NonNull
    public final RelativeLayout secondBrandBack;

    @NonNull
    public final RelativeLayout secondBrandFront;

    @NonNull
    public final RelativeLayout thirdBrandBack;

    @NonNull
    public final RelativeLayout thirdBrandFront;

    /**
     * The thirteen text views are numbered one to thirteen, and they are passed to the constructor
     * in that numeric order after the six layouts.
     */
    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    /**
     * Twenty-six view arguments are stored in parameter order: seven images, with rockImage third,
     * then six layouts in back and front pairs, then thirteen text views. Many share a type, so
     * passing two in the wrong order compiles and then shows content in the wrong slot. Any change
     * to the layout must keep this order matched with the subclass's call.
     */
    protected FragmentIndexHeadBrandBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageOne, ImageView imageTwo, ImageView rockImage, ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix, RelativeLayout firstBrandBack, RelativeLayout firstBrandFront, RelativeLayout secondBrandBack, RelativeLayout secondBrandFront, RelativeLayout thirdBrandBack, RelativeLayout thirdBrandFront, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine, TextView textTen, TextView textEleven, TextView textTwelve, TextView textThirteen) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.rockImage = rockImage;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.firstBrandBack = firstBrandBack;
        this.firstBrandFront = firstBrandFront;
        this.secondBrandBack = secondBrandBack;
        this.secondBrandFront = secondBrandFront;
        this.thirdBrandBack = thirdBrandBack;
        this.thirdBrandFront = thirdBrandFront;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
    }

    /**
     * Null is accepted; the subclass decides what happens to clicks without a presenter.
     */
    public abstract void setPresenter(@Nullable FlowPresenter mPresenter);
}
