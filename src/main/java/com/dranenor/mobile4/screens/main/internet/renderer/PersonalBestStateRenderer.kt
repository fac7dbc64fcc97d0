package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.Renderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSTestResult
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer

class PersonalBestStateRenderer :
    Renderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {

    override fun render(
        renderMode: Int,
        renderableState: RSApp,
        viewState: InternetFragmentViewLayer.VLState
    ) {
        val testResults: RSTestResult = renderableState.engine.testResults

        // The badge is shown only if it is not already visible or on its way there, so repeated
        // renders do not restart it.
        if (testResults.downloadResult.isPersonalBest && !viewState.downloadPersonalBestState.isVisibleOrTransitioningTo()) {
            // Mode 0 applies at once; any other mode animates.
            when (renderMode) {
                0 -> {
                    mViewLayer.showDownloadPersonalBestImmediate(testResults)
                }
                else -> {
                    mViewLayer.showDownloadPersonalBestTransition(testResults)
                }
            }
        }

        // This mirrors the show check; both test isPersonalBest, so at most one of the two runs
        // per render.
        if (!testResults.downloadResult.isPersonalBest && !viewState.downloadPersonalBestState.isGoneOrTransitioningTo()) {
            when (renderMode) {
                0 -> {
                    mViewLayer.hideDownloadPersonalBestImmediate()
                }
                else -> {
                    mViewLayer.hideDownloadPersonalBestTransition()
                }
            }
        }

        // The upload badge follows the same show and hide rules as download, independently of it.
        if (testResults.uploadResult.isPersonalBest && !viewState.uploadPersonalBestState.isVisibleOrTransitioningTo()) {
            when (renderMode) {
                0 -> {
                    mViewLayer.showUploadPersonalBestImmediate(testResults)
                }
                else -> {
                    mViewLayer.showUploadPersonalBestTransition(testResults)
                }
            }
        }

        if (!testResults.uploadResult.isPersonalBest && !viewState.uploadPersonalBestState.isGoneOrTransitioningTo()) {
            when (renderMode) {
                0 -> {
                    mViewLayer.hideUploadPersonalBestImmediate()
                }
                else -> {
                    mViewLayer.hideUploadPersonalBestTransition()
                }
            }
        }

    }

}
