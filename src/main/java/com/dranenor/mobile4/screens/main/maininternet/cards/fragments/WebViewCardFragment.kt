/*
 * Shows one web page as a card that switches between loading, error, preview and full-page layouts
 * as the presenter emits view states. Dependencies arrive in onAttach through a swappable injector
 * function. onStart opens a main-thread coroutine scope that collects presenter states and reads
 * the "url" argument, and onStop cancels that scope, so states are applied only while the fragment
 * is started. Each state first sets the buttons through applyExpandState, then fades content views
 * through the animation coordinator. The full-page state also adds or shows a child
 * WebViewContainerFragment. Button clicks forward the url and this fragment's tag to userIntent.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.bumptech.glide.Glide
import com.dranenor.commoncardsframework.webview.CardExpandState
import com.dranenor.commoncardsframework.webview.WebviewPresenter
import com.dranenor.commoncardsframework.webview.WebviewUserIntent
import com.dranenor.commoncardsframework.webview.WebviewViewState
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.WebViewContainerFragment
import com.dranenor.mobile4.screens.main.maininternet.animationcoordinator.WebViewCardAnimationCoordinator
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.WebviewCardAnalytics
import com.dranenor.mobile4.screens.main.maininternet.di.DaggerWebviewCardComponent
import com.dranenor.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CardFooterBinding
import org.syrario.android.speedtest.databinding.FragmentCardWebviewBinding

class WebViewCardFragment : Fragment() {
    /**
     * Null whenever the fragment is stopped; onStart builds a fresh scope and onStop cancels it
     * and clears it.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds the child web fragment from the first FullContent state until a Preview state removes
     * it or the fragment is destroyed.
     */
    private var webViewFragment: WebViewContainerFragment? = null
    /**
     * Assigned in onStart from the arguments, and becomes an empty string when no "url" is given;
     * the click listeners read it only when a click happens.
     */
    private lateinit var url: String
    private val binding by viewBinding(FragmentCardWebviewBinding::bind)
    @Inject
    lateinit var presenter: WebviewPresenter
    @Inject
    lateinit var userIntent: WebviewUserIntent
    @Inject
    lateinit var animationCoordinator: WebViewCardAnimationCoordinator
    @Inject
    lateinit var webViewCardAnalytics: WebviewCardAnalytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs right after attaching, so every injected field is set before onCreateView, onStart
        // or any click uses it.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_card_webview, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Card removal is reported only when the parent manager no longer lists this fragment; a
        // destruction while it is still listed sends nothing.
        if (!parentFragmentManager.fragments.contains(this)) {
            userIntent.onCardRemoved()
        }
        webViewFragment = null
    }

    override fun onStart() {
        super.onStart()
        // Skips starting a second collector if an active scope is still held, which would apply
        // every state twice.
        if (scope?.isActive != true) {
            scope = CoroutineScope(Dispatchers.Main).apply {
                launch {
                    presenter.observeViewState()
                        .collect { viewState ->
                            Log.d("Webview", "New view state: $viewState")
                            // Runs on Dispatchers.Main, so every view change below happens on the
                            // UI thread.
                            applyViewState(viewState)
                        }
                }
            }
        }
        url = arguments?.getString("url") ?: ""
        webViewCardAnalytics.setUpAnalytics(url)

    }

    override fun onStop() {
        super.onStop()
        scope?.cancel()
        scope = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An untagged fragment passes an empty string as its tag.
        binding.expandButton.setOnClickListener { userIntent.onExpandClicked(url, tag ?: "") }
        binding.collapseButton.setOnClickListener { userIntent.onCollapseClicked(url, tag ?: "")  }
        binding.tryAgainButton.setOnClickListener { userIntent.onTryAgainClicked(url)  }

        // Only the footer's label is used here, so its icon is hidden.
        CardFooterBinding.bind(binding.tryAgainButton).run {
            footerIcon.isVisible = false
        }

    }

    private fun applyViewState(viewState: WebviewViewState) {
        // The buttons are updated for every state before its content views, whatever kind the
        // state is.
        applyExpandState(viewState.expandState)
        when (viewState) {
            is WebviewViewState.Loading -> {
                // Only the loading animation fades in; the content views below are hidden at once
                // without animation, keeping their layout space.
                animationCoordinator.fadeIn(binding.loadingLottieAnimation, 1f)
                animationCoordinator.fadeOut(binding.verifiedImage)
                animationCoordinator.fadeOut(binding.somethingWentWrong)
                binding.previewImage.isInvisible = true
                binding.webviewTitle.isInvisible = true
                binding.webviewPublishedDate.isInvisible = true
                binding.webviewContainer.isInvisible = true
            }
            is WebviewViewState.Error -> {
                animationCoordinator.fadeOut(binding.loadingLottieAnimation)
                animationCoordinator.fadeOut(binding.previewImage)
                animationCoordinator.fadeOut(binding.webviewTitle)
                animationCoordinator.fadeOut(binding.webviewPublishedDate)
                animationCoordinator.fadeOut(binding.webviewContainer)
                animationCoordinator.fadeIn(binding.verifiedImage, 1f)
                animationCoordinator.fadeIn(binding.somethingWentWrong, 1f)
            }
            is WebviewViewState.Preview -> {
                // Error views are hidden at once, while loading and full-page views fade out.
                binding.verifiedImage.isInvisible = true
                binding.somethingWentWrong.isInvisible = true
                animationCoordinator.fadeOut(binding.loadingLottieAnimation)
                animationCoordinator.fadeOut(binding.webviewContainer)
                // Leaving the full page removes the child fragment with the card fade animations,
                // and drops the reference so a later FullContent state builds a new one.
                webViewFragment?.let {  
                    childFragmentManager.commit {
                        setCustomAnimations(
                            R.anim.fade_in_card,
                            R.anim.fade_out_card,
                        )
                        remove(it)
                    }
                    webViewFragment = null
                }
                // Title and date appear only when present; a null keeps the view as it was, for
                // example still hidden after Loading.
                viewState.websiteTitle?.let {
                    binding.webviewTitle.text = it
                    binding.webviewTitle.contentDescription = it
                    animationCoordinator.fadeIn(binding.webviewTitle, 1f)
                }
                viewState.publishDate?.let {
                    binding.webviewPublishedDate.text = it
                    binding.webviewPublishedDate.contentDescription = it
                    animationCoordinator.fadeIn(binding.webviewPublishedDate, 1f)
                }
                viewState.imageUrl?.let {
                    // The image fades only to 0.2, so it stays dimmer than the title and date,
                    // which fade to 1.
                    animationCoordinator.fadeIn(binding.previewImage, 0.2f)
                    Glide
                        .with(this)
                        .load(it)
                        .centerCrop()
                        .into(binding.previewImage)
                }
            }
            is WebviewViewState.FullContent -> {
                // The container fragment is created and added when none is held, then reused by
                // later Expanded states.
                if (webViewFragment == null) {
                    val uri = Uri.parse(viewState.url)
                    // The parsed uri goes to the child fragment together with the fixed arguments
                    // true and an empty string.
                    webViewFragment = WebViewContainerFragment.newInstance(uri, true, "")
                    webViewFragment?.let {
                        childFragmentManager.commit {
                            setCustomAnimations(
                                R.anim.fade_in_card,
                                R.anim.fade_out_card,
                            )
                            add(R.id.webviewContainer, it)
                        }
                    }
                }
                // A show transaction is committed for every FullContent state, including right
                // after the add, so a held fragment becomes visible again.
                webViewFragment?.let {
                    childFragmentManager.commit {
                        show(it)
                    }
                }
                // Loading and error views are hidden at once, while preview views fade out so the
                // page replaces them smoothly.
                binding.loadingLottieAnimation.isInvisible = true
                binding.verifiedImage.isInvisible = true
                binding.somethingWentWrong.isInvisible = true
                animationCoordinator.fadeOut(binding.previewImage)
                animationCoordinator.fadeOut(binding.webviewTitle)
                animationCoordinator.fadeOut(binding.webviewPublishedDate)
                animationCoordinator.fadeIn(binding.webviewContainer, 1f)
                // Accessibility services announce the expansion on every FullContent state, even
                // when the page was already shown.
                binding.webviewContainer.announceForAccessibility(
                    resources.getString(R.string.card_expanded)
                )
            }
        }
    }

    /**
     * Each state shows one button and hides the other two with isInvisible, so all three keep
     * their layout space. Only the visible button is enabled, except in EXPAND_DISABLED, where the
     * expand button is shown but cannot be pressed.
     */
    private fun applyExpandState(state: CardExpandState) {
        when (state) {
            CardExpandState.EXPAND_ENABLED -> {
                binding.expandButton.isVisible = true
                binding.collapseButton.isInvisible = true
                binding.tryAgainButton.isInvisible = true

                binding.expandButton.isEnabled = true
                binding.collapseButton.isEnabled = false
                binding.tryAgainButton.isEnabled = false
            }

            // Keeps the same layout as EXPAND_ENABLED, so the card does not shift, but leaves
            // every button disabled.
            CardExpandState.EXPAND_DISABLED -> {
                binding.expandButton.isVisible = true
                binding.collapseButton.isInvisible = true
                binding.tryAgainButton.isInvisible = true

                binding.expandButton.isEnabled = false
                binding.collapseButton.isEnabled = false
                binding.tryAgainButton.isEnabled = false
            }

            CardExpandState.COLLAPSE -> {
                binding.expandButton.isInvisible = true
                binding.collapseButton.isVisible = true
                binding.tryAgainButton.isInvisible = true

                binding.expandButton.isEnabled = false
                binding.collapseButton.isEnabled = true
                binding.tryAgainButton.isEnabled = false
            }

            // Offers only a retry, which sends userIntent.onTryAgainClicked with the current url.
            CardExpandState.TRY_AGAIN -> {
                binding.expandButton.isInvisible = true
                binding.collapseButton.isInvisible = true
                binding.tryAgainButton.isVisible = true

                binding.expandButton.isEnabled = false
                binding.collapseButton.isEnabled = false
                binding.tryAgainButton.isEnabled = true
            }
        }
    }

    /**
     * Being an object, its injector is shared by every instance of this fragment, so replacing it
     * changes injection for all of them from then on.
     */
    object FragmentInjector {

        /**
         * The default builds a component from the activity's AppComponent. requireActivity
         * succeeds here because inject is called from onAttach after super.onAttach.
         */
        var injector: (WebViewCardFragment) -> Unit = { fragment ->
            DaggerWebviewCardComponent
                .builder()
                .appComponent(ComponentFinder.getComponent(fragment.requireActivity(), AppComponent::class.java))
                .build()
                .inject(fragment)
        }

        /**
         * Calls whichever injector is assigned at the time of the call.
         */
        fun inject(fragment: WebViewCardFragment) = injector(fragment)
    }
}
