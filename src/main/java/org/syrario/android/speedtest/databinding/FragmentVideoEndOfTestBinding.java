/*
 * Turns an already inflated FrameLayout root for the video test's end-of-test screen into one
 * object of typed view references, so callers reach each view through a field instead of by id.
 * The static bind looks up each required child in a fixed order and passes the roots of included
 * sub-layouts to their own binding classes. Only after all of that does it call the private
 * constructor, which stores every reference in a final field. There is no inflate method here, so
 * the root must be inflated elsewhere and then passed to bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/** Holds the views of fragment_video_end_of_test (the video test's end-of-test screen). */
public final class FragmentVideoEndOfTestBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this same instance on every
   * call, and every other field points at a view inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout videoEotSummary;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView resolutionValue;

  @NonNull
  public final TextView resolutionSuffix;

  @NonNull
  public final TextView resolutionLabel;

  @NonNull
  public final TextView summaryHeader;

  @NonNull
  public final TextView loadTimeText;

  @NonNull
  public final View summaryDivider;

  @NonNull
  public final TextView bufferingText;

  @NonNull
  public final TextView summaryText;

  /**
   * Four device rows share one binding type, but each is bound from the view under its own id
   * (phone_layout, tablet_layout, laptop_layout, tv_layout), so they are separate objects over
   * separate sub-trees.
   */
  @NonNull
  public final VideoEotDeviceBinding phoneLayout;

  @NonNull
  public final VideoEotDeviceBinding tabletLayout;

  @NonNull
  public final VideoEotDeviceBinding laptopLayout;

  @NonNull
  public final VideoEotDeviceBinding tvLayout;

  @NonNull
  public final VideoEotShareBinding shareLayout;

  @NonNull
  public final VideoEotContinueBinding continueLayout;

  @NonNull
  public final VideoTopBarBinding topBar;

  /**
   * The share background and the Lottie animation are direct lookups rather than included layouts,
   * so they are held as plain views and not as nested bindings.
   */
  @NonNull
  public final View videoEotShareBackground;

  @NonNull
  public final LottieAnimationView videoEotShareAnimation;

  /**
   * Only bind calls this; it does no lookups or checks and just copies references that bind has
   * already resolved, so each field is set once.
   */
  private FragmentVideoEndOfTestBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout videoEotSummary,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull TextView resolutionValue,
      @NonNull TextView resolutionSuffix,
      @NonNull TextView resolutionLabel,
      @NonNull TextView summaryHeader,
      @NonNull TextView loadTimeText,
      @NonNull View summaryDivider,
      @NonNull TextView bufferingText,
      @NonNull TextView summaryText,
      @NonNull VideoEotDeviceBinding phoneLayout,
      @NonNull VideoEotDeviceBinding tabletLayout,
      @NonNull VideoEotDeviceBinding laptopLayout,
      @NonNull VideoEotDeviceBinding tvLayout,
      @NonNull VideoEotShareBinding shareLayout,
      @NonNull VideoEotContinueBinding continueLayout,
      @NonNull VideoTopBarBinding topBar,
      @NonNull View videoEotShareBackground,
      @NonNull LottieAnimationView videoEotShareAnimation) {
    this.rootView = rootView;
    this.videoEotSummary = videoEotSummary;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.resolutionValue = resolutionValue;
    this.resolutionSuffix = resolutionSuffix;
    this.resolutionLabel = resolutionLabel;
    this.summaryHeader = summaryHeader;
    this.loadTimeText = loadTimeText;
    this.summaryDivider = summaryDivider;
    this.bufferingText = bufferingText;
    this.summaryText = summaryText;
    this.phoneLayout = phoneLayout;
    this.tabletLayout = tabletLayout;
    this.laptopLayout = laptopLayout;
    this.tvLayout = tvLayout;
    this.shareLayout = shareLayout;
    this.continueLayout = continueLayout;
    this.topBar = topBar;
    this.videoEotShareBackground = videoEotShareBackground;
    this.videoEotShareAnimation = videoEotShareAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoEndOfTestBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning; control then falls
    // to the throw below, and only the first missing view in this order is reported.
    missingId: {
      id = R.id.video_eot_summary;
      // findChildViewById searches beneath rootView's children, not rootView itself, and yields
      // null when nothing matches or when rootView is not a ViewGroup.
      LinearLayout videoEotSummary = ViewBindings.findChildViewById(rootView, id);
      if (videoEotSummary == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.resolution_value;
      TextView resolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (resolutionValue == null) {
        break missingId;
      }
      id = R.id.resolution_suffix;
      TextView resolutionSuffix = ViewBindings.findChildViewById(rootView, id);
      if (resolutionSuffix == null) {
        break missingId;
      }
      id = R.id.resolution_label;
      TextView resolutionLabel = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLabel == null) {
        break missingId;
      }
      id = R.id.summary_header;
      TextView summaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeader == null) {
        break missingId;
      }
      id = R.id.load_time_text;
      TextView loadTimeText = ViewBindings.findChildViewById(rootView, id);
      if (loadTimeText == null) {
        break missingId;
      }
      id = R.id.summary_divider;
      View summaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryDivider == null) {
        break missingId;
      }
      id = R.id.buffering_text;
      TextView bufferingText = ViewBindings.findChildViewById(rootView, id);
      if (bufferingText == null) {
        break missingId;
      }
      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }
      // For an included layout the found view is the include's root; it is null-checked here, and
      // its own children are resolved by the nested binding's bind.
      id = R.id.phone_layout;
      View phoneLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayoutView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, so anything it throws happens before
      // the remaining ids below are tried.
      VideoEotDeviceBinding binding_phoneLayout = VideoEotDeviceBinding.bind(phoneLayoutView);
      id = R.id.tablet_layout;
      View tabletLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tabletLayoutView == null) {
        break missingId;
      }
      VideoEotDeviceBinding binding_tabletLayout = VideoEotDeviceBinding.bind(tabletLayoutView);
      id = R.id.laptop_layout;
      View laptopLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (laptopLayoutView == null) {
        break missingId;
      }
      VideoEotDeviceBinding binding_laptopLayout = VideoEotDeviceBinding.bind(laptopLayoutView);
      id = R.id.tv_layout;
      View tvLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutView == null) {
        break missingId;
      }
      VideoEotDeviceBinding binding_tvLayout = VideoEotDeviceBinding.bind(tvLayoutView);
      id = R.id.share_layout;
      View shareLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutView == null) {
        break missingId;
      }
      VideoEotShareBinding binding_shareLayout = VideoEotShareBinding.bind(shareLayoutView);
      id = R.id.continue_layout;
      View continueLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (continueLayoutView == null) {
        break missingId;
      }
      VideoEotContinueBinding binding_continueLayout = VideoEotContinueBinding.bind(continueLayoutView);
      id = R.id.top_bar;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      VideoTopBarBinding binding_topBar = VideoTopBarBinding.bind(topBarView);
      id = R.id.video_eot_share_background;
      View videoEotShareBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoEotShareBackground == null) {
        break missingId;
      }
      id = R.id.video_eot_share_animation;
      LottieAnimationView videoEotShareAnimation = ViewBindings.findChildViewById(rootView, id);
      if (videoEotShareAnimation == null) {
        break missingId;
      }
      // The FrameLayout cast runs only after every lookup has succeeded; a root of another type
      // fails here with ClassCastException instead of the missing-id message.
      return new FragmentVideoEndOfTestBinding((FrameLayout) rootView, videoEotSummary, titleView, subtitleView, resolutionValue, resolutionSuffix, resolutionLabel, summaryHeader, loadTimeText, summaryDivider, bufferingText, summaryText, binding_phoneLayout, binding_tabletLayout, binding_laptopLayout, binding_tvLayout, binding_shareLayout, binding_continueLayout, binding_topBar, videoEotShareBackground, videoEotShareAnimation);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing title_view
    // gives a message ending in id/title_view, raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
