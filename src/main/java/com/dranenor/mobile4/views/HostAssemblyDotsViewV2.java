/*
 * Draws a grid of oval dots three wide across its short axis (three rows when HORIZONTAL, three
 * columns when VERTICAL) and builds fade animations that sweep along the long axis. onSizeChanged
 * turns the view size, dot size and gap into centre points, then into Dot objects that start
 * hidden. createAnimation needs that grid and throws before it exists. Each Dot holds a
 * GradientDrawable whose alpha the fade animators set, scaled by a per-dot multiplier that the
 * connection mode chooses, and this view's onDraw paints every dot.
 */
package com.dranenor.mobile4.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

public class HostAssemblyDotsViewV2 extends View {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionMode2 {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimationMode {

    }

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * createAnimation compares its animationMode against CONNECTION_MODE_SEQUENTIAL; any other
     * value gives the reversed sweep.
     */
    public static final int CONNECTION_MODE_SEQUENTIAL = 11;
    public static final int CONNECTION_MODE_GROUPED = 21;
    /**
     * Alpha handling tests only CONNECTION_MODE_FILLED; every other mode sets the outer dots'
     * multiplier to 0, so only the middle line can become visible.
     */
    public static final int CONNECTION_MODE_OUTLINE = 31;
    public static final int CONNECTION_MODE_FILLED = 33;

    @VisibleForTesting
    public static final int DEFAULT_DOTS_COLOR = android.R.color.white;

    /**
     * One grid cell: an oval drawable placed by setDotBounds and painted onto the outer view's
     * canvas, with its alpha driven by the fade animators.
     */
    private class Dot extends DotView {

        private static final float ALPHA_NONE = 0.0f;
        private static final float ALPHA_HALF = 0.5f;
        private static final float ALPHA_FULL = 1.0f;

        private final GradientDrawable mDrawable = new GradientDrawable();
        private final boolean mDimmable;
        /**
         * Multiplier on the animated alpha: 1.0 for the middle line, 0.5 when dimmed, 0.0 when
         * cleared.
         */
        private float mAlpha;

        /**
         * Only the middle row or column is non-dimmable and always fades at full alpha. New dots
         * start at ALPHA_HALF; createDots then applies the current connection mode.
         */
        public Dot(final Context context, boolean dimmable) {
            super(context);
            mDrawable.setShape(GradientDrawable.OVAL);
            mDimmable = dimmable;
            if (dimmable) {
                mAlpha = ALPHA_HALF;
            } else {
                mAlpha = ALPHA_FULL;
            }
        }

        private void applyFadeInUpdate(ValueAnimator animator) {
            int value = (int) animator.getAnimatedValue();
            // The animated 0–255 value is scaled by the multiplier: at 255 a dimmed dot (0.5) gets
            // alpha 127 and a cleared dot (0.0) stays at 0.
            mDrawable.setAlpha((int) (value * mAlpha));
            // The outer view is invalidated because its onDraw, not this child, paints the dots.
            HostAssemblyDotsViewV2.this.invalidate();
        }

        private void applyFadeOutUpdate(ValueAnimator animator) {
            int value = (int) animator.getAnimatedValue();
            mDrawable.setAlpha((int) (value * mAlpha));
            HostAssemblyDotsViewV2.this.invalidate();
        }

        /**
         * Non-dimmable middle dots keep full alpha in every mode.
         */
        public void dim() {
            if (mDimmable) {
                mAlpha = ALPHA_HALF;
            }
        }

        public void clearAlpha() {
            if (mDimmable) {
                mAlpha = ALPHA_NONE;
            }
        }

        public Animator createFadeIn(long duration) {
            // 0 to 255 matches the drawable alpha range that the update listener scales.
            ValueAnimator animator = ValueAnimator.ofInt(0, 255);
            animator.setDuration(duration);
            animator.addUpdateListener(this::applyFadeInUpdate);
            return animator;
        }

        public Animator createFadeOut(long duration) {
            ValueAnimator animator = ValueAnimator.ofInt(255, 0);
            animator.setDuration(duration);
            animator.addUpdateListener(this::applyFadeOutUpdate);
            return animator;
        }

        public void setShown(boolean shown) {
            // Sets the drawable alpha directly and ignores the multiplier; createDots and hideDots
            // use it to hide dots until the next fade.
            mDrawable.setAlpha(shown ? 255 : 0);
        }

        public void setDotBounds(int left, int top, int right, int bottom) {
            mDrawable.setBounds(left, top, right, bottom);
        }

        public void setDotColor(int color) {
            mDrawable.setColor(color);
        }

        public void setDotSize2(int width, int height) {
            mDrawable.setSize(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            mDrawable.draw(canvas);
        }
    }

    /**
     * Indexed [row][column]; null until the first onSizeChanged builds it, which hasDots,
     * hideDots, onDraw and createAnimation all check.
     */
    private Dot[][] mDots;

    private int mConnectionMode;
    private int mDotSize;
    private int mDistanceBetweenDots;
    private int mDotsColor;
    private int mOrientation;

    public HostAssemblyDotsViewV2(final Context context) {
        this(context, null);
    }

    public HostAssemblyDotsViewV2(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HostAssemblyDotsViewV2(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults come first so each styled attribute below overrides them and falls back to them
        // when absent.
        initDefaults();

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.HostAssemblyDotsViewV2,
                defStyleAttr,
                0);

        try {

            setDotsColor(typedArray.getColor(2, getDotsColor()));
            setDotSize(typedArray.getDimensionPixelSize(3, getDotSize()));
            setDistanceBetweenDots(typedArray.getDimensionPixelSize(0,
                    getDistanceBetweenDots()));
            // -1 marks a missing attribute and leaves the VERTICAL default from initDefaults.
            int orientation = typedArray.getInt(1, -1);
            if (orientation >= 0) {
                setOrientation(orientation);
            }
        } finally {
            typedArray.recycle();
        }
    }

    private Animator buildDotAnimation(Dot dot, long fadeInDuration, long fadeOutDuration) {
        AnimatorSet fadeSet = new AnimatorSet();
        // Each dot fades in and then out, so one dot's animation lasts fadeInDuration +
        // fadeOutDuration.
        fadeSet.playSequentially(dot.createFadeIn(fadeInDuration), dot.createFadeOut(fadeOutDuration));
        return fadeSet;
    }

    private Point[][] createHorizontalPoints(final int width, final int height, final int pointDistance) {
        // One column per whole pointDistance: width 100 with dot size 4 and gap 6 gives
        // pointDistance 10 and 10 columns.
        final int w = width / pointDistance;
        final int h = 3;
        final Point[][] points = new Point[h][w];

        // Half of the leftover width goes before the first column to centre the row; width 105
        // with pointDistance 10 gives 2.
        int startingX = width % pointDistance / 2;
        // The three rows sit one pointDistance above the vertical centre, at it, and below it:
        // height 30 and pointDistance 10 give y 5, 15 and 25.
        int startingY = height / 2 - pointDistance;
        int x;
        int y;
        Point point;
        for (int i = 0 ; i < h ; ++i) {
            for (int j = 0 ; j < w ; ++j) {
                // The first x is shifted by a full dot size, and each later column adds
                // pointDistance: startingX 0 and dot size 4 give 4, 14, …, 94.
                x = j == 0 ? startingX + mDotSize : points[i][j - 1].x + pointDistance;
                y = startingY;
                point = new Point(x, y);
                points[i][j] = point;
            }
            startingY += pointDistance;
        }

        return points;
    }

    private Point[][] createVerticalPoints(final int width, final int height, final int pointDistance) {
        // Half a gap is added before dividing: height 95, gap 6 and pointDistance 10 give (3 + 95)
        // / 10 = 9 rows.
        final int h = (mDistanceBetweenDots / 2 + height) / pointDistance;
        final int w = 3;
        final Point[][] points = new Point[h][w];

        int startingY = height % pointDistance / 2;
        int startingX = width / 2 - pointDistance;
        int x;
        int y;
        Point point;
        // Each column is filled top to bottom, so points[j - 1][i] is set before row j reads it.
        for (int i = 0 ; i < w ; ++i) {
            for (int j = 0 ; j < h ; ++j) {
                x = startingX;
                // Height 95 and pointDistance 10 give startingY 2; with dot size 4 the rows sit at
                // y 6, 16, …, 86.
                y = j == 0 ? startingY + mDotSize : points[j - 1][i].y + pointDistance;
                point = new Point(x, y);
                points[j][i] = point;
            }
            startingX += pointDistance;
        }

        return points;
    }

    /**
     * Reads points[0] only when at least one row exists. A vertical view shorter than
     * pointDistance gives zero rows and an empty grid.
     */
    private Dot[][] createDots(final Point[][] points) {
        final Dot[][] dots = new Dot[points.length][points.length == 0 ? 0 : points[0].length];
        int s = this.mDotSize;
        Dot dot;
        Point point;
        for (int i = 0 ; i < dots.length ; ++i) {
            for (int j = 0 ; j < dots[i].length ; ++j) {
                point = points[i][j];
                // pos is the index across the three-wide axis; only index 1, the middle line, is
                // non-dimmable.
                int pos = isVertical() ? j : i;
                dot = new Dot(getContext(), pos != 1);
                // Outside FILLED mode the outer dots get multiplier 0 at once; in FILLED mode they
                // keep the 0.5 set by the Dot constructor.
                if (mConnectionMode != CONNECTION_MODE_FILLED) {
                    dot.clearAlpha();
                }
                dot.setDotColor(getDotsColor());
                dot.setDotSize2(s, s);
                // Dots stay invisible until a fade animator sets their alpha.
                dot.setShown(false);
                // Bounds are centred on the point with half-size s / 2: point (14, 5) with s 4
                // gives (12, 3, 16, 7).
                dot.setDotBounds(
                        point.x - (s / 2),
                        point.y - (s / 2),
                        point.x + (s / 2),
                        point.y + (s / 2));
                dots[i][j] = dot;
            }
        }
        return dots;
    }

    private boolean isVertical() {
        return mOrientation == VERTICAL;
    }

    private void initDefaults() {
        setDotSize(getResources().getDimensionPixelSize(R.dimen.dranenor_speedtest_host_assembly_dots_size));
        setDistanceBetweenDots(getResources().getDimensionPixelSize(R.dimen.dranenor_speedtest_host_assembly_dots_distance));
        setDotsColor(ContextCompat.getColor(getContext(), DEFAULT_DOTS_COLOR));
        setOrientation(VERTICAL);
        // mDots is still null here, so this call only stores the mode.
        setConnectionMode(CONNECTION_MODE_FILLED);
    }

    public Animator createAnimation(@AnimationMode int animationMode, long animationDuration) {
        // The grid exists only after onSizeChanged, which runs once the view is laid out with a
        // size.
        if (mDots == null) {
            throw new IllegalStateException("Can not retrieve the animator before adding the view to the view hierarchy");
        }
        // Each fade takes half the total, and dots are staggered by a quarter of it:
        // animationDuration 1000 gives 500 ms fades and 250 ms steps.
        final long duration = animationDuration / 2;
        final long offset = duration / 2;
        final List<Animator> animators = new ArrayList<>();
        if (animationMode == CONNECTION_MODE_SEQUENTIAL) {
            Dot dot;
            for (int i = 0 ; i < mDots.length ; ++i) {
                for (int j = 0 ; j < mDots[i].length ; ++j) {
                    dot = mDots[i][j];
                    // pos follows the long axis (row when vertical, column when horizontal), so
                    // the three dots of one line start together.
                    int pos = isVertical() ? i : j;
                    Animator dotAnimation = buildDotAnimation(dot, duration, duration);
                    // With the example timing, the line with index 2 starts at 2 × 250 = 500 ms,
                    // and the sweep runs from index 0 onward.
                    dotAnimation.setStartDelay(pos * offset);
                    animators.add(dotAnimation);
                }
            }
        } else {
            Dot dot;
            for (int i = mDots.length - 1 ; i > -1 ; --i) {
                for (int j = mDots[i].length - 1 ; j > -1 ; --j) {
                    dot = mDots[i][j];
                    // t is the number of lines along the long axis; a delay of (t − pos) × offset
                    // makes the sweep run from the last line back to the first.
                    int t = isVertical() ? mDots.length : mDots[i].length;
                    int pos = isVertical() ? i : j;
                    Animator dotAnimation = buildDotAnimation(dot, duration, duration);
                    // With 9 rows and an offset of 250 ms, row 8 starts at 250 ms and row 0 at
                    // 2250 ms; loop order has no effect because every animator carries its own
                    // delay.
                    dotAnimation.setStartDelay((t - pos) * offset);
                    animators.add(dotAnimation);
                }
            }
        }
        AnimatorSet set = new AnimatorSet();
        // All dot animators start together and are staggered only by their start delays.
        set.playTogether(animators);
        return set;
    }

    public void hideDots() {
        if (mDots != null) {
            for (Dot[] row : mDots) {
                for (Dot dot : row) {
                    dot.setShown(false);
                }
            }
            // Changing drawable alpha does not repaint by itself, so the view is invalidated.
            invalidate();
        }
    }

    @ConnectionMode2
    public int getConnectionMode() {
        return mConnectionMode;
    }

    public int getDistanceBetweenDots() {
        return mDistanceBetweenDots;
    }

    public int getDotSize() {
        return mDotSize;
    }

    public int getDotsColor() {
        return mDotsColor;
    }

    @Orientation
    public int getOrientation() {
        return mOrientation;
    }

    public boolean hasDots() {
        return mDots != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDots != null) {
            for (final Dot[] row: mDots) {
                for (final Dot dot: row) {
                    // View.draw runs the Dot's onDraw, which paints its oval onto this view's
                    // canvas at the bounds set in createDots.
                    dot.draw(canvas);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setOrientation passes -1 as the old size, so a call with the same size still rebuilds
        // the grid.
        if (w == oldw && h == oldh) {
            return;
        }
        // Recreate dot collection
        final int pointDistance = mDotSize + mDistanceBetweenDots;
        final Point[][] points;
        if (mOrientation == HostAssemblyDotsViewV2.HORIZONTAL) {
            points = createHorizontalPoints(w, h, pointDistance);
        } else {
            points = createVerticalPoints(w, h, pointDistance);
        }
        // The new Dot objects replace the old ones; animators from an earlier createAnimation keep
        // updating the replaced dots, which are no longer drawn.
        mDots = createDots(points);
    }

    /**
     * The mode is stored at once; existing dots are updated only when the mode actually changes.
     */
    public void setConnectionMode(@ConnectionMode2 int connectionMode) {
        // Before the grid exists the mode is only stored, and createDots applies it to each new
        // dot.
        if (mDots == null) {
            mConnectionMode = connectionMode;
        } else if (mConnectionMode != connectionMode) {
            mConnectionMode = connectionMode;
            for (Dot[] row: mDots) {
                for (Dot dot: row) {
                    // FILLED restores the 0.5 multiplier through dim; the new multiplier shows
                    // from the next fade frame, because nothing here sets drawable alpha.
                    if (mConnectionMode == CONNECTION_MODE_FILLED) {
                        dot.dim();
                    } else {
                        dot.clearAlpha();
                    }
                }
            }
        }
    }

    public void setDistanceBetweenDots(int distanceBetweenDots) {
        // Gap, dot size and colour are only stored; they take effect when onSizeChanged next
        // rebuilds the grid.
        mDistanceBetweenDots = distanceBetweenDots;
    }

    public void setDotSize(int dotSize) {
        mDotSize = dotSize;
    }

    public void setDotsColor(int dotsColor) {
        mDotsColor = dotsColor;
    }

    /**
     * The dots are rebuilt through onSizeChanged, at once when a grid already exists.
     */
    public void setOrientation(@Orientation int orientation) {
        if (mOrientation != orientation) {
            mOrientation = orientation;
            if (mDots != null) {
                onSizeChanged(getWidth(), getHeight(), -1, -1);
                invalidate();
            }
            requestLayout();
        }
    }
}
