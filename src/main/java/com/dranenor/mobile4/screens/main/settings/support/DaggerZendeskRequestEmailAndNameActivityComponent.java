/*
 * Builds ZendeskRequestEmailAndNameActivityComponent. A Builder takes the module and the
 * AppComponent, and both are required. build then wires a chain in which the ZendeskManager feeds
 * the interactor and the interactor feeds the presenter.
 */
package com.dranenor.mobile4.screens.main.settings.support;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.support.ZendeskManager;
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.SupportAccountInteractor;
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.SupportAccountPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.ZendeskEmailAndNameRequestActivityModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Hand-written in Dagger's generated form: ZendeskRequestEmailAndNameActivityComponent over the
 * side menu's ZendeskEmailAndNameRequestActivityModule and AppComponent's ZendeskManager, one
 * presenter for the component's life.
 */
public final class DaggerZendeskRequestEmailAndNameActivityComponent {
  private DaggerZendeskRequestEmailAndNameActivityComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ZendeskEmailAndNameRequestActivityModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder zendeskRequestEmailAndNameActivityModule(ZendeskEmailAndNameRequestActivityModule module) {
      // A null module is rejected here at once, not at build; calling the setter again keeps the
      // last value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ZendeskRequestEmailAndNameActivityComponent build() {
      // If either setter was skipped, build throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(module, ZendeskEmailAndNameRequestActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a separate graph, so two builds give two presenters.
      return new ComponentImpl(module, appComponent);
    }
  }

  private static final class ComponentImpl implements ZendeskRequestEmailAndNameActivityComponent {
    private final Provider<SupportAccountPresenter> presenterProvider;

    ComponentImpl(ZendeskEmailAndNameRequestActivityModule module, final AppComponent appComponent) {
      // AppComponent is asked lazily, only when the interactor is first created; a null
      // ZendeskManager throws NullPointerException then, not at build.
      Provider<ZendeskManager> zendeskManagerProvider =
          () -> Preconditions.checkNotNullFromComponent(appComponent.getZendeskManager());
      // DoubleCheck memoizes: the first get creates the interactor under a lock, and later gets
      // return that same object.
      Provider<SupportAccountInteractor> interactorProvider = DoubleCheck.provider(
          ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountInteractorFactory.create(module, zendeskManagerProvider));
      // Also memoized. The first inject creates the presenter, and with it the interactor; later
      // injects reuse both.
      this.presenterProvider = DoubleCheck.provider(
          ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountPresenterFactory.create(module, interactorProvider));
    }

    @Override
    public void inject(ZendeskRequestEmailAndNameActivity activity) {
      // Field injection overwrites the activity's presenter field on every call, with the same
      // instance for this component.
      activity.presenter = presenterProvider.get();
    }
  }
}
