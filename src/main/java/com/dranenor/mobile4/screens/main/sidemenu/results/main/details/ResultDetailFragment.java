/*
 * Shows the details of one stored result, identified by a local guid kept in the fragment
 * arguments, and acts as the presenter's delegate. onAttach injects the fields from a
 * subcomponent. onViewCreated registers the prompt observer on the view lifecycle, wires itself as
 * delegate, attaches the layout and loads the guid's data. onResume signals that the view is
 * presented, and onDestroyView undoes the attach and the delegate. The delegate callbacks forward
 * to the presenter with the guid, pop the fragment stack, navigate the side menu or start a share
 * intent.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranenor.framework.ContextLookup;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDialogs;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;

import javax.inject.Inject;

import org.syrario.android.speedtest.china.R;

public class ResultDetailFragment extends Fragment implements ResultDetailPresenter.ResultDetailPresenterDelegate {
    @VisibleForTesting
    public static final String RESULT_LOCAL_GUID = "result_local_guid";

    @Inject
    FragmentStackNavigator navigator;
    @Inject
    SideMenuView presenter;
    @Inject
    ResultDetailPresenter detailsPresenter;
    @Inject
    AlertManagerHelper coordinator;
    @Inject
    ResultsDialogs interactor;
    @Inject
    ResultsPrompFeedHandler lifecycleObserver;
    @VisibleForTesting
    ResultDetailPresenterComponent viewModelComponent;

    /**
     * Every presenter call that needs the result reads the guid back from these arguments, so a
     * fragment created without this method has null arguments and getLocalGuid throws.
     */
    public static ResultDetailFragment newInstance(String localGuid) {
        Bundle arguments = new Bundle();
        arguments.putString(RESULT_LOCAL_GUID, localGuid);
        ResultDetailFragment fragment = new ResultDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    void injectDependencies(Context context) {
        viewModelComponent = ContextLookup
                .find(context, ResultDetailPresenterComponent.Factory.class)
                .resultDetailsSubcomponent(this);

        viewModelComponent.inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Inject view dependencies when this view attaches.
        injectDependencies(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.showEmail(getString(R.string.dranenor_speedtest_bottom_nav_results_tab));
        // The inflated root must be a ResultDetailLayout, since onViewCreated casts the view to
        // that type.
        return inflater.inflate(R.layout.fragment_result_details, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        detailsPresenter.onViewPresented();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the view and clearing the delegate stop the presenter from reaching this
        // destroyed view or this fragment afterwards.
        detailsPresenter.detachView();
        detailsPresenter.setDelegate(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewLifecycleOwner().getLifecycle().addObserver(lifecycleObserver);
        // The delegate is set before attachView and loadData so that any delegate callback raised
        // while attaching or loading reaches this fragment.
        detailsPresenter.setDelegate(this);
        detailsPresenter.attachView((ResultDetailLayout) view);
        detailsPresenter.loadData(getLocalGuid());
    }

    private String getLocalGuid() {
        return getArguments().getString(RESULT_LOCAL_GUID);
    }

    @Override
    public void onShowPacketLossDialog() {
        detailsPresenter.showPacketLossDialog(getContext());
    }

    @Override
    public void onShowNotesDialog(String nameText) {
        detailsPresenter.showNotesDialog(getLocalGuid(), nameText);
    }

    @Override
    public void onExitResultDetail() {
        navigator.popFragment();
    }

    @Override
    public void onShowHelpView() {
        presenter.navigateTo(SideMenuView.Destination.History.HistoryList.INSTANCE);
    }

    @Override
    public void onShowConfirmDeleteDialog() {
        detailsPresenter.executeDeleteResult(getLocalGuid());
    }

    @Override
    public void onShowResultMapView() {
        presenter.navigateTo(new SideMenuView.Destination.History.ResultMap(getLocalGuid()));
        presenter.showEmail(getString(R.string.user_location));
    }

    @Override
    public void onShareResultIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onResultCannotBeShared() {
        interactor.showSharingFailed(getActivity());
    }
}
