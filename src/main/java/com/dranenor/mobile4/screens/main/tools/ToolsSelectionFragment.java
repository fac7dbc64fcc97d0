/*
 * A menu fragment listing tools; taps on Coverage or Live are forwarded to an injected
 * ToolsPresenter. Dependencies come from a component built on the activity's AppComponent in
 * onAttach. The Live entry is hidden after view creation when the VPN feature policy reports the
 * feature disabled. The presenter is started and stopped with the fragment's onStart and onStop.
 */
package com.dranenor.mobile4.screens.main.tools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.ComponentFinder;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

import org.syrario.android.speedtest.china.R;

/**
 * The ToolsSelectionFragment offers up a group of tools to perform using the
 * apps various components such as Coverage and Live.
 */
public class ToolsSelectionFragment extends Fragment {

    static ToolsSelectionFragment newInstance() {
        return new ToolsSelectionFragment();
    }

    static class Injector {
        /**
         * Builds a ToolsSelectionComponent from the activity's AppComponent and injects
         * vpnAvailability and presenter. requireActivity throws if the fragment is not attached,
         * so this must run after super.onAttach.
         */
        private static Function1<ToolsSelectionFragment, Void> injectAction = receiver -> {
            ToolsSelectionComponent.builder()
                    .appComponent(ComponentFinder.getComponent(receiver.requireActivity(), AppComponent.class))
                    .build()
                    .inject(receiver);
            return null;
        };

        static void inject(ToolsSelectionFragment fragment) {
            injectAction.invoke(fragment);
        }
    }

    @Inject
    VpnFeaturePolicy vpnAvailability;

    @Inject
    ToolsContract.ToolsPresenter presenter;

    @BindView(R.id.tool_live)
    View liveTool;

    private Unbinder unbinder;

    /**
     * An empty public constructor lets the framework recreate the fragment. newInstance is the
     * in-package way to create one.
     */
    public ToolsSelectionFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_tools_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after binding, so liveTool is set. GONE also removes the row from layout, so the
        // remaining tools close the gap.
        if (!vpnAvailability.isVpnFeatureEnabled()) {
            // Remove Live tool option.
            liveTool.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super, nulling liveTool and removing both click listeners while the views
        // still exist.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.tool_coverage)
    void onCoverageClicked(View view) {
        presenter.onCoverageSelected();
    }

    @OnClick(R.id.tool_live)
    void onLiveClicked(View view) {
        presenter.onLiveSelected();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before super.onStop, the reverse of the order in onStart.
        presenter.stop();
        super.onStop();
    }
}
