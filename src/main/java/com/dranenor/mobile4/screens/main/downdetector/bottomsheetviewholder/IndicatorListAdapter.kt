/*
 * Feeds a list of site indicators to a RecyclerView, one row per indicator, and reports the tapped
 * indicator through a replaceable callback.
 */
package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.downdetectorcore.domain.SiteIndicatorForReport
import org.syrario.android.speedtest.databinding.DowndetectorIndicatorItemBinding

class IndicatorListAdapter(
    indicatorSelectionListener: (SiteIndicatorForReport) -> Unit
) : RecyclerView.Adapter<IndicatorRowViewHolder>() {

    private var onIndicatorSelected = indicatorSelectionListener

    private var indicators: List<SiteIndicatorForReport> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorRowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DowndetectorIndicatorItemBinding.inflate(inflater, parent, false)
        return IndicatorRowViewHolder(binding)
    }

    /**
     * Each row shows only the indicator name.
     */
    override fun onBindViewHolder(holder: IndicatorRowViewHolder, position: Int) {
        val indicator = indicators[position]
        holder.bind(indicator.name)

        holder.itemView.setOnClickListener {
            // The field is read at click time, so a listener set later applies to rows already
            // bound.
            onIndicatorSelected(indicator)
        }
    }

    override fun getItemCount(): Int = indicators.size

    fun setIndicators(indicators: List<SiteIndicatorForReport>) {
        // The whole list is replaced and every row rebinds; the caller's list is kept, not copied.
        this.indicators = indicators
        notifyDataSetChanged()
    }

    fun setIndicatorSelectionListener(listener: (SiteIndicatorForReport) -> Unit) {
        onIndicatorSelected = listener
    }
}
