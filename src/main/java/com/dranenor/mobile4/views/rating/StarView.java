/*
 * Draws a star shape in one colour, either solid or as an outlined ring. The star's points are
 * fixed coordinates in an 800 by 750 design frame. When the view gets a size, a frame with that
 * aspect ratio is fitted into the square of side min(width, height) at the view's top-left corner.
 * Each draw then translates and scales the canvas from design space into that frame. The outline
 * flag and colour come from XML attributes or setters, and every draw rebuilds the path for the
 * current flag.
 */
package com.dranenor.mobile4.views.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

public class StarView extends View {

    /**
     * Design-space bounds of both star paths: the fitted frame keeps this 800:750 aspect ratio,
     * and onDraw divides the fitted frame's size by this one's to get the canvas scale.
     */
    private static RectF ORIGINAL_FRAME = new RectF(0.0f, 0.0f, 800.0f, 750.0f);

    /**
     * Fill colour of the star; setColor copies it into mPaint once the paint exists.
     */
    private int mStrokeColor;
    private boolean mAsOutline;
    /**
     * Rebuilt from scratch on each draw, so it matches the current mAsOutline.
     */
    private Path mPath;
    private Paint mPaint;
    /**
     * Where the design frame lands in view pixels; null until the first size change or draw, and
     * recomputed whenever the size changes.
     */
    private RectF mResizedFrame;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults are set first so the attribute reads below fall back to them when an attribute
        // is absent.
        setDefaultsByDesign(context);

        // Index 0 of the Styleable.StarView array is read as the outline flag and index 1 as the
        // colour, so this code depends on that array's order.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.StarView, defStyleAttr, 0);
        try {
            int index = 0;
            setAsOutline(a.getBoolean(index, isAsOutline()));
            index++;
            // mPaint is still null here, so setColor only stores the value; init copies it into
            // the paint afterwards.
            setColor(a.getColor(index, getColor()));
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }

        init();
    }

    private void init() {
        // Antialiased fill in the current colour; the outline look comes from the path's shape,
        // not from a stroke style.
        mPaint = new Paint();
        mPaint.setColor(getColor());
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private void setDefaultsByDesign(Context context) {
        setColor(ContextCompat.getColor(context, R.color.dranenor_blue));
        setAsOutline(false);
    }

    private void ensurePath() {
        // Always allocates a fresh Path, so each configure call discards the previous one.
        mPath = new Path();
    }

    /**
     * Traces a single closed contour in design coordinates, so the whole star area is painted.
     */
    private void configurePathForFilled() {
        ensurePath();
        mPath.reset();

        mPath.moveTo(400.12f, 0.00f);
        mPath.lineTo(399.89f, 0.00f);
        mPath.cubicTo(385.92f, 0.24f, 373.80f, 9.39f, 370.18f, 22.43f);
        mPath.lineTo(297.00f, 259.60f);
        mPath.lineTo(29.79f, 259.60f);
        mPath.lineTo(29.88f, 259.60f);
        mPath.cubicTo(13.38f, 259.60f, 0.00f, 272.52f, 0.00f, 288.47f);
        mPath.cubicTo(0.00f, 297.35f, 4.24f, 305.75f, 11.49f, 311.22f);
        mPath.lineTo(228.32f, 474.36f);
        mPath.lineTo(154.88f, 709.61f);
        mPath.lineTo(154.83f, 709.74f);
        mPath.cubicTo(149.63f, 726.19f, 159.21f, 743.61f, 176.24f, 748.64f);
        mPath.cubicTo(179.30f, 749.54f, 182.47f, 750.00f, 185.67f, 750.00f);
        mPath.lineTo(185.32f, 750.00f);
        mPath.cubicTo(192.27f, 750.00f, 199.01f, 747.76f, 204.48f, 743.63f);
        mPath.lineTo(400.12f, 600.28f);
        mPath.lineTo(595.73f, 743.66f);
        mPath.lineTo(595.66f, 743.61f);
        mPath.cubicTo(601.00f, 747.64f, 607.55f, 749.88f, 614.33f, 750.00f);
        mPath.lineTo(614.86f, 750.00f);
        mPath.cubicTo(632.75f, 749.69f, 647.00f, 735.44f, 646.69f, 718.15f);
        mPath.cubicTo(646.64f, 715.05f, 646.10f, 711.97f, 645.11f, 709.02f);
        mPath.lineTo(571.81f, 474.36f);
        mPath.lineTo(788.42f, 311.39f);
        mPath.lineTo(788.53f, 311.30f);
        mPath.cubicTo(801.52f, 301.50f, 803.82f, 283.38f, 793.67f, 270.83f);
        mPath.cubicTo(788.02f, 263.84f, 779.34f, 259.75f, 770.16f, 259.75f);
        mPath.lineTo(503.77f, 259.75f);
        mPath.lineTo(430.57f, 22.22f);
        mPath.lineTo(430.52f, 22.07f);
        mPath.cubicTo(426.67f, 9.10f, 414.39f, 0.15f, 400.41f, 0.15f);
        mPath.lineTo(400.12f, 0.00f);
        mPath.close();

        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * Builds two closed contours in design coordinates: the outer star, then a smaller inner star
     * inside it.
     */
    private void configurePathForOutline() {
        ensurePath();
        mPath.reset();

        mPath.moveTo(370.28f, 21.80f);
        mPath.lineTo(297.00f, 258.11f);
        mPath.lineTo(29.79f, 258.11f);
        mPath.lineTo(29.88f, 258.11f);
        mPath.cubicTo(13.38f, 258.11f, 0.00f, 270.97f, 0.00f, 286.84f);
        mPath.cubicTo(0.00f, 295.68f, 4.24f, 304.03f, 11.49f, 309.47f);
        mPath.lineTo(228.32f, 471.78f);
        mPath.lineTo(154.88f, 705.82f);
        mPath.lineTo(154.83f, 705.95f);
        mPath.cubicTo(149.63f, 722.32f, 159.21f, 739.64f, 176.24f, 744.65f);
        mPath.cubicTo(179.30f, 745.54f, 182.47f, 746.00f, 185.67f, 746.00f);
        mPath.lineTo(185.32f, 746.00f);
        mPath.cubicTo(192.27f, 746.00f, 199.01f, 743.77f, 204.48f, 739.66f);
        mPath.lineTo(400.12f, 597.05f);
        mPath.lineTo(595.73f, 739.69f);
        mPath.lineTo(595.66f, 739.64f);
        mPath.cubicTo(601.00f, 743.65f, 607.55f, 745.88f, 614.33f, 746.00f);
        mPath.lineTo(614.86f, 746.00f);
        mPath.cubicTo(632.75f, 745.70f, 647.00f, 731.51f, 646.69f, 714.31f);
        mPath.cubicTo(646.64f, 711.23f, 646.10f, 708.17f, 645.11f, 705.23f);
        mPath.lineTo(571.81f, 471.78f);
        mPath.lineTo(788.42f, 309.64f);
        mPath.lineTo(788.53f, 309.55f);
        mPath.cubicTo(801.52f, 299.80f, 803.82f, 281.77f, 793.67f, 269.29f);
        mPath.cubicTo(788.02f, 262.33f, 779.34f, 258.27f, 770.16f, 258.27f);
        mPath.lineTo(503.77f, 258.27f);
        mPath.lineTo(430.57f, 21.96f);
        mPath.lineTo(430.52f, 21.82f);
        mPath.cubicTo(425.76f, 5.83f, 408.41f, -3.41f, 391.78f, 1.17f);
        mPath.cubicTo(381.40f, 4.04f, 373.26f, 11.82f, 370.28f, 21.80f);
        mPath.close();
        // Second contour: the inner star, lying wholly inside the first.
        mPath.moveTo(464.49f, 280.65f);
        mPath.cubicTo(468.21f, 292.76f, 479.69f, 301.06f, 492.85f, 301.18f);
        mPath.lineTo(727.06f, 301.18f);
        mPath.lineTo(536.73f, 443.82f);
        mPath.lineTo(536.78f, 443.79f);
        mPath.cubicTo(527.04f, 451.10f, 523.00f, 463.42f, 526.61f, 474.78f);
        mPath.lineTo(591.97f, 682.87f);
        mPath.lineTo(417.93f, 556.17f);
        mPath.lineTo(418.07f, 556.28f);
        mPath.cubicTo(407.58f, 548.68f, 393.15f, 548.56f, 382.52f, 555.98f);
        mPath.lineTo(208.32f, 682.87f);
        mPath.lineTo(273.72f, 474.78f);
        mPath.lineTo(273.71f, 474.80f);
        mPath.cubicTo(277.32f, 463.45f, 273.28f, 451.13f, 263.55f, 443.81f);
        mPath.lineTo(73.07f, 301.18f);
        mPath.lineTo(307.44f, 301.18f);
        mPath.lineTo(307.68f, 301.17f);
        mPath.cubicTo(320.82f, 300.95f, 332.26f, 292.51f, 335.88f, 280.37f);
        mPath.lineTo(400.12f, 73.17f);
        mPath.lineTo(464.49f, 280.65f);
        mPath.close();

        // With EVEN_ODD, points inside both contours count as outside, so the inner star is left
        // unpainted and only the band between the two contours is drawn.
        mPath.setFillType(Path.FillType.EVEN_ODD);
    }

    /**
     * Calculates, from the bounds of the view, new frame boundaries that should be
     * used to resize the draw context used to match the aspect ratio of the design
     * definition. The path is in design space but will be drawn within this frame's
     * scale when the view performs a draw call.
     */
    @VisibleForTesting
    protected void calculateBoundariesAndCreatePath() {
        // Any non-zero padding throws, from onSizeChanged or onDraw, because the frame is fitted
        // to the full size with no padding offset.
        if (getPaddingLeft() != 0
            || getPaddingTop() != 0
            || getPaddingRight() != 0
            || getPaddingBottom() != 0) {
            throw new IllegalArgumentException("StarButton does not support padding");
        }

        int width = getWidth();
        int height = getHeight();

        // The frame is fitted into a square of side min(width, height) anchored at (0, 0), so a
        // wide view draws the star at its left and a tall view at its top.
        float resizeTo = Math.min(width, height);
        mResizedFrame = new RectF();

        RectF src = new RectF();
        src.set(0, 0, resizeTo, resizeTo);
        // The design frame is passed as the source and the square as the destination.
        applyResizing(ORIGINAL_FRAME, src, mResizedFrame);
    }

    /**
     * Scales src uniformly by the smaller of its width and height ratios to dst, then centres the
     * result on dst's centre and writes it into out. Example: src 800x750 into dst (0,0,100,100)
     * gives ratios 0.125 and 0.1333 and picks 0.125, so out is 100 by 93.75 at (0, 3.125, 100,
     * 96.875).
     */
    private void applyResizing(RectF src, RectF dst, RectF out) {
        // Identical frames need no scaling, so out becomes a copy of src.
        if (src.equals(dst) || dst == null) {
            out.set(src);
            return;
        }
        // respect aspect ratio
        float ratioX = Math.abs(dst.width() / src.width());
        float ratioY = Math.abs(dst.height() / src.height());
        float targetX;
        float targetY;

        targetX = ratioX;
        targetY = ratioX;

        // The smaller ratio keeps both dimensions inside dst; the larger one would make the other
        // dimension overflow.
        if (ratioY < ratioX) {
            targetX = ratioY;
            targetY = ratioY;
        }

        float outWidth = Math.abs(targetX * src.width());
        float outHeight = Math.abs(targetY * src.height());

        float outLeft = dst.centerX() - (outWidth / 2.0f);
        float outRight = dst.centerX() + (outWidth / 2.0f);
        float outTop = dst.centerY() - (outHeight / 2.0f);
        float outBottom = dst.centerY() + (outHeight / 2.0f);

        out.set(outLeft, outTop, outRight, outBottom);
    }

    public int getColor() {
        return mStrokeColor;
    }

    public float getDistanceTo(float x, float y) {
        // Centre in the parent's coordinates; width / 2 and height / 2 are integer divisions, so
        // an odd size truncates, e.g. left 10 and width 45 give 32, not 32.5.
        float starCenterX = getLeft() + getWidth() / 2;
        float starCenterY = getTop() + getHeight() / 2;

        // Euclidean distance from (x, y), which must be given in the same parent coordinates.
        return (float) Math.sqrt(Math.pow(starCenterX - x, 2) + Math.pow(starCenterY - y, 2));
    }

    @VisibleForTesting
    protected RectF getResizedFrame() {
        return mResizedFrame;
    }

    public boolean isAsOutline() {
        return mAsOutline;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Covers a draw that comes before onSizeChanged has computed the frame.
        if (mResizedFrame == null) {
            calculateBoundariesAndCreatePath();
        }

        // The path is chosen and rebuilt here on every draw, so a setAsOutline change shows on the
        // next draw.
        if (isAsOutline()) {
            configurePathForOutline();
        } else {
            configurePathForFilled();
        }

        // Moves the origin to the frame's corner and scales design units to pixels; the frame
        // keeps the 800:750 ratio, so both factors are equal, e.g. 100/800 = 93.75/750 = 0.125.
        canvas.translate(mResizedFrame.left, mResizedFrame.top);
        canvas.scale(mResizedFrame.width() / ORIGINAL_FRAME.width(), mResizedFrame.height() / ORIGINAL_FRAME.height());
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real change in width or height triggers a recompute.
        if (w != oldw || h != oldh) {
            /* If the size has changed, recalculate the frame; the path is regenerated on draw */
            calculateBoundariesAndCreatePath();
        }
    }

    /**
     * Takes effect on the next draw, when onDraw rebuilds the path.
     */
    public void setAsOutline(boolean asOutline) {
        mAsOutline = asOutline;
    }

    public void setColor(int strokeColor) {
        mStrokeColor = strokeColor;
        // Guards calls made during construction, before init has created the paint.
        if (mPaint != null) {
            mPaint.setColor(strokeColor);
        }
    }
}
