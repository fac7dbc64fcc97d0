/*
 * Side-menu screen that lists the home-screen tabs and lets the user pick one. Dagger fills the
 * fields in onAttach, onViewCreated builds the RecyclerView, and onResume subscribes to the
 * presenter's view states before calling onReady, feeding each emitted list into
 * HomeScreenListAdapter. A tap on a row goes through the adapter callback to
 * userIntent.selectHomeScreen. onPause tears down both the presenter's subscriptions and the
 * fragment's, so both are rebuilt on the next resume.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.framework.ContextLookup
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.views.DividerItemDecoration
import com.dranenor.rx.addTo
import com.dranenor.view.viewBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.HomeScreenBinding

class HomeScreenFragment : Fragment() {
    companion object {

        @JvmStatic
        fun newInstance() =
            HomeScreenFragment()
    }

    class Injector {
        companion object {
            // Injection goes through this function so it can be swapped out
            private var injectAction: (HomeScreenFragment) -> Unit = { fragment ->
                injectFragment(fragment)
            }

            @JvmStatic
            fun inject(fragment: HomeScreenFragment) {
                injectAction.invoke(fragment)
            }

            private fun injectFragment(fragment: HomeScreenFragment) {
                ContextLookup.find(
                    fragment.context,
                    HomeScreenComponent.SideMenuComponent::class.java
                )
                    .createSubcomponent(fragment)
                    .inject(fragment)
            }
        }
    }

    @Inject
    lateinit var sideMenu: SideMenuView

    @Inject
    lateinit var presenter: HomeScreenPresenterContract

    @Inject
    lateinit var userIntent: HomeScreenUserIntentContract

    private var disposables = CompositeDisposable()

    private val binding by viewBinding(HomeScreenBinding::bind)

    /**
     * The cast assumes setupRecyclerView has already installed a HomeScreenListAdapter, which
     * holds because onViewCreated runs before onResume, where the subscription that calls this is
     * made.
     */
    private fun submitItems(items: List<HomeScreenViewState>) {
        (binding.homeScreenList.adapter as HomeScreenListAdapter)
            .submitList(items)
    }

    private fun setupRecyclerView() = with(binding) {
        val layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        homeScreenList.layoutManager = layoutManager
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.site_list_divider)
        val dividerItemDecoration = DividerItemDecoration(divider)
                .apply {
                    itemMargin =
                        resources.getDimensionPixelSize(R.dimen.site_list_item_margin)
                }
        homeScreenList.addItemDecoration(dividerItemDecoration)
        // Row taps go to onTabSelected, while the list contents arrive later through submitItems.
        homeScreenList.adapter = HomeScreenListAdapter {
            onTabSelected(it)
        }
    }

    private fun onTabSelected(homeScreen: HomeScreenTab) {
        userIntent.selectHomeScreen(homeScreen)
    }

    override fun onAttach(context: Context) {
        // Injection runs first so the lateinit fields are set before onCreateView reads sideMenu
        // and onResume reads presenter.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        sideMenu.showEmail(getString(R.string.dranenor_settings_default_home_screen))
        return inflater.inflate(
            R.layout.fragment_home_screen,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing before onReady matters: getViewStates returns a PublishSubject, which does
        // not replay, so a list emitted while onReady subscribes to the interactor would be lost
        // if this subscription came second.
        presenter.getViewStates().subscribeWith(ObserverFactories.nextOf(::submitItems))
            .addTo(disposables)
        presenter.onReady()
    }

    override fun onPause() {
        super.onPause()
        // The fragment's CompositeDisposable is cleared, not disposed, so it can accept new
        // subscriptions when onResume runs again.
        presenter.dispose()
        disposables.clear()
    }
}
