/*
 * Draws the speed labels around a 270-degree gauge arc and sets each label's alpha for entry,
 * value tracking and exit. updateBoundaries derives the font size from the bounds and reconfigures
 * the text paint. Label positions are computed lazily on the first draw after updateBoundaries or
 * resetIntervals clears them. The text paint is created only by applyFontId or setTypefaceStyle,
 * and both updateBoundaries and draw use it, so one of those must run first. The alpha of each
 * label comes from the current AlphaProvider, which is swapped by prepareInAnimation and animateIn
 * (sweep in), setTargetAngle (highlight reached labels) and animateOut (sweep out). The two
 * animations move mLastShownIntervalPosition through the animator's callback.
 */
package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtest.view.AttributeMapper;
import com.dranenor.speedtest.view.ConnectingView;
import com.dranenor.speedtest.view.EditModeAware;
import com.dranenor.speedtest.view.FontViewHelper;
import com.dranenor.speedtest.view.TypefaceStyler;
import com.dranenor.speedtestcommon.SpeedUnit;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

@SuppressWarnings("PojoBuilder")
public class IntervalsGaugeDrawingDelegate extends AnimatedGaugeDrawingDelegate implements
        ConnectingView, EditModeAware {

    /**
     * Used only by applyFontId to load a font resource into the label paint.
     */
    private final android.content.Context mContext;

    private int mIntervalsColor;
    private float mIntervalsTextSize;
    /**
     * Half the height of "M" at the current size. draw adds it to each label's y so the glyph's
     * middle, not its baseline, sits on the computed point.
     */
    private int mTextHeightOffset;
    private TextPaint mIntervalsTextPaint;
    private Point[] mIntervalLabelPositions;
    /**
     * Decides when draw abbreviates a value with the "k" suffix.
     */
    private SpeedUnit mSpeedUnit = SpeedUnit.Mbps;
    private int mIntervalsCount;
    private int[] mIntervals;
    private final DecimalFormat mDecimalPlacesNone;
    /**
     * Added to the width-derived text size. setValuesFromStyle reads it from style index 3.
     */
    private int mIntervalsTextSizeModifier = 0;
    /**
     * Moving position of the in and out animations; the alpha providers compare each label index
     * against it.
     */
    private int mLastShownIntervalPosition;
    /**
     * Arc angle in degrees of each label, without the per-label nudges. Built lazily by
     * setTargetAngle and cleared by resetIntervals.
     */
    private float[] mIntervalAngles;
    private AlphaProvider mAlphaProvider = new InitialAnimationAlphaProvider();

    /**
     * Maps a label index and the animated position to an alpha in 0..255.
     */
    private interface AlphaProvider {
        int getAlphaForPosition(int position, int lastPosition);
    }

    public IntervalsGaugeDrawingDelegate(final android.content.Context context, final int[] intervals) {
        super("IntervalsGaugeDrawingDelegate");
        mContext = context;
        mIntervals = intervals;
        mIntervalsCount = intervals.length;
        // Starts above every index. With 8 labels it is 9, so the initial provider gives every
        // label 128 before any animation runs.
        mLastShownIntervalPosition = mIntervalsCount + 1;
        // The "0" pattern gives whole numbers with no grouping separators.
        mDecimalPlacesNone = (DecimalFormat) NumberFormat.getIntegerInstance(Locale.getDefault());
        mDecimalPlacesNone.applyPattern("0");
    }

    @Override
    public void draw(Canvas canvas, RectF rectF) {
        if (mIntervalLabelPositions == null) {
            computeIntervalsLabelsPosition(rectF);
        }

        for (int i = 0; i < mIntervalsCount; i++) {
            String intervalString = mDecimalPlacesNone.format(mIntervals[i]);

            // With Mbps, values of 1000 and up are abbreviated; with any unit, values of 10000 and
            // up are. Integer division truncates: 1500 Mbps shows "1k" and 12500 shows "12k".
            if (mIntervals[i] >= 10000 || (mSpeedUnit == SpeedUnit.Mbps && mIntervals[i] >= 1000)) {
                intervalString = mDecimalPlacesNone.format(mIntervals[i] / 1000) + "k";
            }

            // Alignment and alpha are set on the one shared paint for every label, so both must be
            // reset on each pass.
            mIntervalsTextPaint.setTextAlign(getAlignForLabelAt(i));
            mIntervalsTextPaint.setAlpha(getAlphaForPosition(i, mLastShownIntervalPosition));
            Point labelPosition = mIntervalLabelPositions[i];
            canvas.drawText(intervalString, labelPosition.x,
                    labelPosition.y + mTextHeightOffset, mIntervalsTextPaint);
        }
    }

    @Override
    public void resetIntervals(int[] intervals, SpeedUnit speedUnit) {
        mIntervals = intervals;
        mIntervalsCount = intervals.length;
        mSpeedUnit = speedUnit;
        // force the label positions to be calculated on the next draw
        mIntervalLabelPositions = null;
        // The angle table depends on the label count, so setTargetAngle rebuilds it after this.
        mIntervalAngles = null;
    }

    private void configureTextPaint() {
        mIntervalsTextPaint.setStyle(Paint.Style.FILL);
        mIntervalsTextPaint.setColor(mIntervalsColor);
        mIntervalsTextPaint.setTextSize(mIntervalsTextSize);
        Rect textRect = new Rect();
        // "M" serves as the reference glyph for the text height.
        mIntervalsTextPaint.getTextBounds("M", 0, 1, textRect);
        mTextHeightOffset = (textRect.height() / 2);
    }

    private void calculateFontSize(RectF rectF) {
        // For example, a 565 px wide rect gives about 30 px plus the modifier.
        mIntervalsTextSize = rectF.width() / 18.8333f + (float) mIntervalsTextSizeModifier;
        configureTextPaint();
    }

    private void computeIntervalsLabelsPosition(RectF rectF) {
        mIntervalLabelPositions = new Point[mIntervalsCount];

        // Labels sit inside the arc. A 460 px wide rect gives 230 - 40 = 190 px.
        final float radius = rectF.width() / 2 - rectF.width() / 11.5f;

        // work out the position of the labels so that we can draw them from left, to top, to right
        // we split up the 270 degree angle of the style based on how many
        // labels we have
        float degreesPerInterval = 270f / (mIntervalsCount - 1);
        // Angles are in screen degrees, where y grows downward: 135 is lower left, 270 is the top
        // and 405 is lower right. With 9 labels the step is 33.75°, so index 4 lands at 270.
        float currentDegreeAngle = 135;
        for (int i = 0; i < mIntervalsCount; i++) {

            float degreeOffset = currentDegreeAngle;

            // The nudges scale the angle rather than add to it. Index 0 moves from 135 to 139.05°,
            // and the last index moves from 405 to 400.95°. With 9 labels, index 3 moves from
            // 236.25 to about 233.9° and index 5 from 303.75 to about 306.8°.
            if (i == 0) {
                degreeOffset = degreeOffset * 1.03f;
            } else if (i == mIntervalsCount - 1 || i == 3) {
                degreeOffset = degreeOffset * 0.99f;
            } else if (i == 5) {
                degreeOffset = degreeOffset * 1.01f;
            }

            double radianAngle = Math.toRadians(degreeOffset);

            int x;
            int y;

            // Index 4 is placed at 97% of the radius, slightly nearer the center than the others.
            if (i == 4) {
                x = (int) (rectF.centerX() + radius * .97f * Math.cos(radianAngle));
                y = (int) (rectF.centerY() + radius * .97f * Math.sin(radianAngle));
            } else {
                x = (int) (rectF.centerX() + radius * Math.cos(radianAngle));
                y = (int) (rectF.centerY() + radius * Math.sin(radianAngle));
            }

            mIntervalLabelPositions[i] = new Point(x, y);

            currentDegreeAngle += degreesPerInterval;
        }
    }

    public int getIntervalsColor() {
        return mIntervalsColor;
    }

    public void setIntervalsColor(int intervalsColor) {
        mIntervalsColor = intervalsColor;
    }

    @VisibleForTesting
    protected float getIntervalsTextSize() {
        return mIntervalsTextSize;
    }

    @VisibleForTesting
    protected int getIntervalsTextSizeModifier() {
        return mIntervalsTextSizeModifier;
    }

    @VisibleForTesting
    protected void setIntervalsTextSize(float intervalsTextSize) {
        mIntervalsTextSize = intervalsTextSize;
    }

    @VisibleForTesting
    public void setIntervalsTextSizeModifier(int intervalsTextSizeModifier) {
        mIntervalsTextSizeModifier = intervalsTextSizeModifier;
    }

    /**
     * Tell the delegate what angle it must move toward. This method can be used to trigger animation
     * as the gauge's value is updated. The titles in the gauge work like LEDs when following the
     * gauge's value.
     */
    @Override
    public void setTargetAngle(float angle) {
        // Before the angle table exists, a zero or negative angle changes nothing, so an entry
        // animation's provider is not replaced by a reset.
        if (angle <= 0 && mIntervalAngles == null) {
            return;
        }
        if (mIntervalAngles == null) {
            createIntervalAngles();
        }
        int lastReachedIndex = 0;
        // The last label whose angle is at or below the target wins; an angle below 135 or exactly
        // 135 keeps index 0. For example, with 9 labels and angle 250, the angles 135, 168.75,
        // 202.5 and 236.25 are reached, giving index 3.
        if (Float.compare(angle, 135) != 0) {
            for (int i = 0; i < mIntervalsCount; i++) {
                if (angle >= mIntervalAngles[i]) {
                    lastReachedIndex = i;
                }
            }
        }

        // The provider is reused across value updates so each call only moves its index. The first
        // call after an in or out animation switches away from that animation's provider.
        if (!(mAlphaProvider instanceof OngoingAnimationAlphaProvider)) {
            mAlphaProvider = new OngoingAnimationAlphaProvider();
        }
        ((OngoingAnimationAlphaProvider) mAlphaProvider).setLastReachedIndex(lastReachedIndex);
    }

    private void createIntervalAngles() {
        mIntervalAngles = new float[mIntervalsCount];
        // we split up the 270 degree angle of the style based on how many
        // labels we have
        float degreesPerInterval = 270f / (mIntervalsCount - 1);
        // Same base angles as the label positions, so the highlight matches the arc even though
        // labels are drawn slightly offset.
        float currentDegreeAngle = 135;
        for (int i = 0; i < mIntervalsCount; i++) {
            mIntervalAngles[i] = currentDegreeAngle;
            currentDegreeAngle += degreesPerInterval;
        }
    }

    @Override
    public void updateBoundaries(RectF rectF) {
        // clear intervals positions so that a style is recalculated on next draw
        mIntervalLabelPositions = null;
        // need to calculate scale size based on new size, label width is based off style width
        calculateFontSize(rectF);
    }

    @Override
    public void prepareInAnimation() {
        // Lies far below every index, so InitialAnimationAlphaProvider returns 0 for all labels
        // and they stay hidden until animateIn raises the position.
        mLastShownIntervalPosition = -99;
        mAlphaProvider = new InitialAnimationAlphaProvider();
    }

    @Override
    public void animateIn(View v, long animationDuration, Animator.AnimatorListener animatorListener) {
        // With 9 labels the position sweeps from -1 to 10. At position p, label p gets 210, p-1
        // gets 192, earlier labels get 128, p+1 gets 80 and the rest get 0. A bright head moves
        // left to right, and at 10 every label rests at 128.
        mAlphaProvider = new InitialAnimationAlphaProvider();
        // It is important that the lowest possible value is 2 units below the highest possible
        // value so that the entire range of labels can travel off of the gauge.
        runAnimationIn(new InvalidateViewPropertyAnimator(v, position -> {
            // The position here is 2 larger than possible to account for two text lengths so
            // the text has time to disappear.
            mLastShownIntervalPosition = position;
        }).setFromValue(-1).setToValue(mIntervalsCount + 1).setDuration2(animationDuration), animatorListener);
    }

    @Override
    public void animateOut(View v, long animationDuration, Animator.AnimatorListener animatorListener) {
        // The position falls from count+1 to -2, and labels below it show at 128 while the others
        // vanish. They disappear right to left, and all are hidden once the position reaches 0 or
        // less.
        mAlphaProvider = new EndingAnimationAlphaProvider();
        runOutAnimation(new InvalidateViewPropertyAnimator(v, position -> {
            // The position here is 2 larger than possible to account for two text lengths so
            // the text has time to disappear.
            mLastShownIntervalPosition = position;
        }).setFromValue(mIntervalsCount + 1).setToValue(-2).setDuration2(animationDuration), animatorListener);
    }

    private int getAlphaForPosition(int position, int lastPosition) {
        return mAlphaProvider.getAlphaForPosition(position, lastPosition);
    }

    private class InitialAnimationAlphaProvider implements AlphaProvider {

        @Override
        public int getAlphaForPosition(int position, int lastPosition) {
            // The exact and one-behind matches must be tested before the general "below" case, or
            // they would get 128.
            if (position == lastPosition) {
                return 210;
            }
            if (position == lastPosition - 1) {
                return 192;
            }
            if (position < lastPosition) {
                return 128;
            }
            if (position == lastPosition + 1) {
                return 80;
            }
            return 0;
        }
    }

    private class OngoingAnimationAlphaProvider implements AlphaProvider {

        private int mLastReachedIndex = -1;

        @Override
        public int getAlphaForPosition(int position, int lastPosition) {
            // Labels up to the reached index show at full opacity and the rest at half. The
            // starting -1 leaves all at half until an index is set.
            if (mLastReachedIndex >= position) {
                return 255;
            }
            return 128;
        }

        public void setLastReachedIndex(int index) {
            mLastReachedIndex = index;
        }
    }

    private class EndingAnimationAlphaProvider implements AlphaProvider {

        @Override
        public int getAlphaForPosition(int position, int lastPosition) {
            if (position < lastPosition) {
                return 128;
            }
            return 0;
        }
    }

    @Override
    public void setDefaultsByDesign(Context context) {
        // Default label color when no style is applied.
        setIntervalsColor(ContextCompat.getColor(context, android.R.color.white));
    }

    @Override
    public void setValuesFromStyle(Context context, TypedArray array) {
        // The current values are the defaults, so attributes missing at indexes 11 and 3 keep
        // them.
        setIntervalsColor(array
                .getColor(11, getIntervalsColor()));
        setIntervalsTextSizeModifier(array
                .getInt(3,
                        getIntervalsTextSizeModifier()));

        // This class always returns false here, so the font mapping below always runs.
        if (isInEditMode()) {
            return;
        }
        FontViewHelper<IntervalsGaugeDrawingDelegate> fontableMixin = new FontViewHelper<>(context, this);
        AttributeMapper fontPaintMixin = new AttributeMapper(1,
                9, 10,
                fontableMixin);
        fontPaintMixin.map(array);
    }

    private void ensureLabelPaint() {
        // Created on first use by applyFontId or setTypefaceStyle, whichever comes first, with
        // linear text and anti-aliasing.
        if (mIntervalsTextPaint == null) {
            mIntervalsTextPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    private Paint.Align getAlignForLabelAt(int i) {
        // Left-side labels grow rightward and right-side ones leftward, keeping the text inside
        // the arc; index 4 is centered. Any index above 4, or a negative one, is right-aligned.
        if (i >= 0 && i <= 3) {
            return Paint.Align.LEFT;
        }
        if (i == 4) {
            return Paint.Align.CENTER;
        }
        return Paint.Align.RIGHT;
    }

    @Override
    public boolean applyFontId(int resId) {
        ensureLabelPaint();

        try {
            return FontManager.applyFontToPaint(mContext, mIntervalsTextPaint, resId);
        } finally {
            // Runs even if applying the font fails or throws. It reapplies color and size and
            // recomputes the height offset for the new typeface.
            configureTextPaint();
        }
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }

    @Override
    public void setTypefaceStyle(int style) {
        ensureLabelPaint();

        TypefaceStyler styler = new TypefaceStyler(mIntervalsTextPaint);
        styler.applyStyle(style);

        // The style may change glyph metrics, so the height offset is recomputed.
        configureTextPaint();
    }

}
