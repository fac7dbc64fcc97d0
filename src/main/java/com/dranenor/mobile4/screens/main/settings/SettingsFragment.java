/*
 * Drives the settings screen: it renders each SettingsState that the injected presenter emits and
 * forwards every click, switch change and tab selection back to that presenter. Injection runs in
 * onAttach, views are bound in onCreateView, and the VPN overlay dialogs are built in
 * onViewCreated. The presenter's streams are subscribed in onStart and cleared in onStop.
 * renderState sets section visibility and tab selection, navigates to sub pages and shows or hides
 * dialogs. Static helpers translate between tab positions and the presenter's speed unit ids and
 * gauge scale indexes.
 */
package com.dranenor.mobile4.screens.main.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.dranenor.framework.ComponentBuilder;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.WebViewContainerFragment;
import com.dranenor.mobile4.screens.DialogFactory.DialogBuilder;
import com.dranenor.mobile4.screens.main.MainViewBindings;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.settings.adchoices.AdChoicesFragment;
import com.dranenor.mobile4.screens.main.settings.analytics.AnalyticsFragment;
import com.dranenor.mobile4.screens.main.settings.feedback.UserFeedbackFragment;
import com.dranenor.mobile4.views.O2TabLayout;
import com.dranenor.mobile4.views.ViewUtils;
import com.dranenor.mobile4.views.vpn.VpnDialog;
import com.dranenor.mobile4.views.vpn.VpnLearnMoreDialog;
import com.dranenor.framework.rx.ObserverCallback;
import com.dranenor.speedtest.view.O2TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;

public class SettingsFragment extends Fragment implements O2TabLayout.TabSelectionListener {

    /**
     * Tab positions shared by the gauge scale and speed unit tab layouts; the mapping helpers
     * below translate them to and from presenter values.
     */
    static final int POSITION_FIRST = 0;

    static final int POSITION_SECOND = 1;

    static final int POSITION_THIRD = 2;

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    private Unbinder unbinder;

    @BindView(R.id.settings_top_bar_text) O2TextView mTopBarText;

    @BindView(R.id.vpn_section_group) Group mVpnSectionGroup;

    @BindView(R.id.vpn_learn_more_label) O2TextView mVpnLearnMoreLabel;

    @BindView(R.id.vpn_purchase_label) O2TextView mVpnPurchaseLabel;

    @BindView(R.id.remove_ads_button) View mRemoveAdsButton;

    @BindView(R.id.settings_ad_choices_icon) ImageView mSettingsAdChoicesIcon;

    @BindView(R.id.settings_ad_choices_image) ImageView mSettingsAdChoicesImage;

    @BindView(R.id.settings_ad_choices_label) TextView mSettingsAdChoicesLabel;

    @BindView(R.id.ad_choices_clickable_area) View mAdChoicesClickableArea;

    @BindView(R.id.ad_choices_divider) View mAdChoicesDivider;

    @BindView(R.id.restore_purchuses_button) View mRestorePurchasesButton;

    @BindView(R.id.settings_background_testing_summary) TextView mBackgroundTestingSummaryText;

    @BindView(R.id.background_testing_switch) Switch mBackgroundTestingSwitch;

    @BindView(R.id.settings_gauge_scale_tabs) O2TabLayout mGaugeScaleTabs;

    @BindView(R.id.settings_speed_units_tabs) O2TabLayout mSpeedUnitsTabs;

    @BindView(R.id.settings_get_support_icon) ImageView mGetSupportIcon;

    @BindView(R.id.settings_get_support_label) O2TextView mGetSupportLabel;

    @BindView(R.id.settings_content_view) View mContentView;

    /**
     * Injected in onAttach, so it is available before onCreateView registers listeners that call
     * it.
     */
    @Inject SettingsPresenter presenter;

    @Inject FragmentStackNavigator navigator;

    /**
     * Built lazily and then reused, so the same instance is checked with isShowing and is never
     * shown twice.
     */
    private AlertDialog restorePurchasesDialog;

    /**
     * The three VPN dialogs are created in onViewCreated; renderState relies on them existing, and
     * the state subscription only starts in onStart, which runs after onViewCreated.
     */
    private VpnDialog standardVpnDialog;

    private VpnDialog connectedVpnDialog;

    private VpnLearnMoreDialog vpnInfoDialog;

    private AlertDialog vpnErrorDialog;

    /**
     * Collects the onStart subscriptions; onStop clears it, which disposes them but keeps the
     * container usable for the next onStart.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen before the fragment's views are created, because onCreateView uses
        // the presenter.
        AttachInjector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This fragment listens to both tab layouts; onTabSelected tells them apart by the parent
        // view id.
        mSpeedUnitsTabs.addOnTabSelectedListener(this);
        mGaugeScaleTabs.addOnTabSelectedListener(this);
        setupBackgroundTestingSummary();
        mBackgroundTestingSwitch.setOnCheckedChangeListener((button, checked) -> {
            presenter.setBackgroundTestingEnabled(checked);
        });
        return view;
    }

    private O2TextView createVpnErrorView() {
        O2TextView textView = new O2TextView(getActivity());
        textView.setTextColor(Color.WHITE);
        textView.setText(R.string.vpn_error_dialog_text);
        // Adds a 16dp top margin above the text, converted to pixels for the current display
        // density.
        textView.setPadding(0, (int) ViewUtils.contextDpToPx(getActivity(), 16f), 0, 0);
        return textView;
    }

    private Fragment createPageFragment(int pageId) {
        // Page ids without a web URL: 5 opens ad choices and 6 opens analytics; every other id
        // falls through to user feedback.
        switch (pageId) {
            case 5:
                return AdChoicesFragment.newInstance();
            case 6:
                return AnalyticsFragment.newInstance();
            default:
                return UserFeedbackFragment.newInstance();
        }
    }

    /**
     * Built only on the first call, so showLink takes effect only then; later calls return the
     * cached dialog whatever flag they pass.
     */
    private AlertDialog getRestorePurchasesDialog(boolean showLink) {
        if (restorePurchasesDialog == null) {
            restorePurchasesDialog = new DialogBuilder(getActivity()).setTitleRes(R.string.dranenor_settings_restore_purchase_troubleshooting_dialog_title)
                                                                     .setMessageView(createRestoreTroubleshootingView(showLink))
                                                                     .setPositiveButtonRes(R.string.ok, (dialog, b) -> {
                                                                         dialog.dismiss();
                                                                     })
                                                                     .create();
        }

        return restorePurchasesDialog;
    }


    private AlertDialog getVpnErrorDialog() {
        if (vpnErrorDialog == null) {
            vpnErrorDialog = new DialogBuilder(getActivity()).setMessageView(createVpnErrorView())
                                                             .setPositiveButtonRes(R.string.vpn_error_dialog_continue, (dialog, b) ->
                                                                     dialog.dismiss()
                                                             )
                                                             .create();
        }

        return vpnErrorDialog;
    }

    /**
     * Returns a URL only for ids 1, 2 and 3; null tells renderPage to build a native fragment
     * instead.
     */
    private Uri getPageUri(int pageId) {
        switch (pageId) {
            case 2:
                return Uri.parse(getString(R.string.dranenor_privacy_policy_url));
            case 3:
                return Uri.parse(getString(R.string.dranenor_terms_of_use_url));
            case 1:
                return Uri.parse(getString(R.string.dranenor_about_speedtest_url));
            default:
                return null;
        }
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are unusable; the state subscription has already
        // been cleared in onStop, which runs before this.
        unbinder.unbind();
    }

    /**
     * Identity mapping that rejects anything outside 0 to 2, so a layout with more gauge tabs
     * would throw here.
     */
    private static int toGaugeScaleIndex(int position) {
        switch (position) {
            case POSITION_FIRST:
                return 0;
            case POSITION_SECOND:
                return 1;
            case POSITION_THIRD:
                return 2;
            default:
                throw new IllegalArgumentException("unexpected scale tab position: " + position);
        }
    }

    private void setupBackgroundTestingSummary() {
        // Fills the format string with the learn-more URL and its link text, then renders it as
        // HTML so the link appears inside the summary.
        String summaryfullText = String.format(
                getString(R.string.dranenor_settings_background_testing_summary_format),
                getString(R.string.dranenor_settings_background_testing_learn_more_url),
                getString(R.string.dranenor_learn_more));
        MainViewBindings.setHtmlText(mBackgroundTestingSummaryText, summaryfullText);
    }

    /**
     * Inverse of toSpeedUnitId: unit 1 maps to the first tab, unit 3 to the second and unit 2 to
     * the third. For example, a state with unit 3 selects tab position 1.
     */
    private static int toSpeedUnitTabIndex(int unitId) {
        switch (unitId) {
            case 1:
                return POSITION_FIRST;
            case 3:
                return POSITION_SECOND;
            case 2:
                return POSITION_THIRD;
            default:
                throw new IllegalArgumentException("Unrecognized unitId: " + unitId);
        }
    }

    /**
     * Tab position 0 gives unit 1, position 1 gives unit 3 and position 2 gives unit 2, matching
     * toSpeedUnitTabIndex so a round trip returns the same value.
     */
    @VisibleForTesting
    static int toSpeedUnitId(int tabId) {
        switch (tabId) {
            case POSITION_FIRST:
                return 1;
            case POSITION_SECOND:
                return 3;
            case POSITION_THIRD:
                return 2;
            default:
                throw new IllegalArgumentException("Unrecognized tabId: " + tabId);
        }
    }

    private void setGetSupportVisible(boolean visible) {
        mGetSupportLabel.setVisibility(toVisibility(visible));
        mGetSupportIcon.setVisibility(toVisibility(visible));
    }

    private void setVpnSectionVisible(boolean visible, boolean vpnDetailsVisible) {
        int visibility = toVisibility(visible);
        mVpnSectionGroup.setVisibility(visibility);
        mVpnLearnMoreLabel.setVisibility(visibility);
        // The purchase label is hidden whichever flags are passed.
        mVpnPurchaseLabel.setVisibility(View.GONE);
    }

    private boolean canShowRestoreDialog(boolean restoreLinkVisible) {
        // Refuses when the fragment is detached, the activity is finishing, or the dialog is
        // already on screen. The call also creates the cached dialog if it does not exist yet.
        return getActivity() != null && !getActivity().isFinishing() && !getRestorePurchasesDialog(restoreLinkVisible).isShowing();
    }

    private boolean canShowVpnErrorDialog() {
        return getActivity() != null && !getActivity().isFinishing() && !getVpnErrorDialog().isShowing();
    }

    private O2TextView createRestoreTroubleshootingView(boolean showFullText) {
        O2TextView textView = new O2TextView(getActivity());
        textView.setTextColor(Color.WHITE);
        textView.setLinkTextColor(ContextCompat.getColor(getActivity(), R.color.dranenor_ui_blue));
        // The message format receives the localized link text, and the result is parsed as HTML so
        // the link takes the blue link color set above.
        String fullText = String.format(getString(R.string.dranenor_settings_restore_purchase_troubleshooting_dialog_message_format),
                getString(R.string.dranenor_settings_restore_purchase_troubleshooting_link_text));
        MainViewBindings.setHtmlText(textView, fullText);

        if (!showFullText) {
            // In the short variant, the first line break and the line after it are cut; "." does
            // not match newlines, so for "A\nB\nC" the result is "A\nC". Setting a plain String
            // also drops any link spans that the HTML produced.
            String noEmailString = textView.getText().toString().replaceFirst("\\n.*", "");
            textView.setText(noEmailString);
        }
        return textView;
    }

    @VisibleForTesting
    void renderPage(int pageId, String pageUrl) {
        // No sub page requested: show the settings content itself
        if (pageId == 0) {
            // Showing the content does not pop pages that were pushed earlier; a non-zero id never
            // hides it either.
            mContentView.setVisibility(View.VISIBLE);
            return;
        }

        // VPN help opens in an external viewer
        if (pageId == 7) {
            // Page 7 leaves the app through an ACTION_VIEW intent instead of pushing a fragment.
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getResources().getString(R.string.dranenor_web_view_navigable_vpn_help)));
            startActivity(intent);
            return;
        }

        Uri pageUri = getPageUri(pageId);

        // Ids with a URL open in a web view container that also receives pageUrl; all other ids
        // use a native page.
        Fragment page = pageUri == null ? createPageFragment(pageId) : WebViewContainerFragment.newInstance(pageUri, false, pageUrl);

        // Each push sets four animations: slide out to the start and in from the end when pushing,
        // and the reverse when the page is popped.
        navigator.newPushOptions(page)
                 .exitAnimation(R.anim.slide_out_start)
                 .enterAnimation(R.anim.slide_in_end)
                 .popEnterAnimation(R.anim.slide_in_start)
                 .popExitAnimation(R.anim.slide_out_end)
                 .push();
    }

    @VisibleForTesting
    void renderState(SettingsState state) {
        // The title is rendered as HTML, so markup in it is interpreted rather than shown
        // literally.
        MainViewBindings.setHtmlText(mTopBarText, state.getTitle());

        setVpnSectionVisible(state.isVpnSectionVisible(), state.isVpnDetailsVisible());

        setRemoveAdsVisible(state.isRemoveAdsVisible());

        setAdChoicesVisible(state.isAdChoicesVisible());

        // Selecting tabs here can fire onTabSelected, which reports the selection back to the
        // presenter.
        setupGaugeScaleTabs(state.getSpeedUnitId(), state.getSelectedGaugeScale(), state.getGaugeScales());

        setGetSupportVisible(state.isGetSupportVisible());

        mBackgroundTestingSwitch.setChecked(state.isBackgroundTestingEnabled());

        // pageUrl is passed as null when the state carries none.
        renderPage(state.getPageId(), state.hasPageUrl() ? state.getPageUrl() : null);

        if (state.shouldShowRestoreDialog() && canShowRestoreDialog(state.isRestoreLinkVisible())) {
            // The link flag only matters the first time, because the dialog is cached once built.
            getRestorePurchasesDialog(state.isRestoreLinkVisible()).show();
        }

        if (state.hasPendingAction()) {
            Activity activity = getActivity();
            // Guards against running the action without a live activity; the action itself
            // receives getActivity again.
            if (activity != null && !activity.isFinishing()) {
                state.getPendingAction().perform(getActivity());
            }
        }


        PriceInfo priceInfo = state.getPriceInfo();

        // A state with price info opens the connected or the standard VPN dialog, depending on
        // isConnected, with that price.
        if (priceInfo != null) {
            if (priceInfo.isConnected()) {
                connectedVpnDialog.setPrice(priceInfo.getPrice());
                connectedVpnDialog.show();
            } else {
                standardVpnDialog.setPrice(priceInfo.getPrice());
                standardVpnDialog.show();
            }
        }


        // This runs after the show branch, so a state that carries both a price and the hide flag
        // ends with both dialogs hidden.
        if (state.shouldHideVpnDialogs()) {
            standardVpnDialog.hide();
            connectedVpnDialog.hide();
        }

        if (state.shouldShowVpnError() && canShowVpnErrorDialog()) {
            getVpnErrorDialog().show();
        }

        // Show is applied before hide, so when both flags are set the info dialog ends hidden.
        if (state.shouldShowVpnInfo()) {
            vpnInfoDialog.show();
        }

        if (state.shouldHideVpnInfo()) {
            vpnInfoDialog.hide();
        }
    }

    @VisibleForTesting
    void setAdChoicesVisible(boolean adChoicesVisible) {
        // The icon, image, label, clickable area and divider always share one visibility, and
        // hidden means GONE so no layout space is left.
        int adChoicesVisibility = adChoicesVisible ? View.VISIBLE : View.GONE;
        mSettingsAdChoicesIcon.setVisibility(adChoicesVisibility);
        mSettingsAdChoicesImage.setVisibility(adChoicesVisibility);
        mSettingsAdChoicesLabel.setVisibility(adChoicesVisibility);
        mAdChoicesClickableArea.setVisibility(adChoicesVisibility);
        mAdChoicesDivider.setVisibility(adChoicesVisibility);
    }

    @VisibleForTesting
    void setRemoveAdsVisible(boolean removeAdsVisible) {
        int removeAdsVisibility = removeAdsVisible ? View.VISIBLE : View.GONE;
        // The restore purchases button is tied to the remove ads button and is always shown or
        // hidden with it.
        mRemoveAdsButton.setVisibility(removeAdsVisibility);
        mRestorePurchasesButton.setVisibility(removeAdsVisibility);
    }

    @VisibleForTesting
    void setupGaugeScaleTabs(int speedUnitId, int gaugeScale, int[] gaugeScales) {
        // Labels one tab per entry in gaugeScales, formatting each scale value into the label;
        // tabs past the array length keep their text.
        for (int i = 0; i < gaugeScales.length; i++) {
            String tabText = getString(R.string.dranenor_settings_gauge_scale_label_format, gaugeScales[i]);
            mGaugeScaleTabs.setTabTextValue(i, tabText);
        }

        // gaugeScale is a tab position, not a scale value, and it must point at an existing tab
        // because getTabAt's result is used directly.
        mGaugeScaleTabs.getTabAt(gaugeScale)
                       .select();

        mSpeedUnitsTabs.getTabAt(toSpeedUnitTabIndex(speedUnitId))
                       .select();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        O2TabLayout.TabSelectionListener.super.onTabReselected(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Both tab layouts report here; the parent id decides whether the position is a gauge
        // scale index or a speed unit.
        switch (tab.parent.getId()) {
            case R.id.settings_gauge_scale_tabs:
                presenter.onGaugeScaleSelected(toGaugeScaleIndex(tab.getPosition()));
                break;
            case R.id.settings_speed_units_tabs:
                presenter.onSpeedUnitSelected(toSpeedUnitId(tab.getPosition()));
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        O2TabLayout.TabSelectionListener.super.onTabUnselected(tab);
    }

    @OnClick(R.id.settings_about_button)
    void onAboutClicked(View view) {
        presenter.onAboutClicked();
    }

    @OnClick(R.id.ad_choices_clickable_area)
    void onAdChoicesClicked(View view) {
        presenter.onAdChoicesClicked();
    }

    @OnClick(R.id.settings_analytics_button)
    void onAnalyticsClicked(View view) {
        presenter.onAnalyticsClicked();
    }

    @OnClick(R.id.settings_user_feedback_button)
    void onFeedbackClicked(View view) {
        presenter.onFeedbackClicked();
    }

    @OnClick(R.id.settings_get_support_button)
    void onGetSupportClicked(View view) {
        // Passes the activity because the presenter needs it to act on this click.
        presenter.onGetSupportClicked(getActivity());
    }

    @OnClick(R.id.settings_privacy_policy_button)
    void onPrivacyPolicyClicked(View view) {
        presenter.onPrivacyPolicyClicked();
    }

    @OnClick(R.id.remove_ads_button)
    void onRemoveAdsClicked() {
        presenter.onRemoveAdsClicked();
    }

    @OnClick(R.id.restore_purchuses_button)
    void onRestorePurchasesClicked() {
        presenter.onRestorePurchasesClicked();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // While the emitted flag is true, the remove ads button and the background testing switch
        // stop taking clicks; false makes them clickable again.
        disposables.add(presenter.observeRemoveAds()
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribeWith(new ObserverCallback<Boolean>() {
                                   @Override
                                   public void onNext(Boolean value) {
                                       mRemoveAdsButton.setClickable(!value);
                                       mBackgroundTestingSwitch.setClickable(!value);
                                   }
                               })
        );

        // Each state is delivered on the main thread, because renderState touches views.
        disposables.add(presenter.observeState()
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribeWith(new ObserverCallback<SettingsState>() {
                                   @Override
                                   public void onNext(SettingsState state) {
                                       renderState(state);
                                   }
                               })
        );

        // The presenter is started only after both subscriptions are in place, so anything emitted
        // in response to onStart already has a subscriber.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing right after stopping the presenter means no states reach renderState while the
        // fragment is stopped.
        presenter.onStop();
        disposables.clear();
    }

    @OnClick(R.id.settings_terms_of_use_button)
    void onTermsOfUseClicked(View view) {
        presenter.onTermsOfUseClicked();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without a context the dialogs cannot be built, so setup is skipped.
        if (getContext() == null) {
            return;
        }

        // The root view serves as the container that the VPN dialogs attach to.
        ViewGroup container = (ViewGroup) view;


        standardVpnDialog = new VpnDialog(getContext(), container);
        standardVpnDialog.setMode(VpnDialog.VpnMode.STANDARD);
        // Both VPN dialogs share the dismiss path: cancelling or tapping the background calls
        // onVpnDismissed. Only OK differs, calling the standard or the connected handler.
        standardVpnDialog.setOnOkButton(v -> presenter.onStandardVpnOk(getActivity()));
        standardVpnDialog.setOnCancelButton(v -> presenter.onVpnDismissed());
        standardVpnDialog.setOnBackgroundTapped(v -> presenter.onVpnDismissed());

        connectedVpnDialog = new VpnDialog(getContext(), container);
        connectedVpnDialog.setMode(VpnDialog.VpnMode.CONNECTED);
        connectedVpnDialog.setOnOkButton(v -> presenter.onConnectedVpnOk(getActivity()));
        connectedVpnDialog.setOnCancelButton(v -> presenter.onVpnDismissed());
        connectedVpnDialog.setOnBackgroundTapped(v -> presenter.onVpnDismissed());

        vpnInfoDialog = new VpnLearnMoreDialog(getContext(), container);
        // Both OK and a background tap close the info dialog through the same presenter call.
        vpnInfoDialog.setOnOkButton(v -> presenter.onVpnInfoDismissed());
        vpnInfoDialog.setOnBackgroundTapped(v -> presenter.onVpnInfoDismissed());
    }

    @OnClick(R.id.vpn_go_premium_clicked)
    void onVpnGoPremiumClicked(View view) {
        presenter.onVpnGoPremiumClicked();
    }

    @OnClick(R.id.vpn_help_button)
    void onVpnHelpClicked(View view) {
        presenter.onVpnHelpClicked(getActivity());
    }

    @OnClick(R.id.vpn_learn_more_label)
    void onVpnLearnMoreClicked(View view) {
        presenter.onVpnLearnMoreClicked();
    }

    /**
     * Maps false to GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    static class AttachInjector {
        private static Function1<SettingsFragment, Void> injector = fragment -> {
            ComponentBuilder
                    .builderFor(fragment.getContext(), SettingsComponent.FragmentTarget.class)
                    .withFragment(fragment)
                    .injectInto(fragment);
            return null;
        };

        static void inject(SettingsFragment fragment) {
            injector.invoke(fragment);
        }
    }
}
