/*
 * Shows a swipeable card of comparison pages in a ViewPager2 with a row of dot indicators: loaded
 * comparisons become chart pages and all other content becomes offer pages. Dependencies are
 * injected on attach, onViewCreated wires the pager and tooltip, and onStart collects the
 * presenter's view-state flow on the main dispatcher until onStop cancels it. Each emitted state
 * goes through updateResults, which builds or extends the adapter and then pushes each page's
 * state into the view at the same index. The page-change callback moves the highlighted dot and
 * runs first-view effects. Views are matched to pages only by position, so page order must stay
 * stable between emissions.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dranenor.commoncardsframework.compareResults.CompareResultsAnalytics
import com.dranenor.commoncardsframework.compareResults.CompareResultsContent
import com.dranenor.commoncardsframework.compareResults.CompareResultsContent.CompareResultsLoaded
import com.dranenor.commoncardsframework.compareResults.CompareResultsContent.ProviderOfferContent
import com.dranenor.commoncardsframework.compareResults.CompareResultsPresenter
import com.dranenor.commoncardsframework.compareResults.CompareResultsUserIntent
import com.dranenor.commoncardsframework.compareResults.CompareResultsViewState
import com.dranenor.commoncardsframework.compareResults.PageContent
import com.dranenor.commoncardsframework.compareResults.ProvidersViewState.ProvidersError
import com.dranenor.commoncardsframework.compareResults.ProvidersViewState.ProvidersLoaded
import com.dranenor.commoncardsframework.compareResults.ProvidersViewState.ProvidersLoading
import com.dranenor.commoncardsframework.compareResults.ProvidersViewState.ProvidersNoData
import com.dranenor.commoncardsframework.compareResults.UserResultViewState.UserResultLoaded
import com.dranenor.commoncardsframework.compareResults.UserResultViewState.UserResultLoading
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.maininternet.cards.ViewPagerAdapter
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CompareResultsCardAnalytics
import com.dranenor.mobile4.screens.main.maininternet.cards.dialog.CardHeaderToolTipViewHolder
import com.dranenor.mobile4.screens.main.maininternet.cards.views.CardHeaderView
import com.dranenor.mobile4.screens.main.maininternet.cards.views.IspOfferCardView
import com.dranenor.mobile4.screens.main.maininternet.cards.views.ProviderResultsView
import com.dranenor.mobile4.screens.main.maininternet.di.DaggerCompareResultsCardComponent
import com.dranenor.mobile4.views.CustomTabOpener
import com.dranenor.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentCardCompareResultsBinding

class CompareResultsCardFragment : Fragment(),
    CardHeaderView.ToolTipClickListener {

    companion object {
        /**
         * Injects the fragment's dependencies; can be replaced.
         */
        var injector: (CompareResultsCardFragment) -> Unit = { fragment ->
            DaggerCompareResultsCardComponent.builder()
                .appComponent(
                    ComponentFinder.getComponent(
                        fragment.requireActivity(),
                        AppComponent::class.java
                    )
                )
                .build()
                .inject(fragment)
        }

        /**
         * Delegates to whatever injector holds at call time, so assigning a new injector changes
         * how every later instance is injected; the default calls requireActivity, so it only
         * works once the fragment is attached.
         */
        fun inject(fragment: CompareResultsCardFragment) {
            injector(fragment)
        }
    }

    private val binding: FragmentCardCompareResultsBinding by viewBinding(FragmentCardCompareResultsBinding::bind)

    @Inject
    lateinit var presenter: CompareResultsPresenter

    @Inject
    lateinit var compareResultsAnalytics: CompareResultsAnalytics

    @Inject
    lateinit var compareResultsCardAnalytics: CompareResultsCardAnalytics

    @Inject
    lateinit var customTabManager: CustomTabOpener

    @Inject
    lateinit var userIntent: CompareResultsUserIntent

    /**
     * Assigned in onViewCreated; the page callback and updateResults both read it, so neither may
     * run before the view exists.
     */
    private lateinit var viewPager: ViewPager2
    /**
     * Replaced on every setupDots call; highlightDot indexes into it, so it must be built before
     * the pager first reports a selected page.
     */
    private lateinit var dots: Array<ImageView>
    /**
     * Created in onViewCreated and cleared in onDestroyView; updateResults sets its learn-more
     * link when providers load.
     */
    var toolTipDialog: CardHeaderToolTipViewHolder? = null

    /**
     * Non-null only between onStart and onStop, holding the single coroutine that collects view
     * states.
     */
    private var scope: CoroutineScope? = null

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            highlightDot(position)
            val view = (viewPager.adapter as ViewPagerAdapter).getView(position)
            if (view is ProviderResultsView) {
                // The flag lives on the view instance, so charts animate only the first time that
                // page is selected; views built by a fresh adapter start unflagged.
                if (!view.hasBeenViewedOnce) {
                    view.hasBeenViewedOnce = true
                    view.animateCharts()
                }
            }
            if (view is IspOfferCardView) {
                // If the offer is not bound yet, the flag stays false, so selecting the page again
                // after binding still sends the impression.
                view.offer?.let { offer ->
                    if (!view.hasBeenViewedOnce) {
                        view.hasBeenViewedOnce = true
                        // The fragment tag identifies the card in analytics; an untagged fragment
                        // reports an empty string.
                        compareResultsCardAnalytics.sendOfferImpression(offer, tag ?: "")
                    }
                }
            }
        }
    }

    /**
     * Produces exactly one view per content, in order, so adapter position i always belongs to
     * page i; offer views are created empty and filled in later by updateResults.
     */
    private fun createCardViews(pageList: List<CompareResultsContent>): List<View> {
        val viewList = mutableListOf<View>()
        pageList.forEach { content ->
            when (content) {
                is CompareResultsLoaded -> {
                    viewList.add(
                        ProviderResultsView(requireContext()).apply {
                            // The chart view gets jumpToPage so it can move the pager itself.
                            bindPageType(
                                content.type,
                                content.providersViewState,
                                content.axisMaximum,
                                this@CompareResultsCardFragment::jumpToPage
                            )
                        }
                    )
                }

                else -> {
                    viewList.add(
                        IspOfferCardView(requireContext())
                    )
                }
            }
        }
        return viewList
    }

    private fun setupAdapter(viewState: CompareResultsViewState) {
        // Dots are built before the adapter is assigned, so the dots array already exists if the
        // pager reports a selection while taking the new adapter.
        setupDots(viewState.pageContentsList.size)
        val adapter = ViewPagerAdapter(createCardViews(viewState.pageContentsList).toMutableList())
        viewPager.adapter = adapter
    }

    /**
     * Smooth-scrolls to the page; out-of-range pages are left to ViewPager2 to handle.
     */
    private fun jumpToPage(page: Int) {
        viewPager.setCurrentItem(page, true)
    }

    /**
     * Structure first, then content: views are created or appended, and only then is every page's
     * current state pushed into its view by index.
     */
    private fun updateResults(viewState: CompareResultsViewState) {
        val adaptor = viewPager.adapter as? ViewPagerAdapter
        // First emission since the view was created, so the whole adapter and dot row are built
        // from this state.
        if (viewPager.adapter == null) {
            setupAdapter(viewState)
        } else if (adaptor != null && adaptor.getViewCount() < viewState.pageContentsList.size) {
            // Appends views only for the new tail: with 2 existing views and 3 pages, drop(2)
            // leaves the third page, so one view is added and 3 dots are rebuilt. A shorter list
            // removes no views.
            adaptor.addViews(createCardViews(viewState.pageContentsList.drop(adaptor.getViewCount())))
            setupDots(viewState.pageContentsList.size)
        }

        viewState.pageContentsList.forEachIndexed { index, content ->
            when (content) {
                is CompareResultsLoaded -> {
                    val adaptor = viewPager.adapter as ViewPagerAdapter
                    // A safe cast, so if the view at this index is not a chart view, every call
                    // below is skipped.
                    val view = adaptor.getView(index) as? ProviderResultsView

                    when (val userResultViewState = content.userResultViewState) {
                        is UserResultLoaded -> view?.showUserResult(userResultViewState.value, content.axisMaximum)
                        is UserResultLoading -> view?.showLoading()
                    }

                    // Each providers state maps to one view mode; ProvidersNoData comes from
                    // pageContentsList when a page has no providers.
                    when (val providersResultsViewState = content.providersViewState) {
                        ProvidersLoading -> view?.showLocating()
                        is ProvidersLoaded -> {
                            // The path comes from the view state as a whole through
                            // pageContentsList, so every loaded page sets the same link.
                            toolTipDialog?.setLearnMoreUrl("https://www.speedtest.net/performance" + providersResultsViewState.resourcePath)
                            view?.showResults(
                                providersResultsViewState.providersInfo,
                                providersResultsViewState.placeName,
                                content.axisMaximum,
                                this@CompareResultsCardFragment::jumpToPage
                            )
                        }
                        ProvidersNoData -> view?.showEmptyState()
                        is ProvidersError -> view?.showUnavailableState()
                    }
                }
                is ProviderOfferContent -> {
                    val adaptor = viewPager.adapter as ViewPagerAdapter
                    // Same index lookup as for chart pages; a mismatched view type yields null and
                    // skips binding.
                    val view = adaptor.getView(index) as? IspOfferCardView

                    view?.let {
                        val model = content.offer
                        // Passes the tap analytics as function references, so the view reports
                        // phone and web taps without holding the analytics object.
                        it.bindOffer(
                            customTabManager,
                            model,
                            model.placeName,
                            tag ?: "",
                            compareResultsCardAnalytics::sendTapPhoneProviderOffer,
                            compareResultsCardAnalytics::sendTapWebProviderOffer
                        )
                    }
                    // The CTA enabled flag is applied on every emission, so it can change without
                    // the offer being rebound.
                    view?.setOfferCtaEnabled(content.actionsEnabled)
                }
            }
        }
    }

    /**
     * Clears the old dots and builds dotCount new ones, each diameter by diameter with the margin
     * on both sides, so adjacent dots sit two margins apart.
     */
    private fun setupDots(dotCount: Int) {
        binding.dotsLayout.removeAllViews()
        dots = Array(dotCount) { ImageView(requireContext()) }

        dots.forEach {
            val dotDiameter =
                resources.getDimensionPixelSize(R.dimen.compare_card_dots_indicator_diameter)
            val dotHorizontalMargin =
                resources.getDimensionPixelSize(R.dimen.compare_card_dots_indicator_horizontal_margin)
            LinearLayout.LayoutParams(dotDiameter, dotDiameter).run {
                setMargins(dotHorizontalMargin, 0, dotHorizontalMargin, 0)
                ImageView(requireContext())
                it.layoutParams = this
            }
            it.apply {
                setImageResource(R.drawable.ic_dot_white)
                setColorFilter(it.resources.getColor(R.color.dranenor_dark_grey, null))
                binding.dotsLayout.addView(this)
            }
        }

        // New dots all start grey, so the current page is highlighted again.
        highlightDot(viewPager.currentItem)
    }

    /**
     * A position outside the dots range leaves every dot grey.
     */
    private fun highlightDot(position: Int) {
        for (i in dots.indices) {
            if (i == position) {
                dots[i].setColorFilter(resources.getColor(R.color.whiteOT, null))
            } else {
                dots[i].setColorFilter(resources.getColor(R.color.dranenor_dark_grey, null))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so requireActivity inside the injector has an
        // activity to return.
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate later binds to this inflated layout.
        return inflater.inflate(R.layout.fragment_card_compare_results, container, false)
    }

    override fun onDestroyView() {
        // The callback is removed before the view goes away, and the dialog is dropped because it
        // holds the old root view.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        toolTipDialog = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Paired with compareResultsCardAnalytics.onStop in onStop.
        compareResultsCardAnalytics.setUpAnalytics()

        // True when there is no scope or it was cancelled, so a repeated onStart never starts a
        // second collector.
        if (scope?.isActive != true) {
            scope = CoroutineScope(Dispatchers.Main)
            scope?.launch {
                // Collecting on the main dispatcher keeps every updateResults view change on the
                // UI thread.
                presenter.observeCompareResultsViewState().collect { updateResults(it) }
            }
        }

        // Nothing to ask for: the built presenter's pages come from the compare-results manager,
        // which looks up the providers itself when a test starts.
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops collection, so states emitted while the fragment is stopped are not
        // applied to the views.
        scope?.cancel()
        scope = null

        compareResultsCardAnalytics.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager reference and callback are set before the tooltip, since updateResults relies
        // on viewPager once collection starts in onStart.
        viewPager = binding.comparisonViewPager
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Header tooltip taps come back through onToolTipClick.
        binding.compareCardHeader.setOnToolTipClickListener(this)

        // The dialog is created once per fragment view. If no context is available it stays
        // null, and the later ?. calls do nothing.
        if (toolTipDialog == null) {
            toolTipDialog = context?.let { context ->
                CardHeaderToolTipViewHolder(
                    context,
                    binding.root,
                    resources
                )
            }
        }
    }

    override fun onToolTipClick() {
        // Does nothing when the dialog could not be created.
        toolTipDialog?.show()
    }
}

/**
 * The built presenter's pages as this fragment reads them: a chart page without providers is the
 * no-data state; otherwise its providers are loaded, linked to the view state's resource path.
 */
internal val CompareResultsViewState.pageContentsList: List<CompareResultsContent>
    get() = pageContents.map { page ->
        when (page) {
            is PageContent.CompareResultsContent -> CompareResultsLoaded(
                page.type, page.axisMaximum, page.userResultViewState,
                if (page.providersInfo.isEmpty()) ProvidersNoData
                else ProvidersLoaded(page.providersInfo, resourcePath, page.placeName)
            )
            is PageContent.ProviderOfferContent -> ProviderOfferContent(page.actionsEnabled, page.offer, page.placeName)
        }
    }
