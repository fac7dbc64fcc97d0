/*
 * Binds the views that internet_fragment places into a host view: eleven required children. Four
 * of them (anchor, host information, results assembly, speed results assembly) are wrapped in
 * their own nested bindings. inflate adds the layout's views straight into the given parent and
 * binds that parent, so getRoot returns the caller's view group rather than a view from this
 * layout. bind walks the ids in a fixed order and stops at the first absent one with an exception
 * naming it.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranenor.mobile4.views.ConnectingButton;
import com.dranenor.mobile4.views.SpeedDisplay;
import com.dranenor.mobile4.views.SuiteCompletedResultsItem;
import com.dranenor.mobile4.views.gauge.Gauge;
import com.dranenor.mobile4.views.graph.GraphViewContainer;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/internet_fragment (generated form), a merge layout bound on the speed-test
 * tab's root: the test views the tab's view holders drive, with the nested results assembly, blurb
 * anchor and host information bindings.
 */
public final class InternetFragmentBinding implements ViewBinding {
    /**
     * Typed as View and stored without a cast because it is whatever view was passed to bind;
     * after inflate it is the parent view group.
     */
    private final View rootView;
    /**
     * Holds a binding built from the anchor_view child rather than the child itself. The same
     * holds for the three other binding-typed fields, whose inner views are reached through them.
     */
    public final AnchorViewBinding anchorView;
    public final ConnectingButton connectingButton;
    public final Gauge gauge;
    public final GraphViewContainer graphView;
    public final HostInformationDisplayBinding hostInformationDisplay;
    public final ImageView pingIndicator;
    public final ResultsAssemblyLayoutBinding resultsAssemblyLayout;
    public final SpeedDisplay speedDisplayDownload;
    public final SpeedDisplay speedDisplayUpload;
    public final SpeedResultsAssemblyBinding speedResultsAssembly;
    public final SuiteCompletedResultsItem suiteCompletedResultsItem;

    private InternetFragmentBinding(View rootView, AnchorViewBinding anchorView,
            ConnectingButton connectingButton, Gauge gauge, GraphViewContainer graphView,
            HostInformationDisplayBinding hostInformationDisplay, ImageView pingIndicator,
            ResultsAssemblyLayoutBinding resultsAssemblyLayout, SpeedDisplay speedDisplayDownload,
            SpeedDisplay speedDisplayUpload, SpeedResultsAssemblyBinding speedResultsAssembly,
            SuiteCompletedResultsItem suiteCompletedResultsItem) {
        this.rootView = rootView;
        this.anchorView = anchorView;
        this.connectingButton = connectingButton;
        this.gauge = gauge;
        this.graphView = graphView;
        this.hostInformationDisplay = hostInformationDisplay;
        this.pingIndicator = pingIndicator;
        this.resultsAssemblyLayout = resultsAssemblyLayout;
        this.speedDisplayDownload = speedDisplayDownload;
        this.speedDisplayUpload = speedDisplayUpload;
        this.speedResultsAssembly = speedResultsAssembly;
        this.suiteCompletedResultsItem = suiteCompletedResultsItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required because the layout's views need a container to go into. The explicit
     * check fails with the message "parent" before anything is inflated. The two-argument inflate
     * with a non-null root attaches the views to parent, and bind then searches parent for them.
     */
    public static InternetFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.internet_fragment, parent);
        return bind(parent);
    }

    public static InternetFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.anchor_view;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }
            // The nested bind runs right after its container is found and before connecting_button
            // is looked up. Whatever that call does with the container happens first, while id
            // still holds anchor_view.
            AnchorViewBinding binding_anchorView = AnchorViewBinding.bind(anchorView);
            id = R.id.connecting_button;
            ConnectingButton connectingButton = ViewBindings.findChildViewById(rootView, id);
            if (connectingButton == null) {
                break missingId;
            }
            id = R.id.gauge;
            Gauge gauge = ViewBindings.findChildViewById(rootView, id);
            if (gauge == null) {
                break missingId;
            }
            id = R.id.graph_view;
            GraphViewContainer graphView = ViewBindings.findChildViewById(rootView, id);
            if (graphView == null) {
                break missingId;
            }
            id = R.id.host_information_display;
            View hostInformationDisplay = ViewBindings.findChildViewById(rootView, id);
            if (hostInformationDisplay == null) {
                break missingId;
            }
            HostInformationDisplayBinding binding_hostInformationDisplay =
                    HostInformationDisplayBinding.bind(hostInformationDisplay);
            id = R.id.ping_indicator;
            ImageView pingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pingIndicator == null) {
                break missingId;
            }
            id = R.id.results_assembly_layout;
            View resultsAssemblyLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsAssemblyLayout == null) {
                break missingId;
            }
            ResultsAssemblyLayoutBinding binding_resultsAssemblyLayout =
                    ResultsAssemblyLayoutBinding.bind(resultsAssemblyLayout);
            // R.id field names follow the layout's id attributes exactly, so these two ids keep
            // the camel-case spelling used in the layout, unlike their snake-case neighbours.
            id = R.id.speedDisplayDownload;
            SpeedDisplay speedDisplayDownload = ViewBindings.findChildViewById(rootView, id);
            if (speedDisplayDownload == null) {
                break missingId;
            }
            id = R.id.speedDisplayUpload;
            SpeedDisplay speedDisplayUpload = ViewBindings.findChildViewById(rootView, id);
            if (speedDisplayUpload == null) {
                break missingId;
            }
            id = R.id.speed_results_assembly;
            View speedResultsAssembly = ViewBindings.findChildViewById(rootView, id);
            if (speedResultsAssembly == null) {
                break missingId;
            }
            SpeedResultsAssemblyBinding binding_speedResultsAssembly =
                    SpeedResultsAssemblyBinding.bind(speedResultsAssembly);
            id = R.id.suite_completed_results_item;
            SuiteCompletedResultsItem suiteCompletedResultsItem =
                    ViewBindings.findChildViewById(rootView, id);
            if (suiteCompletedResultsItem == null) {
                break missingId;
            }
            // Reached only when all eleven lookups and the four nested binds completed. The
            // binding stores the nested bindings, not the raw container views.
            return new InternetFragmentBinding(rootView, binding_anchorView, connectingButton, gauge,
                    graphView, binding_hostInformationDisplay, pingIndicator,
                    binding_resultsAssemblyLayout, speedDisplayDownload, speedDisplayUpload,
                    binding_speedResultsAssembly, suiteCompletedResultsItem);
        }
        // Reached by a break out of the labeled block; id holds the first lookup that returned
        // null, and its resource name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
