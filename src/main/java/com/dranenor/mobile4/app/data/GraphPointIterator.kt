package com.dranenor.mobile4.app.data

import android.database.Cursor

import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem.PacketStats

/**
 * Iterate the progress and value columns of a cursor
 * and convert each row into a GraphDataPoint
 */
internal class GraphPointIterator(
    private val c: Cursor,
    private val progressIndex: Int,
    private val valueIndex: Int
) : Iterator<PacketStats> {
    /**
     * next() advances before reading, so the cursor must sit just before the next row. Once it is
     * on the last row, past it, or closed, there is nothing more.
     */
    override fun hasNext(): Boolean {
        return !c.isClosed && !c.isLast && !c.isAfterLast
    }

    override fun next(): PacketStats {
        c.moveToNext()
        return PacketStats.create(
            c.getFloat(progressIndex),
            c.getLong(valueIndex)
        )
    }
}
