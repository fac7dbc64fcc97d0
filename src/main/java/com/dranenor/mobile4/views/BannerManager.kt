package com.dranenor.mobile4.views

import android.app.Activity
import androidx.lifecycle.Lifecycle
import java.util.WeakHashMap

/**
 * The banners (dialog views laid over a screen) of one activity, shown one at a time: registering
 * a banner hides the one showing before it and tells that one's owner it was dismissed.
 */
class BannerManager private constructor() {
    private var current: BaseDialogView? = null
    private var onCurrentDismissed: (() -> Unit)? = null

    fun register(banner: BaseDialogView, onDismissed: () -> Unit) {
        val previous = current
        // A banner already hiding (stopped, still visible while it slides out) is left to finish.
        if (previous != null && previous !== banner && previous.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            previous.animateHide()
            onCurrentDismissed?.invoke()
        }
        current = banner
        onCurrentDismissed = onDismissed
    }

    companion object {
        private val managers = WeakHashMap<Activity, BannerManager>()

        @JvmStatic
        fun from(activity: Activity): BannerManager = managers.getOrPut(activity) { BannerManager() }
    }
}
