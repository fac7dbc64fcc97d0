/*
 * Drives a bottom sheet: it binds the sheet's views once at construction, fills the provider and
 * server rows with plain, pending or animated content, and turns user input into calls on the
 * optional InternetFragmentUserEventHandler. Both tab rows report to this one holder. It tells
 * them apart by the parent TabLayout's view id and translates tab positions through IndexMapper
 * before forwarding them. selectTabs goes the other way and mutes its own tab callbacks while it
 * selects. A single AnimatorSet field links startAnimation, resetAnimation and cancelAnimation,
 * and onDestroy cancels it, while the server row's click listener removes itself on each tap.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.dranenor.framework.ConfigurationListener
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler
import com.dranenor.mobile4.screens.main.internet.renderer.UiProvider
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings
import com.dranenor.mobile4.views.BaseRingLayout
import com.dranenor.mobile4.views.BottomSheetCoordinatorLayout
import com.dranenor.mobile4.views.BottomSheetProviderItem
import com.dranenor.mobile4.views.BottomSheetServerItem
import com.dranenor.mobile4.views.HostAssemblyDotsViewV2
import com.dranenor.mobile4.views.HostProviderAssemblyConnectionsItem
import com.dranenor.mobile4.views.O2TabLayout
import com.dranenor.speedtest.view.O2TextView
import com.dranenor.view.viewscope.ViewScope2
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.BottomSheetBinding

class BottomSheetViewHolder(
    context: Context,
    rootView: ViewGroup,
    resources: Resources,
    private val connectionTypeIconFactory: ConnectionTypeIconFactory,
) :
    BottomSheetCoordinatorLayout.BottomSheetHolder(context, rootView, resources), TabLayout.OnTabSelectedListener {

    // Maps between tab positions and the model indices of the units (top) and gauge scale (bottom) tabs.
    companion object IndexMapper {

        const val TAB_FIRST = 0
        const val TAB_SECOND = 1
        const val TAB_THIRD = 2

        const val UNITS_TAB_FIRST = 0
        const val UNITS_TAB_SECOND = 1
        const val UNITS_TAB_THIRD = 2

        /**
         * Turns a units tab position into the index sent to onUnitSelected: 0 gives 1, 1 gives 3
         * and 2 gives 2. Any other position gives null, and onTabSelected then sends nothing.
         */
        fun fromUnitsTab(index: Int): Int? = when (index) {
            0 -> 1
            1 -> 3
            2 -> 2
            else -> null
        }

        /**
         * Used by selectTabs on the gauge scale index: 1 gives 0, 2 gives 2 and 3 gives 1.
         * Anything else, 0 included, gives null, so selectTabs changes nothing at all.
         */
        fun fromScaleTab(index: Int): Int? = when (index) {
            1 -> 0
            2 -> 2
            3 -> 1
            else -> null
        }

        /**
         * Only 0 to 2 pass through; selectTabs uses the result as a scale tab position.
         */
        fun toUnitsTab(index: Int): Int? = when (index) {
            0 -> UNITS_TAB_FIRST
            1 -> UNITS_TAB_SECOND
            2 -> UNITS_TAB_THIRD
            else -> null
        }

        /**
         * Identity on 0 to 2, so onTabSelected forwards no scale tab position outside that range.
         */
        fun toScaleTab(index: Int): Int? = when (index) {
            0 -> TAB_FIRST
            1 -> TAB_SECOND
            2 -> TAB_THIRD
            else -> null
        }
    }

    /**
     * Every lateinit view field below is read from this binding in init, so all of them are set
     * once construction finishes.
     */
    private val sheetBinding = BottomSheetBinding.bind(rootView)

    lateinit var providerItem: BottomSheetProviderItem

    lateinit var dotsItem: HostAssemblyDotsViewV2

    lateinit var serverItem: BottomSheetServerItem

    /**
     * The set started by startAnimation; resetAnimation stops it but keeps the reference, and only
     * cancelAnimation clears it.
     */
    private var animatorSet: AnimatorSet? = null

    private var selectedMode: Int = 0

    lateinit var unitsTabLayout: O2TabLayout

    lateinit var scaleTabLayout: O2TabLayout

    lateinit var connectionsItem: HostProviderAssemblyConnectionsItem

    lateinit var bottomSheetDivider: View

    lateinit var bottomSheetUnitsLabel: O2TextView

    lateinit var bottomSheetScaleLabel: O2TextView

    /**
     * Each forwarded event uses a safe call, so input that arrives while this is null is dropped.
     */
    var listener: InternetFragmentUserEventHandler? = null

    init {
        // The sheet stands on the tab's ground, so nothing of the tab shows under its rows when it is open.
        bottomSheetLayout.setBackgroundResource(R.color.app_window_background)
        sheetBinding.also { binding ->
            providerItem = binding.bottomSheetProviderItem
            dotsItem = binding.bottomSheetDotsItem
            serverItem = binding.bottomSheetServerItem
            unitsTabLayout = binding.bottomSheetUnitsTabs
            scaleTabLayout = binding.bottomSheetGaugeScaleTabs
            connectionsItem = binding.bottomSheetConnectionsItem
            bottomSheetDivider = binding.bottomSheetDivider
            bottomSheetUnitsLabel = binding.bottomSheetUnitsLabel
            bottomSheetScaleLabel = binding.bottomSheetScaleLabel
            // Both tab rows share this holder as their listener; onTabSelected tells them apart by
            // the parent's view id.
            unitsTabLayout.addOnTabSelectedListener(this)
            scaleTabLayout.addOnTabSelectedListener(this)
        }
    }

    private fun bindConnectionTypeListener() {
        // Set again on each call from showConnections and showConnectionsAnimation; isCellular is
        // passed through unchanged.
        connectionsItem.setConnectionTypeSelectionListener { isCellular ->
            onConnectionTypeSelected(isCellular)
        }
    }

    private fun onConnectionTypeSelected(isCellular: Boolean) {
        listener?.onConnectionModeSelected(isCellular)
    }

    private fun onServerClicked(v: View) {
        // The listener is removed before notifying, so further taps do nothing until
        // setServerClickable(true) attaches it again.
        clearServerClickListener()
        listener?.onServerHostClicked()
    }

    private fun clearServerClickListener() {
        serverItem.setOnClickListener(null)
    }

    private val serverClickListener = View.OnClickListener { onServerClicked(it) }

    private fun setServerClickListener() {
        serverItem.setOnClickListener(serverClickListener)
    }

    private fun getIconAlphaAnimator2(view: BaseRingLayout): Animator {
        return view.createPulseAnimator(0.5f, 0.5f)
    }

    private fun createIconSequence(): AnimatorSet {
        // Pulses the provider icon, then the server icon, one after the other.
        return AnimatorSet().apply { playSequentially(getIconAlphaAnimator2(providerItem), getIconAlphaAnimator2(serverItem)) }
    }

    private fun createModeAnimation(isHost: Boolean): AnimatorSet {
        val mode = getAnimationMode(isHost)
        val firstIcon: Animator
        val middleAnimation: Animator
        val lastIcon: Animator
        if (isHost) {
            firstIcon = getIconAlphaAnimator2(providerItem)
            middleAnimation = dotsItem.createAnimation(mode, 300)
            lastIcon = getIconAlphaAnimator2(serverItem)
        } else {
            firstIcon = getIconAlphaAnimator2(serverItem)
            middleAnimation = dotsItem.createAnimation(mode, 300)
            lastIcon = getIconAlphaAnimator2(providerItem)
        }
        val modeTime = 400L
        middleAnimation.duration = modeTime
        val set = AnimatorSet()
        set.playSequentially(firstIcon, middleAnimation, lastIcon)
        return set
    }

    private fun runAnimation(viewScope: ViewScope2, animatorSet: AnimatorSet) {
        // Hands the set to a runner bound to viewScope; the caller keeps the set itself.
        ScopedAnimationRunner.builder().setScope(viewScope).setAnimator(animatorSet).build()
    }

    override fun onSheetState(state: Int) {

        // The state is applied unchanged as each view's visibility, so it must be View.VISIBLE,
        // View.INVISIBLE or View.GONE; the provider, dots and server rows are not touched.
        bottomSheetDivider.visibility = state
        bottomSheetUnitsLabel.visibility = state
        unitsTabLayout.visibility = state
        bottomSheetScaleLabel.visibility = state
        scaleTabLayout.visibility = state
        // Hosts and provider images
        connectionsItem.visibility = state
    }

    /**
     * startConnections selects the first tab of the connections row and stopConnections selects
     * the second.
     */
    fun startConnections() {
        connectionsItem.selectFirstTab()
    }

    fun stopConnections() {
        connectionsItem.selectSecondTab()
    }

    fun showConnectionsAnimation(viewScope: ViewScope2?, animationListener: ConfigurationListener<Void>?) {
        connectionsItem.show(viewScope, animationListener)
        // The selection listener is attached right after show is called, so connection type
        // choices reach the listener from then on.
        bindConnectionTypeListener()
    }

    fun startAnimation(viewScope: ViewScope2) {
        // Stops any earlier set and resets the dots and icons before the new sequence replaces it
        // in animatorSet.
        resetAnimation()
        val set = createIconSequence()
        runAnimation(viewScope, set)
        animatorSet = set
    }

    protected fun cancelAnimation() {
        // Cancels and ends the stored set, then drops it, so a later reset or destroy no longer
        // reaches it.
        animatorSet?.let { set ->
            set.cancel()
            set.end()
            animatorSet = null
        }
    }

    fun resetAnimation() {
        // Does nothing when no set was ever started; otherwise it hides the dots and puts both
        // icons back to half alpha, keeping the set for a later cancel.
        animatorSet?.let { set ->
            set.cancel()
            dotsItem.hideDots()
            serverItem.setIconAlphaTo(0.5f)
            providerItem.setIconAlphaTo(0.5f)
        }
    }

    fun bindProvider(provider: UiProvider) {
        val name = provider.providerName
        // The icon is chosen from the provider's testCount through the icon factory, and the
        // subtitle is always the device model.
        val icon = connectionTypeIconFactory.getFromConnectionTypeCategory(provider.testCount)
        providerItem.setSubtitle(Build.MODEL)
        providerItem.setTitleAndIcon(name, icon)
    }

    fun bindServer(serverName: String, sponsor: String) {
        // Note the order: the sponsor goes first, then the server name.
        serverItem.setServerText(sponsor, serverName)
    }

    fun selectTabs(gaugeScaleIndex: Int, unitsIndex: Int) {

        // Example: gaugeScaleIndex 3 maps to index 1, scaleValues3 labels the scale tabs, and
        // units tab 1 is selected; an index of 0 or above 3 maps to null and nothing changes.
        IndexMapper.fromScaleTab(gaugeScaleIndex)?.let { index ->
            val metrics = when (gaugeScaleIndex) {
                1 -> NetworkSettings.scaleValues1
                2 -> NetworkSettings.scaleValues2
                3 -> NetworkSettings.scaleValues3
                else -> {
                    return
                }
            }
            // Label each gauge scale tab with its value
            metrics!!.forEachIndexed { i, metric ->
                scaleTabLayout.setTabTextValue(i, resources.getString(R.string.dranenor_settings_gauge_scale_label_format, metric))
            }

            // Removing this holder as listener around select() keeps the programmatic selection
            // out of onTabSelected, so it is not reported back as a user choice; the listener is
            // added again right after.
            unitsTabLayout.removeOnTabSelectedListener(this)
            unitsTabLayout.getTabAt(index)?.select()
            unitsTabLayout.addOnTabSelectedListener(this)

            // Runs only when the scale index mapped; unitsIndex 0 to 2 selects that scale tab
            // position directly, and any other value leaves the scale tabs as they are.
            IndexMapper.toUnitsTab(unitsIndex)?.let { index ->
                scaleTabLayout.removeOnTabSelectedListener(this)
                scaleTabLayout.getTabAt(index)?.select()
                scaleTabLayout.addOnTabSelectedListener(this)
            }
        }
    }

    fun getAnimationMode(isHost: Boolean): Int {
        return if (isHost) {
            11
        } else {
            21
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.also {
            val tabPosition = it.position
            // A Tab's parent is the TabLayout holding it, and its id decides which row the
            // selection came from; a tab with no parent matches neither branch and is ignored.
            val view: View? = it.parent
            val viewId = view?.id

            when (viewId) {
                R.id.bottom_sheet_units_tabs -> {
                    // Example: units position 1 sends onUnitSelected(3).
                    IndexMapper.fromUnitsTab(tabPosition)?.let { index ->
                        listener?.onUnitSelected(index)
                    }
                }
                R.id.bottom_sheet_gauge_scale_tabs -> {
                    IndexMapper.toScaleTab(tabPosition)?.let { index ->
                        listener?.onScaleSelected(index)
                    }
                }
            }
        }
    }

    /**
     * Unselect and reselect are ignored, so tapping the tab that is already selected sends
     * nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    fun setServerClickable(isClickable: Boolean) {
        // Showing the badge and attaching the click listener go together; a later tap clears the
        // listener but leaves the badge shown.
        if (isClickable) {
            serverItem.showBadge()
            setServerClickListener()
        } else {
            serverItem.hideBadge()
            clearServerClickListener()
        }
    }

    fun setDownloadMode() {
        dotsItem.setConnectionMode(33)
    }

    fun setUploadMode() {
        dotsItem.setConnectionMode(31)
    }

    fun bindProviderInfo(provider: UiProvider) {
        val name = provider.providerName
        // Same name, icon and subtitle as bindProvider, but the row shows them through
        // showServerStatus.
        val icon = connectionTypeIconFactory.getFromConnectionTypeCategory(provider.testCount)
        providerItem.setSubtitle(Build.MODEL)
        providerItem.showServerStatus(name, icon)
    }

    fun showProviderPending() {
        providerItem.showLoading(context.getString(R.string.dranenor_speedtest_speed_display_provider_pending))
    }

    override fun onDestroy() {
        // The stored set is ended and dropped before the base class teardown runs.
        cancelAnimation()
        super.onDestroy()
    }

    fun showProviderPendingAnimated(viewScope: ViewScope2, animationListener: ConfigurationListener<Void>) {
        providerItem.showLoadingAnimated(
            context.getString(R.string.dranenor_speedtest_speed_display_provider_pending),
            viewScope,
            animationListener
        )
    }

    fun bindProviderAnimated(
        provider: UiProvider,
        viewScope: ViewScope2,
        animationListener: ConfigurationListener<Void>
    ) {
        val name = provider.providerName
        val icon = connectionTypeIconFactory.getFromConnectionTypeCategory(provider.testCount)
        providerItem.setSubtitle(Build.MODEL)
        // Same inputs as bindProvider; the row change plays within viewScope, and
        // animationListener is handed on.
        providerItem.showServerAnimated(name, icon, viewScope, animationListener)
    }

    fun bindServerName(serverName: String, sponsor: String, branded: Boolean) {
        // As in bindServer, the sponsor comes before the server name; branded is passed on as is.
        serverItem.showResult(sponsor, serverName, branded)
    }

    fun showServerPending() {
        serverItem.showLoading(context.getString(R.string.dranenor_speedtest_speed_display_server_pending))
    }

    fun showServerPendingAnimated(viewScope: ViewScope2, eventListener: ConfigurationListener<Void?>) {
        val text = context.getString(R.string.dranenor_speedtest_speed_display_server_pending)
        // Unlike showServerPending, this uses beginLoading, and it takes a listener typed for
        // nullable Void.
        serverItem.beginLoading(text, viewScope, eventListener)
    }

    fun bindServer(
        serverName: String,
        sponsor: String,
        branded: Boolean,
        viewScope: ViewScope2,
        animationListener: ConfigurationListener<Void?>
    ) {
        // Animated form of bindServerName: same argument order, played within viewScope.
        serverItem.showServer(sponsor, serverName, branded, viewScope, animationListener)
    }

    fun showConnections() {
        // Resets the row first, then attaches the connection type listener, without the call to
        // show that showConnectionsAnimation makes.
        connectionsItem.resetState()
        bindConnectionTypeListener()
    }
}
