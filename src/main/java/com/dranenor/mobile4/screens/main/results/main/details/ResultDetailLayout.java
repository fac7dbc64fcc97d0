/*
 * A scrolling screen that shows one speed test result: download and upload speeds with their
 * graphs, ping, jitter, packet loss, connection mode, server, network and user location.
 * Construction inflates the layout, binds the outer views, then binds each blob holder against its
 * own container and writes placeholder text, so every field exists before any data arrives.
 * Callers then register click listeners and pass a ResultDetailItem to setResultDetailItem. That
 * method posts the whole refresh to the UI thread and reveals the content view once everything is
 * filled. Listener fields are read at click time, so they may be set or replaced in any order
 * after construction.
 */
package com.dranenor.mobile4.screens.main.results.main.details;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.ConnectionIconMapper;
import com.dranenor.mobile4.screens.main.TextStyler;
import com.dranenor.mobile4.screens.main.internet.ConnectionModeColors;
import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.mobile4.views.graph.GraphViewV2;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.utils.DateFormats;

import java.text.DateFormat;
import java.util.List;

import org.syrario.android.speedtest.china.R;

public class ResultDetailLayout extends ScrollView implements ResultDetailView {
    @BindView(R.id.backIcon)
    View mBackButton;
    @BindView(R.id.dranenor_view_result_detail_connections_container)
    ViewGroup mConnectionsContainer;
    @BindView(R.id.dranenor_speedtest_result_detail_content)
    View mContent;
    @BindView(R.id.dranenor_view_result_detail_date)
    O2TextView mDateView;
    @BindView(R.id.dranenor_view_result_detail_download_container)
    ViewGroup mDownloadContainer;
    @BindView(R.id.dranenor_speedtest_result_detail_download_graph)
    GraphViewV2 mDownloadGraph;
    @BindView(R.id.dranenor_view_result_detail_jitter_container)
    ViewGroup mJitterContainer;
    @BindView(R.id.dranenor_view_result_detail_network_container)
    ViewGroup mNetworkContainer;
    @BindView(R.id.dranenor_view_result_detail_packetloss_container)
    ViewGroup mPacketLossContainer;
    @BindView(R.id.dranenor_view_result_detail_packetloss_touch_target)
    View mPacketLossTouchTarget;
    @BindView(R.id.dranenor_view_result_detail_ping_container)
    ViewGroup mPingContainer;
    @BindView(R.id.results_top_bar)
    View mResultsTopBar;
    @BindView(R.id.shareIcon)
    View mShareView;
    @BindView(R.id.dranenor_view_result_detail_sponsor_container)
    ViewGroup mSponsorContainer;
    @BindView(R.id.dranenor_top_bar_logo_text)
    O2TextView mTopBarText;
    @BindView(R.id.trashIcon)
    View mTrashView;
    @BindView(R.id.dranenor_view_result_detail_upload_container)
    ViewGroup mUploadContainer;
    @BindView(R.id.dranenor_speedtest_result_detail_upload_graph)
    GraphViewV2 mUploadGraph;
    @BindView(R.id.dranenor_view_result_detail_user_container)
    ViewGroup mUserContainer;
    /**
     * Each listener may stay null; the matching click handler checks for null and then does
     * nothing.
     */
    private ResultDetailView.BackButtonListener backButtonListener;
    private ResultDetailView.DeleteListener deleteListener;
    private ResultDetailView.PacketLossListener packetLossListener;
    private ResultDetailView.ShareListener shareListener;
    /**
     * Holders for the repeated rows. Each is filled by binding it against one container view in
     * initView, and its fields stay null until then.
     */
    private XLoadBlob downloadBlob = new XLoadBlob();
    private XLoadBlob uploadBlob = new XLoadBlob();
    private MetricBlob pingBlob = new MetricBlob();
    private MetricBlob jitterBlob = new MetricBlob();
    private MetricBlob packetLossBlob = new MetricBlob();
    private LabelBlob connectionsBlob = new LabelBlob();
    private LabelBlob sponsorBlob = new LabelBlob();
    private LabelBlob networkBlob = new LabelBlob();
    private LabelBlob userBlob = new LabelBlob();

    /**
     * Fields of a row that shows a ring icon with a label and sublabel, used for the connections,
     * server, network and user rows.
     */
    static class LabelBlob {
        @BindView(R.id.dranenor_view_result_details_blob_label)
        O2TextView mLabelText;
        @BindView(R.id.dranenor_view_result_details_blob_icon)
        VpnRingImageView mRingIcon;
        @BindView(R.id.dranenor_view_result_details_blob_sublabel)
        O2TextView mSubLabelText;
    }

    /**
     * Fields of a row that shows one measurement with an icon, label, value and metric text, used
     * for ping, jitter and packet loss.
     */
    static class MetricBlob {
        @BindView(R.id.dranenor_view_result_details_blob_icon)
        ImageView mIcon;
        @BindView(R.id.dranenor_view_result_details_blob_label)
        O2TextView mLabelText;
        @BindView(R.id.dranenor_view_result_details_blob_metric)
        O2TextView mMetricText;
        @BindView(R.id.dranenor_view_result_details_blob_value)
        O2TextView mValueText;
    }

    /**
     * Like MetricBlob plus a size text field; used for the download and upload rows.
     */
    static class XLoadBlob {
        @BindView(R.id.dranenor_view_result_details_blob_icon)
        ImageView mIcon;
        @BindView(R.id.dranenor_view_result_details_blob_label)
        O2TextView mLabelText;
        @BindView(R.id.dranenor_view_result_details_blob_metric)
        O2TextView mMetricText;
        @BindView(R.id.dranenor_view_result_details_blob_size)
        O2TextView mSizeText;
        @BindView(R.id.dranenor_view_result_details_blob_value)
        O2TextView mValueText;
    }

    /**
     * The only constructor takes an AttributeSet, the signature used when the view is created from
     * layout XML; all setup happens in initView.
     */
    public ResultDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflation must come first, since every bind below looks up views in the inflated tree.
        ScrollView.inflate(getContext(), R.layout.view_result_detail, this);
        // Binds the outer fields, including the nine containers that the blob binds below need
        // already set.
        ButterKnife.bind(this);
        // Each blob is bound against its own container, so the shared blob ids resolve to that
        // row's views and not to the first match in the whole screen.
        ButterKnife.bind(this.downloadBlob, this.mDownloadContainer);
        ButterKnife.bind(this.uploadBlob, this.mUploadContainer);
        ButterKnife.bind(this.pingBlob, this.mPingContainer);
        ButterKnife.bind(this.jitterBlob, this.mJitterContainer);
        ButterKnife.bind(this.packetLossBlob, this.mPacketLossContainer);
        ButterKnife.bind(this.connectionsBlob, this.mConnectionsContainer);
        ButterKnife.bind(this.sponsorBlob, this.mSponsorContainer);
        ButterKnife.bind(this.networkBlob, this.mNetworkContainer);
        ButterKnife.bind(this.userBlob, this.mUserContainer);
        // Placeholders go in only after all blob fields are bound.
        bindBlobs();
        this.mTrashView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // A click that arrives before a listener is set is dropped.
                if (ResultDetailLayout.this.deleteListener != null) {
                    ResultDetailLayout.this.deleteListener.onClick();
                }
            }
        });
        this.mShareView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (ResultDetailLayout.this.shareListener != null) {
                    ResultDetailLayout.this.shareListener.onClick();
                }
            }
        });
        // 0 is View.VISIBLE, so the back button is shown from the start.
        this.mBackButton.setVisibility(0);
        this.mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (ResultDetailLayout.this.backButtonListener != null) {
                    ResultDetailLayout.this.backButtonListener.onClick();
                }
            }
        });
        // The results top bar starts visible; setResultsTopBarVisible can hide it later.
        setResultsTopBarVisible(true);
    }

    /**
     * Calls reset before adding points, so each call starts from a fresh graph instead of adding
     * to the previous item's samples. Points are added in list order, and draw progress 1.0 draws
     * the whole curve. An empty list adds nothing but still leaves the graph visible.
     */
    static void bindGraph(GraphViewV2 graphView, List<ResultDetailItem.GraphPoint> points, int highlightColor) {
        graphView.reset();
        graphView.setFillColor(highlightColor);
        for (ResultDetailItem.GraphPoint point : points) {
            graphView.addTimedSample(point.getX(), point.getY());
        }
        graphView.setDrawProgress(1.0f);
        graphView.setVisibility(0);
    }

    /**
     * Writes the fixed labels, icons and metric units, and a dash in every value slot, so the
     * screen reads sensibly before setResultDetailItem runs. The connections row starts in the
     * multi connection state.
     */
    private void bindBlobs() {
        this.downloadBlob.mIcon.setImageResource(R.drawable.ic_download);
        this.downloadBlob.mLabelText.setText(R.string.dranenor_speedtest_result_details_download_label);
        this.downloadBlob.mMetricText.setText(R.string.dranenor_speedtest_result_details_download_metric);
        this.downloadBlob.mSizeText.setText("-");
        this.downloadBlob.mValueText.setText("-");
        this.uploadBlob.mIcon.setImageResource(R.drawable.ic_upload);
        this.uploadBlob.mLabelText.setText(R.string.dranenor_speedtest_result_details_upload_label);
        this.uploadBlob.mMetricText.setText(R.string.dranenor_speedtest_result_details_upload_metric);
        this.uploadBlob.mSizeText.setText("-");
        this.uploadBlob.mValueText.setText("-");
        this.pingBlob.mIcon.setImageResource(R.drawable.ic_ping);
        this.pingBlob.mLabelText.setText(R.string.dranenor_speedtest_result_details_ping_label);
        this.pingBlob.mMetricText.setText(R.string.dranenor_speedtest_result_details_ping_metric);
        this.pingBlob.mValueText.setText("-");
        this.jitterBlob.mIcon.setImageResource(R.drawable.ic_jitter);
        this.jitterBlob.mLabelText.setText(R.string.dranenor_speedtest_result_details_jitter_label);
        this.jitterBlob.mMetricText.setText(R.string.dranenor_speedtest_result_details_jitter_metric);
        this.jitterBlob.mValueText.setText("-");
        this.packetLossBlob.mIcon.setImageResource(R.drawable.ic_loss);
        this.packetLossBlob.mLabelText.setText(R.string.dranenor_speedtest_result_details_packetloss_label_long);
        this.packetLossBlob.mMetricText.setText(R.string.dranenor_speedtest_result_details_packetloss_metric);
        this.packetLossBlob.mValueText.setText("-");
        this.connectionsBlob.mLabelText.setText(R.string.dranenor_speedtest_result_details_connections_label);
        this.connectionsBlob.mSubLabelText.setText(R.string.dranenor_speedtest_result_details_multi_label);
        this.connectionsBlob.mRingIcon.setImageResource(R.drawable.ic_multi_connection_inner);
        this.sponsorBlob.mLabelText.setText("-");
        this.sponsorBlob.mSubLabelText.setText("-");
        this.sponsorBlob.mRingIcon.setImageResource(R.drawable.ic_server_globe);
        this.networkBlob.mLabelText.setText("-");
        this.networkBlob.mSubLabelText.setText("-");
        this.networkBlob.mRingIcon.setImageResource(R.drawable.ic_wifi_inner);
        this.userBlob.mLabelText.setText(R.string.dranenor_speedtest_result_details_user_label);
        this.userBlob.mSubLabelText.setText("-");
        // setLines after setMaxLines fixes the user sublabel at five lines tall whatever the text
        // length, so the row height does not jump when the location text arrives.
        this.userBlob.mSubLabelText.setMaxLines(5);
        this.userBlob.mSubLabelText.setLines(5);
        this.userBlob.mRingIcon.setImageResource(R.drawable.ic_account);
    }

    /**
     * An empty string stands for a missing jitter result and shows the invalid placeholder; any
     * other value, null included, is passed to setText unchanged.
     */
    private void setJitterValue(String value) {
        if ("".equals(value)) {
            this.jitterBlob.mValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        } else {
            this.jitterBlob.mValueText.setText(value);
        }
    }

    /**
     * An empty value switches the row to its invalid state: placeholder text, a blue question icon
     * and a tap target that forwards to packetLossListener. Any other value restores the loss
     * icon, clears the tint and removes the tap handler. Both branches set all three, so the row
     * reflects the latest item and not a state left from an earlier one.
     */
    private void setPacketLossValue(String value) {
        if ("".equals(value)) {
            this.packetLossBlob.mValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
            int blue = androidx.core.content.ContextCompat.getColor(getContext(), R.color.dranenor_blue);
            this.packetLossBlob.mIcon.setImageResource(R.drawable.ic_question);
            this.packetLossBlob.mIcon.setColorFilter(blue);
            // The listener field is read at tap time, so a listener set after this call is still
            // used.
            this.mPacketLossTouchTarget.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    if (ResultDetailLayout.this.packetLossListener != null) {
                        ResultDetailLayout.this.packetLossListener.onPacketLossClick();
                    }
                }
            });
            return;
        }
        this.packetLossBlob.mValueText.setText(value);
        this.packetLossBlob.mIcon.setImageResource(R.drawable.ic_loss);
        this.packetLossBlob.mIcon.setColorFilter(null);
        this.mPacketLossTouchTarget.setOnClickListener(null);
    }

    @Override // com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView
    public void setTopBarTextVisible(final boolean visible) {
        // The style change is posted to a handler on the main looper, so it runs later on the UI
        // thread even when called from another thread. Within setResultDetailItem it therefore
        // runs after the rest of that refresh.
        new Handler(getContext().getMainLooper()).post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                TextStyler.apply(ResultDetailLayout.this.mTopBarText, visible);
            }
        });
    }

    /** Layout change animations as rows show and hide; off means they change at once. */
    public void setAnimationsEnabled(boolean enabled) {
        setLayoutTransition(enabled ? new android.animation.LayoutTransition() : null);
    }

    public void setResultsTopBarVisible(boolean visible) {
        // 8 is View.GONE, so a hidden bar takes no space in the layout; 0 is View.VISIBLE.
        this.mResultsTopBar.setVisibility(visible ? 0 : 8);
    }

    @Override // com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView
    public void setOnBackButtonClickListener(ResultDetailView.BackButtonListener listener) {
        this.backButtonListener = listener;
    }

    @Override // com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView
    public void setOnDeleteClickListener(ResultDetailView.DeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override // com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView
    public void setOnPacketLossClickListener(ResultDetailView.PacketLossListener listener) {
        this.packetLossListener = listener;
    }

    @Override // com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView
    public void setOnShareClickListener(ResultDetailView.ShareListener listener) {
        this.shareListener = listener;
    }

    @Override // com.dranenor.mobile4.screens.main.results.main.details.ResultDetailView
    public void setResultDetailItem(final ResultDetailItem item) {
        // Every read of item and every view update runs in a Runnable posted to this view. The
        // caller may be on any thread, and the item must not change before the Runnable runs.
        post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The date, user location, percentile and byte total formats come from resources
                // and are handed to the item, which builds the final strings.
                DateFormat dateFormat = DateFormats.fromResource(ResultDetailLayout.this.getContext(), R.string.dranenor_speedtest_result_details_date_format);
                String userLocationLabelFormat = ResultDetailLayout.this.getContext().getString(R.string.dranenor_speedtest_result_details_user_location_format);
                String percentileFormat = ResultDetailLayout.this.getContext().getString(R.string.dranenor_speedtest_result_details_percentile_format);
                String totalByteFormat = ResultDetailLayout.this.getContext().getString(R.string.dranenor_speedtest_result_details_total_byte_format);
                ResultDetailLayout.this.setTopBarTextVisible(item.showTopBarText());
                ResultDetailLayout.this.mDateView.setText(item.formatDate(dateFormat));
                // Here graphSolidColor gives a color resource, which ContextCompat resolves. The
                // download row passes -1 and the upload row passes 1, with the connection mode as
                // the second argument.
                int downloadColor = androidx.core.content.ContextCompat.getColor(ResultDetailLayout.this.getContext(), ConnectionModeColors.graphSolidColor(-1, item.isSingleConnection()));
                ResultDetailLayout.this.downloadBlob.mIcon.setColorFilter(downloadColor);
                // Download and upload share one unit label, derived from the item's metric unit.
                ResultDetailLayout.this.downloadBlob.mMetricText.setText(SpeedUnitUtils.unitLabelRes(item.getMetricUnit()));
                ResultDetailLayout.this.downloadBlob.mValueText.setText(item.getDownload());
                ResultDetailLayout.this.downloadBlob.mSizeText.setText(item.getDownloadSize(totalByteFormat));
                int uploadColor = androidx.core.content.ContextCompat.getColor(ResultDetailLayout.this.getContext(), ConnectionModeColors.graphSolidColor(1, item.isSingleConnection()));
                ResultDetailLayout.this.uploadBlob.mIcon.setColorFilter(uploadColor);
                ResultDetailLayout.this.uploadBlob.mMetricText.setText(SpeedUnitUtils.unitLabelRes(item.getMetricUnit()));
                ResultDetailLayout.this.uploadBlob.mValueText.setText(item.getUpload());
                ResultDetailLayout.this.uploadBlob.mSizeText.setText(item.getUploadSize(totalByteFormat));
                ResultDetailLayout.this.pingBlob.mValueText.setText(item.getPing());
                // Jitter and packet loss go through helpers because an empty string from the item
                // selects a placeholder state instead of plain text.
                ResultDetailLayout.this.setJitterValue(item.getJitter());
                ResultDetailLayout.this.setPacketLossValue(item.getPacketLoss(percentileFormat));
                // Both resources follow isSingleConnection, replacing the multi connection
                // defaults set in bindBlobs.
                int connectionIconResource = item.isSingleConnection() ? R.drawable.ic_single_connection_inner : R.drawable.ic_multi_connection_inner;
                int connectionTextResource = item.isSingleConnection() ? R.string.dranenor_speedtest_result_details_single_label : R.string.dranenor_speedtest_result_details_multi_label;
                ResultDetailLayout.this.connectionsBlob.mRingIcon.setImageResource(connectionIconResource);
                ResultDetailLayout.this.connectionsBlob.mSubLabelText.setText(connectionTextResource);
                ResultDetailLayout.this.sponsorBlob.mLabelText.setText(item.getSponsorName());
                ResultDetailLayout.this.sponsorBlob.mSubLabelText.setText(item.getServerLocation());
                ResultDetailLayout.this.networkBlob.mLabelText.setText(item.getNetworkName());
                // With a VPN the sublabel shows the VPN name and is always visible. Without one it
                // shows the network detail, and it is hidden with GONE when the item reports no
                // detail.
                ResultDetailLayout.this.networkBlob.mSubLabelText.setText(item.getResult().hasVpn() ? item.getResult().getVpnName() : item.getNetworkDetail());
                if (item.getResult().hasVpn()) {
                    ResultDetailLayout.this.networkBlob.mSubLabelText.setVisibility(0);
                } else {
                    ResultDetailLayout.this.networkBlob.mSubLabelText.setVisibility(item.hasNetworkDetail() ? 0 : 8);
                }
                // A new mapper is built on each refresh to turn the connection type into a ring
                // icon; setShowLock marks VPN results on that icon.
                ResultDetailLayout.this.networkBlob.mRingIcon.setImageResource(new ConnectionIconMapper().getIconResource(item.getConnectionType()));
                ResultDetailLayout.this.networkBlob.mRingIcon.setShowLock(item.getResult().hasVpn());
                ResultDetailLayout.this.userBlob.mSubLabelText.setText(item.getUserLocation(userLocationLabelFormat));
                // A graph without data is hidden with GONE, so its space collapses; an item with
                // data makes it visible again through bindGraph.
                if (item.hasDownloadGraph()) {
                    ResultDetailLayout.bindGraph(ResultDetailLayout.this.mDownloadGraph, item.getDownloadPoints(), ConnectionModeColors.graphSolidColor(-1, item.isSingleConnection()));
                } else {
                    ResultDetailLayout.this.mDownloadGraph.setVisibility(8);
                }
                if (item.hasUploadGraph()) {
                    ResultDetailLayout.bindGraph(ResultDetailLayout.this.mUploadGraph, item.getUploadPoints(), ConnectionModeColors.graphSolidColor(1, item.isSingleConnection()));
                } else {
                    ResultDetailLayout.this.mUploadGraph.setVisibility(8);
                }
                // The content view is made visible only after every field above is set, so partly
                // filled values are not seen.
                ResultDetailLayout.this.mContent.setVisibility(0);
            }
        });
    }
}
