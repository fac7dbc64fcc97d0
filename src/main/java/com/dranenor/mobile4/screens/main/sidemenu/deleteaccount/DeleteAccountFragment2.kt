/*
 * Runs the delete-account screen. It sends password edits and delete clicks to the intents object
 * and draws the states that the presenter emits. Injection happens in onAttach. The state
 * subscription is made in onStart and cleared in onStop, and onStop also calls
 * presenter.onUnready, so the screen only draws while it is started. handleState sends each state
 * to a render method. These methods show or dismiss a loading dialog kept in the child fragment
 * manager under a fixed tag, toggle the password error text and the input rows, and set whether
 * the delete button is enabled.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.screens.main.sidemenu.LoadingDialogFragment
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsPresenter
import com.dranenor.rx.adaptAndClear
import com.dranenor.view.ViewBindingDelegates
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentDeleteAccountBinding

class DeleteAccountFragment2 : Fragment() {
    @Inject
    lateinit var sideMenu: SideMenuView

    @Inject
    lateinit var settingsPresenter: SettingsPresenter

    @Inject
    lateinit var presenter: DeleteAccountPresenter

    @Inject
    lateinit var intents: DeleteAccountIntents

    /**
     * The binding is only read once a view exists: by bindListeners from onViewCreated, and by
     * render methods reached after onStart.
     */
    private val binding by ViewBindingDelegates.viewBinding(this, FragmentDeleteAccountBinding::bind)
    /**
     * Holds only the state subscription. It is cleared in onStop, so the next onStart does not
     * leave two subscriptions drawing the screen.
     */
    private val disposables = CompositeDisposable()

    companion object Factory {
        private const val LOADING_DIALOG_TAG = "delete_account_loading_dialog"
        // The input rows use GONE so that, when hidden, they take no layout space. The error text
        // uses INVISIBLE and keeps its space.
        private const val GONE_VISIBILITY = View.GONE

        @JvmStatic
        fun newInstance() = DeleteAccountFragment2()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so every lateinit field is set before any later callback
        // reads it; onCreateView already uses sideMenu.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sideMenu.showEmail(getString(R.string.delete_account))
        return inflater.inflate(R.layout.fragment_delete_account, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Subscribing before onReady means the presenter's current value is drawn before it starts
        // combining its inputs.
        subscribeToState()
        presenter.onReady()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // Stops the presenter's input combination. The next onStart restarts it through onReady.
        presenter.onUnready()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }


    private fun bindListeners() {
        with(binding) {
            // Only onTextChanged forwards text. Each keystroke passes the whole current text on to
            // the credentials repository.
            passwordText.addTextChangedListener(
                afterTextChanged = {},
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { text, _, _, _ -> intents.updatePassword(text) }
            )
            deleteButton.setOnClickListener(::onDeleteClicked)
        }
    }

    private fun onDeleteClicked(view: View) {
        intents.deleteAccount()
    }

    private fun setButtonEnabled(enabled: Boolean) {
        binding.deleteButton.setEnabledState(enabled)
    }

    private fun setProgressVisible(visible: Boolean) {
        // Despite the method name, this toggles the password error text. Hiding it with INVISIBLE
        // keeps the layout from shifting.
        binding.passwordErrorText.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun showLoadingDialog() {
        val dialog = childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)
        // Checking the tag first means repeated Idle states show only one dialog and do not stack
        // more.
        if (dialog !is LoadingDialogFragment) {
            LoadingDialogFragment.newInstance().show(childFragmentManager, LOADING_DIALOG_TAG)
        }
    }

    private fun setContentVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else GONE_VISIBILITY
        binding.deleteAccountPasswordRequiredText.visibility = visibility
        binding.passwordText.visibility = visibility
        binding.passwordLabel.visibility = visibility
    }

    private fun dismissLoadingDialog() {
        val dialog = childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)
        // Does nothing when no dialog is shown, so every render path can call it without checking
        // first.
        if (dialog is LoadingDialogFragment) {
            dialog.dismiss()
        }
    }

    private fun subscribeToState() {
        // observeState delivers on the main thread, so handleState can touch views directly. The
        // subscription goes to disposables, which onStop clears.
        presenter.observeState()
        .subscribeWith(ObserverFactories.nextOf { state ->
            handleState(state)
        })
        .adaptAndClear(disposables)
    }

    private fun handleState(state: DeleteAccountState) {
        // Idle shows the loading dialog, Deleted navigates away, and InvalidPassword shows the
        // error text. InputControls and Error redraw the input rows, and Error also queues a
        // prompt.
        when (state) {
            is DeleteAccountState.InputControls -> renderIdle(state)
            DeleteAccountState.Idle -> renderSuccess()
            DeleteAccountState.Deleted -> renderNavigateBack()
            is DeleteAccountState.Error -> renderError(state)
            is DeleteAccountState.InvalidPassword -> renderDeleting(state)
        }
    }

    private fun renderError(state: DeleteAccountState.Error) {
        dismissLoadingDialog()
        setProgressVisible(false)
        setPasswordText(state.passwordText)
        setContentVisible(state.passwordRequired)
        setButtonEnabled(state.deleteButtonEnabled)
        // This is the only render path that asks intents to queue the error prompt.
        intents.showError()
    }

    private fun renderIdle(state: DeleteAccountState.InputControls) {
        dismissLoadingDialog()
        setProgressVisible(false)
        setPasswordText(state.passwordText)
        setContentVisible(state.passwordRequired)
        setButtonEnabled(state.deleteButtonEnabled)
    }

    private fun renderDeleting(state: DeleteAccountState.InvalidPassword) {
        dismissLoadingDialog()
        setProgressVisible(true)
        setPasswordText(state.passwordText)
        setContentVisible(state.passwordRequired)
        setButtonEnabled(state.deleteButtonEnabled)
    }

    private fun renderSuccess() {
        setProgressVisible(false)
        showLoadingDialog()
    }

    private fun renderNavigateBack() {
        dismissLoadingDialog()
        intents.navigateBack()
    }

    private fun setPasswordText(passwordText: CharSequence) {
        val inputText = binding.passwordText.text
        // The field is filled only when it is empty and the state's text is not blank, so states
        // driven by typing never overwrite the user's edit. For example, a field holding "ab" with
        // a state of "abc" stays unchanged. An empty field with a state of "abc" becomes "abc"
        // with the cursor at 3.
        if (inputText.isEmpty() && !passwordText.isBlank()) {
            binding.passwordText.setText(passwordText)
            // Move cursor to end
            binding.passwordText.setSelection(binding.passwordText.length())
        }
    }

    class Injector {
        companion object {
            /**
             * inject always calls through this private var, which points at
             * injectFragmentCallback.
             */
            private var injectorFunction: (DeleteAccountFragment2) -> Unit =
                ::injectFragmentCallback

            private fun injectFragmentCallback(fragment: DeleteAccountFragment2) {
                // This needs fragment.context to be non-null to find the provider. That holds here
                // because the call comes from onAttach.
                val injector = ContextLookup.find(
                    fragment.context,
                    DeleteAccountSubComponent.Provider::class.java
                )
                    .createInjector(fragment)
                injector.inject(fragment)
            }

            @JvmStatic
            fun inject(fragment: DeleteAccountFragment2) {
                injectorFunction(fragment)
            }
        }
    }
}
