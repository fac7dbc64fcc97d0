/*
 * Drives the coverage bottom sheet: a carrier list backed by CarrierListAdapter, a top-provider
 * preview, a no-provider message and a tech type selector. showCarriers fills the list and
 * switches between the list and the message depending on whether any carriers were given.
 * resetCarriers returns the sheet to its empty state. The tech type listeners and the selected
 * tech type are passed straight to the tech type view.
 */
package com.dranenor.mobile4.screens.main.maps.bottomsheetviewholder

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranenor.mobile4.screens.main.maps.CarrierListAdapter
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.mvp.UICoverageCarrierItem
import com.dranenor.view.AccessibilityViews
import org.syrario.android.speedtest.databinding.CoverageBottomSheetBinding

class CoverageBottomSheetViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    carrierItemClickListener: ((UICoverageCarrierItem, List<UICoverageCarrierItem>) -> Unit)
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {

    private val sheetBinding = CoverageBottomSheetBinding.bind(rootView)

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so this
     * adapter already exists when the init block below attaches it to the list.
     */
    private var carrierAdapter = CarrierListAdapter(carrierItemClickListener)

    /**
     * Clears the preview and shows the no-provider text but leaves the adapter's items in place;
     * they are hidden, not removed.
     */
    fun resetCarriers() {
        updateVisibility(false)
        updateTopProvider(null)
    }

    fun setTechTypeInfoListener(listener: () -> Unit) {
        sheetBinding.techTypeView.techTypeInfoIconListener = listener
    }

    fun setTechTypeSelectionListener(listener: (TechType) -> Unit) {
        sheetBinding.techTypeView.techTypeSelectionListener = listener
    }

    fun showCarriers(carrierList: Collection<UICoverageCarrierItem>, carrier: UICoverageCarrierItem?) {
        updateTopProvider(carrier)
        val hasCarriers = carrierList.isNotEmpty()
        // When the list is empty, the adapter keeps its old items. They are not shown, because
        // updateVisibility(false) hides the list.
        if (hasCarriers) {
            carrierAdapter.setCarriers(carrierList)
        }
        updateVisibility(hasCarriers)
    }

    private fun updateVisibility(isVisible: Boolean) {
        AccessibilityViews.setVisible(
            sheetBinding.carriersList,
            isVisible
        )
        AccessibilityViews.setVisible(
            sheetBinding.topProviderTextView,
            isVisible
        )
        AccessibilityViews.setDisplayed(
            sheetBinding.noProviderTextView,
            !isVisible
        )
    }

    private fun updateTopProvider(carrier: UICoverageCarrierItem?) {
        if (carrier != null) {
            sheetBinding.providerPreview.setProviderPreview(carrier.carrierName)
        } else {
            sheetBinding.providerPreview.clearProviderPreview()
        }
    }

    fun setSelectedTechType(techType: TechType) {
        sheetBinding.techTypeView.setSelected(techType)
    }

    init {
        sheetBinding.carriersList.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = carrierAdapter
        }
    }
}
