/*
 * Pairs a drawable icon with a string label for one device size.
 */
package com.dranenor.mobile4.screens.main.video.eot

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class DeviceResources(
        @DrawableRes val deviceIcon: Int,
        @StringRes val deviceString: Int
)
