/*
 * Shows the detail screen for one down-detector site, driven by an injected presenter and an
 * actions object. On each resume the fragment subscribes to push-redirect data and to the
 * presenter's view states, marks the presenter ready, and asks the actions to open the site named
 * in its arguments. Each emitted state then shows a looping loading animation, the loaded content
 * (status banner, reports chart, report-type indicators and heatmap), or an error modal or tablet
 * error panel. onPause clears those subscriptions and tells the presenter it is not ready. Back
 * presses and the parent's back icon both route through userIntent.observeNavigation.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitedetail

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.glide.GlideVisibilityListener
import com.dranenor.mobile4.glide.PictureVisibilityListener
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorFragment
import com.dranenor.mobile4.screens.main.downdetector.FullTraceController
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationData
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager
import com.dranenor.mobile4.views.BannerManager
import com.dranenor.mobile4.views.SimpleDialogView
import com.dranenor.rx.addTo
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.speedtest.downdetector.presentation.navigation.Tooltip
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState.GraphXAxisLabel.EmptyAxisLabel
import com.dranenor.speedtest.downdetector.presentation.sitedetail.GraphState.GraphXAxisLabel.TimeLabel
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState.HeatmapAvailable
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState.HeatmapLoading
import com.dranenor.speedtest.downdetector.presentation.sitedetail.HeatmapState.NoData
import com.dranenor.speedtest.downdetector.presentation.sitedetail.PieChartState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.PieChartState.PieChartAvailable
import com.dranenor.speedtest.downdetector.presentation.sitedetail.PieChartState.PieChartDistribution
import com.dranenor.speedtest.downdetector.presentation.sitedetail.PieChartState.PieChartLoading
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewState
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewState.Error
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewState.Loading
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailViewState.SiteLoaded
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailActions
import com.dranenor.speedtest.downdetector.presentation.sitedetail.SiteDetailView
import com.dranenor.speedtest.downdetector.presentation.sitedetail.BannerState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.view.viewBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentSiteDetailBinding

class SiteDetailFragment : Fragment() {

    @Inject
    lateinit var presenter: SiteDetailView

    @Inject
    lateinit var userIntent: SiteDetailActions

    @Inject
    lateinit var performanceMonitor: FullTraceController

    @Inject
    lateinit var ddPushNotificationManager: DDPushNotificationManager

    /**
     * Binds to the view inflated from fragment_site_detail in onCreateView.
     */
    private val binding by viewBinding(FragmentSiteDetailBinding::bind)

    /**
     * Holds the last error dialog shown, so a later error can hide a visible one first and
     * dismissErrorBanner can hide it.
     */
    private var errorBanner: SimpleDialogView? = null

    @Volatile
    private var disposables = CompositeDisposable()

    /**
     * Starts disabled, and renderPresenterState enables it only while the parent's back icon is
     * visible. When disabled, the system back press falls through to other handlers.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            userIntent.observeNavigation()
        }
    }

    /**
     * Finds the DowndetectorFragment either as the grandparent through a NavHostFragment or as the
     * direct parent. The fallback cast throws if the parent is neither.
     */
    private val downdetectorFragment: DowndetectorFragment
        get() {
            val parent = parentFragment
            return ((parent as? NavHostFragment)?.parentFragment as? DowndetectorFragment) ?: parent as DowndetectorFragment
        }

    companion object Factory {
        const val TAG = "SiteDetailFragment"

        fun newInstance(): SiteDetailFragment {
            return SiteDetailFragment()
        }

        /**
         * Packs the site item and navigation origin into the arguments that loadSiteFromArguments
         * reads back. newInstance sets no arguments, so for that instance loadSiteFromArguments
         * returns before opening any site.
         */
        fun newInstanceFor(
            siteItem: SiteItem,
            navOrigin: NavigationOrigin,
        ): SiteDetailFragment =
            SiteDetailFragment().apply {
                arguments = SiteDetailArgs.createArgs(siteItem, navOrigin)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_site_detail, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens on attach, so the lateinit fields are set before onViewCreated and
        // onResume use them.
        Injector.inject(this)
    }

    override fun onPause() {
        // Clearing first stops state and notification callbacks before the presenter is told it is
        // not ready.
        disposables.clear()
        presenter.onNotReady()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Only notifications with a non-empty siteId are handled. A siteId that parses to this
        // screen's item id is cleared as consumed. Otherwise, when the notification allows back,
        // the screen navigates away so the redirect can be handled elsewhere.
        ddPushNotificationManager.observeRedirectPushNotificationData().subscribeWith(
                ObserverFactories.nextOf { notification: DDPushNotificationData ->
                    if (notification.siteId.isNotEmpty()) {
                        // A notification for the site on screen is consumed here
                        if (notification.siteId.toIntOrNull() == SiteDetailArgs.getItemId(arguments)) {
                            ddPushNotificationManager.clearRedirectPushNotificationData()
                        } else if (notification.isBackEnabled) {
                            userIntent.observeNavigation()
                        }
                    }
                },
            ).addTo(disposables)

        // The presenter is marked ready before the state subscription is made and before
        // loadSiteFromArguments triggers openSiteDetail.
        presenter.onReady()

        presenter.observeState().subscribeWith(
                ObserverFactories.nextOf { state: SiteDetailViewState -> renderPresenterState(state) },
            ).addTo(disposables)

        // Runs on every resume, so returning to the screen requests the site again.
        loadSiteFromArguments()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Attach to tap gesture when back icon available
        findTopImageView()?.apply {
            setOnClickListener {
                userIntent.observeNavigation()
            }
        }

        // Registered with the view lifecycle owner, so the callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        binding.reportsChartSection.infoButton.setOnClickListener {
            userIntent.showTooltip(Tooltip.Methodology())
        }

        // Retry repeats the same request built from the unchanged arguments.
        binding.tabletErrorSection.retryButton.setOnClickListener {
            loadSiteFromArguments()
        }
    }

    private fun loadSiteFromArguments() {
        // Every argument is required, and any missing one silently skips the request.
        // NavigationOrigin.valueOf throws IllegalArgumentException if the stored string is not an
        // enum constant name.
        val itemId = SiteDetailArgs.getItemId(arguments) ?: return
        val siteName = SiteDetailArgs.getSiteName(arguments) ?: return
        val siteSlug = SiteDetailArgs.getSlug(arguments) ?: return
        val navigationOrigin = NavigationOrigin.valueOf(SiteDetailArgs.getNavigationOrigin(arguments) ?: return)

        userIntent.openSiteDetail(itemId, siteName, siteSlug, navigationOrigin)
    }

    private fun renderPresenterState(state: SiteDetailViewState) {
        when (state) {
            is Loading -> showLoadingState()
            is SiteLoaded -> {
                renderContent(
                    state.siteName,
                    state.siteDescription,
                    state.bannerState,
                    state.graphState,
                    state.pieChartState,
                    state.heatmapState,
                    state.logos,
                )
                // Called on every SiteLoaded emission, after the content has been rendered.
                performanceMonitor.stopFullTrace()
            }
            is Error -> {
                // The modal is attached to the DowndetectorFragment's root view rather than this
                // fragment's view. It is skipped when that view is null.
                if (state.showDetailErrorModal) {
                    downdetectorFragment.view?.let { parent ->
                        if (errorBanner?.isVisible == true) {
                            errorBanner?.animateHide()
                        }
                        val dialog = SimpleDialogView(
                            downdetectorFragment.requireContext(),
                            parent as ViewGroup,
                            R.string.connection_error_title,
                            R.string.connection_error_body,
                            android.R.string.ok,
                        ).apply {
                            setOnBackgroundTapped {
                                dismissErrorBanner()
                            }
                            setOnOkButton {
                                dismissErrorBanner()
                            }
                        }
                        errorBanner = dialog
                        // The BannerManager registration gets the same dismissal as the dialog's
                        // own buttons. All three paths hide the dialog and navigate away.
                        BannerManager.from(requireActivity()).register(dialog) {
                            dismissErrorBanner()
                        }
                        dialog.show()
                    }
                }

                if (state.showTabletError) {
                    // Only ever turned on here; showLoadingState and updateVisibility make the
                    // panel invisible again.
                    binding.tabletErrorSection.root.isVisible = true
                }
            }
        }

        // Re-evaluated after every state, so system back is intercepted exactly when the parent's
        // back icon is visible.
        backPressCallback.isEnabled = findTopImageView()?.isVisible == true
    }

    private fun dismissErrorBanner() {
        errorBanner?.animateHide()
        // Dismissing the error always leaves the screen as well as hiding the dialog.
        userIntent.observeNavigation()
    }

    /**
     * Content sections are made invisible rather than gone, so they keep their layout space while
     * the animation loops.
     */
    private fun showLoadingState() {
        binding.run {
            ddAnimationBgView.isVisible = true
            lottieAnimationDd.isVisible = true
            lottieAnimationDd.repeatCount = LottieDrawable.INFINITE
            lottieAnimationDd.playAnimation()
            siteInfoSection.root.isInvisible = true
            statusBanner.isInvisible = true
            reportsChartSection.root.isInvisible = true
            tabletErrorSection.root.isInvisible = true
            mapSection.root.isInvisible = true
        }
    }

    /**
     * Uses the same lookup as downdetectorFragment but only through the NavHostFragment path, and
     * returns null instead of throwing.
     */
    private fun findTopImageView(): ImageView? {
        return ((parentFragment as? NavHostFragment)?.parentFragment as? DowndetectorFragment)?.backIcon
    }

    private fun renderContent(
        siteName: String,
        siteDescription: String,
        bannerState: BannerState,
        graphState: GraphState,
        pieChartState: PieChartState,
        heatmapState: HeatmapState,
        logos: Map<String, String>,
    ) {
        bindSiteHeader(siteName, siteDescription, logos)

        // These are color resource ids, not resolved colors; the chart's setColor receives the id.
        val greenSolid: Int = R.color.dd_normal

        var warningBaseline: Int = greenSolid
        // Normal keeps the green resource. PossibleProblems and Problems switch to dd_warning and
        // dd_problem, so the chart color matches the banner background.
        var warningSolid: Int = greenSolid

        when (bannerState) {
            BannerState.Normal -> {
                binding.statusBanner.apply {
                    setBackgroundResource(R.color.dd_normal)
                    text = getString(R.string.dd_no_problems, siteName)
                    setTextColor(Color.WHITE)
                    isVisible = true
                }
            }
            BannerState.PossibleProblems -> {
                binding.statusBanner.apply {
                    setBackgroundResource(R.color.dd_warning)
                    text = getString(R.string.dd_possible_problems, siteName)
                    val tintColor = ContextCompat.getColor(requireContext(), R.color.dranenor_black_blue)
                    setTextColor(tintColor)
                    isVisible = true
                }

                warningBaseline = R.color.dd_warning
                warningSolid = warningBaseline
            }
            BannerState.Problems -> {
                binding.statusBanner.apply {
                    setBackgroundResource(R.color.dd_problem)
                    text = getString(R.string.dd_problems, siteName)
                    setTextColor(Color.WHITE)
                    isVisible = true
                }

                warningBaseline = R.color.dd_problem
                warningSolid = warningBaseline
            }
        }

        renderSiteTraffic(graphState)

        binding.reportsChartSection.reportsChart.setColor(warningSolid)

        renderSiteState(heatmapState)

        renderProgressState(pieChartState)

        // Called last, so the loading animation stops and sections appear only after all their
        // data is bound.
        updateVisibility(pieChartState, heatmapState)
    }

    private fun bindSiteHeader(
        siteName: String,
        siteDescription: String,
        logos: Map<String, String>,
    ) {
        binding.siteInfoSection.siteNameText.text = siteName
        binding.siteInfoSection.siteDescriptionText.text = siteDescription

        if (logos.isNotEmpty()) {
            // Prefers the "original" entry; otherwise uses the first value in the map's iteration
            // order.
            val logo = (logos["original"] ?: logos.values.first())
            // The check is case-insensitive. For example, a URL ending in logo.SVG, or one
            // carrying format=svg in its query, takes the SVG path.
            val isSvg = logo.contains(".svg", true) || logo.contains("format=svg", ignoreCase = true)
            if (isSvg) {
                // SVG logos are decoded as PictureDrawable. The listener receives both the logo
                // view and the name text view.
                Glide.with(binding.siteInfoSection.siteLogo)
                    .`as`(PictureDrawable::class.java)
                    .listener(
                        PictureVisibilityListener(binding.siteInfoSection.siteLogo, binding.siteInfoSection.siteNameText),
                    )
                    .load(logo)
                    .into(binding.siteInfoSection.siteLogo)
            } else {
                Glide.with(binding.siteInfoSection.siteLogo)
                    .load(logo)
                    .listener(
                        GlideVisibilityListener(binding.siteInfoSection.siteLogo, binding.siteInfoSection.siteNameText),
                    )
                    .into(binding.siteInfoSection.siteLogo)
            }
        } else {
            // With no logos, the site name text is shown in place of the logo.
            binding.siteInfoSection.siteNameText.isVisible = true
            binding.siteInfoSection.siteLogo.isVisible = false
        }
    }

    private fun renderSiteTraffic(graphState: GraphState) {
        // Each point becomes one chart Entry with the same x and y values; baseline points form a
        // separate series.
        val entries =
            graphState.points.map {
                Entry(it.xValue, it.yValue)
            }

        val baselineEntries =
            graphState.baselinePoints.map {
                Entry(it.xValue, it.yValue)
            }

        binding.reportsChartSection.reportsChart.showEntriesWithBaseline(entries, baselineEntries)

        // A new formatter is created on each render, so its label cycling restarts at the first
        // label.
        binding.reportsChartSection.reportsChart.xAxis.valueFormatter = SiteDetailAxisFormatter(graphState, this)
    }

    // Use an axis formatter so that it can round robin between actual values and 'Now' for the
    // empty value.
    class SiteDetailAxisFormatter(
        private val graphState: GraphState,
        private val fragment: SiteDetailFragment,
    ) : ValueFormatter() {
        /**
         * The formatter ignores the value it is given and returns labels in call order, wrapping
         * at the end of the list. For example, with labels [TimeLabel "10", TimeLabel "11",
         * EmptyAxisLabel], successive calls return "10", "11", the dd_now string, then "10" again.
         * An empty label list throws IndexOutOfBoundsException on the first call.
         */
        var labelIndex = 0

        override fun getFormattedValue(value: Float): String {
            if (labelIndex == graphState.xAxisLabels.size) {
                labelIndex = 0
            }

            val xAxisLabel = graphState.xAxisLabels[labelIndex]

            val label = when (xAxisLabel) {
                is TimeLabel -> xAxisLabel.value
                is EmptyAxisLabel -> fragment.getString(R.string.dd_now)
                else -> throw IllegalStateException("Attempting to get value for $xAxisLabel")
            }

            labelIndex += 1

            return label
        }
    }

    private fun renderSiteState(heatmapState: HeatmapState) {
        when (heatmapState) {
            is HeatmapAvailable -> {
                // With data, the map is bound and redrawn, the no-reports box is hidden and the
                // expand button opens userIntent.showFavoritesDialog.
                binding.mapSection.siteDetailMap.bindState(heatmapState)
                binding.mapSection.noReportsDialogBox.root.isVisible = false
                binding.mapSection.mapExpandButton.isVisible = true
                binding.mapSection.mapExpandButton.setOnClickListener {
                    userIntent.showFavoritesDialog()
                }
                binding.mapSection.siteDetailMap.invalidate()
            }
            is NoData -> {
                binding.mapSection.mapExpandButton.isVisible = false
                // Without data, the zoom is reset and the map is redrawn before the no-reports box
                // is shown.
                binding.mapSection.siteDetailMap.resetZoom()
                binding.mapSection.siteDetailMap.invalidate()
                binding.mapSection.noReportsDialogBox.root.isVisible = true
            }
            // Loading leaves the map as it is; updateVisibility hides the whole section in this
            // state.
            HeatmapLoading -> {}
        }
    }

    private fun renderProgressState(pieChartState: PieChartState) {
        when (pieChartState) {
            // While loading, the indicators keep whatever was last rendered.
            PieChartLoading -> {}
            is PieChartAvailable -> renderProgressIndicators(pieChartState.distribution)
        }
    }

    /**
     * At most three entries are shown and any beyond that are ignored. With two entries, the first
     * and second indicators become visible and the third stays GONE.
     */
    private fun renderProgressIndicators(data: List<PieChartDistribution>) {
        val indicators =
            listOf(
                binding.reportTypeSection.firstIndicator,
                binding.reportTypeSection.secondIndicator,
                binding.reportTypeSection.thirdIndicator,
            )

        // Hide all indicators first
        indicators.forEach { it.visibility = View.GONE }

        // Update only the visible progress indicators
        data.take(3).forEachIndexed { index, item ->
            val adjusted = item.percentage
            indicators[index].setProgress(adjusted, item.name)
            indicators[index].visibility = View.VISIBLE
        }
    }

    private fun updateVisibility(
        pieChartState: PieChartState,
        heatmapState: HeatmapState,
    ) {
        binding.run {
            // A successful render always hides the tablet error panel left by an earlier error
            // state.
            tabletErrorSection.root.isInvisible = true
            ddAnimationBgView.isInvisible = true
            lottieAnimationDd.isInvisible = true
            lottieAnimationDd.cancelAnimation()
            siteInfoSection.root.isVisible = true
            reportsChartSection.root.isVisible = true
            when (pieChartState) {
                is PieChartAvailable -> {
                    reportTypeSection.root.isVisible = true
                }
                else -> {
                    // Sections without data are hidden immediately, without the fade-out
                    // transition.
                    reportTypeSection.root.hideWithoutTransition()
                }
            }

            when (heatmapState) {
                HeatmapLoading -> {
                    mapSection.root.hideWithoutTransition()
                }
                else -> {
                    mapSection.root.isVisible = true
                }
            }
        }
    }

    /**
     * Turns off the parent's DISAPPEARING transition while hiding this view, then turns it back
     * on, so only this change skips the animation. This assumes the parent is a ViewGroup with a
     * LayoutTransition set; otherwise the cast or the call throws.
     */
    private fun View.hideWithoutTransition() {
        val parent = this.parent as ViewGroup
        parent.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)

        this.isVisible = false

        (this.parent as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
    }

    object Injector {
        /**
         * injector is a property holding an extension lambda, and inject always goes through it.
         */
        val injector: SiteDetailFragment.() -> Unit = { injectFragment(this) }

        fun inject(fragment: SiteDetailFragment) {
            injector.invoke(fragment)
        }

        private fun injectFragment(fragment: SiteDetailFragment) {
            // Builds the Dagger component from the activity's AppComponent and a module given the
            // fragment's lifecycle. requireActivity means this works only while the fragment is
            // attached.
            DaggerSiteDetailComponent.builder()
                .appComponent(ComponentFinder.getComponent(fragment.requireActivity(), AppComponent::class.java))
                .siteDetailModule(
                    SiteDetailModule(
                        fragment.lifecycle,
                    ),
                )
                .build()
                .inject(fragment)
        }
    }
}
