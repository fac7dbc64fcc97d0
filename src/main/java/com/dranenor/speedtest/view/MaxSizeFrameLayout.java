/*
 * Sizes itself to the drawable of its first child when that child is an ImageView. It scales the
 * drawable's intrinsic size to fit the max width, then shrinks further if the height still exceeds
 * the max height. Limits come from layout attributes or setters, and an unset limit leaves that
 * axis unconstrained. Without such a child it measures as a plain frame layout.
 */
package com.dranenor.speedtest.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dranenor.appcommon.R;

/**
 * This view is useful when wrapping an {@link ImageView} allowing the
 * developer to explicitly set the maximum size of the contained view.
 */
public class MaxSizeFrameLayout extends FrameLayout {
    private static final int UNSET = -1;

    private int maxHeight = UNSET;
    private int maxWidth = UNSET;

    public MaxSizeFrameLayout(Context context) {
        this(context, null);
    }

    public MaxSizeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxSizeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Zero sizes give 0 before the UNSET check, and an unset max gives 1. Otherwise the ratio may
     * exceed 1, so a small drawable is scaled up: intrinsic 50 with max 100 gives 2.
     */
    private float computeScale(float intrinsic, float max) {
        if (intrinsic == 0 || max == 0) {
            return 0;
        }
        if (max == UNSET) {
            return 1;
        }
        return max / intrinsic;
    }

    /**
     * Only attributes actually present replace the UNSET defaults; the array is recycled even if
     * reading throws.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxSizeFrameLayout, defStyleAttr, 0);

        try {
            if (a.hasValue(R.styleable.MaxSizeFrameLayout_maxHeight)) {
                maxHeight = a.getDimensionPixelSize(R.styleable.MaxSizeFrameLayout_maxHeight, UNSET);
            }

            if (a.hasValue(R.styleable.MaxSizeFrameLayout_maxWidth)) {
                maxWidth = a.getDimensionPixelSize(R.styleable.MaxSizeFrameLayout_maxWidth, UNSET);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Returns null for no children, a first child that is not an ImageView, or an ImageView
     * without a drawable; a drawable without an intrinsic size reports -1, which onMeasure
     * rejects.
     */
    private Point getChildIntrinsicBounds() {
        Point out = null;

        if (getChildCount() < 1) {
            return out;
        }

        View child = getChildAt(0);

        try {
            ImageView image = (ImageView) child;

            Drawable drawable = image.getDrawable();
            if (drawable != null) {
                out = new Point(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight()
                );
            }
        } catch (ClassCastException e) {
            // not an image view
        }

        return out;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point bounds = getChildIntrinsicBounds();

        if (bounds == null || bounds.x < 0 || bounds.y < 0) {
            // No image child with an intrinsically sized drawable to size against
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int intrinsicHeight = bounds.y;
        int intrinsicWidth = bounds.x;

        int w = 0;
        int h = 0;

        // Width drives the first pass: intrinsic 200x100 with maxWidth 100 gives scale 0.5 and
        // 100x50.
        float scale = computeScale(intrinsicWidth, maxWidth);

        w = (int) Math.ceil(intrinsicWidth * scale);
        h = (int) Math.ceil(intrinsicHeight * scale);

        // With maxHeight 40, the height of 50 exceeds it, so the scale becomes 0.4 and the result
        // is 80x40.
        if (maxHeight != UNSET && h > maxHeight) {
            scale = computeScale(intrinsicHeight, maxHeight);
            w = (int) Math.ceil(intrinsicWidth * scale);
            h = (int) Math.ceil(intrinsicHeight * scale);
        }

        setMeasuredDimension(w, h);

        // Exact specs make the children measure to the computed size; the incoming specs are not
        // consulted in this branch.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        );
    }

    /**
     * No relayout is requested here; the new limit applies at the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
