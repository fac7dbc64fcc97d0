/*
 * Reports the push flag as constantly off, whatever the runtime state.
 */
package com.dranenor.mobile4.app.data.downdetectorpush

import com.dranenor.downdetectorcore.extras.DowndetectorFlags

class DowndetectorFlagsImpl : DowndetectorFlags {
    override val ddPushEnabled = false
}
