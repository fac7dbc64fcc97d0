// Stand-in for the OneTrust SDK core's mobile SDK list (the core is not in the tree): one row per
// SDK (name, description) in the page's text colour.
package com.onetrust.otpublishers.headless.UI.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.DataModels.SdkItem
import com.onetrust.otpublishers.headless.UI.DataModels.SdkListData
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper

/** The host of the SDK list hears when the list closes. */
fun interface SdkListCallback {
    fun onSdkListDismissed()
}

class SdkListAdapter(
    private val items: List<SdkItem>,
    private val data: SdkListData,
    private val configuration: OTConfiguration?,
) : RecyclerView.Adapter<SdkListAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.ot_illustration_item, parent, false) as TextView,
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = listOfNotNull(item.name, item.description?.takeIf { it.isNotEmpty() }).joinToString("\n")
        holder.text.setTextColor(ColorHelper.getColorOrDefault(android.graphics.Color.DKGRAY, data.pageTitleProperty.textColor))
    }
}
