/*
 * A clickable text view drawn as a rounded pill whose background and text colors swap when
 * pressed. Filled mode paints the pill in color with the fixed resource text color. Outline mode
 * draws only a color stroke around color text, and pressing fills it in. The constructor first
 * applies design defaults, then lets XML override the color, the outline flag and the stroke
 * width, and rebuilds the drawables with the final values.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.ContextCompat;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.SpeedtestStyleables;
import org.syrario.android.speedtest.china.R;

public class PillButton extends O2TextView {

  private static final int DEFAULT_PADDING_HORIZONTAL = 15;
  private static final int DEFAULT_PADDING_VERTICAL = 3;

  /**
   * Given in pixels, because GradientDrawable.setCornerRadius takes pixels.
   */
  private static final int CORNER_RADIUS = 42;

  private final int stateMarker = 1;

  private int color;

  private int outlineSize;

  private boolean outline;

  public PillButton(Context context) {
    this(context, null);
  }

  public PillButton(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  // Returns a shape-drawable with the provided fill (inner) color and line (outer) color
  private Drawable createPillDrawable(int fillColor, int lineColor) {
    GradientDrawable normalDrawable = new GradientDrawable();
    normalDrawable.setShape(GradientDrawable.RECTANGLE);
    normalDrawable.setCornerRadius(CORNER_RADIUS);
    normalDrawable.setColor(fillColor);
    normalDrawable.setStroke(this.outlineSize, lineColor);

    // The pressed drawable swaps the two colors, so a filled pill shows only its stroke and an
    // outline pill fills in.
    GradientDrawable pressedDrawable = new GradientDrawable();
    pressedDrawable.setShape(GradientDrawable.RECTANGLE);
    pressedDrawable.setCornerRadius(CORNER_RADIUS);
    pressedDrawable.setColor(lineColor);
    pressedDrawable.setStroke(this.outlineSize, fillColor);

    StateListDrawable drawable = new StateListDrawable();
    // The pressed state is added first because StateListDrawable uses the first matching state
    // set, and the empty set matches every state.
    drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
    drawable.addState(new int[]{}, normalDrawable);

    return drawable;
  }

  private ColorStateList createTextColors(int normalColor, int pressedColor) {
    // Uses the same first-match rule as the drawable: the pressed state first, then the empty set
    // as the fallback.
    int[][] states = new int[][]{
        new int[]{android.R.attr.state_pressed},
        new int[]{}
    };
    int[] colors = new int[]{
        pressedColor,
        normalColor
    };
    return new ColorStateList(states, colors);
  }


  private int dpToPx(float dp) {
    // The cast truncates toward zero, so 1.5 dp at density 1 becomes 1 px.
    return (int) (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
  }

  /**
   * Builds both drawables from color and outlineSize as they are now, so setColor and
   * setOutlineSize only show after the next applyStyle, through setAsOutline or the constructor.
   */
  private void applyStyle(Context context) {
    // Prepare the drawable
    Drawable backgroundDrawable;
    ColorStateList textColor;
    if(isOutline()) {
      backgroundDrawable = createPillDrawable(ContextCompat.getColor(context, android.R.color.transparent),
          getColor());
      textColor = createTextColors(getColor(), ContextCompat.getColor(context, R.color.dranenor_black_blue));
    } else {
      backgroundDrawable = createPillDrawable(getColor(),
          ContextCompat.getColor(context, android.R.color.transparent));
      textColor = createTextColors(ContextCompat.getColor(context, R.color.dranenor_black_blue), getColor());
    }
    setBackground(backgroundDrawable);
    setTextColor(textColor);
    setGravity(Gravity.CENTER);
  }

  private void setDefaultsByDesign(Context context) {
    setColor(ContextCompat.getColor(context, R.color.dranenor_blue));
    setOutlineSize(dpToPx(1));
    // setAsOutline calls applyStyle, so the color and outline size are set before it.
    setAsOutline(false);
    setClickable(true);


    // Use existing padding values if available
    int horizontalPadding;
    // A padding of 0 counts as unset, so an explicit 0 from XML still gets the default; the start
    // and top values are also reused for end and bottom.
    if(getPaddingStart() == 0) {
      horizontalPadding = dpToPx(DEFAULT_PADDING_HORIZONTAL);
    } else {
      horizontalPadding = getPaddingStart();
    }
    int verticalPadding;
    if(getPaddingTop() == 0) {
      verticalPadding = dpToPx(DEFAULT_PADDING_VERTICAL);
    } else {
      verticalPadding = getPaddingTop();
    }
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
  }

  public int getColor() {
    return this.color;
  }

  public int getOutlineSize() {
    return outlineSize;
  }

  public boolean isOutline() {
    return outline;
  }

  @Override
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    CharSequence text = getText();
    // Only non-empty text is added, and super is not called.
    if(!TextUtils.isEmpty(text)) {
      event.getText().add(text);
    }
  }

  public void setAsOutline(boolean outline) {
    this.outline = outline;
    applyStyle(getContext());
    invalidate();
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setOutlineSize(int size) {
    this.outlineSize = size;
  }


  public PillButton(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);

    setDefaultsByDesign(context);

    // XML attributes override the defaults set above
    TypedArray attrs =
        context.obtainStyledAttributes(attributeSet,
            SpeedtestStyleables.PillButton, defStyle, 0);
    try {
      setColor(attrs.getColor(1, getColor()));
      // setAsOutline restyles at once, before the outline size below is read; the final applyStyle
      // picks up that size.
      setAsOutline(attrs.getBoolean(0, isOutline()));
      setOutlineSize((int) attrs.getDimension(2, getOutlineSize()));

    } finally {
      attrs.recycle();
    }

    applyStyle(context);
  }
}
