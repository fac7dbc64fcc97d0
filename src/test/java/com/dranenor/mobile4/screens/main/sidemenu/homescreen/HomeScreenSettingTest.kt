/*
 * Builds the home-screen chooser from HomeScreenModule over a real HomeScreenManagerImpl whose
 * SettingsDb writes to a named SharedPreferences file, then selects tabs through the module's user
 * intent and checks what is stored, logged and emitted. A fresh manager over the same preferences
 * reads the choice back as a later start would, and a main-view presenter built through AppModule
 * maps that choice to a navigation position. The presenter's row lists are captured with a
 * TestObserver, and selected reduces each list to its checked tabs.
 */
package com.dranenor.mobile4.screens.main.sidemenu.homescreen

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.dranenor.mobile4.app.AppModule
import com.dranenor.mobile4.app.homescreen.HomeScreenManagerImpl
import com.dranenor.mobile4.app.homescreen.HomeScreenTab
import com.dranenor.mobile4.screens.main.InstallReferrerManager
import com.dranenor.mobile4.screens.main.InstallReferrerStatus
import com.dranenor.mobile4.screens.main.MainViewActivityModule
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics
import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The side menu's default-home-screen page: a tap stores the choice (as made in settings), which
 * the main screen opens on at the next start, and the list moves its checkmark when the stored
 * choice changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenSettingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Robolectric resets SharedPreferences between tests, and JUnit creates new fields for each
     * test, so each test begins with no stored choice.
     */
    private val settingsDb = object : SettingsDb() {
        override fun prefs(): SharedPreferences = context.getSharedPreferences("home-screen-test", Context.MODE_PRIVATE)
    }

    /**
     * Reports no install-referrer status.
     */
    private val noReferrer = object : InstallReferrerManager {
        override fun initialize() {}
        override fun observeInstallReferrerStatus(): Observable<InstallReferrerStatus> = Observable.never()
    }

    /**
     * Records each analytics call as a short tag, so the tests can compare the exact sequence that
     * was logged.
     */
    private class Events : DowndetectorDialogAnalytics {
        val logged = mutableListOf<String>()
        override fun logDowndetectorSelected() { logged += "dd" }
        override fun logDowndetectorSettingsSelected() { logged += "dd-settings" }
        override fun logSpeedtestSettingsSelected() { logged += "st-settings" }
        override fun logSpeedtestSelected() { logged += "st" }
        override fun logDismissed() { logged += "dismissed" }
        override fun logOnboardingSelected() { logged += "onboarding" }
    }

    private val module = HomeScreenModule()
    private val manager = HomeScreenManagerImpl(settingsDb, noReferrer)
    private val events = Events()

    /**
     * Tabs checked in one emitted list; for example, a list with only DOWNDETECTOR selected gives
     * [DOWNDETECTOR].
     */
    private fun selected(rows: List<HomeScreenViewState>) = rows.filter { it.isSelected }.map { it.tab }

    @Test
    fun choosingDowndetectorIsStoredAndChecked() {
        val presenter = module.providePresenter(module.provideInteractor(manager))
        val rows = presenter.getViewStates().test()
        presenter.onReady()

        module.provideUserIntent(manager, events).selectHomeScreen(HomeScreenTab.DOWNDETECTOR)

        // A fresh manager reads only what was stored, which shows the choice was persisted and not
        // just held by manager.
        val next = HomeScreenManagerImpl(settingsDb, noReferrer)
        assertEquals(HomeScreenTab.DOWNDETECTOR, next.getHomeScreenOption())
        // The next start's main screen opens on the outage tab (position 2), through the graph's interactor.
        val mainInteractor = AppModule(context as Application)
            .providesInteractorImpl(null, null, null, null, null, null, null, null, null, next, null)
        // Every other interactor dependency is null, so this path must rely on the home-screen
        // manager alone.
        assertEquals(2, MainViewActivityModule(null).providesMainView_Presenter(mainInteractor).getHomeScreenNavigationItem(false))
        // Besides the tab, the choice stores a location option of SETTINGS under its own key.
        assertEquals("SETTINGS", settingsDb.safeGetString(HomeScreenManagerImpl.PREF_KEY_HOME_SCREEN_LOCATION_OPTION, null))
        assertEquals(listOf("dd-settings"), events.logged)
        // The first emission, at onReady, checks SPEEDTEST while nothing is stored; the second
        // follows the selection.
        assertEquals(listOf(HomeScreenTab.SPEEDTEST), selected(rows.values()[0]))
        assertEquals(listOf(HomeScreenTab.DOWNDETECTOR), selected(rows.values()[1]))
        // Every tab appears as a row, whether checked or not.
        assertEquals(HomeScreenTab.values().size, rows.values()[1].size)
    }

    @Test
    fun theListFollowsTheChoiceOnlyWhileReady() {
        val presenter = module.providePresenter(module.provideInteractor(manager))
        val rows = presenter.getViewStates().test()
        val userIntent = module.provideUserIntent(manager, events)

        presenter.onReady()
        // After dispose, the next selection adds no row list, so only the first emission remains.
        presenter.dispose()
        userIntent.selectHomeScreen(HomeScreenTab.DOWNDETECTOR)
        assertEquals(1, rows.valueCount())

        // Made ready again, the presenter emits once on becoming ready and once for the new
        // choice, which gives three emissions in all.
        presenter.onReady()
        userIntent.selectHomeScreen(HomeScreenTab.SPEEDTEST)
        assertEquals(listOf(HomeScreenTab.SPEEDTEST), selected(rows.values().last()))
        assertEquals(3, rows.valueCount())
        // Both selections are logged, including the one made while the presenter was disposed,
        // because logging goes through the user intent and not through the presenter.
        assertEquals(listOf("dd-settings", "st-settings"), events.logged)
    }
}
