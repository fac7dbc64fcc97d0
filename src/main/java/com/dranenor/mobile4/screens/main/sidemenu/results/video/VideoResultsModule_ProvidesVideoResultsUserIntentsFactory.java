/*
 * Builds VideoResultsUserIntents from three dependencies: a ResultsManager, a SideMenuView and a
 * UserConfirmationPromptManager. Each comes from its own provider and is handed to the module's
 * provides method. The factory stores the module and the three providers and caches nothing. So
 * each get() reads every provider once and makes one module call, and any sharing of the result
 * must come from a wrapper outside this class.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VideoResultsModule_ProvidesVideoResultsUserIntentsFactory
        implements Factory<VideoResultsUserIntents> {
    private final VideoResultsModule module;

    private final Provider<ResultsManager> resultsManagerProvider;

    /**
     * The side menu is supplied lazily through a provider, so it is resolved only when get() runs,
     * not when the factory is built.
     */
    private final Provider<SideMenuView> sideMenuProvider;

    /**
     * Confirmation prompt manager source, also read once per get() call.
     */
    private final Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider;

    public VideoResultsModule_ProvidesVideoResultsUserIntentsFactory(VideoResultsModule module,
            Provider<ResultsManager> resultsManagerProvider,
            Provider<SideMenuView> sideMenuProvider,
            Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider) {
        this.module = module;
        this.resultsManagerProvider = resultsManagerProvider;
        this.sideMenuProvider = sideMenuProvider;
        this.userConfirmationPromptManagerProvider = userConfirmationPromptManagerProvider;
    }

    @Override
    public VideoResultsUserIntents get() {
        // Java evaluates arguments left to right, so the providers are read in this order: results
        // manager, side menu, prompt manager. If one throws, the later ones are not read.
        return providesVideoResultsUserIntents(module, resultsManagerProvider.get(),
                sideMenuProvider.get(), userConfirmationPromptManagerProvider.get());
    }

    public static VideoResultsModule_ProvidesVideoResultsUserIntentsFactory create(
            VideoResultsModule module,
            Provider<ResultsManager> resultsManagerProvider,
            Provider<SideMenuView> sideMenuProvider,
            Provider<UserConfirmationPromptManager> userConfirmationPromptManagerProvider) {
        return new VideoResultsModule_ProvidesVideoResultsUserIntentsFactory(module,
                resultsManagerProvider, sideMenuProvider, userConfirmationPromptManagerProvider);
    }

    /**
     * Static form, used when the three values are already at hand. checkNotNullFromProvides throws
     * a NullPointerException if the module returns null instead of passing the null on.
     */
    public static VideoResultsUserIntents providesVideoResultsUserIntents(
            VideoResultsModule instance,
            ResultsManager resultsManager,
            SideMenuView sideMenu,
            UserConfirmationPromptManager userConfirmationPromptManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesVideoResultsUserIntents(resultsManager, sideMenu,
                userConfirmationPromptManager));
    }
}
