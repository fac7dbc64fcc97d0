/*
 * Shows the create-account screen and connects it to two injected collaborators: `intents`
 * receives every user action, and `presenter` supplies a stream of view states. Injection happens
 * in onAttach. onCreateView then inflates the layout, wires each button and the newsletter
 * checkbox to `intents`, and styles the newsletter and terms texts. Between onStart and onStop, a
 * main-thread coroutine scope collects `presenter.viewStates()`. It renders each state by syncing
 * the checkbox and by showing or dismissing child dialog fragments, which it finds by tag. The
 * social sign-in provider lifecycle is attached and detached in the same start/stop window.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.framework.VisibleForTesting
import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle
import com.dranenor.mobile4.screens.main.sidemenu.ActionDialogFragment
import com.dranenor.mobile4.screens.main.sidemenu.ErrorDialogListener
import com.dranenor.mobile4.screens.main.sidemenu.LoadingDialogFragment
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.view.ClickHandler
import com.dranenor.view.ClickableLinkSpan
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SignInBindingBase

class CreateAccountFragment : Fragment() {

    private lateinit var binding: SignInBindingBase
    /**
     * Non-null only between onStart and onStop, because onStop cancels and clears it so the next
     * onStart builds a fresh scope.
     */
    private var scope: CoroutineScope? = null

    @Inject
    lateinit var socialSignInProviderLifecycle: SocialSignInProviderLifecycle

    @Inject
    lateinit var presenter: CreateAccountAnalytics

    @Inject
    lateinit var intents: CreateAccountActions

    @Inject
    lateinit var sideMenu: SideMenuView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView, which reads the lateinit `sideMenu` and `intents` fields
        // and would throw if they were not yet set.
        CreateAccountFragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_account, container, false)
        binding.apply {
            val title = getString(R.string.dranenor_speedtest_create_account)
            sideMenu.showEmail(title)
            continueWithEmailButton.setOnClickListener { intents.onContinueWithEmailClicked() }
            continueWithGoogleButton.setOnClickListener { intents.onContinueWithGoogleClicked() }
            signInButton.setOnClickListener { intents.onSignInClicked(sideMenu) }
            // Also fires when renderViewState sets isChecked to a different value, so state-driven
            // updates are forwarded back to `intents` as well.
            subscribeCheckbox.setOnCheckedChangeListener { _, b -> intents.onNewsletterCheckedChanged(b) }

            //  Change text style
            val spannable = SpannableString(subscribeText.text)
            val colorGray = ForegroundColorSpan(ContextCompat.getColor(subscribeText.context, R.color.dranenor_grey))
            // The grey span runs from the start of the unsubscribe sentence to the end of the
            // text. For example, an 80-character text whose sentence starts at 50 gets characters
            // 50 to 79 greyed.
            val unsubscribeStart = subscribeText.text.indexOf(getString(R.string.you_may_unsubscribe_newsletter))
            spannable.setSpan(
                colorGray,
                unsubscribeStart, subscribeText.text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            subscribeText.text = spannable

            bySigningUpText.apply {
                // A transparent highlight stops a tapped link from flashing a background colour.
                highlightColor = ContextCompat.getColor(bySigningUpText.context, android.R.color.transparent)
                // Without LinkMovementMethod, the ClickableLinkSpans built below would never
                // receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = buildLinkedTerms()
                // Exposes the clickable spans to accessibility services so they can be activated
                // without touch.
                ViewCompat.enableAccessibleClickableSpanSupport(this)
            }
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        intents.onDetached()
    }

    override fun onStart() {
        super.onStart()
        // The provider is reattached with the current context on each start and detached in
        // onStop.
        socialSignInProviderLifecycle.attach(requireContext())
        // If a still-active scope exists, returning early avoids launching a second collector that
        // would render every state twice.
        scope?.let { scope ->
            if (scope.isActive) return
        }
        // Main dispatcher is required because renderViewState touches views and
        // childFragmentManager; the presenter's flowOn moves only the upstream combining to
        // Default.
        this.scope = CoroutineScope(Dispatchers.Main).apply {
            launch {
                presenter.viewStates().collect {
                    Log.d("CreateAccount", "New view state: $it")
                    renderViewState(it)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        socialSignInProviderLifecycle.detach()
        // Cancelling ends the collection, so no state is rendered while the fragment is stopped.
        scope?.cancel()
        scope = null
    }

    /**
     * Each state dismisses the dialog it does not need before showing what it does, so at most one
     * of the error and loading dialogs stays open.
     */
    private fun renderViewState(viewState: CreateAccountState) {
        when (viewState) {
            CreateAccountState.Done -> {
                hideErrorFragment()
                hideLoadingFragment()
                // On success both dialogs are closed and the side menu is told to show loading.
                sideMenu.showLoading()
            }
            is CreateAccountState.InputControl -> {
                hideErrorFragment()
                hideLoadingFragment()
                binding.subscribeCheckbox.isChecked = viewState.newsLetterChecked
            }
            is CreateAccountState.Processing -> {
                hideErrorFragment()
                // The presenter sets showLoading to false for the ID-token step, so the loading
                // dialog is dismissed then.
                if (viewState.showLoading) showSocialSignInLoading() else hideLoadingFragment()
                binding.subscribeCheckbox.isChecked = viewState.newsLetterChecked
            }
            CreateAccountState.Idle -> {
                // The presenter emits Idle for a Google sign-in error or an unverified sign-in, so
                // here Idle means showing the error dialog.
                showErrorFragment()
                hideLoadingFragment()
            }
        }
    }

    private fun showErrorFragment() {
        val currentFragment = childFragmentManager.findFragmentByTag(SOCIAL_SIGN_IN_ERROR_TAG) as? ActionDialogFragment
        val newFragment = currentFragment ?: ActionDialogFragment.newInstance()
        // The listener is set on every call, including on a dialog already found by tag, so a
        // restored dialog also reports to this fragment's `intents`.
        newFragment.setListener(createSignInErrorListener())
        if (currentFragment == null) {
            // It is shown only when no dialog exists under the tag, so repeated Idle states never
            // stack dialogs.
            newFragment.show(childFragmentManager, SOCIAL_SIGN_IN_ERROR_TAG)
        }
    }

    private fun hideErrorFragment() {
        val fragment = childFragmentManager.findFragmentByTag(SOCIAL_SIGN_IN_ERROR_TAG) as? ActionDialogFragment
        // A no-op when no dialog is present.
        fragment?.dismiss()
    }

    private fun showSocialSignInLoading() {
        val fragment = childFragmentManager.findFragmentByTag(SOCIAL_SIGN_IN_LOADING_TAG)
        // The `!is` check covers both a missing fragment and an unrelated fragment under the tag.
        if (fragment !is LoadingDialogFragment) {
            LoadingDialogFragment.newInstance().show(childFragmentManager, SOCIAL_SIGN_IN_LOADING_TAG)
        }
    }

    private fun hideLoadingFragment() {
        val fragment = childFragmentManager.findFragmentByTag(SOCIAL_SIGN_IN_LOADING_TAG) as? LoadingDialogFragment
        fragment?.dismiss()
    }

    /**
     * These are held as fields so every span built by buildLinkedTerms shares the same handlers.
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

    /**
     * Finds the terms and privacy substrings inside the call-to-action string and makes each one
     * clickable. For example, "Terms" found at index 20 gets a span covering 20 to 25, with the
     * end exclusive.
     */
    private fun buildLinkedTerms(): SpannableString {
        val terms = getString(R.string.terms_of_service)
        val text = getString(R.string.create_account_cta)

        val termsStart = text.indexOf(terms)
        val spannableString = SpannableString(text)

        spannableString.setSpan(
            ClickableLinkSpan(termsClickListener, true),
            termsStart, termsStart + terms.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacy = getString(R.string.privacy_policy)
        val privacyStart = text.indexOf(privacy)

        spannableString.setSpan(
            ClickableLinkSpan(privacyClickListener, true),
            privacyStart, privacyStart + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun createSignInErrorListener(): ErrorDialogListener {
        return object : ErrorDialogListener {
            override fun onErrorDismissed() {
                // Dismissing the error dialog is reported to `intents` as the sign-in error
                // action.
                intents.onSignInErrorAction()
            }
        }
    }

    @VisibleForTesting
    object CreateAccountFragmentInjector {
        private val injectAction: (CreateAccountFragment) -> Unit = { fragment ->
            ContextLookup.find(fragment.context, CreateAccountSubComponent.CreateAccountSubComponentProvider::class.java)
                .createCreateAccountSubComponent(fragment)
                .inject(fragment)
        }

        fun inject(fragment: CreateAccountFragment) {
            injectAction(fragment)
        }
    }

    companion object {
        /**
         * These tags are the only way show and hide locate the same dialogs in
         * childFragmentManager.
         */
        private const val SOCIAL_SIGN_IN_LOADING_TAG = "social_sign_in_loading"
        private const val SOCIAL_SIGN_IN_ERROR_TAG = "social_sign_in_error"

        fun newInstance(): CreateAccountFragment = CreateAccountFragment()
    }
}
