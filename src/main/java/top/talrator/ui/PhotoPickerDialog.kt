package top.talrator.ui

import android.databinding.ViewDataBinding
import android.databinding.ViewStubProxy
import android.view.View
import com.dallera.lzh.ui3.twostep.TwoStepTask

/**
 * Picker panel (take a shot or pick from the album) shown in a page's ViewStub. Setting model
 * inflates the stub once, binds the task to it (variable 2) and shows the panel.
 */
class PhotoPickerDialog<B : ViewDataBinding>(private val task: TwoStepTask) {

    var model: ViewStubProxy? = null
        set(value) {
            field = value
            if (value == null) return
            if (!value.isInflated) value.viewStub?.inflate()
            @Suppress("UNCHECKED_CAST")
            (value.binding as B?)?.setVariable(2, task)
            task.visibility.set(View.VISIBLE)
        }
}
