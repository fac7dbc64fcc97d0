/*
 * Shows a formatted speed reading with a unit label and a mode icon, inside a ConstraintLayout
 * whose children come from SpeedDisplayBinding. The constructor inflates the binding first, then
 * styles the reading, icon and unit label from attributes with resource defaults, and sets an
 * initial speed only when one is given. setSpeed and setDecimalPlaces share one DecimalFormat and
 * the last speed, so changing the precision reformats the number already shown. fadeIn and fadeOut
 * animate the view's alpha and record when each finishes in two separate flags.
 */
package com.dranenor.mobile4.views;

import android.widget.ImageView;
import com.dranenor.speedtest.view.O2TextView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.SpeedDisplayBinding;

public class SpeedDisplay extends ConstraintLayout {

    /**
     * Holds the inflated children. Every setter below reaches its views through it, so it must be
     * set before any of them run.
     */
    private SpeedDisplayBinding binding;

    // Views the ButterKnife form (SpeedDisplay_ViewBinding) binds by id.
    O2TextView mReadingLabel;
    O2TextView mReadingUnitLabel;
    ImageView mReadingIcon;

    /**
     * Kept so that a second call while a fade is still running can be ignored.
     */
    private ObjectAnimator fadeInAnimator;
    private ObjectAnimator fadeOutAnimator;
    /**
     * Set false when a fade in starts and true when it ends. The two flags are independent, so
     * fadedOut stays true after a later fade in completes.
     */
    private boolean fadedIn;
    private boolean fadedOut;

    /**
     * Last value passed to setSpeed, kept so that setDecimalPlaces can reformat it.
     */
    private double currentSpeed = 0;
    /**
     * Follows the default locale's separators and grouping; for example, 1234.5 at two places
     * shows as 1,234.50 in an English locale.
     */
    private final DecimalFormat decimalFormat =
            (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());

    public SpeedDisplay(Context context) {
        this(context, null);
    }

    public SpeedDisplay(Context context, AttributeSet attrs) {
        // The style attribute supplies defaults for any attribute the layout leaves out.
        this(context, attrs, R.attr.speedDisplayStyle);
    }

    public SpeedDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // attachToRoot is true, so the inflated views become children of this layout.
        binding = SpeedDisplayBinding.inflate(LayoutInflater.from(context), this, true);

        // Attributes are read by index into Styleable.SpeedDisplay, and each one has a resource
        // default.
        TypedArray a =
                context.obtainStyledAttributes(attrs, Styleable.SpeedDisplay, defStyle, 0);

        try {
            setReadingTextColor(
                    a.getColor(
                            10,
                            ContextCompat.getColor(context,
                                    R.color.dranenor_speedtest_speed_display_reading_text_color)));

            // Uniform auto-sizing lets the reading's text scale to fit its bounds.
            enableReadingAutoSize();

            // Attribute values go through getDimensionPixelSize, which rounds, while the defaults
            // go through dimenToPixels, which truncates.
            setReadingPadding(
                    a.getDimensionPixelSize(
                            9,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_reading_left_padding)),
                    a.getDimensionPixelSize(
                            12,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_reading_top_padding)),
                    a.getDimensionPixelSize(
                            8,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_reading_right_padding)),
                    a.getDimensionPixelSize(
                            7,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_reading_bottom_padding)));

            setModeIconSize(
                    a.getDimensionPixelSize(
                            4,
                            (int) getResources().getDimension(R.dimen.dranenor_speedtest_speed_display_icon_size)));

            setIconMargins(
                    a.getDimensionPixelSize(
                            5,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_icon_start_margin)),
                    a.getDimensionPixelSize(
                            6,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_icon_top_margin)),
                    a.getDimensionPixelSize(
                            3,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_icon_end_margin)),
                    a.getDimensionPixelSize(
                            2,
                            dimenToPixels(R.dimen.dranenor_speedtest_speed_display_icon_bottom_margin)));

            // The icon always starts as the download drawable, because no attribute selects it.
            setDisplayIcon(R.drawable.ic_download);

            setUnitLabelTextColor(
                    a.getColor(
                            14,
                            ContextCompat.getColor(context,
                                    R.color.dranenor_speedtest_speed_display_unit_text_color)));

            setUnitLabelTextSize(
                    a.getDimensionPixelSize(
                            15,
                            (int) getResources()
                                    .getDimension(R.dimen.dranenor_speedtest_speed_display_unit_text_size)));

            // An absent or empty unit attribute falls back to the default unit string resource.
            String unit =
                    a.getString(13);
            if (TextUtils.isEmpty(unit)) {
                unit = getResources().getString(
                        R.string.dranenor_speedtest_speed_display_unit_text_mbps);
            }
            setUnit(unit);


            // Defaults to two places. This also writes the current speed, 0, so the reading shows
            // 0.00 (with the locale's separator) until a speed is set.
            setDecimalPlaces(a.getInteger(0, 2));

            // Float.MAX_VALUE marks an absent attribute, so setSpeed is called only for a given
            // value.
            float value =
                    a.getFloat(1, Float.MAX_VALUE);
            if (value != Float.MAX_VALUE) {
                setSpeed(value);
            }

        } finally {
            // In finally, so the TypedArray is recycled even if a setter throws.
            a.recycle();
        }
    }

    private int dimenToPixels(int dimenResourceId) {
        // getDimension returns pixels as a float, and the cast drops the fraction, so 10.75
        // becomes 10.
        return (int) getResources().getDimension(dimenResourceId);
    }

    private void enableReadingAutoSize() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.speedReading, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }

    @VisibleForTesting
    protected double getCurrentSpeed() {
        return currentSpeed;
    }

    public int getDecimalPlaces() {
        // setDecimalPlaces sets the minimum and maximum together, so either one reports the place
        // count.
        return decimalFormat.getMinimumFractionDigits();
    }

    public boolean isFadedIn() {
        return fadedIn;
    }

    public boolean isFadedOut() {
        return fadedOut;
    }

    public void fadeIn(long duration, final Animator.AnimatorListener listener) {
        // While a fade in is running, a new call is dropped along with its duration and listener;
        // otherwise a new animator is built on each call.
        if (fadeInAnimator != null && fadeInAnimator.isRunning()) {
            return;
        }

        // Animates alpha from its current value to 1; call prepareFadeIn first to start from an
        // invisible, fully transparent view.
        fadeInAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1.0f);
        fadeInAnimator.setDuration(duration);
        // The wrapper updates fadedIn before forwarding each event, so the caller's listener sees
        // the new flag. Only the start and end events are forwarded.
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SpeedDisplay.this.fadedIn = true;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                SpeedDisplay.this.fadedIn = false;
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }
        });
        // The animator is handed to a ScopedAnimationRunner bound to this view.
        ScopedAnimationRunner.builder().setView(this)
                .setAnimator(fadeInAnimator)
                .build();
    }

    public void fadeOut(long duration, long delay, final Animator.AnimatorListener listener) {
        // Same guard as in fadeIn; a running fade out ignores the new duration, delay and
        // listener.
        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            return;
        }

        fadeOutAnimator = ObjectAnimator.ofFloat(this, ALPHA, 0.0f);
        fadeOutAnimator.setDuration(duration);
        fadeOutAnimator.setStartDelay(delay);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SpeedDisplay.this.fadedOut = true;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                SpeedDisplay.this.fadedOut = false;
                if (listener != null) {
                    listener.onAnimationStart(animation);
                }
            }
        });
        ScopedAnimationRunner.builder().setView(this)
                .setAnimator(fadeOutAnimator)
                .build();
    }

    public void prepareFadeIn() {
        // Alpha is zeroed before the view is made visible, so it never shows at full opacity
        // before fadeIn runs.
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
    }

    public void setIconMargins(int start, int top, int end, int bottom) {
        View speedMode = binding.displayMode;
        // The cast requires displayMode's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) speedMode.getLayoutParams();

        params.setMargins(start, top, end, bottom);
        // Setting the params back makes the new margins take effect.
        speedMode.setLayoutParams(params);

        speedMode.requestLayout();
    }

    public void setReadingPadding(int left, int top, int right, int bottom) {
        binding.speedReading.setPadding(left, top, right, bottom);
    }

    public void setDecimalPlaces(int places) {
        // Setting both bounds makes the reading always show exactly this many places, padded with
        // zeros; for example, 12.3 at two places shows as 12.30.
        decimalFormat.setMinimumFractionDigits(places);
        decimalFormat.setMaximumFractionDigits(places);
        // Reformats the stored speed right away, so the new precision shows without another
        // setSpeed call.
        binding.speedReading.setText(
                decimalFormat.format(getCurrentSpeed()));
    }

    public void setDisplayIcon(int drawableId) {
        // AppCompatResources also loads vector drawables on older platform versions.
        Drawable d = AppCompatResources.getDrawable(getContext(), drawableId);
        binding.displayMode.setImageDrawable(d);
    }

    public void setDisplayIconColor(int colorId) {
        // Takes a color resource id, resolves it here, and tints the icon through a color filter.
        binding.displayMode.setColorFilter(ContextCompat.getColor(getContext(), colorId));
    }

    public void setModeIconSize(int size) {
        View speedMode = binding.displayMode;
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) speedMode.getLayoutParams();

        params.height = size;
        // Width and height are set to the same value, so the icon stays square.
        params.width = size;
        speedMode.setLayoutParams(params);
        speedMode.requestLayout();
    }

    public void setReadingTextColor(int color) {
        binding.speedReading.setTextColor(color);
    }

    public void setReadingTextSize(int size) {
        // The size is in raw pixels, so it is not scaled by the user's font scale.
        binding.speedReading.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setUnit(String unit) {
        binding.unitLabel.setText(unit);
    }

    public void setUnitLabelTextColor(int color) {
        binding.unitLabel.setTextColor(color);
    }

    public void setUnitLabelTextSize(int size) {
        binding.unitLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setSpeed(double speed) {
        currentSpeed = speed;
        // The value is stored first so a later setDecimalPlaces can reformat it; 3.14159 at two
        // places shows as 3.14.
        binding.speedReading.setText(decimalFormat.format(speed));
    }

}
