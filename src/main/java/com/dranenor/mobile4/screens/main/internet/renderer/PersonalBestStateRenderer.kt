/*
 * Keeps the download and upload personal-best markers in step with the engine's latest test
 * results. For each direction it reads the result's isPersonalBest flag. It shows the marker only
 * when it is neither visible nor moving there, and hides it only when it is neither gone nor
 * moving there. Repeated renders with unchanged results therefore make no layer calls. Render mode
 * 0 applies changes immediately, and every other mode uses a transition.
 */
package com.dranenor.mobile4.screens.main.internet.renderer

import com.dranenor.mobile4.screens.ScreenRenderer
import com.dranenor.mobile4.screens.main.RSApp
import com.dranenor.mobile4.screens.main.RSTestResult
import com.dranenor.mobile4.screens.main.internet.InternetFragmentViewLayer

class PersonalBestStateRenderer :
    ScreenRenderer<RSApp, InternetFragmentViewLayer, InternetFragmentViewLayer.VLState>() {

    override fun render(
        renderMode: Int,
        renderableState: RSApp,
        viewState: InternetFragmentViewLayer.VLState
    ) {
        val testResults: RSTestResult = renderableState.engine.testResults

        // The show and hide checks for a direction need opposite isPersonalBest values, so a
        // render makes at most one layer call per direction.
        if (testResults.downloadResult.isPersonalBest && !viewState.downloadPersonalBestState.isVisibleOrTransitioningTo()) {
            when (renderMode) {
                0 -> {
                    layer.showDownloadPersonalBestImmediate(testResults)
                }
                else -> {
                    layer.showDownloadPersonalBestTransition(testResults)
                }
            }
        }

        if (!testResults.downloadResult.isPersonalBest && !viewState.downloadPersonalBestState.isGoneOrTransitioningTo()) {
            when (renderMode) {
                0 -> {
                    layer.hideDownloadPersonalBestImmediate()
                }
                else -> {
                    layer.hideDownloadPersonalBestTransition()
                }
            }
        }

        // Upload is handled independently of download, so both markers can be shown at the same
        // time.
        if (testResults.uploadResult.isPersonalBest && !viewState.uploadPersonalBestState.isVisibleOrTransitioningTo()) {
            when (renderMode) {
                0 -> {
                    layer.showUploadPersonalBestImmediate(testResults)
                }
                else -> {
                    layer.showUploadPersonalBestTransition(testResults)
                }
            }
        }

        if (!testResults.uploadResult.isPersonalBest && !viewState.uploadPersonalBestState.isGoneOrTransitioningTo()) {
            when (renderMode) {
                0 -> {
                    layer.hideUploadPersonalBestImmediate()
                }
                else -> {
                    layer.hideUploadPersonalBestTransition()
                }
            }
        }

    }

}
