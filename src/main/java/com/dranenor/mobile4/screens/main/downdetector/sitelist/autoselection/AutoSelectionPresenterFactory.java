/*
 * Produces the AutoSelectionManager (not a presenter, despite the class name) through the module's
 * provideAutoSelectionManager. It feeds in the DownDetectorRepository and the
 * DDPushNotificationManager, both resolved when get() runs. The component caches this manager and
 * passes it to both the interactor factory and the navigator factory.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection;

import com.dranenor.mobile4.app.data.downdetector.DownDetectorRepository;
import com.dranenor.mobile4.screens.main.notifications.DDPushNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AutoSelectionPresenterFactory implements Factory<AutoSelectionManager> {
  private final AutoSelectionModule module;

  private final Provider<DownDetectorRepository> repository;

  private final Provider<DDPushNotificationManager> notifications;

  private AutoSelectionPresenterFactory(AutoSelectionModule module, Provider<DownDetectorRepository> repository,
      Provider<DDPushNotificationManager> notifications) {
    this.module = module;
    this.repository = repository;
    this.notifications = notifications;
  }

  @Override
  public AutoSelectionManager get() {
    // Every get() fetches a repository and a notification manager and asks the module for a new
    // manager; sharing depends on the DoubleCheck wrapper in the component.
    return providePresenter(module, repository.get(), notifications.get());
  }

  public static AutoSelectionPresenterFactory create(AutoSelectionModule module,
      Provider<DownDetectorRepository> repository, Provider<DDPushNotificationManager> notifications) {
    return new AutoSelectionPresenterFactory(module, repository, notifications);
  }

  public static AutoSelectionManager providePresenter(AutoSelectionModule instance,
      DownDetectorRepository repository, DDPushNotificationManager notifications) {
    // The static form takes already-resolved instances and bypasses the providers; a null module
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoSelectionManager(repository, notifications));
  }
}
