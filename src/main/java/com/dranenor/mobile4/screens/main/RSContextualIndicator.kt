/*
 * Holds one snapshot of a contextual indicator: an enabled flag plus four classifications that
 * each start as LOADING, with duplicate copying every field into a new instance.
 */
package com.dranenor.mobile4.screens.main

import com.dranenor.lang.Duplicable

data class RSContextualIndicator(
    val isEnabled: Boolean = false,
    val webClassification: CIClassification = CIClassification.LOADING,
    val gamingClassification: CIClassification = CIClassification.LOADING,
    val streamingClassification: CIClassification = CIClassification.LOADING,
    val rtcClassification: CIClassification = CIClassification.LOADING
) : Duplicable<RSContextualIndicator> {

    /**
     * True only while none of the four classifications has left LOADING; a single finished
     * classification makes this false.
     */
    fun isAllLoading(): Boolean {
        return webClassification == CIClassification.LOADING &&
                gamingClassification == CIClassification.LOADING &&
                streamingClassification == CIClassification.LOADING &&
                rtcClassification == CIClassification.LOADING
    }

    override fun duplicate(): RSContextualIndicator {
        return RSContextualIndicator(
            isEnabled,
            webClassification,
            gamingClassification,
            streamingClassification,
            rtcClassification
        )
    }
}
