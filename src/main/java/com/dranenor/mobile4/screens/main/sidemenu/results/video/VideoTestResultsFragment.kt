/*
 * Shows the user's video test results as a list with sort headers and an empty-state view.
 * Dependencies are injected in onAttach. The list, date formats and click handlers are set up in
 * onViewCreated, which also starts observing the presenter's state for the view's lifecycle. Each
 * state either leaves the list alone while loading, fills it with items built from the results, or
 * clears it and shows the empty view. Taps open details, and long presses open a popup whose
 * delete entry goes to the user intents.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranenor.mobile4.app.data.accounts.results.VideoTestResultsSort
import com.dranenor.mobile4.screens.PopupMenuHelper
import com.dranenor.mobile4.screens.main.sidemenu.results.DiffAdapter
import com.dranenor.utils.O2DateFormatFactory
import com.dranenor.view.hide
import com.dranenor.view.show
import com.dranenor.view.viewBinding
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentVideoTestResultsBinding
import java.text.DateFormat
import javax.inject.Inject

class VideoTestResultsFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach, so it is ready before any view or resume callback runs.
     */
    @Inject
    lateinit var presenter: VideoResultsPresenter

    @Inject
    lateinit var intents: VideoResultsUserIntents

    private val binding by viewBinding(FragmentVideoTestResultsBinding::bind)

    /**
     * Reassigned on every long press, so it holds the most recently built popup.
     */
    private lateinit var popupMenu: PopupMenu
    private lateinit var dateFormat: DateFormat
    private lateinit var timeFormat: DateFormat

    /**
     * Runs for each state the presenter emits while the view is alive.
     */
    private fun renderViewState(state: VideoResultsUiState) {

        // The cast holds because onViewCreated installs a DiffAdapter before it starts observing
        // state.
        val resultsAdapter = binding.recyclerView.adapter as DiffAdapter

        // While loading, the current rows and visibility are kept as they are.
        if (state.loading) {
            return
        }

        if (state.results.isNotEmpty()) {
            // The whole list is replaced each time, with dateFormat and timeFormat as set up in
            // onViewCreated.
            resultsAdapter.set(state.results.map {
                UiVideoResultItem(
                        it,
                        dateFormat,
                        timeFormat,
                        { guid -> intents.displayResultDetails(guid) },
                        { view, guid ->
                            popupMenu = PopupMenuHelper.Builder()
                                    .withAnchor(view)
                                    .withResource(R.menu.dranenor_popup_results_history_item)
                                    .withClickListener { item: MenuItem ->
                                        when (item.itemId) {
                                            // Any other menu id is ignored, but the click is still
                                            // reported as handled.
                                            R.id.dranenor_popup_delete -> {
                                                intents.deleteResult(guid)
                                            }
                                        }
                                        true
                                    }
                                    .build(requireActivity())
                            popupMenu.show()
                            // Returning true consumes the long press, so no normal click follows
                            // it.
                            true
                        }
                )
            })

            hide(binding.noResultsView)
            show(binding.listHeadVideoTestResult)
        } else {
            // An empty result list clears the rows and swaps the header for the no-results view.
            resultsAdapter.removeAll()
            show(binding.noResultsView)
            hide(binding.listHeadVideoTestResult)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the views are created, so presenter and intents exist for onViewCreated and
        // onResume.
        injectFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_video_test_results, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first one.
        presenter.onReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The formats must be set before state is observed, because renderViewState reads them.
        val timeFormats = O2DateFormatFactory(requireContext())
        dateFormat = timeFormats.createDateFormat(R.string.dranenor_speedtest_results_history_date_format)
        timeFormat = timeFormats.createTimeFormat()

        with(binding) {
            recyclerView.apply {
                adapter = DiffAdapter()
                // With no item animator, rows swap at once when the list changes.
                itemAnimator = null
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())

                ContextCompat.getDrawable(requireContext(), R.drawable.side_menu_divider)?.let {
                    val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                        setDrawable(it)
                    }
                    addItemDecoration(dividerItemDecoration)
                }
            }

            // Each header asks for its own sort key; the new state comes back through the
            // presenter stream.
            connectionTypeSort.setOnClickListener { intents.fetchVideoResults(VideoTestResultsSort.ConnectionType) }
            dateSort.setOnClickListener { intents.fetchVideoResults(VideoTestResultsSort.Date) }
            loadTimeSort.setOnClickListener { intents.fetchVideoResults(VideoTestResultsSort.LoadTime) }
            resolutionSort.setOnClickListener { intents.fetchVideoResults(VideoTestResultsSort.Resolution) }
        }

        // Using viewLifecycleOwner stops updates once the view is destroyed, even if the fragment
        // itself stays alive.
        presenter.stateStream()
                .observe(viewLifecycleOwner, this::renderViewState)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state of its own.
         */
        fun newInstance(
        ): VideoTestResultsFragment {
            return VideoTestResultsFragment()
        }
    }
}
