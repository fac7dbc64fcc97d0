/*
 * Binds the views of layout/background_curtain to typed fields. inflate builds the layout with
 * parent for layout params, attaches it only on request, and passes the root to bind. bind makes
 * ten lookups over nine distinct ids in a fixed order beneath the root and throws on the first one
 * missing. A constructed binding therefore holds every view, and the constructor only stores what
 * bind found.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdLayout;
import com.dranenor.mobile4.views.ConnectingButton;
import com.dranenor.mobile4.views.SpeedDisplay;
import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.mobile4.views.go.GoButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Holder for background_curtain (generated form), the speed-test tab's root layout: the root, the
 * network status text (NetworkStatusViewHolder), the go button with its guideline and the native ad
 * layout, and the test views its include of internet_fragment brings (gauge, connecting button,
 * speed displays, suite-completed results item, which the B delegates also call resultsItem).
 */
public final class BackgroundCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConnectingButton connectingButton;

  @NonNull
  public final SpeedDisplay downloadSpeedDisplay;

  @NonNull
  public final Gauge gauge;

  @NonNull
  public final GoButton goButton;

  @NonNull
  public final Guideline goButtonGuideline;

  @NonNull
  public final NativeAdLayout nativeAdLayout;

  @NonNull
  public final O2TextView networkStatusText;

  /**
   * resultsItem and suiteCompletedResultsItem are both filled from
   * R.id.suite_completed_results_item, so calls through either name act on the same view.
   */
  @NonNull
  public final SuiteCompletedResultsItem resultsItem;

  @NonNull
  public final SuiteCompletedResultsItem suiteCompletedResultsItem;

  @NonNull
  public final SpeedDisplay uploadSpeedDisplay;

  private BackgroundCurtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectingButton connectingButton,
      @NonNull SpeedDisplay downloadSpeedDisplay,
      @NonNull Gauge gauge,
      @NonNull GoButton goButton,
      @NonNull Guideline goButtonGuideline,
      @NonNull NativeAdLayout nativeAdLayout,
      @NonNull O2TextView networkStatusText,
      @NonNull SuiteCompletedResultsItem resultsItem,
      @NonNull SuiteCompletedResultsItem suiteCompletedResultsItem,
      @NonNull SpeedDisplay uploadSpeedDisplay) {
    this.rootView = rootView;
    this.connectingButton = connectingButton;
    this.downloadSpeedDisplay = downloadSpeedDisplay;
    this.gauge = gauge;
    this.goButton = goButton;
    this.goButtonGuideline = goButtonGuideline;
    this.nativeAdLayout = nativeAdLayout;
    this.networkStatusText = networkStatusText;
    this.resultsItem = resultsItem;
    this.suiteCompletedResultsItem = suiteCompletedResultsItem;
    this.uploadSpeedDisplay = uploadSpeedDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. addView attaches the view only when
    // attachToParent is true, and with a null parent that path throws a NullPointerException.
    View root = inflater.inflate(R.layout.background_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundCurtainBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so the throw below can name it. If connecting_button and
    // speedDisplayDownload are found but gauge is not, the break leaves id at R.id.gauge and the
    // message ends with package:id/gauge. The order of the lookups below decides which view is
    // reported when several are absent.
    int id;
    missingId: {
      id = R.id.connecting_button;
      // The lookup walks the root's descendants rather than the root itself, so views brought in
      // by an included layout resolve as long as they sit in that tree.
      ConnectingButton connectingButton = ViewBindings.findChildViewById(rootView, id);
      if (connectingButton == null) {
        break missingId;
      }

      id = R.id.speedDisplayDownload;
      SpeedDisplay downloadSpeedDisplay = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeedDisplay == null) {
        break missingId;
      }

      id = R.id.gauge;
      Gauge gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.go_button;
      GoButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.go_button_guideline;
      Guideline goButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (goButtonGuideline == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      NativeAdLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.network_status_text;
      O2TextView networkStatusText = ViewBindings.findChildViewById(rootView, id);
      if (networkStatusText == null) {
        break missingId;
      }

      id = R.id.suite_completed_results_item;
      SuiteCompletedResultsItem resultsItem = ViewBindings.findChildViewById(rootView, id);
      if (resultsItem == null) {
        break missingId;
      }

      // This uses the same id on the same tree as the lookup before it, so it yields the view
      // already held in resultsItem. Once that lookup has passed, this check does not break.
      id = R.id.suite_completed_results_item;
      SuiteCompletedResultsItem suiteCompletedResultsItem = ViewBindings.findChildViewById(rootView, id);
      if (suiteCompletedResultsItem == null) {
        break missingId;
      }

      id = R.id.speedDisplayUpload;
      SpeedDisplay uploadSpeedDisplay = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedDisplay == null) {
        break missingId;
      }

      // The cast expects background_curtain's root to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new BackgroundCurtainBinding((ConstraintLayout) rootView, connectingButton, downloadSpeedDisplay, gauge, goButton, goButtonGuideline, nativeAdLayout, networkStatusText, resultsItem, suiteCompletedResultsItem, uploadSpeedDisplay);
    }
    // getResourceName turns the numeric id into package:type/entry form, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
