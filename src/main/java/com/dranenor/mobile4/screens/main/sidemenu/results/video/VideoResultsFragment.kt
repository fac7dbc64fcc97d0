/*
 * Shows the stored video test results as a sortable list and opens details or a delete menu for
 * each entry. Injection in onAttach fills presenter and intents before any view work.
 * onViewCreated builds the date and time formats, the DiffAdapter and the divider, and wires each
 * sort header to intents. Only after that setup does it observe the presenter's state, because
 * renderViewState needs the adapter and formats. Each onResume calls presenter.onReady, which
 * triggers a fetch, and each emitted state redraws the list.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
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
import com.dranenor.view.gone
import com.dranenor.view.viewBinding
import com.dranenor.view.visible
import java.text.DateFormat
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentVideoTestResultsBinding

class VideoResultsFragment() : Fragment() {
    @Inject
    lateinit var presenter: VideoResultsPresenter

    @Inject
    lateinit var intents: VideoResultsUserIntents

    /**
     * Both formats are assigned in onViewCreated before the state is observed, so they are
     * initialised whenever renderViewState runs.
     */
    private lateinit var timeFormat: DateFormat
    private lateinit var dateFormat: DateFormat
    /**
     * Replaced by a newly built menu on each item menu action; it only holds the most recent
     * popup.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * Binds to the view inflated in onCreateView, so binding is usable from onViewCreated until
     * the view is destroyed.
     */
    private val binding by viewBinding(
        FragmentVideoTestResultsBinding::bind
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills presenter and intents through the swappable fnInject; onViewCreated and onResume
        // read them, so this must run first.
        inject(this)
    }

    /**
     * Picks one of three cases: loading leaves the list untouched, a non-empty result list
     * replaces the adapter contents and shows the header, and an empty list clears everything and
     * shows the no-results view.
     */
    internal fun renderViewState(viewState: VideoResultsUiState) {
        val recyclerView = binding.recyclerView
        // The cast depends on onViewCreated having installed a DiffAdapter before the observer is
        // registered.
        val recyclerAdapter = recyclerView.adapter as DiffAdapter
        if (viewState.loading) {
            // Currently nothing to do
        } else if (viewState.results.isNotEmpty()) {
            recyclerAdapter.set(
                viewState.results.map {
                    // Each result carries both formats for display, plus two callbacks keyed by
                    // its guid: one opens the details, the other builds a popup menu anchored to
                    // the tapped view.
                    UiVideoResultItem(
                        it,
                        dateFormat,
                        timeFormat,
                        { guid -> intents.displayResultDetails(guid) },
                        { view, guid ->
                            popupMenu = PopupMenuHelper.Builder()
                                .withAnchor(view)
                                .withResource(R.menu.dranenor_popup_results_history_item)
                                .withClickListener { item ->
                                    if (item.itemId == R.id.dranenor_popup_delete) {
                                        // Only the delete entry of the menu acts; any other item
                                        // is still reported as handled.
                                        intents.deleteResult(guid)
                                    }
                                    true
                                }
                                .build(requireActivity())
                            popupMenu.show()
                            // Returning true marks the event as consumed.
                            true
                        }
                    )
                }
            )
            binding.noResultsView.gone()
            binding.listHeadVideoTestResult.visible()
        } else {
            // Reached only when loading is false and there are no results.
            recyclerAdapter.removeAll()
            binding.noResultsView.visible()
            binding.listHeadVideoTestResult.gone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_test_results, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen asks the presenter to fetch again.
        presenter.onReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val formatFactory = O2DateFormatFactory(requireContext())
        dateFormat =
            formatFactory.createDateFormat(R.string.dranenor_speedtest_results_history_date_format)
        timeFormat = formatFactory.createTimeFormat()

        val recyclerView = binding.recyclerView
        val recyclerAdapter = DiffAdapter()
        recyclerView.adapter = recyclerAdapter
        // With no animator, replaced lists update without item animations.
        recyclerView.itemAnimator = null

        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        // The divider decoration is added only when the drawable resolves; otherwise the list has
        // no separators.
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.side_menu_divider)
        if (divider != null) {
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(divider)
            recyclerView.addItemDecoration(dividerItemDecoration)
        }

        // Each header asks intents for the results in a different sort order; the new list then
        // arrives through the state stream.
        binding.connectionTypeSort.setOnClickListener {
            intents.fetchVideoResults(VideoTestResultsSort.ConnectionType)
        }

        binding.dateSort.setOnClickListener {
            intents.fetchVideoResults(VideoTestResultsSort.Date)
        }

        binding.loadTimeSort.setOnClickListener {
            intents.fetchVideoResults(VideoTestResultsSort.LoadTime)
        }

        binding.resolutionSort.setOnClickListener {
            intents.fetchVideoResults(VideoTestResultsSort.Resolution)
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed, and the current
        // value, a loading state at first, is delivered on start.
        presenter.stateStream().observe(viewLifecycleOwner, ::renderViewState)
    }

    companion object {
        fun create() = VideoResultsFragment()
    }
}
