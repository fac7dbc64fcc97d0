/*
 * Feeds a RecyclerView with VPN country rows. setData swaps in the whole list, onCreateViewHolder
 * inflates each row layout, and onBindViewHolder passes the country and the shared click listener
 * to the row holder, which reports taps back through that listener.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.syrario.android.speedtest.china.R

class CountryListAdapter(
    val context: Context,
    private val countrySelectionListener: CountryItemClickListener
) : RecyclerView.Adapter<CountryRowViewHolder>() {

    private var listOfCountries: List<UiVpnCountry> = emptyList()

    override fun getItemCount(): Int = listOfCountries.size


    /**
     * Keeps the caller's list as given and redraws every row, since no diff is computed.
     */
    fun setData(countryList: List<UiVpnCountry>) {
        this.listOfCountries = countryList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryRowViewHolder, position: Int) {
        holder.bind(listOfCountries[position], countrySelectionListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryRowViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_country_list_vpn_server_selection, parent, false)
        return CountryRowViewHolder(view)
    }

}
