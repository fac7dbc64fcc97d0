/*
 * Picks the device-size icon and label that a measured rendition supports for each device type;
 * higher renditions unlock larger sizes, and null means the type has no entry for that rendition.
 */
package com.dranenor.mobile4.screens.main.video.eot

import com.dranenor.mobile4.screens.main.video.VideoRendition
import org.syrario.android.speedtest.china.R

internal enum class DeviceType2 {
    Phone,
    Tablet,
    Laptop,
    TV;

    fun resourcesForRendition(rendition: VideoRendition): DeviceResources? = when (this) {
        // Phone alone never returns null: anything below HighDefinition, Unknown included, gets
        // the small-phone pair.
        DeviceType2.Phone -> when (rendition) {
            VideoRendition.FullHighDefinition, VideoRendition.QuadHighDefinition, VideoRendition.Definition4K, VideoRendition.HighDefinition -> // HD && above
                DeviceResources(R.drawable.ic_large_phone, R.string.LargePhones)
            else ->
                DeviceResources(R.drawable.ic_small_phone, R.string.SmallPhones)
        }
        // Tablets start at HighDefinition, which gives the small pair; 1080 and above give large,
        // and anything lower or Unknown gives null.
        DeviceType2.Tablet -> when (rendition) {
            VideoRendition.FullHighDefinition, VideoRendition.QuadHighDefinition, VideoRendition.Definition4K ->
                DeviceResources(R.drawable.ic_large_tablet, R.string.LargeTablets)
            VideoRendition.HighDefinition ->
                DeviceResources(R.drawable.ic_small_tablet, R.string.SmallTablets)
            else ->
                null
        }
        // Three tiers: 720 small, 1080 midsize, 1440 or 2160 large; StandardDefinition480, for
        // example, returns null.
        DeviceType2.Laptop -> when (rendition) {
            VideoRendition.QuadHighDefinition, VideoRendition.Definition4K ->
                DeviceResources(R.drawable.ic_large_laptop, R.string.LargeLaptops)
            VideoRendition.FullHighDefinition ->
                DeviceResources(R.drawable.ic_midsize_laptop, R.string.MidSizeLaptops)
            VideoRendition.HighDefinition ->
                DeviceResources(R.drawable.ic_small_laptop, R.string.SmallLaptops)
            else ->
                null
        }
        // Same three tiers as Laptop, with TV icons and labels.
        DeviceType2.TV -> when (rendition) {
            VideoRendition.QuadHighDefinition, VideoRendition.Definition4K ->
                DeviceResources(R.drawable.ic_large_tv, R.string.LargeTVs)
            VideoRendition.FullHighDefinition ->
                DeviceResources(R.drawable.ic_midsize_tv, R.string.MidSizeTVs)
            VideoRendition.HighDefinition ->
                DeviceResources(R.drawable.ic_small_tv, R.string.SmallTVs)
            else ->
                null
        }
    }
}
