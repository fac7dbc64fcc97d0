/*
 * Binds the views of the view_result_detail layout, which inflate adds straight into a
 * caller-supplied parent, so that parent becomes the binding's root. bind walks a fixed list of
 * IDs in order. Plain views are kept as found, while each grouped section (headings, dividers,
 * containers, top bar) is handed to that section's own binding class and the result is kept. If
 * any ID is not found, no binding is built and a NullPointerException names that ID. Callers then
 * reach every section through the public final fields.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class ResultDetailBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because bind is handed the parent from inflate, whose
   * concrete type is not fixed here; getRoot returns it unchanged.
   */
  private final View rootView;

  public final Space guidelineSection2;

  /**
   * Nested bindings like this one are built in bind from the view found under the matching ID, so
   * they expose the views inside a section rather than the section view itself.
   */
  public final HeadingTooltipBinding connectionsHeading;

  public final PingHeadingBinding pingHeading;

  public final DividerBinding responsivenessConnectionDivider;

  public final HeadingTooltipBinding responsivenessHeading;

  public final O2TextView notesText;

  public final HeadingTooltipBinding speedHeading;

  public final DividerBinding speedResponsivenessDivider;

  public final ConstraintLayout resultDetailContent;

  public final DividerBinding topBarSpeedDivider;

  /**
   * connectionsContainer, deviceContainer, networkContainer and sponsorContainer all use
   * ResultDetailsBlobBinding, so each offers the same icon, label and sublabel fields for a
   * different section.
   */
  public final ResultDetailsBlobBinding connectionsContainer;

  public final ResultDetailsBlobBinding deviceContainer;

  public final ResultBlobBinding downloadContainer;

  /**
   * The download, idle and upload ping containers share ResultDetailsBinding2 and are bound
   * separately from the download and upload ResultBlobBinding containers.
   */
  public final ResultDetailsBinding2 downloadPingContainer;

  public final ResultDetailsBinding2 idlePingContainer;

  public final ResultDetailsBlobBinding networkContainer;

  public final PacketLossDetailBinding packetLossContainer;

  public final Space packetLossTouchGuideline;

  /**
   * Kept as a bare View with no nested binding; it and packetLossTouchGuideline are looked up
   * separately from packetLossContainer.
   */
  public final View packetLossTouchTarget;

  public final ResultDetailsBlobBinding sponsorContainer;

  public final ResultBlobBinding uploadContainer;

  public final ResultDetailsBinding2 uploadPingContainer;

  public final UserDetailBinding userContainer;

  public final ResultTopBarBinding topBar;

  /**
   * Only stores references; each view passed in from bind has already been checked for null there.
   */
  private ResultDetailBinding(View rootView, Space guidelineSection2,
      HeadingTooltipBinding connectionsHeading, PingHeadingBinding pingHeading,
      DividerBinding responsivenessConnectionDivider,
      HeadingTooltipBinding responsivenessHeading, O2TextView notesText,
      HeadingTooltipBinding speedHeading, DividerBinding speedResponsivenessDivider,
      ConstraintLayout resultDetailContent, DividerBinding topBarSpeedDivider,
      ResultDetailsBlobBinding connectionsContainer,
      ResultDetailsBlobBinding deviceContainer, ResultBlobBinding downloadContainer,
      ResultDetailsBinding2 downloadPingContainer,
      ResultDetailsBinding2 idlePingContainer,
      ResultDetailsBlobBinding networkContainer,
      PacketLossDetailBinding packetLossContainer, Space packetLossTouchGuideline,
      View packetLossTouchTarget, ResultDetailsBlobBinding sponsorContainer,
      ResultBlobBinding uploadContainer, ResultDetailsBinding2 uploadPingContainer,
      UserDetailBinding userContainer, ResultTopBarBinding topBar) {
    this.rootView = rootView;
    this.guidelineSection2 = guidelineSection2;
    this.connectionsHeading = connectionsHeading;
    this.pingHeading = pingHeading;
    this.responsivenessConnectionDivider = responsivenessConnectionDivider;
    this.responsivenessHeading = responsivenessHeading;
    this.notesText = notesText;
    this.speedHeading = speedHeading;
    this.speedResponsivenessDivider = speedResponsivenessDivider;
    this.resultDetailContent = resultDetailContent;
    this.topBarSpeedDivider = topBarSpeedDivider;
    this.connectionsContainer = connectionsContainer;
    this.deviceContainer = deviceContainer;
    this.downloadContainer = downloadContainer;
    this.downloadPingContainer = downloadPingContainer;
    this.idlePingContainer = idlePingContainer;
    this.networkContainer = networkContainer;
    this.packetLossContainer = packetLossContainer;
    this.packetLossTouchGuideline = packetLossTouchGuideline;
    this.packetLossTouchTarget = packetLossTouchTarget;
    this.sponsorContainer = sponsorContainer;
    this.uploadContainer = uploadContainer;
    this.uploadPingContainer = uploadPingContainer;
    this.userContainer = userContainer;
    this.topBar = topBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ResultDetailBinding bind(View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, and the exception can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the error reports only the
      // earliest missing ID in the sequence even if several are absent.
      id = R.id.guideline_section2;
      Space guidelineSection2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSection2 == null) {
        break missingId;
      }

      id = R.id.dranenor_connections_heading;
      View dranenor_connections_heading = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_connections_heading == null) {
        break missingId;
      }
      // Only the heading view itself is checked here; its inner views are left to
      // HeadingTooltipBinding.bind.
      HeadingTooltipBinding connectionsHeading = HeadingTooltipBinding.bind(dranenor_connections_heading);

      id = R.id.dranenor_ping_heading;
      View dranenor_ping_heading = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_ping_heading == null) {
        break missingId;
      }
      PingHeadingBinding pingHeading = PingHeadingBinding.bind(dranenor_ping_heading);

      id = R.id.dranenor_responsiveness_connection_divider;
      View dranenor_responsiveness_connection_divider = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_responsiveness_connection_divider == null) {
        break missingId;
      }
      DividerBinding responsivenessConnectionDivider = DividerBinding.bind(dranenor_responsiveness_connection_divider);

      id = R.id.dranenor_responsiveness_heading;
      View dranenor_responsiveness_heading = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_responsiveness_heading == null) {
        break missingId;
      }
      HeadingTooltipBinding responsivenessHeading = HeadingTooltipBinding.bind(dranenor_responsiveness_heading);

      id = R.id.dranenor_result_top_bar_notes_text;
      // Unlike the sections around it, this text view is kept directly rather than wrapped in a
      // nested binding.
      O2TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.dranenor_speed_heading;
      View dranenor_speed_heading = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_speed_heading == null) {
        break missingId;
      }
      HeadingTooltipBinding speedHeading = HeadingTooltipBinding.bind(dranenor_speed_heading);

      id = R.id.dranenor_speed_responsiveness_divider;
      View dranenor_speed_responsiveness_divider = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_speed_responsiveness_divider == null) {
        break missingId;
      }
      DividerBinding speedResponsivenessDivider = DividerBinding.bind(dranenor_speed_responsiveness_divider);

      id = R.id.dranenor_speedtest_result_detail_content;
      // The content layout is found by ID like any other child; the binding's root stays the view
      // passed to bind.
      ConstraintLayout resultDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (resultDetailContent == null) {
        break missingId;
      }

      id = R.id.dranenor_top_bar_speed_divider;
      View dranenor_top_bar_speed_divider = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_top_bar_speed_divider == null) {
        break missingId;
      }
      DividerBinding topBarSpeedDivider = DividerBinding.bind(dranenor_top_bar_speed_divider);

      id = R.id.dranenor_view_result_detail_connections_container;
      View dranenor_view_result_detail_connections_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_connections_container == null) {
        break missingId;
      }
      ResultDetailsBlobBinding connectionsContainer = ResultDetailsBlobBinding.bind(dranenor_view_result_detail_connections_container);

      id = R.id.dranenor_view_result_detail_device_container;
      View dranenor_view_result_detail_device_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_device_container == null) {
        break missingId;
      }
      ResultDetailsBlobBinding deviceContainer = ResultDetailsBlobBinding.bind(dranenor_view_result_detail_device_container);

      id = R.id.dranenor_view_result_detail_download_container;
      View dranenor_view_result_detail_download_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_download_container == null) {
        break missingId;
      }
      // The download section uses ResultBlobBinding, while its ping container below uses
      // ResultDetailsBinding2, so these two lookups yield different binding types.
      ResultBlobBinding downloadContainer = ResultBlobBinding.bind(dranenor_view_result_detail_download_container);

      id = R.id.dranenor_view_result_detail_download_ping_container;
      View dranenor_view_result_detail_download_ping_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_download_ping_container == null) {
        break missingId;
      }
      ResultDetailsBinding2 downloadPingContainer = ResultDetailsBinding2.bind(dranenor_view_result_detail_download_ping_container);

      id = R.id.dranenor_view_result_detail_idle_ping_container;
      View dranenor_view_result_detail_idle_ping_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_idle_ping_container == null) {
        break missingId;
      }
      ResultDetailsBinding2 idlePingContainer = ResultDetailsBinding2.bind(dranenor_view_result_detail_idle_ping_container);

      id = R.id.dranenor_view_result_detail_network_container;
      View dranenor_view_result_detail_network_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_network_container == null) {
        break missingId;
      }
      ResultDetailsBlobBinding networkContainer = ResultDetailsBlobBinding.bind(dranenor_view_result_detail_network_container);

      id = R.id.dranenor_view_result_detail_packetloss_container;
      View dranenor_view_result_detail_packetloss_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_packetloss_container == null) {
        break missingId;
      }
      PacketLossDetailBinding packetLossContainer = PacketLossDetailBinding.bind(dranenor_view_result_detail_packetloss_container);

      id = R.id.dranenor_view_result_detail_packetloss_touch_guideline;
      Space packetLossTouchGuideline = ViewBindings.findChildViewById(rootView, id);
      if (packetLossTouchGuideline == null) {
        break missingId;
      }

      id = R.id.dranenor_view_result_detail_packetloss_touch_target;
      // Looked up as a generic View, so any view type carrying this ID passes the check.
      View packetLossTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (packetLossTouchTarget == null) {
        break missingId;
      }

      id = R.id.dranenor_view_result_detail_sponsor_container;
      View dranenor_view_result_detail_sponsor_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_sponsor_container == null) {
        break missingId;
      }
      ResultDetailsBlobBinding sponsorContainer = ResultDetailsBlobBinding.bind(dranenor_view_result_detail_sponsor_container);

      id = R.id.dranenor_view_result_detail_upload_container;
      View dranenor_view_result_detail_upload_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_upload_container == null) {
        break missingId;
      }
      ResultBlobBinding uploadContainer = ResultBlobBinding.bind(dranenor_view_result_detail_upload_container);

      id = R.id.dranenor_view_result_detail_upload_ping_container;
      View dranenor_view_result_detail_upload_ping_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_upload_ping_container == null) {
        break missingId;
      }
      ResultDetailsBinding2 uploadPingContainer = ResultDetailsBinding2.bind(dranenor_view_result_detail_upload_ping_container);

      id = R.id.dranenor_view_result_detail_user_container;
      View dranenor_view_result_detail_user_container = ViewBindings.findChildViewById(rootView, id);
      if (dranenor_view_result_detail_user_container == null) {
        break missingId;
      }
      UserDetailBinding userContainer = UserDetailBinding.bind(dranenor_view_result_detail_user_container);

      id = R.id.results_top_bar;
      View results_top_bar = ViewBindings.findChildViewById(rootView, id);
      if (results_top_bar == null) {
        break missingId;
      }
      ResultTopBarBinding topBar = ResultTopBarBinding.bind(results_top_bar);

      // Reached only after all 24 lookups found a view; the root is passed without a cast, so
      // unlike the row bindings no ClassCastException can come from here.
      return new ResultDetailBinding(rootView, guidelineSection2, connectionsHeading, pingHeading,
          responsivenessConnectionDivider, responsivenessHeading, notesText, speedHeading,
          speedResponsivenessDivider, resultDetailContent, topBarSpeedDivider, connectionsContainer,
          deviceContainer, downloadContainer, downloadPingContainer, idlePingContainer,
          networkContainer, packetLossContainer, packetLossTouchGuideline, packetLossTouchTarget,
          sponsorContainer, uploadContainer, uploadPingContainer, userContainer, topBar);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name; for example, if
    // only the sponsor container is absent, the first 19 lookups succeed, id is left at the
    // sponsor container's ID, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ResultDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is required because the layout is inflated into it and then bound from it; this
    // check fails with the message parent before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not
    // needed because bind works from parent.
    inflater.inflate(R.layout.view_result_detail, parent);
    // bind searches everything under parent and takes the first match for each ID, so the parent
    // should hold no other views using these IDs.
    return bind(parent);
  }
}
