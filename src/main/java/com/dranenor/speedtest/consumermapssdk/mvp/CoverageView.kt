package com.dranenor.speedtest.consumermapssdk.mvp

import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.prompt.Prompt

interface CoverageView {
    fun showPrompt(prompt: Prompt)
    fun clearPrompt()
    fun hidePrompt(prompt: Prompt)
    fun showLoading()
    fun hideLoading()
    fun showLoadingFailed()
    fun showNoCoverage()
    fun goBack()
    fun showTechType(techType: TechType)
    fun showCarriers(carriers: Collection<UICoverageCarrierItem>, techType: TechType)
    /**
     * Takes the whole carrier list along with the selected item, so the view can draw both
     * together.
     */
    fun showSelectedCarrier(carriers: Collection<UICoverageCarrierItem>, selectedCarrier: UICoverageCarrierItem, techType: TechType)
    fun showCoverageSelection()
}
