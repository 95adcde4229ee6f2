/*
 * Holds an item's layout resource, its data-binding variables keyed by variable id, and optional
 * listener callbacks for an adapter to read through the getters. A builder is made by
 * Factory.create, which can seed one variable id with a null value. Setters return the same
 * instance so calls can be chained.
 */
package top.talrator.irecyclerview

import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.util.SparseArray

/**
 * Describes an item layout together with its binding variables and callbacks.
 */
class ItemBuilder private constructor(
    @LayoutRes private val layoutRes: Int,
    integer: Int?
) {
    /**
     * Maps binding variable ids to values. Putting an id that is already present replaces its
     * value.
     */
    private val variables = SparseArray<Any?>()
    /**
     * Starts at 1 and is resynced to the map size only by putVariable. So create(layout, null)
     * reports 1 with an empty map, while create(layout, 5) followed by putVariable(7, x) reports
     * 2.
     */
    private var variableCount = 1

    /**
     * Callback with an item, its position and its binding, which may be null.
     */
    interface AfterCreateListener {
        fun <T> onAfterCreate(item: T, position: Int, binding: ViewDataBinding?)
    }

    interface BindingCallback {
        fun onBind(binding: ViewDataBinding)
    }

    interface ItemTypeResolver {
        fun <T> getItemTypeFor(item: T?): Int
        fun getItemType(position: Int): Int
    }

    interface ItemHolderListener {
        fun onHolderBound(holder: ItemViewHolder)
    }

    open class ItemListener {
        open fun onHolderCreated(holder: ItemViewHolder) = Unit
    }

    private var afterCreateListener: AfterCreateListener? = null
    private var itemTypeResolver: ItemTypeResolver? = null
    private var bindingCallback: BindingCallback? = null
    private var itemListener: ItemListener? = null
    private var holderListener: ItemHolderListener? = null

    init {
        integer?.let { variables.put(it, null) }
    }

    fun getLayoutRes(): Int = layoutRes

    fun getVariables(): SparseArray<Any?> = variables
    fun getVariableCount(): Int = variableCount

    fun getAfterCreateListener(): AfterCreateListener? = afterCreateListener
    fun getItemTypeResolver(): ItemTypeResolver? = itemTypeResolver
    fun getBindingCallback(): BindingCallback? = bindingCallback
    fun getItemListener(): ItemListener? = itemListener
    fun getHolderListener(): ItemHolderListener? = holderListener

    /**
     * Registers an [AfterCreateListener].
     */
    fun setAfterCreateListener(afterCreateCallBack: AfterCreateListener): ItemBuilder {
        this.afterCreateListener = afterCreateCallBack
        return this
    }

    /**
     * Putting an existing id again keeps variableCount unchanged, since the size does not grow.
     */
    fun putVariable(id: Int, value: Any?): ItemBuilder {
        variables.put(id, value)
        variableCount = variables.size()
        return this
    }

    companion object Factory {
        fun create(@LayoutRes layoutRes: Int, variable: Int?): ItemBuilder = ItemBuilder(layoutRes, variable)
    }
}
