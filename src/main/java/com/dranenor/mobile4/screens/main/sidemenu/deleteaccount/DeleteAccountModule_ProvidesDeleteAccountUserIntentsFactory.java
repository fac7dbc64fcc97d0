/*
 * Builds DeleteAccountIntents by fetching five inputs inside get() and passing them to the module
 * in one call: an Android Context, the side menu view, the credentials repository, the deletion
 * manager and the feedback prompt manager. The constructor and create only store the providers.
 * The resulting object is the one that DeleteAccountFragment_MembersInjector assigns to the
 * fragment's intents field when it is wired to this factory.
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

/**
 * Supplies DeleteAccountIntents from an Android Context, the side menu, the credentials
 * repository, the deletion manager and the feedback prompt manager. The Context comes from
 * whatever provider is passed in, so its lifetime is set by the wiring, not by this class.
 */
public final class DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory implements Factory<DeleteAccountIntents> {
  private final DeleteAccountModule module;

  private final Provider<Context> contextProvider;

  /**
   * Has the same type as the side menu that DeleteAccountFragment_MembersInjector injects, so the
   * intents and the fragment get the same view only if both are given the same provider.
   */
  private final Provider<SideMenuView> sideMenuProvider;

  /**
   * Also an input to the deletion manager factory. Two separate get() calls give the intents and
   * the deletion manager the same repository only if this provider returns a shared instance.
   */
  private final Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider;

  private final Provider<AccountDeletionManager> accountDeletionManagerProvider;

  private final Provider<FeedbackPromptManager> feedbackPromptManagerProvider;

  public DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory(DeleteAccountModule module,
      Provider<Context> contextProvider, Provider<SideMenuView> sideMenuProvider,
      Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider,
      Provider<AccountDeletionManager> accountDeletionManagerProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sideMenuProvider = sideMenuProvider;
    this.deleteAccountCredentialsRepositoryProvider = deleteAccountCredentialsRepositoryProvider;
    this.accountDeletionManagerProvider = accountDeletionManagerProvider;
    this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
  }

  public static DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory create(
      DeleteAccountModule module, Provider<Context> contextProvider,
      Provider<SideMenuView> sideMenuProvider,
      Provider<DeleteAccountCredentialsRepository> deleteAccountCredentialsRepositoryProvider,
      Provider<AccountDeletionManager> accountDeletionManagerProvider,
      Provider<FeedbackPromptManager> feedbackPromptManagerProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory(module, contextProvider, sideMenuProvider, deleteAccountCredentialsRepositoryProvider, accountDeletionManagerProvider, feedbackPromptManagerProvider);
  }

  /**
   * Static form for callers that already have all five values. The argument order matches the
   * module method exactly, and checkNotNullFromProvides throws if the module returns null.
   */
  public static DeleteAccountIntents providesDeleteAccountUserIntents(DeleteAccountModule instance,
      Context context, SideMenuView sideMenu,
      DeleteAccountCredentialsRepository deleteAccountCredentialsRepository,
      AccountDeletionManager accountDeletionManager,
      FeedbackPromptManager feedbackPromptManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteAccountUserIntents(context, sideMenu, deleteAccountCredentialsRepository, accountDeletionManager, feedbackPromptManager));
  }

  @Override
  public DeleteAccountIntents get() {
    // The providers are asked in declaration order, context first and feedback prompt manager
    // last. If any of them throws, the module is not called.
    return providesDeleteAccountUserIntents(module, contextProvider.get(), sideMenuProvider.get(), deleteAccountCredentialsRepositoryProvider.get(), accountDeletionManagerProvider.get(), feedbackPromptManagerProvider.get());
  }
}
