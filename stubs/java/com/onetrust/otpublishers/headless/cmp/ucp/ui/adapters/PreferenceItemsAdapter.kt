// Stand-in for the OneTrust SDK core's universal-consent preference item list (the core is not in
// the tree): one row per purpose, its title over the purpose's options (UcPurposesOptionsAdapter).
package com.onetrust.otpublishers.headless.cmp.ucp.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.Internal.Helper.PurposesDataHandler
import com.onetrust.otpublishers.headless.LayoutIds
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.UIProperty.PreferenceCenterProperties
import com.onetrust.otpublishers.headless.UI.UcActionListener

class PreferenceItemsAdapter(
    private val context: Context,
    private val properties: PreferenceCenterProperties?,
    private val listener: UcActionListener,
    private val handler: PurposesDataHandler,
) : RecyclerView.Adapter<PreferenceItemsAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.requireViewById(R.id.ot_uc_item_title)
        val options: RecyclerView = itemView.requireViewById(R.id.ot_uc_item_options)
    }

    private val items get() = properties?.preferenceItems.orEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.preferenceItem, parent, false),
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.options.layoutManager = LinearLayoutManager(context)
        holder.options.adapter = UcPurposesOptionsAdapter(item.options, item.selectionType, handler, true)
    }
}
