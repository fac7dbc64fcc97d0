/*
 * Assigns a ResultDetailLayout's view fields to child views found by resource id under a source
 * view, and clears those fields again on unbind. The constructor does every lookup at once, and
 * each one is required, so a missing id or a view of the wrong class makes construction throw
 * instead of leaving a field null. No listeners are attached here, so unbinding only drops field
 * references. unbind works once after construction; a second call finds the target already cleared
 * and throws.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranenor.mobile4.views.TopBarButton;
import com.dranenor.mobile4.views.graph.GraphViewV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

/**
 * Holds the bound layout only between construction and unbind; a null target marks the binding as
 * released.
 */
public class ResultDetailLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, then null; unbind reads it to detect a
     * repeated call.
     */
    private ResultDetailLayout target;

    /**
     * Uses the layout itself as the root to search, which suits a layout whose bound children sit
     * inside its own view tree.
     */
    public ResultDetailLayout_ViewBinding(ResultDetailLayout target) {
        this(target, target);
    }

    /**
     * source is the root searched for each id and may differ from target when the views live in
     * another tree. Each quoted description names the field and appears in the exception message
     * if its lookup fails.
     */
    public ResultDetailLayout_ViewBinding(ResultDetailLayout target, View source) {
        this.target = target;

        // The AsType lookups also check the class: an id that resolves to a view that is not an
        // O2TextView throws here instead of being assigned.
        target.mDateView = Utils.findRequiredViewAsType(source, R.id.dranenor_result_top_bar_logo_text, "field 'mDateView'",
                O2TextView.class);
        target.mNotesContentView = Utils.findRequiredViewAsType(source, R.id.dranenor_result_top_bar_notes_text, "field 'mNotesContentView'",
                O2TextView.class);
        target.mResultIdView = Utils.findRequiredViewAsType(source, R.id.dranenor_result_top_bar_test_id_text, "field 'mResultIdView'",
                O2TextView.class);
        target.mSpeedHeading = Utils.findRequiredViewAsType(source, R.id.dranenor_speed_heading, "field 'mSpeedHeading'",
                ViewGroup.class);
        target.mDownloadContainer = Utils.findRequiredViewAsType(source,
                R.id.dranenor_view_result_detail_download_container, "field 'mDownloadContainer'",
                ViewGroup.class);
        target.mUploadContainer = Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_upload_container,
                "field 'mUploadContainer'", ViewGroup.class);
        // Plain findRequiredView returns an untyped View, so this field and the others bound this
        // way are only checked for presence, not class.
        target.mResponsivenessHeading = Utils.findRequiredView(source, R.id.dranenor_responsiveness_heading,
                "field 'mResponsivenessHeading'");
        target.mIdlePingContainer = Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_idle_ping_container,
                "field 'mIdlePingContainer'", ViewGroup.class);
        target.mDownloadPingContainer = Utils.findRequiredViewAsType(source,
                R.id.dranenor_view_result_detail_download_ping_container,
                "field 'mDownloadPingContainer'", ViewGroup.class);
        target.mUploadPingContainer = Utils.findRequiredViewAsType(source,
                R.id.dranenor_view_result_detail_upload_ping_container,
                "field 'mUploadPingContainer'", ViewGroup.class);
        target.mPacketLossContainer = Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_packetloss_container,
                "field 'mPacketLossContainer'", ViewGroup.class);
        target.mConnectionHeading = Utils.findRequiredViewAsType(source, R.id.dranenor_connections_heading,
                "field 'mConnectionHeading'", ViewGroup.class);
        target.mConnectionsContainer = Utils.findRequiredViewAsType(source,
                R.id.dranenor_view_result_detail_connections_container, "field 'mConnectionsContainer'",
                ViewGroup.class);
        target.mDeviceContainer = Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_device_container,
                "field 'mDeviceContainer'", ViewGroup.class);
        target.mSponsorContainer = Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_sponsor_container,
                "field 'mSponsorContainer'", ViewGroup.class);
        target.mNetworkContainer = Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_network_container,
                "field 'mNetworkContainer'", ViewGroup.class);
        target.mUserContainer = Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_user_container,
                "field 'mUserContainer'", ViewGroup.class);
        target.mViewMapLinkContainer = Utils.findRequiredView(source,
                R.id.dranenor_view_result_detail_map_link_container, "field 'mViewMapLinkContainer'");
        target.mShareView = Utils.findRequiredView(source, R.id.shareIcon,
                "field 'mShareView'");
        target.mTrashView = Utils.findRequiredView(source, R.id.trashIcon,
                "field 'mTrashView'");
        target.mNotesView = Utils.findRequiredViewAsType(source, R.id.notes_icon,
                "field 'mNotesView'", TopBarButton.class);
        target.mPacketLossTouchTarget = Utils.findRequiredView(source,
                R.id.dranenor_view_result_detail_packetloss_touch_target,
                "field 'mPacketLossTouchTarget'");
        target.mResultsTopBar = Utils.findRequiredView(source, R.id.results_top_bar, "field 'mResultsTopBar'");
        // Both graphs must be GraphViewV2 instances, or the cast check throws.
        target.mDownloadGraph = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtest_result_detail_download_graph,
                "field 'mDownloadGraph'", GraphViewV2.class);
        target.mUploadGraph = Utils.findRequiredViewAsType(source, R.id.dranenor_speedtest_result_detail_upload_graph,
                "field 'mUploadGraph'", GraphViewV2.class);
        target.mContent = Utils.findRequiredView(source, R.id.dranenor_speedtest_result_detail_content,
                "field 'mContent'");
    }

    @Override
    public void unbind() {
        // Reads the target into a local before nulling the field, so the clears below can still
        // reach the layout.
        ResultDetailLayout target = this.target;
        // Guards against a second unbind: after the first call the field is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code in the layout that reads any of these fields after unbind gets null, so it must not
        // touch them once the binding is released.
        target.mDateView = null;
        target.mNotesContentView = null;
        target.mResultIdView = null;
        target.mSpeedHeading = null;
        target.mDownloadContainer = null;
        target.mUploadContainer = null;
        target.mResponsivenessHeading = null;
        target.mIdlePingContainer = null;
        target.mDownloadPingContainer = null;
        target.mUploadPingContainer = null;
        target.mPacketLossContainer = null;
        target.mConnectionHeading = null;
        target.mConnectionsContainer = null;
        target.mDeviceContainer = null;
        target.mSponsorContainer = null;
        target.mNetworkContainer = null;
        target.mUserContainer = null;
        target.mViewMapLinkContainer = null;
        target.mShareView = null;
        target.mTrashView = null;
        target.mNotesView = null;
        target.mPacketLossTouchTarget = null;
        target.mResultsTopBar = null;
        target.mDownloadGraph = null;
        target.mUploadGraph = null;
        target.mContent = null;
    }
}
