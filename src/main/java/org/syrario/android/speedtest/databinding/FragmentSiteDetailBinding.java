/*
 * Holds the site detail layout's views under a FrameLayout root: a background view and Lottie
 * animation, a status banner, and five sections that each get their own nested binding. bind walks
 * the lookups as nested checks in a fixed order, binding each section's view into its section
 * binding as soon as it is found. It builds the holder only when the innermost check passes. Any
 * miss falls out of the nesting to one throw that names the id last tried. inflate creates the
 * layout, adds it to a parent when asked and passes it to bind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/**
 * Holds the views of the site detail page (fragment_site_detail); its sections are nested bindings.
 */
public final class FragmentSiteDetailBinding implements ViewBinding {
    /**
     * None of these fields carry nullness annotations, yet bind never passes null for any of them.
     */
    private final FrameLayout rootView;
    public final View ddAnimationBgView;
    public final LottieAnimationView lottieAnimationDd;
    /**
     * Nested bindings over the section views found by id; each section's children are reached
     * through its binding.
     */
    public final SiteDetailReportMapBinding mapSection;
    public final SiteDetailReportTypeBinding reportTypeSection;
    public final SiteDetailReportsChartBinding reportsChartSection;
    public final SiteDetailSiteInfoBinding siteInfoSection;
    public final TextView statusBanner;
    public final SiteDetailTabletErrorBinding tabletErrorSection;

    private FragmentSiteDetailBinding(FrameLayout rootView, View ddAnimationBgView, LottieAnimationView lottieAnimationDd, SiteDetailReportMapBinding mapSection, SiteDetailReportTypeBinding reportTypeSection, SiteDetailReportsChartBinding reportsChartSection, SiteDetailSiteInfoBinding siteInfoSection, TextView statusBanner, SiteDetailTabletErrorBinding tabletErrorSection) {
        this.rootView = rootView;
        this.ddAnimationBgView = ddAnimationBgView;
        this.lottieAnimationDd = lottieAnimationDd;
        this.mapSection = mapSection;
        this.reportTypeSection = reportTypeSection;
        this.reportsChartSection = reportsChartSection;
        this.siteInfoSection = siteInfoSection;
        this.statusBanner = statusBanner;
        this.tabletErrorSection = tabletErrorSection;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSiteDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the root is added by hand below, which requires
        // parent to be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_site_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks each view up by id; the first one missing ends the bind with its name. */
    public static FragmentSiteDetailBinding bind(View view) {
        int id;
        // id is reassigned before every lookup, so when a check fails id still names that view.
        // For example, if map_section is found but report_type_section is not, control drops out
        // of every nested block to the throw with id set to report_type_section.
        id = R.id.dd_animation_bg_view;
        View ddAnimationBgView = ViewBindings.findChildViewById(view, id);
        if (ddAnimationBgView != null) {
            id = R.id.lottie_animation_dd;
            LottieAnimationView lottieAnimationDd = ViewBindings.findChildViewById(view, id);
            if (lottieAnimationDd != null) {
                id = R.id.map_section;
                View mapSectionView = ViewBindings.findChildViewById(view, id);
                if (mapSectionView != null) {
                    // Each section binding is built as soon as its view is found, so a section's
                    // own bind runs before the later top-level lookups, and whatever it does on a
                    // missing inner view happens first.
                    SiteDetailReportMapBinding mapSection = SiteDetailReportMapBinding.bind(mapSectionView);
                    id = R.id.report_type_section;
                    View reportTypeSectionView = ViewBindings.findChildViewById(view, id);
                    if (reportTypeSectionView != null) {
                        SiteDetailReportTypeBinding reportTypeSection = SiteDetailReportTypeBinding.bind(reportTypeSectionView);
                        id = R.id.reports_chart_section;
                        View reportsChartSectionView = ViewBindings.findChildViewById(view, id);
                        if (reportsChartSectionView != null) {
                            SiteDetailReportsChartBinding reportsChartSection = SiteDetailReportsChartBinding.bind(reportsChartSectionView);
                            id = R.id.site_info_section;
                            View siteInfoSectionView = ViewBindings.findChildViewById(view, id);
                            if (siteInfoSectionView != null) {
                                SiteDetailSiteInfoBinding siteInfoSection = SiteDetailSiteInfoBinding.bind(siteInfoSectionView);
                                id = R.id.status_banner;
                                TextView statusBanner = ViewBindings.findChildViewById(view, id);
                                if (statusBanner != null) {
                                    id = R.id.tablet_error_section;
                                    View tabletErrorSectionView = ViewBindings.findChildViewById(view, id);
                                    if (tabletErrorSectionView != null) {
                                        SiteDetailTabletErrorBinding tabletErrorSection = SiteDetailTabletErrorBinding.bind(tabletErrorSectionView);
                                        // Reached only when all eight lookups succeeded; the cast
                                        // requires the root to be a FrameLayout.
                                        return new FragmentSiteDetailBinding((FrameLayout) view, ddAnimationBgView, lottieAnimationDd, mapSection, reportTypeSection, reportsChartSection, siteInfoSection, statusBanner, tabletErrorSection);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failed lookup; the message carries the resource name of the id
        // that was last tried.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
