/*
 * Draws a gauge needle as a filled four-sided path with a vertical color gradient, turning it
 * about the rect's center to follow a target angle and fading it in and out. The path is built
 * once per size, already turned to MIN_ANGLE. Each draw turns it only by the change since the
 * previous draw, and angle records where the path now points. updateBoundaries discards the path
 * and paint so the next draw rebuilds them for the new size. The alpha that the in and out
 * animators change is applied on every draw.
 */
package com.dranenor.mobile4.views.gauge;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestcommon.SpeedUnit;

import org.syrario.android.speedtest.china.R;

public class NeedleGaugeDrawingDelegate extends AnimatedGaugeDelegate {

  @VisibleForTesting protected static final int MAX_ANGLE = 135;
  @VisibleForTesting protected static final int MIN_ANGLE = -135;

  /**
   * Holds the needle already rotated; each draw transforms it in place, so its rotation
   * accumulates across frames.
   */
  private Path path;
  private Matrix rotationMatrix = new Matrix();
  private Matrix gradientMatrix = new Matrix();
  private RectF bounds;
  private Paint paint;

  /**
   * Angle the path currently points at; draw moves it to targetAngle.
   */
  private float angle = MIN_ANGLE;
  private float targetAngle = MIN_ANGLE;
  private int startColor;
  private int midColor;
  private int endColor;
  private int alpha = 255;
  private LinearGradient gradient;

  public NeedleGaugeDrawingDelegate() {
    super("NeedleGaugeDrawingDelegate");
  }

  // Maps a value in [min, max] onto the needle's angle range.
  private double valueToAngle(long value, long min, long max) {
    // Example: min 0, max 100 and value 50 give 50 * 270 / 100 - 135 = 0, the upright position.
    // max must differ from min.
    return (double) ((value - min) * 270L) / (max - min) + MIN_ANGLE;
  }

  /** Public Interface */
  @Override
  public void setDefaultsByDesign(Context context) {
    setStartColor(ContextCompat.getColor(context, R.color.dranenor_needle_gradient_1));
    setMidColor(ContextCompat.getColor(context, R.color.dranenor_needle_gradient_2));
    setEndColor(ContextCompat.getColor(context, R.color.dranenor_needle_gradient_3));
  }

  @Override
  public void setValuesFromStyle(Context context, TypedArray attrs) {
    // Style indexes 4 to 6 hold the three gradient colors; a missing one keeps the current color,
    // so defaults set earlier survive.
    setStartColor(attrs.getColor(4, getStartColor()));
    setMidColor(attrs.getColor(5, getMidColor()));
    setEndColor(attrs.getColor(6, getEndColor()));
  }

  @Override
  public void draw(Canvas canvas, RectF rect) {
    if (path == null) {
      initPath(rect);
    }
    if (paint == null) {
      initPaint(rect);
    }

    // The path is turned only by the difference because it keeps its previous rotation. Example:
    // angle -135 and target 0 give delta -135, so the path turns by +135 and points upright.
    float currentAngle = angle;
    angle = targetAngle;

    float delta = currentAngle - targetAngle;
    rotationMatrix.setRotate(-1 * delta, rect.centerX(), rect.centerY());
    path.transform(rotationMatrix);

    // Rotate the gradient through its local matrix so that it follows the needle.
    gradientMatrix.setRotate(angle, bounds.centerX(), bounds.bottom);
    gradient.setLocalMatrix(gradientMatrix);

    // Alpha is reapplied each frame because the fade animators change only the field.
    paint.setAlpha(alpha);

    canvas.drawPath(path, paint);
  }

  @Override
  public void prepareInAnimation() {
    // Hides the needle until animateIn fades it up from 0.
    alpha = 0;
  }

  @Override
  public void animateIn(View view, long duration, Animator.AnimatorListener listener) {
    // Each fade takes half of the given duration.
    duration /= 2;

    startInAnimation(
        new InvalidateViewPropertyAnimator(view, value -> alpha = value)
            .setDuration2(duration)
            .setFromValue(0)
            .setToValue(255),
        listener);
  }

  @Override
  public void animateOut(View view, long duration, Animator.AnimatorListener listener) {
    duration /= 2;

    // The fade out waits half the duration, then fades for the other half, so it ends when the
    // full duration is over. For 1000 ms it runs from 500 to 1000 ms.
    startOutAnimation(
        new InvalidateViewPropertyAnimator(view, value -> alpha = value)
            .setDuration2(duration)
            .setFromValue(255)
            .setToValue(0)
            .setStartDelay(duration),
        listener);
  }

  @Override
  public void setTargetAngle(float progressPercentage) {
    // Example: 135 gives -135 (MIN_ANGLE) and 405 gives 135 (MAX_ANGLE). The needle moves on the
    // next draw.
    targetAngle = progressPercentage - 270;
  }

  /**
   * The colors are read only when the paint is built, so a change shows only after the paint is
   * rebuilt.
   */
  public void setStartColor(int color) {
    startColor = color;
  }

  public void setMidColor(int color) {
    midColor = color;
  }

  public void setEndColor(int color) {
    endColor = color;
  }
  /** end interface */

  @Override
  public void updateBoundaries(RectF measuredSize) {
    // A new matrix is needed because initPath pre-rotates it, which would add to the old rotation.
    // angle goes back to MIN_ANGLE to match the freshly built path, while targetAngle is kept, so
    // the next draw turns the needle to it.
    path = null;
    rotationMatrix = new Matrix();
    paint = null;
    angle = MIN_ANGLE;
  }

  @Override
  public void resetIntervals(int[] modes, SpeedUnit speedUnit) {}

  @VisibleForTesting
  protected void initPaint(RectF rect) {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // The start color is listed twice so the first quarter of the gradient is solid.
    final int[] colors = new int[] {startColor, startColor, midColor, endColor};
    final float[] colorPositions = new float[] {0.0f, 0.25f, 0.9f, 1.0f};
    paint.setStrokeWidth(1);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    // Bounds of the needle, used to lay out the gradient along it.
    bounds =
        new RectF(
            rect.left, rect.height() * 0.18214f, rect.right, rect.height() * 0.5625f);
    // The gradient runs from the top to the bottom of the needle bounds and clamps beyond them;
    // draw rotates it through gradientMatrix.
    gradient =
        new LinearGradient(
            bounds.left,
            bounds.top,
            bounds.left,
            bounds.bottom,
            colors,
            colorPositions,
            Shader.TileMode.CLAMP);
    gradient.setLocalMatrix(gradientMatrix);

    paint.setShader(gradient);
  }

  @VisibleForTesting
  protected void initPath(RectF rect) {
    path = new Path();
    // The top edge M-L is narrower than the base X-Y, which gives a tapered needle pointing up
    // before rotation.
    path.moveTo(
        rect.left + (rect.width() * 0.517790f), rect.top + (rect.height() * 0.182140f)); // point M
    path.lineTo(
        rect.left + (rect.width() * 0.484000f), rect.top + (rect.height() * 0.182140f)); // point L
    path.lineTo(
        rect.left + (rect.width() * 0.464290f), rect.top + (rect.height() * 0.562500f)); // point X
    path.lineTo(
        rect.left + (rect.width() * 0.537500f), rect.top + (rect.height() * 0.562500f)); // point Y
    path.lineTo(
        rect.left + (rect.width() * 0.517790f),
        rect.top + (rect.height() * 0.182140f)); // point M again
    // Turns the upright shape to MIN_ANGLE so the needle starts at the gauge's start position;
    // rotationMatrix must be fresh here.
    rotationMatrix.preRotate(MIN_ANGLE, rect.centerX(), rect.centerY());
    path.transform(rotationMatrix);
  }

  @VisibleForTesting
  protected float getAngle() {
    return angle;
  }

  @VisibleForTesting
  public float getTargetAngle() {
    return targetAngle;
  }

  @VisibleForTesting
  protected Path getPath() {
    return path;
  }

  @VisibleForTesting
  protected Paint getPaint() {
    return paint;
  }

  @VisibleForTesting
  protected Matrix getRotationMatrix() {
    return rotationMatrix;
  }

  public int getStartColor() {
    return startColor;
  }

  public int getMidColor() {
    return midColor;
  }

  public int getEndColor() {
    return endColor;
  }
}
