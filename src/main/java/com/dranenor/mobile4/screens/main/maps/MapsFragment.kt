/*
 * Shows a coverage map with a header of tech type filters, a bottom sheet of carriers and modal
 * prompt dialogs, and acts as the passive CoverageView of CoverageMapPresenter. onAttach injects
 * dependencies and initializes the permissions flow handler; onViewCreated then wires insets,
 * filters, the carrier sheet, the map helper and the map, and only then hands itself to the
 * presenter via onViewPresented. The presenter drives the screen through the CoverageView
 * overrides, while taps in the header, sheet and dialogs are forwarded back as presenter.onUser*
 * calls. The last dialog of each kind is kept in a nullable field so a later call can hide it, and
 * onDestroyView clears these and terminates the presenter.
 */
package com.dranenor.mobile4.screens.main.maps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.graphics.Insets
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import com.mapbox.maps.plugin.attribution.AttributionDialogManager
import com.mapbox.maps.plugin.attribution.AttributionDialogManagerImpl
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scaleBar
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.screens.main.maps.bottomsheetviewholder.CoverageBottomSheetViewHolder
import com.dranenor.mobile4.screens.main.maps.dialog.CoveragePromptDialog
import com.dranenor.mobile4.screens.main.maps.dialog.CoverageTutorialDialog
import com.dranenor.mobile4.screens.main.maps.dialog.TechTypeInfoDialog
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler
import com.dranenor.mobile4.views.BannerManager
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer
import com.dranenor.speedtest.consumermapssdk.core.TechType
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageView
import com.dranenor.speedtest.consumermapssdk.mvp.UICoverageCarrierItem
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.ConsumerMapsPrompt
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler
import com.dranenor.tools.logging.EventLogger
import com.dranenor.view.AccessibilityViews
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentMapsBinding

/**
 * Back presses go to the carrier bottom sheet through handleBackPress.
 */
class MapsFragment : Fragment(), CoverageView, OnBackPressHandler {

    /**
     * injector is a replaceable function on a singleton object, so assigning another function
     * changes what inject does for every fragment injected afterwards.
     */
    object MapsFragmentInjector {
        var injector: (MapsFragment) -> Unit = MapsFragmentInjector::installInjection

        private fun installInjection(fragment: MapsFragment) {
            // Builds the component from the activity's AppComponent plus a MapsModule given this
            // fragment's lifecycle; requireActivity throws unless the fragment is attached, which
            // holds when called from onAttach.
            DaggerMapsFragmentComponent.builder()
                .appComponent(
                    ComponentFinder.getComponent(
                        fragment.requireActivity(),
                        AppComponent::class.java
                    )
                )
                .mapsModule(MapsModule(fragment.lifecycle))
                .build()
                .inject(fragment)
        }


        /**
         * Delegates to whatever function injector currently holds.
         */
        fun inject(fragment: MapsFragment) {
            injector(fragment)
        }

    }

    /**
     * These lateinit fields are filled by MapsFragmentInjector.inject in onAttach; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mapboxHostInitializer: MapboxHostInitializer

    @Inject
    lateinit var presenter: CoverageMapPresenter

    @Inject
    lateinit var permissionsFlowHandler: ConsumerMapsPermissionsFlowHandler.Initializer

    /**
     * Each dialog field holds the last dialog of its kind that was shown; it is null before the
     * first show and after onDestroyView, so the ?. calls on it then do nothing.
     */
    private var infoDialog: TechTypeInfoDialog? = null
    private var backgroundScansDialog: CoveragePromptDialog? = null
    private var permissionsTutorialDialog: CoverageTutorialDialog? = null
    /**
     * Created in onAttach and used only by onAttributionClicked.
     */
    private lateinit var attributionManager: AttributionDialogManager

    /**
     * Assigned in setupCarrierList during onViewCreated; view callbacks that reach it earlier
     * would throw.
     */
    private lateinit var coverageCarrierList: CoverageBottomSheetViewHolder
    /**
     * Bound to the view in setupMapHelper, shown by showDeviceIncompatible, hidden by
     * showMapLoaded, and released both in onSheetHidden and in onDestroyView.
     */
    private var mapLifecycleHelper = MapLifecycleHelper()

    private val binding: FragmentMapsBinding by viewBinding(FragmentMapsBinding::bind)

    /**
     * Pads the header by the system bar insets on left, top and right, with bottom padding zero;
     * e.g. a 24px status bar and no side bars gives padding (0, 24, 0, 0). Returning CONSUMED
     * stops the insets from reaching the header's children.
     */
    private fun applyHeaderInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(insets.left, insets.top, insets.right, 0)
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * The inset values are not read; the inset pass is only the trigger to set the map's top
     * margin to the header's current height, so the map starts below the header. A header not yet
     * measured has height 0, and layout params that are not MarginLayoutParams make the cast
     * throw.
     */
    private fun applyMapInsets(fragment: MapsFragment, v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        (v.layoutParams as MarginLayoutParams).apply {
            topMargin = fragment.binding.header.root.height
        }.also {
            // Reassigning layoutParams makes the view request a new layout, which mutating the
            // margin alone would not do.
            v.layoutParams = it
        }
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Shared by showUnknownProvider, which passes no selection, and showCoverageCarriers; it fills
     * the sheet, syncs the sheet's and header's tech type, and then reports
     * onInitialLoadingCompleted to the presenter on every call, not only the first.
     */
    private fun updateCarrierList(carriers: Collection<UICoverageCarrierItem>, selectedCarrier: UICoverageCarrierItem?, techType: TechType) {
        coverageCarrierList.showCarriers(carriers, selectedCarrier)
        coverageCarrierList.setSelectedTechType(techType)
        updateTechTypeIcons(techType)
        presenter.onInitialLoadingCompleted()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_maps, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because the next two lines use attributionManager's context
        // and the injected permissionsFlowHandler.
        MapsFragmentInjector.inject(this)
        attributionManager = AttributionDialogManagerImpl(requireContext())
        permissionsFlowHandler.initialize(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapView.scaleBar.enabled = false

        // Postpone enabling the ScaleBar until after the first layout
        binding.mapView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.mapView.scaleBar.enabled = true
                // Removing the listener makes it run once; left in place it would re-enable the
                // scale bar on every layout pass.
                binding.mapView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        ViewCompat.setOnApplyWindowInsetsListener(binding.header.root, ::applyHeaderInsets)

        // Uses the header's height, so the map's margin depends on the header having been laid out
        // before this inset pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mapView) { v: View, windowInsets: WindowInsetsCompat ->
            applyMapInsets(
                this,
                v,
                windowInsets
            )
        }

        // All setup runs before onViewPresented so that any view callback the presenter makes from
        // there finds coverageCarrierList assigned and the map host initialized.
        setupTechTypeFilters()
        setupCarrierList()
        setupMapHelper()
        setupMap()

        presenter.onViewPresented(this)
    }

    /**
     * Dialog references are dropped and the presenter terminated before super, while the binding's
     * views still exist for the helper to release.
     */
    override fun onDestroyView() {
        infoDialog = null
        backgroundScansDialog = null
        permissionsTutorialDialog = null
        presenter.onTerminateView()
        mapLifecycleHelper.release()
        super.onDestroyView()
    }

    private fun logLearnMoreClick() {
        EventLogger.logEvent("coverageMapsPermissionsLearnMore")
    }

    /**
     * Adds a click action labelled with the learn-more string, so accessibility services announce
     * that label for activating the view.
     */
    private fun setLearnMoreAccessibility(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        getString(R.string.dranenor_learn_more)
                    )
                )
            }
        })
    }

    /**
     * Only the EXPANDED state reaches the presenter, as onUserOpenedDrawer; collapsing and any
     * other state are ignored.
     */
    private fun setupBottomSheet() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomSheet) { _: View, insets: WindowInsetsCompat ->
            applySheetInsets(
                insets
            )
        }
        binding.bottomSheet.stateListener = object : BottomSheetCoordinatorLayout.SheetState.StateListener {
            override fun onStateChanged(state: BottomSheetCoordinatorLayout.SheetState) {
                if (state == BottomSheetCoordinatorLayout.SheetState.EXPANDED) {
                    presenter.onUserOpenedDrawer()
                }
            }
        }
    }

    /**
     * As with the map, the inset values are unused and the sheet's top margin becomes the header's
     * height, keeping the sheet below the header.
     */
    private fun applySheetInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        (binding.bottomSheet.layoutParams as MarginLayoutParams).apply {
            topMargin = binding.header.root.height
        }.also {
            binding.bottomSheet.layoutParams = it
        }
        return WindowInsetsCompat.CONSUMED
    }

    private fun setupMapHelper() {
        mapLifecycleHelper.bind(binding)
    }

    /**
     * The fragment's root view is the sheet's parent; view as ViewGroup throws if the view is null
     * or not a ViewGroup. The tech type info listener forwards to onCarrierListDismissed, which
     * asks the presenter for tech type info.
     */
    private fun setupCarrierList() {
        coverageCarrierList = CoverageBottomSheetViewHolder(
            requireContext(),
            view as ViewGroup,
            resources,
            { carrier, carrierList -> onCarrierSelected(carrier, carrierList) }
        ).apply {
            setTechTypeSelectionListener { techType -> onTechTypeSelected(techType) }
            setTechTypeInfoListener { onCarrierListDismissed() }
        }
        setupBottomSheet()
    }

    /**
     * The presenter is told first, then the sheet collapses; onTechTypeSelected follows the same
     * order.
     */
    private fun onCarrierSelected(carrier: UICoverageCarrierItem, carrierList: List<UICoverageCarrierItem>) {
        presenter.onUserSelectedCarrier(carrier, carrierList)
        coverageCarrierList.collapse()
    }

    private fun onTechTypeSelected(techType: TechType) {
        presenter.onUserSelectedTechType(techType)
        coverageCarrierList.collapse()
    }

    /**
     * Despite its name this only requests tech type info from the presenter.
     */
    private fun onCarrierListDismissed() {
        presenter.onUserRequestedTechTypeInfo()
    }

    private fun setupMap() {
        // Rotation is switched off before the host initializer receives the map view.
        binding.mapView.gestures.rotateEnabled = false

        mapboxHostInitializer.init(binding.mapView)
    }

    /**
     * Each icon's content description is the filter label, a newline, then its own filter name,
     * e.g. "<filter label>\n<best label>". Both icons open tech type info and both get the
     * learn-more accessibility action.
     */
    private fun setupTechTypeFilters() {
        val headerPrefix = getString(R.string.tech_type_filter_label) + "\n"
        binding.header.techTypeBestHeaderIcon.apply {
            contentDescription =
                headerPrefix + getString(R.string.best_tech_type_filter_label)
            setOnClickListener { v -> onBestFilterClicked(v) }
            setLearnMoreAccessibility(this)
        }
        binding.header.techTypeMostCommonHeaderIcon.apply {
            contentDescription =
                headerPrefix + getString(R.string.most_common_tech_type_filter_label)
            setOnClickListener { v -> onMostCommonFilterClicked(v) }
            setLearnMoreAccessibility(this)
        }
    }

    /**
     * Neither filter handler reads its view; both make the same presenter call.
     */
    private fun onBestFilterClicked(view: View) {
        presenter.onUserRequestedTechTypeInfo()
    }

    private fun onMostCommonFilterClicked(view: View) {
        presenter.onUserRequestedTechTypeInfo()
    }

    /**
     * Reachable only after showAttributionIcon sets the header button's listener; the dialog lists
     * the map's own attribution through its plugin delegate.
     */
    private fun onAttributionClicked(view: View) {
        val mapAttributionDelegate: MapAttributionDelegate =
            binding.mapView.attribution.mapAttributionDelegate
        attributionManager.showAttribution(mapAttributionDelegate)
    }

    /**
     * Any previous background scans dialog is hidden before the new one replaces the field. The
     * cast holds because showPrompt calls this only after an is-check. OK accepts the prompt,
     * while cancel, a background tap and the BannerManager dismissal callback all reject it.
     * Insets are requested before showing so the top margin is set, and the show waits
     * config_mediumAnimTime milliseconds.
     */
    private fun showBackgroundScansPrompt(prompt: ConsumerMapsPrompt) {
        backgroundScansDialog?.animateHide()

        val dialog = CoveragePromptDialog(
            requireContext(),
            binding.coverageContentView,
            prompt as AndroidConsumerMapsPrompt.BackgroundScansPrompt,
            { logLearnMoreClick() }
        ).apply {
            setOnOkButton { presenter.onUserAcceptedPrompt(prompt) }
            setOnCancelButton { presenter.onUserRejectedPrompt(prompt) }
            setOnBackgroundTapped { presenter.onUserRejectedPrompt(prompt) }
        }
        backgroundScansDialog = dialog

        BannerManager.from(requireActivity())
            .register(dialog) { presenter.onUserRejectedPrompt(prompt) }

        ViewCompat.setOnApplyWindowInsetsListener(dialog) { v: View, insets: WindowInsetsCompat ->
            applyPromptInsets(
                v,
                insets
            )
        }
        dialog.requestApplyInsets()
        dialog.showWithDelay(resources.getInteger(android.R.integer.config_mediumAnimTime))
    }

    /**
     * Sets the dialog's top margin to the system bar top inset, e.g. a 24px status bar gives
     * topMargin 24; the as? cast leaves views without margin params unchanged. applyTutorialInsets
     * does the same for the tutorial dialog.
     */
    private fun applyPromptInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = insets.top
            v.layoutParams = it
        }
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Passed as the completion callback of mapLifecycleHelper.hide; it lifts the touch block set
     * by showDeviceIncompatible and releases the helper.
     */
    private fun onSheetHidden() {
        coverageCarrierList.setTouchBlocked(false)
        mapLifecycleHelper.release()
    }

    /**
     * Tapping the background, pressing OK and a BannerManager dismissal all end tech type info the
     * same way.
     */
    private fun onInfoDialogTapped(v: View) {
        presenter.onUserDoneWithTechTypeInfo()
    }

    private fun onInfoDialogOk(v: View) {
        presenter.onUserDoneWithTechTypeInfo()
    }

    private fun onInfoDialogDismissed() {
        presenter.onUserDoneWithTechTypeInfo()
    }

    /**
     * Same pattern as showBackgroundScansPrompt, without a learn-more callback.
     */
    private fun showPermissionsTutorialPrompt(prompt: ConsumerMapsPrompt) {
        permissionsTutorialDialog?.animateHide()

        val dialog = CoverageTutorialDialog(
            requireContext(),
            binding.coverageContentView,
            prompt as AndroidConsumerMapsPrompt.PermissionsTutorialPrompt
        ).apply {
            setOnOkButton { presenter.onUserAcceptedPrompt(prompt) }
            setOnCancelButton { presenter.onUserRejectedPrompt(prompt) }
            setOnBackgroundTapped { presenter.onUserRejectedPrompt(prompt) }
        }
        permissionsTutorialDialog = dialog

        BannerManager.from(requireActivity())
            .register(dialog) { presenter.onUserRejectedPrompt(prompt) }

        ViewCompat.setOnApplyWindowInsetsListener(dialog) { v: View, insets: WindowInsetsCompat ->
            applyTutorialInsets(
                v,
                insets
            )
        }

        dialog.requestApplyInsets()
        dialog.showWithDelay(resources.getInteger(android.R.integer.config_mediumAnimTime))
    }

    private fun applyTutorialInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.layoutParams as? MarginLayoutParams)?.let {
            it.topMargin = insets.top
            v.layoutParams = it
        }
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Exactly one icon stays visible: TechType.Best shows the best icon, and every other value
     * shows the most-common icon.
     */
    private fun updateTechTypeIcons(techType: TechType) {
        if (techType == TechType.Best) {
            AccessibilityViews.show(
                binding.header.techTypeBestHeaderIcon
            )
            AccessibilityViews.hide(
                binding.header.techTypeMostCommonHeaderIcon
            )
        } else {
            AccessibilityViews.show(
                binding.header.techTypeMostCommonHeaderIcon
            )
            AccessibilityViews.hide(
                binding.header.techTypeBestHeaderIcon
            )
        }
    }

    /**
     * The map's own logo and attribution are disabled, and attribution moves to the header button,
     * which is made visible with its click handler.
     */
    override fun showAttributionIcon() {
        binding.mapView.logo.enabled = false
        binding.mapView.attribution.enabled = false
        binding.header.attributionButton.setOnClickListener { v -> onAttributionClicked(v) }
        binding.header.attributionButton.visibility = View.VISIBLE
    }

    /**
     * Blocks touches on the carrier sheet and shows the helper's content; showMapLoaded undoes
     * both through onSheetHidden.
     */
    override fun showDeviceIncompatible() {
        coverageCarrierList.setTouchBlocked(true)
        mapLifecycleHelper.show()
    }

    /**
     * The dialog is chosen by prompt type; other prompt types, or a dialog never shown, leave
     * nothing to hide.
     */
    override fun dismissPrompt(prompt: ConsumerMapsPrompt) {
        if (prompt is AndroidConsumerMapsPrompt.BackgroundScansPrompt) {
            backgroundScansDialog?.animateHide()
        } else if (prompt is AndroidConsumerMapsPrompt.PermissionsTutorialPrompt) {
            permissionsTutorialDialog?.animateHide()
        }
    }

    override fun showLoading() {
        // GONE removes the map from layout entirely while the placeholder takes its place.
        binding.mapView.visibility = View.GONE
        binding.mapPlaceholderView.visibility = View.VISIBLE
    }

    /**
     * A previous info dialog is hidden only if still visible. Unlike the prompts, this dialog uses
     * the fragment's root view as parent, has no inset listener and shows without delay.
     */
    override fun showTechTypeInfo() {
        if (infoDialog?.visibility == View.VISIBLE) {
            infoDialog?.animateHide()
        }

        val dialog = TechTypeInfoDialog(
            requireContext(),
            view as ViewGroup
        ).apply {
            setOnBackgroundTapped { v -> onInfoDialogTapped(v) }
            setOnOkButton { v -> onInfoDialogOk(v) }
        }
        infoDialog = dialog

        BannerManager.from(requireActivity())
            .register(dialog) { onInfoDialogDismissed() }

        dialog.show()
    }

    override fun showMapLoaded() {
        // onSheetHidden runs when the helper finishes hiding.
        mapLifecycleHelper.hide { onSheetHidden() }
    }

    override fun showUnknownProvider(carriers: Collection<UICoverageCarrierItem>, techType: TechType) {
        updateCarrierList(carriers, null, techType)
    }

    override fun showEmptyCarriers() {
        coverageCarrierList.resetCarriers()
    }

    /**
     * Only the two Android prompt types are handled; any other prompt is ignored.
     */
    override fun showPrompt(prompt: ConsumerMapsPrompt) {
        if (prompt is AndroidConsumerMapsPrompt.BackgroundScansPrompt) {
            showBackgroundScansPrompt(prompt)
        } else if (prompt is AndroidConsumerMapsPrompt.PermissionsTutorialPrompt) {
            showPermissionsTutorialPrompt(prompt)
        }
    }

    override fun dismissTechTypeInfo() {
        infoDialog?.animateHide()
    }

    override fun showCoverageCarriers(
        carriers: Collection<UICoverageCarrierItem>,
        selectedCarrier: UICoverageCarrierItem,
        techType: TechType
    ) {
        updateCarrierList(carriers, selectedCarrier, techType)
    }

    /**
     * Same icon outcome as updateTechTypeIcons, but compares by identity and neither updates the
     * sheet's selected tech type nor notifies the presenter.
     */
    override fun updateTechType(techType: TechType) {
        if (techType === TechType.Best) {
            AccessibilityViews.show(
                binding.header.techTypeBestHeaderIcon
            )
            AccessibilityViews.hide(
                binding.header.techTypeMostCommonHeaderIcon
            )
        } else {
            AccessibilityViews.hide(
                binding.header.techTypeBestHeaderIcon
            )
            AccessibilityViews.show(
                binding.header.techTypeMostCommonHeaderIcon
            )
        }
    }

    override fun handleBackPress(): Boolean {
        // The result is whatever the carrier sheet returns; the fragment adds no handling of its
        // own.
        return coverageCarrierList.handleBackPress()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MapsFragment {
            return MapsFragment()
        }
    }
}
