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
import org.syrario.android.speedtest.databinding.CoverageCarriersListBinding

/**
 * Bottom-sheet holder for the coverage carriers list, the selected-provider preview and the
 * tech-type filter. The click listener receives the tapped carrier and a list of carriers.
 */
class CoverageCarriersListViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    carrierItemClickListener: (
        UICoverageCarrierItem,
        List<UICoverageCarrierItem>
    ) -> Unit
) : BottomSheetCoordinatorLayout.ViewHolder(context, rootView, resources) {
    private var adapterCarriers: CarrierListAdapter = CarrierListAdapter(carrierItemClickListener)
    private val binding = CoverageCarriersListBinding.bind(rootView)

    init {
        binding.carriersList.layoutManager = LinearLayoutManager(context)
        binding.carriersList.adapter = adapterCarriers
    }

    /**
     * Same result as updateCarrierList with an empty list and no selected provider.
     */
    fun handleEmptyCarriers() {
        updateCarrierListViewVisibility(false)
        updateProviderPreview(null)
    }

    fun setTechTypeInfoIconListener(listener: () -> Unit) {
        binding.techTypeFilter.setTechTypeInfoIconListener(listener)
    }

    fun setTechTypeSelectionListener(listener: (TechType) -> Unit) {
        binding.techTypeFilter.setTechTypeSelectionListener(listener)
    }

    fun updateCarrierList(
        carrierList: Collection<UICoverageCarrierItem>,
        selectedProvider: UICoverageCarrierItem?
    ) {
        // The preview is refreshed whether or not the list is empty. A null provider shows the
        // no-data preview.
        updateProviderPreview(selectedProvider)

        val isCarrierListEmpty = carrierList.isEmpty()
        // On an empty list the adapter keeps its previous rows. They are only hidden by the
        // visibility switch below.
        if (!isCarrierListEmpty) {
            adapterCarriers.setData(carrierList)
        }
        updateCarrierListViewVisibility(!isCarrierListEmpty)
    }

    private fun updateProviderPreview(selectedProvider: UICoverageCarrierItem?) {
        if (selectedProvider != null) {
            binding.providerPreview.setProviderPreview(selectedProvider.carrierName)
        } else {
            binding.providerPreview.setNoDataPreview()
        }
    }

    /**
     * The list and its header share one visibility flag and the no-provider text gets the inverse,
     * so only one of the two states is shown.
     */
    private fun updateCarrierListViewVisibility(visible: Boolean) {
        updateVisible(binding.carriersList, visible)
        updateVisible(binding.topProviderTextView, visible)
        updateGone(binding.noProviderTextView, !visible)
    }

    fun updateSelectedTechType(techType: TechType) {
        binding.techTypeFilter.setSelected(techType)
    }
}
