/*
 * RecyclerView adapter that places header views, data items bound through data binding, and footer
 * views in one position range, with a loop mode that repeats the data. getItemViewType encodes
 * what a row is in its view type: a header index, a footer position, Int.MAX_VALUE for the single
 * footer, Int.MIN_VALUE for the default layout, or a resolver type. createHolder decodes that view
 * type to build the matching ItemViewHolder. The ItemBuilder supplies layouts, binding variables
 * and callbacks. The notify*Safely methods queue changes while the RecyclerView is computing
 * layout, and a Handler replays them later.
 */
package top.talrator.irecyclerview

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import top.talrator.ibase.base.PositionedItem
import top.talrator.utils.LogUtils

class HeaderFooterAdapter<T>(context: Context?, private var list: ArrayList<T>?, private val listener: ItemBuilder?, private var loop: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val REFRESH_DURING = 737L
    }

    /**
     * Number of header rows before the data; a data index is the adapter position minus this.
     */
    var headerCount = 0   //头部个数
        private set
    var footerCount = 0
        private set//底部个数
    /**
     * The single footer set by setFooter. It is also added to footers, but getItemCount counts it
     * on its own through loadingShown.
     */
    private var footer: View? = null   //底部View（一个）
    private var headers: ArrayList<View>? = null   //头部View（可能多个）
    private var footers: ArrayList<View>? = null   //底部View（可能多个）
    /**
     * When true, every footer is counted and gets its own view type; otherwise only the single
     * footer can show, and only while loadingShown is true.
     */
    private var footerEnabled: Boolean = false //加载更多控制器
    private var loadingShown: Boolean = false //加载更多控制器
    val dataSize get() = list?.size ?: 0
    /**
     * When false, data rows skip binding and keep their old content; header and footer rows still
     * get their callback.
     */
    var bindable: Boolean = true

    /**
     * Last position passed to bindHolder, after the loop modulo; isAtEnd compares it with
     * itemCount - 1.
     */
    private var lastPosition = 0
    val isAtEnd: Boolean get() = lastPosition >= itemCount - 1

    private var recyclerView: RecyclerView? = null
    /**
     * The no-argument Handler uses the Looper of the thread that builds the adapter, so
     * delayedNotify runs on that thread.
     */
    private var handler: Handler? = Handler()
    private val delayedNotify = Runnable { flushPending() }
    /**
     * Maps a position to an op code: 1 changed, 3 inserted, or key -1 with 4 for a full refresh. A
     * second op at the same key replaces the first.
     */
    private val pendingOps = SparseIntArray()
    private var context: Context? = context
    private var defaultLayoutRes: Int = 0


    init {
        defaultLayoutRes = listener?.getLayoutRes() ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as ItemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createHolder(parent, viewType)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onHolderAttached(holder as ItemViewHolder);
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        onHolderDetached(holder as ItemViewHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        onHolderRecycled(holder as ItemViewHolder)
    }

    fun setLoadingShown(value: Boolean) {
        this.loadingShown = value
    }

    /**
     * 底部View
     * @param view View
     */
    fun setFooter(view: View) {
        this.footer = view;
        addFooter(view)
    }

    fun addFooter(view: View) {
        if (footers == null) {
            footers = ArrayList()
            footerCount = 0
        }
        // Each new footer goes in before the last one, so the first footer added stays last.
        // Example: [A] plus B gives index 0 and [B, A]; then C gives index 1 and [B, C, A].
        var index = footerCount - 1
        if (index <= -1) {
            index = 0
        }
        footers?.add(index, view)
        footerCount++
    }

    /**
     * 删除条目
     * @param position Int
     */
    fun removeItem(position: Int) {
        // position is a data index; the notification adds headerCount to reach the adapter row.
        if (position < 0 || dataSize < 1) {
            //下标有问题的保护
            return
        }
        list?.removeAt(position)
        notifyItemRemoved(position + headerCount)
    }

    /**
     * 清空头部
     */
    fun clearHeaders() {
        headers?.clear()
        headerCount = 0
    }

    /**
     * 头部View
     * @param view View?
     */
    fun addHeader(view: View?) {
        if (view == null) {
            return
        }

        if (headers == null) {
            headers = ArrayList()
            headerCount = 0
        }
        headers?.add(headerCount, view)
        headerCount++
    }


    /**
     * 核心代码，判断位置的代码
     * @param position Int
     * @return Any
     */
    override fun getItemViewType(position: Int): Int {

        //头部
        var index = position

        if (loop)
            // Example: dataSize 5 and position 12 give index 2.
            index = position % dataSize

        // A header's view type is its own index, which createHolder maps back to headers[index].
        if (index in 0 until headerCount) {
            return index
        }

        // Example: headerCount 1 and dataSize 3 make position 4 the row right after the data.
        if (index == dataSize + headerCount) {
            return if (footerEnabled) index else Int.MAX_VALUE
        }


        // The equal case returned above, so this branch covers the data rows.
        if (index <= dataSize + headerCount) {
            if (listener?.getItemTypeResolver() != null) {
                //如果需要多条目类型，那么调用这个方法
                val item = getItem(index - headerCount)
                // The item learns its data index before the resolver picks its type.
                if (item is PositionedItem) {
                    item.position = index - headerCount
                }
                val itemType = listener.getItemTypeResolver()!!.getItemTypeFor(item)

                return itemType
            } else {
                return Int.MIN_VALUE
            }
        }
        // Rows after the first footer row return their position, which createHolder maps to
        // footers[position - headerCount - dataSize] while footerEnabled is true.
        return index
    }

    fun setRecyclerView(rv: RecyclerView?) {
        recyclerView = rv
    }

    fun updateLoadingShown(show: Boolean) {
        if (show != loadingShown) {
            loadingShown = show
            notifyDataSetChangedSafely()
        }
    }

    fun enableFooter() {
        footerEnabled = true
        notifyDataSetChangedSafely()
    }

    fun disableFooter() {
        footerEnabled = false
    }

    override fun getItemCount(): Int {
        val footerSize = if (footer != null) 1 else 0
        if (loop) {
            // A non-empty list reports Int.MAX_VALUE rows, so scrolling effectively never reaches
            // an end.
            return if (dataSize > 0) Int.MAX_VALUE else 0
        }
        val extra = headerCount + dataSize
        // Example: 1 header, 10 items, footer set and footerCount 2. Enabled and loading gives 13,
        // enabled only gives 12, loading only gives 12, and neither gives 11.
        if (footerEnabled) {
            return if (loadingShown)
                extra + footerCount
            else
                extra + footerCount - footerSize;
        }

        return if (loadingShown)
            extra + footerSize
        else
            extra
    }

    fun createHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder: ItemViewHolder
        // Int.MIN_VALUE comes from getItemViewType when no resolver is configured.
        if (viewType == Int.MIN_VALUE) {
            holder = inflateHolder(defaultLayoutRes, context, parent)
        } else if (viewType == Int.MAX_VALUE) {
            //底部
            holder = ItemViewHolder(footer!!)
            holder.isFooter = true
        } else if (viewType in 0..(headerCount - 1)) {
            //头部
            holder = ItemViewHolder(headers!!.get(viewType))
            holder.isHeader = true
        } else if (viewType >= headerCount + dataSize && footerEnabled) {
            holder = ItemViewHolder(footers!![viewType - headerCount - dataSize])
            holder.isFooter = true
        } else {
            if (listener?.getItemTypeResolver() != null)
                holder = inflateHolder(listener.getItemTypeResolver()!!.getItemType(viewType), context, parent)
            else
                holder = inflateHolder(defaultLayoutRes, context, parent)
        }

        return holder
    }

    private fun inflateHolder(layoutRes: Int, context: Context?, parent: ViewGroup): ItemViewHolder {
        //核心代码，data binding
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutRes, parent, false)
        // The binding callback sees each new binding before the holder wraps it.
        listener?.getBindingCallback()?.onBind(binding)
        val holder = ItemViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    fun bindHolder(holder: ItemViewHolder, position: Int) {
        var position = position
        //数据绑定
        if (loop) {
            position %= dataSize
        }

        // Recorded before the header, footer and bindable checks, so isAtEnd also tracks header
        // and footer rows.
        this.lastPosition = position

        // For header and footer rows the position fills both the item and position arguments.
        // Their holders wrap plain views, so the binding passed is null.
        if (position < headerCount || position >= dataSize + headerCount) {//头部或者底部
            listener?.getAfterCreateListener()?.onAfterCreate(position, position, holder.binding)
            return
        }
        if (!bindable) {
            return
        }

        val binding = holder.binding
        if (binding != null) {
            holder.boundPosition = position.toLong()
            val dataPosition = position - headerCount
            val item = getItem(dataPosition)
            if (item != null) {
                if (item is PositionedItem) {
                    item.position = dataPosition
                    item.isLast = dataPosition == dataSize - 1
                }
                val config = listener!!
                // Each configured variable id gets its configured value, or the item itself when
                // that value is null.
                for (i in 0 until config.getVariableCount()) {
                    val temp = config.getVariables().valueAt(i) ?: item
                    binding.setVariable(config.getVariables().keyAt(i), temp)
                }
                // Applies the values now instead of on the next frame, so onAfterCreate sees a
                // binding already showing this item.
                binding.executePendingBindings()
                config.getAfterCreateListener()?.onAfterCreate(item, dataPosition, binding)
            }
        }
    }

    fun onHolderDetached(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (listener?.getItemListener() != null) {
            listener.getItemListener()!!.onHolderCreated(holder)
        }
    }

    fun onHolderAttached(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (listener?.getItemListener() != null) {
            listener.getItemListener()!!.onHolderCreated(holder)
        }

        val lp = holder.itemView.layoutParams
        if (lp == null) {
            return
        }
        // In a staggered grid, headers and footers are set to span every column.
        if (lp is StaggeredGridLayoutManager.LayoutParams && (holder.isHeader || holder.isFooter)) {
            //头部和底部占满整行
            lp.isFullSpan = true
        }


    }

    fun onHolderRecycled(holder: ItemViewHolder) {
        if (listener?.getHolderListener() != null) {
            listener.getHolderListener()!!.onHolderBound(holder)
        }

        LogUtils.logWithTag("===onViewRecycled===", "position is ${holder.boundPosition}")
        super.onViewRecycled(holder)
    }

    /**
     * position is an adapter row, passed unchanged to notifyItemChanged.
     */
    fun notifyChangedSafely(position: Int) {
        val rv = recyclerView
        // While isComputingLayout is true, the change is queued and retried after REFRESH_DURING (737 ms)
        // instead of being notified now.
        if (rv != null && rv.isComputingLayout) {
            pendingOps.put(position, 1)
            scheduleFlush()
        } else {
            notifyItemChanged(position)
        }
    }

    fun notifyInsertedSafely(itemCount: Int) {
        val rv = recyclerView
        if (rv != null && rv.isComputingLayout) {
            // The argument is stored as the inserted row, under op code 3.
            pendingOps.put(itemCount, 3)
            scheduleFlush()
        } else {
            notifyItemInserted(itemCount)
        }
    }

    fun notifyDataSetChangedSafely() {
        val rv = recyclerView
        if (rv != null && rv.isComputingLayout) {
            // Key -1 cannot clash with a real row position.
            pendingOps.put(-1, 4)
            scheduleFlush()
        } else {
            notifyDataSetChanged()
        }
    }

    fun flushPending() {
        val rv = recyclerView
        // A missing RecyclerView or a still-true isComputingLayout only postpones the replay.
        if (rv == null || rv.isComputingLayout) {
            scheduleFlush()
            return
        }
        // Cancels every queued delayedNotify, since each queued op posted its own.
        handler?.removeCallbacksAndMessages(null)
        // The snapshot is taken and the map cleared before replay, so a replayed op that gets
        // queued again lands in a fresh map.
        val ops = pendingOps.clone()
        pendingOps.clear()
        val size = ops.size()
        for (i in 0 until size) {

            val position = ops.keyAt(i)
            val type = ops.valueAt(i)

            when (type) {
                1 -> notifyChangedSafely(position)
                3 -> notifyInsertedSafely(position)
                2 -> removeItem(position)
                4 -> notifyDataSetChangedSafely()
            }
        }
    }

    private fun scheduleFlush() {
        // Once list or context is null, the handler is dropped for good and later queued ops are
        // never replayed.
        if (list == null || context == null) {
            list = null
            context = null
            handler?.removeCallbacksAndMessages(null)
            handler = null
            return
        }
        if (handler == null) {
            return
        }
        // With nothing queued, any pending flush is cancelled instead of being posted again.
        if(pendingOps.size() < 1){
            handler?.removeCallbacksAndMessages(null)
            return
        }
        handler?.postDelayed(delayedNotify, REFRESH_DURING) //延迟后再尝试刷新
    }


    fun getItem(position: Int): T? {

        // Out-of-range indices, including negative ones, give null instead of throwing.
        return if (position < 0 || position >= dataSize) {
            null
        } else list?.get(position)
    }
}
