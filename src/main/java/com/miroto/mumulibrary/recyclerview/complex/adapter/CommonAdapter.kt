/*
 * Uses the layout resource each item returns as its view type, so onCreateViewHolder inflates the
 * view type directly and items sharing a layout share recycled holders. A bind without payloads
 * passes an empty list, so every bind reaches the item's own bind with the adapter, position, full
 * list and payloads.
 */
package com.miroto.mumulibrary.recyclerview.complex.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder

/**
 * The adapter of a list fragment: each item gives its row layout (the view type) and binds its row.
 */
class CommonAdapter(val fragment: BaseFragment) : BaseCommonAdapter<CommonViewHolder>() {

    override fun getItemViewType(position: Int): Int = items[position].let { it.getLayoutRes(position, it.data, items) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder =
        CommonViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), parent)

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, payloads: MutableList<Any>) {
        items[position].let { it.bind(this, holder, it.data, position, items, payloads) }
    }
}
