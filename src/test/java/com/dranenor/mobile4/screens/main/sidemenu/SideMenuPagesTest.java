/*
 * Boots the whole app under Robolectric, opens the main screen's drawer, and then walks side-menu
 * pages by clicking real views and polling until the expected view appears. The waits go through
 * runUntil, which advances the main looper in frame-sized steps and sleeps between them so that
 * work on other threads can post back; each wait fails after 20 seconds. Rows are found by their
 * visible label text or by view id, and the tree searches (fragment, labelled, webView) are
 * depth-first and return the first match. The results test reads ResultsFragment's private
 * presenter by reflection and swaps RxJava's global error handler, restoring it in finally.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranenor.mobile4.app.ProgramLauncher;
import com.dranenor.mobile4.screens.main.MainActivity;
import com.dranenor.mobile4.screens.main.MainViewActivity;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsListPresenter;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.syrario.android.speedtest.china.R;

/**
 * The side menu's pages as the main screen's drawer opens them: the create-account page with its
 * e-mail path and its sign-in link, the settings page's two section rows (the home-screen chooser
 * and the delete-account page), and the results page.
 */
// The program's Application in its own sandbox, as AppStartTest hosts it.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
@Config(application = ProgramLauncher.LauncherApplication.class)
public class SideMenuPagesTest {

    /**
     * The main screen under test, set in openTheMenu before each test; the tests search its view
     * tree for their views.
     */
    private MainViewActivity main;

    @Before
    public void openTheMenu() throws InterruptedException {
        // The launcher runs the start-up queue; then the main screen opens.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks the launcher posted, so MainViewActivity is created only after they have
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        main = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        main.findViewById(R.id.side_menu_button).performClick();
        // The drawer animates open through its scroller; computeScroll advances it, and the loop
        // ends once the END-side drawer reports that it is open.
        runUntil(() -> {
            drawer.computeScroll(); // as each drawn frame does
            return drawer.isDrawerOpen(GravityCompat.END);
        });
    }

    @Test
    public void createAccountContinuesToTheWebRegisterPage() throws InterruptedException {
        tap(R.id.create_account_home_button);
        tap(R.id.continue_with_email_button);
        // The web page is added asynchronously, so the test waits for a WebView anywhere under the
        // side-menu container before it reads the URL that Robolectric recorded as last loaded.
        runUntil(() -> webView(main.findViewById(R.id.side_menu_fragment_container)) != null);
        String url = shadowOf(webView(main.findViewById(R.id.side_menu_fragment_container))).getLastLoadedUrl();
        // Only the start of the URL, up to the query, is fixed; the query parameters are not
        // checked.
        assertTrue(url, url.startsWith("https://www.sitehost.example/register?"));
    }

    @Test
    public void createAccountsSignInLinkOpensTheSignInPage() throws InterruptedException {
        tap(R.id.create_account_home_button);
        tap(R.id.sign_in_button);
        // The sign-in page is recognised by its forgot-password link becoming visible.
        runUntil(() -> shown(R.id.forgot_password_text_link));
    }

    @Test
    public void theSettingsSectionRowsOpenTheChooserAndTheDeleteAccountPage() throws InterruptedException {
        openSettings();
        // Each settings section wraps a generic row, and clicking the inner R.id.row of the
        // subscriptions section opens the home-screen chooser.
        main.findViewById(R.id.settings_subscriptions).findViewById(R.id.row).performClick();
        runUntil(() -> shown(R.id.home_screen_list));

        // Back returns to settings, which is recognised again by the background-testing switch.
        main.findViewById(R.id.side_menu_back_button).performClick();
        runUntil(() -> shown(R.id.background_testing_switch));
        // The section is shown to a signed-in user; its row opens the delete-account page.
        View deleteRow = main.findViewById(R.id.settings_privacy).findViewById(R.id.row);
        assertEquals(main.getString(R.string.delete_account),
                ((TextView) main.findViewById(R.id.settings_privacy).findViewById(R.id.label)).getText().toString());
        deleteRow.performClick();
        runUntil(() -> shown(R.id.delete_button));
    }

    @Test
    public void theResultsRowOpensTheResultsPage() throws Exception {
        // Speed and video tabs over the history list.
        openRow(R.string.dranenor_speedtest_bottom_nav_results_tab);
        // The results page counts as ready once both the tab pager and the history list exist in
        // the tree; they need not be visible yet.
        runUntil(() -> main.findViewById(R.id.view_pager) != null && main.findViewById(R.id.recyclerView) != null);

        // A confirmed delete that fails (the result is already gone) leaves the app running.
        List<Throwable> errors = new ArrayList<>();
        // Collects the errors RxJava would otherwise send to its default global handler, which
        // passes undeliverable errors to the thread's uncaught-exception handler, so the test can
        // assert that none arrived.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // ResultsFragment keeps its presenter in a private field, read here by reflection;
            // renaming that field makes getDeclaredField throw NoSuchFieldException.
            Field presenter = ResultsFragment.class.getDeclaredField("presenter");
            presenter.setAccessible(true);
            ResultsFragment page = (ResultsFragment) fragment(main.getSupportFragmentManager(), ResultsFragment.class);
            // Remembered so that the wait below detects a newly shown dialog rather than an
            // earlier one; it may be null.
            Dialog before = ShadowDialog.getLatestDialog();
            ((ResultsListPresenter) presenter.get(page)).confirmDeleteResult("deleted-before");
            runUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            // Presses the dialog's primary button, which confirms the delete.
            ShadowDialog.getLatestDialog().findViewById(R.id.primary_button).performClick();
            // One second of looper time lets the failed delete's outcome post back before errors
            // is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Collections.emptyList(), errors);
        } finally {
            // Restores the default global handler so that later tests in the same JVM do not
            // inherit the collecting one.
            RxJavaPlugins.reset();
        }
    }

    /**
     * Searches each fragment and then its child fragments, depth-first, so fragments nested in a
     * host such as a pager are found; returns the first instance of type, or null.
     */
    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            Fragment found = fragment(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    private void openSettings() throws InterruptedException {
        openRow(R.string.dranenor_speedtest_bottom_nav_settings_tab);
        runUntil(() -> shown(R.id.background_testing_switch));
    }

    /**
     * Finds a visible TextView with the label and then climbs through its parents to the first
     * view with a click listener, because the label itself is usually not the clickable row; the
     * climb relies on some ancestor having a listener.
     */
    private void openRow(int labelId) throws InterruptedException {
        String label = main.getString(labelId);
        // Waits until the label shows, then searches again to get the view itself.
        runUntil(() -> labelled(main.findViewById(R.id.side_menu_fragment_container), label) != null);
        View row = labelled(main.findViewById(R.id.side_menu_fragment_container), label);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Visible means View.isShown: attached, VISIBLE, and with every ancestor VISIBLE, not merely
     * present in the tree.
     */
    private boolean shown(int id) {
        View view = main.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Waits until the view is shown before clicking, so the click does not land during a page
     * transition.
     */
    private void tap(int id) throws InterruptedException {
        runUntil(() -> shown(id));
        main.findViewById(id).performClick();
    }

    /**
     * Depth-first search for a shown TextView whose text equals text exactly; contentEquals
     * compares the characters of the CharSequence, which may be styled.
     */
    private static TextView labelled(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = labelled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first WebView under view, or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper in step with the wall clock (background work posts back) until done. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is twenty seconds of wall-clock time, checked before each poll.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each poll advances the looper by about one frame (16 ms), and the real 20 ms sleep
            // then gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
    }
}
