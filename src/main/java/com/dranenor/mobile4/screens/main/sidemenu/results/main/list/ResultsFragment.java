/*
 * Hosts the results list screen. On attach it looks up a ResultsSubComponent provider in the host
 * context and injects the presenter and side menu. Once the view exists, it attaches the presenter
 * to the inflated ResultsLayout and registers itself as the presenter's details view. Lifecycle
 * calls drive the presenter: onResume reloads the sort state, onStop closes any open popup and
 * resets it, and onDestroyView detaches it. Detail requests from the presenter come back through
 * the ResultsDetailsView methods and become side-menu navigation.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranenor.framework.ContextLookup;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import javax.inject.Inject;

import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

public class ResultsFragment extends Fragment implements ResultsListPresenter.ResultsDetailsView {

    public static ResultsFragment newInstance() {
        return new ResultsFragment();
    }

    /**
     * Set in injectDependencies each time the fragment attaches, and left package-visible so tests
     * can reach the subcomponent.
     */
    @VisibleForTesting
    ResultsSubComponent component;

    @Inject
    ResultsListPresenter presenter;

    @Inject
    SideMenuView sideMenu;

    @VisibleForTesting
    void injectDependencies(Context context) {
        // The hosting context must provide a ResultsSubComponent.ResultsSubComponentProvider. Injection fills presenter
        // and sideMenu.
        component = ContextLookup.find(context, ResultsSubComponent.ResultsSubComponentProvider.class)
                .createResultSubComponent(this);
        component.inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run here, before onCreateView uses sideMenu and onViewCreated uses
        // presenter; both fields are null until then.
        injectDependencies(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before the layout is inflated, so it depends only on the injected sideMenu and
        // not on the view.
        sideMenu.showEmail(getString(R.string.dranenor_speedtest_bottom_nav_results_tab));
        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires fragment_results to have a ResultsLayout as its root view; any other
        // root throws ClassCastException here.
        ResultsLayout resultsLayout = (ResultsLayout) view;
        presenter.attach(resultsLayout);
        presenter.setDetailsView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onViewCreated, so a recreated view attaches again to a detached
        // presenter.
        presenter.detach();
    }

    @Override
    public void showCurrentDetails() {
        // Navigate to the loading pane
        sideMenu.showLoading();
    }

    @Override
    public void showSelectedDetails(String selectedResultUUID) {
        Timber.d("navigation pressed: " + selectedResultUUID);
        SideMenuView.Destination.History.ResultDetails destinationItem =
                new SideMenuView.Destination.History.ResultDetails(selectedResultUUID);
        sideMenu.navigateTo(destinationItem);
    }

    @Override
    public void showDetailsForResult(String result) {
        presenter.confirmDeleteResult(result);
    }

    @Override
    public void hideCurrentDetails() {
        // clear the details pane
        sideMenu.navigateTo(SideMenuView.Destination.Dismiss.INSTANCE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on first creation.
        presenter.reloadSortState();
    }

    @Override
    public void onStop() {
        // After onDestroyView there is no view, and only a ResultsLayout root has a popup menu to
        // dismiss.
        if (getView() != null && getView() instanceof ResultsLayout) {
            ((ResultsLayout) getView()).dismissPopupMenu();
        }
        // The presenter is reset before the framework's own stop handling runs.
        presenter.reset();
        super.onStop();
    }
}
