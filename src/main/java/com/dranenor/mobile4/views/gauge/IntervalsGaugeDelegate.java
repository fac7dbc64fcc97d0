/*
 * Draws the numeric scale labels around the gauge arc and animates their opacity. Text size and
 * label points come from the arc rectangle given to updateBoundaries and draw. Labels are printed
 * as whole numbers, with a k suffix for thousands. Opacity comes from a swappable AlphaPolicy: a
 * moving highlight during the in animation, a receding fade during the out animation, and, once
 * setTargetAngle is called, full opacity for every label up to the current angle. The animated
 * highlightedIndex is written by an InvalidateViewPropertyAnimator that also invalidates the gauge
 * view.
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
import com.dranenor.speedtest.view.AttributeMapper;
import com.dranenor.speedtest.view.ConnectingView;
import com.dranenor.speedtest.view.EditModeAware;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtest.view.FontViewHelper;
import com.dranenor.speedtest.view.TypefaceStyler;
import com.dranenor.speedtestcommon.SpeedUnit;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class IntervalsGaugeDelegate extends AnimatedGaugeDelegate implements ConnectingView, EditModeAware {
    private final Context context;
    private TextPaint textPaint;
    private float textSize;
    private int textColor;
    private int textSizeOffset = 0;
    private final DecimalFormat format;
    private int labelCount;
    private int[] labels;
    private int baselineOffset;
    private Point[] labelPoints;
    private float[] labelAngles;
    private int highlightedIndex;
    private SpeedUnit unit = SpeedUnit.Mbps;

    private AlphaPolicy alphaPolicy = new ProgressAlphaPolicy();

    public IntervalsGaugeDelegate(Context context, int[] labels) {
        super("IntervalsGaugeDrawingDelegate");
        this.context = context;
        this.labels = labels;

        this.labelCount = labels.length;
        // Starts past the last label, so under the progress policy every label is drawn at alpha
        // 128 until something moves the index.
        this.highlightedIndex = labelCount + 1;

        this.format = (DecimalFormat) NumberFormat.getIntegerInstance(Locale.getDefault());
        this.format.applyPattern("0"); // hide empty decimals
    }

    private void updateTextSize(RectF arcRect) {
        // Text size follows the arc width, plus the offset read from the style.
        textSize = arcRect.width() / 18.8333f + textSizeOffset;
        updatePaint();
    }

    private void computeLabelPoints(RectF arcRect) {
        labelPoints = new Point[labelCount];
        // Labels sit on a circle one stroke width inside the arc's half width; an arc 230 px wide
        // gives 115 - 20 = 95 px.
        float radius = arcRect.width() / 2 - arcRect.width() / Gauge.strokeWidthRatio;
        float textStartAngle = Gauge.startAngle;
        // Needs at least two labels; with 9 the step is 270 / 8 = 33.75 degrees.
        float textSweepAngle = (float) Gauge.sweepAngle / (labelCount - 1);

        for (int i = 0; i < labelCount; i++) {
            float adjustedAngle = textStartAngle;
            // Angle nudges and the 3% inward pull at index 4 are tied to fixed index positions,
            // not to labelCount.
            if (i == 0) {
                // For index 0 this moves 135 to 139.05 degrees.
                adjustedAngle *= 1.03f;
            } else if (i == labelCount - 1 || i == 3) {
                adjustedAngle *= 0.99f;
            } else if (i == 5) {
                adjustedAngle *= 1.01f;
            }
            double angleInRadians = Math.toRadians(adjustedAngle);

            int x;
            int y;
            if (i == 4) {
                x = (int) (arcRect.centerX() + 0.97f * radius * Math.cos(angleInRadians));
                y = (int) (arcRect.centerY() + 0.97f * radius * Math.sin(angleInRadians));
            } else {
                x = (int) (arcRect.centerX() + radius * Math.cos(angleInRadians));
                y = (int) (arcRect.centerY() + radius * Math.sin(angleInRadians));
            }
            labelPoints[i] = new Point(x, y);

            textStartAngle += textSweepAngle;
        }
    }

    private void updatePaint() {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        Rect textBounds = new Rect();
        // Half the height of an M is added to y at draw time, so each label is vertically centered
        // on its point.
        textPaint.getTextBounds("M", 0, 1, textBounds);
        baselineOffset = textBounds.height() / 2;
    }

    private void computeLabelAngles()
    {
        labelAngles = new float[labelCount];
        // Same spacing as the label points but without the nudges; setTargetAngle compares against
        // these to find the reached label.
        float angleDiff = (float) Gauge.sweepAngle / (labelCount - 1);

        float currentAngle = Gauge.startAngle;
        for(int i = 0; i < labelCount; i++)
        {
            labelAngles[i] = currentAngle;
            currentAngle += angleDiff;
        }
    }

    private void ensureTextPaint()
    {
        if(textPaint == null) {
            int flags = Paint.ANTI_ALIAS_FLAG
                    | Paint.LINEAR_TEXT_FLAG;
            textPaint = new TextPaint(flags);
        }
    }

    private Paint.Align getAlign(int i)
    {
        // With 9 labels, index 4 lands at 135 + 4 * 33.75 = 270, the top, so it is centered.
        // Labels before it extend rightward from their points, and later ones extend leftward
        // toward the inside of the arc.
        if (i >= 0 && i <= 3)
        {
            return Paint.Align.LEFT;
        }
        else if (i == 4)
        {
            return Paint.Align.CENTER;
        }
        else
        {
            return Paint.Align.RIGHT;
        }
    }

    private int getAlpha(int i, int highlightedIndex)
    {
        return alphaPolicy.alphaAt(i, highlightedIndex);
    }

    private interface AlphaPolicy
    {
        int alphaAt(int i, int highlightedIndex);
    }

    /**
     * Used for the out animation: labels below the moving index show at 128 and the rest are
     * hidden. As the index runs down to -2, labels disappear from the last one back to the first.
     */
    private class CompletedAlphaPolicy implements AlphaPolicy {

        @Override
        public int alphaAt(int i, int highlightedIndex) {
            if(i < highlightedIndex) {
                return 128;
            } else {
                return 0;
            }
        }
    }

    private class HighlightAlphaPolicy implements AlphaPolicy {

        private int activeIndex = -1;

        @Override
        public int alphaAt(int i, int highlightedIndex) {
            // Ignores highlightedIndex: labels up to activeIndex are opaque, the rest half. The
            // initial -1 makes them all half.
            if(activeIndex >= i) {
                return 255;
            } else {
                return 128;
            }
        }

        public void setActiveIndex(int index) {
            activeIndex = index;
        }
    }

    private class ProgressAlphaPolicy implements AlphaPolicy {

        @Override
        public int alphaAt(int i, int highlightedIndex) {
            // With highlight 4: label 4 at 210, 3 at 192, 0 to 2 at 128, 5 at 80, and 6 onward
            // hidden.
            if(i == highlightedIndex) {
                return 210;
            } else if(i == highlightedIndex - 1) {
                return 192;
            } else if(i < highlightedIndex) {
                return 128;
            } else if(i == highlightedIndex + 1) {
                return 80;
            } else {
                return 0;
            }
        }
    }

    public int getTextColor() {
        return textColor;
    }

    @VisibleForTesting
    protected float getTextSize() {
        return textSize;
    }

    @VisibleForTesting
    protected int getTextSizeOffset() {
        return textSizeOffset;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @VisibleForTesting
    protected void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @VisibleForTesting
    public void setTextSizeOffset(int textSizeOffset) {
        this.textSizeOffset = textSizeOffset;
    }

    @Override
    public void setValuesFromStyle(Context context, TypedArray a) {
        setTextColor(a.getColor(
                11, getTextColor()));
        setTextSizeOffset(a.getInt(3, getTextSizeOffset()));

        // isInEditMode in this class always returns false, so the font attributes are always
        // mapped.
        if (!isInEditMode()) {
            FontViewHelper fontViewHelper = new FontViewHelper(context, this);
            AttributeMapper mapper = new AttributeMapper(
                    1,
                    9,
                    10,
                    fontViewHelper
            );
            mapper.map(a);
        }
    }

    @Override
    public void resetIntervals(int[] intervalLabels, SpeedUnit unit) {
        this.labels = intervalLabels;
        this.labelCount = intervalLabels.length;
        this.unit = unit;

        // Points are rebuilt on the next draw; label angles already built are rebuilt now and
        // text size is kept.
        labelPoints = null;
        if (labelAngles != null) {
            computeLabelAngles();
        }
    }

    @Override
    public void setDefaultsByDesign(Context context) {
        this.setTextColor(ContextCompat.getColor(context, android.R.color.white));
    }

    @Override
    public boolean applyFontId(int fontResId) {
        ensureTextPaint();

        try {
            // The finally runs updatePaint even if applying the font throws; textPaint exists from
            // ensureTextPaint.
            return FontManager.applyFontToPaint(context, textPaint, fontResId);
        } finally {
            // Reapply paint settings and recompute the baseline offset
            updatePaint();
        }
    }

    @Override
    public void draw(Canvas canvas, RectF rect) {
        // Points stay cached until updateBoundaries or resetIntervals clears them.
        if(labelPoints == null) {
            computeLabelPoints(rect);
        }

        for (int i = 0; i < labelCount; i++) {
            String label = format.format(labels[i]);

            // && binds tighter than ||, so any label of 10000 or more, or an Mbps label of 1000 or
            // more, is shown in thousands: 5000 Mbps prints 5k. Integer division drops any
            // remainder.
            if(labels[i] >= 10000 || unit == SpeedUnit.Mbps && labels[i] >= 1000) {
                label = format.format(labels[i] / 1000) + "k";
            }

            textPaint.setTextAlign(getAlign(i));
            textPaint.setAlpha(getAlpha(i, highlightedIndex));

            Point point = labelPoints[i];
            canvas.drawText(label, point.x, point.y + baselineOffset, textPaint);
        }
    }

    @Override
    public void prepareInAnimation() {
        // -99 is far below every index, so under the progress policy every label has alpha 0 until
        // the in animation begins.
        highlightedIndex = -99;
        alphaPolicy = new ProgressAlphaPolicy();
    }

    @Override
    public void animateIn(View container, long duration, Animator.AnimatorListener listener) {
        alphaPolicy = new ProgressAlphaPolicy();
        // The index runs from -1 to labelCount + 1, so the highlight enters before the first label
        // and leaves past the last, ending with every label at 128.
        startInAnimation(new InvalidateViewPropertyAnimator(container, new InvalidateViewPropertyAnimator.ValueListener() {
            @Override
            public void onValueChanged(int value) {
                highlightedIndex = value;
            }
        }).setFromValue(-1).setToValue(labelCount + 1).setDuration2(duration), listener);
    }

    @Override
    public void setTargetAngle(float angle) {
        // An angle of 0 or less that arrives before any label angles exist is ignored.
        if(angle <= 0 && labelAngles == null) {
            return;
        }

        if(labelAngles == null) {
            computeLabelAngles();
        }

        int index = 0;
        // Picks the last label whose angle the target reaches; with 9 labels, 300 degrees reaches
        // 270 but not 303.75, giving index 4. At startAngle, or below it, the index stays 0.
        if(angle != Gauge.startAngle) {
            for (int j = 0; j < labelCount; j++) {
                if (angle >= labelAngles[j]) {
                    index = j;
                }
            }
        }

        // The highlight policy stays in place until prepareInAnimation, animateIn or animateOut
        // swaps in another.
        if(!(alphaPolicy instanceof HighlightAlphaPolicy)) {
            alphaPolicy = new HighlightAlphaPolicy();
        }
        ((HighlightAlphaPolicy) alphaPolicy).setActiveIndex(index);
    }

    @Override
    public void updateBoundaries(RectF rect) {
        labelPoints = null;
        updateTextSize(rect);
    }

    @Override
    public void animateOut(View container, long duration, Animator.AnimatorListener listener) {
        // The index runs down from labelCount + 1 to -2, so by the end no label is below it and
        // all are hidden.
        alphaPolicy = new CompletedAlphaPolicy();
        startOutAnimation(new InvalidateViewPropertyAnimator(container, new InvalidateViewPropertyAnimator.ValueListener() {
            @Override
            public void onValueChanged(int value) {
                highlightedIndex = value;
            }
        }).setFromValue(labelCount + 1).setToValue(-2).setDuration2(duration), listener);
    }

    @Override
    public void setTypefaceStyle(int typefaceStyle) {
        ensureTextPaint();

        TypefaceStyler styler = new TypefaceStyler(textPaint);
        styler.applyStyle(typefaceStyle);

        // Reapply paint settings and recompute the baseline offset
        updatePaint();
    }

    @Override
    public boolean isInEditMode() {
        return false;
    }
}
