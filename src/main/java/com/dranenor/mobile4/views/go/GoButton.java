/*
 * A round view that draws a stroked circle with a centered text label and turns presses inside
 * that circle into clicks. Sizes, colors, the label and the animation type come first from
 * defaults and then from styled attributes. The ring's bounds and radius are worked out from the
 * view size and paddingAll. An optional AnimationDelegate is started once the view is attached and
 * laid out, and it draws over the ring while it reports being allowed. A press turns both colors
 * white and a release restores them; the release may then be blocked by the
 * AutomationUsageManager's tap rules before the click fires.
 */
package com.dranenor.mobile4.views.go;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.dranenor.android.AndroidExtensionsKt;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.view.AttributeMapper;
import com.dranenor.speedtest.view.ConnectingView;
import com.dranenor.speedtest.view.EditModeAware;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtest.view.FontViewHelper;
import com.dranenor.speedtest.view.TypefaceStyler;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

public class GoButton extends View implements ConnectingView, EditModeAware {

  private float strokeWidth;
  private float ringInset;
  private float labelTextSize;
  private int strokeColor;
  private int labelColor;
  private String labelText = "";
  private DisplayMetrics displayMetrics;
  private Paint strokePaint;
  private TextPaint labelPaint;
  /**
   * Half the cap height of the label; adding it to the center makes the text sit visually
   * centered.
   */
  private int textCenterOffset;
  /**
   * The same radius is used for the drawn ring and for hit testing.
   */
  private float innerRingRadius;
  private RectF ringBounds;
  private float paddingAll = 0;
  private RectF touchableArea;
  private AnimationDelegate animationDelegate;
  /**
   * The current colors are what the paints show now; labelColor and strokeColor are the base
   * colors they return to.
   */
  private int currentLabelColor;
  private int currentStrokeColor;
  private AutomationUsageManager automationUsageManager;
  /**
   * Kept so that the view skips its own click handling once an outside touch listener is set.
   */
  private OnTouchListener touchListener;

  private boolean attached = false;

  /**
   * isEnabled reads this flag, so the touch and click gating below depend on it.
   */
  private boolean enabled = true;

  public GoButton(Context context) {
    this(context, null);
  }

  public GoButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.pulseButtonStyle);
  }

  public GoButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initDisplayMetrics();
    // Defaults go first so each attribute lookup below can fall back to them.
    setDefaults(context);

    TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PulseButton, defStyleAttr, 0);
    try {
      setStrokeWidth(a.getDimension(6, getStrokeWidth()));
      setStrokeColor(a.getColor(4, getStrokeColor()));
      setLabelColor(a.getColor(8, getLabelColor()));
      setLabelTextSize(a.getDimension(9, getLabelTextSize()));
      // A missing label string becomes the empty string through setLabelText.
      setLabelText(a.getString(7));
      setRingInset(a.getDimension(5, getRingInset()));
      setPaddingAll(a.getDimension(3, getPaddingAll()));

      FontViewHelper fontViewHelper = new FontViewHelper<GoButton>(context, this);

      new AttributeMapper(1, 1, 2, fontViewHelper).map(a);

      // Index 0 names the animation by resource id. If it is absent, there is no delegate; an
      // unknown id throws.
      int animType = a.getResourceId(0, -1);
      if (animType != -1) {
        if (animType == R.id.dranenor_speedtest_go_button_pulse_animation) {
          setAnimationDelegate(new PulseAnimationDelegate());
        } else if (animType == R.id.dranenor_speedtest_go_button_discover_animation) {
          setAnimationDelegate(new DiscoverAnimationDelegate());
        } else {
          throw new IllegalArgumentException("Unsupported animation: " + animType);
        }
      }
    } finally {
      a.recycle();
    }
    // Built after the attributes so it uses the final color and width. labelPaint is created only
    // by applyFontId or setTypefaceStyle; drawLabel, applyColors and setTextAlpha assume one has
    // run.
    initStrokePaint();
  }

  private void initDisplayMetrics() {
    displayMetrics = getResources().getDisplayMetrics();
  }

  private void updateTextMetrics() {
    labelPaint.setStyle(Paint.Style.FILL);
    labelPaint.setTextAlign(Paint.Align.CENTER);
    labelPaint.setColor(labelColor);
    labelPaint.setTextSize(labelTextSize);
    Rect bounds = new Rect();
    // Example: if "M" is 28 px tall, the offset is 14, so the baseline lies 14 px below the
    // center.
    labelPaint.getTextBounds("M", 0, 1, bounds);
    textCenterOffset = bounds.height() / 2;
  }

  private void drawLabel(Canvas c) {
    // Needs labelPaint and ringBounds; onDraw builds ringBounds before calling this.
    c.drawText(
        labelText, ringBounds.centerX(), ringBounds.centerY() + textCenterOffset, labelPaint);
  }

  private void ensureLabelPaint() {
    if (labelPaint == null) {
      labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
    }
  }

  private void initStrokePaint() {
    strokePaint = new Paint();
    strokePaint.setColor(strokeColor);
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setAlpha(255);
    strokePaint.setAntiAlias(true);
  }

  private boolean isInsideRing(float x, float y) {
    float xc = touchableArea.centerX();
    float yc = touchableArea.centerY();

    // Compares squared distances, which avoids a square root. A point exactly on the radius counts
    // as outside.
    return Math.pow(x - xc, 2) + Math.pow(y - yc, 2) < Math.pow(innerRingRadius, 2);
  }

  private void resetColors() {
    // The pressed look keeps both colors white until a release or cancel restores them.
    setCurrentLabelColor(Color.WHITE);
    setCurrentStrokeColor(Color.WHITE);
    applyColors();
  }

  private void setDefaults(Context context) {
    // The stroke width and ring inset are in pixels derived from density. The text size uses
    // scaledDensity, so 40 follows the user's font scale.
    setStrokeWidth(displayMetrics.density * 2);
    setStrokeColor(ContextCompat.getColor(context, R.color.network_status_connecting));
    setLabelColor(ContextCompat.getColor(context, R.color.whiteOT));
    setLabelTextSize(displayMetrics.scaledDensity * 40);
    setLabelText("");
    setRingInset(displayMetrics.density * 25);
    setPaddingAll(0);
    setCurrentLabelColor(labelColor);
    setCurrentStrokeColor(strokeColor);
  }

  /** Updates the button's layout to allow for things like padding, etc. */
  @VisibleForTesting
  protected void updateLayout() {
    ringBounds = new RectF();

    // Standard padding is checked only to log the warning; layout uses paddingAll alone.
    final int padding = getPaddingLeft() + getPaddingTop() + getPaddingRight() + getPaddingBottom();
    if (padding != 0) {
      timber.log.Timber.w(
          "WARNING: PulseButton ignores padding values unless they are specified via `paddingAll`");
    }

    final float paddingAll = getPaddingAll();
    // Example: a 300 by 200 view with paddingAll 10 gives min(290, 190) = 190, so the bounds are
    // (10, 10, 190, 190), a square of side 180 at the top left.
    final float width = Math.min(getWidth() - paddingAll, getHeight() - paddingAll);
    ringBounds.set(paddingAll, paddingAll, width, width);

    // Example: side 180, ringInset 50, strokeWidth 4 and density 2 give 90 - 50 - 4 = 36.
    innerRingRadius =
        ringBounds.width() / 2 - ringInset - (strokeWidth * displayMetrics.density) / 2;
    if (animationDelegate != null) {
      animationDelegate.onBoundsChanged(this, ringBounds);
    }
    // isInsideRing reads only the center of this rect.
    touchableArea = new RectF();
    touchableArea.set(
        ringBounds.left + ringInset,
        ringBounds.top + ringInset,
        ringBounds.right - ringInset,
        ringBounds.bottom - ringInset);
  }

  public void applyColors() {
    // Requires labelPaint, so applyFontId or setTypefaceStyle must have run first.
    labelPaint.setColor(getCurrentLabelColor());
    strokePaint.setColor(getCurrentStrokeColor());
    invalidate();
  }

  @Override
  public boolean applyFontId(int styles) {
    ensureLabelPaint();
    try {
      return FontManager.applyFontToPaint(getContext(), labelPaint, styles);
    } finally {
      updateTextMetrics();
    }
  }

  @VisibleForTesting
  protected AnimationDelegate getAnimationDelegate() {
    return animationDelegate;
  }

  public int getCurrentLabelColor() {
    return currentLabelColor;
  }

  public int getCurrentStrokeColor() {
    return currentStrokeColor;
  }

  public float getInnerRingRadius() {
    return innerRingRadius;
  }

  public int getLabelColor() {
    return labelColor;
  }

  public String getLabelText() {
    return labelText;
  }

  public float getLabelTextSize() {
    return labelTextSize;
  }

  public float getPaddingAll() {
    return paddingAll;
  }

  @Keep
  @VisibleForTesting
  protected RectF getRect() {
    return ringBounds;
  }

  public float getRingInset() {
    return ringInset;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  @Keep
  @VisibleForTesting
  protected RectF getTouchableArea() {
    return touchableArea;
  }

  public boolean isAttached() {
    return attached;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  public void resetToDefaultColors() {
    setCurrentLabelColor(labelColor);
    setCurrentStrokeColor(strokeColor);
    applyColors();
  }

  public void setAnimationDelegate(AnimationDelegate animationDelegate) {
    // Only the reference is stored here. The start check below runs on every call, and onLayout
    // relies on this to retry a delegate that could not start yet.
    if (this.animationDelegate != animationDelegate) {
      this.animationDelegate = animationDelegate;
    }
    // Starts only when there is a delegate, the button is attached and laid out, and the delegate
    // is not already running and still allowed.
    boolean readyForAnimation = this.animationDelegate != null && isAttached() && ringBounds != null;
    if (readyForAnimation
        && !this.animationDelegate.isRunning()
        && this.animationDelegate.isAnimationAllowed()) {
      this.animationDelegate.start(this);
    }
  }

  public void stopAnimation() {
    if (animationDelegate != null) {
      animationDelegate.stop();
    }
  }

  public void setBaseLabelColor(int color) {
    setCurrentLabelColor(color);
    setLabelColor(color);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    // Stops the delegate's animation when the view leaves the window.
    stopAnimation();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The bounds are built lazily if onSizeChanged has not run yet.
    if (ringBounds == null) {
      updateLayout();
    }

    canvas.drawCircle(
        ringBounds.centerX(), ringBounds.centerY(), innerRingRadius, strokePaint);
    // A delegate that is no longer allowed, such as the discover delegate after it finishes, is
    // not drawn.
    if (animationDelegate != null && animationDelegate.isAnimationAllowed()) {
      animationDelegate.draw(this, canvas, ringBounds);
    }
    // The label is drawn last so it sits above both the ring and the animation.
    drawLabel(canvas);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);

    boolean inEditMode = isInEditMode();

    // Bounds exist by layout time, so a delegate that has not started is offered the start here.
    // This is skipped in the layout editor.
    if (!inEditMode
        && animationDelegate != null
        && !animationDelegate.isRunning()) {
      setAnimationDelegate(animationDelegate);
    }
  }

  @Override
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    final String text = labelText;
    // super is not called, so only the label text goes into the event.
    if (!TextUtils.isEmpty(text)) {
      event.getText().add(text);
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Rebuilds the bounds and radius on every size change.
    updateLayout();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A disabled button still consumes events but does nothing with them.
    if (!isEnabled()) {
      return true;
    }
    if (isInsideRing(event.getX(), event.getY())) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // The press shows white until the finger is released.
          resetColors();
          break;
        case MotionEvent.ACTION_UP:
          resetToDefaultColors();
          // When an outside touch listener is set, it handles the tap, and no click is fired here.
          if (touchListener == null) {
            final AutomationUsageManager antiGamingSettings = automationUsageManager;
            final long duration = event.getEventTime() - event.getDownTime();
            // isTouchInsideView decides which rules apply. With no manager set, the click goes
            // through.
            if (AndroidExtensionsKt.isTouchInsideView(event, this)) {
              if (antiGamingSettings != null) {
                antiGamingSettings.setIsInputDeviceVirtual(AndroidExtensionsKt.isVirtualTouch(event));
                antiGamingSettings.setIsUsingUiAutomation(true);
                antiGamingSettings.setTouchDurationMillis(duration);
                Long minTouchDurationMillis = antiGamingSettings.minTouchDurationMillis();
                // Because of operator precedence, this blocks the click if UI automation is not
                // allowed, or if adb taps are not allowed, a minimum is set and the touch was
                // shorter. Example: with a 50 ms minimum, a 30 ms touch and adb taps disallowed,
                // the code breaks with no click.
                if (!antiGamingSettings.shouldAllowUiAutomation()
                    || !antiGamingSettings.shouldAllowAdbShellInputTap()
                        && minTouchDurationMillis != null
                        && duration < minTouchDurationMillis) {
                  // break leaves the switch, which skips performClick.
                  break;
                }
              }
            } else if (antiGamingSettings != null) {
              antiGamingSettings.setIsInputDeviceVirtual(AndroidExtensionsKt.isVirtualTouch(event));
              antiGamingSettings.setIsUsingUiAutomation(false);
              antiGamingSettings.setTouchDurationMillis(duration);
              Long minTouchDurationMillis = antiGamingSettings.minTouchDurationMillis();
              // Only the short adb tap rule applies here, not the automation rule.
              if (!antiGamingSettings.shouldAllowAdbShellInputTap()
                  && minTouchDurationMillis != null
                  && duration < minTouchDurationMillis) {
                break;
              }
            }
            performClick();
          }
          break;
        case MotionEvent.ACTION_CANCEL:
          resetToDefaultColors();
          break;
        default:
          break;
      }
      return true; // consume all event types when in the inner ring.
    }
    // A release outside the ring still restores colors from a press that began inside it.
    if (event.getAction() == MotionEvent.ACTION_UP) {
      resetToDefaultColors();
    }
    return true;  // consume all events even if not in the ring.
  }

  public void setBaseStrokeColor(int color) {
    setCurrentStrokeColor(color);
    // Updates both the base and current colors; the paint shows the change only after applyColors.
    setStrokeColor(color);
  }

  @Override
  public boolean performClick() {
    // A disabled button fires no click listener, even when performClick is called directly.
    return isEnabled() && super.performClick();
  }

  public void setAutomationUsageManager(AutomationUsageManager
                      automationUsageManager) {
    this.automationUsageManager = automationUsageManager;
  }

  public void setCurrentLabelColor(int currentLabelColor) {
    this.currentLabelColor = currentLabelColor;
  }

  public void setCurrentStrokeColor(int currentStrokeColor) {
    this.currentStrokeColor = currentStrokeColor;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setInnerRingRadius(float innerRingRadius) {
    this.innerRingRadius = innerRingRadius;
  }

  public void setLabelColor(int labelColor) {
    this.labelColor = labelColor;
  }

  public void setLabelText(String labelText) {
    // Null becomes empty, so drawText and the accessibility check never see null.
    this.labelText = labelText == null ? "" : labelText;
  }

  public void setLabelTextSize(float labelTextSize) {
    this.labelTextSize = labelTextSize;
  }

  @Override
  public void setOnTouchListener(OnTouchListener l) {
    super.setOnTouchListener(l);
    this.touchListener = l;
  }

  public void setPaddingAll(float paddingAll) {
    // A negative padding clamps to zero.
    this.paddingAll = paddingAll < 0 ? 0 : paddingAll;
  }

  public void setRingInset(float ringInset) {
    this.ringInset = ringInset;
  }

  @Keep
  public void setRingVisibility(int visibility) {
    // Any value other than VISIBLE hides the ring by setting zero alpha; the view's own visibility
    // is untouched.
    strokePaint.setAlpha(visibility == View.VISIBLE ? 255 : 0);
  }

  public void setStrokeColor(int strokeColor) {
    this.strokeColor = strokeColor;
  }

  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  @Keep
  public void setTextAlpha(int textAlpha) {
    // The discover animation's "textAlpha" property reaches this setter through reflection.
    labelPaint.setAlpha(textAlpha);
  }

  @Override
  public void setTypefaceStyle(final int typefaceStyle) {
    ensureLabelPaint();
    // The paint must exist before it is styled; the metrics step then resets its size and base
    // color.
    new TypefaceStyler(labelPaint).applyStyle(typefaceStyle);
    updateTextMetrics();
  }
}
