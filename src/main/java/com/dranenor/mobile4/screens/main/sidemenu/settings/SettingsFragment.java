/*
 * Shows the settings screen and turns each state event from the injected presenter into view
 * changes and one-off actions. Dependencies are injected in onAttach, the layout and its section
 * bindings are set up in onCreateView, and onStart subscribes to the presenter's loading and event
 * streams before asking it to load. renderState applies visibility, the switch and tab navigation,
 * then any action the event carries: the troubleshooting dialog, the purchase flow, the privacy
 * center or the manage-subscriptions page. Clicks only call presenter methods; each result comes
 * back as a new event, and onStop tears the streams down again.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dranenor.framework.ContextLookup;
import com.dranenor.framework.Stable;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.mobile4.screens.DialogFactory;
import com.dranenor.mobile4.screens.main.MainViewBindings;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.view.O2TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.FragmentSettingsBinding;
import org.syrario.android.speedtest.databinding.SettingsAdFreeBinding;
import org.syrario.android.speedtest.databinding.SettingsBackgroundTestingBinding;
import org.syrario.android.speedtest.databinding.SettingsPrivacyBinding;
import org.syrario.android.speedtest.databinding.SettingsRestoreBinding;
import org.syrario.android.speedtest.databinding.SettingsSubscriptionsBinding;
import org.syrario.android.speedtest.databinding.SettingsTestingBinding;

public class SettingsFragment extends Fragment {

    /**
     * Tab positions. TAB_FIRST is the value applyUnitTab treats as staying on this page; non-zero
     * values navigate away.
     */
    static final int TAB_FIRST = 0;
    static final int TAB_SECOND = 1;
    static final int TAB_THIRD = 2;

    @Inject
    SideMenuView sideMenuNavigator;

    @Inject
    ConsentManager speedTestNavigator;

    @Inject
    SettingsPresenter presenter;

    // View bindings
    private FragmentSettingsBinding rootBinding;
    private SettingsTestingBinding testingBinding;
    private SettingsRestoreBinding restoreBinding;
    private SettingsBackgroundTestingBinding backgroundTestingBinding;
    private SettingsAdFreeBinding adFreeBinding;
    private SettingsPrivacyBinding privacyBinding;
    private SettingsSubscriptionsBinding subscriptionsBinding;

    /**
     * Assigned in onCreateView from the bindings and used by renderState and the listeners, so
     * they point at the current layout only between onCreateView and onDestroyView.
     */
    View sectionHeaderView;
    View backgroundTestingRow;
    View unitsRow;
    TextView testingLabel;
    View restorePurchasesRow;
    View restorePurchasesLabel;
    View manageSubscriptionsRow;
    TextView backgroundTestingSummary;
    Switch backgroundTestingSwitch;
    View privacyCenterRow;
    View troubleshootingRow;

    View adFreeSection;
    O2TextView adFreeInfoText;
    ImageView adFreeIcon;
    ConstraintLayout adFreeContainer;

    Group troubleshootingGroup;
    Group unitsGroup;

    // The page's VPN-generation views, as SettingsFragment_ViewBinding binds them from that
    // generation's layout (this generation binds its own views above).
    View mContentView;
    View mRemoveAdsButton;
    View mRemoveAdsButtonLayout;
    TextView mAdsHeaderLabel;
    View mRestorePurchasesButton;
    View mRestorePurchaseTitle;
    View mRestorePurchaseButtonLayout;
    TextView mBackgroundTestingSummaryText;
    Switch mBackgroundTestingSwitch;
    View mAdChoicesDivider;
    View mRestorePurchaseDivider;
    Group mVpnSectionGroup;
    View mVpnPurchaseButtonLayout;
    View mPrivacyCenterDivider;
    O2TextView mPrivacyCenterLabel;
    ImageView mPrivacyCenterIcon;
    View mPrivacyCenterLayout;
    O2TextView mVpnLearnMoreLabel;
    Group mDeleteAccountSectionGroup;

    /**
     * Created on first use by getTroubleshootingDialog and reused afterwards, so its message
     * reflects the flag passed on that first call.
     */
    private androidx.appcompat.app.AlertDialog troubleshootingDialog;

    private androidx.appcompat.app.AlertDialog restoreDialog;

    // Rx
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView in the fragment lifecycle; this matters because onCreateView
        // already calls the injected sideMenuNavigator.
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootBinding = FragmentSettingsBinding.inflate(inflater, container, false);
        // Each section binding is bound to the same inflated root and looks up its own views
        // inside that one hierarchy.
        testingBinding = SettingsTestingBinding.bind(rootBinding.getRoot());
        restoreBinding = SettingsRestoreBinding.bind(rootBinding.getRoot());
        backgroundTestingBinding = SettingsBackgroundTestingBinding.bind(rootBinding.getRoot());
        adFreeBinding = SettingsAdFreeBinding.bind(rootBinding.getRoot());
        privacyBinding = SettingsPrivacyBinding.bind(rootBinding.getRoot());
        subscriptionsBinding = SettingsSubscriptionsBinding.bind(rootBinding.getRoot());
        sectionHeaderView = rootBinding.sectionHeader;

        backgroundTestingRow = testingBinding.backgroundTestingRow;
        unitsRow = testingBinding.unitsRow;
        testingLabel = testingBinding.testingLabel;

        restorePurchasesRow = restoreBinding.restorePurchasesRow;
        restorePurchasesLabel = restoreBinding.restorePurchasesLabel;
        manageSubscriptionsRow = restoreBinding.manageSubscriptionsRow;

        backgroundTestingSummary = backgroundTestingBinding.backgroundTestingSummary;
        backgroundTestingSwitch = backgroundTestingBinding.backgroundTestingSwitch;

        privacyCenterRow = rootBinding.privacyCenterRow;

        troubleshootingRow = rootBinding.troubleshootingRow;

        adFreeSection = rootBinding.adFreeSection;
        adFreeInfoText = adFreeBinding.adFreeInfoText;
        adFreeIcon = adFreeBinding.adFreeIcon;
        adFreeContainer= adFreeBinding.adFreeContainer;

        troubleshootingGroup= rootBinding.troubleshootingGroup;
        unitsGroup= rootBinding.unitsGroup;

        // Fills the summary with a formatted HTML learn-more link before any listeners are wired.
        bindBackgroundTestingSummary();

        // Every change of the checked state goes to the presenter, including changes made by
        // renderState through setChecked, because CompoundButton notifies its listener whenever
        // the state actually changes.
        backgroundTestingSwitch.setOnCheckedChangeListener(this::onBackgroundTestingToggled);
        sideMenuNavigator.showEmail(getString(R.string.dranenor_speedtest_bottom_nav_settings_tab));

        // The row click goes to onAdFreeClicked, which asks the presenter for the ad-free
        // purchase; only the switch changes background testing.
        backgroundTestingRow.setOnClickListener(this::onAdFreeClicked);
        restorePurchasesRow.setOnClickListener(this::onRestoreClicked);
        adFreeInfoText.setOnClickListener(this::onAdFreeInfoClicked);

        // The row and its label go to the same handler, so a tap on either puts uiId 2 into the
        // next event, and renderState then navigates to the server list.
        privacyBinding.row.setOnClickListener(this::onSecondaryUnitClicked);
        privacyBinding.label.setOnClickListener(this::onSecondaryUnitClicked);

        // The row and its label both select uiId 1, which renderState turns into navigation to the
        // server map.
        subscriptionsBinding.row.setOnClickListener(this::onPrimaryUnitClicked);
        subscriptionsBinding.label.setOnClickListener(this::onPrimaryUnitClicked);

        return rootBinding.getRoot().getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        testingBinding = null;
        restoreBinding = null;
        backgroundTestingBinding = null;
        adFreeBinding = null;
        privacyBinding = null;
        subscriptionsBinding = null;
        rootBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acknowledges the notice on every resume, not just the first.
        presenter.acknowledgeNotice();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing here is what hands the presenter its emitters, so both subscriptions must
        // exist before presenter.onStart() below emits anything.
        subscriptions.add(presenter.loadingStates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoggingMaybeObserver<Boolean>() {
            @Override
            public void onNext(Boolean isLoading) {
                // While a load is in flight, the row and the switch ignore taps; they become
                // clickable again when the presenter emits false after the event or after a
                // failure.
                backgroundTestingRow.setClickable(!isLoading);
                backgroundTestingSwitch.setClickable(!isLoading);
            }
        }));

        subscriptions.add(presenter.settingsEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoggingMaybeObserver<UserSettingsEvent>() {
                    @Override
                    public void onNext(UserSettingsEvent event) {
                        renderState(event);
                    }
                }));

        // Last on purpose: it triggers loadSettings, which writes to the emitters that the two
        // subscriptions above created.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter completes its emitters first, then clear() disposes the observers; the
        // next onStart subscribes afresh and gives the presenter new emitters.
        presenter.onDestroy();
        subscriptions.clear();
    }

    /**
     * Applies one event in a fixed order: visibility and switch state first, then tab navigation,
     * then any one-off actions the event requests. The fragment keeps no record of handled
     * actions, so an action runs again each time an event carrying it arrives.
     */
    @Stable
    void renderState(UserSettingsEvent event) {

        setSettingsRowsVisible(event.shouldShowNotice());
        setAdFreeVisible(event.isSubscriptionActive());
        setTroubleshootingGroupVisible(event.isAdFreeEnabled());
        // Triggers onBackgroundTestingToggled only if this value differs from the switch's current
        // state, so a reload that merely confirms the state does not write it again.
        backgroundTestingSwitch.setChecked(event.isBackgroundTesting());

        // Runs for every event, so any event whose settings carry a uiId of 1 to 3 navigates away,
        // and any other non-zero value throws from uiIdToItem.
        applyUnitTab(event.getTabIndex());

        // The flag comes from isDisabled(), which is false, so the dialog is built with its link
        // line removed. The dialog is skipped while the activity is missing or finishing, or while
        // the dialog is already showing.
        if (event.getShowPurchaseTroubleshooting()
                && canShowTroubleshootingDialog(event.isDisabled())) {
            getTroubleshootingDialog(event.isDisabled()).show();
        }
        if (event.hasAdFreePurchaseInitiator()) {
            Activity activity = getActivity();
            // A purchase needs a live activity, so an event that arrives while the activity is
            // gone or finishing drops the request.
            if (activity != null && !activity.isFinishing()) {
                event.getAdFreePurchaseInitiator()
                        .purchaseAdsFree(getActivity());
            }
        }
        // Set by the presenter's showAdFreePurchase; openPurchaseFlow opens the consent manager's
        // preference center.
        if (event.getDisplayPrivacyCenter()) {
            openPurchaseFlow();
        }
        // Set by the presenter's showSubscriptions; opens the manage-subscriptions URL in
        // whichever app handles it.
        if(event.getDisplaySubscriptions()) {
            openManageSubscriptions();
        }
    }

    @Stable
    void setAdFreeVisible(boolean visible) {
        // All four ad-free views share one visibility. They use GONE rather than INVISIBLE, so
        // hidden views take no layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        adFreeSection.setVisibility(visibility);
        adFreeInfoText.setVisibility(visibility);
        adFreeIcon.setVisibility(visibility);
        adFreeContainer.setVisibility(visibility);
    }

    private void setTroubleshootingGroupVisible(boolean enabled) {
        int visibility = toVisibility(enabled);
        troubleshootingGroup.setVisibility(visibility);
    }

    @Stable
    void setSettingsRowsVisible(boolean enabled) {
        int visibility = toVisibility(enabled);
        testingLabel.setVisibility(visibility);
        unitsRow.setVisibility(visibility);
        restorePurchasesRow.setVisibility(visibility);
        manageSubscriptionsRow.setVisibility(visibility);
        restorePurchasesLabel.setVisibility(visibility);
        troubleshootingRow.setVisibility(visibility);
        privacyCenterRow.setVisibility(visibility);
    }

    /**
     * Tab 0 shows the section header; any other value navigates to the matching side menu
     * destination.
     */
    @Stable
    void applyUnitTab(final int tab) {
        if(tab == TAB_FIRST) {
            // Non-zero tabs do not hide the header again; it keeps whatever visibility it already
            // had.
            sectionHeaderView.setVisibility(View.VISIBLE);
        } else {
            SideMenuView.Destination item = uiIdToItem(tab);
            sideMenuNavigator.navigateTo(item);
        }
    }

    private SideMenuView.Destination uiIdToItem(final int uiId) {
        // Maps 1 to the server map, 2 to the server list and 3 to the server details destination.
        // 0 never reaches here because applyUnitTab handles it, and any other value throws.
        if (uiId == 1) {
            return SideMenuView.Destination.Servers.ServerMap.INSTANCE;
        } else if(uiId == 2) {
            return SideMenuView.Destination.Servers.ServerList.INSTANCE;
        } else if (uiId == 3) {
            return SideMenuView.Destination.Servers.ServerDetails.INSTANCE;
        }
        throw new IllegalArgumentException("Unknown UiId: " + uiId);
    }

    private boolean canShowTroubleshootingDialog(boolean purchaseFailed) {
        // Asking for the dialog here also creates it on first use, so the flag passed in fixes its
        // message for as long as the fragment keeps the dialog.
        return getActivity() != null
                && !getActivity().isFinishing()
                && !getTroubleshootingDialog(purchaseFailed).isShowing();
    }

    // Actions from the clicks

    void openPurchaseFlow() {
        // Requires the host to be an AppCompatActivity; the cast fails otherwise.
        speedTestNavigator.showPreferenceCenter((AppCompatActivity) getActivity());
    }

    void onSecondaryUnitClicked(View v) {
        presenter.selectSecondaryUnit();
    }

    void onPrimaryUnitClicked(View v) {
        presenter.selectPrimaryUnit();
    }

    void onSubscriptionsClicked(View view) {
        presenter.showSubscriptions();
    }

    void openManageSubscriptions() {
        startActivity(createManageSubscriptionsIntent());
    }

    void onAdFreeInfoClicked(View v) {
        presenter.showAdFreePurchase();
    }

    /** The VPN generation's delete-account row: its page 3. */
    void onDeleteAccountClicked(View v) {
        // Selects uiId 3, which renderState turns into the server details destination.
        presenter.selectTertiaryUnit();
    }

    /** The VPN generation's go-premium button. */
    void onVpnGoPremiumClicked(View v) {
        presenter.vpnGoPremiumRequested();
    }

    void purchaseAdFree() {
        presenter.purchaseAdFree();
    }

    void restorePurchases() {
        presenter.restorePurchases();
    }

    private void onBackgroundTestingToggled(CompoundButton button, boolean enable) {
        // Forwards the new state; the presenter saves it and then reloads, even when saving fails.
        presenter.setBackgroundTesting(enable);
    }

    private void onAdFreeClicked(View view) {
        purchaseAdFree();
    }

    private void onRestoreClicked(View view) {
        restorePurchases();
    }

    // View helper methods

    private Intent createManageSubscriptionsIntent() {
        // Builds a plain view intent for the URL taken from resources; the system picks the app
        // that handles it.
        String url = getString(R.string.dranenor_settings_manage_subscriptions_url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    private void bindBackgroundTestingSummary() {
        // The URL is the resource path appended to a fixed site prefix; the format string receives
        // the full URL first and the link text second.
        String linkFormat = getString(R.string.dranenor_settings_background_testing_summary_format);
        String summaryUrl = getString(R.string.dranenor_settings_background_testing_learn_more_url);
        String fullPath = "https://www.nettest.example" + summaryUrl;
        String linkText = getString(R.string.dranenor_learn_more);
        // Format the summary as HTML with a learn-more link
        String info = String.format(linkFormat, fullPath, linkText);
        MainViewBindings.setHtmlText(backgroundTestingSummary, info);
    }

    private O2TextView createTroubleshootingMessage(boolean disabled) {
        // Builds the dialog body as white HTML text with blue links.
        O2TextView message = new O2TextView(getActivity());
        message.setTextColor(Color.WHITE);
        message.setLinkTextColor(
                ContextCompat.getColor(getActivity(), R.color.dranenor_ui_blue)
        );
        int msgId = R.string.dranenor_settings_restore_purchase_troubleshooting_dialog_message_format;
        String messageFormat = getString(msgId);
        String messageText = getString(R.string.dranenor_settings_restore_purchase_troubleshooting_link_text);
        String htmlFull = String.format(messageFormat, messageText);
        MainViewBindings.setHtmlText(message, htmlFull);
        // When not disabled, drops the first line break and the rest of that line, so "Intro\nLink
        // line\nMore" becomes "Intro\nMore". Because setText receives a plain String, every
        // remaining link span is dropped as well.
        if (!disabled) {
            String current = message.getText()
                    .toString();
            String withoutLink = current.replaceFirst("\\n.*", "");
            message.setText(withoutLink);
        }
        return message;
    }

    private androidx.appcompat.app.AlertDialog getTroubleshootingDialog(boolean disabled) {
        // Built on the first call only; later calls ignore their argument and return the cached
        // dialog, whose OK button just dismisses it.
        if (troubleshootingDialog == null) {
            troubleshootingDialog = new DialogFactory.DialogBuilder(getActivity())
                    .setTitleRes(R.string.dranenor_settings_restore_purchase_troubleshooting_dialog_title)
                    .setMessageView(createTroubleshootingMessage(disabled))
                    .setPositiveButtonRes(R.string.ok,
                            (dialog, which) -> dialog.dismiss())
                    .create();
        }
        return troubleshootingDialog;
    }

    //<editor-fold desc="Adapter functions">

    private static int unitIdToTabIndex(int unitId) {
        // Maps 1→0, 2→2, 3→1, which undoes tabIdToIndex: tabIdToIndex(TAB_SECOND) is 3, and
        // unitIdToTabIndex(3) gives 1 again.
        switch (unitId) {
            case 1:
                return 0;
            case 2:
                return 2;
            case 3:
                return 1;
            default:
                throw new IllegalArgumentException("Unrecognized unitId: " + unitId);
        }
    }

    @Stable
    static int tabIdToIndex(int tabId) {
        // Maps 0→1, 1→3, 2→2; any other tab id falls out of the switch and throws.
        switch(tabId) {
            case TAB_FIRST:
                return 1;
            case TAB_SECOND:
                return 3;
            case TAB_THIRD:
                return 2;
        }
        throw new IllegalArgumentException("Unrecognized tabId: " + tabId);
    }

    private static int toScaleTabPosition(int scalePosition) {
        // Identity for 0 to 2; any other value throws instead of being passed through.
        switch (scalePosition) {
            case TAB_FIRST:
                return 0;
            case TAB_SECOND:
                return 1;
            case TAB_THIRD:
                return 2;
        }
        throw new IllegalArgumentException("unexpected scale tab position: " + scalePosition);
    }

    private int toVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
    //</editor-fold>

    static class Injector {
        /**
         * The function finds the parent component through the fragment's context, creates the
         * settings component for this fragment and injects it. The lambda returns null only
         * because a Function1 typed to Void must return something.
         */
        private static Function1<SettingsFragment, Void> injector
                = (fragment) -> {
            ContextLookup.find(fragment.getContext(), SettingsComponent.Parent.class)
                    .createSettingsComponent(fragment)
                    .inject(fragment);
            return null;
        };

        static void inject(SettingsFragment fragment) {
            injector.invoke(fragment);
        }
    }
}
