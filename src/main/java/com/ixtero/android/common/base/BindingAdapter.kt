/*
 * Binds items through a ViewBinding. Holders wrap a binding that
 * ViewBindingUtil.inflateWithGeneric builds from this adapter and the parent. Each bind casts the
 * item to T and goes through bindHolder to the subclass's bindItem.
 */
package com.ixtero.android.common.base

import android.content.Context
import android.view.ViewGroup
import app.util.ViewBindingUtil
import androidx.viewbinding.ViewBinding

abstract class BindingAdapter<T : Any, VB : ViewBinding> : BaseRecyclerAdapter<T, BindingViewHolder<VB>>() {
    /**
     * This is final, so subclasses customize binding only through bindHolder or bindItem.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T?) {
        bindHolder(holder, item as T, position)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    open fun bindHolder(holder: BindingViewHolder<VB>, data: T, position: Int) {
        // Passes the holder's current bindingAdapterPosition, not the position given to onBindViewHolder.
        bindItem(holder.binding, data, holder.bindingAdapterPosition)
    }

    abstract fun bindItem(binding: VB, data: T, position: Int)

}
