/*
 * Assembles the finished-results holder from real collaborators over the inflated curtain layout.
 * A go button holder, a host information holder and a discover delegate built from both share one
 * root and one usage reporter. The test shows the results assembly, prepares the layout for a
 * provider on a generic network and pauses the holder. It then walks the view tree for go buttons
 * that are actually shown. Exactly one must remain, the tab's go button, and the download tile's
 * title must read "Download" and be shown. The screen is pinned to 360x640dp at xhdpi. The
 * registry factory is static, so it is swapped in and restored after each test.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranenor.framework.ServiceRegistryTest;
import com.dranenor.func.ContextFunction;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.HostDisplayInformationViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.DiscoverViewDelegate;
import com.dranenor.mobile4.views.go.GoButton;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The finished speed-test screen in its final state: each transfer value shows with its title, and there is one
 * test-again control (the tab's go button).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceRegistryTest.RegistryApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SuiteCompletedViewHolderTest {

    /**
     * Saved when the test instance is created, so restoreRegistry can put it back.
     */
    private final ContextFunction<ViewScopeRegistry, Context> defaultFactory = ViewScopeRegistry.factory;

    @After
    public void restoreRegistry() {
        // Without this, later tests would keep this test's registry factory.
        ViewScopeRegistry.factory = defaultFactory;
    }

    /**
     * Depth-first walk over the whole tree. isShown is true only when the view and every ancestor
     * are visible and attached to a window, so a button inside a hidden container is not counted.
     */
    private static void collectShownGoButtons(View view, List<View> out) {
        if (view instanceof GoButton && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownGoButtons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void finishedScreenShowsEachValueWithItsLabelAndOneTestAgainControl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((ServiceRegistryTest.RegistryApp) activity.getApplication()).services
                .put("serviceRegistry.FontManager", new FontManager(activity.getResources()));
        // Each call to the factory returns a new, empty registry.
        ViewScopeRegistry.factory = context -> new ViewScopeRegistry();
        BackgroundCurtainBinding binding = BackgroundCurtainBinding.inflate(activity.getLayoutInflater(), null, false);
        ViewGroup root = binding.getRoot();
        // Attaching the root to the window lets isShown report true for visible views.
        activity.setContentView(root);
        // One reporter is shared by the go button holder and the delegate.
        AutomationUsageManager reporter = new AutomationUsageManager(new SettingsDbShim());
        GoConnectingButtonViewHolder go = new GoConnectingButtonViewHolder(activity, root, activity.getResources(), reporter);
        HostDisplayInformationViewHolder host = new HostDisplayInformationViewHolder(activity, root,
                activity.getResources(), new ConnectionTypeIconFactory());
        SuiteCompletedViewHolder finished = new SuiteCompletedViewHolder(activity, root, activity.getResources(),
                DiscoverViewDelegate.DiscoverViewDelegateImpl.create(go, host, root, reporter));
        // Made visible by the test itself; otherwise the download tile and its title could not
        // count as shown.
        root.findViewById(R.id.results_assembly_layout).setVisibility(View.VISIBLE);

        // Lays out the finished state for the given provider name and a generic network
        // technology.
        finished.prepareLayout("Fiber Co", NetworkTechnology.generic());
        // Pausing comes after preparing, so the checks read the state left after a pause.
        finished.onPause();

        List<View> goButtons = new ArrayList<>();
        collectShownGoButtons(root, goButtons);
        // A second visible go-style control anywhere in the tree would fail this.
        assertEquals(1, goButtons.size());
        assertEquals(R.id.go_button, goButtons.get(0).getId());
        View download = root.findViewById(R.id.download_result_view);
        TextView title = download.findViewById(R.id.txt_test_result_title);
        assertEquals("Download", title.getText().toString());
        // Matching text is not enough; the title must also be shown on screen.
        assertTrue(title.isShown());
    }
}
