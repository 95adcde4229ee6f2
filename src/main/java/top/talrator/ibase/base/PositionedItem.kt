package top.talrator.ibase.base

/**
 * A list item that knows where it stands in its list; the adapter sets both before binding.
 */
open class PositionedItem {
    var position: Int = 0
    var isLast: Boolean = false
}
