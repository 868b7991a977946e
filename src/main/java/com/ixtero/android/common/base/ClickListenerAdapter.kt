/*
 * Stores item and child click handlers and attaches platform listeners to a holder's views when
 * the base adapter calls bindViewClickListener for it. Every attached listener routes through the
 * companion's handlers. These read the holder's bindingAdapterPosition at click time, drop clicks
 * on holders with no position, and pass the holder's own binding adapter, which inside a
 * ConcatAdapter is not the concatenated one. Child handlers are keyed by view id in SparseArrays,
 * so there is one handler per id.
 */
package com.ixtero.android.common.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Handlers are wired in bindViewClickListener, which checks each one at that moment. A handler set after a holder went
 * through bindViewClickListener is not attached to that holder's views.
 */
abstract class ClickListenerAdapter<T : Any, VH : RecyclerView.ViewHolder> : BaseQuickAdapter<T, VH>() {
    /**
     * Keyed by child view id, with an initial capacity of 3.
     */
    private val childClickListeners = SparseArray<((BaseQuickAdapter<T, *>?, v: View, position: Int) -> Unit)?>(3)
    private val childLongClickListeners = SparseArray<((BaseQuickAdapter<T, *>?, v: View, position: Int) -> Boolean)?>(3)
    private var itemClickListener: ((BaseQuickAdapter<T, *>?, v: View, position: Int) -> Unit)? = null
    private var itemLongClickListener: ((BaseQuickAdapter<T, *>?, v: View, position: Int) -> Boolean)? = null

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun <T : Any, VH : RecyclerView.ViewHolder> onItemClick(
            viewHolder: VH,
            adapter: ClickListenerAdapter<T, VH>,
            view: View
        ) {
            // The position is read at click time, not captured at bind time, so it follows moves
            // since binding. A holder with no position, such as one being removed, ignores the
            // click.
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            // Null when the binding adapter is not a BaseQuickAdapter. Callers fetch the item through it.
            val bindingAdapter = viewHolder.bindingAdapter as? BaseQuickAdapter<T, *>
            // The position is relative to bindingAdapter. With one header in the concat adapter,
            // the first item reports 0 here, not 1.
            adapter.itemClickListener?.invoke(bindingAdapter, view, position)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Any, VH : RecyclerView.ViewHolder> onItemLongClick(
            viewHolder: VH,
            adapter: ClickListenerAdapter<T, VH>,
            view: View
        ): Boolean {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return false
            }
            val bindingAdapter = viewHolder.bindingAdapter as? BaseQuickAdapter<T, *>
            // This returns false when no handler is set, so the long press is not consumed.
            return adapter.itemLongClickListener?.invoke(bindingAdapter, view, position) ?: false
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Any, VH : RecyclerView.ViewHolder> onChildClick(
            viewHolder: VH,
            adapter: ClickListenerAdapter<T, VH>,
            view: View
        ) {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val bindingAdapter = viewHolder.bindingAdapter as? BaseQuickAdapter<T, *>
            // The clicked view's id matches the key, because the listener was attached to
            // findViewById of that key.
            adapter.childClickListeners[view.id]?.invoke(bindingAdapter, view, position)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : Any, VH : RecyclerView.ViewHolder> onChildLongClick(
            viewHolder: VH,
            adapter: ClickListenerAdapter<T, VH>,
            view: View
        ): Boolean {
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return false
            }
            val bindingAdapter = viewHolder.bindingAdapter as? BaseQuickAdapter<T, *>
            return adapter.childLongClickListeners[view.id]?.invoke(bindingAdapter, view, position) ?: false
        }
    }

    /**
     * put replaces any existing handler for the same id. The method returns this for chaining.
     */
    fun addChildClickListener(
        id: Int,
        listener: ((BaseQuickAdapter<T, *>?, v: View, position: Int) -> Unit)
    ): ClickListenerAdapter<T, VH> {
        childClickListeners.put(id, listener)
        return this
    }

    /**
     * Handlers are read at click time, so replacing one takes effect on holders already wired.
     * Setting null makes their clicks do nothing.
     */
    fun setOnItemClickListener(
        listener: ((BaseQuickAdapter<T, *>?, v: View, position: Int) -> Unit)?
    ): ClickListenerAdapter<T, VH> {
        itemClickListener = listener
        return this
    }

    override fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        if (itemClickListener != null) {
            // The closure captures this holder, so each click resolves that holder's current
            // position.
            viewHolder.itemView.setOnClickListener { view ->
                onItemClick(viewHolder, this, view)
            }
        }
        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener { view ->
                onItemLongClick(viewHolder, this, view)
            }
        }
        // Ids not present in this holder's layout are skipped, so one set of ids can serve several
        // view types.
        for (i in 0 until childClickListeners.size()) {
            val key = childClickListeners.keyAt(i)
            viewHolder.itemView.findViewById<View>(key)
                ?.apply {
                    setOnClickListener { view ->
                        onChildClick(viewHolder, this@ClickListenerAdapter, view)
                    }
                }
        }
        for (i in 0 until childLongClickListeners.size()) {
            val key = childLongClickListeners.keyAt(i)
            viewHolder.itemView.findViewById<View>(key)
                ?.apply {
                    setOnLongClickListener { view ->
                        onChildLongClick(viewHolder, this@ClickListenerAdapter, view)
                    }
                }
        }
    }
}
