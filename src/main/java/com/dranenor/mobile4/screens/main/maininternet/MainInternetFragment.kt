/*
 * Renders the main speed test screen from a stream of view states: the card stack, the top bar
 * icons, the banner ad container and the personal-best dialog. Dependencies are injected in
 * onAttach from a Dagger component assembled from two activity-level components. onCreateView
 * builds a fresh view scope and registers it, plus the ad lifecycles once, with a
 * fragment-lifetime LifecycleDispatcher that every lifecycle callback then forwards to. Between
 * onStart and onStop a Main-dispatcher coroutine collects presenter.observeViewState() and applies
 * each state in a fixed order: cards, top bar icons, banner, title, dialog. Card rendering keeps
 * child fragments keyed by card id, adds missing ones and removes stale ones, and leaves every
 * animation to AnimationCoordinator.
 */
package com.dranenor.mobile4.screens.main.maininternet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.dranenor.commoncardsframework.mainview.BannerAdViewState
import com.dranenor.commoncardsframework.mainview.CardLayoutState
import com.dranenor.commoncardsframework.mainview.CardState2
import com.dranenor.commoncardsframework.mainview.CardType
import com.dranenor.commoncardsframework.mainview.CardsViewState
import com.dranenor.commoncardsframework.mainview.MainPresenter
import com.dranenor.commoncardsframework.mainview.MainUserIntent
import com.dranenor.commoncardsframework.mainview.VisibilityState
import com.dranenor.commoncardsframework.personalBest.DialogState
import com.dranenor.framework.LifecycleDispatcher
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle
import com.dranenor.mobile4.screens.main.MainViewActivityComponent
import com.dranenor.mobile4.screens.main.internet.dialog.PersonalBestDialog
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.AnimationCoordinator
import com.dranenor.mobile4.screens.main.maininternet.cards.CardFactory
import com.dranenor.mobile4.screens.main.maininternet.cards.CardsScrollMonitor
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics
import com.dranenor.mobile4.screens.main.maininternet.di.DaggerMainInternetScreenComponent
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents
import com.dranenor.mobile4.screens.main.MainViewBindings
import com.dranenor.speedtest.ads.AdsManager
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager
import com.dranenor.speedtest.app.ScreenWakeLock
import com.dranenor.speedtest.bannerad.BannerAd
import com.dranenor.speedtest.nativead.NativeAdManager
import com.dranenor.view.viewBinding
import com.dranenor.view.viewscope.LifecycleViewScope
import com.dranenor.view.viewscope.ViewScope
import com.dranenor.view.viewscope.ViewScopeRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentMainInternetBinding
import org.syrario.android.speedtest.databinding.TopBarBinding
import timber.log.Timber
import javax.inject.Inject
import kotlin.collections.emptyList

/**
 * Every lateinit field below is filled by Injector in onAttach, so reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class MainInternetFragment : Fragment() {
    @Inject
    lateinit var screenWakePolicy: ScreenWakeLock

    @Inject
    lateinit var cardFactory: CardFactory

    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var userIntent: MainUserIntent

    @Inject
    lateinit var bannerAd: BannerAd

    @Inject
    lateinit var nativeAdManager: NativeAdManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var adLoaderFactoryBanner: AdLoaderManager

    @Inject
    lateinit var notificationPermissionManagerLifeCycle: NotificationPermissionManagerLifeCycle

    @Inject
    lateinit var animationCoordinator: AnimationCoordinator

    @Inject
    lateinit var cardsAnalytics: CardsAnalytics

    @Inject
    lateinit var scrollMonitor: CardsScrollMonitor

    @Inject
    lateinit var sideMenuUserIntent: SideMenuRequestUserIntents

    @Inject
    lateinit var personalBestAnalytics: PersonalBestAnalytics

    /**
     * Non-null only between onStart and onStop; onStart creates a new scope only when this one is
     * null or cancelled, so a single collector runs at a time.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * The registry is created per view in initLifecycleHelpers, registered against the root view
     * in onCreateView, and unregistered and cleared in onDestroyView.
     */
    private var viewScope: ViewScope? = null
    private var viewScopeRegistry: LifecycleViewScope? = null

    /**
     * Bound from the fragment's view, so view access goes through it only while a view exists; the
     * animate methods check view for null before using it.
     */
    private val binding by viewBinding(FragmentMainInternetBinding::bind)

    /**
     * Lives as long as the fragment rather than its view, so anything added here survives view
     * recreation unless removed explicitly.
     */
    private val lifecycleDispatcher = LifecycleDispatcher()

    /**
     * Keeps the ad lifecycles from being added to lifecycleDispatcher again when onCreateView runs
     * a second time for the same fragment instance.
     */
    private var adListenersAdded = false

    /**
     * Holds the most recently built dialog, so an already visible one is not rebuilt and
     * DialogState.None can hide it.
     */
    var personalBestDialog: PersonalBestDialog? = null

    /**
     * Hides every visible child except the one tagged with tag, committing one asynchronous
     * transaction per fragment. isAdded checks this parent fragment, so nothing is hidden once it
     * is detached. The speed test card is hidden too unless its id equals tag.
     */
    private fun hideOtherChildFragments(tag: String, enableAnimation: Boolean) {
        for (fragment in childFragmentManager.fragments) {
            if (isAdded && fragment.tag != tag && fragment.isVisible) {
                val transaction = childFragmentManager.beginTransaction()
                if (enableAnimation) {
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                }
                transaction.hide(fragment)
                transaction.commit()
            }
        }
    }

    /**
     * The registry must exist before ViewScope wraps it. The new ViewScope is added on every view
     * creation, and onDestroyView removes it again.
     */
    private fun initLifecycleHelpers() {
        viewScopeRegistry = LifecycleViewScope()
        viewScope = ViewScope(viewScopeRegistry!!)
        lifecycleDispatcher.add(viewScope!!)

        // Ad lifecycles are added only on the first view creation because the dispatcher keeps
        // them across view recreation.
        if (!adListenersAdded) {
            lifecycleDispatcher.add(bannerAd)
            lifecycleDispatcher.add(NativeAdManager.createLifecycle(nativeAdManager))
            lifecycleDispatcher.add(AdLoaderManager.lifecycleFor(adLoaderFactoryBanner))
            adListenersAdded = true
        }
    }

    /**
     * Linear search by card id; a null tag never matches, since every id is passed where a
     * non-null String is required.
     */
    private fun containsCard(tag: String?, cards: List<CardState2>): Boolean {
        if (cards.isEmpty()) {
            return false
        }
        for (card in cards) {
            if (card.id == tag) {
                return true
            }
        }
        return false
    }

    /**
     * Removes every added child whose tag is neither tag nor a card id in cards. For example,
     * children tagged S, A and B with tag S and cards [A] leave S and A and remove B. With an
     * empty list, every child except tag goes, and untagged children are always removed.
     */
    private fun removeCardsExcept(tag: String, cards: List<CardState2>) {
        for (fragment in childFragmentManager.fragments) {
            if (fragment.isAdded && fragment.tag != tag && !containsCard(fragment.tag, cards)) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()
            }
        }
    }

    /**
     * Maps each banner state to one coordinator call on the banner container root; the transition
     * states convert their duration to Long.
     */
    private fun applyAnimationAction(action: BannerAdViewState) {
        return when (action) {
            is BannerAdViewState.HiddenTransition -> {
                animationCoordinator.fadeOutView(
                    binding.bannerAdContainer.root,
                    action.duration.toLong()
                )
            }

            is BannerAdViewState.Hidden -> {
                animationCoordinator.hideView(binding.bannerAdContainer.root)
            }

            is BannerAdViewState.VisibleTransition -> {
                animationCoordinator.fadeInView(
                    binding.bannerAdContainer.root,
                    action.duration.toLong()
                )
            }

            is BannerAdViewState.Visible -> {
                animationCoordinator.showViewImmediately(
                    binding.bannerAdContainer.root
                )
            }
        }
    }

    /**
     * First makes sure the speed test card fragment exists in speedtest_card_holder, then applies
     * the branch for the state. onStart passes showBannerAdPadding as enableAnimation. The scroll
     * monitor's visibility update at the end runs after every branch.
     */
    private fun renderCardState(state: CardsViewState, enableAnimation: Boolean) {
        val cardState = state.cardState
        val tag = cardState.id
        addCardFragment(cardState.cardType, tag, R.id.speedtest_card_holder)

        when (state) {
            is CardsViewState.Hidden -> {
                // Hidden: shows children without animation, resets scroll padding, drops every
                // card except the speed test card and animates that card directly.
                restoreCardVisibility(false)
                animationCoordinator.resetPadding(binding.cardHolderScrollView)
                removeCardsExcept(tag, emptyList())
                animateSpeedtestCard(cardState)
            }

            is CardsViewState.HiddenTransition -> {
                // The monitor is reset before the fade starts; the speed test card is animated
                // only from the fade's completion callback.
                scrollMonitor.reset()
                animationCoordinator.fadeOutScrollView(
                    binding.cardHolderScrollView,
                    state.duration,
                    state.delay,
                    state.startDelay
                ) {
                    showSpeedtestCardAfterAnim(cardState)
                }
            }

            is CardsViewState.Visible -> {
                // Visible: syncs the card fragments with the layout, applies padding, collapses
                // the list, then animates the cards and layout.
                restoreCardVisibility(false)
                val cardList = state.layout.cards
                removeCardsExcept(tag, cardList)
                addCardFragments(cardList)

                animationCoordinator.applyCardPadding(
                    binding.cardHolderScrollView,
                    binding.cardHolder,
                    enableAnimation
                )
                animationCoordinator.collapseListWithPadding(
                    binding.cardHolderScrollView,
                    binding.cardHolder,
                    enableAnimation
                )
                showCardAfterAnim(cardState, state.layout)
            }

            is CardsViewState.VisibleTransition -> {
                // VisibleTransition defers the same card and layout animation as Visible to the
                // collapse callback instead of running it immediately.
                scrollMonitor.reset()
                restoreCardVisibility(false)
                animationCoordinator.collapseScrollView(
                    binding.cardHolderScrollView,
                    binding.cardHolder,
                    enableAnimation,
                    state.duration,
                    state.delay,
                    state.startDelay
                ) {
                    showCardAfterAnim(cardState, state.layout)
                }
            }

            is CardsViewState.Expanded -> {
                // Expanded and ExpandedTransition run the same steps; only the final hide of the
                // other children differs, animated here and immediate in the transition.
                removeCardsExcept(tag, state.layout.cards)
                addCardFragments(state.layout.cards)
                renderCardTransition(cardState, state.layout)
                animateCardFragmentState(state.layout)

                animationCoordinator.expandListWithPadding(
                    binding.cardHolderScrollView,
                    binding.cardHolder,
                    enableAnimation
                )
                hideOtherChildFragments(state.expandedCard.id, true)
            }

            is CardsViewState.ExpandedTransition -> {
                removeCardsExcept(tag, state.layout.cards)
                addCardFragments(state.layout.cards)
                renderCardTransition(cardState, state.layout)
                animateCardFragmentState(state.layout)
                animationCoordinator.expandListWithPadding(
                    binding.cardHolderScrollView,
                    binding.cardHolder,
                    enableAnimation
                )
                hideOtherChildFragments(state.expandedCard.id, false)
            }

            is CardsViewState.Collapsed -> {
                // Collapsed ends by showing children hidden by an earlier Expanded state, this
                // time with the fade animation.
                removeCardsExcept(tag, state.layout.cards)
                addCardFragments(state.layout.cards)
                renderCardTransition(cardState, state.layout)
                animateCardFragmentState(state.layout)
                animationCoordinator.collapseListWithPadding(
                    binding.cardHolderScrollView,
                    binding.cardHolder,
                    enableAnimation
                )
                restoreCardVisibility(true)
            }
        }
        // Runs right after the branch, not from inside the animation callbacks of the transition
        // branches.
        scrollMonitor.updateVisibilityStates(binding.cardHolderScrollView, childFragmentManager)
    }



    /**
     * A visible dialog is left alone, and with no context, for example after detach, nothing is
     * shown. Otherwise a new dialog replaces the stored reference, and the impression is sent each
     * time one is built.
     */
    private fun showPersonalBestDialog(state: DialogState) {
        when (state) {
            is DialogState.PersonalBestDialog -> {
                if (personalBestDialog?.visibility == View.VISIBLE) return

               val localContext = context ?: return

                personalBestDialog = PersonalBestDialog(localContext, binding.root).apply {
                    // OK, background tap and cancel all report the same dismissal to the
                    // presenter.
                    setOnOkButton { userIntent.onDialogDismissed() }
                    setOnBackgroundTapped { userIntent.onDialogDismissed() }
                    setOnCancelButton { userIntent.onDialogDismissed() }
                    setShareButtonPressedListener { userIntent.onPersonalBestSharePressed() }
                    setViewResultsHistoryButtonListener { sideMenuUserIntent.openResultList() }
                    setDialogData(
                        state.downloadValue,
                        state.uploadValue,
                        state.isDownloadPB,
                        state.isUploadPB,
                        state.networkType,
                        state.speedUnit,
                        state.isSingleThreaded
                    )
                    show()
                }
                personalBestAnalytics.sendPersonalBestImpression(
                    state.isDownloadPB,
                    state.isUploadPB,
                    state.networkType
                )
            }

            // Hides the stored dialog if there is one; with none yet built, nothing happens.
            DialogState.None -> {
                personalBestDialog?.hide()
            }
        }
    }

    /**
     * Applies one icon's visibility state. Hidden calls makeInvisible, while the banner's Hidden
     * state calls hideView.
     */
    private fun applyTopBarAction(view: View, state: VisibilityState) {
        when (state) {
            VisibilityState.Hidden -> {
                animationCoordinator.makeInvisible(view)
            }
            is VisibilityState.VisibleTransition -> {
                animationCoordinator.fadeInView(
                    view,
                    state.duration.toLong()
                )
            }
            VisibilityState.Visible -> {
                animationCoordinator.showViewImmediately(view)
            }
            is VisibilityState.HiddenTransition -> {
                animationCoordinator.fadeOutView(
                    view,
                    state.duration.toLong()
                )
            }
        }
    }

    /**
     * Binds the included top bar root and passes the flag, which onStart fills from showLabMode,
     * to MainViewBindings.setTopBarText for the title.
     */
    private fun setBannerVisible(state: Boolean) {
        val topBarBinding = TopBarBinding.bind(binding.topBar.root)
        MainViewBindings.setTopBarText(topBarBinding.topBarTitle, state)
    }

    /**
     * Applies the close icon's state first, then the share icon's.
     */
    private fun applyTopBarStates(
        closeState: VisibilityState,
        shareState: VisibilityState
    ) {
        val closeView = binding.topBar.closeIcon
        applyTopBarAction(closeView, closeState)
        val shareView = binding.topBar.shareIcon
        applyTopBarAction(shareView, shareState)
    }

    /**
     * Idempotent by tag: a fragment is created only when none carries the tag. commitNow makes it
     * findable at once, which animateCardFragment needs when it looks up the same tag later in the
     * same render.
     */
    private fun addCardFragment(type: CardType, tag: String, holderId: Int) {
        var fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = cardFactory.createFragment(type)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(holderId, fragment, tag)
            transaction.commitNow()
        }
    }

    /**
     * Layout cards go into card_holder; only the speed test card goes into speedtest_card_holder.
     */
    private fun addCardFragments(cardStates: List<CardState2>) {
        for (card in cardStates) {
            addCardFragment(card.cardType, card.id, R.id.card_holder)
        }
    }

    // Shows hidden child fragments and makes the visible ones fully opaque again
    private fun restoreCardVisibility(enableAnimation: Boolean) {
        for (fragment in childFragmentManager.fragments) {
            // isAdded refers to this parent fragment. Any child that is not hidden, or every child
            // once the parent is detached, gets its alpha reset; a child without a view is skipped
            // by the safe call.
            if (isAdded && fragment.isHidden) {
                val transaction = childFragmentManager.beginTransaction()
                if (enableAnimation) {
                    transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                }
                transaction.show(fragment)
                transaction.commit()
            } else {
                val fragmentView = fragment.view
                fragmentView?.alpha = 1f
            }
        }
    }

    /**
     * Animates the speed test card first, then each layout card in list order.
     */
    private fun renderCardTransition(
        speedTestCard: CardState2,
        cardContent: CardLayoutState
    ) {
        animateSpeedtestCard(speedTestCard)
        val cardListState = cardContent.cards
        for (card in cardListState) {
            animateCardFragment(card)
        }
    }

    /**
     * Returns without effect when this fragment has no view, no child carries the card id, or that
     * child has no view yet. The local view shadows Fragment.view from here on.
     */
    private fun animateCardFragment(card: CardState2) {
        view ?: return
        val tag = card.id

        val fragment = childFragmentManager.findFragmentByTag(tag) ?: return
        val view = fragment.view ?: return


        return when (card) {
            is CardState2.Collapsed -> {
                animationCoordinator.collapseCard(view, card.delayTime)
            }

            is CardState2.Expanded -> {
                animationCoordinator.expandCard(view)
            }

            is CardState2.Full -> {
                // A Full card also hides the whole card list container.
                animationCoordinator.expandMainCard(view)
                animationCoordinator.hideView(binding.cardHolder)
            }

            is CardState2.ExpandedTransition,
            is CardState2.CollapsedTransition -> {
                animationCoordinator.wrapCardContent(view)
            }
        }
    }

    /**
     * Applies the layout-level state to card_holder as a whole, separate from the per-card states.
     */
    private fun animateCardFragmentState(layoutState: CardLayoutState) {
        view ?: return

        return when (layoutState) {
            is CardLayoutState.Visible -> {
                animationCoordinator.showViewImmediately(binding.cardHolder)
            }

            is CardLayoutState.VisibleTransition -> {
                animationCoordinator.fadeInList(
                    binding.cardHolder,
                    layoutState.duration,
                    layoutState.delay
                )
            }

            is CardLayoutState.Hidden -> {
                animationCoordinator.hideView(binding.cardHolder)
            }
        }
    }

    /**
     * Same state mapping as animateCardFragment, but aimed at the speed test card's container
     * instead of a child fragment's view.
     */
    private fun animateSpeedtestCard(card: CardState2) {
        view ?: return

        when (card) {
            is CardState2.Collapsed -> {
                animationCoordinator.collapseCard(
                    binding.speedtestCardHolder,
                    card.delayTime
                )
            }

            is CardState2.Expanded -> {
                animationCoordinator.expandCard(binding.speedtestCardHolder)
            }

            is CardState2.Full -> {
                animationCoordinator.expandMainCard(binding.speedtestCardHolder)
                animationCoordinator.hideView(binding.cardHolder)
            }

            is CardState2.ExpandedTransition,
            is CardState2.CollapsedTransition -> {
                animationCoordinator.wrapCardContent(binding.speedtestCardHolder)
            }
        }
    }

    /**
     * Used as the completion callback of the HiddenTransition fade.
     */
    private fun showSpeedtestCardAfterAnim(cardState: CardState2) {
        animateSpeedtestCard(cardState)
    }

    /**
     * Used directly by Visible and as the collapse callback for VisibleTransition; cards are
     * animated before the layout state.
     */
    private fun showCardAfterAnim(card: CardState2, cardState: CardLayoutState) {
        renderCardTransition(card, cardState)
        animateCardFragmentState(cardState)
    }

    /**
     * Injection follows super.onAttach because Injector calls requireActivity, which throws when
     * the fragment has no host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.inject(this)
    }

    /**
     * The permission manager attaches only when a container is given. initLifecycleHelpers must
     * run before registration, because it creates the registry passed to register.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        container?.let {
            notificationPermissionManagerLifeCycle.attach(it)
        }
        initLifecycleHelpers()
        val rootView = inflater.inflate(R.layout.fragment_main_internet, container, false)
        ViewScopeRegistry.from(activity).register(rootView, viewScopeRegistry)
        return rootView
    }

    /**
     * Forwards destroy to every remaining lifecycle, including the ad lifecycles added once.
     */
    override fun onDestroy() {
        lifecycleDispatcher.dispatchDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Views are notified before the registry is unregistered and the view scope leaves the
        // dispatcher, so the scope still sees destroy-view.
        lifecycleDispatcher.dispatchDestroyView()
        ViewScopeRegistry.from(activity).unregister(viewScopeRegistry)
        viewScopeRegistry = null
        lifecycleDispatcher.remove(viewScope)
        notificationPermissionManagerLifeCycle.detach()
        super.onDestroyView()
    }

    override fun onPause() {
        // The wake lock is released before lifecycles are paused; onResume attaches it again after
        // super.
        screenWakePolicy.detach(activity)
        lifecycleDispatcher.dispatchPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        screenWakePolicy.attach(activity)
        screenWakePolicy.setEnabled(true)
        // Logged on every resume, not just the first.
        AnalyticsEvents.logOpenScreen("speedtest")

        lifecycleDispatcher.dispatchResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // The monitor is attached before collection starts, so the first rendered state can update
        // its visibility states.
        scrollMonitor.attach(
            binding.cardHolderScrollView,
            childFragmentManager,
            binding.cardHolderConstraintLayout
        )

        if (coroutineScope?.isActive != true) {
            // Dispatchers.Main keeps every render on the main thread, which view and fragment
            // transactions need.
            coroutineScope = CoroutineScope(Dispatchers.Main)
                .apply {
                    launch {
                        presenter.observeViewState().collect {
                            Timber.d("MainInternetFragment: $it")

                            // Per state the order is cards, top bar icons, banner, title and
                            // dialog.
                            renderCardState(it.cardsViewState, it.showBannerAdPadding)
                            applyTopBarStates(it.closeIconViewState, it.shareIconViewState)
                            applyAnimationAction(it.bannerAdViewState)
                            setBannerVisible(it.showLabMode)
                            showPersonalBestDialog(it.dialogState)
                        }
                    }
                }
        }

        lifecycleDispatcher.dispatchStart()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops rendering after stop; clearing the field lets the next onStart build a
        // new scope.
        coroutineScope?.let {
            it.cancel()
            coroutineScope = null
        }
        scrollMonitor.detach()

        lifecycleDispatcher.dispatchStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lifecycles get the view before the click listeners and inset handling are set up.
        lifecycleDispatcher.dispatchViewCreated(view)

        // Clicks on the top bar icons go straight to the presenter's intents; visibility comes
        // back through view states.
        binding.topBar.closeIcon.setOnClickListener { userIntent.onClosePressed() }
        binding.topBar.shareIcon.setOnClickListener { userIntent.onSharePressed() }

        // Moves the root view below the top window inset
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Assumes the root's layout params are MarginLayoutParams and otherwise throws
            // ClassCastException. Returning CONSUMED stops the insets from reaching child views.
            v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = barInsets.top
            }

            WindowInsetsCompat.CONSUMED
        }
    }


    /**
     * Builds a new screen component on each inject call from the app and main-screen components
     * that ComponentFinder resolves through the activity, so both must be available when onAttach
     * runs.
     */
    internal object Injector {
        val injectorFunction: ((MainInternetFragment) -> Unit) = { fragment ->
            DaggerMainInternetScreenComponent.builder()
                .appComponent(
                    ComponentFinder.getComponent(
                        fragment.requireActivity(),
                        AppComponent::class.java
                    )
                )
                .mainScreenComponent(
                    ComponentFinder.getComponent(
                        fragment.requireActivity(),
                        MainViewActivityComponent::class.java
                    )
                )
                .build()
                .inject(fragment)
        }


        fun inject(fragment: MainInternetFragment) {
            injectorFunction(fragment)
        }
    }

    companion object {
        /**
         * Returns a plain instance with no arguments bundle.
         */
        fun newInstance(): MainInternetFragment = MainInternetFragment()
    }
}
