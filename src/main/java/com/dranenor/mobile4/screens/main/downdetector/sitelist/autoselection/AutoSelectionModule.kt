/*
 * Dagger wiring for auto-selection in which every binding is @Scoped, so within one scoped
 * component the same manager instance reaches both the interactor, from which the presenter reads
 * the chosen site, and the navigator that receives site lists from the view.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator
import dagger.Module
import dagger.Provides

@Module
class AutoSelectionModule {

    @Provides
    @Scoped
    fun provideAutoSelectionManager(downdetectorAppDataSource: DownDetectorRepository, ddPushNotificationManager: DDPushNotificationManager): AutoSelectionManager {
        return AutoSelectionManagerImpl(downdetectorAppDataSource, ddPushNotificationManager)
    }

    @Provides
    @Scoped
    fun provideInteractor(displayLayout: DisplayLayout, autoSelectionManager: AutoSelectionManager): AutoSelectionInteractor {
        return AutoSelectionInteractorImpl(displayLayout, autoSelectionManager)
    }

    @Provides
    @Scoped
    fun providePresenter(interactor: AutoSelectionInteractor): AutoSelectionPresenter {
        // The presenter depends only on the interactor, never on the manager directly.
        return AutoSelectionPresenterImpl(interactor)
    }

    @Provides
    @Scoped
    fun provideUserIntent(downdetectorNavigator: DowndetectorNavigator, autoSelectionManager: AutoSelectionManager): AutoSelectionNavigator {
        // Builds the navigator from the downdetector navigator plus the same scoped manager the
        // interactor holds.
        return AutoSelectionUserIntentImpl(downdetectorNavigator, autoSelectionManager);
    }
}
