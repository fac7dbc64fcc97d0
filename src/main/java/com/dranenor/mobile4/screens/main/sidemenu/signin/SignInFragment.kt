/*
 * Shows the sign-in form in the side menu and redraws it from the presenter's state stream,
 * sending user actions out through the intents. Injection happens in onAttach, and listeners are
 * wired in onViewCreated. Each onStart opens a fresh subscription to the presenter and then calls
 * its onReady. onStop disposes that subscription and calls onUnready. Text edits go out through
 * the intents and new states come back through render. Render picks one renderer per state and
 * shows or dismisses a tagged loading dialog held by the child fragment manager.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.framework.rx.onNextOf
import com.dranenor.mobile4.screens.main.sidemenu.LoadingDialogFragment
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInState.SignInFailed
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInState.SignInInputControls
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInState.SignInProcessing
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInState.SignInSuccess
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInState.SignInUnverified
import com.dranenor.mobile4.views.fadeIn
import com.dranenor.rx.addTo
import com.dranenor.view.viewBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentSignInBinding

class SignInFragment : Fragment() {

    class SignInInjector {

        companion object {

            private val injector: (SignInFragment) -> Unit = { fragment ->
                ContextLookup.find(
                        fragment.context,
                        SignInComponent.Provider::class.java
                )
                        .fragment(fragment)
                        .inject(fragment)
            }

            @JvmStatic
            fun inject(fragment: SignInFragment) {
                injector(fragment)
            }
        }
    }

    @Inject
    lateinit var sideMenu: SideMenuView

    @Inject
    lateinit var presenter: SignInPresenter

    @Inject
    lateinit var intents: SignInIntents

    private val binding by viewBinding(FragmentSignInBinding::bind)

    private lateinit var lifecycleDisposables: CompositeDisposable

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sideMenu, presenter and intents are set before
        // any later callback uses them.
        SignInInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val menuItem = getString(R.string.menu_sign_in)
        sideMenu.showEmail(menuItem)
        return inflater.inflate(R.layout.fragment_sign_in, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A disposed CompositeDisposable disposes anything added to it later, so every start after
        // a stop needs a new one.
        lifecycleDisposables = CompositeDisposable()
        // Subscribing before onReady means the fragment is already listening when the presenter
        // starts combining its sources.
        subscribeToState()
        presenter.onReady()
    }

    override fun onStop() {
        super.onStop()
        // The view subscription is disposed first, so no further state reaches the views after the
        // fragment stops.
        lifecycleDisposables.dispose()
        presenter.onUnready()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        addTextWatchers()
        binding.signInButton.setOnClickListener { intents.submitSignIn() }
        binding.createAccountLink.setOnClickListener { intents.returnToPage(sideMenu) }
        binding.forgotPasswordTextLink.setOnClickListener { intents.openForgotPassword(requireActivity()) }
    }

    private fun showLoadingDialog() {
        // Repeated SignInProcessing states, such as those re-emitted when the credentials change,
        // would otherwise stack another dialog each time.
        if (childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) !is LoadingDialogFragment) {
            LoadingDialogFragment.newInstance()
                    .show(childFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    /**
     * Does nothing when no LoadingDialogFragment is found under the tag, so every renderer can
     * call it without checking.
     */
    private fun dismissLoadingDialog() {
        (childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoadingDialogFragment)?.dismiss()
    }

    private fun subscribeToState() {
        presenter.observeState()
                .subscribeWith(onNextOf { render(it) })
                .addTo(lifecycleDisposables)
    }

    private fun renderInput(state: SignInInputControls) {
        renderFields(state.email, state.password, state.isSignInButtonEnabled)
    }

    private fun renderFields(email: String, password: String, isSignInButtonEnabled: Boolean) {
        prefillFields(email, password)
        binding.signInButton.isEnabled = isSignInButtonEnabled
    }

    private fun renderError(state: SignInFailed) {
        renderFields(state.email, state.password, state.isSignInButtonEnabled)
        // Text and fade-in are applied only while the error is hidden, so repeated SignInFailed
        // states don't restart the animation.
        if (binding.loginErrorText.visibility != View.VISIBLE) {
            binding.loginErrorText.text = getString(R.string.menu_sign_in_failed_response)
            binding.loginErrorText.fadeIn()
        }
        dismissLoadingDialog()
    }

    private fun renderLoading(state: SignInProcessing) {
        // The button stays enabled during processing whatever the credentials are. INVISIBLE hides
        // the error but keeps its layout space.
        renderFields(state.email, state.password, true)
        binding.loginErrorText.visibility = View.INVISIBLE
        showLoadingDialog()
    }

    private fun renderSuccess(state: SignInSuccess) {
        dismissLoadingDialog()
        sideMenu.showLoading()
    }

    private fun renderSignedOut(state: SignInUnverified) {
        dismissLoadingDialog()
        // The side menu is popped before navigating home with the unverified account's email.
        sideMenu.pop()
        intents.navigateHome(state.email)
    }

    private fun render(state: SignInState) {
        when (state) {
            is SignInInputControls -> renderInput(state)
            is SignInProcessing -> renderLoading(state)
            is SignInSuccess -> renderSuccess(state)
            is SignInFailed -> renderError(state)
            is SignInUnverified -> renderSignedOut(state)
        }
    }

    /**
     * A field is filled only when it is empty and the value is not blank, so typed text is never
     * overwritten. A stored email fills an empty field once; after that the field is non-empty and
     * later states leave it alone. setText also fires the text watcher, which sends the same value
     * back to the intents, and the cursor is moved to the end.
     */
    private fun prefillFields(email: String, password: String) {

        // pre-populate the EditText fields if they're empty and there's
        // text to prefill with
        binding.loginEmailText.text.apply {
            if (isEmpty() && email.isNotBlank()) {
                binding.loginEmailText.setText(email)
                binding.loginEmailText.setSelection(binding.loginEmailText.length())
            }
        }
        binding.loginPwdText.text.apply {
            if (isEmpty() && password.isNotBlank()) {
                binding.loginPwdText.setText(password)
                binding.loginPwdText.setSelection(binding.loginPwdText.length())
            }
        }
    }

    /**
     * Only onTextChanged is used, and each change sends the whole current text to the intents.
     */
    private fun addTextWatchers() {
        binding.loginEmailText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // no op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                intents.onEmailChanged(s)
            }
        })

        binding.loginPwdText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // no op
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                intents.onPasswordChanged(s)
            }
        })

    }

    companion object {
        private const val LOADING_DIALOG_TAG = "signin_loading_dialog"

        fun create(): SignInFragment {
            return SignInFragment()
        }
    }
}
