/*
 * Shows a screen whose content, bottom sheets and overlay dialogs are driven by a stream of screen
 * states from an injected presenter, and sends user choices back to injected intent handlers and
 * navigators. Dependencies are injected in onAttach, views and sheet holders are built in
 * onViewCreated, the navigator is attached between onStart and onStop, and the state stream is
 * subscribed only between onResume and onPause. Each emitted state updates the back icon, then the
 * drawer and sheets, then the dialogs. Each kind of dialog is held in one field, and a visible one
 * is hidden before its replacement is shown.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dranenor.downdetectorcore.domain.SiteStatus
import com.dranenor.framework.rx.nextOf
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager
import com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder.ActionButtonViewHolder
import com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder.ActionListener
import com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder.IndicatorSheetViewHolder
import com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder.ReportProblemListener
import com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder.ReportProblemViewHolder
import com.dranenor.mobile4.screens.main.downdetector.dialogs.CheckBoxDialog
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HeatmapViewModel
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HeatMapDialog
import com.dranenor.mobile4.screens.main.downdetector.dialogs.WelcomeDialogView
import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestSource
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents
import com.dranenor.mobile4.views.BannerManager
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import com.dranenor.mobile4.views.SimpleDialogView
import com.dranenor.rx.addTo
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorMainPresenter
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorPresenter2
import com.dranenor.speedtest.downdetector.presentation.main.ScreenState2
import com.dranenor.speedtest.downdetector.presentation.main.DrawerState
import com.dranenor.speedtest.downdetector.presentation.main.ScreenState
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import com.dranenor.view.showIf
import com.dranenor.view.viewBinding
import io.reactivex.disposables.CompositeDisposable
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DowndetectorBinding
import javax.inject.Inject

class DowndetectorFragment : Fragment() {

    @Inject
    lateinit var presenter: DowndetectorPresenter2

    @Inject
    lateinit var userIntent: DowndetectorMainPresenter

    @Inject
    lateinit var navigator: DowndetectorNavigator

    @Inject
    lateinit var sideMenuUserIntent: PremiumProductsNavigator

    @Inject
    lateinit var sideMenuRequestUserIntents: SideMenuRequestUserIntents

    @Inject
    lateinit var navigatorDelegateFactory: NavigationDelegateSelector

    @Inject
    lateinit var ddDialogManagerLifeCycle: DowndetectorDialogs

    @Inject
    lateinit var notificationPermissionManager: NotificationPermissionManager

    @Inject
    lateinit var notificationPermissionManagerLifeCycle: NotificationPermissionManagerLifeCycle

    @Inject
    lateinit var performanceMonitor: FullTraceController

    /**
     * Bound to the view inflated in onCreateView; this class reads it only between onViewCreated
     * and onDestroyView.
     */
    private val binding: DowndetectorBinding by viewBinding(DowndetectorBinding::bind)

    /**
     * Reads through binding, so it is only usable while the fragment has a view.
     */
    val backIcon: ImageView
        get() = binding.downdetectorTopBar.backIcon

    /**
     * The three sheet holders are assigned in initViewHolders during onViewCreated. State
     * rendering starts in onResume, after they exist.
     */
    private lateinit var reportAProblemViewHolder: ReportProblemViewHolder

    private lateinit var cancelViewHolder: ActionButtonViewHolder

    private lateinit var indicatorListViewHolder: IndicatorSheetViewHolder

    /**
     * Shared by the connection error dialogs and the favorites-limit dialogs, so showing either
     * kind hides a visible one of the other.
     */
    private var connectionErrorDialog: SimpleDialogView? = null

    /**
     * Holds whichever welcome or push modal was shown last; dismissModal hides it without clearing
     * the field.
     */
    private var modalDialog: WelcomeDialogView? = null

    private var toggleDialog: CheckBoxDialog? = null

    private var siteDetailDialog: HeatMapDialog? = null

    /**
     * The subscriptions are cleared rather than disposed in onPause, so the same
     * CompositeDisposable can take the new subscription on the next onResume.
     */
    @Volatile
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * One coordinator serves the fragment's whole life: it is bound in each onViewCreated and told
     * when loading starts and finishes by applyState.
     */
    private var contentController: DowndetectorAnimationCoordinator = DowndetectorAnimationCoordinator()

    /**
     * A fragment-scoped ViewModel that survives configuration changes. It carries the heatmap
     * camera state from onPause to the next showSiteDetail.
     */
    private val viewModel: HeatmapViewModel by viewModels()

    /**
     * Passed to every CheckBoxDialog, so each checkbox change is forwarded to setDontShowAgain.
     */
    private val onToggle: (Boolean) -> Unit = { isChecked ->
        userIntent.setDontShowAgain(isChecked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, so every @Inject field is set before onViewCreated and the
        // later lifecycle methods use it.
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_downdetector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stale child fragments are removed first, before any binding or holder is set up on the
        // new view.
        restoreChildFragments(view)
        contentController.bind(binding)

        // Both helpers and every dialog below cast the root to ViewGroup; a root of any other type
        // throws ClassCastException.
        notificationPermissionManagerLifeCycle.attach(view as ViewGroup)
        ddDialogManagerLifeCycle.bind(view as ViewGroup)

        // The top bar takes the system bar insets as left, top and right padding with no bottom
        // padding. Returning CONSUMED stops the insets from being dispatched to its children.
        ViewCompat.setOnApplyWindowInsetsListener(binding.downdetectorTopBar.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, 0)
            WindowInsetsCompat.CONSUMED
        }
        // The root container gets the top inset as a top margin. For example, a 24px status bar
        // gives topMargin = 24.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootContainer) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = insets.top
            v.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }
        // Holders are built last, after the binding and insets are set up.
        initViewHolders()
    }

    override fun onStart() {
        super.onStart()
        // The delegate selector gets this fragment before the navigator attaches. onStop undoes
        // these steps in reverse order.
        navigatorDelegateFactory.setFragment(this)
        navigator.attach()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is told it is ready before the subscription starts, and every emitted
        // state is then rendered through renderViewState.
        presenter.onReady()
        val d = presenter.observeScreenState()
            .subscribeWith(nextOf { renderViewState(it) })
        d.addTo(disposables)

        // Runs after the subscription is in place.
        userIntent.resetDialog()
    }

    override fun onPause() {
        // Saves the heatmap camera before pausing; this is null when no site detail dialog has
        // been shown.
        viewModel.cameraState = siteDetailDialog?.getHeatMapCameraState()
        presenter.onPaused()
        // Clearing before super.onPause means no state is rendered while the fragment is paused.
        disposables.clear()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        navigator.detach()
        navigatorDelegateFactory.clearFragment()
        // Ends the trace that applyState starts on DrawerState.Loading.
        performanceMonitor.stopFullTrace()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notificationPermissionManagerLifeCycle.detach()
        ddDialogManagerLifeCycle.unbind()
        // Released in onDestroyView; one controller lives for the whole fragment and is bound
        // again in each onViewCreated.
        contentController.unBind()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each holder's listener reads its holder's field only when its callback runs, by which point
     * the field has been assigned.
     */
    private fun initViewHolders() {
        val context = requireContext()
        val group = view as ViewGroup

        reportAProblemViewHolder = ReportProblemViewHolder(context,
            group,
            resources,
            object : ReportProblemListener {
                override fun onExpandRequested() {
                    (reportAProblemViewHolder as BottomSheetCoordinatorLayout.BottomSheetHolder).expand()
                }
            })

        cancelViewHolder = ActionButtonViewHolder(
            context, group, resources,
            object : ActionListener {
                override fun onActionClicked() {
                    (cancelViewHolder as BottomSheetCoordinatorLayout.BottomSheetHolder).collapse()
                }
            })

        indicatorListViewHolder = IndicatorSheetViewHolder(
            context,
            group,
            resources
        )

        // Must follow holder creation, because the listener calls reportAProblemViewHolder.
        setupSheetListener()
    }

    private fun setupSheetListener() {
        binding.coordinatorLayout.stateListener = object :
            BottomSheetCoordinatorLayout.SheetState.StateListener {
            // EXPANDED shows the error state and COLLAPSED shows the empty state; any other sheet
            // state leaves the holder unchanged.
            override fun onStateChanged(currentSheetState: BottomSheetCoordinatorLayout.SheetState) {
                if (currentSheetState == BottomSheetCoordinatorLayout.SheetState.EXPANDED) {
                    reportAProblemViewHolder.showErrorState()
                } else if (currentSheetState == BottomSheetCoordinatorLayout.SheetState.COLLAPSED) {
                    reportAProblemViewHolder.showEmptyState()
                }
            }
        }
    }

    /**
     * Picks the holder and content actions for the drawer state. Whatever the branch, it then
     * shows or hides the coordinator by isCurrentPage, which comes from showDrawer.
     */
    private fun applyState(drawerState: DrawerState, isCurrentPage: Boolean) {
        when (drawerState) {
            is DrawerState.Initial -> {
                reportAProblemViewHolder.showLoadingState()
            }
            is DrawerState.ErrorSubmittingReport -> {
                reportAProblemViewHolder.showSuccessState()
            }
            is DrawerState.Loading -> {
                contentController.onStartLoading()
                // Starts the trace that onStop stops.
                performanceMonitor.startFullTrace()
            }
            is DrawerState.Hidden -> {
                contentController.onFinishLoading(animateIn = false)
                reportAProblemViewHolder.hideAll()
                // Blocks touch on all three sheets, not only the report sheet.
                setSheetsEnabled()
            }
            is DrawerState.Empty -> {
                // Unlike the other branches, this one does nothing at all when the page is not
                // current.
                if (isCurrentPage) {
                    reportAProblemViewHolder.showPendingState()
                }
            }
            is DrawerState.SiteDetailsLoaded -> {
                contentController.onFinishLoading(animateIn = false)

                reportAProblemViewHolder.showDismissableState()
                reportAProblemViewHolder.setProblemSite(drawerState.siteName)

                // The listener is replaced on each SiteDetailsLoaded and captures that
                // drawerState, so a click always reports the latest loaded site. DANGER passes
                // (true, false), WARNING passes (false, true), and any other status passes (false,
                // false).
                indicatorListViewHolder.setIndicatorClickedListener { selectedIndicator ->
                    userIntent.onIndicatorSelected(
                        drawerState.siteId,
                        drawerState.siteName,
                        selectedIndicator.name,
                        selectedIndicator.id,
                        drawerState.slug,
                        drawerState.siteStatus == SiteStatus.DANGER,
                        drawerState.siteStatus == SiteStatus.WARNING,
                    )
                }

                indicatorListViewHolder.setIndicators(drawerState.indicators)
            }
            is DrawerState.SiteListLoaded -> {
                // Only the site list decides whether views animate in; the Hidden and
                // SiteDetailsLoaded branches pass false.
                contentController.onFinishLoading(drawerState.animateViewsIn)
            }
            is DrawerState.Dismissed -> {
                reportAProblemViewHolder.showOfflineState()
            }
        }
        // For example, with showDrawer false the coordinator is hidden even after
        // SiteDetailsLoaded filled the sheets.
        binding.coordinatorLayout.showIf(isCurrentPage)
    }

    /**
     * Runs on every emission, so re-emitting the same dialog state hides the visible dialog of
     * that kind and shows a freshly built one.
     */
    private fun renderDialogState(dialogState: ScreenState2) {
        when (dialogState) {
            // This is the only state that nulls the dialog fields.
            ScreenState2.EmptyState -> dismissAllDialogs()
            ScreenState2.ReadyState -> showToggleDialog()
            ScreenState2.SearchState -> showPushModal()
            is ScreenState2.FullScreenHeatmap -> showSiteDetail(dialogState.heatmapState)
            // ErrorState and SettingsState share one method, which builds a different dialog for
            // each.
            ScreenState2.ErrorState -> showConnectionErrorDialog(dialogState)
            ScreenState2.SettingsState -> showConnectionErrorDialog(dialogState)
            ScreenState2.PermissionState -> showFavoritesLimit(dialogState)
            ScreenState2.RefreshingState -> showLaunchModal()
            ScreenState2.LoadingState -> showAlertModal()
            ScreenState2.PausedState -> showFavoritesLimit(dialogState)
            ScreenState2.OfflineState -> showDefaultModal()
        }
    }

    /**
     * Hides a visible connection error dialog and shows the one matching [dialogState].
     */
    private fun showConnectionErrorDialog(dialogState: ScreenState2) {
        // Only a visible dialog is animated out; the field is overwritten below in both branches.
        connectionErrorDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        if (dialogState == ScreenState2.ErrorState) {
            // Every action retries. The secondary button reuses the try-again label instead of the
            // default skip label.
            connectionErrorDialog = createDialog(
                title = R.string.connection_error_title,
                body = R.string.connection_error_body,
                primaryBtn = R.string.try_again,
                onPrimaryClick = ::clearConnectionError,
                onPrimaryDismissal = ::clearConnectionError,
                onSecondaryBtnClick = ::clearConnectionError,
                secondaryBtn = R.string.try_again
            )
        } else if (dialogState == ScreenState2.SettingsState) {
            // Only OK and a background tap dismiss. The secondary button does nothing and keeps
            // the default skip label from createDialog.
            connectionErrorDialog = createDialog(
                title = R.string.connection_error_title,
                body = R.string.connection_error_body,
                primaryBtn = android.R.string.ok,
                onPrimaryClick = ::dismissConnectionError,
                onPrimaryDismissal = ::dismissConnectionError,
                onSecondaryBtnClick = {}
            )
        }
    }

    private fun showLaunchModal() {
        modalDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        // Cancel, OK and a background tap all go through dismissModal. The screen is logged after
        // show().
        val dialog = WelcomeDialogView(requireContext(), view as ViewGroup)
            .apply {
                setOnOkButton { dismissModal() }
                setOnCancelButton { dismissModal() }
                setOnBackgroundTapped { dismissModal() }
                showPushLaunchModal()
            }
            .also { it.show() }
            .also { AnalyticsEvents.logOpenScreen("ddPushLaunchModal") }

        modalDialog = dialog
    }

    private fun showSiteDetail(heatmapState: HeatmapState) {
        siteDetailDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        // The saved camera is used once and then cleared, so only the first heatmap shown after
        // onPause restores it. For example, after a rotation the ViewModel keeps the camera, and
        // the next FullScreenHeatmap render starts from it.
        val dialog = HeatMapDialog(
            requireContext(),
            view as ViewGroup,
            heatmapState,
            viewModel.cameraState
        )
            .apply {
                setOnCancelButton { dismissSiteDetail() }
            }
            .also { it.show() }
        viewModel.cameraState = null
        siteDetailDialog = dialog
    }

    private fun showAlertModal() {
        modalDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        // Same wiring as the launch modal, with the legacy welcome content and no analytics event.
        val dialog = WelcomeDialogView(requireContext(), view as ViewGroup)
            .apply {
                setOnOkButton { dismissModal() }
                setOnCancelButton { dismissModal() }
                setOnBackgroundTapped { dismissModal() }
                showLegacyWelcome()
            }
            .also { it.show() }

        modalDialog = dialog
    }

    /**
     * Builds and shows a SimpleDialogView. A background tap and the BannerManager callback
     * registered for the activity both run onPrimaryDismissal, while OK and the secondary button
     * run their own handlers. Unless a caller passes one, the secondary label is the permissions
     * skip string.
     */
    private fun createDialog(
        @StringRes title: Int,
        @StringRes body: Int,
        @StringRes primaryBtn: Int,
        onPrimaryClick: () -> Unit,
        onPrimaryDismissal: () -> Unit,
        onSecondaryBtnClick: () -> Unit,
        @StringRes secondaryBtn: Int = R.string.permissions_screen_skip_button,
        @StringRes primaryBtnNegativeText: Int? = null,
        @StringRes secondaryBtnNegativeText: Int? = null
    ): SimpleDialogView =
        SimpleDialogView(
            requireContext(),
            view as ViewGroup,
            title,
            body,
            primaryBtn,
            secondaryBtn,
            primaryBtnNegativeText,
            secondaryBtnNegativeText
        )
            .apply {
                setOnBackgroundTapped { onPrimaryDismissal() }
                setOnOkButton { onPrimaryClick() }
                setOnSecondaryButton { onSecondaryBtnClick() }
                BannerManager.from(requireActivity()).register(this) {
                    onPrimaryDismissal()
                }
            }
            .also { it.show() }


    /**
     * Same wiring as the other welcome modals, with the pro welcome content.
     */
    private fun showDefaultModal() {
        modalDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        val dialog = WelcomeDialogView(requireContext(), view as ViewGroup)
            .apply {
                setOnOkButton { dismissModal() }
                setOnCancelButton { dismissModal() }
                setOnBackgroundTapped { dismissModal() }
                showProWelcome()
            }
            .also { it.show() }

        modalDialog = dialog
    }

    private fun dismissModal() {
        // The intent handler is told before the view is hidden. The field is kept, so a later show
        // sees the dialog as no longer visible and skips hiding it.
        userIntent.dismissDialog()
        modalDialog?.animateHide()
    }


    private fun showToggleDialog() {
        toggleDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        // OK goes on to the system permission prompt; every other way out only dismisses.
        val dialog = CheckBoxDialog(onToggle, requireContext(), view as ViewGroup)
            .apply {
                setOnOkButton { acceptNotifications() }
                setOnSecondaryButton { dismissToggleDialog() }
                setOnCancelButton { dismissToggleDialog() }
                setOnBackgroundTapped { dismissToggleDialog() }
            }
            .also { it.show() }

        toggleDialog = dialog
    }

    private fun dismissSiteDetail() {
        // Clearing cameraState means a heatmap closed by the user reopens without its old camera
        // position.
        userIntent.onDialogCancelled()
        siteDetailDialog?.animateHide()
        viewModel.cameraState = null
    }


    private fun dismissToggleDialog() {
        userIntent.dismissDialog()
        toggleDialog?.animateHide()
    }

    private fun dismissConnectionError() {
        userIntent.dismissDialog()
        connectionErrorDialog?.animateHide()
    }

    /**
     * Closes the favorites-limit dialogs, which live in connectionErrorDialog, after reporting
     * onFavoritesCleared.
     */
    private fun dismissPromoDialog() {
        userIntent.onFavoritesCleared()
        connectionErrorDialog?.animateHide()
    }

    private fun showPushModal() {
        modalDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        // OK leads to account creation and the secondary button to sign-in; cancel and a
        // background tap only dismiss.
        modalDialog = WelcomeDialogView(requireContext(), view as ViewGroup)
            .apply {
                setOnOkButton { dismissAndRefresh() }
                setOnSecondaryButton { dismissAndPerform() }
                setOnCancelButton { dismissModal() }
                setOnBackgroundTapped { dismissModal() }
                showSignedOutPrompt()
            }
            .also { it.show() }
    }

    private fun showFavoritesLimit(dialogState: ScreenState2) {
        connectionErrorDialog?.takeIf { it.visibility == View.VISIBLE }
            ?.animateHide()

        // PermissionState is informational: OK and background both dismiss, and the secondary
        // button does nothing.
        if (dialogState == ScreenState2.PermissionState) {
            connectionErrorDialog = createDialog(
                title = R.string.too_many_favorites_title,
                body = R.string.too_many_favorites_body,
                primaryBtn = android.R.string.ok,
                onPrimaryClick = ::dismissPromoDialog,
                onPrimaryDismissal = ::dismissPromoDialog,
                onSecondaryBtnClick = {}
            )
        } else if (dialogState == ScreenState2.PausedState) {
            // the primary button leads to the upgrade flow
            connectionErrorDialog = createDialog(
                title = R.string.too_many_favorites_title,
                body = R.string.too_many_favorites_upgrade_body,
                primaryBtn = R.string.downdetector_pro_upgrade,
                onPrimaryClick = {
                    dismissPromoDialog()
                    sideMenuUserIntent.openPremiumProducts(
                        source = SideMenuRequestSource.DD_FAVORITES_LIMIT_MODAL
                    )
                },
                onPrimaryDismissal = ::dismissPromoDialog,
                onSecondaryBtnClick = ::dismissPromoDialog,
                primaryBtnNegativeText = android.R.string.ok
            )
        }
    }

    /**
     * Hides every dialog and then nulls the fields, so the next show of each kind has nothing to
     * hide.
     */
    private fun dismissAllDialogs() {
        connectionErrorDialog?.animateHide()
        modalDialog?.animateHide()
        toggleDialog?.animateHide()
        siteDetailDialog?.animateHide()

        connectionErrorDialog = null
        modalDialog = null
        toggleDialog = null
        siteDetailDialog = null
    }


    /**
     * Passes true to setTouchBlocked on all three holders.
     */
    private fun setSheetsEnabled() {
        (reportAProblemViewHolder as BottomSheetCoordinatorLayout.BottomSheetHolder).setTouchBlocked(
            true
        )
        (indicatorListViewHolder as BottomSheetCoordinatorLayout.BottomSheetHolder).setTouchBlocked(
            true
        )
        (cancelViewHolder as BottomSheetCoordinatorLayout.BottomSheetHolder).setTouchBlocked(true)
    }

    private fun renderViewState(state: ScreenState) {
        // The back icon shows only in the site detail state, and only when showBackButton is true.
        binding.downdetectorTopBar.backIcon.showIf(
            when (state) {
                is ScreenState.SiteListState -> false
                is ScreenState.SiteDetailState -> state.showBackButton
            }
        )
        // Drawer and sheets are applied before dialogs for the same state.
        applyState(state.drawerState, state.showDrawer)
        renderDialogState(state.dialogState)
    }


    private fun dismissAndRefresh() {
        // Closes the modal and then opens account creation.
        dismissModal()
        sideMenuRequestUserIntents.openCreateAccount()
    }

    private fun acceptNotifications() {
        // Closes the toggle dialog before the system notification prompt is requested.
        dismissToggleDialog()
        notificationPermissionManager.showSystemNotificationPermissionPrompt()
    }


    private fun dismissAndPerform() {
        // Closes the modal and then opens sign-in.
        dismissModal()
        sideMenuRequestUserIntents.openSignIn()
    }

    private fun clearConnectionError() {
        // Asks for a retry before hiding the error dialog.
        userIntent.onRetry()
        connectionErrorDialog?.animateHide()
    }

    /**
     * Removes child fragments that are already attached to the child fragment manager
     * (for example after the view was recreated).
     */
    private fun restoreChildFragments(view: View) {
        // If the new view has a nav host container, the site list and SiteDetailFragment children
        // are removed; otherwise the fragment at the nav host id is removed. listOfNotNull drops
        // the ones that are absent.
        val oldChildFragments =
            if (view.findViewById<View>(R.id.downdetectorNavHostFragment) != null) {
                listOfNotNull(
                    childFragmentManager.findFragmentById(R.id.siteListFragment),
                    childFragmentManager.findFragmentByTag("SiteDetailFragment")
                )
            } else {
                listOfNotNull(childFragmentManager.findFragmentById(R.id.downdetectorNavHostFragment))
            }

        // With nothing to remove, no transaction is started; commit() schedules the removal rather
        // than running it at once.
        oldChildFragments
            .takeIf { it.isNotEmpty() }
            ?.let { fragments ->
                with(childFragmentManager.beginTransaction()) {
                    fragments.forEach { this.remove(it) }
                    commit()
                }
            }
    }


    /**
     * Injects the fragment's dependencies; the injection function can be replaced.
     */
    object Injector {
        /**
         * Shared by every instance because Injector is an object, so replacing it changes
         * injection for all later attaches.
         */
        var injectionFunction: (DowndetectorFragment) -> Unit = { performInjection(it) }

        fun inject(fragment: DowndetectorFragment) {
            injectionFunction(fragment)
        }

        private fun performInjection(fragment: DowndetectorFragment) {
            // Needs the fragment to be attached, as requireActivity throws otherwise; it is called
            // from onAttach.
            DowndetectorComponent.builder()
                .appComponent(
                    ComponentFinder.getComponent(
                        fragment.requireActivity(), AppComponent::class.java
                    )
                )
                .build()
                .inject(fragment)
        }
    }

    companion object Factory {
        fun newInstance(): DowndetectorFragment {
            return DowndetectorFragment()
        }
    }
}
