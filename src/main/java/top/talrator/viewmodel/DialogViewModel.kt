/*
 * Holds observable, data-bindable state for a dialog: colors and drawables as resource ids, sizes,
 * title and message text, button labels and a progress value. Visibility comes from ViewModelBase.
 * show stores the activity and makes the dialog VISIBLE, while dismiss and bindTitleBar set it
 * GONE. The init block runs before the okText and cancelText initializers, so their string lookups
 * use the activity passed to the constructor.
 */
package top.talrator.viewmodel

import android.app.Activity
import android.databinding.ObservableField
import android.databinding.ObservableInt
import top.talrator.ibase.R
import top.talrator.utils.AndroidUtils

open class DialogViewModel(activity: Activity?) : ViewModelBase() {

    init {
        setActivity(activity)
    }

    val overlayColor = ObservableInt(R.color.color_alpha_80)

    val width = ObservableInt(85)
    val height = ObservableInt(85)
    val background = ObservableInt(R.drawable.radius_36302d_white)

    val titleHeight = ObservableInt(42)
    val buttonHeight = ObservableInt(34)

    val titleColor = ObservableInt(R.color.color_494949)
    val title = ObservableField<String>("")
    val titleSize = ObservableInt(25)

    val messageColor = ObservableInt(R.color.color_666666)
    val messageSize = ObservableInt(26)
    val message = ObservableField<String>("")

    val dividerColor = ObservableInt(R.color.color_d8d8d8)
    val dividerHeight = ObservableInt(1)
    val marginTop = ObservableInt(0)

    val buttonSpacing = ObservableInt(48)

    val buttonTextSize = ObservableInt(28)
    val positiveColor = ObservableInt(R.color.color_d0021b)
    val okText = ObservableField<String>(AndroidUtils.getStringResource(getActivity(), R.string.ok))
    val cancelTextSize = ObservableInt(28)
    val cancelColor = ObservableInt(R.color.color_4e4e4e)
    val cancelText = ObservableField<String>(AndroidUtils.getStringResource(getActivity(), R.string.cancel))

    val progress = ObservableInt(0)

    fun bindTitleBar() {
        setGone()
    }

    open fun dismiss() {
        setGone()
    }

    /** Shows the dialog over the given activity. */
    fun show(activity: Activity?) {
        // This replaces the constructor's activity. okText and cancelText keep the strings they
        // read at construction.
        setActivity(activity)
        visibility.set(android.view.View.VISIBLE)
    }
}
