/*
 * Callback for a selected item position and for a confirm action.
 */
package top.talrator.viewmodel

interface ActionListener {

    fun onItemSelected(position: Int)

    fun onConfirm()
}
