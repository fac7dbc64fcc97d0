/*
 * Fills the outer view fields of ResultDetailLayout from the view tree, and nulls them on unbind.
 * ButterKnife.bind(this) in the layout's initView resolves to this binding, with the layout itself
 * as the root for every lookup. The nine container fields must be set before the layout binds its
 * row holders against them. The graphs, top bar parts and content view are the views that
 * setResultDetailItem later updates. An id missing from the inflated layout, or a view of the
 * wrong class, fails construction with an exception instead of leaving a null field.
 */
package com.dranenor.mobile4.screens.main.results.main.details;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.dranenor.mobile4.views.graph.GraphViewV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class ResultDetailLayout_ViewBinding implements Unbinder {
    private ResultDetailLayout target;

    /**
     * The single argument form searches under the target itself, which suits a view that inflated
     * its own children into itself.
     */
    public ResultDetailLayout_ViewBinding(ResultDetailLayout target) {
        this(target, target);
    }

    public ResultDetailLayout_ViewBinding(ResultDetailLayout target, View source) {
        this.target = target;
        // findRequiredViewAsType also checks the class; the quoted field name only goes into the
        // error text when a view is missing or of the wrong type.
        target.mDateView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_date, "field 'mDateView'", O2TextView.class);
        target.mDownloadContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_download_container, "field 'mDownloadContainer'", ViewGroup.class);
        target.mUploadContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_upload_container, "field 'mUploadContainer'", ViewGroup.class);
        target.mPingContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_ping_container, "field 'mPingContainer'", ViewGroup.class);
        target.mJitterContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_jitter_container, "field 'mJitterContainer'", ViewGroup.class);
        target.mPacketLossContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_packetloss_container, "field 'mPacketLossContainer'", ViewGroup.class);
        target.mConnectionsContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_connections_container, "field 'mConnectionsContainer'", ViewGroup.class);
        target.mSponsorContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_sponsor_container, "field 'mSponsorContainer'", ViewGroup.class);
        target.mNetworkContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_network_container, "field 'mNetworkContainer'", ViewGroup.class);
        target.mUserContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_view_result_detail_user_container, "field 'mUserContainer'", ViewGroup.class);
        // Views used only for clicks or visibility are looked up with findRequiredView and kept as
        // plain View, so no class is checked.
        target.mShareView = butterknife.internal.Utils.findRequiredView(source, R.id.shareIcon, "field 'mShareView'");
        target.mTrashView = butterknife.internal.Utils.findRequiredView(source, R.id.trashIcon, "field 'mTrashView'");
        target.mBackButton = butterknife.internal.Utils.findRequiredView(source, R.id.backIcon, "field 'mBackButton'");
        target.mPacketLossTouchTarget = butterknife.internal.Utils.findRequiredView(source, R.id.dranenor_view_result_detail_packetloss_touch_target, "field 'mPacketLossTouchTarget'");
        // mTopBarText is the view that TextStyler.apply receives when setTopBarTextVisible runs.
        target.mTopBarText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_top_bar_logo_text, "field 'mTopBarText'", O2TextView.class);
        target.mResultsTopBar = butterknife.internal.Utils.findRequiredView(source, R.id.results_top_bar, "field 'mResultsTopBar'");
        target.mDownloadGraph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_speedtest_result_detail_download_graph, "field 'mDownloadGraph'", GraphViewV2.class);
        target.mUploadGraph = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dranenor_speedtest_result_detail_upload_graph, "field 'mUploadGraph'", GraphViewV2.class);
        // mContent is the view that setResultDetailItem makes visible as its last step.
        target.mContent = butterknife.internal.Utils.findRequiredView(source, R.id.dranenor_speedtest_result_detail_content, "field 'mContent'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ResultDetailLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind throws at the check above; the field clears
        // that follow drop the layout's references to its child views.
        this.target = null;
        target.mDateView = null;
        target.mDownloadContainer = null;
        target.mUploadContainer = null;
        target.mPingContainer = null;
        target.mJitterContainer = null;
        target.mPacketLossContainer = null;
        target.mConnectionsContainer = null;
        target.mSponsorContainer = null;
        target.mNetworkContainer = null;
        target.mUserContainer = null;
        target.mShareView = null;
        target.mTrashView = null;
        target.mBackButton = null;
        target.mPacketLossTouchTarget = null;
        target.mTopBarText = null;
        target.mResultsTopBar = null;
        target.mDownloadGraph = null;
        target.mUploadGraph = null;
        target.mContent = null;
    }
}
