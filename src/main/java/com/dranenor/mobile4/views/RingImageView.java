/*
 * Draws a stroked circle and a centered vector image over whatever DotView draws, in the order
 * given by the layers list. The constructor applies defaults and reads styled attributes through
 * the setters, and only then builds the ring Paint, so setters that run before that point store
 * their values without touching a paint. onSizeChanged works out the center, ring radius and image
 * bounds that both draw methods use. When both gradient colors are nonzero, the ring is stroked
 * with a vertical LinearGradient. If inner tinting is also on, the image is recolored with the
 * same gradient through an offscreen layer.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dranenor.framework.VisibleForTesting;

import org.syrario.android.speedtest.Styleable;

import java.util.Arrays;
import java.util.List;

public class RingImageView extends DotView {

    /**
     * Denotes which layer you want to draw
     * first. The {@link #layers} list determines drawing order.
     *
     * For example, to bring the circle to the top layer do:
     *   ringImageView.layers.set(1, RingImageView.RING_LAYER);
     *   ringImageView.layers.set(0, RingImageView.IMAGE_LAYER);
     */
    protected static final Integer RING_LAYER = 0;
    protected static final Integer IMAGE_LAYER = 1;

    @VisibleForTesting
    protected static final int DEFAULT_STROKE_WIDTH = 2;
    @VisibleForTesting
    protected static final int DEFAULT_TINT_COLOR_RES = android.R.color.white;
    @VisibleForTesting
    protected static final boolean DEFAULT_TINT_INNER_IMAGE = true;

    /**
     * Half of the view width and height, set in onSizeChanged; both stay zero until the first size
     * change.
     */
    private int centerX;
    private int centerY;
    private Drawable image;
    /**
     * -1 means no resource; setImageResource keeps the current drawable when given -1.
     */
    private int imageResource = -1;
    /**
     * Top-left corner of the image inside the view, chosen so that the image is centered on
     * (centerX, centerY).
     */
    private float imageOffsetX;
    private float imageOffsetY;
    /**
     * Fraction of half the view size given to the image; a value of 1 makes the image half as wide
     * and half as tall as the view.
     */
    private float imageScale;
    /**
     * Kept in 0 to 255 by setRingAlphaInt; it is applied both to the ring paint and to the
     * gradient fill of the image.
     */
    private int ringAlpha;
    /**
     * Cached ring shader. Null means it is rebuilt on the next draw if both gradient colors are
     * set; it is cleared on a size change and when the colors change.
     */
    private LinearGradient gradient;
    /**
     * A zero in either gradient color means no gradient, so a fully transparent black endpoint
     * cannot be used.
     */
    private int ringGradientBottomColor;
    private int ringGradientTopColor;
    private Paint ringPaint;
    private int ringRadius;
    private float circleStrokeWidth;
    /**
     * Created the first time the image is drawn with a gradient, then reused.
     */
    private Paint imagePaint;
    // Drawing order of the two layers
    protected List<Integer> layers = Arrays.asList(
            RING_LAYER, IMAGE_LAYER);
    private int tintColor;
    /**
     * Null means applyTint clears any tint on the image.
     */
    private Integer innerTintColor;
    private Boolean tintInnerImage = true;

    /**
     * Read once from the attributes. When true, each loaded drawable is mutated so that its tint
     * does not spread to other drawables sharing the same resource state.
     */
    protected final boolean mutateImage;

    public RingImageView(Context context) {
        this(context, null);
    }

    public RingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Defaults go first so that each getter below returns them as the fallback for a missing
        // attribute.
        applyDefaults();

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RingImageView, defStyle, 0);

        try {
            mutateImage = a.getBoolean(6, false);
            ringGradientBottomColor = a.getColor(0, 0);
            ringGradientTopColor = a.getColor(1, 0);

            setCircleStrokeWidth(a.getDimension(3, getCircleStrokeWidth()));
            setTintColor(a.getColor(8, getTintColor()));
            // Must run before setImageResource, because setImageResource reapplies the tint and
            // the image then picks up the innerTintColor set here.
            setTintInnerImage(a.getBoolean(9, tintInnerImage));
            setImageResource(a.getResourceId(4, getImageResource()));
            // Only read when tinting is on, since getInnerTintColor unboxes innerTintColor, which
            // is null otherwise.
            if (tintInnerImage) {
                setInnerImageTintColor(a.getColor(5, getInnerTintColor()));
            }
            setImageScale(a.getFloat(7, getImageScale()));
            // A missing alpha attribute means fully opaque; values outside 0 to 255 are clamped.
            setRingAlphaInt(a.getInteger(2, 255));
        } finally {
            a.recycle();
        }

        // ringPaint is still null up to this point, so the setters above skipped it; initPaint
        // copies the stored color, alpha and stroke width into the new paint.
        initPaint();
    }

    private void initPaint() {
        ringPaint = new Paint();
        // Going through the setters pushes tintColor and ringAlpha (via applyTint) and the stroke
        // width into the new paint.
        setTintColor(tintColor);
        setCircleStrokeWidth(circleStrokeWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
    }

    // Recompute the image bounds and offsets from the current view size
    private void updateImageBounds() {
        if (image != null) {
            // Example: a 200x100 view at scale 1 gives a 100x50 image. With the center at (100,
            // 50), the offsets are 50 and 25, which centers the image. Integer division rounds the
            // half sizes down.
            int imageWidth = (int) ((getWidth() / 2) * imageScale);
            int imageHeight = (int) ((getHeight() / 2) * imageScale);

            Rect bounds = new Rect(0, 0, imageWidth, imageHeight);
            image.setBounds(bounds);

            imageOffsetX = centerX - bounds.width() / 2;
            imageOffsetY = centerY - bounds.height() / 2;
        }
    }

    private void applyDefaults() {
        setCircleStrokeWidth(DEFAULT_STROKE_WIDTH);
        setTintColor(ContextCompat.getColor(getContext(), DEFAULT_TINT_COLOR_RES));
        setImageScale(1.f);
        setTintInnerImage(DEFAULT_TINT_INNER_IMAGE);
    }

    // You can apply a static gradient by using the xml styleable
    private boolean needsGradient() {
        // True only when no gradient is cached and both colors are nonzero, so the shader is built
        // once per size change or color change.
        return gradient == null && ringGradientBottomColor != 0 && ringGradientTopColor != 0;
    }

    /**
     * Pushes tintColor and ringAlpha into the ring paint if it exists yet, and the inner tint into
     * the image; a null inner tint clears the drawable's tint list.
     */
    private void applyTint() {
        if (ringPaint != null) {
            ringPaint.setColor(tintColor);
            // setColor replaces the paint's alpha with the color's own, so ringAlpha has to be set
            // again after it.
            ringPaint.setAlpha(ringAlpha);
        }

        if (image != null) {
            if (innerTintColor != null) {
                DrawableCompat.setTint(image, innerTintColor);
            } else {
                DrawableCompat.setTintList(image, null);
            }
        }

        invalidate();
    }

    /**
     * With both colors zeroed, needsGradient and hasGradientColors stay false. The ring falls back
     * to the plain tint, and the image gets no gradient fill until new colors are set.
     */
    public void resetGradient() {
        ringGradientBottomColor = 0;
        ringGradientTopColor = 0;
        gradient = null;
        if (ringPaint != null) {
            // Otherwise the old shader would keep overriding the paint color.
            ringPaint.setShader(null);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layers are drawn in list order. Values other than the two layer constants are skipped,
        // and a repeated value draws that layer twice. The list comes from Arrays.asList, so
        // entries can be replaced with set but not added or removed.
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).equals(RING_LAYER)) {
                drawRing(canvas);
            } else if (layers.get(i).equals(IMAGE_LAYER)) {
                drawImage(canvas);
            }
        }
    }

    protected boolean hasGradientColors() {
        return ringGradientBottomColor != 0 && ringGradientTopColor != 0;
    }

    public boolean hasInnerTint() {
        return innerTintColor != null;
    }

    protected void drawImage(Canvas canvas) {
        if (image != null) {
            canvas.save();
            // The image bounds start at (0, 0), so this translation places the image at its
            // centered offset.
            canvas.translate(imageOffsetX, imageOffsetY);

            // if we're using a gradient tint
            if (tintInnerImage && hasGradientColors()) {

                // Building the gradient here as well lets the image come before the ring in the
                // layer order and still share one cached shader with it.
                if (needsGradient()) {
                    gradient = new LinearGradient(0, 0, 0, getHeight(),
                            ringGradientTopColor, ringGradientBottomColor, Shader.TileMode.CLAMP);
                    // drawRing builds no gradient once one is kept, so the ring takes it here.
                    ringPaint.setShader(gradient);
                }

                if (imagePaint == null) {
                    imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }

                // draw the image offscreen so that the pixels can be
                // configured with the same alpha and xfer mode
                Rect bounds = image.getBounds();
                // The layer is given in translated coordinates, so it covers exactly the image
                // bounds.
                int offscreenLayer = canvas.saveLayer(
                        bounds.left, bounds.top, bounds.right, bounds.bottom, null);
                image.draw(canvas);

                // Shader to paint the gradient color over the image pixels
                Shader shader = new LinearGradient(0, 0, 0, getHeight(),
                        ringGradientTopColor, ringGradientBottomColor,
                        Shader.TileMode.CLAMP);

                // Shift the gradient by the same amount as the location
                // of the image.
                Matrix matrix = new Matrix();
                // The canvas is already shifted down by imageOffsetY, so shifting the shader up by
                // the same amount lines it up with the view's 0 to getHeight() span. Each image
                // pixel then gets the same color as the ring at that height; with an offset of 25,
                // image row 0 samples the gradient at view row 25.
                matrix.setTranslate(0, -imageOffsetY);
                shader.setLocalMatrix(matrix);
                imagePaint.setShader(shader);
                // The gradient fill uses ringAlpha, so the image fades together with the ring.
                imagePaint.setAlpha(ringAlpha);

                // Keep the gradient only where the image has pixels
                imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                // Render the gradient color onto the pixels
                canvas.drawRect(bounds, imagePaint);

                // reset the paint properties
                imagePaint.setXfermode(null);
                // Cleared so that the reused paint carries no shader or transfer mode into a later
                // draw.
                imagePaint.setShader(null);

                // Finally draw the buffer image on the canvas using the
                // xfer mode.
                canvas.restoreToCount(offscreenLayer);
            } else { // draw normal
                image.draw(canvas);
            }

            // Matches the save above in both branches and undoes the translation.
            canvas.restore();
        }
    }

    protected void drawRing(Canvas canvas) {
        // Builds and caches the shader when none is kept; otherwise the paint keeps the shader it
        // already has.
        if (needsGradient()) {
            gradient = new LinearGradient(0, 0, 0, getHeight(),
                    ringGradientTopColor, ringGradientBottomColor, Shader.TileMode.CLAMP);
            ringPaint.setShader(gradient);
        }

        // With the STROKE style, the line is centered on ringRadius. Given the radius set in
        // onSizeChanged, the outer edge therefore stays inside the view width.
        canvas.drawCircle(centerX, centerY, ringRadius, ringPaint);
    }

    public float getCircleStrokeWidth() {
        return circleStrokeWidth;
    }

    @VisibleForTesting
    Drawable getImage() {
        return image;
    }

    public int getImageResource() {
        return imageResource;
    }

    public float getImageScale() {
        return imageScale;
    }

    public int getInnerTintColor() {
        return innerTintColor;
    }

    public float getRingAlphaInt() {
        return ringAlpha;
    }

    protected int getRingGradientBottomColor() {
        return ringGradientBottomColor;
    }

    protected int getRingGradientTopColor() {
        return ringGradientTopColor;
    }

    @VisibleForTesting
    protected int getRingRadius() {
        return ringRadius;
    }

    public int getTintColor() {
        return tintColor;
    }

    public Boolean getTintInnerImage() {
        return tintInnerImage;
    }

    /**
     * Takes color resource ids, not colors. Clearing the gradient makes the next draw rebuild the
     * shader with the new colors.
     */
    public void setRingGradientColorIds(int bottomColorId, int topColorId) {
        ringGradientBottomColor = ContextCompat.getColor(getContext(), bottomColorId);
        ringGradientTopColor = ContextCompat.getColor(getContext(), topColorId);
        gradient = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only a real size change drops the cached gradient, whose span depends on getHeight(),
        // and recomputes the geometry.
        if (w != oldw || h != oldh) {
            gradient = null;

            centerX = w / 2;
            centerY = h / 2;
            // Example: a width of 200 and a stroke of 2 give a center of 100 and a radius of 98,
            // so the stroke spans 97 to 99. The radius is only recomputed here, so a later
            // stroke-width change keeps the old radius.
            ringRadius = (int) (centerX - circleStrokeWidth);

            updateImageBounds();
        }
    }

    public void setCircleStrokeWidth(float circleStrokeWidth) {
        this.circleStrokeWidth = circleStrokeWidth;
        // Before initPaint runs the paint is null, so only the value is stored.
        if (ringPaint != null) {
            ringPaint.setStrokeWidth(circleStrokeWidth);
            invalidate();
        }
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;

        // With -1 the current image stays; only its bounds and the invalidation are redone.
        if (this.imageResource != -1) {
            // create returns null if the resource cannot be loaded, which leaves image null.
            image = VectorDrawableCompat.create(getResources(), this.imageResource, null);

            if (image != null) {
                if (mutateImage) {
                    image = image.mutate();
                }
                // Reapplies the tint so the new drawable takes innerTintColor.
                setTintColor(tintColor);
            }
        }

        // Sizes the drawable from the current view size. Before the first layout that size is
        // zero, and onSizeChanged redoes the bounds.
        updateImageBounds();
        invalidate(getLeft(), getTop(), getRight(), getBottom());
    }

    public void setImageScale(float imageScale) {
        // Only stored here; the image is resized the next time updateImageBounds runs, on a size
        // change or in setImageResource.
        this.imageScale = imageScale;
    }

    public void setInnerImageTintColor(int color) {
        // Overrides the color copied by setTintInnerImage, but does not turn the tintInnerImage
        // flag on.
        innerTintColor = color;
        applyTint();
    }

    public void setInnerImageTintColorId(int colorId) {
        setInnerImageTintColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setRingAlphaInt(int ringAlpha) {
        // Clamped to the 0 to 255 range, so 300 becomes 255 and -5 becomes 0.
        this.ringAlpha = Math.max(Math.min(ringAlpha, 255), 0);
        if (ringPaint != null) {
            ringPaint.setAlpha(this.ringAlpha);
        }
        invalidate();
    }

    public void setTintColor(int tintColor) {
        // innerTintColor keeps the value copied earlier, so the image tint does not follow this
        // color unless setTintInnerImage or setInnerImageTintColor is called again.
        this.tintColor = tintColor;
        applyTint();
    }

    public void setTintColorId(int colorId) {
        setTintColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setTintInnerImage(boolean tintInnerImage) {
        // The same flag also decides whether drawImage applies the gradient fill.
        this.tintInnerImage = tintInnerImage;

        if (tintInnerImage) {
            // Copies the current tint color, so call setTintColor first if both are changing.
            innerTintColor = tintColor;
        } else {
            innerTintColor = null;
        }

        applyTint();
    }
}
