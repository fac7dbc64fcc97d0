// Stand-in for the OneTrust SDK core's TV SDK list (the core is not in the tree): the SDKs the app
// stored as a JSON array under "OT_SDK_LIST" in the SDK's preferences ("name", "groupId"),
// filtered by the selected purposes and the selected alphabet ranges; a row opens its details.
package com.onetrust.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.UIProperty.DataModel
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import com.onetrust.otpublishers.headless.cmp.ui.tv.fragments.SdkListFragment
import org.json.JSONArray
import org.json.JSONObject

class SdkListAdapter(
    private val activity: FragmentActivity,
    private val fragment: SdkListFragment,
    purposes: ArrayList<JSONObject>,
    private val uiProperty: DataModel,
) : RecyclerView.Adapter<SdkListAdapter.Holder>() {

    var selectedMap: ArrayList<JSONObject> = purposes
    var alphabetBracket: ArrayList<String> = arrayListOf()
    var focusedPosition: Int = 0
    private var shown: MutableList<JSONObject> = mutableListOf()

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    private fun allSdks(): List<JSONObject> {
        val stored = activity.getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE)
            .getString("OT_SDK_LIST", null) ?: return emptyList()
        val array = runCatching { JSONArray(stored) }.getOrNull() ?: return emptyList()
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
    }

    private fun inBracket(name: String, bracket: String): Boolean {
        val first = name.firstOrNull()?.uppercaseChar() ?: return false
        val (from, to) = bracket.split('_').map { it.first() }
        return first in from..to
    }

    /** Recomputes the rows shown: the list returned is the one the adapter draws. */
    fun getFilteredList(): MutableList<JSONObject> {
        val groups = selectedMap.map { it.optString("groupId") }.filter { it.isNotEmpty() }.toSet()
        shown = allSdks().filter { sdk ->
            (groups.isEmpty() || sdk.optString("groupId") in groups) &&
                (alphabetBracket.isEmpty() || alphabetBracket.any { inBracket(sdk.optString("name"), it) })
        }.toMutableList()
        return shown
    }

    fun resetFocus() {
        focusedPosition = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_sdk_list_item, parent, false) as TextView,
    )

    override fun getItemCount(): Int = shown.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = shown[position]
        holder.name.text = item.optString("name")
        holder.name.setTextColor(ColorHelper.getColorOrDefault(android.graphics.Color.GRAY, uiProperty.textStyle.color))
        val isEmptyRow = item.optBoolean("IS_EMPTY_OBJECT")
        holder.name.isFocusable = !isEmptyRow
        holder.name.setOnClickListener { if (!isEmptyRow) fragment.showSdkDetail(item) }
        holder.name.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                fragment.lastFocusedPosition = holder.adapterPosition
                if (!isEmptyRow) fragment.showSdkDetail(item)
            }
        }
        if (position == focusedPosition && !isEmptyRow) holder.name.post { holder.name.requestFocus() }
    }
}
