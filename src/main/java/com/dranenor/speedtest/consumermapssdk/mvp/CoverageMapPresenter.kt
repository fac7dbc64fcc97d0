package com.dranenor.speedtest.consumermapssdk.mvp

import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt

/**
 * The coverage map screen's presenter: the view reports its life and the user's actions here.
 */
interface CoverageMapPresenter {
    fun onViewPresented(view: CoverageView)
    fun onInitialLoadingCompleted()
    fun onTerminateView()
    fun onUserAcceptedPrompt(prompt: ConsumerMapsPrompt)
    fun onUserRejectedPrompt(prompt: ConsumerMapsPrompt)
    fun onUserDoneWithTechTypeInfo()
    fun onUserOpenedDrawer()
    fun onUserRequestedTechTypeInfo()
    fun onUserSelectedCarrier(selectedCarrier: UICoverageCarrierItem, visibleCarriers: List<UICoverageCarrierItem>)
    fun onUserSelectedTechType(techType: TechType)
}
