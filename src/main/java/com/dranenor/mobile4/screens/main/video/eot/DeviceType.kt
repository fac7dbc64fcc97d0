/*
 * Picks a device icon and label for a video rendition, grading each device type by resolution.
 * Phones get a resource for every rendition, while tablets, laptops and TVs return null below
 * their lowest listed rendition.
 */
package com.dranenor.mobile4.screens.main.video.eot

import com.dranenor.mobile4.screens.main.video.UiRendition

import org.syrario.android.speedtest.china.R

internal enum class DeviceType {
    Phone,
    Tablet,
    Laptop,
    TV;

    /**
     * Returns null when this device type has no resource for the rendition, so callers must handle
     * that case; for example Tablet with StandardDefinition480 gives null, while Tablet with
     * HighDefinition gives the small tablet.
     */
    fun resourcesForRendition(rendition: UiRendition): DeviceResources? =
       when (this) {
           // Every rendition below HighDefinition, Unknown included, maps to the small phone.
           Phone -> when (rendition) {
                UiRendition.Definition4K, UiRendition.QuadHighDefinition,
               UiRendition.FullHighDefinition, UiRendition.HighDefinition ->
                   DeviceResources(R.drawable.ic_large_phone, R.string.LargePhones)
               else -> DeviceResources(R.drawable.ic_small_phone, R.string.SmallPhones) }
           Tablet -> when (rendition) {
                UiRendition.Definition4K, UiRendition.QuadHighDefinition,
               UiRendition.FullHighDefinition ->
                   DeviceResources(R.drawable.ic_large_tablet, R.string.LargeTablets)
               UiRendition.HighDefinition ->
                   DeviceResources(R.drawable.ic_small_tablet, R.string.SmallTablets)
               else -> null
           }
           // Laptops and TVs use three sizes: 1440 and 2160 large, 1080 midsize, 720 small.
           Laptop -> when (rendition) {
                UiRendition.Definition4K, UiRendition.QuadHighDefinition ->
                   DeviceResources(R.drawable.ic_large_laptop, R.string.LargeLaptops)
               UiRendition.FullHighDefinition ->
                   DeviceResources(R.drawable.ic_midsize_laptop, R.string.MidSizeLaptops)
               UiRendition.HighDefinition ->
                   DeviceResources(R.drawable.ic_small_laptop, R.string.SmallLaptops)
               else -> null
           }
           TV -> when (rendition) {
                UiRendition.Definition4K, UiRendition.QuadHighDefinition ->
                   DeviceResources(R.drawable.ic_large_tv, R.string.LargeTVs)
               UiRendition.FullHighDefinition ->
                   DeviceResources(R.drawable.ic_midsize_tv, R.string.MidSizeTVs)
               UiRendition.HighDefinition ->
                   DeviceResources(R.drawable.ic_small_tv, R.string.SmallTVs)
               else -> null
           }
       }
}
