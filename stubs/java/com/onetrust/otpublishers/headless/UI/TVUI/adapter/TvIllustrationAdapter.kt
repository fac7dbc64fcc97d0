// Stand-in for the OneTrust SDK core's TV illustration list (the core is not in the tree): one
// focusable row per illustration text, in the page's accent colour.
package com.onetrust.otpublishers.headless.UI.TVUI.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import org.json.JSONArray

class TvIllustrationAdapter(
    private val context: Context,
    private val textColor: String,
    private val illustrations: JSONArray,
) : RecyclerView.Adapter<TvIllustrationAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        (LayoutInflater.from(parent.context).inflate(R.layout.ot_illustration_item, parent, false) as TextView)
            .apply { isFocusable = true },
    )

    override fun getItemCount(): Int = illustrations.length()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = illustrations.optString(position)
        holder.text.setTextColor(ColorHelper.getColorOrDefault(android.graphics.Color.GRAY, textColor))
    }
}
