/*
 * Adds list helpers to the click-aware quick adapter and wraps it, lazily, in a concat adapter
 * built by QuickAdapterHelper with a trailing load-state footer and optional header adapters
 * placed before it. The RecyclerView needs the adapter property, not this instance, for headers
 * and the footer to show. Footer load and retry events both go to one ChangeCallback.
 * setLoadMoreEnabled and showLoadError change the footer state and bump RefreshCounter, while
 * hideLoadMore clears the state and resets the counter. Key-based lookup finds nothing until a
 * subclass overrides getItemKey.
 */
package com.ixtero.android.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

abstract class BaseRecyclerAdapter<M : Any, VH : RecyclerView.ViewHolder> : ClickListenerAdapter<M, VH>() {

    /**
     * Both footer events, load and retry after failure, call onChanged, so the receiver cannot
     * tell them apart.
     */
    interface ChangeCallback {
        fun onChanged()
    }

    private var changeListener: ChangeCallback? = null

    /**
     * version starts at 1. It rises by one on each setLoadMoreEnabled or showLoadError call that
     * passes the empty-list guard, and returns to 1 on hideLoadMore. Nothing in this class reads
     * it.
     */
    val refreshCounter = RefreshCounter()

    /**
     * Built on first use of adapter, addHeader or a footer-state call. The footer listener reads
     * changeListener at event time, so setChangeListener may come later. View types are not
     * isolated, so header types from PlaceholderAdapter share one pool with this adapter's and the
     * footer's types.
     */
    private val concatAdapter by lazy {
        QuickAdapterHelper.Builder(this)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    changeListener?.onChanged()
                }

                override fun onLoad() {
                    changeListener?.onChanged()
                }
            })
            .setConfig(
                ConcatAdapter.Config.Builder()
                    .setIsolateViewTypes(false)
                    .build()
            )
            .build()
    }

    /**
     * This is the concatenated adapter, so its positions include any headers and the footer.
     */
    val adapter: RecyclerView.Adapter<*>
        get() = concatAdapter.adapter

    fun addItem(item: M?) {
        if (item == null) {
            return
        }
        add(item)
    }

    fun addItems(models: List<M>?) {
        // A null or empty list is a no-op, so addAll is never called with nothing.
        if (models.isNullOrEmpty()) {
            return
        }
        addAll(models)
    }

    fun addHeader(header: View?) {
        if (header == null) {
            return
        }
        // Each header is inserted at index 0 of the before-adapters, so if A is added and then B,
        // B appears above A.
        concatAdapter.addBeforeAdapter(
            0,
            PlaceholderAdapter(view = header)
        )
    }

    fun setChildClickListener(childViewId: Int, listener: ItemViewListener<M>) {
        // The item comes from the adapter the holder is bound to. It is null when that adapter is
        // not a BaseQuickAdapter.
        addChildClickListener(childViewId) { bindingAdapter, v, position ->
            listener.onItemView(v, position, bindingAdapter?.getItem(position))
        }
    }

    fun clearItems() {
        // The contents are replaced with a fresh empty list instead of the current list being
        // mutated.
        submitList(ArrayList())
    }

    fun getItemOrNull(position: Int): M? {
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
     * This is a linear scan by key. With the default getItemKey returning null, no String id
     * matches and the result is -1, which getItemOrNull turns into null.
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
     * Subclasses return a stable key here so that indexOfId and getItemById can find items.
     */
    open fun getItemKey(item: M): String? {
        return null
    }

    fun setLoadMoreFooter(view: View?) {
        // The base adapter's state view is enabled and set to this view, including when the view
        // is null.
        isStateViewEnable = true
        stateView = view
    }

    fun setItemClickListener(listener: ItemListener<M>) {
        setOnItemClickListener { bindingAdapter, _, position ->
            listener.onItem(position, bindingAdapter?.getItem(position))
        }
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        // On an empty list this does nothing, so no footer appears under zero items and the
        // counter stays unchanged. The enabled value becomes the NotLoading flag.
        if (items.isEmpty()) return
        concatAdapter.trailingLoadState = LoadState.NotLoading(enabled)
        refreshCounter.increment()
    }

    fun showLoadError() {
        if (items.isEmpty()) return
        // The footer shows an error state. A retry tap from it reaches changeListener through
        // onFailRetry.
        concatAdapter.trailingLoadState = LoadState.Error(Throwable())
        refreshCounter.increment()
    }

    fun setChangeListener(listener: ChangeCallback) {
        changeListener = listener
    }

    fun hideLoadMore() {
        // Unlike the two calls above, this has no empty-list guard, and the counter goes back to
        // 1.
        concatAdapter.trailingLoadState = LoadState.None
        refreshCounter.reset()
    }

    fun updateItem(position: Int, item: M?) {
        // A null item is ignored. The position is passed to set unchecked.
        if (item == null) return
        set(position, item)
    }

    fun interface ItemViewListener<M> {
        fun onItemView(view: View, position: Int, data: M?)
    }

    fun interface ItemListener<M> {
        fun onItem(position: Int, data: M?)
    }

    /**
     * This is a plain counter with no bounds; only increment and reset change it.
     */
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

    /**
     * A single-item adapter that shows one fixed view or inflated layout. addHeader only ever
     * supplies a view.
     */
    private class PlaceholderAdapter(
        private val view: View? = null,
        private val layoutId: Int? = null
    ) : BaseSingleItemAdapter<Any, PlaceholderAdapter.PlaceholderHolder>() {
        class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: PlaceholderHolder, item: Any?) {
            // static content, nothing to bind
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PlaceholderHolder {
            // A given view takes precedence over layoutId.
            if (view != null) {
                return PlaceholderHolder(view)
            }
            if (layoutId != null) {
                val parentView = LayoutInflater.from(parent.context)
                    .inflate(layoutId, parent, false)
                return PlaceholderHolder(parentView)
            }
            // If neither a view nor a layout is given, an empty View is used.
            return PlaceholderHolder(View(context))
        }

        override fun getItemViewType(position: Int, list: List<Any>): Int {
            if (view != null) {
                // A view without an id gets a generated one, so each header view has its own
                // stable view type in the shared, non-isolated type pool.
                if (view.id == View.NO_ID) {
                    view.id = ViewCompat.generateViewId()
                }
                return view.id
            }
            if (layoutId != null) {
                // The layout resource id doubles as the view type.
                return layoutId
            }
            return super.getItemViewType(position, list)
        }
    }
}
