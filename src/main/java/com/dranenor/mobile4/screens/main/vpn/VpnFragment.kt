/*
 * Hosts the VPN screen: a connect toggle, an enticement panel, an account usage panel, a warning
 * banner, a bottom-sheet drawer (server status, country list, upsell and price-error views) and a
 * set of modal dialogs. Between onStart and onStop the fragment subscribes to four presenter
 * streams on the main thread. UI states go through renderEngine to six renderers, prompt states
 * open or close dialogs, bottom-sheet states collapse the sheet, and intents are started as
 * activities. User input flows the other way: dialog buttons, the toggle, country taps and sheet
 * moves all call presenter methods. Injection happens in onAttach, so presenter is set before
 * views and subscriptions are built.
 */
package com.dranenor.mobile4.screens.main.vpn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranenor.framework.VisibleForInnerAccess
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.screens.BasicRenderEngine
import com.dranenor.mobile4.screens.NoSyncRenderer
import com.dranenor.mobile4.screens.StatefulRenderer
import com.dranenor.mobile4.screens.ViewVisibility
import com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder.VpnErrorFetchPriceViewHolder
import com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder.VpnGoPremiumUpsellViewHolder
import com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder.VpnServerListViewHolder
import com.dranenor.mobile4.screens.main.vpn.bottomsheetviewholder.VpnServerStatusViewHolder
import com.dranenor.mobile4.screens.rendererEngineOf
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import com.dranenor.mobile4.views.vpn.OnVpnCheckedChangedListener
import com.dranenor.mobile4.views.vpn.VpnErrorDialog
import com.dranenor.mobile4.views.vpn.VpnErrorRejectedIdDialog
import com.dranenor.mobile4.views.vpn.VpnGoPremiumDialog
import com.dranenor.mobile4.views.vpn.VpnInstallStandardDialog
import com.dranenor.mobile4.views.vpn.VpnLearnMoreDialog
import com.dranenor.mobile4.views.vpn.VpnPrivacyDialog
import com.dranenor.mobile4.views.vpn.VpnSunsetDialog
import com.dranenor.rx.manageWith
import com.dranenor.view.gone
import com.dranenor.view.viewBinding
import com.dranenor.view.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ViewVpnBinding
import timber.log.Timber

/**
 * Request code for the system VPN consent screen; onActivityResult matches it to route the user's
 * answer to the presenter.
 */
private const val VPN_PERMISSION_REQUEST_CODE = 2001

/**
 * Implements OnVpnCheckedChangedListener so the connectivity toggle can report taps; onViewCreated
 * registers this fragment as that listener.
 */
class VpnFragment :
        Fragment(),
        OnVpnCheckedChangedListener {

    /**
     * Set by inject() from onAttach; every lifecycle, render callback and click path below reads
     * it, so nothing may touch it before attach.
     */
    @Inject
    internal lateinit var presenter: VpnPresenter

    /**
     * Gives typed access to the views of R.layout.view_vpn inflated in onCreateView; renderers,
     * dialogs and inset listeners all reach views through it.
     */
    private val binding by viewBinding {
        ViewVpnBinding.bind(it)
    }

    /**
     * Starts as an already disposed composite so the property is always initialised. onStart swaps
     * in a fresh one each cycle because a disposed CompositeDisposable disposes anything added to
     * it, and onStop disposes it again.
     */
    internal var lifecycleDisposables = CompositeDisposable().apply { dispose() }
    /**
     * The dialogs are lateinit and only set in onViewCreated, which runs before onStart subscribes
     * to the prompt stream, so renderPrompt always finds them created.
     */
    @VisibleForInnerAccess
    internal lateinit var installDialog: VpnInstallStandardDialog
    @VisibleForInnerAccess
    internal lateinit var privacyDialog: VpnPrivacyDialog
    @VisibleForInnerAccess
    internal lateinit var vpnErrorDialog: VpnErrorDialog
    private lateinit var vpnErrorRejectedIdDialog: VpnErrorRejectedIdDialog
    private lateinit var learnMoreDialog: VpnLearnMoreDialog
    private lateinit var maxQuotaReachedDialog: VpnGoPremiumDialog
    private lateinit var sunsetVpnDialog: VpnSunsetDialog

    /**
     * Drawer view holders built in onViewCreated against the fragment's root view;
     * BottomSheetDrawerRender switches between them.
     */
    private lateinit var vpnServerStatusViewHolder: VpnServerStatusViewHolder
    private lateinit var vpnServersListViewHolder: VpnServerListViewHolder
    lateinit var vpnGoPremiumUpsellViewHolder: VpnGoPremiumUpsellViewHolder
    lateinit var vpnErrorFetchPriceViewHolder: VpnErrorFetchPriceViewHolder

    /**
     * Each UiState passed to renderState is handed to these six renderers. The NoSyncRenderer ones
     * redraw from the state alone, while the StatefulRenderer ones also get the previous state so
     * they can animate transitions.
     */
    private val renderEngine: BasicRenderEngine<UiState> = rendererEngineOf(
            EnticementRenderer(),
            BottomSheetDrawerRender(),
            AccountRenderer(),
            ToggleConnectorRender(),
            IpVanishRender(),
            VpnWarningRenderer()
    )

    companion object {
        // Plain factory; the fragment takes no arguments.
        fun create(): VpnFragment {
            return VpnFragment()
        }
    }

    /**
     * Passes the connection state to the toggle; it animates only when mode is 1, so every other
     * mode snaps the toggle to the new status.
     */
    inner class ToggleConnectorRender : NoSyncRenderer<UiState>() {
        override fun render(mode: Int, toRender: UiState) {
            val vpnState = toRender.vpnState
            val shouldAnimate = mode == 1
            binding.vpnConnectivityToggle.setVpnStatus(vpnState.connectionState, shouldAnimate)
        }
    }

    /**
     * Shows the enticement panel while the user has never connected. viewState holds the intended
     * visibility, because fading out only drops alpha to 0 and leaves the layout VISIBLE.
     */
    inner class EnticementRenderer : BasicRenderEngine.Renderer<UiState> {
        private var viewState = ViewVisibility.Gone

        // Sync to view state should be called when a prevState is unknown
        override fun syncToViewState() {
            // Reads the current visibility back so later renders compare against what is on
            // screen; a layout faded to alpha 0 still reads as Visible here.
            viewState = if (binding.vpnEnticement.vpnEnticementLayout.visibility == View.VISIBLE) {
                ViewVisibility.Visible
            } else {
                ViewVisibility.Gone
            }
        }

        override fun render(mode: Int, toRender: UiState) {
            val vpnState = toRender.vpnState

            // Mode 0 sets visibility at once, with no animation: vpnNeverConnected true shows the
            // panel and false hides it.
            if (mode == 0) {
                if (vpnState.vpnNeverConnected) {
                    viewState = ViewVisibility.Visible
                    binding.vpnEnticement.vpnEnticementLayout.visibility = View.VISIBLE
                } else {
                    viewState = ViewVisibility.Gone
                    binding.vpnEnticement.vpnEnticementLayout.visibility = View.GONE
                }
            } else if (!vpnState.vpnNeverConnected ||
                    vpnState.connectionState == UiVpnConnectionState.CONNECTED) {
                // Reached in non-zero modes once the user has connected before or is connected
                // now. The panel fades out only if it was meant to be visible, so repeated states
                // don't restart the animation.
                if (viewState.isVisible) {
                    viewState = ViewVisibility.Gone
                    binding.vpnEnticement.vpnEnticementLayout
                            .animate()
                            .alpha(0f)
                            .setVpnInterpolatorAndDuration()
                            .start()
                }
            } else if (vpnState.vpnNeverConnected &&
                    vpnState.connectionState != UiVpnConnectionState.CONNECTED &&
                    viewState.isNotVisible) {
                // Reached when the user has never connected, is not connected now and the panel is
                // hidden. viewState is set first, so a state that arrives during the fade already
                // sees it as visible.
                viewState = ViewVisibility.Visible

                // Alpha is reset to 0 before the layout becomes VISIBLE, so it does not flash at
                // full opacity before fading to 1.
                binding.vpnEnticement.vpnEnticementLayout.alpha = 0f
                binding.vpnEnticement.vpnEnticementLayout.visibility = View.VISIBLE
                binding.vpnEnticement.vpnEnticementLayout
                        .animate()
                        .alpha(1f)
                        .setVpnInterpolatorAndDuration()
                        .start()
            }
        }
    }

    inner class VpnWarningRenderer : NoSyncRenderer<UiState>() {
        override fun render(mode: Int, toRender: UiState) {
            // Shows the warning banner exactly while vpnWarning is true, in every mode.
            if (toRender.vpnState.vpnWarning) {
                binding.vpnWarning.visibility = View.VISIBLE
            } else {
                binding.vpnWarning.visibility = View.GONE
            }
        }
    }

    inner class IpVanishRender : NoSyncRenderer<UiState>() {
        override fun render(mode: Int, toRender: UiState) {
            // Sets the layout VISIBLE on every render, whatever the state holds.
            binding.ipVanishCallToActionLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Drives the drawer: the server status header, the country list for premium users, the upsell
     * or price-error content for free users, and the sheet height. Its three flags record which
     * content it means to show.
     */
    inner class BottomSheetDrawerRender : StatefulRenderer<UiState>() {
        private var viewStateListOfCountries = ViewVisibility.Gone
        private var viewStateUpsell = ViewVisibility.Gone
        private var viewStateError = ViewVisibility.Gone

        /**
         * True when the price has just arrived: the previous price was FETCHING or FETCH_ERROR,
         * the new one is FETCH_SUCCESS, and the user is not premium. Example: FETCHING to
         * FETCH_SUCCESS for a free user gives true; FETCH_SUCCESS to FETCH_SUCCESS gives false.
         */
        private fun isCommingFromFetchingOrErrorPriceToSuccessAndIsFreeUser(
            toRender: UiState,
            prevRender: UiState
        ) = (toRender.vpnPrice is UiVpnPriceState.FETCH_SUCCESS) &&
                ((prevRender.vpnPrice is UiVpnPriceState.FETCH_ERROR) || (prevRender.vpnPrice is UiVpnPriceState.FETCHING)) &&
                !toRender.vpnState.isVpnPremiumUser()

        /**
         * Only DISCONNECTED and CONNECTED let the user touch the drawer; every other connection
         * state blocks touches through setTouchBlocked.
         */
        private fun isDrawerActionable(state: UiState) = ((state.vpnState.connectionState == UiVpnConnectionState.DISCONNECTED)
                || (state.vpnState.connectionState == UiVpnConnectionState.CONNECTED))

        /**
         * The country list is shown exactly for premium users.
         */
        private fun shouldRenderListOfCountries(uiVpnState: UiVpnState) = uiVpnState.isVpnPremiumUser()

        /**
         * Sets the drawer contents without animation. Premium users get the refreshed country list
         * and a MATCH_PARENT status height. Free users with a fetched price get the upsell and
         * WRAP_CONTENT. Any other free-user price state takes the last branch.
         */
        private fun updateAndSetVisibilityOfViewHolders(toRender: UiState) {
            val vpnState = toRender.vpnState
            val serversState = toRender.serversState
            val isVpnPremiumUser = shouldRenderListOfCountries(vpnState)

            if (isVpnPremiumUser) {
                // Here the list is refreshed only in the premium branch; renderTransition
                // refreshes it on every transition.
                vpnServersListViewHolder.updateCountryList(serversState.countries)

                vpnServersListViewHolder.visibility = View.VISIBLE
                viewStateListOfCountries = ViewVisibility.Visible

                vpnGoPremiumUpsellViewHolder.visibility = View.GONE
                viewStateUpsell = ViewVisibility.Gone

                vpnErrorFetchPriceViewHolder.visibility = View.GONE
                viewStateError = ViewVisibility.Gone

                vpnServerStatusViewHolder.setHeight(ListPopupWindow.MATCH_PARENT)
            } else {
                if ((toRender.vpnPrice is UiVpnPriceState.FETCH_SUCCESS)
                        && !shouldRenderListOfCountries(vpnState)) {
                    vpnServersListViewHolder.visibility = View.GONE
                    viewStateListOfCountries = ViewVisibility.Gone

                    vpnGoPremiumUpsellViewHolder.visibility = View.VISIBLE
                    viewStateUpsell = ViewVisibility.Visible

                    vpnErrorFetchPriceViewHolder.visibility = View.GONE
                    viewStateError = ViewVisibility.Gone

                    vpnServerStatusViewHolder.setHeight(ListPopupWindow.WRAP_CONTENT)
                } else {
                    vpnServersListViewHolder.visibility = View.GONE
                    viewStateListOfCountries = ViewVisibility.Gone

                    vpnGoPremiumUpsellViewHolder.visibility = View.VISIBLE
                    viewStateUpsell = ViewVisibility.Gone

                    vpnErrorFetchPriceViewHolder.visibility = View.GONE
                    viewStateError = ViewVisibility.Visible
                    vpnErrorFetchPriceViewHolder.setHeight(ListPopupWindow.WRAP_CONTENT)
                }
            }
        }

        // Sync to view state should be called when a prevState is unknown
        override fun syncToViewState() {
            // Rebuilds the flags for use when no previous state is known, reading the list
            // holder's visibility and the visibility of the upsell container root.
            viewStateListOfCountries =
                    if (vpnServersListViewHolder.visibility == View.VISIBLE) {
                        ViewVisibility.Visible
                    } else {
                        ViewVisibility.Gone
                    }

            val upsellContainerView = vpnGoPremiumUpsellViewHolder.sunsetVpnVpn.root

            viewStateUpsell =
                    if (upsellContainerView.getVisibility() == View.VISIBLE) {
                        ViewVisibility.Visible
                    } else {
                        ViewVisibility.Gone
                    }

            viewStateError =
                    if (upsellContainerView.getVisibility() == View.VISIBLE) {
                        ViewVisibility.Visible
                    } else {
                        ViewVisibility.Gone
                    }
        }

        /**
         * Used when there is no previous state: updates the status header without animation
         * (false), sets touch blocking, then applies the contents directly.
         */
        override fun renderImmediate(toRender: UiState) {
            val vpnState = toRender.vpnState
            vpnServerStatusViewHolder.setVpnDrawerServerStatus(
                    toRender,
                    false,
                    vpnState.vpnNeverConnected)
            vpnServerStatusViewHolder.setTouchBlocked(!isDrawerActionable(toRender))
            updateAndSetVisibilityOfViewHolders(toRender)
        }

        /**
         * Updates the header with animation (true) and touch blocking, and refreshes the country
         * list. It then animates only on two events: a price arriving for a free user, and a
         * change in premium status. Other transitions leave the content views as they are.
         */
        override fun renderTransition(prevRender: UiState, toRender: UiState) {
            val prevVpnState = prevRender.vpnState
            val newVpnState = toRender.vpnState

            vpnServerStatusViewHolder.setVpnDrawerServerStatus(
                    toRender,
                    true,
                    newVpnState.vpnNeverConnected)

            vpnServerStatusViewHolder.setTouchBlocked(!isDrawerActionable(toRender))

            vpnServersListViewHolder.updateCountryList(toRender.serversState.countries)

            // Price arrived: the error view fades out and the upsell container fades in. Each
            // completion callback re-expands the sheet unless it is collapsed.
            if (isCommingFromFetchingOrErrorPriceToSuccessAndIsFreeUser(toRender, prevRender)) {
                VpnViewUtil.fadeOutNoVisibilityChange(
                        vpnErrorFetchPriceViewHolder.goPremiumError, {
                    // Posting defers the expand to the view's message queue, after the current
                    // callback returns. requireView throws IllegalStateException if the fragment's
                    // view is gone by then.
                    requireView().post {
                        vpnServerStatusViewHolder.let {
                            if (!vpnServerStatusViewHolder.isBottomSheetCollapsed()) {
                                it.expand()
                            }
                        }
                    }
                })
                val upsellContainerView = vpnGoPremiumUpsellViewHolder.sunsetVpnVpn.root

                VpnViewUtil.fadeIn(upsellContainerView, {
                    vpnServerStatusViewHolder.let {
                        if (!vpnServerStatusViewHolder.isBottomSheetCollapsed()) {
                            it.expand()
                        }
                    }
                })

                // The holder is made visible at once while its container fades in, and it is sized
                // to WRAP_CONTENT.
                vpnGoPremiumUpsellViewHolder.visibility = View.VISIBLE
                vpnGoPremiumUpsellViewHolder.setHeight(ListPopupWindow.WRAP_CONTENT)
            }

            // Only a change in premium status swaps the list and the upsell; if both states have
            // the same status, this block is skipped.
            if (prevVpnState.isVpnPremiumUser() != newVpnState.isVpnPremiumUser()) {
                // Became premium: the upsell fades out and is set GONE in its callback, and the
                // list and title fade in. The status height goes to MATCH_PARENT, matching
                // renderImmediate's premium layout.
                if (newVpnState.isVpnPremiumUser()) {

                    val upsellContainerView = vpnGoPremiumUpsellViewHolder.sunsetVpnVpn.root

                    VpnViewUtil.fadeOutNoVisibilityChange(upsellContainerView, {
                        vpnGoPremiumUpsellViewHolder.visibility = View.GONE
                        viewStateUpsell = ViewVisibility.Gone
                        requireView().post {
                            vpnServerStatusViewHolder.let {
                                if (!vpnServerStatusViewHolder.isBottomSheetCollapsed()) {
                                    it.expand()
                                }
                            }
                        }
                    })

                    VpnViewUtil.fadeIn(vpnServersListViewHolder.recyclerViewOfCountries, {
                        vpnServersListViewHolder.visibility = View.VISIBLE
                    })

                    VpnViewUtil.fadeIn(vpnServersListViewHolder.textViewCountriesTitle, null)

                    vpnServerStatusViewHolder.setHeight(ListPopupWindow.MATCH_PARENT)
                } else {
                    // Lost premium: the list fades out and its holder goes GONE in the callback.
                    // The upsell holder is made VISIBLE before its container fades in, and the
                    // height returns to WRAP_CONTENT.
                    VpnViewUtil.fadeOut(vpnServersListViewHolder.recyclerViewOfCountries, {
                        vpnServersListViewHolder.visibility = View.GONE
                    })

                    VpnViewUtil.fadeOut(vpnServersListViewHolder.textViewCountriesTitle, null)

                    vpnGoPremiumUpsellViewHolder.visibility = View.VISIBLE

                    val upsellContainerView = vpnGoPremiumUpsellViewHolder.sunsetVpnVpn.root

                    VpnViewUtil.fadeInNoVisibilityChange(upsellContainerView, {
                        requireView().post {
                            vpnServerStatusViewHolder.let {
                                if (!vpnServerStatusViewHolder.isBottomSheetCollapsed()) {
                                    it.expand()
                                }
                            }
                        }
                    })

                    vpnServerStatusViewHolder.setHeight(ListPopupWindow.WRAP_CONTENT)
                }
            }
        }
    }

    /**
     * Shows the quota usage panel for free users who have connected, or the premium icon for
     * premium users. It fills in the expiry date and usage text whenever usage data is ready.
     */
    inner class AccountRenderer : StatefulRenderer<UiState>() {
        private var viewState = ViewVisibility.Gone

        /**
         * Fills in expiry and usage when data is ready; the non-null assertions throw if usage or
         * its expireDate is null at that point. It returns false only when data is not ready, the
         * user is not premium and the panel is not meant to be visible. In that case it first
         * hides the panel and the premium icon, and callers skip the rest.
         */
        private fun commonRenderAndCheckContinue(toRender: UiState): Boolean {
            val vpnState: UiVpnState = toRender.vpnState

            if (vpnState.isDataUsageInfoReady()) {
                val usage = vpnState.usage!!
                updateEndDate(usage.expireDate!!)
                updateUsage(usage.dataUsedMB, usage.dataTotalMB)
            } else if (!vpnState.isVpnPremiumUser() && viewState.isNotVisible) {
                viewState = ViewVisibility.Gone
                binding.vpnAccountUsage.constraintLayout.visibility = View.GONE
                binding.vpnPremiumIcon.visibility = View.GONE
                return false
            }
            return true
        }

        /**
         * Formats the day of the month into the label string for that month. Calendar.MONTH is
         * zero-based and read in the default time zone. For example, a date on 3 March gives
         * MARCH, and the March label is formatted with "3". Any month outside the twelve cases
         * keeps "-/-".
         */
        private fun updateEndDate(date: Date) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val endDate = binding.vpnAccountUsage.vpnUsageLabelAccountExpiration

            val resources = resources
            var monthTextToInflate = "-/-" // Fallback for an unexpected month value
            when (month) {
                Calendar.JANUARY -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_jan),
                    dayOfMonth.toString()
                )
                Calendar.FEBRUARY -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_feb),
                    dayOfMonth.toString()
                )
                Calendar.MARCH -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_mar),
                    dayOfMonth.toString()
                )
                Calendar.APRIL -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_apr),
                    dayOfMonth.toString()
                )
                Calendar.MAY -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_may),
                    dayOfMonth.toString()
                )
                Calendar.JUNE -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_jun),
                    dayOfMonth.toString()
                )
                Calendar.JULY -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_jul),
                    dayOfMonth.toString()
                )
                Calendar.AUGUST -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_aug),
                    dayOfMonth.toString()
                )
                Calendar.SEPTEMBER -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_sept),
                    dayOfMonth.toString()
                )
                Calendar.OCTOBER -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_oct),
                    dayOfMonth.toString()
                )
                Calendar.NOVEMBER -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_nov),
                    dayOfMonth.toString()
                )
                Calendar.DECEMBER -> monthTextToInflate = String.format(
                    resources.getString(R.string.vpn_usage_until_label_dec),
                    dayOfMonth.toString()
                )
            }
            endDate.text = monthTextToInflate
        }

        /**
         * The percentage uses integer maths on truncated megabytes: 850.7 of 1000.0 gives
         * 850*100/1000 = 85. The total shown is maxMegabytes truncated and then divided by 1000,
         * so 1000.0 gives "1" and 2500.0 gives "2". A non-positive total shows 0 percent.
         */
        private fun updateUsage(usageMegabytes: Double, maxMegabytes: Double) {

            val usageText = binding.vpnAccountUsage.vpnUsageLabelUsedQuota

            val usedProgress: Int = if (maxMegabytes > 0) {
                usageMegabytes.toInt() * 100 / maxMegabytes.toInt()
            } else {
                0
            }

            val usageTextToInflate = String.format(usageText.resources.getString(R.string.vpn_usage_text),
                    usedProgress.toString(), (maxMegabytes.toInt() / 1000).toString())

            usageText.text = usageTextToInflate

            // Orange for 85-94 percent, red for 95-100 percent, white otherwise
            val usageTextColor: Int = if (usedProgress in 85..94) {
                ContextCompat.getColor(usageText.context, R.color.vpn_data_usage_orange)
            } else if (usedProgress in 95..100) {
                ContextCompat.getColor(usageText.context, R.color.vpn_data_usage_red)
            } else {
                ContextCompat.getColor(usageText.context, android.R.color.white)
            }
            // A value above 100, e.g. 110, matches neither range and stays white.
            usageText.setTextColor(usageTextColor)
        }

        // Sync to view state should be called when a prevState is unknown
        override fun syncToViewState() {
            // Also resets the expiry label to the "-/-" placeholder, until a render with ready
            // usage data fills it.
            binding.vpnAccountUsage.vpnUsageLabelAccountExpiration.text = "-/-"

            viewState = if (binding.vpnAccountUsage.constraintLayout.visibility == View.VISIBLE) {
                ViewVisibility.Visible
            } else {
                ViewVisibility.Gone
            }
        }

        /**
         * With no previous state, it runs commonRenderAndCheckContinue first. It then hides the
         * panel for premium users and for users who never connected, shows it for others when
         * usage is present, and leaves it unchanged otherwise. The premium icon tracks premium
         * status.
         */
        override fun renderImmediate(toRender: UiState) {
            val vpnState = toRender.vpnState
            if (!commonRenderAndCheckContinue(toRender)) {
                return
            }

            if (vpnState.vpnNeverConnected || vpnState.isVpnPremiumUser()) {
                viewState = ViewVisibility.Gone
                binding.vpnAccountUsage.constraintLayout.gone()
            } else if (!vpnState.vpnNeverConnected && vpnState.usage != null) {
                viewState = ViewVisibility.Visible
                binding.vpnAccountUsage.constraintLayout.visible()
            }

            if (vpnState.isVpnPremiumUser()) {
                binding.vpnPremiumIcon.visible()
            } else {
                binding.vpnPremiumIcon.gone()
            }
        }

        /**
         * With a previous state: on a premium change, it cross-fades the usage panel and the
         * premium icon, updating viewState in the fade callbacks. Otherwise, for a free user who
         * has connected before and whose panel is not meant to be visible, it fades the panel in.
         */
        override fun renderTransition(prevRender: UiState, toRender: UiState) {
            if (commonRenderAndCheckContinue(toRender)) {
                val prevVpnState = prevRender.vpnState
                val newVpnState = toRender.vpnState

                if (prevVpnState.isVpnPremiumUser() != newVpnState.isVpnPremiumUser()) {
                    if (newVpnState.isVpnPremiumUser()) {
                        VpnViewUtil.fadeOut(
                            binding.vpnAccountUsage.constraintLayout, {
                                viewState = ViewVisibility.Gone
                            }
                        )

                        VpnViewUtil.fadeIn(
                            binding.vpnPremiumIcon
                        )
                    } else {
                        VpnViewUtil.fadeIn(
                            binding.vpnAccountUsage.constraintLayout, {
                                viewState = ViewVisibility.Visible
                            }
                        )

                        VpnViewUtil.fadeOut(
                            binding.vpnPremiumIcon
                        )
                    }
                } else if (!newVpnState.isVpnPremiumUser() && viewState.isNotVisible) {
                    if (!newVpnState.vpnNeverConnected) {
                        VpnViewUtil.fadeIn(
                            binding.vpnAccountUsage.constraintLayout, {
                                viewState = ViewVisibility.Visible
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Hides at most one dialog per call: the first shown one in this order, so if two were open,
     * the second stays up.
     */
    private fun closeVisibleDialogs() {
        if (installDialog.isShown) {
            installDialog.hide()
        } else if (privacyDialog.isShown) {
            privacyDialog.hide()
        } else if (learnMoreDialog.isShown) {
            learnMoreDialog.hide()
        } else if (vpnErrorDialog.isShown) {
            vpnErrorDialog.hide()
        } else if (vpnErrorRejectedIdDialog.isShown) {
            vpnErrorRejectedIdDialog.hide()
        } else if (maxQuotaReachedDialog.isShown) {
            maxQuotaReachedDialog.hide()
        } else if (sunsetVpnDialog.isShown) {
            sunsetVpnDialog.hide()
        }
    }

    /**
     * Each observe* method subscribes to one presenter stream on the main thread and returns the
     * observer, so onStart can add it to lifecycleDisposables. Here each emitted intent is started
     * as an activity; after detach, context is null and the intent is dropped.
     */
    private fun observeIntentChanges(): AlarmingObserver<Intent> {
        return presenter.observeIntentStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(alarmingObserverOf { intent ->
                    context?.startActivity(intent)
                })
    }

    /**
     * Prompt states go to renderPrompt, which opens or closes dialogs.
     */
    private fun observePromptChanges(): AlarmingObserver<UiVpnPromptState> {
        return presenter.observeUserPromptState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : AlarmingObserver<UiVpnPromptState>() {
                    override fun onNext(state: UiVpnPromptState) {
                        renderPrompt(state)
                    }
                })
    }

    /**
     * Every UiState goes to renderState and from there to all six renderers.
     */
    private fun observeConnectionChanges(): AlarmingObserver<UiState> {
        return presenter.observeVpnState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : AlarmingObserver<UiState>() {
                    override fun onNext(state: UiState) {
                        renderState(state)
                    }
                })
    }

    private fun observeBottomSheetStateChanges(): AlarmingObserver<UiVpnBottomSheetState> {
        return presenter.observeBottomSheetState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(alarmingObserverOf { state ->
                    renderBottomSheetState(state)
                })
    }

    /**
     * Maps each prompt to a dialog. SYSTEM_VPN asks for the system VPN permission instead, NONE
     * closes the shown dialog, and MAX_QUOTA_REACHED sets its price before showing. The two
     * premium states and the price error open nothing here.
     */
    private fun renderPrompt(state: UiVpnPromptState) {
        when (state) {
            UiVpnPromptState.INSTALL -> installDialog.show()
            UiVpnPromptState.PRIVACY -> privacyDialog.show()
            UiVpnPromptState.SYSTEM_VPN -> promptToPermitVpn()
            UiVpnPromptState.VPN_ERROR -> vpnErrorDialog.show()
            UiVpnPromptState.LEARN_MORE -> learnMoreDialog.show()
            UiVpnPromptState.NONE -> closeVisibleDialogs()
            UiVpnPromptState.VPN_ERROR_REJECT_ID -> vpnErrorRejectedIdDialog.show()
            UiVpnPromptState.SUNSET -> {
                sunsetVpnDialog.show()
            }
            is UiVpnPromptState.MAX_QUOTA_REACHED -> {
                maxQuotaReachedDialog.setPrice(state.price)
                maxQuotaReachedDialog.show()
            }
            is UiVpnPromptState.GO_PREMIUM -> {
                // No dialog for this state
            }
            is UiVpnPromptState.GO_PREMIUM_WHILE_CONNECTED -> {
                // No dialog for this state
            }
            UiVpnPromptState.VPN_CANT_GET_PRICE_ERROR -> {
                // No dialog for this state
            }
        }
    }

    /**
     * Only NOT_EXPANDED acts: it collapses the sheet when the sheet is expanded, so a NOT_EXPANDED
     * that arrives while the sheet is already collapsed does nothing.
     */
    private fun renderBottomSheetState(state: UiVpnBottomSheetState) {
        when (state) {
            UiVpnBottomSheetState.EXPANDED -> {
            }
            UiVpnBottomSheetState.NOT_EXPANDED -> {
                if (binding.vpnStatusDisplay.bottomSheetBehaviorState ==
                                BottomSheetBehavior.STATE_EXPANDED) {
                    binding.vpnStatusDisplay.collapse()
                }
            }
        }
    }

    /**
     * VpnService.prepare returns null once the app holds VPN consent, and otherwise returns an
     * Intent for the system consent screen.
     */
    private fun isVpnPermissionGranted(): Boolean {
        return VpnService.prepare(activity) == null
    }

    /**
     * If consent is already granted, the presenter is told directly. Otherwise the consent screen
     * is launched, and the answer returns to onActivityResult with VPN_PERMISSION_REQUEST_CODE.
     */
    private fun promptToPermitVpn() {
        if (isVpnPermissionGranted()) {
            presenter.onUserPreviouslyGrantedVpnPermission()
        } else {
            val intent = VpnService.prepare(this.activity)
            startActivityForResult(intent, VPN_PERMISSION_REQUEST_CODE)
        }
    }

    private fun checkVpnPermissionAndContinue() {
        if (isVpnPermissionGranted()) {
            presenter.onNullVpnServicePrepareIntent()
        } else {
            presenter.onVpnServicePrepareIntent()
        }
    }

    private fun renderState(state: UiState) {
        renderEngine.render(state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored; RESULT_OK means the user granted consent.
        if (requestCode == VPN_PERMISSION_REQUEST_CODE) {
            presenter.userRespondedToVpnPermissionRequest(resultCode == Activity.RESULT_OK)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, so presenter is available to onViewCreated and onStart.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_vpn, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Asks the presenter to refresh usage each time the screen resumes.
        presenter.refreshUsage()
    }

    override fun onStart() {
        super.onStart()
        // Order matters. A fresh composite comes first. Then the render engine is told the next
        // render is initial, before the state stream is subscribed. Then all four subscriptions
        // are made, and onReady is called last, once the observers are in place.
        lifecycleDisposables = CompositeDisposable()
        renderEngine.setNextIsInitialRender()
        observeConnectionChanges().manageWith(lifecycleDisposables)
        observePromptChanges().manageWith(lifecycleDisposables)
        observeBottomSheetStateChanges().manageWith(lifecycleDisposables)
        observeIntentChanges().manageWith(lifecycleDisposables)
        presenter.onReady()
    }

    override fun onStop() {
        super.onStop()
        // Disposes all four subscriptions before telling the presenter, so nothing emitted
        // afterwards reaches the views.
        lifecycleDisposables.dispose()
        presenter.onUnready()
        Timber.d("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The header is padded by the system bar insets on top, left and right, with no bottom
        // padding. Returning CONSUMED keeps the insets from reaching its children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.vpnHeader.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, 0)
            WindowInsetsCompat.CONSUMED
        }
        // The chip is moved clear of the system bars through its top and right margins rather than
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.ipVanishBtnChip) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            params.rightMargin = insets.right
            v.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }

        // Dialogs attach to vpnFragmentLayout. Each button or background tap is only reported to
        // the presenter, which decides the next prompt state.
        installDialog = VpnInstallStandardDialog(requireContext(), binding.vpnFragmentLayout)
        installDialog.setOnOkButton { presenter.userReadInstallDialog() }
        installDialog.setOnBackgroundTapped { presenter.userCancelInstallDialog() }

        privacyDialog = VpnPrivacyDialog(requireContext(), binding.vpnFragmentLayout)
        privacyDialog.setOnOkButton { presenter.userAcceptedPrivacyPrompt() }
        privacyDialog.setOnCancelButton { presenter.userCancelPrivacyPrompt() }
        privacyDialog.setOnBackgroundTapped { presenter.userCancelPrivacyPrompt() }

        learnMoreDialog = VpnLearnMoreDialog(requireContext(), binding.vpnFragmentLayout)
        binding.vpnEnticement.fragmentVpnLearnMoreDialogTv?.setOnClickListener {
            this.presenter.onLearnMorePressed()
        }
        learnMoreDialog.setOnOkButton { presenter.userCloseLearnMoreDialog() }
        learnMoreDialog.setOnBackgroundTapped { presenter.userCloseLearnMoreDialog() }

        vpnErrorDialog = VpnErrorDialog.Builder(requireContext(), binding.vpnFragmentLayout).build()
        vpnErrorDialog.setOnOkButton { presenter.userDismissVpnError() }

        vpnErrorRejectedIdDialog = VpnErrorRejectedIdDialog(requireContext(), binding.vpnFragmentLayout)
        vpnErrorRejectedIdDialog.setOnOkButton { presenter.userDismissVpnError() }

        // The quota dialog's OK starts a premium purchase with the host activity and then
        // dismisses the dialog through the presenter, in that order.
        context?.let {
            maxQuotaReachedDialog = VpnGoPremiumDialog(it, binding.vpnFragmentLayout)
            maxQuotaReachedDialog.setMode(VpnGoPremiumDialog.Mode.DATA_MAX)
            maxQuotaReachedDialog.setOnOkButton {
                presenter.userRequestVpnPremiumPurchaseFromMaxQuotaDialog(activity as Activity)
                presenter.userDismissGoPremiumDialog()
            }
            maxQuotaReachedDialog.setOnCancelButton { presenter.userCancelVpnMaxQuotaReachedDialog() }
            maxQuotaReachedDialog.setOnBackgroundTapped {
                presenter.userDismissVpnMaxQuotaReachedDialog()
            }
        }

        // All the drawer holders share the fragment's root view. A country tap reports the country
        // code, which may be null, and then shows the list holder.
        context?.let { itContext ->
            val rootView = this.view as ViewGroup
            vpnServerStatusViewHolder = VpnServerStatusViewHolder(
                    itContext, rootView, rootView.resources)

            val countryItemClickListener = object : CountryItemClickListener {
                override fun onCountryItemClicked(countryCode: String?) {
                    presenter.onServerSelected(countryCode)
                    vpnServersListViewHolder.show()
                }
            }

            vpnServersListViewHolder =
                    VpnServerListViewHolder(
                            itContext, rootView, resources, countryItemClickListener)

            val onPurchaseVpnClickListener = View.OnClickListener {
                presenter.userTapDownloadIpVanish()
            }

            vpnGoPremiumUpsellViewHolder =
                    VpnGoPremiumUpsellViewHolder(
                            itContext, rootView, resources, onPurchaseVpnClickListener)

            vpnErrorFetchPriceViewHolder =
                    VpnErrorFetchPriceViewHolder(itContext, rootView, resources)
        }

        binding.vpnConnectivityToggle.setOnCheckedChangeListener(this)

        // Maps sheet moves to presenter states; only COLLAPSED and EXPANDED are reported, and
        // every other sheet state is ignored.
        binding.vpnStatusDisplay.stateListener = (object
                                                  : BottomSheetCoordinatorLayout.SheetState.StateListener {
            override fun onStateChanged(state: BottomSheetCoordinatorLayout.SheetState) {
                when (state) {
                    BottomSheetCoordinatorLayout.SheetState.COLLAPSED
                    -> presenter.onBottomSheetStateUpdate(UiVpnBottomSheetState.NOT_EXPANDED)
                    BottomSheetCoordinatorLayout.SheetState.EXPANDED
                    -> presenter.onBottomSheetStateUpdate(UiVpnBottomSheetState.EXPANDED)
                    else -> {
                    }
                }
            }
        })

        context?.let {
            // Unlike the other dialogs, the sunset dialog attaches to the binding root. OK, cancel
            // and background taps all dismiss it the same way.
            sunsetVpnDialog = VpnSunsetDialog(it, binding.root)
            sunsetVpnDialog.setOnOkButton { presenter.userDismissVpnSunsetDialog() }
            sunsetVpnDialog.setOnCancelButton { presenter.userDismissVpnSunsetDialog() }
            sunsetVpnDialog.setOnBackgroundTapped { presenter.userDismissVpnSunsetDialog() }
            sunsetVpnDialog.setDownloadIpVanishButton {
                presenter.userTapDownloadIpVanish()
            }
        }
    }

    /**
     * Called by the connectivity toggle: checked starts the VPN, unchecked stops it.
     */
    override fun onVpnCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            presenter.onStartVpn()
        } else {
            presenter.onStopVpn()
        }
    }
}

/**
 * Returns a new interpolator on each call.
 */
private fun createDefaultInterpolator(): Interpolator = FastOutSlowInInterpolator()

const val PERMIT_VPN_REQUEST_ID = 2001

private const val ANIM_DURATION_MILLIS = 600L

/**
 * Applies the shared 600 ms duration and the fast-out-slow-in interpolator, and returns the same
 * animator so calls can chain before start().
 */
fun ViewPropertyAnimator.setVpnInterpolatorAndDuration(): ViewPropertyAnimator {
    setDuration(ANIM_DURATION_MILLIS)
    interpolator = createDefaultInterpolator()
    return this
}

/**
 * Builds the Dagger fragment component from the AppComponent found for the host activity, then
 * injects the fragment; requireActivity throws if the fragment is not attached.
 */
private var fnInject: (VpnFragment) -> Unit = { fragment ->
    DaggerVpnDagger_FragmentComponent.builder()
            .appComponent(ComponentFinder.getComponent(fragment.requireActivity(),
                    AppComponent::class.java))
            .build()
            .inject(fragment)
}

/**
 * Called from onAttach; delegates to fnInject.
 */
fun VpnFragment.inject(): Unit {
    fnInject(this)
}
