package com.dranenor.mobile4.screens.main.sidemenu.results

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k

import kotlin.properties.Delegates

class DiffAdapter : RecyclerView.h<DiffViewHolder>() {

    /**
     * Every assignment, including those from the helpers below, runs this comparison over the old
     * and new lists.
     */
    var items: List<RecyclerItem<*>> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        val diff = k.b(object : k.b() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].isItemTheSame(newItems[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].areContentsTheSame(newItems[newItemPosition])
            }
        })
        diff.e(this)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The layout resource id is also the view type, which onCreateViewHolder inflates
        // directly.
        return item.layout
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiffViewHolder =
            DiffViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: DiffViewHolder, position: Int) {
        val item = items[position]
        item.bind(holder)
    }

    fun removeAll(itemList: List<RecyclerItem<*>>) {
        // An empty list returns early, so items is not reassigned.
        if (itemList.isNotEmpty()) {
            items = items.filter { !itemList.contains(it) }
        }
    }

    fun removeAt(position: Int) {
        items = items.minus(items[position])
    }

    fun removeAll() {
        items = emptyList()
    }

    /**
     * The default appends, because lastIndex + 1 equals items.size, e.g. 3 for a three-item list.
     */
    fun insert(item: RecyclerItem<*>, position: Int = items.lastIndex + 1) {
        insert(listOf(item), position)
    }

    fun set(itemList: List<RecyclerItem<*>>) {
        items = itemList
    }

    fun add(item: RecyclerItem<*>) {
        insert(listOf(item), items.lastIndex + 1)
    }

    fun add(itemList: List<RecyclerItem<*>>) {
        insert(itemList, items.lastIndex + 1)
    }

    /**
     * position must be within 0..items.size, or subList throws. An empty itemList leaves items
     * unchanged.
     */
    fun insert(itemList: List<RecyclerItem<*>>, position: Int = items.lastIndex + 1) {
        if (itemList.isNotEmpty()) {
            items = if (position == 0) {
                itemList + items
            } else {
                items.subList(0, position) + itemList + items.subList(position, items.size)
            }
        }
    }
}
