package com.ixtero.android.common.base

import android.content.Context
import android.view.ViewGroup
import app.util.ViewBindingUtil
import m0.a_2

abstract class BindingAdapter<T, VB : a_2> : BaseRecyclerAdapter<T, BindingViewHolder<VB>>() {
    /**
     * Final, so subclasses customize binding through bindHolder or bindItem.
     */
    final override fun x(holder: BindingViewHolder<VB>, position: Int, item: T) {
        bindHolder(holder, item, position)
    }

    override fun z(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    open fun bindHolder(holder: BindingViewHolder<VB>, data: T, position: Int) {
        // Passes the holder's current bindingAdapterPosition, not the position given to x.
        bindItem(holder.binding, data, holder.bindingAdapterPosition)
    }

    abstract fun bindItem(binding: VB, data: T, position: Int)

}
