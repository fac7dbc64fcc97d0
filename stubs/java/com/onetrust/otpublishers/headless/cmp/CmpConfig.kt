// Stand-in for the OneTrust SDK core's CMP mode switches (the core is not in the tree). The
// headless stand-in runs in plain (non-CMP) mode: its stores are the "OTT_DEFAULT_USER" ones.
package com.onetrust.otpublishers.headless.cmp

object CmpConfig {
    @JvmField
    var isCmpMode: Boolean = false

    @JvmField
    var screenActions: Boolean = false

    @JvmField
    var useDefaultUserFile: Boolean = true
}
