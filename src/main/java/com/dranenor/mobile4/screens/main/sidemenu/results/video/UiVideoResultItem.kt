/*
 * Binds one video test result to a list row: connection icon, VPN lock, date and time, load time
 * and resolution. Taps and long presses pass only the result's guid to the callbacks the fragment
 * supplies. Item equality and hash rest only on the wrapped result, which a diffing list adapter
 * can use to tell changed rows apart.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import android.view.View
import com.dranenor.mobile4.screens.ConnectionIconMapper
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultBindingItem
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultViewHolder
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.view.show
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ListItemVideoTestResultBinding
import java.text.DateFormat

typealias OnItemClicked = (guid: String) -> Unit
typealias OnItemLongClicked = (view: View, guid: String) -> Boolean

class UiVideoResultItem(
    val result: UiVideoResult,
    private val dateFormat: DateFormat,
    private val timeFormat: DateFormat,
    val onItemClicked: OnItemClicked,
    val onItemLongClicked: OnItemLongClicked
) : ResultBindingItem<ListItemVideoTestResultBinding>() {

    /**
     * Listeners are set again on every bind, so a reused row always reports the guid of the result
     * it now shows.
     */
    override fun bindViewHolder(holder: ResultViewHolder) {
        holder.itemView.setOnClickListener { onItemClicked(result.guid) }
        holder.itemView.setOnLongClickListener { view -> onItemLongClicked(view, result.guid) }

        with(ListItemVideoTestResultBinding.bind(holder.itemView)) {
            connectionIcon.setImageResource(ConnectionIconMapper().getIconResource(result.type))
            // The lock is shown only when isSpeedtestVpn is true; both null and false hide
            // it.
            if(result.isSpeedtestVpn == true){
                connectionIcon.showLock = true
            } else {
                connectionIcon.showLock = false
            }
            dateText.text = formatDateTime(result.date)
            loadTimeText.text = result.loadTime.toString()
            // A null resolution is parsed as an empty string rather than skipped.
            val rendition = VideoRendition.parse(result.resolution ?: "")
            resolutionText.text = rendition.numericRendition
            // The "p" suffix appears only for a known rendition; for Unknown the cell is GONE, so
            // it takes no space in the row.
            if(rendition != VideoRendition.Unknown) {
                show(tableCellResolutionP)
                tableCellResolutionP.text = "p"
            } else {
                tableCellResolutionP.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.list_item_video_test_result
    }

    /**
     * Two items wrapping results that differ only in guid or VPN flag compare equal, and their
     * callbacks and formats are never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiVideoResultItem

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    /**
     * Returns the date and the time on two lines, using the formats the fragment passes in; a null
     * date gives an empty string, so the cell is blank.
     */
    private fun formatDateTime(date: Long?): String {
        return if (date != null) {
            dateFormat.format(date) + "\n" + timeFormat.format(date)
        } else {
            ""
        }
    }
}
