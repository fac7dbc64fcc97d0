/*
 * Binds an ISP offer details page: name and location labels, three speed result items, three
 * detail items and a view-plans button, along with dividers, text views and a spacer that may or
 * may not exist in the inflated layout. inflate builds the tree from view_isp_offer_details_page
 * and hands it to bind. bind walks the ids in alphabetical order of their names, treating nine as
 * required and eleven as optional. A missing required view aborts with an exception, while a
 * missing optional one leaves its field null.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.screens.main.maininternet.cards.views.ISPOfferDetailsItemView;
import com.dranenor.mobile4.screens.main.maininternet.cards.views.ISPSpeedResultItemView;
import com.dranenor.mobile4.views.PillButtonV2;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class IspOfferDetailsPageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * connectionTypeDetails, geographicReachDetails and priceDetails share the
     * ISPOfferDetailsItemView type and are all required.
     */
    @NonNull
    public final ISPOfferDetailsItemView connectionTypeDetails;

    @Nullable
    public final View dividerBottom;

    @Nullable
    public final View dividerCenter;

    @Nullable
    public final View dividerTop;

    /**
     * Download, ping and upload results share the ISPSpeedResultItemView type, so only their ids
     * tell them apart.
     */
    @NonNull
    public final ISPSpeedResultItemView downloadResultView;

    @NonNull
    public final ISPOfferDetailsItemView geographicReachDetails;

    @Nullable
    public final View ispInfoDivider;

    @NonNull
    public final O2TextView ispLocationLabel;

    @NonNull
    public final O2TextView ispNameLabel;

    @Nullable
    public final O2TextView ispPhoneNumberCallText;

    @Nullable
    public final O2TextView ispPhoneNumberText;

    /**
     * A Space, so it takes up layout room without drawing anything; null when absent, like the
     * other optional views.
     */
    @Nullable
    public final Space ispResultsGuideline;

    /**
     * Unlike the phone number texts, the view-plans button is required, so every layout used with
     * this binding must contain it.
     */
    @NonNull
    public final PillButtonV2 ispViewPlansButton;

    @Nullable
    public final O2TextView offerBlurbBodyText;

    @Nullable
    public final O2TextView offerBlurbTitleText;

    @Nullable
    public final O2TextView orCallText;

    @NonNull
    public final ISPSpeedResultItemView pingResultView;

    @NonNull
    public final ISPOfferDetailsItemView priceDetails;

    @Nullable
    public final View providerDivider;

    @NonNull
    public final ISPSpeedResultItemView uploadResultView;

    /**
     * Many parameters share a type, so the compiler cannot catch two swapped arguments; the call
     * in bind must keep exactly this order.
     */
    private IspOfferDetailsPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ISPOfferDetailsItemView connectionTypeDetails, @Nullable View dividerBottom,
            @Nullable View dividerCenter, @Nullable View dividerTop,
            @NonNull ISPSpeedResultItemView downloadResultView,
            @NonNull ISPOfferDetailsItemView geographicReachDetails, @Nullable View ispInfoDivider,
            @NonNull O2TextView ispLocationLabel, @NonNull O2TextView ispNameLabel,
            @Nullable O2TextView ispPhoneNumberCallText, @Nullable O2TextView ispPhoneNumberText,
            @Nullable Space ispResultsGuideline, @NonNull PillButtonV2 ispViewPlansButton,
            @Nullable O2TextView offerBlurbBodyText, @Nullable O2TextView offerBlurbTitleText,
            @Nullable O2TextView orCallText, @NonNull ISPSpeedResultItemView pingResultView,
            @NonNull ISPOfferDetailsItemView priceDetails, @Nullable View providerDivider,
            @NonNull ISPSpeedResultItemView uploadResultView) {
        this.rootView = rootView;
        this.connectionTypeDetails = connectionTypeDetails;
        this.dividerBottom = dividerBottom;
        this.dividerCenter = dividerCenter;
        this.dividerTop = dividerTop;
        this.downloadResultView = downloadResultView;
        this.geographicReachDetails = geographicReachDetails;
        this.ispInfoDivider = ispInfoDivider;
        this.ispLocationLabel = ispLocationLabel;
        this.ispNameLabel = ispNameLabel;
        this.ispPhoneNumberCallText = ispPhoneNumberCallText;
        this.ispPhoneNumberText = ispPhoneNumberText;
        this.ispResultsGuideline = ispResultsGuideline;
        this.ispViewPlansButton = ispViewPlansButton;
        this.offerBlurbBodyText = offerBlurbBodyText;
        this.offerBlurbTitleText = offerBlurbTitleText;
        this.orCallText = orCallText;
        this.pingResultView = pingResultView;
        this.priceDetails = priceDetails;
        this.providerDivider = providerDivider;
        this.uploadResultView = uploadResultView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IspOfferDetailsPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing;
        // the optional views may be null.
        int id;
        missingId: {
            id = R.id.connection_type_details;
            // The generic result is cast to ISPOfferDetailsItemView on assignment; a view with
            // this id but of another class throws ClassCastException instead of returning null.
            ISPOfferDetailsItemView connectionTypeDetails = ViewBindings.findChildViewById(rootView, id);
            if (connectionTypeDetails == null) {
                break missingId;
            }

            // Optional lookups pass the id directly and leave id untouched, so the error message
            // can only ever name a required view.
            View dividerBottom = ViewBindings.findChildViewById(rootView, R.id.divider_bottom);

            View dividerCenter = ViewBindings.findChildViewById(rootView, R.id.divider_center);

            View dividerTop = ViewBindings.findChildViewById(rootView, R.id.divider_top);

            id = R.id.download_result_view;
            ISPSpeedResultItemView downloadResultView = ViewBindings.findChildViewById(rootView, id);
            if (downloadResultView == null) {
                break missingId;
            }

            id = R.id.geographic_reach_details;
            ISPOfferDetailsItemView geographicReachDetails = ViewBindings.findChildViewById(rootView, id);
            if (geographicReachDetails == null) {
                break missingId;
            }

            View ispInfoDivider = ViewBindings.findChildViewById(rootView, R.id.isp_info_divider);

            id = R.id.isp_location_label;
            O2TextView ispLocationLabel = ViewBindings.findChildViewById(rootView, id);
            if (ispLocationLabel == null) {
                break missingId;
            }

            id = R.id.isp_name_label;
            O2TextView ispNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (ispNameLabel == null) {
                break missingId;
            }

            O2TextView ispPhoneNumberCallText = ViewBindings.findChildViewById(rootView, R.id.isp_phone_number_call_text);

            O2TextView ispPhoneNumberText = ViewBindings.findChildViewById(rootView, R.id.isp_phone_number_text);

            Space ispResultsGuideline = ViewBindings.findChildViewById(rootView, R.id.isp_results_guideline);

            id = R.id.isp_view_plans_button;
            PillButtonV2 ispViewPlansButton = ViewBindings.findChildViewById(rootView, id);
            if (ispViewPlansButton == null) {
                break missingId;
            }

            O2TextView offerBlurbBodyText = ViewBindings.findChildViewById(rootView, R.id.offer_blurb_body_text);

            O2TextView offerBlurbTitleText = ViewBindings.findChildViewById(rootView, R.id.offer_blurb_title_text);

            O2TextView orCallText = ViewBindings.findChildViewById(rootView, R.id.or_call_text);

            // If every required view before this point is present but the ping view is not, id was
            // last set here, and the message names ping_result_view even if optional views such as
            // or_call_text are also absent.
            id = R.id.ping_result_view;
            ISPSpeedResultItemView pingResultView = ViewBindings.findChildViewById(rootView, id);
            if (pingResultView == null) {
                break missingId;
            }

            id = R.id.price_details;
            ISPOfferDetailsItemView priceDetails = ViewBindings.findChildViewById(rootView, id);
            if (priceDetails == null) {
                break missingId;
            }

            View providerDivider = ViewBindings.findChildViewById(rootView, R.id.provider_divider);

            id = R.id.upload_result_view;
            ISPSpeedResultItemView uploadResultView = ViewBindings.findChildViewById(rootView, id);
            if (uploadResultView == null) {
                break missingId;
            }

            // Optional arguments may be null here; the required ones are all non-null because each
            // null led to the break above.
            return new IspOfferDetailsPageBinding((ConstraintLayout) rootView,
                    connectionTypeDetails, dividerBottom, dividerCenter, dividerTop,
                    downloadResultView, geographicReachDetails, ispInfoDivider, ispLocationLabel,
                    ispNameLabel, ispPhoneNumberCallText, ispPhoneNumberText, ispResultsGuideline,
                    ispViewPlansButton, offerBlurbBodyText, offerBlurbTitleText, orCallText,
                    pingResultView, priceDetails, providerDivider, uploadResultView);
        }
        // getResourceName reads the resources of the root's context and turns the stored id into a
        // package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IspOfferDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the layout params come from parent while
        // the attach step stays under the caller's flag.
        View root = inflater.inflate(R.layout.view_isp_offer_details_page, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing required child still throws even though the
        // root may already be in the parent.
        return bind(root);
    }
}
