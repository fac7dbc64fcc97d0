package com.dranenor.mobile4.app

import com.dranenor.build.BuildType
import com.dranenor.tools.logging.Logger

/** Notes in the log that the app runs as a debug build. */
internal class DebugDetectorListener : BuildType.Listener {
    override fun onDebugBuild() {
        Logger.log("BuildType", "debug build")
    }
}
