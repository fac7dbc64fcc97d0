// Stand-in for the OneTrust SDK core's TV purpose filter (the core is not in the tree): a dialog of
// the purposes (TvFilterDataSource) as checkboxes; closing it hands the checked ones to the list.
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvFilterDataSource
import com.onetrust.otpublishers.headless.UI.UIProperty.DataModel
import com.onetrust.otpublishers.headless.UI.UIProperty.SdkListProperty
import org.json.JSONObject

class VendorFilterFragment : DialogFragment() {

    var selectedFilters: ArrayList<JSONObject> = arrayListOf()
    var actionListener: SdkListFragment? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val purposes = TvFilterDataSource.getInstance().getFilterList(requireContext())
        val selectedIds = selectedFilters.map { it.optString("groupId") }.toSet()
        val checked = BooleanArray(purposes.size) { purposes[it].optString("groupId") in selectedIds }
        return AlertDialog.Builder(requireContext())
            .setTitle(listUiData?.title)
            .setMultiChoiceItems(purposes.map { it.optString("groupName") }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                actionListener?.onPurposesUpdated(ArrayList(purposes.filterIndexed { i, _ -> checked[i] }))
            }
            .create()
    }

    companion object {
        @JvmField
        var uiProperty: DataModel? = null

        @JvmField
        var listUiData: SdkListProperty? = null
    }
}
