/*
 * Renders the top-outages card from the presenter's view states, and it depends on the order of
 * lifecycle calls. onAttach fills the injected fields from a TopOutageComponent built on the
 * activity's AppComponent. Between onStart and onStop a main-thread coroutine collects
 * presenter.state() and passes each state to bindState, which rebuilds the message and the rows.
 * CardAnalytics follows the same cycle: tracking starts with the fragment's tag in onStart, its
 * collection is cancelled in onStop, and its scope is cancelled in onDestroy.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranenor.commoncardsframework.topOutage.TopOutageCardData
import com.dranenor.commoncardsframework.topOutage.TopOutagePresenter
import com.dranenor.commoncardsframework.topOutage.TopOutageStatus
import com.dranenor.commoncardsframework.topOutage.TopOutageViewState
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardAnalytics
import com.dranenor.mobile4.screens.main.maininternet.di.TopOutageComponent
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import com.dranenor.speedtest.downdetector.presentation.topoutages.TopOutagesStore
import com.dranenor.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentCardTopOutagesBinding

/**
 * The top-outages card: the sites with outages now (found after a test), each row opening the
 * site's details while no test runs, and a link to the whole outage list.
 */
class MoreCardFragment : Fragment() {

    @Inject
    lateinit var presenter: TopOutagePresenter

    @Inject
    lateinit var cardAnalytics: CardAnalytics

    @Inject
    lateinit var topOutagesStore: TopOutagesStore

    @Inject
    lateinit var topOutageData: TopOutageCardData

    @Inject
    lateinit var downdetectorNavigator: DowndetectorNavigator

    /**
     * Non-null only between onStart and onStop, so state collection runs only while the card is
     * started.
     */
    private var scope: CoroutineScope? = null

    private val binding: FragmentCardTopOutagesBinding by viewBinding(FragmentCardTopOutagesBinding::bind)

    /**
     * Injection runs at attach time, before onCreateView and onStart read any of the injected
     * fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        TopOutageComponent.newBuilder()
            .setAppModule(ComponentFinder.getComponent(requireActivity(), AppComponent::class.java))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_card_top_outages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topOutagesSeeAll.setOnClickListener { downdetectorNavigator.showSiteList() }
    }

    override fun onStart() {
        super.onStart()
        // Drops any leftover scope before making a new one, so two collectors never bind states
        // into the same views.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.Main).also {
            // The Main dispatcher keeps bindState on the UI thread, where the views may be
            // changed.
            it.launch { presenter.state().collect(::bindState) }
        }
        // A fragment without a tag is tracked under an empty key.
        cardAnalytics.trackCard(tag ?: "")
    }

    override fun onStop() {
        super.onStop()
        scope?.cancel()
        scope = null
        cardAnalytics.cancelCollection()
    }

    override fun onDestroy() {
        super.onDestroy()
        cardAnalytics.cancelScope()
    }

    /**
     * For example, Loading shows the loading text with no rows, and Outages with three sites hides
     * the message and adds three rows.
     */
    private fun bindState(state: TopOutageViewState) {
        val message = when (state) {
            is TopOutageViewState.Loading -> R.string.top_outages_card_loading
            TopOutageViewState.Error -> R.string.top_outages_card_error
            is TopOutageViewState.NoOutages -> R.string.top_outages_card_none
            is TopOutageViewState.Outages -> null
        }
        binding.topOutagesMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        message?.let { binding.topOutagesMessage.setText(it) }
        // The list is cleared on every state, so a new list replaces the old rows, and any state
        // other than Outages leaves the list empty.
        binding.topOutagesSites.removeAllViews()
        if (state !is TopOutageViewState.Outages) return
        for (site in state.sites) {
            val status = when (site.status) {
                TopOutageStatus.NORMAL -> R.string.top_outages_status_normal
                TopOutageStatus.WARNING -> R.string.top_outages_status_warning
                TopOutageStatus.DANGER -> R.string.top_outages_status_danger
            }
            val row = TextView(requireContext())
            row.text = getString(R.string.top_outages_card_site, site.name, getString(status))
            // While links are off, rows get no click listener at all. A later state with the flag
            // on rebuilds the rows with listeners.
            if (state.allowLinksState) {
                // If the id no longer resolves to a site, the tap does nothing.
                row.setOnClickListener { topOutageData.site(site.id)?.let(topOutagesStore::onSiteSelected) }
            }
            binding.topOutagesSites.addView(row)
        }
    }
}
