// Stand-in for the OneTrust SDK core's TV sub-group list (the core is not in the tree): one row
// per child group, a checkbox showing the child's local consent; a change is staged on the SDK
// and reported to the detail page.
package com.onetrust.otpublishers.headless.cmp.ui.tv.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import com.onetrust.otpublishers.headless.cmp.ui.datamodels.CategoryUiData
import org.json.JSONArray

class ChildGroupAdapter(
    private val children: JSONArray,
    private val context: Context,
    private val sdk: OTPublishersHeadlessSDK,
    private val listener: ConsentChangeListener,
    private val data: CategoryUiData,
) : RecyclerView.Adapter<ChildGroupAdapter.Holder>() {

    /** What a purpose page reports: its child list changed, a child action, its final state. */
    interface ConsentChangeListener {
        fun onChildListChanged()
        fun onChildAction(isVendor: Int)
        fun onConsentChanged(consentState: Int, previousConsentStatus: Boolean, isLegIntToggled: Boolean)
    }

    /** Carries the listener a purpose page reports to when it closes. */
    class ActionListenerHolder(val listener: ConsentChangeListener)

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.ot_tv_child_group_item, parent, false) as CheckBox,
    )

    override fun getItemCount(): Int = children.length()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val child = children.getJSONObject(position)
        val groupId = child.optString("groupId")
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = child.optString("groupName")
        holder.checkBox.setTextColor(ColorHelper.getColorOrDefault(android.graphics.Color.GRAY, data.theme.textStyle.color))
        holder.checkBox.isChecked = sdk.getPurposeConsentLocal(groupId) == 1
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            sdk.updatePurposeConsent(groupId, isChecked)
            listener.onChildListChanged()
        }
    }
}
