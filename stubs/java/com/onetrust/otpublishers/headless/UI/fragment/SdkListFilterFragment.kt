// Stand-in for the OneTrust SDK core's mobile SDK-list filter (the core is not in the tree): a
// dialog of the purpose categories as checkboxes; Apply hands the checked ones to the listener.
package com.onetrust.otpublishers.headless.UI.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

fun interface SdkListFilterListener {
    fun onFilterApplied(selectedCategories: List<String>, isFromPcDetails: Boolean)
}

class SdkListFilterFragment : DialogFragment() {

    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var filterListener: SdkListFilterListener? = null
    private var configuration: OTConfiguration? = null
    private var categories: List<String> = emptyList()
    private val selected = mutableSetOf<String>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val checked = BooleanArray(categories.size) { categories[it] in selected }
        return AlertDialog.Builder(requireContext())
            .setMultiChoiceItems(categories.toTypedArray(), checked) { _, which, isChecked ->
                if (isChecked) selected.add(categories[which]) else selected.remove(categories[which])
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                filterListener?.onFilterApplied(categories.filter { it in selected }, false)
            }
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(tag: String, configuration: OTConfiguration?, categories: List<String>): SdkListFilterFragment =
            SdkListFilterFragment().apply {
                arguments = Bundle().apply { putString("TAG", tag) }
                this.configuration = configuration
                this.categories = categories
                selected.addAll(categories)
            }
    }
}
