package com.dranenor.mobile4.views.graph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.util.List;

/**
 * The speed-test tab's progress graph under the gauge (written from its subclasses
 * GraphViewV1Container and DualGraphViewContainer and its caller GaugeViewCoordinator). Direction
 * -1 is download, 1 is upload; "progress" is animatable.
 */
public abstract class GraphViewContainer extends FrameLayout {

    public GraphViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the graph is one progress line that can be animated back to zero. */
    public boolean isSplitView() {
        return false;
    }

    public abstract void showDownload(boolean isProgressVisible);

    public abstract void showUpload(boolean isProgressVisible);

    public abstract void updateColors(int direction, boolean isProgressVisible);

    public abstract float getProgress();

    public abstract void reset(boolean isProgressVisible);

    public abstract void setProgress(float progress);

    public abstract void addSample(float progress, long sampleTime);

    public abstract void setCurrentScale(long scale);

    /** A whole test's history; by default the graph shows the chosen direction's last progress. */
    public void setData(List<Float> downloadResults, List<Long> downloadResultTimes,
            List<Float> uploadResults, List<Long> uploadResultTimes, boolean showDownload) {
        List<Float> results = showDownload ? downloadResults : uploadResults;
        setProgress(results == null || results.isEmpty() ? 0f : results.get(results.size() - 1));
    }

    /**
     * Fades the graph out over duration after delay, then hides it at full alpha again; the
     * listener (may be null) hears the end.
     */
    public void performOutAnimations(long duration, long delay,
            final Animator.AnimatorListener listener) {
        Animator fadeOut = ObjectAnimator.ofFloat(this, ALPHA, getAlpha(), 0f);
        fadeOut.setDuration(duration);
        fadeOut.setStartDelay(delay);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
                setAlpha(1f);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        ScopedAnimationRunner.builder().setView(this).setAnimator(fadeOut).build();
    }
}
