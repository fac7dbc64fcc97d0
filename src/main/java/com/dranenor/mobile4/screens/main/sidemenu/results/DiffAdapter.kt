/*
 * Shows result binding items in a RecyclerView with animated updates. Every assignment to items
 * runs DiffUtil against the previous list and dispatches the resulting notifications. All mutators
 * build a new list and assign it, so all of them go through that diff. Each item's layout id also
 * serves as its view type.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil

import kotlin.properties.Delegates

class DiffAdapter : RecyclerView.Adapter<ResultViewHolder>() {

    var items: List<ResultBindingItem<*>> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // hasSameHashCode decides which rows are the same item, and isEqualTo decides
                // whether such a row needs rebinding.
                return oldItems[oldItemPosition].hasSameHashCode(newItems[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].isEqualTo(newItems[newItemPosition])
            }
        })
        diff.dispatchUpdatesTo(this)
    }

    /**
     * The view type is the layout id, so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return item.getLayoutId()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
            ResultViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]
        item.bindViewHolder(holder)
    }

    fun removeAll(itemList: List<ResultBindingItem<*>>) {
        if (itemList.isNotEmpty()) {
            // Drops every element equal to one in itemList. An empty itemList skips the
            // reassignment and the diff.
            items = items.filter { !itemList.contains(it) }
        }
    }

    fun removeAt(position: Int) {
        // minus removes the first element equal to items[position]. A position outside the list
        // throws.
        items = items.minus(items[position])
    }

    fun removeAll() {
        items = emptyList()
    }

    /**
     * The default position, lastIndex + 1, equals items.size, so the item is appended.
     */
    fun insert(item: ResultBindingItem<*>, position: Int = items.lastIndex + 1) {
        insert(listOf(item), position)
    }

    fun set(itemList: List<ResultBindingItem<*>>) {
        items = itemList
    }

    fun add(item: ResultBindingItem<*>) {
        insert(listOf(item), items.lastIndex + 1)
    }

    fun add(itemList: List<ResultBindingItem<*>>) {
        insert(itemList, items.lastIndex + 1)
    }

    fun insert(itemList: List<ResultBindingItem<*>>, position: Int = items.lastIndex + 1) {
        if (itemList.isNotEmpty()) {
            items = if (position == 0) {
                itemList + items
            } else {
                // position must lie in 0..items.size or subList throws. Example: position 2 in a
                // list of four gives the first two items, then the new ones, then the last two.
                items.subList(0, position) + itemList + items.subList(position, items.size)
            }
        }
    }
}
