/*
 * Body type whose list BaseListLoader reads each page's items from.
 */
package top.talrator.irecyclerview

interface ListResponse<T> {
    val list: ArrayList<T>
}
