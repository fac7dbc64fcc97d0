/*
 * Draws a ring stroked with a sweep-gradient shader, turned through the shader's local matrix, and
 * two centred labels that cross-fade while one slides out to the left and the other slides in from
 * the right. ObjectAnimators drive it by calling this view's setters by property name.
 * startRotation spins the ring without end, and startLabelsAnimation swaps the labels.
 * startFinalAnimation prepares the final ring animator and posts a TailChaseTimer for the time
 * left in the current turn; if that timer is still pending when it fires, the final animation
 * cancels the rotation, shrinks the gradient's solid arc and fades the ring. reset, also run on
 * detach, cancels everything and restores the initial drawing state.
 */
package com.dranenor.mobile4.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.func.RunnableScheduler;
import com.dranenor.speedtest.view.AttributeMapper;
import com.dranenor.speedtest.view.ConnectingView;
import com.dranenor.speedtest.view.EditModeAware;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtest.view.FontViewHelper;
import com.dranenor.speedtest.view.TypefaceStyler;
import com.dranenor.tools.logging.Logger;
import com.dranenor.view.viewscope.LifecycleObserver;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.ViewScopeRegistry;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;
import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

/**
 * Ring button for the "connecting" state: draws a rotating gradient ring and cross-fades
 * an initial label into a final label.
 */
public class ConnectingButton extends View implements ConnectingView, EditModeAware {

    /**
     * Length of one full 360-degree turn of the rotation animator; startFinalAnimation also uses
     * it to turn the angle left in the current turn into a delay.
     */
    @VisibleForTesting
    static final int ANIMATION_DURATION_MS = 1000;

    /**
     * Distance in dp, scaled by density in onDraw, that the initial label slides left while it
     * fades out.
     */
    private static final int INITIAL_LABEL_MAX_OFFSET = 50;
    /**
     * Offset in dp to the right of centre from which the final label slides back to the centre.
     */
    private static final int FINAL_LABEL_START_OFFSET = 100;

    /**
     * Label alphas are kept in fields as well as in the paints because applyTextPaintStyle sets
     * each paint's colour, which also replaces its alpha, and then restores these values.
     */
    private int initialLabelAlpha = 255;
    private int finalLabelAlpha = 0;
    /**
     * Horizontal label offsets in dp, animated by name; onDraw multiplies them by density.
     */
    private float initialLabelMovementOffset = 0;
    private float finalLabelMovementOffset = 0;
    /**
     * paddingAll is the only padding updateBoundaries honours; initialPaddingAll keeps the value
     * resolved in the constructor so reset can restore it.
     */
    private float paddingAll = 0;
    private float initialPaddingAll = 0;
    private int finalLabelColor;
    private float finalLabelTextSize;
    private String finalLabelText = "";
    private int initialLabelColor;
    private float initialLabelTextSize;
    private String initialLabelText = "";
    /**
     * Set by setPaddingAll so that the next onDraw rebuilds ringBounds before drawing.
     */
    private boolean needsToUpdateBoundaries = false;
    /**
     * Square area of the ring, rebuilt by updateBoundaries; null until the first layout, size
     * change or draw.
     */
    private RectF ringBounds;
    private float strokeWidth;
    private float ringRadius;
    private int strokeColor;
    private int strokeFinalColor;
    /**
     * Current angle of the gradient in degrees, 0 to 360 during rotation; startFinalAnimation
     * reads it to time the tail-chase delay.
     */
    private float ringRotation;
    /**
     * Shared by the rotation, label and final ring animators, so all of them run at constant
     * speed.
     */
    private Interpolator interpolator = new LinearInterpolator();
    private DisplayMetrics displayMetrics;
    private Paint strokePaint;
    private Shader ringShader;
    /**
     * The timer most recently created by startFinalAnimation. onTimerFired ignores any timer that
     * is not this one, and resetAnimations clears it, so an already posted timer becomes a no-op.
     */
    private Scheduler pendingTimer;
    private ObjectAnimator rotateAnimator;
    /**
     * Four stops for the SweepGradient; positions 1 and 2 are animated through
     * setGradientPositionOne and setGradientPositionTwo, so both arrays must stay four long.
     */
    private float[] gradientPositions;
    private int[] gradientColors;
    private TextPaint initialLabelPaint;
    private TextPaint finalLabelPaint;
    private AnimatorSet labelsAnimatorSet;
    /**
     * Reused on every rotation update to set the shader's local matrix.
     */
    private Matrix ringMatrix;
    private Animator finalRingAnimator;
    /**
     * Vertical offsets from the ring centre to each label's baseline: half the height of an "M" in
     * that label's paint.
     */
    private int initialLabelBaseline;
    private int finalLabelBaseline;

    public ConnectingButton(Context context) {
        this(context, null);
    }

    public ConnectingButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.connectingButtonStyle);
    }

    /**
     * Order matters here. Defaults are set first so every attribute read can fall back to them,
     * and the ring paint and gradient are then built from the final values in initRingDefaults.
     */
    public ConnectingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadDisplayMetrics();
        setDefaults(context);

        // Attributes are read by index into Styleable.CONNECTING_BUTTON. A missing dimension or
        // colour keeps the value setDefaults stored, and a missing string becomes an empty label
        // through the setters.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                Styleable.CONNECTING_BUTTON, defStyle, 0);
        try {
            setStrokeWidth(a.getDimension(10, getStrokeWidth()));
            setStrokeColor(a.getColor(9, getStrokeColor()));
            setInitialLabelText(a.getString(3));
            setInitialLabelTextSize(a.getDimension(5, getInitialLabelTextSize()));
            setInitialLabelColor(a.getColor(4, getInitialLabelColor()));
            setFinalLabelText(a.getString(0));
            setFinalLabelTextSize(a.getDimension(2, getFinalLabelTextSize()));
            setFinalLabelColor(a.getColor(1, getFinalLabelColor()));
            setPaddingAll(a.getDimension(8, getPaddingAll()));
            // Record the resolved padding as the value that reset restores.
            setInitialPaddingAll(getPaddingAll());
            FontViewHelper fontHelper = new FontViewHelper<>(context, this);
            AttributeMapper mapper = new AttributeMapper(1, 6, 7, fontHelper);
            // Mapping happens inside the try so that it reads the TypedArray before the array is
            // recycled.
            mapper.map(a);
        } finally {
            a.recycle();
        }

        // applyTextPaintStyle, run at the end of this call, dereferences both text paints, which
        // ensureTextPaints creates.
        initRingDefaults();
    }

    /**
     * Plays the four label animators together, so their own delays and durations set the timing.
     * Everything begins 150 ms in; the initial label has faded by 400 ms, and both slides and the
     * final fade end at 450 ms.
     */
    private AnimatorSet createLabelsAnimatorSet(Interpolator interpolator) {
        final AnimatorSet set = new AnimatorSet();

        set.playTogether(
                createInitialLabelFadeSet(interpolator),
                createInitialLabelOffsetSet(interpolator),
                createFinalLabelFadeSet(interpolator),
                createFinalLabelSet(interpolator)
        );
        set.setInterpolator(interpolator);

        return set;
    }

    /**
     * Built once by startRotation and reused: a linear turn from 0 to 360 degrees every
     * ANIMATION_DURATION_MS, restarting until cancelled.
     */
    private ObjectAnimator createRotateAnimator(Interpolator interpolator) {
        final ObjectAnimator rotateAnimator = createRingRotationAnimator();
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // setRingRotation() doesn't invalidate, so redraw on every frame here
                invalidate();
            }
        });
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setDuration(ANIMATION_DURATION_MS);
        rotateAnimator.setStartDelay(0);
        rotateAnimator.setInterpolator(interpolator);

        return rotateAnimator;
    }

    /**
     * The property name makes ObjectAnimator call setRingRotation by reflection, so renaming that
     * setter breaks the animation.
     */
    private ObjectAnimator createRingRotationAnimator() {
        PropertyValuesHolder ringRotation = PropertyValuesHolder.ofFloat(
                "ringRotation", 0.0f, 360f);

        return ObjectAnimator.ofPropertyValuesHolder(this, ringRotation);
    }

    /**
     * Builds the 750 ms closing animation. It turns the ring a further 225 degrees, fades the ring
     * and the final label, and moves the gradient stops so the solid stroke-coloured arc shrinks.
     */
    private Animator createFinalRingAnimator() {
        // Ring alpha holds at 255 for the first half (375 ms), then falls to 0x19 by the end.
        final Keyframe[] ringAlpha = new Keyframe[3];
        ringAlpha[0] = Keyframe.ofInt(0.0f, 0xFF);
        ringAlpha[1] = Keyframe.ofInt(0.5f, 0xFF);
        ringAlpha[2] = Keyframe.ofInt(1.0f, 0x19);

        // Final label alpha holds full until 25%, fades out by 75% (about 188 ms to 563 ms of 750)
        // and then stays at 0.
        final Keyframe[] labelAlpha = new Keyframe[4];
        labelAlpha[0] = Keyframe.ofInt(0.0f, 0xFF);
        labelAlpha[1] = Keyframe.ofInt(0.25f, 0xFF);
        labelAlpha[2] = Keyframe.ofInt(0.75f, 0);
        labelAlpha[3] = Keyframe.ofInt(1f, 0);

        // Stop 1 moves from 0 to 0.85 and stop 2 from 0.25 to 0.98. With colours [final, final,
        // stroke, stroke], the solid stroke part of the sweep shrinks from 75% of the circle to
        // 2%.
        final Keyframe[] gradientPos1 = new Keyframe[2];
        gradientPos1[0] = Keyframe.ofFloat(0f, 0f);
        gradientPos1[1] = Keyframe.ofFloat(1f, 1f - 0.15f);

        final Keyframe[] gradientPos2 = new Keyframe[2];
        gradientPos2[0] = Keyframe.ofFloat(0f, 1f / 4f);
        gradientPos2[1] = Keyframe.ofFloat(1f, 1f - 0.02f);

        // 360 / 1.6 = 225 degrees over the whole animation.
        PropertyValuesHolder ringRotation = PropertyValuesHolder.ofFloat(
                "ringRotation", 0f, 360f / 1.6f);

        PropertyValuesHolder ringAlphaProperty = PropertyValuesHolder.ofKeyframe(
                "paintAlpha",
                ringAlpha
        );

        PropertyValuesHolder labelAlphaProperty = PropertyValuesHolder.ofKeyframe(
                "finalLabelAlpha",
                labelAlpha
        );

        PropertyValuesHolder gradient1Property = PropertyValuesHolder.ofKeyframe(
                "gradientPositionOne",
                gradientPos1
        );

        PropertyValuesHolder gradient2Property = PropertyValuesHolder.ofKeyframe(
                "gradientPositionTwo",
                gradientPos2
        );

        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                this, ringRotation, ringAlphaProperty, labelAlphaProperty, gradient1Property,
                gradient2Property);
        // The rotation animator is cancelled only once this animator actually starts, so the ring
        // keeps turning until the final animation takes over ringRotation.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Stop the rotation once the final animation starts
                if (rotateAnimator != null && (rotateAnimator.isRunning() || rotateAnimator.isStarted())) {
                    rotateAnimator.cancel();
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The gradient setters only write into gradientPositions, so a new SweepGradient
                // is built from the arrays on every frame to draw the updated stops.
                ringShader = new SweepGradient(ringBounds.centerX(), ringBounds.centerY(),
                        gradientColors, gradientPositions);
                strokePaint.setShader(ringShader);
                invalidate();
            }
        });

        return animator;
    }

    /**
     * Captures the scheduled method call typically by an {@link android.view.View#postDelayed}
     */
    protected interface Scheduler {
        /**
         * Schedule delay timer, try to aim for that delay.
         *
         * @param delay Milliseconds after the invocation of this method to execute the scheduled
         *              task
         */
        void schedule(long delay);
    }

    /**
     * Deferred timer that starts the final ring animation, unless the view scope stops or is
     * destroyed first.
     */
    @VisibleForTesting
    protected class TailChaseTimer implements Scheduler, Runnable, LifecycleObserver {

        /**
         * Posts the runnable after the given delay; createTimer supplies one that calls
         * postDelayed.
         */
        private final RunnableScheduler<Void, Runnable, Long> callbackScheduler;
        private final ViewScope2 viewScope;
        /**
         * Set by onStop or onDestroy and never cleared, so once the scope stops, this timer never
         * reaches onTimerFired.
         */
        private boolean cancelled = false;

        public TailChaseTimer(
                ViewScope2 viewScope,
                RunnableScheduler<Void, Runnable, Long> scheduler
        ) {
            this.viewScope = viewScope;
            callbackScheduler = scheduler;
        }

        @Override
        public void schedule(long delay) {
            // Without a scope the error is logged and nothing is posted, so
            // startFinalRingAnimation is not reached through this timer.
            if (viewScope == null) {
                Logger.logException(new IllegalStateException("No view scope found, can't start tail chase timer"));
                return;
            }

            // Registering before posting lets a stop or destroy that arrives during the delay
            // cancel the run.
            viewScope.addListener(this);
            callbackScheduler.apply(this, delay);
        }

        @Override
        public void onStart() {
            // Ignore
        }

        @Override
        public void onStop() {
            cancelled = true;
        }

        @Override
        public void onDestroy() {
            cancelled = true;
        }

        /**
         * Runs after the delay; both the cancelled check and onTimerFired's identity check must
         * pass before the final ring animation starts.
         */
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            onTimerFired(this);
        }
    }

    /**
     * Only the timer still stored in pendingTimer may start the final ring animation. A timer
     * replaced by a later startFinalAnimation call, or cleared by resetAnimations, returns here
     * without effect.
     */
    private void onTimerFired(Scheduler scheduler) {
        if (scheduler != pendingTimer) {
            return;
        }
        // Cleared before starting, so getPendingTimer reports null once the timer has fired.
        pendingTimer = null;
        startFinalRingAnimation();
    }

    private void cancelLabelsAnimator() {

        // isStarted also covers the start-delay phase, when isRunning is still false, so a delayed
        // animator is cancelled too.
        if (labelsAnimatorSet != null && (labelsAnimatorSet.isRunning() || labelsAnimatorSet.isStarted())) {
            labelsAnimatorSet.cancel();
        }
    }

    private void cancelFinalRingAnimator() {
        if (finalRingAnimator != null && (finalRingAnimator.isRunning() || finalRingAnimator.isStarted())) {
            finalRingAnimator.cancel();
        }
    }

    private void loadDisplayMetrics() {

        displayMetrics = getResources().getDisplayMetrics();
    }

    /**
     * Pushes the stored colours, sizes, alignment and alphas into both text paints and recomputes
     * the label baselines. Call it after any change that affects text metrics; both paints must
     * already exist.
     */
    private void applyTextPaintStyle() {

        initialLabelPaint.setStyle(Paint.Style.FILL);
        initialLabelPaint.setTextAlign(Paint.Align.CENTER);
        initialLabelPaint.setColor(initialLabelColor);
        initialLabelPaint.setTextSize(initialLabelTextSize);

        finalLabelPaint.setStyle(Paint.Style.FILL);
        finalLabelPaint.setTextAlign(Paint.Align.CENTER);
        finalLabelPaint.setColor(finalLabelColor);
        finalLabelPaint.setTextSize(finalLabelTextSize);

        // Half the height of a capital M is the baseline offset that centres a label vertically.
        // For a 30 px M, the baseline is 15 px below the ring centre, so the glyph spans from
        // centre-15 to centre+15.
        final Rect textBounds = new Rect();
        initialLabelPaint.getTextBounds("M", 0, 1, textBounds);
        initialLabelBaseline = textBounds.height() / 2;

        finalLabelPaint.getTextBounds("M", 0, 1, textBounds);
        finalLabelBaseline = textBounds.height() / 2;

        // setColor above also replaced each paint's alpha, so the animated alphas are restored
        // last.
        initialLabelPaint.setAlpha(initialLabelAlpha);
        finalLabelPaint.setAlpha(finalLabelAlpha);
    }

    /**
     * Creates each text paint only if it is missing, so settings already applied to an existing
     * paint are kept.
     */
    private void ensureTextPaints() {
        if (initialLabelPaint == null) {
            initialLabelPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        if (finalLabelPaint == null) {
            finalLabelPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    /**
     * Builds the initial gradient and the stroke paint from the stroke values set so far;
     * updateBoundaries creates the shader itself later, once the view has a size.
     */
    private void initRingDefaults() {
        // Colours [final, stroke, stroke, stroke] at positions [0, 0.25, 1, 1]: the ring blends in
        // from strokeFinalColor over the first quarter of the sweep and is solid after that.
        gradientColors = new int[4];
        gradientColors[0] = strokeFinalColor;
        gradientColors[1] = strokeColor;
        gradientColors[2] = strokeColor;
        gradientColors[3] = strokeColor;

        gradientPositions = new float[4];
        gradientPositions[0] = 0f;
        gradientPositions[1] = 1f / 4f;
        gradientPositions[2] = 1f;
        gradientPositions[3] = 1f;

        setGradientPositionOne(gradientPositions[1]);
        setGradientPositionTwo(gradientPositions[2]);

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAlpha(255);
        strokePaint.setAntiAlias(true);

        applyTextPaintStyle();
    }

    private ObjectAnimator createFinalLabelAlphaAnimator() {
        PropertyValuesHolder finalLabelAlpha = PropertyValuesHolder.ofInt(
                "finalLabelAlpha",
                0, 255
        );

        return ObjectAnimator.ofPropertyValuesHolder(this, finalLabelAlpha);
    }

    /**
     * The duration set on the AnimatorSet overrides the child's own, so the final label fades from
     * 0 to 255 over 300 ms after a 150 ms delay.
     */
    private AnimatorSet createFinalLabelFadeSet(Interpolator interpolator) {

        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator labelFadeAnimator = createFinalLabelAlphaAnimator();

        set.setDuration(300);
        set.setStartDelay(150);
        set.setInterpolator(interpolator);
        set.play(labelFadeAnimator);

        return set;
    }

    /**
     * Base sizes in pixels: a 2 dp stroke and 40 sp and 20 sp labels, converted with density and
     * scaledDensity. At density 3, for example, the stroke is 6 px. The final stroke colour is
     * transparent, so the gradient's final-colour stops draw nothing.
     */
    private void setDefaults(Context context) {

        setStrokeWidth(2f * displayMetrics.density);
        setStrokeColor(ContextCompat.getColor(context,
                R.color.network_status_connecting));
        setStrokeFinalColor(ContextCompat.getColor(context,
                android.R.color.transparent));

        setInitialLabelText("");
        setInitialLabelTextSize(40.0f * displayMetrics.scaledDensity);
        setInitialLabelColor(ContextCompat.getColor(context, R.color.whiteOT));

        setFinalLabelText("");
        setFinalLabelTextSize(20.0f * displayMetrics.scaledDensity);
        setFinalLabelColor(ContextCompat.getColor(context, R.color.whiteOT));

        setPaddingAll(0);
    }

    private void setNeedsToUpdateBoundaries(boolean b) {
        needsToUpdateBoundaries = b;
    }

    /**
     * Slides the final label from FINAL_LABEL_START_OFFSET dp right of centre back to the centre.
     */
    private ObjectAnimator createFinalLabelOffsetAnimator() {
        PropertyValuesHolder finalOffset = PropertyValuesHolder.ofFloat(
                "finalLabelMovementOffset",
                FINAL_LABEL_START_OFFSET, 0f
        );

        return ObjectAnimator.ofPropertyValuesHolder(this, finalOffset);
    }

    private AnimatorSet createFinalLabelSet(Interpolator interpolator) {
        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator finalLabelSet = createFinalLabelOffsetAnimator();

        set.setDuration(300);
        set.setStartDelay(150);
        set.setInterpolator(interpolator);
        set.play(finalLabelSet);

        return set;
    }

    /**
     * Wraps the final ring animator into one set, together with an optional caller animator that
     * plays alongside it for 200 ms after a 100 ms delay. Listeners added in prepareFinalAnimator
     * attach to the set and see its end only after both children finish.
     */
    private Animator createFinalRingSet(Interpolator interpolator, Animator startAnim) {
        final AnimatorSet set = new AnimatorSet();
        final Animator ringAnimator = createFinalRingAnimator();

        ringAnimator.setDuration(750);
        set.setInterpolator(interpolator);

        if (startAnim != null) {
            // This changes the caller's animator in place.
            startAnim.setDuration(200).setStartDelay(100);
            set.playTogether(ringAnimator, startAnim);
        } else {
            set.play(ringAnimator);
        }

        return set;
    }

    private ObjectAnimator createInitialLabelAlphaAnimator() {
        PropertyValuesHolder initialLabelAlpha = PropertyValuesHolder.ofInt(
                "initialLabelAlpha",
                255, 0
        );

        return ObjectAnimator.ofPropertyValuesHolder(this, initialLabelAlpha);
    }

    /**
     * The initial label fades faster (250 ms) than it slides (300 ms), so it is invisible for the
     * last 50 ms of its movement.
     */
    private AnimatorSet createInitialLabelFadeSet(Interpolator interpolator) {
        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator labelFadeAnimator = createInitialLabelAlphaAnimator();

        set.setDuration(250);
        set.setStartDelay(150);
        set.setInterpolator(interpolator);
        set.play(labelFadeAnimator);

        return set;
    }

    private ObjectAnimator createInitialLabelOffsetAnimator() {
        PropertyValuesHolder initialOffset = PropertyValuesHolder.ofFloat(
                "initialLabelMovementOffset",
                0.0f, INITIAL_LABEL_MAX_OFFSET
        );

        return ObjectAnimator.ofPropertyValuesHolder(this, initialOffset);
    }

    private AnimatorSet createInitialLabelOffsetSet(Interpolator interpolator) {
        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator initialLabelSet = createInitialLabelOffsetAnimator();

        set.setDuration(300);
        set.setStartDelay(150);
        set.setInterpolator(interpolator);
        set.play(initialLabelSet);

        return set;
    }

    @VisibleForTesting
    Scheduler getPendingTimer() {
        return pendingTimer;
    }

    /**
     * Cancels and drops all animation state, restores padding, label alphas and offset, and
     * rebuilds the initial gradient. With b true, bounds and shader are rebuilt at once; otherwise
     * the flag set by setPaddingAll makes the next onDraw rebuild them.
     */
    public void reset(boolean b) {
        resetAnimations();
        setPaddingAll(getInitialPaddingAll());
        setInitialLabelMovementOffset(0);
        setInitialLabelAlpha(0xFF);
        setFinalLabelAlpha(0x00);
        // Reapplied after the alphas are set, so the paints match the stored colours and alphas.
        applyTextPaintStyle();

        gradientColors = new int[4];
        gradientColors[0] = strokeFinalColor;
        gradientColors[1] = strokeColor;
        gradientColors[2] = strokeColor;
        gradientColors[3] = strokeColor;

        gradientPositions = new float[4];
        gradientPositions[0] = 0f;
        gradientPositions[1] = 1f / 4f;
        gradientPositions[2] = 1f;
        gradientPositions[3] = 1f;

        // Dropping the shader makes the next updateBoundaries build a fresh one from the new
        // arrays and set it to rotation 0.
        ringShader = null;
        setPaintAlpha(0xFF);

        if (b) {
            updateBoundaries();
        }
        invalidate();
    }

    /**
     * Jumps straight to the end state of the label animation without animating.
     */
    public void showFinalLabel() {
        setFinalLabelMovementOffset(0f);
        setInitialLabelAlpha(0);
        setFinalLabelAlpha(0xFF);
        invalidate();
    }

    /**
     * Requires finalRingAnimator from prepareFinalAnimator; after resetAnimations it stays null
     * until startFinalAnimation prepares it again.
     */
    @VisibleForTesting
    public void startFinalRingAnimation() {

        //Do nothing when final animator started already
        if (finalRingAnimator.isStarted() || finalRingAnimator.isRunning()) return;

        // Switches to [final, final, stroke, stroke] with stops [0, 0, 0.25, 1], so the keyframes
        // of createFinalRingAnimator start from exactly this layout.
        gradientColors = new int[4];
        gradientColors[0] = strokeFinalColor;
        gradientColors[1] = strokeFinalColor;
        gradientColors[2] = strokeColor;
        gradientColors[3] = strokeColor;

        // The positions change in place and the colours array is new; neither reaches the drawn
        // shader until the animator's update listener rebuilds it.
        gradientPositions[1] = 0;
        gradientPositions[2] = 0.25f;

        ScopedAnimationRunner.builder()
                .setView(this)
                .setAnimator(finalRingAnimator)
                .build();
    }

    /**
     * Does nothing while the rotation is started or running, so repeated calls don't restart it
     * from 0 degrees.
     */
    public void startRotation() {

        // Lazily create the rotation animator
        if (rotateAnimator == null) {
            rotateAnimator = createRotateAnimator(interpolator);
        }

        if (rotateAnimator.isStarted() || rotateAnimator.isRunning()) return;

        rotateAnimator.start();
    }

    /**
     * A non-null listener replaces every listener on the reused set, while a null listener keeps
     * whatever was attached before. Calls made while the set is started or running are ignored.
     */
    public void startLabelsAnimation(Animator.AnimatorListener listener) {
        if (labelsAnimatorSet == null) {
            labelsAnimatorSet = createLabelsAnimatorSet(interpolator);
        }

        if (labelsAnimatorSet.isStarted() || labelsAnimatorSet.isRunning()) {
            //do nothing if the animator was already running
            return;
        } else {
            if (listener != null) {
                labelsAnimatorSet.removeAllListeners();
                labelsAnimatorSet.addListener(listener);
            }

            ScopedAnimationRunner.builder()
                    .setView(this)
                    .setAnimator(labelsAnimatorSet)
                    .build();
        }
    }

    /**
     * Delays the final ring animation by the time left in the current rotation turn.
     */
    public void startFinalAnimation(Animator.AnimatorListener listener,
                                    Animator startAnimator) {
        prepareFinalAnimator(listener, startAnimator);
        // Remaining angle times ms per degree: at ringRotation 270 the delay is 90 * (1000 / 360)
        // = 250 ms, and at 0 it is a full 1000 ms.
        long displacement = (long) ((360.0f - ringRotation) * (ANIMATION_DURATION_MS / 360.0f));

        // Replacing pendingTimer makes any earlier posted timer be ignored when it fires.
        pendingTimer = createTimer();
        pendingTimer.schedule(displacement);
    }

    /**
     * Nulling finalRingAnimator makes the next prepareFinalAnimator build a new one with the new
     * start animator; nulling pendingTimer disarms any posted timer.
     */
    public void resetAnimations() {
        cancelAnimations();
        finalRingAnimator = null;
        pendingTimer = null;
    }

    public void cancelAnimations() {
        cancelFinalRingAnimator();
        cancelLabelsAnimator();
        stopRotation();
    }

    /**
     * Bounds are recomputed only when a started or running rotation was actually cancelled.
     */
    public void stopRotation() {
        if (rotateAnimator != null && (rotateAnimator.isRunning() || rotateAnimator.isStarted())) {
            rotateAnimator.cancel();
            updateBoundaries();
        }
    }

    /**
     * Applies the font to both paints; because of &&, the second is not tried if the first fails.
     * Either way, the finally block reapplies style and baselines, since glyph bounds depend on
     * the typeface.
     */
    @Override
    public boolean applyFontId(int cp) {
        ensureTextPaints();

        try {
            return FontManager.applyFontToPaint(getContext(), initialLabelPaint, cp)
                    && FontManager.applyFontToPaint(getContext(), finalLabelPaint, cp);
        } finally {
            applyTextPaintStyle();
        }
    }

    public int getFinalLabelColor() {
        return finalLabelColor;
    }

    public String getFinalLabelText() {
        return finalLabelText;
    }

    public float getFinalLabelTextSize() {
        return finalLabelTextSize;
    }

    public int getInitialLabelColor() {
        return initialLabelColor;
    }

    public String getInitialLabelText() {
        return initialLabelText;
    }

    public float getInitialLabelTextSize() {
        return initialLabelTextSize;
    }

    public float getInitialPaddingAll() {
        return initialPaddingAll;
    }

    @VisibleForTesting
    protected AnimatorSet getLabelsAnimatorSet() {
        return labelsAnimatorSet;
    }

    public float getPaddingAll() {
        return paddingAll;
    }

    @VisibleForTesting
    protected RectF getRect() {
        return ringBounds;
    }

    @VisibleForTesting
    protected ObjectAnimator getRotateObjectAnimator() {
        return rotateAnimator;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Computes a square from paddingAll, with left and top at pAll and right and bottom at the
     * smaller of width and height minus pAll. For width 200, height 300 and pAll 10, the bounds
     * are (10, 10, 190, 190): width 180, centre (100, 100).
     */
    @VisibleForTesting
    protected void updateBoundaries() {
        ringBounds = new RectF();

        int sum = getPaddingLeft() + getPaddingTop()
                + getPaddingRight() + getPaddingBottom();

        // View padding is never used for the bounds; only a warning is logged.
        if (sum != 0) {
            timber.log.Timber.w("WARNING: ConnectingButton ignores padding values " +
                    "unless they are specified via `paddingAll`");
        }

        float pAll = getPaddingAll();
        float size = Math.min(getWidth() - pAll, getHeight() - pAll);

        ringBounds.set(pAll,
                pAll,
                size,
                size);

        // Half the width minus half of strokeWidth times density. With width 180, strokeWidth 6
        // and density 3, the radius is 90 - 9 = 81.
        ringRadius = ringBounds.width() / 2f
                - (strokeWidth * displayMetrics.density) / 2f;

        // An existing shader is kept along with its rotation. A new one is made only on the first
        // call or after reset, and is set to 0 degrees, which setRingRotation draws as -90;
        // ringShader is assigned first because setRingRotation ignores calls while it is null.
        if (ringShader == null) {
            ringShader = new SweepGradient(ringBounds.centerX(), ringBounds.centerY(), gradientColors, gradientPositions);
            setRingRotation(0);
            strokePaint.setShader(ringShader);
        }
    }

    /**
     * Builds the final ring set only once per reset, so startAnimator is used only on the first
     * call; every non-null listener is added on top of those from earlier calls.
     */
    @VisibleForTesting
    protected void prepareFinalAnimator(Animator.AnimatorListener listener, Animator startAnimator) {
        if (finalRingAnimator == null) {
            finalRingAnimator = createFinalRingSet(interpolator, startAnimator);
        }
        if (listener != null) {
            finalRingAnimator.addListener(listener);
        }
    }

    /**
     * Scopes the timer to this view's ViewScope from the registry and schedules it with
     * postDelayed on this view.
     */
    @VisibleForTesting
    protected Scheduler createTimer() {
        return createTimerWith(
                ViewScopeRegistry.from(getContext()).findScope(this),
                new RunnableScheduler<Void, Runnable, Long>() {
                    @Override
                    public Void apply(Runnable runnable, Long aLong) {
                        postDelayed(runnable, aLong);
                        return null;
                    }
                }
        );
    }

    /**
     * Lets tests inject a scope and a scheduler.
     */
    @VisibleForTesting
    protected Scheduler createTimerWith(
            ViewScope2 viewScope,
            RunnableScheduler<Void, Runnable, Long> r) {
        return new TailChaseTimer(viewScope, r);
    }

    /**
     * Detaching cancels every animation and disarms the timer; the bounds are left for the next
     * draw to rebuild.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rebuild when no bounds have been computed yet or when setPaddingAll flagged a change.
        if (ringBounds == null || needsToUpdateBoundaries) {
            updateBoundaries();
            setNeedsToUpdateBoundaries(false);
        }

        canvas.drawCircle(ringBounds.centerX(),
                ringBounds.centerY(),
                ringRadius,
                strokePaint);

        // Both labels use CENTER alignment, so x is the text's centre. The initial label moves
        // left and the final label right by their offsets in dp times density; an offset of 50 at
        // density 3 is 150 px.
        canvas.drawText(initialLabelText,
                ringBounds.centerX() - initialLabelMovementOffset * displayMetrics.density,
                ringBounds.centerY() + initialLabelBaseline,
                initialLabelPaint);

        canvas.drawText(finalLabelText,
                ringBounds.centerX() + finalLabelMovementOffset * displayMetrics.density,
                ringBounds.centerY() + finalLabelBaseline,
                finalLabelPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // In edit mode, bounds are not computed here; onSizeChanged and onDraw still call
        // updateBoundaries.
        if (isInEditMode()) {
            return;
        }

        updateBoundaries();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updateBoundaries();
    }

    /**
     * Animated by name as "finalLabelAlpha"; requires finalLabelPaint to exist.
     */
    public void setFinalLabelAlpha(int alpha) {
        finalLabelAlpha = alpha;
        finalLabelPaint.setAlpha(alpha);
    }

    /**
     * Stored only; it reaches the paint at the next applyTextPaintStyle.
     */
    public void setFinalLabelColor(int color) {
        finalLabelColor = color;
    }

    public void setFinalLabelMovementOffset(float f) {
        finalLabelMovementOffset = f;
    }

    public void setFinalLabelText(String s) {
        finalLabelText = s != null ? s : "";
    }

    public void setFinalLabelTextSize(float f) {
        finalLabelTextSize = f;
    }

    /**
     * Animated as "gradientPositionOne"; it writes into whichever gradientPositions array is
     * current, and the change is drawn only once a shader is rebuilt from that array.
     */
    public void setGradientPositionOne(float f) {

        gradientPositions[1] = f;
    }

    public void setGradientPositionTwo(float f) {

        gradientPositions[2] = f;
    }

    /**
     * Animated as "initialLabelAlpha"; requires initialLabelPaint to exist.
     */
    public void setInitialLabelAlpha(int alpha) {
        initialLabelAlpha = alpha;
        initialLabelPaint.setAlpha(alpha);
    }

    public void setInitialLabelColor(int color) {
        initialLabelColor = color;
    }

    public void setInitialLabelMovementOffset(float f) {
        initialLabelMovementOffset = f;
    }

    public void setInitialLabelText(String s) {
        initialLabelText = s != null ? s : "";
    }

    public void setInitialLabelTextSize(float f) {
        initialLabelTextSize = f;
    }

    public void setInitialPaddingAll(float padding) {
        initialPaddingAll = padding;
    }

    /**
     * Marks the bounds stale so the next onDraw recomputes them from the new padding.
     */
    @Keep
    public void setPaddingAll(float padding) {
        paddingAll = padding;
        setNeedsToUpdateBoundaries(true);
        invalidate();
    }

    /**
     * Animated as "paintAlpha"; the paint's alpha also scales the shader's colours, so it fades
     * the whole ring.
     */
    public void setPaintAlpha(int alpha) {

        strokePaint.setAlpha(alpha);
    }

    /**
     * Called by the rotation and final ring animators. Until updateBoundaries creates the shader,
     * the call is ignored and ringRotation is not updated.
     */
    public void setRingRotation(float degrees) {

        // Bail early if the shader is not set yet
        if (ringShader == null) return;

        if (ringMatrix == null) ringMatrix = new Matrix();

        ringRotation = degrees;

        ringShader.getLocalMatrix(ringMatrix);
        ringMatrix.reset();
        // Offset by -90 degrees so the gradient starts at the top of the ring
        ringMatrix.postRotate(degrees - 90, ringBounds.centerX(), ringBounds.centerY());
        ringShader.setLocalMatrix(ringMatrix);
    }

    /**
     * Sets the angle without touching the shader, so tests can control the delay that
     * startFinalAnimation computes.
     */
    @VisibleForTesting
    protected void setRingRotationAngle(float degrees) {

        ringRotation = degrees;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeFinalColor(int strokeFinalColor) {
        this.strokeFinalColor = strokeFinalColor;
    }

    /**
     * Stored only; strokePaint takes it in initRingDefaults, and updateBoundaries uses it for
     * ringRadius.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Restyles the typeface of both paints, then reapplies style so the baselines match the new
     * glyph metrics.
     */
    @Override
    public void setTypefaceStyle(int style) {
        ensureTextPaints();
        new TypefaceStyler(initialLabelPaint).applyStyle(style);
        new TypefaceStyler(finalLabelPaint).applyStyle(style);
        applyTextPaintStyle();
    }
}
