package com.dranenor.android.material.lottiebottomnavigation;

/**
 * Replacement for the tab icon type of the app's Lottie bottom bar library
 * (com.dranenor.android.material.lottiebottomnavigation, served by no registry): an icon for one tab
 * of {@link LottieNavigationBarView}. Only the Lottie kind the app builds (TabIconAnimations).
 */
public abstract class TabIcon {

    /** Position of the tab in the bar's menu. */
    final int position;

    TabIcon(int position) {
        this.position = position;
    }

    /**
     * A Lottie animation from the app's assets; the selected segment plays when the tab becomes
     * selected, the unselected one when it stops being selected.
     */
    public static final class LottieIcon extends TabIcon {
        final String assetName;
        final MarkerSegment selected;
        final MarkerSegment unselected;

        public LottieIcon(String assetName, int position, MarkerSegment selected, MarkerSegment unselected) {
            super(position);
            this.assetName = assetName;
            this.selected = selected;
            this.unselected = unselected;
        }
    }

    /** The frames between two markers of the animation, played 1 + repeatCount times. */
    public static final class MarkerSegment {
        final String startMarker;
        final String endMarker;
        final int repeatCount;

        public MarkerSegment(String startMarker, String endMarker, int repeatCount) {
            this.startMarker = startMarker;
            this.endMarker = endMarker;
            this.repeatCount = repeatCount;
        }
    }
}
