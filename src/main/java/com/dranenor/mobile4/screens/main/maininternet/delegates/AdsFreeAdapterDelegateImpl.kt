/*
 * Publishes the ads-free flag to one cards-framework listener. Each time the ads manager notifies
 * its listeners, the flag is read fresh. Changes that happen before setListener are lost.
 */
package com.dranenor.mobile4.screens.main.maininternet.delegates

import com.dranenor.commoncardsframework.adapters.AdsFreeAdapterDelegate
import com.dranenor.commoncardsframework.adapters.AdsFreeListener
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.ads.isAdsFree

class AdsFreeAdapterDelegateImpl(private val adsManager: AdsManager) : AdsFreeAdapterDelegate {

    private var listener: AdsFreeListener? = null

    init {
        adsManager.addListener {
            listener
                ?.onPublish(adsManager.isAdsFree())
        }
    }

    override fun setListener(listener: AdsFreeListener) {
        this.listener = listener
    }
}
