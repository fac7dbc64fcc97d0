/*
 * Shows the side menu home screen: either a sign-in panel or an account panel, menu entries that
 * navigate through the injected SideMenuView, and a call-to-action text with terms and privacy
 * links. Fields are injected in onAttach, and the view binding is built in onCreateView. Between
 * onStart and onStop, two presenter streams drive the panels, the loading and error dialogs, and
 * the premium products entry. Clicks and dialog dismissals go to the injected AccountPresenter,
 * and sign-in success actions are carried out through sideMenu.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.framework.VisibleForTesting
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import com.dranenor.rx.addTo
import com.dranenor.view.ClickHandler
import com.dranenor.view.ClickableLinkSpan
import io.reactivex.disposables.CompositeDisposable
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SideMenuBaseBinding
import javax.inject.Inject

/**
 * This fragment displays the side menu home View.
 */
class SideMenuHomeFragment : Fragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Must run after super.onAttach, because the injector finds its component factory through
        // fragment.context, which is set only once the fragment is attached; every @Inject field
        // is first used in onCreateView.
        SideMenuHomeInjector.inject(this)
    }

    /**
     * The sideMenu provides the Destinations the Options click will navigate to.
     */
    @Inject
    lateinit var sideMenu: SideMenuView

    @Inject
    lateinit var presenter: VideoStageEventSource

    /**
     * This allows for delegated handling of user action intents.
     */
    @Inject
    lateinit var intents: AccountPresenter

    /**
     * This observes the view lifecycle.
     */
    @Inject
    lateinit var feedHandler: SideMenuHomePromptFeedHandler

    @Inject
    lateinit var socialSignInProviderLifecycle: SocialSignInProviderLifecycle

    /**
     * Recreated in every onStart, because a disposed CompositeDisposable immediately disposes
     * anything added to it, so one instance cannot serve a second start.
     */
    private lateinit var lifecycleDisposables: CompositeDisposable

    /**
     * Assigned in onCreateView; renderState and updateSignInVisibility use it from subscriptions
     * that start in onStart, after the view exists.
     */
    private lateinit var binding: SideMenuBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_side_menu_home,
            container,
            false
        )

        binding.resultsItem.root.setOnClickListener(::onFirstOptionClick)
        binding.premiumProductsItem.root.setOnClickListener(::onSecondOptionClick)
        binding.policyItem.root.setOnClickListener(::onThirdOptionClick)
        binding.settingsItem.root.setOnClickListener(::onFourthOptionClick)
        binding.supportItem.root.setOnClickListener(::onFifthOptionClick)

        binding.signIn.setOnClickListener(::onSignInClick)
        binding.createAccountHomeButton.setOnClickListener(::onSignUpClick)
        binding.googleSignInButton.setOnClickListener(::onBackClick)

        binding.createAccountCta.apply {
            // A transparent highlight stops a tapped link span from being painted with the default
            // highlight background.
            setHighlightColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            // LinkMovementMethod is what delivers taps to the ClickableLinkSpans from
            // buildTermsText, and the accessibility call exposes those spans to accessibility
            // services.
            setMovementMethod(LinkMovementMethod.getInstance())
            text = buildTermsText()
            ViewCompat.enableAccessibleClickableSpanSupport(this)
        }

        sideMenu.showEmail("")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the view lifecycle rather than the fragment lifecycle, so feedHandler
        // follows the view being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(feedHandler)
        binding.sideMenuSignOutBtn.setOnClickListener(::onOptionsClick)
    }

    /**
     * React to Android View lifecycles.
     */
    override fun onStart() {
        super.onStart()
        socialSignInProviderLifecycle.attach(requireContext())
        // The container must exist before subscribeFeed and subscribeVisibility add to it, and
        // both subscriptions are in place before presenter.onReady() runs.
        lifecycleDisposables = CompositeDisposable()
        subscribeFeed()
        subscribeVisibility()
        presenter.onReady()
    }

    override fun onStop() {
        super.onStop()
        socialSignInProviderLifecycle.detach()
        // Ends both presenter subscriptions, so no render touches the binding while the fragment
        // is stopped.
        lifecycleDisposables.dispose()
        presenter.onUnready()
    }

    private fun handleSignInResult(action: SignInSuccessAction) {
        // Reported on every Identified emission before the action runs: Home leaves the menu as it
        // is, CloseSideMenu closes it, and ReturnToPage navigates to the page carried by the
        // action.
        intents.onSignInActionHandled()
        when (action) {
            is SignInSuccessAction.Home -> {
                // do nothing
            }

            is SignInSuccessAction.CloseSideMenu -> {
                sideMenu.close()
            }

            is SignInSuccessAction.ReturnToPage -> {
                sideMenu.navigateTo(action.sideMenuPage)
            }
        }
    }

    private fun subscribeFeed() {
        presenter.observeSignInState().subscribeWith(
            ObserverFactories.nextOf { renderState(it) }
        ).addTo(lifecycleDisposables)
    }

    private fun renderState(state: SignInState) {
        // Unidentified shows the sign-in panel and sets the loading and error dialogs
        // independently from its two flags, so both can be up at once. Identified hides both
        // dialogs, shows the account panel with the email, then handles the success action.
        when (state) {
            is SignInState.Unidentified -> {
                binding.menuSigninViewWrapper.visibility = View.VISIBLE
                binding.menuAccountViewWrapper.visibility = View.GONE
                if (state.showLoading) {
                    showSocialSignInLoading()
                } else {
                    hideSocialSignInLoading()
                }

                if (state.showError) {
                    showSocialSignInError()
                } else {
                    hideSocialSignInError()
                }
            }

            is SignInState.Identified -> {
                hideSocialSignInLoading()
                hideSocialSignInError()

                binding.menuSigninViewWrapper.visibility = View.GONE
                binding.menuAccountViewWrapper.visibility = View.VISIBLE
                binding.sideMenuAccountIdentifier.text = state.email
                handleSignInResult(state.signInSuccessAction)
            }
        }
    }

    private fun subscribeVisibility() {
        presenter.observeSubmenuViewState().subscribeWith(
            ObserverFactories.nextOf { updateSignInVisibility(it) }
        ).addTo(lifecycleDisposables)
    }

    private fun updateSignInVisibility(state: SideMenuHomeSubmenuViewState) {
        // Only the premium products entry depends on this state; the other entries are not changed
        // here.
        binding.premiumProductsItem.root.isVisible = state.isPremiumProductsMenuItemVisible
    }

    private fun showSocialSignInLoading() {
        // The tag lookup stops repeated loading emissions from stacking dialogs; a new one is
        // shown only when none is registered under SIGN_IN_LOADING_TAG.
        val isShowing = childFragmentManager.findFragmentByTag(SIGN_IN_LOADING_TAG) is LoadingDialogFragment

        if (!isShowing) {
            LoadingDialogFragment.newInstance().show(childFragmentManager, SIGN_IN_LOADING_TAG)
        }
    }

    private fun showSocialSignInError() {
        val errorDialogFragment =
            childFragmentManager.findFragmentByTag(SIGN_IN_ERROR_TAG) as? ActionDialogFragment

        // A new dialog gets its listener before it is shown. An existing dialog found by tag, such
        // as one the fragment manager restored, is given a fresh listener, so its dismissal
        // reaches this fragment's intents.
        if (errorDialogFragment == null) {
            ActionDialogFragment.newInstance()
                .also { it.setListener(createErrorCallback()) }
                .also { it.show(childFragmentManager, SIGN_IN_ERROR_TAG) }
            return
        }

        errorDialogFragment.setListener(createErrorCallback())
    }

    /**
     * When no dialog is registered under the tag, the cast yields null and nothing is dismissed.
     */
    private fun hideSocialSignInError() {
        (childFragmentManager.findFragmentByTag(SIGN_IN_ERROR_TAG) as? ActionDialogFragment?)?.dismiss()
    }

    private fun hideSocialSignInLoading() {
        (childFragmentManager.findFragmentByTag(SIGN_IN_LOADING_TAG) as? LoadingDialogFragment)?.dismiss()
    }

    /**
     * Dismissing the error dialog reports onSignInErrorResult to intents; every call builds a new
     * listener object.
     */
    private fun createErrorCallback(): ErrorDialogListener = object : ErrorDialogListener {
        override fun onErrorDismissed() {
            intents.onSignInErrorResult()
        }
    }

    private fun buildTermsText(): SpannableString {
        val termsOfService = getString(R.string.terms_of_service)
        val textToParse = getString(R.string.create_account_cta)

        // Both phrases must occur in create_account_cta, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start. For "Accept Terms and Privacy" with "Terms",
        // startIndex is 7 and the span covers 7 to 12.
        val startIndex = textToParse.indexOf(termsOfService)

        val parsedText = SpannableString(textToParse)
        parsedText.setSpan(
            ClickableLinkSpan(termsClickListener, true),
            startIndex,
            startIndex + termsOfService.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicy = getString(R.string.privacy_policy)
        // Only the first occurrence of each phrase is linked, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the link.
        parsedText.setSpan(
            ClickableLinkSpan(privacyClickListener, true),
            textToParse.indexOf(privacyPolicy),
            textToParse.indexOf(privacyPolicy) + privacyPolicy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return parsedText
    }

    /**
     * Which entry opens which Destination is decided only by these five handlers.
     */
    private fun onFirstOptionClick(view: View) {
        sideMenu.navigateTo(SideMenuView.Destination.History)
    }

    private fun onSecondOptionClick(view: View) {
        sideMenu.navigateTo(SideMenuView.Destination.Results)
    }

    private fun onThirdOptionClick(view: View) {
        sideMenu.navigateTo(SideMenuView.Destination.Account)
    }

    private fun onFourthOptionClick(view: View) {
        sideMenu.navigateTo(SideMenuView.Destination.Servers)
    }

    private fun onFifthOptionClick(view: View) {
        sideMenu.navigateTo(SideMenuView.Destination.Support)
    }

    private fun onSignInClick(view: View) {
        intents.onSignInClicked(sideMenu)
    }

    private fun onSignUpClick(view: View) {
        intents.onSignUpClicked(sideMenu)
    }

    private fun onBackClick(view: View) {
        intents.signInWithGoogle()
    }

    private fun onOptionsClick(view: View) {
        intents.confirmSignOut()
    }

    /**
     * Initialized with the fragment, before buildTermsText uses it in onCreateView; sideMenu is
     * read only at click time, after injection.
     */
    private val termsClickListener = object : ClickHandler {
        override fun onClick() {
            intents.onTermsOfServiceClicked(sideMenu)
        }
    }

    private val privacyClickListener = object : ClickHandler {
        override fun onClick() {
            intents.onPrivacyPolicyClicked(sideMenu)
        }
    }

    companion object {
        private const val SIGN_IN_LOADING_TAG = "social_sign_in_loading"
        private const val SIGN_IN_ERROR_TAG = "social_sign_in_error"

        fun newInstance(): SideMenuHomeFragment {
            return SideMenuHomeFragment()
        }
    }

    @VisibleForTesting
    object SideMenuHomeInjector {
        private val injectAction: (SideMenuHomeFragment) -> Unit = ::injectFragment

        private fun injectFragment(fragment: SideMenuHomeFragment) {
            ContextLookup.find(fragment.context, SideMenuHomeComponent.Factory::class.java)
                .create(fragment).inject(fragment)
        }

        fun inject(fragment: SideMenuHomeFragment) {
            injectAction.invoke(fragment)
        }
    }
}
