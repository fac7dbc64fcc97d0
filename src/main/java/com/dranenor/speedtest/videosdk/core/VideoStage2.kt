/*
 * A stage plays either adaptively, as one shared object, or fixed at one rendition.
 */
package com.dranenor.speedtest.videosdk.core

import com.dranenor.speedtest.videosdk.core.config.Rendition

sealed class VideoStage2 {

    object AdaptiveStageType : VideoStage2() {}

    data class FixedStageType(val rendition: Rendition) : VideoStage2() {
        override fun toString(): String =
            "Fixed(rendition=$rendition)"
    }

}
