/*
 * Shows the details of one finished speed test in a scrolling screen: download and upload speeds
 * with personal-best badges, idle and loaded ping figures, packet loss, connection mode, server,
 * device, network, user location, date, test id and notes. The constructor inflates the layout,
 * wraps each included row binding in a small holder class, fills every field with placeholder text
 * and wires the top-bar buttons to listener fields that callers register later through the
 * ResultDetailView setters. setResultDetailItem then posts one runnable that overwrites the
 * placeholders from a ResultDetailItem, reveals the detail content and attaches the heading help
 * clicks. Listener fields are read only when a click happens, so they may be set before or after
 * the item.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.ConnectionIconMapper;
import com.dranenor.mobile4.screens.main.internet.ConnectionModeColors;
import com.dranenor.mobile4.views.TopBarButton;
import com.dranenor.mobile4.views.VpnRingImageView;
import com.dranenor.speedtest.view.O2TextView;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.utils.TimeFormats;

import java.text.DateFormat;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.HeadingTooltipBinding;
import org.syrario.android.speedtest.databinding.PacketLossDetailBinding;
import org.syrario.android.speedtest.databinding.ResultBlobBinding;
import org.syrario.android.speedtest.databinding.ResultDetailBinding;
import org.syrario.android.speedtest.databinding.ResultDetailsBinding2;
import org.syrario.android.speedtest.databinding.ResultDetailsBlobBinding;
import org.syrario.android.speedtest.databinding.ResultTopBarBinding;
import org.syrario.android.speedtest.databinding.UserDetailBinding;

/**
 * A ScrollView, so the whole detail content scrolls as one; the two-argument constructor is the
 * only one, so the view is built from XML or with an AttributeSet.
 */
public class ResultDetailLayout extends ScrollView implements ResultDetailView {
   /** Views that ResultDetailLayout_ViewBinding (ButterKnife form) fills from the layout's ids and clears on unbind. */
   com.dranenor.speedtest.view.O2TextView mDateView;
   com.dranenor.speedtest.view.O2TextView mNotesContentView;
   com.dranenor.speedtest.view.O2TextView mResultIdView;
   android.view.ViewGroup mSpeedHeading;
   android.view.ViewGroup mDownloadContainer;
   android.view.ViewGroup mUploadContainer;
   android.view.View mResponsivenessHeading;
   android.view.ViewGroup mIdlePingContainer;
   android.view.ViewGroup mDownloadPingContainer;
   android.view.ViewGroup mUploadPingContainer;
   android.view.ViewGroup mPacketLossContainer;
   android.view.ViewGroup mConnectionHeading;
   android.view.ViewGroup mConnectionsContainer;
   android.view.ViewGroup mDeviceContainer;
   android.view.ViewGroup mSponsorContainer;
   android.view.ViewGroup mNetworkContainer;
   android.view.ViewGroup mUserContainer;
   android.view.View mViewMapLinkContainer;
   android.view.View mShareView;
   android.view.View mTrashView;
   com.dranenor.mobile4.views.TopBarButton mNotesView;
   android.view.View mPacketLossTouchTarget;
   android.view.View mResultsTopBar;
   com.dranenor.mobile4.views.graph.GraphViewV2 mDownloadGraph;
   com.dranenor.mobile4.views.graph.GraphViewV2 mUploadGraph;
   android.view.View mContent;


    /**
     * Holds the views of one speed blob: label, icon, large value, unit, total-bytes text, trophy
     * badge and the container whose background is tinted by personal-best state. One instance per
     * included binding, built once in bindViews.
     */
    static class MetricRow {
        O2TextView titleText;
        ImageView iconView;
        O2TextView valueText;
        O2TextView unitText;
        O2TextView secondaryText;
        ImageView badgeIcon;
        View container;

        MetricRow(ResultBlobBinding binding) {
            titleText = binding.blobLabel;
            iconView = binding.blobIcon;
            valueText = binding.blobValue;
            unitText = binding.blobMetric;
            secondaryText = binding.blobSize;
            badgeIcon = binding.personalBestTrophy;
            container = binding.blobContainer;
        }
    }

    /**
     * Holds one ping row: primaryText takes the main figure through setExtraValue, colorIcon is
     * tinted with the row's colour, and the three small texts take jitter, low and high figures
     * through setFirstValue, setSecondValue and setThirdValue.
     */
    static class DetailRow {
        O2TextView titleText;
        ImageView iconView;
        O2TextView primaryText;
        ImageView colorIcon;
        O2TextView firstValueText;
        O2TextView thirdValueText;
        O2TextView secondValueText;

        DetailRow(ResultDetailsBinding2 binding) {
            titleText = binding.blobLabel;
            iconView = binding.blobIcon;
            primaryText = binding.blobValue;
            colorIcon = binding.jitterIcon;
            firstValueText = binding.jitterValue;
            // thirdValueText is the lowValue view and secondValueText the highValue view;
            // setSecondValue writes thirdValueText and setThirdValue writes secondValueText, so a
            // low figure lands in lowValue and a high figure in highValue.
            thirdValueText = binding.lowValue;
            secondValueText = binding.highValue;
        }
    }

    /**
     * Holds the packet loss row; setPacketLoss swaps its icon between the loss icon and a blue
     * question mark depending on whether a value exists.
     */
    static class SimpleRow {
        O2TextView titleText;
        ImageView iconView;
        O2TextView valueText;
        O2TextView unitText;

        SimpleRow(PacketLossDetailBinding binding) {
            titleText = binding.titleText;
            iconView = binding.iconView;
            valueText = binding.valueText;
            unitText = binding.unitText;
        }
    }

    /**
     * Holds a label, a VpnRingImageView icon and a sublabel; the same holder serves the connection
     * mode, device, server and network rows, and the server row puts the sponsor name into
     * titleText.
     */
    static class VpnRow {
        O2TextView titleText;
        VpnRingImageView vpnIcon;
        O2TextView valueText;

        VpnRow(ResultDetailsBlobBinding binding) {
            titleText = binding.blobLabel;
            vpnIcon = binding.blobIcon;
            valueText = binding.blobSublabel;
        }
    }

    /**
     * Holds the user row from UserDetailBinding; subText carries the network details and is fixed
     * to seven lines in setDefaultValues.
     */
    static class VpnDetailRow {
        O2TextView titleText;
        VpnRingImageView vpnIcon;
        O2TextView valueText;
        O2TextView subText;

        VpnDetailRow(UserDetailBinding binding) {
            titleText = binding.titleText;
            vpnIcon = binding.iconView;
            valueText = binding.valueText;
            subText = binding.unitText;
        }
    }

    /**
     * Holds a section heading's label and tooltip icon; the icon gets its click handler only in
     * bindHelpClicks.
     */
    static class IconRow {
        O2TextView labelText;
        ImageView iconView;

        IconRow(HeadingTooltipBinding binding) {
            labelText = binding.headingText;
            iconView = binding.tooltipIcon;
        }
    }

    /**
     * Top-bar action views taken from ResultTopBarBinding; their click handlers, set in bindViews,
     * forward to the listener fields below.
     */
    View deleteButton;
    View shareButton;
    TopBarButton notesButton;
    /**
     * Note body shown under the top bar; the notes button hands its current text to notesListener,
     * so setNotes must keep it in step with the note.
     */
    O2TextView notesText;

    //top bar
    O2TextView dateText;
    O2TextView testIdText;
    /**
     * Root of the top bar, not of the detail content, so setContentVisible shows or hides only the
     * top bar.
     */
    View contentContainer;

    /**
     * The detail content; made VISIBLE at the end of the posted update in setResultDetailItem.
     */
    View contentLayout;
    /**
     * Touch target around packet loss; it has a click handler only while the packet loss value is
     * empty.
     */
    View packetLossHelpView;
    /**
     * The map container nested inside the user row; setHelpVisibility shows it and routes its
     * clicks to mapListener, not helpListener.
     */
    View helpView;

    /**
     * Row holders built once in bindViews and reused for every item, so each update must overwrite
     * every state it may have changed before.
     */
    private MetricRow downloadRow;
    private MetricRow uploadRow;
    private DetailRow idlePingRow;
    private DetailRow downloadLoadedRow;
    private DetailRow uploadLoadedRow;
    private SimpleRow packetLossRow;
    private VpnRow multiConnectionRow;
    private VpnRow deviceRow;
    private VpnRow serverRow;
    private VpnRow wifiRow;
    private VpnDetailRow accountRow;
    private IconRow internetRow;
    private IconRow connectionsRow;
    private IconRow responsivenessRow;

    /**
     * A null listener makes the matching click a no-op; each setter replaces the previous
     * listener.
     */
    private ResultDetailView.OnDeleteClickListener deleteListener;
    private ResultDetailView.OnShareClickListener shareListener;
    private ResultDetailView.OnNotesClickListener notesListener;
    private ResultDetailView.OnResultHelpViewClickListener helpListener;
    private ResultDetailView.OnResultMapViewClickListener mapListener;
    private ResultDetailView.OnPacketLossInfoClickListener packetLossListener;

    /**
     * Kept for the lifetime of the view; its nested bindings supply every row and top-bar view.
     */
    private ResultDetailBinding binding;

    /**
     * All wiring happens here, so the view shows placeholders and working top-bar buttons before
     * any result arrives.
     */
    public ResultDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    /**
     * WEB maps to the browser icon, TABLET to the tablet icon, and every other device type,
     * including null, to the phone icon.
     */
    private int getDeviceIcon(ResultDetailItem resultDetailItem) {
        if (resultDetailItem.getResult().getDeviceType() == SpeedTestResult.DeviceType2.WEB) {
            return R.drawable.ic_device_browser;
        }
        if (resultDetailItem.getResult().getDeviceType() == SpeedTestResult.DeviceType2.TABLET) {
            return R.drawable.ic_device_tablet;
        }
        return R.drawable.ic_device_phone;
    }

    /**
     * The device type is checked before the model, and each check calls getResult() again, so the
     * item must carry a non-null result.
     */
    private String getDeviceLabel(ResultDetailItem resultDetailItem) {
        if (resultDetailItem.getResult().getDeviceType() == SpeedTestResult.DeviceType2.WEB) {
            return getContext().getString(R.string.result_detail_web_browser);
        }
        // Falls back to "-" when the device model is null or empty. WEB devices always show the
        // browser label, even if a device model exists.
        if (resultDetailItem.getResult().getDeviceModel() != null && !resultDetailItem.getResult().getDeviceModel().isEmpty()) {
            return resultDetailItem.getResult().getDeviceModel();
        }
        return "-";
    }

    /**
     * Order matters: the layout is inflated first, the holders wrap its bindings, setDefaultValues
     * writes through those holders, and only then are the click handlers attached.
     */
    private void bindViews() {
        // The two-argument inflate attaches the inflated content directly to this ScrollView as
        // parent.
        binding = ResultDetailBinding.inflate(LayoutInflater.from(getContext()), this);
        ResultTopBarBinding topBarBinding = binding.topBar;
        deleteButton = topBarBinding.trashIcon;
        shareButton = topBarBinding.shareIcon;
        notesButton = topBarBinding.notesIcon;
        notesText = binding.notesText;

        // contentContainer and the top-bar views come from the same ResultTopBarBinding, so hiding
        // it hides delete, share, notes, date and test id together.
        contentContainer = topBarBinding.getRoot();
        dateText = binding.topBar.logoText;
        testIdText = binding.topBar.testIdText;
        contentLayout = binding.resultDetailContent;
        packetLossHelpView = binding.packetLossTouchTarget;
        // The map link lives inside the user row, so its visibility is set separately through
        // helpView rather than through accountRow.
        helpView = binding.userContainer.mapContainer.getRoot();
        downloadRow = new MetricRow(binding.downloadContainer);
        uploadRow = new MetricRow(binding.uploadContainer);
        idlePingRow = new DetailRow(binding.idlePingContainer);
        downloadLoadedRow = new DetailRow(binding.downloadPingContainer);
        uploadLoadedRow = new DetailRow(binding.uploadPingContainer);
        packetLossRow = new SimpleRow(binding.packetLossContainer);
        multiConnectionRow = new VpnRow(binding.connectionsContainer);
        deviceRow = new VpnRow(binding.deviceContainer);
        serverRow = new VpnRow(binding.sponsorContainer);
        wifiRow = new VpnRow(binding.networkContainer);
        accountRow = new VpnDetailRow(binding.userContainer);
        internetRow = new IconRow(binding.speedHeading);
        connectionsRow = new IconRow(binding.connectionsHeading);
        responsivenessRow = new IconRow(binding.responsivenessHeading);
        // Must follow the holder construction above; the holders are null until then.
        setDefaultValues();
        // The listener field is read at click time, so a listener registered after construction
        // still takes effect.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClicked();
                }
            }
        });
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareClicked();
                }
            }
        });
        notesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notesListener != null) {
                    // Sends the note text currently on screen; setNotes sets it to "" when there
                    // is no note, so the listener gets an empty string rather than stale text.
                    notesListener.onNotesClicked(notesText.getText().toString());
                }
            }
        });
        // Only the top bar is made visible here; the detail content waits for setResultDetailItem.
        setContentVisible(true);
    }

    /**
     * The three heading handlers all call onResultHelpViewClicked with no argument, so the
     * listener cannot tell which heading was tapped.
     */
    private void onTopHelpClick(View v) {
        if (helpListener != null) {
            helpListener.onResultHelpViewClicked();
        }
    }

    private void onMidHelpClick(View v) {
        if (helpListener != null) {
            helpListener.onResultHelpViewClicked();
        }
    }

    private void onBottomHelpClick(View v) {
        if (helpListener != null) {
            helpListener.onResultHelpViewClicked();
        }
    }

    /**
     * Forwards taps on the map container to mapListener; attached only by setHelpVisibility when a
     * server latitude exists.
     */
    private void onMapClick(View view) {
        if (mapListener != null) {
            mapListener.onResultMapViewClicked();
        }
    }

    /**
     * Called at the end of every posted update; setOnClickListener replaces the earlier handler on
     * each icon, so repeated calls do not stack. Until the first item is shown, these icons get no
     * handler from this class.
     */
    private void bindHelpClicks() {
        internetRow.iconView.setOnClickListener(view -> {
            onTopHelpClick(view);
        });
        responsivenessRow.iconView.setOnClickListener(view -> {
            onMidHelpClick(view);
        });
        connectionsRow.iconView.setOnClickListener(view -> {
            onBottomHelpClick(view);
        });
    }

    /**
     * Fills every row with "-" or the invalid-value string and sets labels and icons; colour
     * filters, units from the item, trophies and backgrounds are left to setResultDetailItem.
     */
    private void setDefaultValues() {
        internetRow.labelText.setText(R.string.dranenor_speedtest_bottom_nav_internet_tab);
        downloadRow.iconView.setImageResource(R.drawable.ic_download);
        downloadRow.titleText.setText(R.string.dranenor_speedtest_result_details_download_label);
        downloadRow.unitText.setText(R.string.dranenor_speedtest_result_details_download_metric);
        downloadRow.secondaryText.setText("-");
        downloadRow.valueText.setText("-");

        uploadRow.iconView.setImageResource(R.drawable.ic_upload);
        uploadRow.titleText.setText(R.string.dranenor_speedtest_result_details_upload_label);
        uploadRow.unitText.setText(R.string.dranenor_speedtest_result_details_upload_metric);
        uploadRow.secondaryText.setText("-");
        uploadRow.valueText.setText("-");

        responsivenessRow.labelText.setText(R.string.dranenor_speedtest_result_details_responsiveness);
        idlePingRow.iconView.setImageResource(R.drawable.ic_ping);
        idlePingRow.titleText.setText(R.string.dranenor_speedtest_result_details_idle_ping);
        idlePingRow.primaryText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        idlePingRow.thirdValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        idlePingRow.secondValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        idlePingRow.firstValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);

        downloadLoadedRow.iconView.setImageResource(R.drawable.ic_download);
        downloadLoadedRow.titleText.setText(R.string.dranenor_speedtest_result_details_download_label);
        downloadLoadedRow.primaryText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        downloadLoadedRow.thirdValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        downloadLoadedRow.secondValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        downloadLoadedRow.firstValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);

        uploadLoadedRow.iconView.setImageResource(R.drawable.ic_upload);
        uploadLoadedRow.titleText.setText(R.string.dranenor_speedtest_result_details_upload_label);
        uploadLoadedRow.primaryText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        uploadLoadedRow.thirdValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        uploadLoadedRow.secondValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        uploadLoadedRow.firstValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);

        packetLossRow.iconView.setImageResource(R.drawable.ic_loss);
        packetLossRow.titleText.setText(R.string.dranenor_speedtest_result_details_packetloss_label_long);
        packetLossRow.unitText.setText(R.string.dranenor_speedtest_result_details_packetloss_metric);
        packetLossRow.valueText.setText("-");

        connectionsRow.labelText.setText(R.string.dranenor_speedtest_result_details_connections_label);
        multiConnectionRow.titleText.setText(R.string.dranenor_speedtest_result_details_connections_label);
        multiConnectionRow.valueText.setText(R.string.dranenor_speedtest_result_details_multi_label);
        multiConnectionRow.vpnIcon.setImageResource(R.drawable.ic_multi_connection_inner);
        deviceRow.titleText.setText(R.string.result_detail_device);
        // The server title starts as "-" because the sponsor name, written into titleText later,
        // replaces the label.
        serverRow.titleText.setText("-");
        serverRow.valueText.setText("-");
        serverRow.vpnIcon.setImageResource(R.drawable.ic_server);
        wifiRow.titleText.setText(R.string.ConnectionToolTipTitle);
        wifiRow.valueText.setText("-");
        wifiRow.vpnIcon.setImageResource(R.drawable.ic_wifi_inner);
        accountRow.titleText.setText(R.string.dranenor_speedtest_result_details_user_label);
        accountRow.subText.setText("-");
        accountRow.valueText.setText("-");
        // setLines after setMaxLines fixes the height at exactly seven lines, so the user row
        // keeps the same size whether the network details are short or long.
        accountRow.subText.setMaxLines(7);
        accountRow.subText.setLines(7);
        accountRow.vpnIcon.setImageResource(R.drawable.ic_account);
    }

    /**
     * Only the exact empty string maps to the invalid-value text; a null value fails "".equals and
     * goes to setText unchanged.
     */
    private void setFirstValue(DetailRow row, String value) {
        if ("".equals(value)) {
            row.firstValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        } else {
            row.firstValueText.setText(value);
        }
    }

    /**
     * Writes the highValue view; for example setThirdValue(row, "45") shows "45" there, and
     * setThirdValue(row, "") shows the invalid-value text.
     */
    private void setThirdValue(DetailRow row, String value) {
        if ("".equals(value)) {
            row.secondValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        } else {
            row.secondValueText.setText(value);
        }
    }

    /**
     * Writes the lowValue view; for example setSecondValue(row, "12") shows "12" there.
     */
    private void setSecondValue(DetailRow row, String value) {
        if ("".equals(value)) {
            row.thirdValueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        } else {
            row.thirdValueText.setText(value);
        }
    }

    /**
     * Both branches reset the value, the icon, its colour filter and the touch target's handler,
     * so a view reused for a new result never keeps the state of the previous one.
     */
    private void setPacketLoss(String packetLossValue) {
        if ("".equals(packetLossValue)) {
            packetLossRow.valueText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
            // An empty value turns the row into a help entry: invalid-value text, blue question
            // icon, and a tap on the touch target calling packetLossListener.
            int helpIconBlue = androidx.core.content.ContextCompat.getColor(getContext(), R.color.dranenor_blue);
            packetLossRow.iconView.setImageResource(R.drawable.ic_question);
            packetLossRow.iconView.setColorFilter(helpIconBlue);
            packetLossHelpView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (packetLossListener != null) {
                        packetLossListener.onPacketLossInfoClicked();
                    }
                }
            });
        } else {
            // With a value such as "0.5", the text shows it, the loss icon returns, and the
            // handler is removed so taps do nothing.
            packetLossRow.valueText.setText(packetLossValue);
            packetLossRow.iconView.setImageResource(R.drawable.ic_loss);
            // Clearing the filter undoes the blue tint left by an earlier empty result.
            packetLossRow.iconView.setColorFilter(null);
            packetLossHelpView.setOnClickListener(null);
        }
    }

    /**
     * Fills the row's main figure, with the same empty-string rule as the other setters.
     */
    private void setExtraValue(DetailRow row, String value) {
        if ("".equals(value)) {
            row.primaryText.setText(R.string.dranenor_speedtest_result_details_invalid_value);
        } else {
            row.primaryText.setText(value);
        }
    }

    /**
     * Only a non-null server latitude decides; when it is null the container is GONE, so it takes
     * no space and no taps, and any earlier handler stays attached but unreachable.
     */
    private void setHelpVisibility(Double value) {
        if (value != null) {
            helpView.setVisibility(View.VISIBLE);
            helpView.setOnClickListener(view -> {
                onMapClick(view);
            });
        } else {
            helpView.setVisibility(View.GONE);
        }
    }

    // **********************************************************
    // Interface
    // **********************************************************

    public void setContentVisible(boolean isContentVisible) {
        // GONE rather than INVISIBLE, so a hidden top bar gives up its space.
        contentContainer.setVisibility(
                isContentVisible ? View.VISIBLE : View.GONE
        );
    }

    /**
     * TextUtils.isEmpty treats null and "" alike; either gives a grey notes button and a cleared,
     * GONE note, while any other text gives an orange button and a visible note.
     */
    public void setNotes(String note) {
        if (TextUtils.isEmpty(note)) {
            notesButton.setTintColor(R.color.dranenor_grey);
            // Clearing the text matters even while hidden, because the notes button passes this
            // text to notesListener.
            notesText.setText("");
            notesText.setVisibility(GONE);
        } else {
            notesButton.setTintColor(R.color.dranenor_orange);
            notesText.setText(note);
            notesText.setVisibility(VISIBLE);
        }
    }

    /**
     * Each setter only stores the listener; the handlers read these fields at click time.
     */
    @Override
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public void setOnNotesClickListener(OnNotesClickListener listener) {
        this.notesListener = listener;
    }

    @Override
    public void setOnPacketLossClickListener(OnPacketLossInfoClickListener listener) {
        this.packetLossListener = listener;
    }

    @Override
    public void setOnResultHelpViewClickListener(OnResultHelpViewClickListener listener) {
        this.helpListener = listener;
    }

    @Override
    public void setOnResultMapViewClickListener(OnResultMapViewClickListener listener) {
        this.mapListener = listener;
    }

    @Override
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }

    // **********************************************************
    // Logic
    // **********************************************************

    @Override
    public void setResultDetailItem(final ResultDetailItem resultDetailItem) {
        // post defers the whole update to the UI thread's queue, so the screen changes only when
        // the runnable runs, and two calls apply in order with the later one winning.
        post(new Runnable() {
            @Override
            public void run() {
                // The date format and the three format strings are read from resources on each
                // update, so they follow the current locale and configuration.
                DateFormat dateFormat = TimeFormats.create(
                        getContext(),
                        R.string.dranenor_speedtest_result_details_date_format
                );
                String userLocationFormat = getContext().getString(R.string.dranenor_speedtest_result_details_user_location_format);
                String userSsidAndIpFormat = getContext().getString(R.string.dranenor_speedtest_result_details_user_ssid_ip_format);
                String totalByteFormat = getContext().getString(R.string.dranenor_speedtest_result_details_total_byte_format);

                // formatTimestamp applies the date format to the item's time.
                dateText.setText(resultDetailItem.formatTimestamp(dateFormat));

                // A result id of -1 hides the field with INVISIBLE, which keeps its space so the
                // top bar does not shift. Any other value, including 0, is shown through the
                // test-id format string.
                if (resultDetailItem.getResult().getResultId() != -1) {
                    // For example a result id of 42 is shown through the test-id format string,
                    // and the view is made VISIBLE again in case an earlier result had hidden it.
                    testIdText.setText(getContext().getString(R.string.dranenor_speedtest_result_details_test_id, resultDetailItem.getResult().getResultId()));
                    testIdText.setVisibility(VISIBLE);
                } else {
                    testIdText.setVisibility(INVISIBLE);
                }

                // Download
                int downloadColor = ConnectionModeColors.graphSolidColor(-1, resultDetailItem.isSingleConnection());
                // graphSolidColor returns a colour resource id chosen from -1 and the connection
                // mode; it is resolved once here and reused for the icon, trophy, container
                // background and the download loaded-ping row.
                int downloadColorInt = androidx.core.content.ContextCompat.getColor(getContext(), downloadColor);
                downloadRow.iconView.setColorFilter(downloadColorInt);
                // The unit label follows the item's speed units, replacing the default metric text
                // from setDefaultValues.
                downloadRow.unitText.setText(SpeedUnitUtils.unitLabelRes(resultDetailItem.getSpeedUnits()));
                downloadRow.valueText.setText(resultDetailItem.downloadBytesPerSecondText());
                // formatDownloadBytes fills totalByteFormat with the amount of data transferred.
                downloadRow.secondaryText.setText(resultDetailItem.formatDownloadBytes(totalByteFormat));
                // Trophy icon
                if (resultDetailItem.isDownloadPersonalBest()) {
                    // A personal best shows the trophy and tints both the trophy and the container
                    // background with the download colour.
                    downloadRow.badgeIcon.setVisibility(View.VISIBLE);
                    downloadRow.badgeIcon.getDrawable().setTint(downloadColorInt);
                    downloadRow.container.getBackground().setTint(downloadColorInt);
                } else {
                    // INVISIBLE keeps the trophy's space so the row does not shift, and the
                    // background is reset to blue-gray so a tint from an earlier personal best
                    // does not carry over.
                    downloadRow.badgeIcon.setVisibility(View.INVISIBLE);
                    downloadRow.container.getBackground().setTint(androidx.core.content.ContextCompat.getColor(getContext(), R.color.dranenor_blue_gray));
                }

                // Upload
                int uploadColor = ConnectionModeColors.graphSolidColor(1, resultDetailItem.isSingleConnection());
                // Same steps as download, with 1 passed to graphSolidColor and the upload figures.
                int uploadColorInt = androidx.core.content.ContextCompat.getColor(getContext(), uploadColor);
                uploadRow.iconView.setColorFilter(uploadColorInt);
                uploadRow.unitText.setText(SpeedUnitUtils.unitLabelRes(resultDetailItem.getSpeedUnits()));
                uploadRow.valueText.setText(resultDetailItem.uploadBytesPerSecondText());
                uploadRow.secondaryText.setText(resultDetailItem.uploadBytes(totalByteFormat));
                // Trophy icon
                if (resultDetailItem.isUploadPersonalBest()) {
                    // An upload personal best tints the trophy and the container background with
                    // the upload colour.
                    uploadRow.badgeIcon.setVisibility(View.VISIBLE);
                    uploadRow.badgeIcon.getDrawable().setTint(uploadColorInt);
                    uploadRow.container.getBackground().setTint(uploadColorInt);
                } else {
                    // Resets both the trophy and the background, mirroring the download branch.
                    uploadRow.badgeIcon.setVisibility(View.INVISIBLE);
                    uploadRow.container.getBackground().setTint(androidx.core.content.ContextCompat.getColor(getContext(), R.color.dranenor_blue_gray));
                }

                // The idle row uses one yellow for both icons, while the loaded rows below reuse
                // the download and upload colours.
                int pingIconColor = androidx.core.content.ContextCompat.getColor(getContext(), R.color.dranenor_yellow);
                // Idle Ping
                idlePingRow.iconView.setColorFilter(pingIconColor);
                idlePingRow.colorIcon.setColorFilter(pingIconColor);
                // Idle ping is the main figure, jitter goes to the first small text, and low and
                // high go through setSecondValue and setThirdValue to the lowValue and highValue
                // views.
                setExtraValue(idlePingRow, resultDetailItem.idlePingText());
                setFirstValue(idlePingRow, resultDetailItem.idlePingJitterText());
                setSecondValue(idlePingRow, resultDetailItem.idlePingLowText());
                setThirdValue(idlePingRow, resultDetailItem.idlePingHighText());

                // Down
                downloadLoadedRow.iconView.setColorFilter(downloadColorInt);
                downloadLoadedRow.colorIcon.setColorFilter(downloadColorInt);
                // Download loaded ping takes latencyMedian as the main figure, latencyValue as the
                // first small text, then latencyLow and latencyHigh.
                setExtraValue(downloadLoadedRow, resultDetailItem.latencyMedian());
                setFirstValue(downloadLoadedRow, resultDetailItem.latencyValue());
                setSecondValue(downloadLoadedRow, resultDetailItem.latencyLow());
                setThirdValue(downloadLoadedRow, resultDetailItem.latencyHigh());

                // Up
                uploadLoadedRow.iconView.setColorFilter(uploadColorInt);
                uploadLoadedRow.colorIcon.setColorFilter(uploadColorInt);
                // Upload loaded ping takes the median as the main figure, the average as the first
                // small text, then low and high.
                setExtraValue(uploadLoadedRow, resultDetailItem.uploadStatMedian());
                setFirstValue(uploadLoadedRow, resultDetailItem.uploadStatAverage());
                setSecondValue(uploadLoadedRow, resultDetailItem.uploadStatLow());
                setThirdValue(uploadLoadedRow, resultDetailItem.uploadStatHigh());

                // Packet Loss
                setPacketLoss(resultDetailItem.packetLossPercent());

                // Connections
                int connectionIcon = resultDetailItem.isSingleConnection()
                        ? R.drawable.ic_single_connection_inner
                        : R.drawable.ic_multi_connection_inner;
                // isSingleConnection picks both icon and label: true gives the single-connection
                // pair, false the multi-connection pair.
                int connectionLabel = resultDetailItem.isSingleConnection()
                        ? R.string.dranenor_speedtest_result_details_single_label
                        : R.string.dranenor_speedtest_result_details_multi_label;

                // Overwrites the multi-connection defaults, so a single-connection result changes
                // both.
                multiConnectionRow.vpnIcon.setImageResource(connectionIcon);
                multiConnectionRow.valueText.setText(connectionLabel);

                // Server
                serverRow.titleText.setText(resultDetailItem.sponsorName());
                // The server row shows the sponsor name as its title and the server host as its
                // sublabel.
                serverRow.valueText.setText(resultDetailItem.serverHost());

                // Device
                deviceRow.valueText.setText(getDeviceLabel(resultDetailItem));
                // Label and icon come from the same device type checks.
                deviceRow.vpnIcon.setImageResource(getDeviceIcon(resultDetailItem));

                // Wifi
                wifiRow.valueText.setText(resultDetailItem.clientInfoId());
                // ConnectionIconMapper maps the item's connection type to the network icon, and
                // the row's value shows the client info id.
                wifiRow.vpnIcon.setImageResource(ConnectionIconMapper.getConnectionIcon(resultDetailItem.connectionType()));
                // The lock on the connection icon follows isVpn() of the result.
                wifiRow.vpnIcon.setShowLock(resultDetailItem.getResult().isVpn());

                // Account
                accountRow.valueText.setText(resultDetailItem.formatLocation(userLocationFormat));
                // Location and network details are each built from a format string read at the
                // start of this update.
                accountRow.subText.setText(resultDetailItem.formatNetworkDetails(userSsidAndIpFormat));

                // The map container is shown, and made clickable, only when getServerLatitude()
                // is non-null. A null hides it with GONE.
                ResultDetailLayout.this.setHelpVisibility(resultDetailItem.getResult().getServerLatitude());
                // Runs on every update, so a result without notes clears the note left by the
                // previous result.
                setNotes(resultDetailItem.notes());

                // show the detail screen
                contentLayout.setVisibility(View.VISIBLE);

                // Help clicks are attached only after the first item has been applied.
                bindHelpClicks();
            }
        });
    }
}
