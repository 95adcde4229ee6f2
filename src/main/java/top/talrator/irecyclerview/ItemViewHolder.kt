/*
 * Row holder carrying its data binding, last bound position, and header or footer flags set by
 * HeaderFooterAdapter.
 */
package top.talrator.irecyclerview

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding? = null
    var boundPosition : Long = 0
    var isHeader : Boolean = false
    var isFooter : Boolean = false
}
