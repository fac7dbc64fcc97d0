/*
 * Hosts a NavigationFragment built around a root fragment in a Robolectric activity, pushes a
 * second plain fragment, then pops it with handleBackPress. After each step the test flushes the
 * stack's child fragment manager, so pending transactions have run before getCurrentFragment is
 * read. A second test asks MainTabFactory for the speed and video tabs and checks which host type
 * each returns.
 */
package com.dranenor.mobile4.screens.main.navigation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dranenor.mobile4.screens.main.MainTabFactory;
import com.dranenor.mobile4.screens.main.MainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The page stack the side menu (and each tab) keeps: a pushed page sits on the root until back pops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationFragmentTest {

    @Test
    public void pushedPageShowsOnTopAndBackReturnsToTheRoot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment root = new Fragment();
        NavigationFragment stack = NavigationFragment.newInstance(root);
        // commitNow attaches the stack at once, but the child transaction that shows the root may
        // still be queued, hence the flush below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stack).commitNow();
        stack.getChildFragmentManager().executePendingTransactions();
        assertSame(root, stack.getCurrentFragment());
        assertFalse(stack.hasBackStack());

        Fragment page = new Fragment();
        stack.newPushOptions(page).enterAnimation(0).exitAnimation(0).push();
        stack.getChildFragmentManager().executePendingTransactions();
        assertSame(page, stack.getCurrentFragment());
        assertTrue(stack.hasBackStack());

        // true means the press was used here to pop the pushed page rather than passed on.
        assertTrue(stack.handleBackPress());
        stack.getChildFragmentManager().executePendingTransactions();
        assertSame(root, stack.getCurrentFragment());
        // Nothing is left to pop above the root: the press goes on to the host.
        assertFalse(stack.handleBackPress());
    }

    @Test
    public void theNamedTabsOpenTheirOwnPages() {
        MainTabFactory tabs = new MainTabFactory();
        assertTrue(tabs.createFragment(MainView.TabDef.TAB_SPEED) instanceof NavigationFragment);
        assertTrue(tabs.createFragment(MainView.TabDef.TAB_VIDEO) instanceof NavHostFragment);
    }
}
