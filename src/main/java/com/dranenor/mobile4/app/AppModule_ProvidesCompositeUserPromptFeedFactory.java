/*
 * Assembles the CompositeUserPromptFeed that AppModule builds from thirteen prompt managers and
 * prompt feeds. The constructor and create only store the module and the thirteen providers. Each
 * get call pulls one value from every provider in declaration order, casts it to the matching
 * parameter type and passes the full list to the static method. That method invokes the module and
 * throws NullPointerException if it returns null. Several inputs share a type, so the pairing
 * between each provider and its parameter slot rests entirely on position.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.CompositeUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.LockoutPromptManager;
import com.dranenor.speedtest.app.userprompt.OneTimePromptManager;
import com.dranenor.speedtest.app.userprompt.PermissionPrePromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.SilenceableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UpgradePromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesCompositeUserPromptFeedFactory implements Factory {
    private final AppModule module;

    private final Provider oneTimePromptManagerProvider;

    private final Provider upgradePromptManagerProvider;

    /**
     * feedbackPromptManagerProvider and videoEndOfTestPromptManagerProvider are both cast to
     * FeedbackPromptManager. Swapping these two providers compiles and runs, but each instance
     * then lands in the other's slot of the module call.
     */
    private final Provider feedbackPromptManagerProvider;

    private final Provider lockoutPromptManagerProvider;

    /**
     * videoTestPromptFeedProvider and welcomePromptFeedProvider both yield
     * SilenceableUserPromptFeed values; only their position tells them apart.
     */
    private final Provider videoTestPromptFeedProvider;

    private final Provider videoEndOfTestPromptManagerProvider;

    private final Provider removableUserPromptFeedProvider;

    private final Provider welcomePromptFeedProvider;

    /**
     * welcomeUserConfirmationPromptManagerProvider and
     * ratingsUserConfirmationPromptManagerProvider both yield UserConfirmationPromptManager. Their
     * order must stay aligned across the constructor, get and the module call.
     */
    private final Provider welcomeUserConfirmationPromptManagerProvider;

    private final Provider inputTextConfirmationPromptManagerProvider;

    private final Provider ratingsUserConfirmationPromptManagerProvider;

    private final Provider choicesConfirmationPromptManagerProvider;

    private final Provider permissionPrePromptManagerProvider;

    /**
     * Every provider parameter has the raw Provider type, so the compiler cannot catch two of them
     * passed in the wrong order. The mistake surfaces as ClassCastException in get when the types
     * differ, or not at all when they match.
     */
    public AppModule_ProvidesCompositeUserPromptFeedFactory(AppModule module, Provider oneTimePromptManagerProvider, Provider upgradePromptManagerProvider, Provider feedbackPromptManagerProvider, Provider lockoutPromptManagerProvider, Provider videoTestPromptFeedProvider, Provider videoEndOfTestPromptManagerProvider, Provider removableUserPromptFeedProvider, Provider welcomePromptFeedProvider, Provider welcomeUserConfirmationPromptManagerProvider, Provider inputTextConfirmationPromptManagerProvider, Provider ratingsUserConfirmationPromptManagerProvider, Provider choicesConfirmationPromptManagerProvider, Provider permissionPrePromptManagerProvider) {
        this.module = module;
        this.oneTimePromptManagerProvider = oneTimePromptManagerProvider;
        this.upgradePromptManagerProvider = upgradePromptManagerProvider;
        this.feedbackPromptManagerProvider = feedbackPromptManagerProvider;
        this.lockoutPromptManagerProvider = lockoutPromptManagerProvider;
        this.videoTestPromptFeedProvider = videoTestPromptFeedProvider;
        this.videoEndOfTestPromptManagerProvider = videoEndOfTestPromptManagerProvider;
        this.removableUserPromptFeedProvider = removableUserPromptFeedProvider;
        this.welcomePromptFeedProvider = welcomePromptFeedProvider;
        this.welcomeUserConfirmationPromptManagerProvider = welcomeUserConfirmationPromptManagerProvider;
        this.inputTextConfirmationPromptManagerProvider = inputTextConfirmationPromptManagerProvider;
        this.ratingsUserConfirmationPromptManagerProvider = ratingsUserConfirmationPromptManagerProvider;
        this.choicesConfirmationPromptManagerProvider = choicesConfirmationPromptManagerProvider;
        this.permissionPrePromptManagerProvider = permissionPrePromptManagerProvider;
    }

    @Override
    public CompositeUserPromptFeed get() {
        // Thirteen provider lookups happen on every call, left to right. If one throws, no later
        // provider is asked and the module is not called.
        return providesCompositeUserPromptFeed(module, (OneTimePromptManager) oneTimePromptManagerProvider.get(), (UpgradePromptManager) upgradePromptManagerProvider.get(), (FeedbackPromptManager) feedbackPromptManagerProvider.get(), (LockoutPromptManager) lockoutPromptManagerProvider.get(), (SilenceableUserPromptFeed) videoTestPromptFeedProvider.get(), (FeedbackPromptManager) videoEndOfTestPromptManagerProvider.get(), (RemovableUserPromptFeed) removableUserPromptFeedProvider.get(), (SilenceableUserPromptFeed) welcomePromptFeedProvider.get(), (UserConfirmationPromptManager) welcomeUserConfirmationPromptManagerProvider.get(), (InputTextConfirmationPromptManager) inputTextConfirmationPromptManagerProvider.get(), (UserConfirmationPromptManager) ratingsUserConfirmationPromptManagerProvider.get(), (ChoicesConfirmationPromptManager) choicesConfirmationPromptManagerProvider.get(), (PermissionPrePromptManager) permissionPrePromptManagerProvider.get());
    }

    public static AppModule_ProvidesCompositeUserPromptFeedFactory create(AppModule module, Provider oneTimePromptManagerProvider, Provider upgradePromptManagerProvider, Provider feedbackPromptManagerProvider, Provider lockoutPromptManagerProvider, Provider videoTestPromptFeedProvider, Provider videoEndOfTestPromptManagerProvider, Provider removableUserPromptFeedProvider, Provider welcomePromptFeedProvider, Provider welcomeUserConfirmationPromptManagerProvider, Provider inputTextConfirmationPromptManagerProvider, Provider ratingsUserConfirmationPromptManagerProvider, Provider choicesConfirmationPromptManagerProvider, Provider permissionPrePromptManagerProvider) {
        return new AppModule_ProvidesCompositeUserPromptFeedFactory(module, oneTimePromptManagerProvider, upgradePromptManagerProvider, feedbackPromptManagerProvider, lockoutPromptManagerProvider, videoTestPromptFeedProvider, videoEndOfTestPromptManagerProvider, removableUserPromptFeedProvider, welcomePromptFeedProvider, welcomeUserConfirmationPromptManagerProvider, inputTextConfirmationPromptManagerProvider, ratingsUserConfirmationPromptManagerProvider, choicesConfirmationPromptManagerProvider, permissionPrePromptManagerProvider);
    }

    /**
     * Callers that already hold all thirteen objects can build the feed here directly, but the
     * same positional pairing applies. The two FeedbackPromptManager, two
     * SilenceableUserPromptFeed and two UserConfirmationPromptManager parameters each accept the
     * other's value without complaint.
     */
    public static CompositeUserPromptFeed providesCompositeUserPromptFeed(AppModule instance, OneTimePromptManager oneTimePromptManager, UpgradePromptManager upgradePromptManager, FeedbackPromptManager feedbackPromptManager, LockoutPromptManager lockoutPromptManager, SilenceableUserPromptFeed videoTestPromptFeed, FeedbackPromptManager videoEndOfTestPromptManager, RemovableUserPromptFeed removableUserPromptFeed, SilenceableUserPromptFeed welcomePromptFeed, UserConfirmationPromptManager welcomeUserConfirmationPromptManager, InputTextConfirmationPromptManager inputTextConfirmationPromptManager, UserConfirmationPromptManager ratingsUserConfirmationPromptManager, ChoicesConfirmationPromptManager choicesConfirmationPromptManager, PermissionPrePromptManager permissionPrePromptManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesCompositeUserPromptFeed(oneTimePromptManager, upgradePromptManager, feedbackPromptManager, lockoutPromptManager, videoTestPromptFeed, videoEndOfTestPromptManager, removableUserPromptFeed, welcomePromptFeed, welcomeUserConfirmationPromptManager, inputTextConfirmationPromptManager, ratingsUserConfirmationPromptManager, choicesConfirmationPromptManager, permissionPrePromptManager));
    }

}
