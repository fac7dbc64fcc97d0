/*
 * Dagger factory for the CompositePromptFeed. create stores the AppModule and thirteen providers.
 * get resolves every provider once per call and passes the values, in declaration order, to the
 * static provideUserPrompt, which forwards them unchanged to the module's
 * provideCompositePromptFeed and rejects a null result. A slot has different names as a field, a
 * constructor parameter and a provideUserPrompt parameter, so only position links them.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.ChoicePromptRouter;
import com.dranenor.speedtest.app.userprompt.CompositePromptFeed;
import com.dranenor.speedtest.app.userprompt.InputTextPromptQueue;
import com.dranenor.speedtest.app.userprompt.LocationPhonePromptQueue;
import com.dranenor.speedtest.app.userprompt.PausablePromptFeed;
import com.dranenor.speedtest.app.userprompt.PromptManager;
import com.dranenor.speedtest.app.userprompt.OneTimePromptManager;
import com.dranenor.speedtest.app.userprompt.ReplaceablePromptFeed;
import com.dranenor.speedtest.app.userprompt.LockoutPromptManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Assembles the CompositePromptFeed from thirteen prompt collaborators. Several types repeat: two
 * FeedbackPromptManager, two PausablePromptFeed and two UserPromptRouter providers. Swapping
 * same-typed slots still compiles but rewires the feed.
 */
public final class UserPromptFactory5 implements Factory {
  /**
   * Module that builds the feed.
   */
  private final AppModule component;

  /**
   * Slot 1 of 13; it reaches provideUserPrompt as promptRouter.
   */
  private final Provider<OneTimePromptManager> promptProvider;

  /**
   * Slot 2; its PromptManager arrives as locationPrompt.
   */
  private final Provider<PromptManager> choicePromptProvider;

  /**
   * Slot 3, the first of two FeedbackPromptManager slots; it arrives as choicePromptRouter.
   */
  private final Provider<FeedbackPromptManager> limitPromptProvider;

  /**
   * Slot 4; it arrives as limitPromptRouter.
   */
  private final Provider<LockoutPromptManager> rangePromptProvider;

  /**
   * Slot 5, the first PausablePromptFeed; it arrives as rangePromptRouter.
   */
  private final Provider<PausablePromptFeed> confirmPromptProvider;

  /**
   * Slot 6, the second FeedbackPromptManager; it arrives as confirmPromptRouter.
   */
  private final Provider<FeedbackPromptManager> textPromptProvider;

  /**
   * Slot 7; it arrives as textPromptRouter.
   */
  private final Provider<ReplaceablePromptFeed> dialogProvider;

  /**
   * Slot 8, the second PausablePromptFeed; it arrives as multipleChoiceRouter.
   */
  private final Provider<PausablePromptFeed> alertProvider;

  /**
   * Slot 9, the first UserPromptRouter; it arrives as ratingPromptRouter.
   */
  private final Provider<UserPromptRouter> ratingPromptProvider;

  /**
   * Slot 10; it arrives as dialogRouter.
   */
  private final Provider<InputTextPromptQueue> pickerProvider;

  /**
   * Slot 11, the second UserPromptRouter; it arrives as pickerFeed.
   */
  private final Provider<UserPromptRouter> notifyProvider;

  /**
   * Slot 12; it arrives as alertFeed.
   */
  private final Provider<ChoicePromptRouter> fieldProvider;

  /**
   * Slot 13; it arrives as notifyRouter and is the module's last argument.
   */
  private final Provider<LocationPhonePromptQueue> actionProvider;

  /**
   * Private; create is the only entry point and passes its arguments through in the same order.
   */
  private UserPromptFactory5(
      AppModule component,
      Provider<OneTimePromptManager> promptProvider,
      Provider<PromptManager> choicePromptProvider,
      Provider<FeedbackPromptManager> limitPromptProvider,
      Provider<LockoutPromptManager> rangePromptProvider,
      Provider<PausablePromptFeed> confirmPromptProvider,
      Provider<FeedbackPromptManager> textPromptProvider,
      Provider<ReplaceablePromptFeed> dialogProvider,
      Provider<PausablePromptFeed> alertProvider,
      Provider<UserPromptRouter> ratingPromptProvider,
      Provider<InputTextPromptQueue> pickerProvider,
      Provider<UserPromptRouter> notifyProvider,
      Provider<ChoicePromptRouter> fieldProvider,
      Provider<LocationPhonePromptQueue> actionProvider) {
    this.component = component;
    this.promptProvider = promptProvider;
    this.choicePromptProvider = choicePromptProvider;
    this.limitPromptProvider = limitPromptProvider;
    this.rangePromptProvider = rangePromptProvider;
    this.confirmPromptProvider = confirmPromptProvider;
    this.textPromptProvider = textPromptProvider;
    this.dialogProvider = dialogProvider;
    this.alertProvider = alertProvider;
    this.ratingPromptProvider = ratingPromptProvider;
    this.pickerProvider = pickerProvider;
    this.notifyProvider = notifyProvider;
    this.fieldProvider = fieldProvider;
    this.actionProvider = actionProvider;
  }

  @Override
  public CompositePromptFeed get() {
    // The thirteen provider calls run left to right in slot order, one value each per get(). If a
    // provider throws, the later ones are not asked and no feed is built.
    return provideUserPrompt(
        component,
        promptProvider.get(),
        choicePromptProvider.get(),
        limitPromptProvider.get(),
        rangePromptProvider.get(),
        confirmPromptProvider.get(),
        textPromptProvider.get(),
        dialogProvider.get(),
        alertProvider.get(),
        ratingPromptProvider.get(),
        pickerProvider.get(),
        notifyProvider.get(),
        fieldProvider.get(),
        actionProvider.get());
  }

  /**
   * Static entry point used by the component; it does not check the providers it receives.
   */
  public static UserPromptFactory5 create(
      AppModule component,
      Provider<OneTimePromptManager> promptProvider,
      Provider<PromptManager> choicePromptProvider,
      Provider<FeedbackPromptManager> limitPromptProvider,
      Provider<LockoutPromptManager> rangePromptProvider,
      Provider<PausablePromptFeed> confirmPromptProvider,
      Provider<FeedbackPromptManager> textPromptProvider,
      Provider<ReplaceablePromptFeed> dialogProvider,
      Provider<PausablePromptFeed> alertProvider,
      Provider<UserPromptRouter> ratingPromptProvider,
      Provider<InputTextPromptQueue> pickerProvider,
      Provider<UserPromptRouter> notifyProvider,
      Provider<ChoicePromptRouter> fieldProvider,
      Provider<LocationPhonePromptQueue> actionProvider) {
    return new UserPromptFactory5(
        component,
        promptProvider,
        choicePromptProvider,
        limitPromptProvider,
        rangePromptProvider,
        confirmPromptProvider,
        textPromptProvider,
        dialogProvider,
        alertProvider,
        ratingPromptProvider,
        pickerProvider,
        notifyProvider,
        fieldProvider,
        actionProvider);
  }

  /**
   * An example of the positional binding: the value from textPromptProvider enters here as
   * confirmPromptRouter and leaves as the module's sixth argument, while the value from
   * limitPromptProvider travels as choicePromptRouter into the third.
   */
  public static CompositePromptFeed provideUserPrompt(
      AppModule instance,
      OneTimePromptManager promptRouter,
      PromptManager locationPrompt,
      FeedbackPromptManager choicePromptRouter,
      LockoutPromptManager limitPromptRouter,
      PausablePromptFeed rangePromptRouter,
      FeedbackPromptManager confirmPromptRouter,
      ReplaceablePromptFeed textPromptRouter,
      PausablePromptFeed multipleChoiceRouter,
      UserPromptRouter ratingPromptRouter,
      InputTextPromptQueue dialogRouter,
      UserPromptRouter pickerFeed,
      ChoicePromptRouter alertFeed,
      LocationPhonePromptQueue notifyRouter) {
    // A null feed from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCompositePromptFeed(
            promptRouter,
            locationPrompt,
            choicePromptRouter,
            limitPromptRouter,
            rangePromptRouter,
            confirmPromptRouter,
            textPromptRouter,
            multipleChoiceRouter,
            ratingPromptRouter,
            dialogRouter,
            pickerFeed,
            alertFeed,
            notifyRouter));
  }
}
