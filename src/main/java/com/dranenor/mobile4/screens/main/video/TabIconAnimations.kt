/*
 * Builds Lottie tab icons from video_tab_icon.json, pairing the given icon resource with two named
 * marker segments of that animation.
 */
package com.dranenor.mobile4.screens.main.video

import com.dranenor.android.material.lottiebottomnavigation.TabIcon

class TabIconAnimations {
    companion object {
        /**
         * Each segment here runs between two different markers, so it spans a stretch of
         * animation, not tabStateIcon's single frame.
         */
        fun disappearingIcon(iconupdateRes: Int) = TabIcon.LottieIcon(
                "video_tab_icon.json",
                iconupdateRes,
                TabIcon.MarkerSegment("disappearStart", "disappearEnd", 0),
                TabIcon.MarkerSegment("dotAppearStart", "dotAppearEnd", 0)
        )

        fun tabStateIcon(iconRes: Int) : TabIcon.LottieIcon {
            return TabIcon.LottieIcon (
                "video_tab_icon.json",
                iconRes,
                // Start and end markers are the same, so each state is a
                // single frame.
                TabIcon.MarkerSegment("tabActive", "tabActive", 0),
                TabIcon.MarkerSegment("tabInactive", "tabInactive", 0)
            )
        }
    }
}
