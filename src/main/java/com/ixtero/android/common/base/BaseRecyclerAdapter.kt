package com.ixtero.android.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import n1.f_2
import n1.g_2

/**
 * Headers live in the combined adapter behind adapter, so a RecyclerView needs adapter rather than
 * this object to show them.
 */
abstract class BaseRecyclerAdapter<M, VH : RecyclerView.ViewHolder> : ClickListenerAdapter<M, VH>() {

    interface ChangeCallback {
        fun onChanged()
    }

    private var changeListener: ChangeCallback? = null

    /**
     * Starts at 1, goes up on each load-more state change, and resets to 1 when load-more is
     * hidden.
     */
    val refreshCounter = RefreshCounter()

    /**
     * Built on first use. With isolateViewTypes off, all combined adapters share one view-type
     * space, so types must not collide. PlaceholderAdapter uses view ids or layout ids for that
     * reason. Both callbacks forward to the change listener.
     */
    private val concatAdapter by lazy {
        g_2.b_2(this)
            .c(object : s1.f_2.a_2 {
                override fun b() {
                    changeListener?.onChanged()
                }

                override fun c() {
                    changeListener?.onChanged()
                }
            })
            .b(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build()
            )
            .a()
    }

    val adapter: RecyclerView.Adapter<*>
        get() = concatAdapter.b()

    val items: List<M>
        get() = t()

    fun addItem(item: M?) {
        if (item == null) {
            return
        }
        f(item)
    }

    fun addItems(models: List<M>?) {
        if (models.isNullOrEmpty()) {
            return
        }
        g(models)
    }

    fun addHeader(header: View?) {
        if (header == null) {
            return
        }
        concatAdapter.a(
            0,
            PlaceholderAdapter(view = header)
        )
    }

    fun setChildClickListener(childViewId: Int, listener: ItemViewListener<M>) {
        addChildClickListener(childViewId) { bindingAdapter, v, position ->
            listener.onItemView(v, position, bindingAdapter?.getItem(position))
        }
    }

    fun clearItems() {
        submitList(ArrayList())
    }

    fun getItemOrNull(position: Int): M? {
        // Out of range, including -1 from indexOfId, gives null instead of throwing.
        return if (position in 0 until items.size) {
            items[position]
        } else {
            null
        }
    }

    fun getItemById(id: String): M? {
        return getItemOrNull(indexOfId(id))
    }

    /**
     * Linear scan that stops at the first key match. indexOf then returns the index of the first
     * item equal to it.
     */
    fun indexOfId(id: String): Int {
        items.forEach {
            if (getItemKey(it) == id) {
                return items.indexOf(it)
            }
        }
        return -1
    }

    /**
     * Override this to enable id lookup. With null, no id matches and indexOfId returns -1.
     */
    open fun getItemKey(item: M): String? {
        return null
    }

    fun setItems(models: List<M>?) {
        submitList(models)
    }

    fun setLoadMoreFooter(view: View) {
        I(true)
        H(view)
    }

    fun setItemClickListener(listener: ItemListener<M>) {
        setOnItemClickListener { bindingAdapter, _, position ->
            listener.onItem(position, bindingAdapter?.getItem(position))
        }
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        // Ignored on an empty list, so no footer state is set and the counter stays the same.
        if (items.isEmpty()) return
        concatAdapter.d(q1.a_2.d_2(enabled))
        refreshCounter.increment()
    }

    fun showLoadError() {
        if (items.isEmpty()) return
        concatAdapter.d(q1.a_2.a_3(Throwable()))
        refreshCounter.increment()
    }

    fun setChangeListener(listener: ChangeCallback) {
        changeListener = listener
    }

    fun hideLoadMore() {
        concatAdapter.d(q1.a_2.c_2.b)
        refreshCounter.reset()
    }

    fun updateItem(position: Int, item: M?) {
        if (item == null) return
        G(position, item)
    }

    fun interface ItemViewListener<M> {
        fun onItemView(view: View, position: Int, data: M?)
    }

    fun interface ItemListener<M> {
        fun onItem(position: Int, data: M?)
    }

    class RefreshCounter {
        var version = 1
            private set

        fun increment() {
            version++
        }

        fun reset() {
            version = 1
        }
    }

    private class PlaceholderAdapter(
        private val view: View? = null,
        private val layoutId: Int? = null
    ) : f_2<Any, PlaceholderAdapter.PlaceholderHolder>() {
        class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun L(holder: PlaceholderHolder, item: Any?) {
            // static content, nothing to bind
        }

        override fun z(context: Context, parent: ViewGroup, viewType: Int): PlaceholderHolder {
            if (view != null) {
                return PlaceholderHolder(view)
            }
            if (layoutId != null) {
                val parentView = LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
                return PlaceholderHolder(parentView)
            }
            // Falls back to an empty View when neither a view nor a layout id is given.
            return PlaceholderHolder(View(context))
        }

        override fun s(position: Int, list: List<Any>): Int {
            if (view != null) {
                // A header without an id gets a generated one, which then serves as its view type
                // in the shared type space.
                if (view.id == View.NO_ID) {
                    view.id = ViewCompat.generateViewId()
                }
                return view.id
            }
            if (layoutId != null) {
                return layoutId
            }
            return super.s(position, list)
        }
    }
}
