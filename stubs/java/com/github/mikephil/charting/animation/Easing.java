// Stand-in for MPAndroidChart's Easing (not served by a registry): the easing curve of a chart
// animation. Own code.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;
}
