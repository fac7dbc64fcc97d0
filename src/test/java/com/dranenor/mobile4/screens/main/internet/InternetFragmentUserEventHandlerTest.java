/*
 * Drives the speed-test screen's event handler with a navigator that records what it is asked to
 * show. It checks whether a server tap pushes the server list as a page or opens it as a dialog.
 * The handler gets a DisplayLayout built from the current resources, and every other constructor
 * argument is null. The tap path therefore reaches only the layout and the navigator. The first
 * test runs on Robolectric's default configuration. The second pins an 800dp-wide, 1100dp-tall
 * portrait screen.
 */
package com.dranenor.mobile4.screens.main.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.navigation.FragmentLifecycleListener;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The speed-test screen's server tap opens the server list: as a dialog on the large tablet layout, else as a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InternetFragmentUserEventHandlerTest {

    /** The navigator the screen is given, noting what it was asked to show. */
    private static class Navigator implements FragmentStackNavigator {
        /**
         * Every fragment handed to pushFragment, in call order.
         */
        final List<Fragment> pushed = new ArrayList<>();
        /**
         * Every dialog handed to showDialog, in call order.
         */
        final List<DialogFragment> dialogs = new ArrayList<>();

        /**
         * Listener and pop calls are no-ops because the tests read only the two lists.
         */
        @Override public void addStackListener(FragmentLifecycleListener listener) { }
        @Override public void showDialog(DialogFragment dialog) { dialogs.add(dialog); }
        @Override public void removeStackListener(FragmentLifecycleListener listener) { }
        @Override public void pushFragment(Fragment fragment, PushFragmentOptions options) { pushed.add(fragment); }
        @Override public void popFragment() { }
        /**
         * Returns real options tied to this navigator and the source fragment, so the handler's
         * push call gets a usable argument.
         */
        @Override public PushFragmentOptions newPushOptions(Fragment from) { return new PushFragmentOptions(this, from); }
        @Override public void popToRoot() { }
    }

    /**
     * Builds a new handler and navigator on each call, so the two tests share no state.
     */
    private Navigator tapServer() {
        InternetFragmentUserEventHandler handler = new InternetFragmentUserEventHandler(null, null, null,
                new DisplayLayout(RuntimeEnvironment.getApplication().getResources()), null, null, null, null,
                null, null, null);
        Navigator navigator = new Navigator();
        // The navigator must be set before the tap, since the tap hands the server list to it.
        handler.setFragmentStackNavigator(navigator);
        // The handler picks page or dialog from the DisplayLayout it was given.
        handler.onServerHostClicked();
        return navigator;
    }

    @Test
    public void onAPhoneTheServerListIsPushedAsAPage() {
        Navigator navigator = tapServer();
        // Default configuration: nothing goes through showDialog.
        assertEquals(0, navigator.dialogs.size());
        assertEquals(1, navigator.pushed.size());
        // The single pushed page must be the server selection screen.
        assertTrue(navigator.pushed.get(0) instanceof ServerSelectionFragment);
    }

    @Test
    @Config(qualifiers = "w800dp-h1100dp-port")
    public void onTheLargeTabletTheServerListOpensAsADialog() {
        // With the tall tablet qualifiers the same tap pushes nothing and shows exactly one
        // dialog.
        Navigator navigator = tapServer();
        assertEquals(0, navigator.pushed.size());
        assertEquals(1, navigator.dialogs.size());
    }
}
