/*
 * Hosts the results screen: a two-page pager of speed and video results with tabs, plus delete and
 * share buttons. Dependencies are injected in onAttach and the presenter is started in onCreate.
 * From onResume the fragment observes the presenter's state stream. Each state sets button
 * visibility and selects the matching tab, and a tab selection moves the pager and reports the
 * choice through the user intents. Button clicks pass the latest state's result view type to
 * delete or share.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.dranenor.framework.FindInContextChain
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragment
import com.dranenor.tools.logging.O2DevMetrics
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.MainResultsFragmentBinding

class MainResultsFragment : Fragment() {

    companion object {
        fun newInstance() = MainResultsFragment()
    }

    @Inject
    internal lateinit var userIntents: MainResultsUserIntent

    @Inject
    lateinit var sideMenu: SideMenuView

    @Inject
    internal lateinit var presenter: MainResultsPresenter

    @Inject
    lateinit var mResultsPrompFeedHandler: ResultsPrompFeedHandler

    private val binding by viewBinding(MainResultsFragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so every injected field is set before onCreate calls the presenter.
        Injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.main_results_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the feed handler follows view creation and destruction
        // rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(mResultsPrompFeedHandler)
        setUpViews()
    }

    override fun onResume() {
        super.onResume()
        // Drops the observer from an earlier resume of the same view before observing again, so
        // renderUiState is not registered once more on every resume.
        presenter.stateStream().removeObservers(viewLifecycleOwner)
        presenter.stateStream().observe(viewLifecycleOwner, ::renderUiState)
        // Report the speed tab when it is the current page on resume
        if (binding.viewPager.currentItem == 0) {
            userIntents.onSpeedTabSelected()
        }
    }

    override fun onDestroy() {
        // Clears the result list model through the user intents before the fragment is torn down.
        userIntents.clearResultListModel()
        super.onDestroy()
    }

    private fun renderUiState(uiState: MainResultsUiState) {
        // INVISIBLE keeps the delete button's space in the layout, while the share button below
        // uses GONE and collapses.
        if (uiState.deleteAllowed) {
            binding.deleteButton.visibility = View.VISIBLE
        } else {
            binding.deleteButton.visibility = View.INVISIBLE
        }

        if (uiState.sharingAllowed) {
            binding.shareButton.visibility = View.VISIBLE
        } else {
            binding.shareButton.visibility = View.GONE
        }

        // The enum ordinal is used as the tab index, so ResultViewType's declaration order must
        // match the pager order (0 speed, 1 video). Selecting a different tab fires the listener
        // from setUpViews, which moves the pager and reports the tab.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(uiState.resultViewType.ordinal))
    }

    private fun setUpViews() {
        with(binding.viewPager) {
            adapter = MainResultsPagerAdapter(childFragmentManager)
        }

        binding.deleteButton.setOnClickListener {
            // Acts on the type of the latest state; a null state is reported as an alarm instead
            // of throwing, and nothing is deleted.
            presenter.stateStream().value?.let {
                userIntents.deleteResults(it.resultViewType, requireActivity())
            } ?: O2DevMetrics.alarm(RuntimeException("UI State can not be null"))
        }
        binding.shareButton.setOnClickListener {
            // Same null handling as delete: nothing is shared without a state.
            presenter.stateStream().value?.let {
                userIntents.shareResults(it.resultViewType, requireActivity())
            } ?: O2DevMetrics.alarm(RuntimeException("UI State can not be null"))
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Position 0 is the speed page; any other position counts as video.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                if (tab.position == 0) {
                    userIntents.onSpeedTabSelected()
                } else {
                    userIntents.onVideoTabSelected()
                }
            }
        })
    }

    private inner class MainResultsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                return ResultsFragment.newInstance()
            }

            return VideoResultsFragment.create()
        }

        override fun getCount() = 2
    }

    /**
     * Handles dependency injection.
     */
    object Injector {

        /**
         * Replaceable in tests. The default looks up the subcomponent provider along the
         * fragment's context chain, builds a subcomponent for this fragment and injects it.
         */
        @VisibleForTesting
        var sInject: (MainResultsFragment) -> Unit = { fragment ->
            FindInContextChain.findContextWith(
                fragment.context,
                MainResultsSubComponent.MainResultsSubComponentProvider::class.java
            )
                .createMainResultsSubcomponent(fragment)
                .inject(fragment)
        }

        fun inject(fragment: MainResultsFragment) {
            sInject.invoke(fragment)
        }
    }
}
