// Stand-in for the OneTrust SDK core's IAB illustration list (the core is not in the tree): one
// row per illustration text of the group, in the page's description colour.
package com.onetrust.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.UIProperty.VendorDetailUIProperty
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import com.onetrust.otpublishers.headless.cmp.ui.datamodels.CategoryUiData
import org.json.JSONArray

class IabIllustrationsAdapter(
    private val context: Context,
    private val illustrations: JSONArray,
    private val textColor: String,
    private val uiProperty: VendorDetailUIProperty?,
    private val configuration: OTConfiguration?,
    private val illustrationProperty: VendorDetailUIProperty?,
    private val data: CategoryUiData?,
) : RecyclerView.Adapter<IabIllustrationsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.ot_illustration_item, parent, false) as TextView,
    )

    override fun getItemCount(): Int = illustrations.length()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = illustrations.optString(position)
        holder.text.setTextColor(ColorHelper.getColorOrDefault(android.graphics.Color.BLACK, textColor))
    }
}
