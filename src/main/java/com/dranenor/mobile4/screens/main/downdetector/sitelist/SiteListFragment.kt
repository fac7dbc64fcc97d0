/*
 * Shows a searchable list of sites with their status, plus a separate favorites list inside a
 * collapsing app bar, a sign-in prompt, a pro banner and pull-to-refresh. Dependencies are
 * injected in onAttach, and onViewCreated wires the views and creates both adapters before any
 * state can arrive. onResume subscribes to the presenter's state stream and to push-notification
 * redirects, and each emitted SiteListState is drawn by renderState. onPause saves the list scroll
 * position and whether the app bar was fully expanded into the view model, then drops the
 * subscriptions. The next loaded state restores both once.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection.AutoSelectionView
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestSource
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents
import com.dranenor.mobile4.views.DividerItemDecoration
import com.dranenor.rx.addTo
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteHeaderState
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState
import com.dranenor.speedtest.downdetector.presentation.sitelist.FavoritesAllowance
import com.dranenor.speedtest.downdetector.presentation.sitelist.ProBannerState
import com.dranenor.speedtest.downdetector.presentation.sitelist.ProTier
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListActions
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListState
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteListView
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteStatus
import com.dranenor.tools.logging.Logger
import com.dranenor.view.ClickHandler
import com.dranenor.view.ClickableLinkSpan
import com.dranenor.view.viewBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentSiteListBinding

class SiteListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SiteListFragment = SiteListFragment()
    }

    object Injector {
        var injectionFunction: (SiteListFragment) -> Unit = Injector::buildGraph

        fun inject(fragment: SiteListFragment) = injectionFunction(fragment)

        fun bindAutoSelectionView(view: AutoSelectionView) =
            AutoSelectionView.AutoSelectionViewInjector.inject(view)

        /**
         * Builds the component from the AppComponent found for the host activity. requireActivity
         * throws if the fragment is not attached, so this only works from onAttach onward.
         */
        private fun buildGraph(fragment: SiteListFragment) {
            DaggerSiteListComponent.builder()
                .appComponent(ComponentFinder.getComponent(fragment.requireActivity(), AppComponent::class.java))
                .siteListModule(SiteListModule())
                .build()
                .inject(fragment)
        }
    }

    @Inject
    lateinit var presenter: SiteListView

    @Inject
    lateinit var userIntent: SiteListActions

    @Inject
    lateinit var sideMenuUserIntent: PremiumProductsNavigator

    @Inject
    lateinit var sideMenuRequestUserIntents: SideMenuRequestUserIntents

    @Inject
    lateinit var ddPushNotificationManager: DDPushNotificationManager

    @Inject
    lateinit var ddAnalytics: DowndetectorAnalytics

    /**
     * Assigned in setupRecyclerViews. onDestroyView reads it to unregister the observer, so it
     * must have been set in onViewCreated first.
     */
    private lateinit var adapter: SiteListAdapter
    private lateinit var scrollToTopHandler: ScrollToTopObserver
    /**
     * Cleared in onPause, onDestroyView and onDestroy. clear, unlike dispose, leaves the container
     * usable, so the next onResume can add new subscriptions to the same instance.
     */
    @Volatile
    private var disposables = CompositeDisposable()

    private val binding by viewBinding(FragmentSiteListBinding::bind)

    /**
     * Scoped to this fragment. It carries the saved scroll state and app bar expansion from
     * onPause to the next SitesLoaded render.
     */
    private val viewModel: SiteListViewModel by viewModels(ownerProducer = { this })

    private val signInClickListener = object : ClickHandler {
        override fun onClick() {
            sideMenuRequestUserIntents.openSignIn()
        }
    }

    /**
     * Failed currently changes nothing on screen. Loading only turns the refresh spinner off and
     * re-enables pull-to-refresh.
     */
    private fun renderState(state: SiteListState) {
        when (state) {
            is SiteListState.Loading -> renderRefreshState(FavoritesAllowance.Allowing)
            // TODO: add failed state
            is SiteListState.Failed -> {
            }
            is SiteListState.SitesLoaded -> {

                // A trailing placeholder item is shown while more items are loading
                val siteList = if (state.moreItemsLoadingVisible) state.sites.plus(placeholderItem) else state.sites
                (binding.siteList.adapter as SiteListAdapter).apply {
                    // The cast relies on setupRecyclerViews having installed a SiteListAdapter. A
                    // render before onViewCreated would fail here.
                    submitList(siteList)
                }

                // The auto-selection view receives favorites first, then every site, in that
                // order.
                binding.autoSelectView.submitSiteList(
                    state.favoriteSites.plus(state.sites)
                )

                // The saved scroll state is applied to the first loaded state only. Nulling it
                // stops later emissions from jumping the list back. The app bar is re-expanded,
                // with animation, only if it was fully open at pause time.
                viewModel.siteListState?.let {
                    binding.siteList.layoutManager?.onRestoreInstanceState(it)
                    viewModel.siteListState = null
                    binding.appBarLayout.setExpanded(viewModel.favoritesSectionShown, true)
                }

                // Filled with the current count and the maximum, e.g. 3 and 5.
                binding.favorites.favoritesCount.text = getString(
                    R.string.downdetector_favorite_count,
                    state.favoriteCount,
                    state.favoritesMax
                )

                renderFavoritesCta(state.favoriteHeaderState)
                renderProBanner(state.proBannerState)
                renderProBadge(state.proTier)
                (binding.favorites.siteList.adapter as SiteListAdapter).apply {
                    submitList(state.favoriteSites)
                }
                // Refresh state comes last, so its enabled flag is the final word for this render.
                renderRefreshState(state.refreshState)
                updateFavoritesAccessibility(state)
            }
        }
    }

    /**
     * PRO shows only the pro logo, and FREE shows the powered-by label and plain logo. A tier
     * matching neither hides all three. INVISIBLE keeps their layout space.
     */
    private fun renderProBadge(proTier: ProTier) {
        binding.searchHeader.apply {
            logoPro.visibility = if (proTier == ProTier.PRO) View.VISIBLE else View.INVISIBLE
            poweredByLabel.visibility = if (proTier == ProTier.FREE) View.VISIBLE else View.INVISIBLE
            logo.visibility = if (proTier == ProTier.FREE) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * An offset of 0 means fully expanded. At any other offset a downward drag should scroll the
     * app bar rather than start a refresh.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        // when not totally expanded, disable swipe refresh
        binding.refreshLayout.isEnabled = offset == 0
    }

    /**
     * Bound to the view lifecycle, so the offset listener, which reads binding, is removed when
     * the view is destroyed rather than the fragment.
     */
    private val viewLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
        }
    }

    /**
     * The header reads as the prefix text followed by the formatted count. With zero favorites the
     * empty spacing view is hidden from accessibility services.
     */
    private fun updateFavoritesAccessibility(state: SiteListState) {
        if (state is SiteListState.SitesLoaded) {
            val favoritesCount = getString(
                R.string.dranenor_accessibility_downdetector_favorite_count,
                state.favoriteCount,
                state.favoritesMax
            )
            val accessibilityFavoritesCount = "${getString(R.string.dranenor_accessibility_favorites_count)} $favoritesCount"
            with(binding.favorites) {
                favoritesHeader.contentDescription = accessibilityFavoritesCount
                if (state.favoriteCount == 0) {
                    favoritesSpacing.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    favoritesSpacing.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        }
    }

    /**
     * Exactly one blurb is visible for each header state. The count is shown in every state except
     * SIGNED_OUT. The upgrade click listener is reattached on every render.
     */
    private fun renderFavoritesCta(state: FavoriteHeaderState) {
        with(binding.favorites) {
            favoritesCount.visibility = if (state != FavoriteHeaderState.SIGNED_OUT) View.VISIBLE else View.GONE
            signedOutCta.visibility = if (state == FavoriteHeaderState.SIGNED_OUT) View.VISIBLE else View.GONE
            addFavoritesBlurb.visibility = if (state == FavoriteHeaderState.NO_FAVORITES) View.VISIBLE else View.GONE
            removeFavoritesBlurb.visibility = if (state == FavoriteHeaderState.REMOVE_FAVORITES_MAX) View.VISIBLE else View.GONE
            removeFavoritesUpgradeBlurb.root.visibility = if (state == FavoriteHeaderState.REMOVE_FAVORITES_UPGRADE) View.VISIBLE else View.GONE
            removeFavoritesUpgradeBlurb.favoriteRemoveUpgradeCta.setOnClickListener {
                sideMenuUserIntent.openPremiumProducts(SideMenuRequestSource.DD_FAVORITES)
            }
        }
    }

    /**
     * The close listener is set even when hidden. HIDDEN leaves the previous text and CTA listener
     * in place, since the root is gone anyway.
     */
    private fun renderProBanner(state: ProBannerState) {
        with(binding.searchHeader.proBanner) {
            root.visibility = if (state != ProBannerState.HIDDEN) View.VISIBLE else View.GONE
            closeIcon.setOnClickListener { userIntent.onProBannerDismissed() }
            when (state) {
                ProBannerState.SIGNED_OUT -> {
                    text.text = getString(R.string.downdetector_pro_banner_signed_out_body)
                    cta.text = getString(R.string.downdetector_pro_banner_signed_out_cta)
                    cta.setOnClickListener { sideMenuRequestUserIntents.openSignIn() }
                }
                ProBannerState.UPGRADE -> {
                    text.text = getString(R.string.downdetector_pro_banner_signed_in_body)
                    cta.text = getString(R.string.downdetector_pro_upgrade)
                    cta.setOnClickListener {
                        sideMenuUserIntent.openPremiumProducts(SideMenuRequestSource.DD_PRO)
                    }
                }
                ProBannerState.HIDDEN -> {
                    // No-op
                }
            }
        }
    }

    private fun renderRefreshState(allowance: FavoritesAllowance) {
        when (allowance) {
            FavoritesAllowance.Allowing -> {
                binding.refreshLayout.isEnabled = true
                binding.refreshLayout.setRefreshing(false)
            }
            FavoritesAllowance.NotAllowing -> {
                binding.refreshLayout.isEnabled = false
                binding.refreshLayout.setRefreshing(false)
            }
            // Refreshing only starts the spinner and keeps whatever enabled flag was set before.
            FavoritesAllowance.Refreshing -> {
                binding.refreshLayout.setRefreshing(true)
            }
        }
    }

    /**
     * Each RecyclerView needs its own LinearLayoutManager, because a layout manager can be
     * attached to only one RecyclerView. The single divider decoration is shared by both lists.
     */
    private fun setupRecyclerViews() {
        val listLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val favoritesLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Scroll-to-top tracking is tied to the main list only.
        scrollToTopHandler = ScrollToTopObserver(listLayoutManager)

        binding.siteList.layoutManager = listLayoutManager

        binding.favorites.siteList.layoutManager = favoritesLayoutManager

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.site_list_divider)
        val decoration = DividerItemDecoration(divider)
        decoration.margin = resources.getDimensionPixelSize(R.dimen.site_list_item_margin)
        binding.siteList.addItemDecoration(decoration)
        binding.favorites.siteList.addItemDecoration(decoration)

        // Tapping a site forwards it and drops focus from the search field. Tapping the favorite
        // toggle on a signed-out item opens the favorites dialog instead of changing the favorite.
        adapter = SiteListAdapter(
            { item ->
                userIntent.onSiteClicked(item)
                binding.searchHeader.searchListView.clearFocus()
            },
            { item ->
                if (item.favoriteState == FavoriteState.SIGNEDOUT) {
                    userIntent.showFavoritesDialog()
                } else {
                    userIntent.onFavoriteClicked(
                        item.id,
                        item.name,
                        item.slug,
                        item.favoriteState
                    )
                }
            }
        )

        // Only the main adapter has the scroll observer. onDestroyView unregisters it through the
        // adapter field.
        adapter.registerAdapterDataObserver(scrollToTopHandler)
        binding.siteList.adapter = adapter

        // the favorites list gets its own adapter instance
        binding.favorites.siteList.adapter = SiteListAdapter(
            { item ->
                userIntent.onSiteClicked(item)
                binding.searchHeader.searchListView.clearFocus()
            },
            { item ->
                if (item.favoriteState == FavoriteState.SIGNEDOUT) {
                    userIntent.showFavoritesDialog()
                } else {
                    userIntent.onFavoriteClicked(
                        item.id,
                        item.name,
                        item.slug,
                        item.favoriteState
                    )
                }
            }
        )
    }

    /**
     * The short sign-in text must appear inside the full text. If indexOf returns -1, setSpan is
     * given a negative start and throws.
     */
    private fun createSignInSpan(): SpannableString {
        val signInFull = getString(R.string.downdetector_sign_out_cta_full)
        val signIn = getString(R.string.downdetector_sign_in_cta)
        val start = signInFull.indexOf(signIn)
        return SpannableString(signInFull).also {
            it.setSpan(
                ClickableLinkSpan(signInClickListener, false),
                start,
                start + signIn.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected before any view callback runs, so every @Inject field is ready by
        // onViewCreated.
        Injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_site_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.unregisterAdapterDataObserver(scrollToTopHandler)
        disposables.clear()
    }

    override fun onPause() {
        // Saved here and consumed by the next SitesLoaded render in renderState.
        viewModel.siteListState = binding.siteList.layoutManager?.onSaveInstanceState()

        // if there's no behavior attached to the app bar layout, it will be null
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        // If the app bar has no AppBarLayout.Behavior, the safe call yields null and the
        // comparison gives false, so the bar is restored collapsed.
        viewModel.favoritesSectionShown = (params.behavior as? AppBarLayout.Behavior)?.topAndBottomOffset == 0

        // Subscriptions are dropped before userIntent.onStop, so no state is rendered while
        // paused.
        disposables.clear()
        userIntent.onStop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Subscribed on every resume and cleared on every pause, so only one state subscription is
        // live at a time.
        presenter.stateStream()
            .subscribeWith(ObserverFactories.nextOf { state: SiteListState ->
                renderState(state)
            })
            .addTo(disposables)

        ddPushNotificationManager.observeRedirectPushNotificationData()
            .subscribeWith(ObserverFactories.nextOf { pushNotification ->
                val siteId = pushNotification.siteId
                val siteName = pushNotification.siteName
                // An empty id is ignored. "123" toggles notifications for site 123. A non-numeric
                // id such as "abc" is logged and reported to analytics with the exception text,
                // without toggling anything.
                if (siteId.isNotEmpty()) {
                    try {
                        val id = Integer.parseInt(siteId)
                        userIntent.togglePushNotification(id, siteName)
                    } catch (e: NumberFormatException) {
                        // bad push notification
                        Logger.d(e)
                        ddAnalytics.logReportFailed(siteId, siteName, "$e")
                    }
                }
            })
            .addTo(disposables)

        // Called after both subscriptions, so states emitted as a result reach renderState.
        userIntent.onStart()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so the presenter is ready before its stream is subscribed.
        presenter.onReady()
    }

    override fun onStop() {
        super.onStop()
        // Pending redirect data is cleared when the fragment stops and is not carried into the
        // next start.
        ddPushNotificationManager.clearRedirectPushNotificationData()
        presenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Injector.bindAutoSelectionView(binding.autoSelectView)

        // Registered on the view lifecycle, so the auto-selection view follows view creation and
        // destruction rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(binding.autoSelectView)

        viewLifecycleOwner.lifecycle.addObserver(viewLifecycleObserver)

        // LinkMovementMethod makes the ClickableLinkSpan receive taps. The transparent highlight
        // hides the tap tint, and the ViewCompat call exposes the span to accessibility services.
        with(binding.favorites.signedOutCta) {
            highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
            movementMethod = LinkMovementMethod.getInstance()
            text = createSignInSpan()
            ViewCompat.enableAccessibleClickableSpanSupport(this)
        }

        with(binding.refreshLayout) {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.dranenor_blue))
            setOnRefreshListener {
                userIntent.onRefresh()
            }
        }

        // The query is stored on the scroll observer before being forwarded. Once the query
        // becomes empty, the next item insertion can scroll the list to the top.
        binding.searchHeader.searchListView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                scrollToTopHandler.query = query
                userIntent.onQueryChanged(query)
                // Only submission drops focus. Typing keeps the field focused.
                binding.searchHeader.searchListView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                scrollToTopHandler.query = newText
                userIntent.onQueryChanged(newText)
                return true
            }
        })

        // Tapping or focusing a collapsed search view opens it for input.
        binding.searchHeader.searchListView.setOnClickListener {
            binding.searchHeader.searchListView.isIconified = false
        }

        binding.searchHeader.searchListView.setOnQueryTextFocusChangeListener {
            _, focused ->
            if (focused) {
                binding.searchHeader.searchListView.isIconified = false
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)

        // The adapters exist before onResume subscribes, so the casts in renderState are always
        // valid.
        setupRecyclerViews()
    }

    /**
     * Built once per fragment instance and appended as the trailing row while more items load.
     */
    private val placeholderItem = SiteItem(-1, "aName", SiteStatus.OK, emptyList(), false, com.dranenor.speedtest.downdetector.presentation.sitelist.FavoriteState.UNSELECTED, "")

    /**
     * A null query means no scroll is pending. For example, typing "ab" and then clearing it sets
     * query to "". The next insertion scrolls to row 0 and resets query to null, so it happens
     * once. A non-empty query never scrolls.
     */
    private class ScrollToTopObserver(val linearLayoutManager: LinearLayoutManager) :
        RecyclerView.AdapterDataObserver() {
        var query: String? = null

        // scrolls back to the top once after the search query was cleared
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (query?.isEmpty() == true) {
                linearLayoutManager.scrollToPosition(0)
                query = null
            }
        }
    }
}
