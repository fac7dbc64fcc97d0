/*
 * Display operations a coverage map screen implements: showing or dismissing prompts and tech-type
 * info, loading, empty and incompatible states, and the carrier list with one selected carrier and
 * tech type.
 */
package com.dranenor.speedtest.consumermapssdk.mvp

import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt

interface CoverageView {
    fun showPrompt(prompt: ConsumerMapsPrompt)
    fun showEmptyCarriers()
    fun dismissPrompt(prompt: ConsumerMapsPrompt)
    fun showLoading()
    fun showAttributionIcon()
    fun showMapLoaded()
    fun showDeviceIncompatible()
    fun showTechTypeInfo()
    fun updateTechType(techType: TechType)
    fun showUnknownProvider(carriers: Collection<UICoverageCarrierItem>, techType: TechType)
    fun showCoverageCarriers(carriers: Collection<UICoverageCarrierItem>, selectedCarrier: UICoverageCarrierItem, selectedTechType: TechType)
    fun dismissTechTypeInfo()
}
