package top.talrator.ui

import android.databinding.ViewDataBinding
import android.databinding.ViewStubProxy
import top.talrator.ibase.BindingIds
import top.talrator.viewmodel.ViewModelBase

/**
 * Inflates a view stub on its first bind and hands the view model to the inflated layout as its
 * message variable; dismiss hides the view model.
 */
class StubBinder<B : ViewDataBinding>(private val viewModel: ViewModelBase) {
    var binding: B? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun bind(stub: ViewStubProxy?) {
        if (stub == null) return
        if (!stub.isInflated) stub.viewStub?.inflate()
        binding = stub.binding as B?
        binding?.setVariable(BindingIds.message, viewModel)
    }

    fun dismiss() {
        viewModel.setGone()
    }
}
