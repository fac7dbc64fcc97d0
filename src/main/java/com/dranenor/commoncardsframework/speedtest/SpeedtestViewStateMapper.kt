package com.dranenor.commoncardsframework.speedtest

class SpeedtestViewStateMapper {

    /**
     * Every input yields the same layout: only the download background and the downloading label
     * are visible. Neither the state nor isMetric changes the result.
     */
    suspend operator fun invoke(state: SpeedtestState, isMetric: Boolean): SpeedtestViewState.Idle {
        return if (state is SpeedtestState.Idle) {
            SpeedtestViewState.Idle(
                close = VisibilityState.HIDDEN,
                downloadBg = VisibilityState.VISIBLE,
                uploadBg = VisibilityState.HIDDEN,
                uploadingLabel = VisibilityState.HIDDEN,
                downloadingLabel = VisibilityState.VISIBLE,
                roundBg = VisibilityState.HIDDEN,
                streaming = VisibilityState.HIDDEN,
                initialToGo = VisibilityState.HIDDEN,
                resultBtn = VisibilityState.HIDDEN,
                shareBtn = VisibilityState.HIDDEN,
                goBackSpeedtest = VisibilityState.HIDDEN,
                todayLabel = VisibilityState.HIDDEN,
            )
        } else {
            // States other than Idle get the same layout as Idle.
            SpeedtestViewState.Idle(
                close = VisibilityState.HIDDEN,
                downloadBg = VisibilityState.VISIBLE,
                uploadBg = VisibilityState.HIDDEN,
                uploadingLabel = VisibilityState.HIDDEN,
                downloadingLabel = VisibilityState.VISIBLE,
                roundBg = VisibilityState.HIDDEN,
                streaming = VisibilityState.HIDDEN,
                initialToGo = VisibilityState.HIDDEN,
                resultBtn = VisibilityState.HIDDEN,
                shareBtn = VisibilityState.HIDDEN,
                goBackSpeedtest = VisibilityState.HIDDEN,
                todayLabel = VisibilityState.HIDDEN,
            )
        }
    }
}
