/*
 * Shows the side menu's support page by inflating a data-bound layout whose click handler is the
 * injected SideMenuSupportHandler. Dependencies are injected on attach through
 * SupportFragmentInjector, which finds the SupportComponent provider from the fragment's context.
 * While the fragment is started, it keeps a SubscriptionHolder running and passes the support
 * title to the side menu view. On stop, the holder is stopped.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.mobile4.rx.SubscriptionHolder
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SideMenuSupportBindingBase

class SupportFragment : Fragment() {

    @Inject lateinit var userIntents: SideMenuSupportHandler
    @Inject lateinit var sideMenu: SideMenuView
    /** The support page's state ([SupportPresenterImpl]), set by SupportFragment_MembersInjector. */
    @JvmField var presenter: SupportPresenter? = null
    private val disposables = SubscriptionHolder()
    private lateinit var binding: SideMenuSupportBindingBase

    companion object {
        @JvmStatic
        fun newInstance(): SupportFragment = SupportFragment()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach and so before onCreateView, which reads userIntents; reading
        // a lateinit field before injection throws.
        SupportFragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_side_menu_support, container, false)
        binding.supportHandler = userIntents
        return binding.root
    }

    override fun onStart() {
        // Started before super.onStart and stopped after super.onStop, so the holder is running
        // for the whole window between those two calls.
        disposables.start()
        super.onStart()
        sideMenu.showEmail(this.getString(R.string.menu_support))
    }

    override fun onStop() {
        super.onStop()
        disposables.stop()
    }

    class SupportFragmentInjector {
        companion object {
            /**
             * Because this is mutable, another function can be assigned in place of
             * injectFragment, and inject always calls whichever one is current.
             */
            var injector: (SupportFragment) -> Unit = ::injectFragment

            // Looks up the support component from the fragment's context and injects the fragment
            private fun injectFragment(fragment: SupportFragment) {
                ContextLookup.find(fragment.context, SupportComponent.Provider::class.java)
                    .supportComponent(fragment)
                    .inject(fragment)
            }

            @JvmStatic
            fun inject(fragment: SupportFragment) {
                injector.invoke(fragment)
            }
        }
    }
}
