/*
 * Custom view that draws a 270-degree gauge. It draws a gradient filling arc from 135 degrees up
 * to the current fill angle, a plain background arc for the rest, and a fainter glow arc just
 * inside, then lets a list of GaugeDrawingDelegate objects draw on top. The constructor reads
 * styled attributes, builds the delegates, applies design defaults and then attribute overrides,
 * and creates the paint; onSizeChanged recomputes the rectangles every draw uses. Shaders are
 * built lazily in onDraw and dropped whenever geometry or colors change. setTargetFillPercentage
 * moves the fill and forwards the angle to every delegate, while animateIn and animateOut run
 * every delegate's animation and report the end once all have finished.
 */
package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestcommon.SpeedUnit;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

public class Gauge extends View
{
    /**
     * Degrees as Canvas.drawArc measures them, clockwise from the positive x axis, so the scale
     * starts lower left at 135 and ends lower right at 135 + 270 = 405.
     */
    protected static final int startAngle = 135;
    protected static final int sweepAngle = 270;

    /**
     * The arc stroke is the gauge rectangle's width divided by this; a 230 px wide gauge gets a 20
     * px stroke.
     */
    protected static final float strokeWidthRatio = 11.5f;

    // Sweep angle the in animation starts from.
    private static final float startSweepAngle = 10.0f;

    private Paint arcPaint;
    private SweepGradient arcFillGradient;
    private ComposeShader composeShader;
    private int arcColor;
    private int fillingStartColor;
    private int fillingEndColor;
    /**
     * Absolute end angle of the filled part: startAngle when empty, startAngle + sweepAngle when
     * full.
     */
    private float fillingEndAngle;
    /**
     * Sweep of the background arc, driven by the in animator through setMainArcSweepAngle; at
     * exactly 270 the background covers only the unfilled remainder.
     */
    private float mainArcSweepAngle = sweepAngle;
    private float arcPaintStrokeWidth;
    private RectF rect;
    private RectF arcRect;
    private RectF glowArcRect;

    private int[] intervalLabels;
    /**
     * Replaced in the constructor by the length of the label array actually used.
     */
    private int intervalCount = 9;
    private List<GaugeDrawingDelegate> delegates;
    private int[] gradientColors;
    private float[] gradientPositions;

    public Gauge(Context context)
    {
        this(context, null);
    }

    public Gauge(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.gaugeViewStyle);
    }

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                Styleable.GaugeView,
                defStyleAttr, 0);

        try {
            // Attribute index 7 decides whether a marker delegate is appended after the label and
            // needle delegates.
            boolean hasTickOption = a.getBoolean(7, false);

            // Style labels are parsed as integers, so an entry that is not a number throws
            // NumberFormatException; with no array in the style a resource array is used.
            CharSequence[] textArray = a.getTextArray(8);
            if(textArray != null) {
                intervalLabels = new int[textArray.length];
                for(int i = 0; i < textArray.length; i++) {
                    intervalLabels[i] = Integer.parseInt(textArray[i].toString());
                }
            } else {
                intervalLabels = context.getResources().getIntArray(R.array.gauge_scale_100_megabits);
            }
            intervalCount = intervalLabels.length;

            createDelegates();

            // The delegate list only exists once the delegates are created
            if(hasTickOption) {
                delegates.add(new GaugeMarkersDrawingDelegate(intervalCount));
            }

            // Defaults come first so the attribute reads below fall back to them; each delegate
            // also gets its design defaults here, before the style values it reads further down.
            setDefaultsByDesign(context);

            // Customizations from attributes
            setArcColor(a.getColor(0, getArcColor()));
            setFillingStartColor(a.getColor(2, getFillingStartColor()));
            setFillingEndColor(a.getColor(1, getFillingEndColor()));

            // Uses the final arcColor; the stroke width is still 0 at this point and gets its real
            // value only when updateRects runs on the first size change.
            initPaint();

            // In the layout editor the delegates get no style values, and the bounds updates and
            // drawing below skip them too.
            if(!isInEditMode()) {
                for(GaugeDrawingDelegate delegate : delegates) {
                    delegate.setValuesFromStyle(context, a);
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if label parsing throws.
            a.recycle();
        }
    }

    // Recalculating stroke width based on actually rect width.
    private void updateStrokeWidth(RectF rect) {
        setArcPaintStrokeWidth(rect.width()/strokeWidthRatio);
    }

    private void updateGradientColors()
    {
        // The end color is repeated so the gradient reaches it at 75% of the circle and holds it.
        // Once the gradient is rotated to start at 135 degrees, 75% of 360 is 270 degrees, exactly
        // the end of the scale, so the last quarter only covers the gap below the gauge.
        gradientColors = new int[] {fillingStartColor, fillingEndColor, fillingEndColor};
        gradientPositions = new float[] {0.f, 0.75f, 1.f};
    }

    private void createDelegates()
    {
        delegates = new ArrayList<>();

        delegates.add(new IntervalsGaugeDelegate(getContext(), intervalLabels));
        delegates.add(new NeedleGaugeDrawingDelegate());
    }

    private void createArcFillGradient()
    {
        arcFillGradient = new SweepGradient(rect.centerX(), rect.centerY(), gradientColors, gradientPositions);
        Matrix matrix = new Matrix();
        // SweepGradient starts at 0 degrees; rotating it by startAngle about the center puts
        // gradient position 0 at the start of the scale.
        matrix.preRotate(135, rect.centerX(), rect.centerY());
        arcFillGradient.setLocalMatrix(matrix);
    }

    private RadialGradient createGlowGradient()
    {
        int defaultBackground = ContextCompat.getColor(getContext(),R.color.speedtab_background_testing);
        // The glow fades from the view's background color; a non-null background must be a
        // ColorDrawable for this cast, and with no background a resource color is used.
        int centerColor = getBackground() == null ? defaultBackground : ((ColorDrawable)getBackground()).getColor();

        int[] colors = {centerColor, ContextCompat.getColor(getContext(),android.R.color.transparent)};
        // Solid up to 65% of the radius, then fading to transparent at the edge; for a 200 px
        // gauge the fade runs from 65 px to 100 px from the center.
        float[] positions = {0.65f, 1.f};
        return new RadialGradient(rect.centerX(), rect.centerY(), rect.width()/2, colors, positions, Shader.TileMode.CLAMP);
    }

    private void createComposeShader()
    {
        ComposeShader composeShader;
        RadialGradient glowGradient = createGlowGradient();
        // SRC_OVER paints the radial glow over the sweep colors, so the inner arc is tinted toward
        // the background color.
        composeShader = new ComposeShader(arcFillGradient, glowGradient, PorterDuff.Mode.SRC_OVER);
        this.composeShader = composeShader;
    }

    private void drawFilling(Canvas canvas) {
        // Shaders are rebuilt here after updateRects or a color setter nulls them; building them
        // needs rect, so drawing depends on a size change having happened first.
        if(arcFillGradient == null) {
            createArcFillGradient();
        }
        if(composeShader == null) {
            createComposeShader();
        }

        arcPaint.setAlpha(255);
        // Degrees of the scale that are filled: 0 when empty, and at 50% fill 270 * 0.5 = 135.
        float sweepAngle = fillingEndAngle - startAngle;
        // Main arc
        arcPaint.setShader(arcFillGradient);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

        // The glow arc reuses the same paint at partial alpha, on the smaller glowArcRect.
        arcPaint.setAlpha(150);
        arcPaint.setShader(composeShader);
        canvas.drawArc(glowArcRect, startAngle, sweepAngle, false, arcPaint);
    }

    private void drawBackground(Canvas canvas) {
        arcPaint.setShader(null);
        // At the full sweep only the unfilled part is drawn, starting where the filling ends; for
        // fillingEndAngle 270 that is 135 degrees from 270. During the in animation the partial
        // arc starts at startAngle, and since it is drawn after the filling it paints over it.
        if(mainArcSweepAngle == sweepAngle) {
            float sweepAngle = Gauge.sweepAngle - (fillingEndAngle - startAngle);
            float startAngle = fillingEndAngle;
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
        } else {
            canvas.drawArc(arcRect, startAngle, mainArcSweepAngle, false, arcPaint);
        }
    }

    private void initPaint()
    {
        arcPaint = new Paint();
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(arcPaintStrokeWidth);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setStyle(Paint.Style.STROKE);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The gauge starts empty.
        fillingEndAngle = startAngle;

        updateGradientColors();
    }

    private void setDefaultsByDesign(Context context)
    {
        setArcColor(ContextCompat.getColor(context, R.color.dranenor_flat_blue));
        setFillingStartColorRes(R.color.dranenor_ui_purple);
        setFillingEndColorRes(R.color.dranenor_ui_pink);

        for(GaugeDrawingDelegate delegate : delegates) {
            delegate.setDefaultsByDesign(context);
        }
    }

    @VisibleForTesting
    protected void updateRects() {
        rect = new RectF();
        // Only warns; padding never enters the geometry below.
        if (getPaddingLeft() + getPaddingTop() + getPaddingRight() + getPaddingBottom() != 0) {
            timber.log.Timber.w("WARNING: Gauge ignores padding values");
        }

        // The circle is moved down by 5% of its diameter: a 300x400 view gives diameter 300
        // centered at (150, 200), then shifted 15 px down.
        float gradientHeightOffset = 0.05f;

        float diameter = Math.min(getWidth(), getHeight());
        int xCenter = getWidth() / 2;
        int yCenter = getHeight() / 2;
        float radius = diameter / 2;
        rect.set(xCenter - radius, yCenter - radius, xCenter + radius, yCenter + radius);

        float dy = rect.height() * gradientHeightOffset;
        rect.offset(0, dy);

        updateStrokeWidth(rect);
        // Half a stroke of inset keeps the stroked arc inside rect; the glow arc is a full stroke
        // further in, so it sits just inside the main arc. A 300 px rect gives a stroke of about
        // 26 px and an inset of about 13 px.
        float inset = getArcPaintStrokeWidth() / 2;

        arcRect = new RectF(rect);
        arcRect.inset(inset, inset);

        glowArcRect = new RectF(arcRect);
        glowArcRect.inset(getArcPaintStrokeWidth(), getArcPaintStrokeWidth());

        if(!isInEditMode()) {
            for(GaugeDrawingDelegate delegate : delegates) {
                delegate.updateBoundaries(arcRect);
            }
        }

        // Both shaders depend on the rect center and size, so they are rebuilt on the next draw.
        arcFillGradient = null;
        composeShader = null;
    }

    public int[] getIntervalLabels()
    {
        return intervalLabels;
    }

    public int getArcColor()
    {
        return arcColor;
    }

    public float getArcPaintStrokeWidth()
    {
        return arcPaintStrokeWidth;
    }

    public float getFillingEndAngle() { return fillingEndAngle; }

    public double getFillPercentage()
    {
        // Fraction of the scale filled, 0 to 1; fillingEndAngle 270 gives 135 / 270 = 0.5.
        return (fillingEndAngle - startAngle) / (float) sweepAngle;
    }

    @VisibleForTesting
    protected RectF getRect()
    {
        return rect;
    }

    protected RectF getRectForArc()
    {
        return arcRect;
    }

    @VisibleForTesting
    protected RectF getRectForGlowArc()
    {
        return glowArcRect;
    }

    @VisibleForTesting
    public int getFillingStartColor()
    {
        return fillingStartColor;
    }

    @VisibleForTesting
    public int getFillingEndColor()
    {
        return fillingEndColor;
    }

    @VisibleForTesting
    protected SweepGradient getArcFillGradient()
    {
        return arcFillGradient;
    }

    @VisibleForTesting
    protected ComposeShader getComposeShader()
    {
        return composeShader;
    }

    @VisibleForTesting
    protected List<GaugeDrawingDelegate> getDelegates()
    {
        return delegates;
    }

    protected Paint getArcPaint()
    {
        return arcPaint;
    }

    public Animator createInAnimator() {
        // Animates the background sweep from 10 to 270 degrees by calling setMainArcSweepAngle
        // through reflection, which is why that setter carries @Keep.
        Animator animator = ObjectAnimator.ofFloat(this, "mainArcSweepAngle", startSweepAngle, sweepAngle);
        animator.setDuration(getResources().getInteger(R.integer.dranenor_speedtest_ping_gauge_in));
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * True when no delegate reports a running in animation, including when the list is empty.
     */
    public boolean isInAnimationFinished() {
        for(GaugeDrawingDelegate delegate : delegates) {
            if(delegate.isAnimateInInProgress()) {
                return false;
            }
        }

        return true;
    }

    public boolean isOutAnimationFinished() {
        for(GaugeDrawingDelegate delegate : delegates) {
            if(delegate.isAnimationOutInProgress()) {
                return false;
            }
        }

        return true;
    }

    public void animateIn(final long duration, final Animator.AnimatorListener listener) {
        for(GaugeDrawingDelegate delegate : delegates) {
            // Every delegate is checked before any starts, so a throw leaves no animation half
            // started.
            if(delegate.isAnimateInInProgress()) {
                throw new IllegalStateException("In animation already running");
            }
        }

        for(GaugeDrawingDelegate delegate : delegates) {
            delegate.animateIn(this, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Every delegate's end lands here, but the caller is told only when no
                    // delegate still reports an in animation. This depends on delegates clearing
                    // their flag before calling back, as AnimatedGaugeDelegate does. Start and
                    // cancel are not forwarded to the caller.
                    if (listener != null && isInAnimationFinished()) {
                        listener.onAnimationEnd(animation);
                    }
                }
            });
        }
    }

    public void animateOut(final long duration, final Animator.AnimatorListener listener) {
        for(GaugeDrawingDelegate delegate : delegates) {
            if(delegate.isAnimationOutInProgress()) {
                throw new IllegalStateException("Out animation already running");
            }
        }

        for(GaugeDrawingDelegate delegate : delegates) {
            delegate.animateOut(this, duration, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Same pattern as animateIn: the caller hears the end only once every delegate
                    // reports its out animation done.
                    if (listener != null && isOutAnimationFinished()) {
                        listener.onAnimationEnd(animation);
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // gauge (filling+background)
        drawFilling(canvas);
        // Background goes after the filling and the delegates go last, so labels and needle sit on
        // top of both arcs.
        drawBackground(canvas);

        if(!isInEditMode()) {
            for(GaugeDrawingDelegate delegate : delegates) {
                delegate.draw(canvas, arcRect);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rectangles and shaders are rebuilt only when the size really changed.
        if (w != oldw || h != oldh)
        {
            updateRects();
        }
    }

    public void resetDelegates() {
        for(GaugeDrawingDelegate delegate : delegates) {
            delegate.prepareInAnimation();
        }
    }

    public void resetSweepAngle() {
        // At 0 the background branch draws a zero-sweep arc, so no background shows until the
        // sweep is set again.
        setMainArcSweepAngle(0.f);
    }

    public void setIntervalLabelsRes(int labelsRes, SpeedUnit unit)
    {
        setIntervalLabels(getContext().getResources().getIntArray(labelsRes), unit);
    }

    public void setIntervalLabels(int[] intervalLabels, SpeedUnit unit)
    {
        // The array is stored as given, not copied, and each delegate rebuilds its label layout
        // from it.
        this.intervalLabels = intervalLabels;
        this.intervalCount = intervalLabels.length;

        for(GaugeDrawingDelegate delegate : delegates)
        {
            delegate.resetIntervals(this.intervalLabels, unit);
        }
    }

    public void setArcColor(int color)
    {
        this.arcColor = color;
        // The constructor sets the color before initPaint creates the paint.
        if(arcPaint != null) {
            arcPaint.setColor(color);
        }
        invalidate();
    }

    public void setArcPaintStrokeWidth(float arcPaintStrokeWidth)
    {
        this.arcPaintStrokeWidth = arcPaintStrokeWidth;
        // arcPaint must already exist; inside this class this is only called from updateRects,
        // after initPaint has run.
        arcPaint.setStrokeWidth(arcPaintStrokeWidth);
    }

    public void setFillingEndColor(int fillingEndColor)
    {
        this.fillingEndColor = fillingEndColor;
        updateGradientColors();
        // Dropping the shaders makes the next draw rebuild them with the new colors.
        arcFillGradient = null;
        composeShader = null;
        invalidate();
    }

    public void setFillingEndColorRes(int fillingEndColorRes)
    {
        setFillingEndColor(ContextCompat.getColor(getContext(), fillingEndColorRes));
    }

    public void setFillingStartColor(int fillingStartColor)
    {
        this.fillingStartColor = fillingStartColor;
        updateGradientColors();
        arcFillGradient = null;
        composeShader = null;
        invalidate();
    }

    public void setFillingStartColorRes(int fillingStartColorRes)
    {
        setFillingStartColor(ContextCompat.getColor(getContext(), fillingStartColorRes));
    }

    @Keep
    public void setMainArcSweepAngle(float mainArcSweepAngle)
    {
        // Called on every frame of the in animator; invalidate makes each step visible.
        this.mainArcSweepAngle = mainArcSweepAngle;
        invalidate();
    }

    @Keep
    public void setTargetFillPercentage(float target) {
        // The target maps linearly onto the scale and is not clamped: 0.5 gives 135 + 135 = 270.
        fillingEndAngle = startAngle + sweepAngle * target;
        for(GaugeDrawingDelegate delegate : delegates)
        {
            delegate.setTargetAngle(fillingEndAngle);
        }
        invalidate();
    }
}
