package top.talrator.irecyclerview

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

object LayoutManagerFactory {
    /**
     * 得到网格布局
     * @param context Context?
     * @param spanCount Int
     * @return GridLayoutManager?
     */
    fun gridLayoutManager(context: Context?,spanCount: Int): GridLayoutManager?{
        if(context == null){
            return null
        }
        return GridLayoutManager(context, spanCount)
    }


    /**
     * 线性布局
     * @param context Context
     * @return LinearLayoutManager
     */
    fun linearLayoutManager(context: Context?): LinearLayoutManager?{
        if(context == null){
            return null
        }
        return LinearLayoutManager(context)
    }

    /**
     * 水平线性布局
     * @param context Context
     * @return LinearLayoutManager
     */
    fun horizontalLinearLayoutManager(context: Context?): LinearLayoutManager{
        val layoutManager =  LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        return layoutManager
    }

    /**
     * 流式布局。细节方面包括预计显示多个item就要填写多少span
     * @param space Int 多个item
     * @param view RecyclerView
     * @param isVertical Boolean 是否竖直方向
     */
    fun setStaggeredGrid(space : Int,view : RecyclerView?,isVertical : Boolean = true){
        // A span count below 1 is raised to 1.
        val realSpace = if(space <= 0) 1 else space
        //如果添加header或者footer进入此布局，需要确保这两个header或者footer占满整行,参考HeaderFooterAdapter的onViewAttachedToWindow方法实现
        if (view != null) {
            view.layoutManager = StaggeredGridLayoutManager(realSpace, if(isVertical) StaggeredGridLayoutManager.VERTICAL else StaggeredGridLayoutManager.HORIZONTAL)
        }
    }
}
