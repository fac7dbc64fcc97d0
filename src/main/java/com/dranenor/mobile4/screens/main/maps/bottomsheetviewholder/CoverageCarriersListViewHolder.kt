/*
 * Drives the coverage bottom sheet, which shows a list of carriers, a preview of the selected
 * provider and a tech-type selector. All views come from a binding over the passed root view. The
 * list's layout manager and adapter are attached once at construction. Callers then push state
 * through updateCarrierList or handleEmptyCarriers. Both update the provider preview and switch
 * between the carrier list and the no-provider text. Tech-type listeners and the selected tech
 * type are handed straight to the tech-type view.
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
import com.dranenor.view.updateGone
import com.dranenor.view.updateVisible
import org.syrario.android.speedtest.databinding.CoverageBottomSheetBinding

class CoverageCarriersListViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    carrierItemClickListener: (
        UICoverageCarrierItem,
        List<UICoverageCarrierItem>
    ) -> Unit
) : BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources) {
    /**
     * The adapter is created with the caller's click listener, which receives the tapped item
     * together with a list of items.
     */
    private var adapterCarriers: CarrierListAdapter = CarrierListAdapter(carrierItemClickListener)
    private val sheetBinding = CoverageBottomSheetBinding.bind(rootView)

    init {
        // A RecyclerView shows no items until it has a layout manager, so both it and the adapter
        // are set here, before any update call.
        sheetBinding.carriersList.layoutManager = LinearLayoutManager(context)
        sheetBinding.carriersList.adapter = adapterCarriers
    }

    /**
     * This is the empty state: the list and its heading get false, the no-provider text gets true,
     * and the provider preview is cleared.
     */
    fun handleEmptyCarriers() {
        updateCarrierListViewVisibility(false)
        updateProviderPreview(null)
    }

    fun setTechTypeInfoIconListener(listener: () -> Unit) {
        sheetBinding.techTypeView.techTypeInfoIconListener = listener
    }

    fun setTechTypeSelectionListener(listener: (TechType) -> Unit) {
        sheetBinding.techTypeView.techTypeSelectionListener = listener
    }

    fun updateCarrierList(
        carrierList: Collection<UICoverageCarrierItem>,
        selectedProvider: UICoverageCarrierItem?
    ) {
        updateProviderPreview(selectedProvider)

        val isCarrierListEmpty = carrierList.isEmpty()
        // The adapter is only refilled when there is something to show. On empty input it keeps
        // its previous items, and the visibility switch below takes care of the screen.
        if (!isCarrierListEmpty) {
            adapterCarriers.setCarriers(carrierList)
        }
        updateCarrierListViewVisibility(!isCarrierListEmpty)
    }

    private fun updateProviderPreview(selectedProvider: UICoverageCarrierItem?) {
        // A null selection clears the preview; otherwise only the carrier name is shown.
        if (selectedProvider != null) {
            sheetBinding.providerPreview.setProviderPreview(selectedProvider.carrierName)
        } else {
            sheetBinding.providerPreview.clearProviderPreview()
        }
    }

    private fun updateCarrierListViewVisibility(visible: Boolean) {
        // The list and its heading receive `visible`, while the no-provider text receives the
        // negation. This way the empty message is always driven opposite to the list.
        updateVisible(sheetBinding.carriersList, visible)
        updateVisible(sheetBinding.topProviderTextView, visible)
        updateGone(sheetBinding.noProviderTextView, !visible)
    }

    fun updateSelectedTechType(techType: TechType) {
        sheetBinding.techTypeView.setSelected(techType)
    }
}
