/*
 * Custom View that draws a tinted vector icon centred in its bounds and, on each touch down,
 * animates a filled circle over it whose radius and alpha follow keyframes. The constructor reads
 * styled attributes into the tint, image id, padding and horizontal scale, then initDrawables
 * builds the icon and the selector paint from them. onSizeChanged sizes and centres the icon, and
 * onDraw paints the icon and then the circle. While the selector runs, clipChildren is turned off
 * up the chain of ancestor ViewGroups and turned back on when it ends.
 */
package com.dranenor.mobile4.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dranenor.framework.VisibleForTesting;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

/**
 * Tinted image button that plays a circular selector animation when touched.
 *
 * <p>While the selector animation runs, clipping of the parent ViewGroups is disabled so the
 * selector can be drawn beyond the button's bounds.
 *
 * <p>TopBarButton warns about and ignores the usual padding values. Instead use
 * topBarButtonPaddingAll to set padding.
 */
public class TopBarButton extends View {
  /**
   * Colour resource id, not a colour value; applyDefaultTint resolves it through ContextCompat.
   */
  @VisibleForTesting
  protected static final int DEFAULT_TINT_COLOR = android.R.color.white;
  private Rect clipBounds = new Rect();
  private int tintColor;
  private Paint selectorPaint;
  private int centerX;
  private int centerY;
  /**
   * -1 means no image resource; initDrawables then leaves the ImageView empty and onDraw skips the
   * icon.
   */
  private int imageResource = -1;
  private float selectorRadius;
  private float imageOffsetX;
  private float imageOffsetY;
  private ImageView imageView;
  /**
   * Horizontal scale applied about the icon centre in onDraw: 1 draws the icon as is and -1
   * mirrors it.
   */
  private int rtlScale;
  /**
   * Total padding subtracted once from each dimension in onSizeChanged, not once per side.
   */
  private float paddingAll = 0;

  public TopBarButton(Context context) {
    this(context, null);
  }

  public TopBarButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.topBarButtonStyle);
  }

  public TopBarButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // Runs before the attributes are read, so white becomes the default that getTintColor supplies
    // below; imageView is still null here, so only the field is set.
    applyDefaultTint();
    TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TopBarButton, defStyle, 0);
    try {
      setTintColor(a.getColor(3, getTintColor()));
      setImageResource(a.getResourceId(0, getImageResource()));
      setPaddingAll(a.getDimension(1, getPaddingAll()));
      // Defaults to 1, an unmirrored icon, when the attribute is absent.
      setRTLScale(a.getInt(2, 1));
    } finally {
      a.recycle();
    }

    // Must run after the attributes are read because the drawable and the selector paint take the
    // tint and image id set above; it also creates selectorPaint, which setSelectorAlpha needs.
    initDrawables(context);
  }

  static void setClipChildrenUpTree(TopBarButton ripple, ViewGroup viewGroup, boolean clip) {
    ripple.setClipChildren(viewGroup, clip);
  }

  /**
   * The property names resolve to setSelectorRadius and setSelectorAlpha, so renaming those
   * setters breaks this animator. For a 48 px wide button the radius goes 96, then 72 at 40 % of
   * the 300 ms, then 144, while alpha rises from 0 to 127 and back to 0.
   */
  private Animator createSelectorAnimator() {
    final ObjectAnimator animation =
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofKeyframe(
                "selectorRadius",
                Keyframe.ofFloat(0f, getWidth() * 2),
                Keyframe.ofFloat(0.4f, getWidth() * 2 * 0.75f),
                Keyframe.ofFloat(1f, getWidth() * 3)),
            PropertyValuesHolder.ofKeyframe(
                "selectorAlpha",
                Keyframe.ofInt(0f, 0),
                Keyframe.ofInt(0.4f, 127),
                Keyframe.ofInt(1f, 0)));
    animation.setDuration(300);
    animation.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Redraws on every frame because the animated setters only change a field and the
            // paint alpha.
            invalidate();
          }
        });
    return animation;
  }

  private void initDrawables(Context context) {
    if (imageView == null) {
      imageView = new ImageView(context);
    }
    // Only a VectorDrawableCompat is ever set here, which the cast in getImageDrawable relies on.
    if (getImageResource() != -1) {
      VectorDrawableCompat vdr =
          VectorDrawableCompat.create(getResources(), getImageResource(), null);
      if (vdr != null) {
        vdr.setTint(getTintColor());
        imageView.setImageDrawable(vdr);
      }
      imageView.setColorFilter(getTintColor());
    }
    selectorPaint = new Paint();
    selectorPaint.setColor(getTintColor());
    selectorPaint.setStyle(Paint.Style.FILL);
    selectorPaint.setAntiAlias(true);
    // Starts fully transparent, so no circle shows until the selector animator raises the alpha.
    selectorPaint.setAlpha(0);
  }

  /**
   * Applies clip to viewGroup, then recurses through its parents and stops at the first parent
   * that is not a ViewGroup; a null start does nothing.
   */
  private void setClipChildren(ViewGroup viewGroup, boolean clip) {
    if (viewGroup != null) {
      viewGroup.setClipChildren(clip);
      if (viewGroup.getParent() instanceof ViewGroup) {
        setClipChildren((ViewGroup) viewGroup.getParent(), clip);
      }
    }
  }

  /** Applies a white tint. */
  private void applyDefaultTint() {
    setTintColor(ContextCompat.getColor(getContext(), DEFAULT_TINT_COLOR));
  }

  @VisibleForTesting
  protected Rect getBounds() {
    return getImageDrawable().getBounds();
  }

  @VisibleForTesting
  protected VectorDrawableCompat getImageDrawable() {
    // Returns null when no image resource was set; onDraw and onSizeChanged check for that before
    // using it.
    return (VectorDrawableCompat) imageView.getDrawable();
  }

  public int getImageResource() {
    return imageResource;
  }

  public float getPaddingAll() {
    return paddingAll;
  }

  public int getTintColor() {
    return tintColor;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (getImageDrawable() != null) {
      canvas.save();
      canvas.translate(imageOffsetX, imageOffsetY);

      // Scales about the icon's own centre so that mirroring keeps the icon in place.
      canvas.scale(rtlScale, 1, getBounds().exactCenterX(), getBounds().exactCenterY());
      getImageDrawable().draw(canvas);
      canvas.restore();
    }

    // widen the clip so the selector circle can be drawn beyond the view's bounds
    canvas.save();
    canvas.getClipBounds(clipBounds);
    // Negative insets grow the rectangle: for a 48 by 40 button it extends 192 px left and right
    // and 160 px up and down.
    int leftInset = -getWidth() * 4;
    int topInset = -getHeight() * 4;
    clipBounds.inset(leftInset, topInset);
    canvas.clipRect(clipBounds, Region.Op.INTERSECT);
    canvas.drawCircle(centerX, centerY, selectorRadius, selectorPaint);
    canvas.restore();
  }

  @Override
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    super.onPopulateAccessibilityEvent(event);
    CharSequence description = getContentDescription();
    if (!TextUtils.isEmpty(description)) {
      event.getText().add(description);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (w != oldw || h != oldh) {
      if (getPaddingLeft() + getPaddingTop() + getPaddingRight() + getPaddingBottom() != 0) {
        Timber.w(
            "WARNING: TopBarButton ignores padding values unless they are specified via `topBarButtonPaddingAll`");
      }
      // Worked example: w 48, h 40 and padding 8 give 40 by 32, a 32 px square icon, centre (24,
      // 20) and offset (8, 4).
      int padding = (int) getPaddingAll();
      int widthWithoutPadding = w - padding;
      int heightWithoutPadding = h - padding;
      centerX = w / 2;
      centerY = h / 2;

      if (getImageDrawable() != null) {
        int imageWidth = Math.min(widthWithoutPadding, heightWithoutPadding);
        // We do not support non square images
        Rect bounds = new Rect(0, 0, imageWidth, imageWidth);
        getImageDrawable().setBounds(bounds);
        // The offsets are the top-left corner that centres the square bounds; onDraw translates by
        // them before drawing.
        imageOffsetX = centerX - (bounds.width() / 2);
        imageOffsetY = centerY - (bounds.height() / 2);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Clipping is lifted before the animation starts so the circle, which grows to three times
        // the width, is not cut off by ancestors; the end listener restores it.
        setClipChildren((ViewGroup) getParent(), false);
        Animator animator = createSelectorAnimator();
        animator.addListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animator) {
                setClipChildrenUpTree(TopBarButton.this, (ViewGroup) getParent(), true);
              }
            });
        animator.start();
    }
    // Only ACTION_DOWN starts the selector; every event, that one included, still goes through the
    // default View handling for clicks.
    return super.onTouchEvent(event);
  }

  /**
   * Only stores the id; the drawable is built from it in initDrawables during construction.
   */
  public void setImageResource(int imageRes) {
    imageResource = imageRes;
  }

  public void setPaddingAll(float paddingAll) {
    this.paddingAll = paddingAll;
  }

  public void setRTLScale(int scale) {
    this.rtlScale = scale;
  }

  public void setSelectorAlpha(int alpha) {
    selectorPaint.setAlpha(alpha);
  }

  public void setSelectorRadius(float selectorRadius) {
    this.selectorRadius = selectorRadius;
  }

  /**
   * Before initDrawables runs, only the field changes; afterwards the filter is applied and the
   * view redrawn.
   */
  public void setTintColor(int tintColor) {
    this.tintColor = tintColor;
    // Must wait to set the color filter until the imageView is set
    if (imageView != null) {
      imageView.setColorFilter(this.tintColor);
      invalidate();
    }
  }
}
