/*
 * Shows the carriers sheet's rows from a private copy of the list. setCarriers replaces the copy
 * and redraws every row. Each bound row's click listener captures its carrier and the list current
 * at bind time.
 */
package com.dranenor.mobile4.screens.main.maps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.speedtest.consumermapssdk.mvp.UICoverageCarrierItem
import org.syrario.android.speedtest.databinding.CoverageCarrierListItemRowBinding

/**
 * The carriers sheet's rows; a tap hands the tapped carrier and the whole list to the listener.
 */
class CarrierListAdapter(
    private val onCarrierClicked: (UICoverageCarrierItem, List<UICoverageCarrierItem>) -> Unit
) : RecyclerView.Adapter<CarrierViewHolder>() {

    private var carriers: List<UICoverageCarrierItem> = emptyList()

    fun setCarriers(newCarriers: Collection<UICoverageCarrierItem>) {
        // toList takes a copy, so later changes to the caller's collection do not alter what the
        // rows show. notifyDataSetChanged then rebinds every row, with no diffing.
        carriers = newCarriers.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrierViewHolder =
        CarrierViewHolder(CoverageCarrierListItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CarrierViewHolder, position: Int) {
        val carrier = carriers[position]
        holder.bind(carrier)
        // Captures the list as it was at this bind. setCarriers rebinds all rows, so each tap
        // passes the list the row was last bound with.
        holder.itemView.setOnClickListener { onCarrierClicked(carrier, carriers) }
    }

    override fun getItemCount(): Int = carriers.size
}
