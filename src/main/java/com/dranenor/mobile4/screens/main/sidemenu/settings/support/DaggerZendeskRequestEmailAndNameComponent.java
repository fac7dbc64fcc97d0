/*
 * Assembles the dependency graph for the support email-and-name screen and injects its presenter
 * into the activity. Callers get a Builder from builder(), supply both the activity module and the
 * AppComponent, then call build(). The component passes a manager taken from the AppComponent into
 * the support-account interactor, and that interactor into the presenter. The interactor and the
 * presenter are each created once per component.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.support.ZendeskManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerZendeskRequestEmailAndNameComponent {
  private DaggerZendeskRequestEmailAndNameComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Both setters reject null at once through checkNotNull, and build() throws if either was never
  // set, naming the missing class.
  public static final class Builder {
    private ZendeskEmailAndNameRequestActivityModule zendeskEmailAndNameRequestActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder zendeskEmailAndNameRequestActivityModule(
        ZendeskEmailAndNameRequestActivityModule zendeskEmailAndNameRequestActivityModule) {
      this.zendeskEmailAndNameRequestActivityModule = Preconditions.checkNotNull(zendeskEmailAndNameRequestActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ZendeskRequestEmailAndNameComponent build() {
      Preconditions.checkBuilderRequirement(zendeskEmailAndNameRequestActivityModule, ZendeskEmailAndNameRequestActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ZendeskRequestEmailAndNameComponentImpl(zendeskEmailAndNameRequestActivityModule, appComponent);
    }
  }

  private static final class ZendeskRequestEmailAndNameComponentImpl implements ZendeskRequestEmailAndNameComponent {
    /**
     * Each DoubleCheck provider creates its object on the first get() and returns that same
     * instance afterward, so the interactor and the presenter are shared within one component.
     */
    Provider<SupportAccountInteractor> providesSupportAccountInteractorProvider;

    Provider<SupportAccountPresenter> providesSupportAccountPresenterProvider;

    private final ZendeskRequestEmailAndNameComponentImpl zendeskRequestEmailAndNameComponentImpl = this;

    /**
     * This provider is not wrapped in DoubleCheck, so every get() goes back to the AppComponent
     * for the manager.
     */
    Provider getZendeskManagerProvider;

    ZendeskRequestEmailAndNameComponentImpl(
        ZendeskEmailAndNameRequestActivityModule zendeskEmailAndNameRequestActivityModule,
        AppComponent appComponent) {

      initialize(zendeskEmailAndNameRequestActivityModule, appComponent);
    }

    /**
     * The order matters: the manager provider must exist before the interactor factory that
     * captures it, and the interactor provider must exist before the presenter factory.
     */
    private void initialize(
        final ZendeskEmailAndNameRequestActivityModule zendeskEmailAndNameRequestActivityModule,
        final AppComponent appComponent) {
      this.getZendeskManagerProvider = new GetZendeskManagerProvider(appComponent);
      this.providesSupportAccountInteractorProvider = DoubleCheck.provider(ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountInteractorFactory.create(zendeskEmailAndNameRequestActivityModule, getZendeskManagerProvider));
      this.providesSupportAccountPresenterProvider = DoubleCheck.provider(ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountPresenterFactory.create(zendeskEmailAndNameRequestActivityModule, providesSupportAccountInteractorProvider));
    }

    @Override
    public void inject(ZendeskRequestEmailAndNameActivity activity) {
      injectZendeskRequestEmailAndNameActivity(activity);
    }

    private ZendeskRequestEmailAndNameActivity injectZendeskRequestEmailAndNameActivity(
        ZendeskRequestEmailAndNameActivity instance) {
      // Only the presenter field is injected. The first injection creates the interactor and the
      // presenter, and later injections through this component reuse them.
      ZendeskRequestEmailAndNameActivity_MembersInjector.injectPresenter(instance, providesSupportAccountPresenterProvider.get());
      return instance;
    }

    private static final class GetZendeskManagerProvider implements Provider<ZendeskManager> {
      private final AppComponent appComponent;

      GetZendeskManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ZendeskManager get() {
        // A null from the AppComponent throws here instead of reaching the interactor.
        return Preconditions.checkNotNullFromComponent(appComponent.getZendeskManager());
      }
    }
  }
}
