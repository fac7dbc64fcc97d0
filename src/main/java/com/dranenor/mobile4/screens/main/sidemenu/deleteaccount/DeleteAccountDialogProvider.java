/*
 * Builds DeleteAccountIntents on demand from five dependencies: context, side menu view, deletion
 * credentials repository, account deletion manager and feedback prompt manager. They are passed,
 * with the module, to providesDeleteAccountUserIntents. create and the private constructor only
 * store the providers, and nothing is resolved until get(). A provider that cannot supply its
 * value therefore fails inside get(), not when the factory is built. No instance is cached between
 * calls.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import android.content.Context;

import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager;
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountDialogProvider implements Factory<DeleteAccountIntents> {
    private final Provider<AccountDeletionManager> accountDeletionProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider;
    private final DeleteAccountModule module;
    private final Provider<SideMenuView> sideMenuProvider;
    private final Provider<FeedbackPromptManager> userPromptManagerProvider;

    /**
     * The argument order must match create. Every provider has a distinct type, so a swap here
     * shows up as a compile error.
     */
    private DeleteAccountDialogProvider(DeleteAccountModule deleteAccountModule, Provider<Context> contextProvider, Provider<SideMenuView> sideMenuProvider, Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider, Provider<AccountDeletionManager> accountDeletionProvider, Provider<FeedbackPromptManager> userPromptManagerProvider) {
        this.module = deleteAccountModule;
        this.contextProvider = contextProvider;
        this.sideMenuProvider = sideMenuProvider;
        this.credentialsRepositoryProvider = credentialsRepositoryProvider;
        this.accountDeletionProvider = accountDeletionProvider;
        this.userPromptManagerProvider = userPromptManagerProvider;
    }

    public static DeleteAccountDialogProvider create(DeleteAccountModule deleteAccountModule, Provider<Context> contextProvider, Provider<SideMenuView> sideMenuProvider, Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider, Provider<AccountDeletionManager> accountDeletionProvider, Provider<FeedbackPromptManager> userPromptManagerProvider) {
        return new DeleteAccountDialogProvider(deleteAccountModule, contextProvider, sideMenuProvider, credentialsRepositoryProvider, accountDeletionProvider, userPromptManagerProvider);
    }

    /**
     * A null from the module method is turned into a NullPointerException here, so callers never
     * receive a null DeleteAccountIntents.
     */
    public static DeleteAccountIntents provideIntents(DeleteAccountModule deleteAccountModule, Context context, SideMenuView sideMenuView, DeleteAccountCredentialsRepository credentialsRepository, AccountDeletionManager accountDeletion, FeedbackPromptManager userPromptManager) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.providesDeleteAccountUserIntents(context, sideMenuView, credentialsRepository, accountDeletion, userPromptManager));
    }

    @Override
    public DeleteAccountIntents get() {
        // Providers are queried in argument order: context, side menu, credentials repository,
        // deletion manager, then prompt manager. Each get() repeats all five lookups.
        return provideIntents(this.module, this.contextProvider.get(), this.sideMenuProvider.get(), this.credentialsRepositoryProvider.get(), this.accountDeletionProvider.get(), this.userPromptManagerProvider.get());
    }
}
