package com.ixtero.android.common.base

import androidx.recyclerview.widget.RecyclerView
import m0.a_2

/**
 * The root view from binding.b() becomes the holder's itemView.
 */
class BindingViewHolder<VB : a_2>(val binding: VB) : RecyclerView.ViewHolder(binding.b())
