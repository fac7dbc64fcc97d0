package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.downdetectorcore.domain.Indicator
import org.syrario.android.speedtest.databinding.DowndetectorIndicatorItemBinding

class IndicatorListAdapter(
    indicatorSelectionListener: (Indicator) -> Unit
) : RecyclerView.Adapter<IndicatorViewHolder>() {

    private var onIndicatorSelected = indicatorSelectionListener

    private var indicators: List<Indicator> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DowndetectorIndicatorItemBinding.inflate(inflater, parent, false)
        return IndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val indicator = indicators[position]
        holder.bind(indicator.name)

        // Set on every bind because recycled rows must report the indicator now at their position.
        // The listener field is read at click time, so a replaced listener also applies to rows
        // already bound.
        holder.itemView.setOnClickListener {
            onIndicatorSelected(indicator)
        }
    }

    override fun getItemCount(): Int = indicators.size

    fun setIndicators(indicators: List<Indicator>) {
        this.indicators = indicators
        // Every row is rebound, since there is no per-item diff.
        notifyDataSetChanged()
    }

    fun setIndicatorSelectionListener(listener: (Indicator) -> Unit) {
        onIndicatorSelected = listener
    }
}
