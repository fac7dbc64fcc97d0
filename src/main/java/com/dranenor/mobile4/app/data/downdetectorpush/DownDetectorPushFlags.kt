package com.dranenor.mobile4.app.data.downdetectorpush

import com.dranenor.downdetectorcore.extras.DowndetectorFlags

/**
 * Default implementation of [AppFlags] for controlling Downdetector push notifications.
 *
 * Push notifications are reported as disabled.
 */
class DownDetectorPushFlags : DowndetectorFlags {

    /**
     * Feature flag for Downdetector push notifications. Always false.
     */
    override val ddPushEnabled: Boolean = false
}
