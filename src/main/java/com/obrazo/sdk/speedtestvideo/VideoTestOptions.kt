/*
 * Groups the config, an optional asset URL selector and a flag about limiting adaptive resolution
 * to the view size.
 */
package com.obrazo.sdk.speedtestvideo

import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig

class VideoTestOptions(
    val config: VideoTestConfig,
    val urlSelector: TestSuiteAssetUrlSelector?,
    val limitAdaptiveVideoResolutionToViewSize: Boolean
) {
    /**
     * The empty companion object gives extension functions a place to hang off VideoTestOptions
     * itself.
     */
    companion object
}
