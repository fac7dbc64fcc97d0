// Stand-in for the OneTrust SDK core's layout-direction check (the core is not in the tree).
package com.onetrust.otpublishers.headless.Internal.Helper

import android.content.Context
import android.view.View

object LayoutDirectionUtils {

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
