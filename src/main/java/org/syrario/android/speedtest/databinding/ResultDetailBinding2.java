/*
 * Binds a result-detail layout that embeds several included sections. bind finds three plain views
 * by ID. For each of the five section containers, it passes the found view to that section's own
 * binding class and keeps the returned binding instead of the raw view. Lookups run in a fixed
 * order, and the first missing ID becomes a NullPointerException naming it. Callers supply a root
 * that has already been inflated and that must be a ConstraintLayout.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public final class ResultDetailBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View ddAnimationBgView;

    public final LottieAnimationView lottieAnimationDd;

    /**
     * This field holds the nested binding built from the view found at R.id.map_section, not that
     * view itself.
     */
    public final SiteDetailReportMapBinding mapSection;

    public final SiteDetailReportTypeBinding reportTypeSection;

    public final SiteDetailReportsChartBinding reportsChartSection;

    public final SiteDetailSiteInfoBinding siteInfoSection;

    public final O2TextView statusBanner;

    /**
     * This field is bound from R.id.tablet_error_section but typed as DataDownloadErrorBinding.
     * The field name follows the ID, and the type follows the binding applied to it.
     */
    public final DataDownloadErrorBinding tabletErrorSection;

    /**
     * The constructor is private, so instances come only from bind. It receives nested bindings
     * where the layout has included sections.
     */
    private ResultDetailBinding2(ConstraintLayout rootView, View ddAnimationBgView,
            LottieAnimationView lottieAnimationDd, SiteDetailReportMapBinding mapSection,
            SiteDetailReportTypeBinding reportTypeSection, SiteDetailReportsChartBinding reportsChartSection,
            SiteDetailSiteInfoBinding siteInfoSection, O2TextView statusBanner,
            DataDownloadErrorBinding tabletErrorSection) {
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

    /**
     * Each nested bind is called as soon as its container is found, before any later sibling is
     * looked up. For example, if status_banner is missing, all four site-detail section bindings
     * have already been built when the chain stops with id equal to R.id.status_banner. The tablet
     * error section is never searched for.
     */
    public static ResultDetailBinding2 bind(View rootView) {
        int id = R.id.dd_animation_bg_view;
                View ddAnimationBgView = ViewBindings.findChildViewById(rootView, id);
                if (ddAnimationBgView != null) {
                    id = R.id.lottie_animation_dd;
                    LottieAnimationView lottieAnimationDd = ViewBindings.findChildViewById(rootView, id);
                    if (lottieAnimationDd != null) {
                        id = R.id.map_section;
                        // The section container is found as a plain View, because only the binding
                        // created from it is stored. The raw view is not kept.
                        View mapSection = ViewBindings.findChildViewById(rootView, id);
                        if (mapSection != null) {
                            SiteDetailReportMapBinding siteDetailReportMapBinding = SiteDetailReportMapBinding.bind(mapSection);

                            id = R.id.report_type_section;
                            View reportTypeSection = ViewBindings.findChildViewById(rootView, id);
                            if (reportTypeSection != null) {
                                SiteDetailReportTypeBinding reportTypeSectionBinding = SiteDetailReportTypeBinding.bind(reportTypeSection);

                                id = R.id.reports_chart_section;
                                View reportsChartSection = ViewBindings.findChildViewById(rootView, id);
                                if (reportsChartSection != null) {
                                    SiteDetailReportsChartBinding reportsChartSectionBinding = SiteDetailReportsChartBinding.bind(reportsChartSection);

                                    id = R.id.site_info_section;
                                    View siteInfoSection = ViewBindings.findChildViewById(rootView, id);
                                    if (siteInfoSection != null) {
                                        SiteDetailSiteInfoBinding siteInfoSectionBinding = SiteDetailSiteInfoBinding.bind(siteInfoSection);

                                        id = R.id.status_banner;
                                        O2TextView statusBanner = ViewBindings.findChildViewById(rootView, id);
                                        if (statusBanner != null) {
                                            id = R.id.tablet_error_section;
                                            View tabletErrorSection = ViewBindings.findChildViewById(rootView, id);
                                            if (tabletErrorSection != null) {
                                                DataDownloadErrorBinding dataDownloadErrorBinding = DataDownloadErrorBinding.bind(tabletErrorSection);

                                                // The root is cast only after every lookup and
                                                // nested bind has finished. A non-ConstraintLayout
                                                // root fails with ClassCastException rather than the
                                                // missing-view error.
                                                return new ResultDetailBinding2((ConstraintLayout) rootView, ddAnimationBgView,
                                                        lottieAnimationDd, siteDetailReportMapBinding, reportTypeSectionBinding,
                                                        reportsChartSectionBinding, siteInfoSectionBinding, statusBanner,
                                                        dataDownloadErrorBinding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            // id still holds the ID of the lookup that returned null, and getResourceName turns it
            // into a readable name for the exception.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    /**
     * The return type is narrowed to ConstraintLayout and returns the view originally given to
     * bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
