/*
 * Bottom-sheet holder that shows the VPN country list, with its title, in the drawer's
 * RecyclerView. The adapter is created once in init and then reused: updateCountryList replaces
 * its data, and visibility hides or shows the list and the title together.
 */
package com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dranenor.mobile4.screens.main.vpn.CountryItemClickListener
import com.dranenor.mobile4.screens.main.vpn.CountryListAdapter
import com.dranenor.mobile4.screens.main.vpn.UiVpnCountry
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout

import org.syrario.android.speedtest.databinding.VpnDrawerBinding

class VpnServerListViewHolder(
        context: Context, rootView: ViewGroup,
        resources: Resources,
        countrySelectionListener: CountryItemClickListener
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    var drawerBinding: VpnDrawerBinding = VpnDrawerBinding.bind(rootView)


    /**
     * Assigned in init, after the view fields below it have been bound from the drawer binding.
     */
    private val adapterCountries: CountryListAdapter
    @JvmField
    var recyclerViewOfCountries: RecyclerView = drawerBinding.recyclerviewListOfCountries
    @JvmField
    var textViewCountriesTitle: TextView = drawerBinding.textViewCountriesTitle

    private var _visibility: Int = View.VISIBLE


    /**
     * The getter returns the last value set, not what the views currently show; the VISIBLE
     * default is never applied to the views on its own.
     */
    var visibility: Int
        get() = _visibility
        set(value) {
            _visibility = value
            recyclerViewOfCountries.setVisibility(value)
            textViewCountriesTitle.setVisibility(value)
        }


    init {

        adapterCountries = CountryListAdapter(context, countrySelectionListener)

        // A RecyclerView shows no items without a layout manager; this one lays the countries out
        // vertically.
        recyclerViewOfCountries.layoutManager = LinearLayoutManager(context)
        recyclerViewOfCountries.adapter = adapterCountries
    }


    /**
     * Replaces the countries shown in the server list.
     */
    fun updateCountryList(state: List<UiVpnCountry>) {
        adapterCountries.setData(state)
    }
}
