/*
 * Binds one country row. A present code sets the flag and an English country name, while a null
 * code shows an empty flag and the auto-select label. Tapping the row passes the code, which may
 * be null, to the listener.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CountryRowBinding

class CountryRowViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding = CountryRowBinding.bind(containerView)

    fun bind(data: UiVpnCountry, listener: CountryItemClickListener) {
        data.countryCode?.let { countryCode ->
            binding.countryFlag.setCountry(countryCode)
            binding.countryName.text = countryCode.localizedCountryName()
        } ?: let {
            binding.countryFlag.setCountry("")
            binding.countryName.text = itemView.resources.getString(R.string.auto_select_server)
        }

        binding.rowView.setOnClickListener {
            listener.onCountryItemClicked(data.countryCode)
        }
    }
}
