/*
 * Compound result tile inflated through TestResultViewBinding, showing an icon, a title, a value
 * or a placeholder, a speed unit and a trophy inside a bordered container. An active flag picks
 * between two looks: setActive makes the title white and tints the icon with the stored tint
 * resource, while setInactive greys the title, icon and border, hides the trophy and shows the
 * placeholder. The animate methods move between these looks with ArgbEvaluator colour animators
 * run through ScopedAnimationRunner, and each calls back a caller-supplied listener. The value and
 * unit description also feed the accessibility text built in onInitializeAccessibilityNodeInfo.
 */
package com.dranenor.mobile4.views;

import android.widget.ImageView;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.TestResultViewBinding;

public class TransferResultView extends FrameLayout implements ResultValueView {

  private TestResultViewBinding binding;

  // Views the ButterKnife form (TransferResultView_ViewBinding) binds by id.
  ImageView mIcon;
  TextView mTitle;
  TextView mValue;
  ImageView mPlaceholder;
  TextView mSpeedUnit;
  private boolean active;
  /**
   * Holds a colour resource id, not a colour: every reader passes it to getColor, and the
   * transparent default applies until setIconTintColor is called.
   */
  private int iconTintColor = android.R.color.transparent;

  public TransferResultView(Context context) {
    this(context, null);
  }

  public TransferResultView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TransferResultView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Must come first, because every setter below writes through binding.
    initBinding(context);
    TypedArray a =
        context.obtainStyledAttributes(attrs, Styleable.TransferResultView, defStyle, 0);
    try {
      // Each attribute read treats -1, null or empty as not given and leaves the layout's defaults
      // in place.
      int iconResource = a.getResourceId(1, -1);
      if (iconResource != -1) {
        setIcon(iconResource);
      }

      String title = a.getString(4);
      if (!TextUtils.isEmpty(title)) {
        setTitle(title);
      }

      String value = a.getString(5);
      if (!TextUtils.isEmpty(value)) {
        setAndShowValue(value);
      }

      String speedUnit = a.getString(3);
      if (!TextUtils.isEmpty(speedUnit)) {
        setSpeedUnit(speedUnit);
      }

      active = a.getBoolean(0, false);
      // When active is false this goes through setInactive, whose showPlaceholder replaces the
      // value text set above and hides it again.
      refreshState();

      // Defaults to true, so the placeholder shows even on an active tile; a value from attributes
      // stays visible only when active is true and this attribute is false.
      if (a.getBoolean(2, true)) {
        showPlaceholder();
      }
    } finally {
      a.recycle();
    }
  }

  /**
   * Passing true attaches the inflated layout as this FrameLayout's child.
   */
  private void initBinding(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    binding = TestResultViewBinding.inflate(inflater, this, true);
  }

  private void refreshState() {
    if (active) {
      setActive();
    } else {
      setInactive();
    }
  }

  /**
   * Maps the three speed-unit tab label ids to matching spoken descriptions; any other id leaves
   * the current content description as it is.
   */
  private void setSpeedUnitAccessibilityDescription(int titleStringResId) {
    if (titleStringResId == R.string.dranenor_settings_speed_units_megabits_per_second_tab_label) {
      binding
          .speedUnit
          .setContentDescription(
              getResources().getString(R.string.dranenor_speedtest_mbps_accessibility));
    } else if (titleStringResId
        == R.string.dranenor_settings_speed_units_kilobytes_per_second_tab_label) {
      binding
          .speedUnit
          .setContentDescription(
              getResources().getString(R.string.dranenor_speedtest_kbs_accessibility));
    } else if (titleStringResId
        == R.string.dranenor_settings_speed_units_megabytes_per_second_tab_label) {
      binding
          .speedUnit
          .setContentDescription(
              getResources().getString(R.string.dranenor_speedtest_mbs_accessibility));
    }
  }

  /**
   * Set this view as inactive, this means: grey title and icon, grey border, placeholder shown
   */
  public void setInactive() {
    binding.title.setTextColor(getResources().getColor(R.color.dranenor_grey));
    binding.testResultIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.dranenor_grey));
    resetIconTint();
    showPlaceholder();
    active = false;
  }

  /**
   * Sets the inactive look of border and trophy without animation, the same end state that
   * animateDeactivate moves towards.
   */
  public void resetIconTint() {
    int tintColor = ContextCompat.getColor(getContext(), R.color.dranenor_grey);
    binding.container.getBackground().setTint(tintColor);
    binding.personalBestTrophy.setVisibility(INVISIBLE);
  }

  /**
   * Fades the border tint from the icon tint to grey and the trophy alpha from 1 to 0 together
   * over 250 ms. The trophy is first tinted and made opaque so the fade starts from the active
   * look, and its visibility is left unchanged. The "tint" property name resolves to the
   * drawable's setTint.
   */
  public void animateDeactivate(Animator.AnimatorListener onAnimationEndListener) {

    int fromColor = getResources().getColor(getIconTintColor());
    Integer toColor = getResources().getColor(R.color.dranenor_grey);

    binding.personalBestTrophy.setColorFilter(fromColor);
    binding.personalBestTrophy.setAlpha(1f);

    ObjectAnimator borderColorAnimation =
        ObjectAnimator.ofObject(
            binding.container.getBackground(),
            "tint",
            new ArgbEvaluator(),
            fromColor,
            toColor /*grey*/);

    ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.personalBestTrophy, "alpha", 1f, 0f);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(250);
    animatorSet.playTogether(borderColorAnimation, alphaAnimation);
    animatorSet.addListener(onAnimationEndListener);

    // The caller's listener is attached to the whole set, so it is told when both animators end
    // together.
    ScopedAnimationRunner.builder().setView(this).setAnimator(animatorSet).build();
  }

  /** Set this view as active, this means: white title, icon tinted with the icon tint color */
  public void setActive() {
    binding.title.setTextColor(getResources().getColor(android.R.color.white));
    // getIconTintColor must hold a valid colour resource before activation, since ContextCompat
    // resolves the id here.
    binding.testResultIcon.setColorFilter(ContextCompat.getColor(getContext(), getIconTintColor()));

    active = true;
  }

  /**
   * Non-animated counterpart of animateActivate: the trophy and border take the icon tint and the
   * trophy becomes visible.
   */
  public void showIcon() {
    int tintColor = ContextCompat.getColor(getContext(), getIconTintColor());
    binding.personalBestTrophy.setColorFilter(tintColor);
    binding.container.getBackground().setTint(tintColor);
    binding.personalBestTrophy.setVisibility(VISIBLE);
  }

  public void animateActivate(Animator.AnimatorListener onAnimationEndListener) {

    int fromColor = getResources().getColor(R.color.dranenor_grey);
    Integer toColor = getResources().getColor(getIconTintColor());

    // The trophy is tinted, made transparent and only then made visible, so it appears by fading
    // in.
    binding.personalBestTrophy.setColorFilter(toColor);
    binding.personalBestTrophy.setAlpha(0f);
    binding.personalBestTrophy.setVisibility(VISIBLE);

    ObjectAnimator borderColorAnimation =
        ObjectAnimator.ofObject(
            binding.container.getBackground(),
            "tint",
            new ArgbEvaluator(),
            fromColor /*grey*/,
            toColor);

    ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(binding.personalBestTrophy, "alpha", 0f, 1f);

    // Linear interpolation keeps the colour and alpha changes in step; animateDeactivate keeps the
    // default interpolator.
    borderColorAnimation.setInterpolator(new LinearInterpolator());
    alphaAnimation.setInterpolator(new LinearInterpolator());

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(250);
    animatorSet.playTogether(borderColorAnimation, alphaAnimation);
    animatorSet.addListener(onAnimationEndListener);

    ScopedAnimationRunner.builder().setView(this).setAnimator(animatorSet).build();
  }

  /**
   * Moves the title from grey to white and the icon filter from grey to the icon tint over 200 ms.
   * "textColor" and "colorFilter" resolve to TextView.setTextColor and ImageView.setColorFilter
   * taking an int. It reaches the same colours as setActive but does not change the active flag.
   */
  public void animateTextColor(Animator.AnimatorListener onAnimationEndListener) {

    Integer fromTextColor = getResources().getColor(R.color.dranenor_grey);
    Integer toTextColor = getResources().getColor(android.R.color.white);

    ObjectAnimator textColorAnimation =
        ObjectAnimator.ofObject(
            binding.title,
            "textColor",
            new ArgbEvaluator(),
            fromTextColor /*grey*/,
            toTextColor /*white*/);

    ObjectAnimator overridColorAnimation =
        ObjectAnimator.ofObject(
            binding.testResultIcon,
            "colorFilter",
            new ArgbEvaluator(),
            fromTextColor /*grey*/,
            ContextCompat.getColor(getContext(), getIconTintColor()));

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(200);
    animatorSet.playTogether(textColorAnimation, overridColorAnimation);
    animatorSet.addListener(onAnimationEndListener);

    ScopedAnimationRunner.builder().setView(this).setAnimator(animatorSet).build();
  }

  public int getIconTintColor() {
    return iconTintColor;
  }

  @Override
  public View getPlaceholderView() {
    return binding.testResultPlaceholder;
  }

  public String getSpeedUnitAccessibility() {
    // Needs a content description on the unit view, such as one set by setSpeedUnit(int) with a
    // mapped id; without one, toString is called on null and throws.
    return binding.speedUnit.getContentDescription().toString();
  }

  @Override
  public TextView getValueTextView() {
    return binding.value;
  }

  @VisibleForTesting
  public boolean isPlaceholderVisible() {
    return binding.testResultPlaceholder.getVisibility() == View.VISIBLE;
  }

  @VisibleForTesting
  @Override
  public boolean isEnabled() {
    // Reports the active flag instead of View's enabled state, so setEnabled does not change what
    // this returns.
    return active;
  }

  public void showPlaceholder() {
    // The value text is overwritten, so a later showValue with no setValue in between shows the
    // placeholder string.
    binding.value.setText(R.string.speed_result_placeholder_number);
    binding.value.setVisibility(View.INVISIBLE);
    binding.testResultPlaceholder.setVisibility(View.VISIBLE);
  }

  public void showValue() {
    binding.value.setVisibility(View.VISIBLE);
    binding.testResultPlaceholder.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    String valueForATNodeInfo = "";
    // The value is spoken only while it is visible; with the placeholder shown, this part stays
    // empty.
    if (binding.value.getVisibility() == View.VISIBLE) {
      valueForATNodeInfo = binding.value.getText().toString();
    }
    // Joins the description, value and unit description with spaces, using empty strings for
    // nulls; "Download", "85.2" and "megabits per second" give "Download 85.2 megabits per
    // second".
    info.setContentDescription(
        String.format(
            "%s %s %s",
            getContentDescription() == null ? "" : getContentDescription(),
            valueForATNodeInfo,
            binding.speedUnit.getContentDescription() == null
                ? ""
                : binding.speedUnit.getContentDescription()));
    // Marks the node enabled only when a click listener is attached, regardless of the active
    // flag.
    info.setEnabled(hasOnClickListeners());
  }

  public void setAndShowValue(String value) {
    setValue(value);
    // Switches to the value only when setValue accepted a non-empty string; null or empty leaves
    // both text and visibility unchanged.
    if (!TextUtils.isEmpty(value)) {
      showValue();
    }
  }

  public void setIcon(int icon) {
    Drawable drawable =
        androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), icon);
    binding.testResultIcon.setImageDrawable(drawable);
    // Reapplies the state colours to the new drawable; when inactive this also shows the
    // placeholder, and setTitle does the same.
    refreshState();
  }

  /**
   * Only stores the resource id; colours change on the next setActive, showIcon or animate call.
   */
  public void setIconTintColor(int getaTint) {
    this.iconTintColor = getaTint;
  }

  /**
   * Changes only the visible text; the accessibility description is updated only by the
   * resource-id overload.
   */
  public void setSpeedUnit(String speedUnit) {
    binding.speedUnit.setText(speedUnit);
  }

  public void setSpeedUnit(int stringResId) {
    setSpeedUnit(getResources().getString(stringResId));
    setSpeedUnitAccessibilityDescription(stringResId);
  }

  public void setTitle(String title) {
    binding.title.setText(title);
    refreshState();
  }

  public void setTitle(int stringResId) {
    setTitle(getResources().getString(stringResId));
  }

  @Override
  public void setValue(String value) {
    // Null and empty values are ignored, so an existing value is kept.
    if (!TextUtils.isEmpty(value)) {
      binding.value.setText(value);
    }
  }
}
