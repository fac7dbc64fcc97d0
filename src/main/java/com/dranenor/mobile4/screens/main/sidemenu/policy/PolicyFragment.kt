/*
 * Shows the app's extended version string in a data-bound side-menu layout. The fragment injects
 * itself on attach, registers the injected presenter as a lifecycle observer, then inflates the
 * binding and hands click handling to the injected user intents. Between onStart and onStop it
 * subscribes to the presenter's UI state and writes each state into the version text. That
 * subscription lives in a CompositeDisposable that onStop clears.
 */
package com.dranenor.mobile4.screens.main.sidemenu.policy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.framework.Stable
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SideMenuPolicyBinding

class PolicyFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PolicyFragment = PolicyFragment()
    }

    @Inject
    lateinit var presenter: PolicyPresenter

    @Inject
    lateinit var userIntents: PolicyUserIntents

    @Inject
    lateinit var sideMenu: SideMenuView

    /**
     * Assigned in onCreateView. showVersion relies on it, and this holds because the state
     * subscription only starts in onStart, after the view exists.
     */
    private lateinit var binding: SideMenuPolicyBinding

    private val disposables = CompositeDisposable()

    @Stable
    fun showVersion(uiState: PolicyUiState) {
        binding.versionText.text = getString(R.string.menu_policy_version, uiState.appVersionExtended)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before the observer is added, because the
        // lifecycle registration below reads the injected presenter.
        PolicyFragmentInjector.inject(this)
        super.onAttach(context)
        lifecycle.addObserver(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_side_menu_policy, container, false)
        binding.setPolicyHandler(userIntents)
        val email = getString(R.string.menu_policy)
        sideMenu.showEmail(email)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        disposables.add(
                presenter.observeUiState().subscribe(this::showVersion)
        )
    }

    override fun onStop() {
        // clear rather than dispose keeps the container reusable, so the next onStart can
        // subscribe again.
        disposables.clear()
        super.onStop()
    }

    class PolicyFragmentInjector {

        companion object {

            private var injector: (PolicyFragment) -> Unit = { fragment -> injectFragment(fragment) }

            private fun injectFragment(fragment: PolicyFragment) {
                ContextLookup.find(fragment.context, PolicyFragmentComponent.Builder::class.java)
                        .supportFragment(fragment)
                        .inject(fragment)
            }

            @JvmStatic
            fun inject(fragment: PolicyFragment) {
                injector(fragment)
            }
        }
    }
}
