/*
 * Records the notifications DiffAdapter sends to a RecyclerView observer after set, removeAt and
 * insert. The expected sequence is one insert of the whole first list, a one-row remove, a one-row
 * insert and a one-row change, ending with three items.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The results lists' adapter tells the list only what changed between two item lists: a row
 * taken out, a row put in at a position, a row whose content changed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiffAdapterTest {

    /**
     * Rows are equal only when guid and text match, but hashCode uses guid alone. The test expects
     * a same-guid row with new text to count as changed, not removed and reinserted. No view is
     * ever made, so layout 0 and an empty bind are enough.
     */
    private data class Row(val guid: String, val text: String) : ResultBindingItem<ViewBinding>() {
        override fun getLayoutId() = 0
        override fun bindViewHolder(viewHolder: ResultViewHolder) = Unit
        override fun hashCode() = guid.hashCode()
    }

    @Test
    fun eachChangeIsDispatchedAsTheSmallestUpdate() {
        val adapter = DiffAdapter()
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "insert $positionStart $itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "remove $positionStart $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { events += "change $positionStart $itemCount" }
        })
        val a = Row("a", "1"); val b = Row("b", "1"); val c = Row("c", "1")

        // Setting a list on an empty adapter gives one insert of 3 rows at position 0.
        adapter.set(listOf(a, b, c))
        adapter.removeAt(1)
        adapter.insert(b, 1)
        // Only the middle row's text differs, so the expected result is a single change at
        // position 1.
        adapter.set(listOf(a, Row("b", "2"), c))

        assertEquals(listOf("insert 0 3", "remove 1 1", "insert 1 1", "change 1 1"), events)
        assertEquals(3, adapter.itemCount)
    }
}
