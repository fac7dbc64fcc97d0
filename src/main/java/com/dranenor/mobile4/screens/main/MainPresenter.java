/*
 * Turns the main screen's view streams into MainViewEvent values on eventSubject and TabState
 * values on videoSubject, and sends commands back through the same view object. onReady opens
 * seven subscriptions, all held in one CompositeDisposable. onUnready clears them, so the two
 * calls are meant to alternate. Both subjects are BehaviorSubjects, so a late subscriber still
 * gets the most recent event or tab state. refreshContent and closeMenu work on their own, outside
 * onReady.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.framework.Stable;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.rx.LoggingMaybeObserver;
import com.dranenor.mobile4.app.homescreen.HomeScreenTab;
import com.dranenor.mobile4.screens.main.event.MainViewEvent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestGuidTarget;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestLoadTarget;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestLogoutTarget;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestRefreshTarget;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestSignInTarget;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestSuccessTarget;
import com.dranenor.mobile4.screens.main.video.TabState;
import com.dranenor.speedtest.app.AnalyticsOption;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.tools.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

class MainPresenter implements MainView.MainEventListener {
   /**
    * Package-visible rather than private. It starts with no value, so observers receive nothing
    * until the first onNext.
    */
   @Stable
   final BehaviorSubject<MainViewEvent> eventSubject = BehaviorSubject.create();
   /**
    * Receives TabState from the combineLatest stream and from the one-second delayed default. Like
    * eventSubject, it starts empty.
    */
   private final BehaviorSubject<TabState> videoSubject = BehaviorSubject.create();
   private final MainView.MainPresenter view;
   private final CompositeDisposable disposables;

   /**
    * Creates its own CompositeDisposable. The package-visible constructor at the end takes one
    * from the caller instead.
    */
   MainPresenter(MainView.MainPresenter view) {
      this(view, new CompositeDisposable());
   }

   /**
    * Runs as the combineLatest combiner, once for each new pair. Example: loading with lab mode
    * off and 0 videos calls setSideMenuOpen(true) and yields InactiveTab. Loading with 3 videos
    * calls setSideMenuOpen(false) and yields ActiveTab. Not loading yields ActiveTab without
    * touching the side menu. A null isLoading throws a NullPointerException on unboxing, which
    * ends the stream with an error.
    */
   private TabState computeVideoState(List videos, Boolean isLoading) throws Exception {
      int count = videos.size();
      if (isLoading) {
         boolean inactive;
         // With lab mode on, an empty list still counts as active.
         if (!this.view.isLabModeEnabled() && count == 0) {
            inactive = true;
         } else {
            inactive = false;
         }

         this.view.setSideMenuOpen(inactive);
         if (inactive) {
            return TabState.InactiveTab.INSTANCE;
         } else {
            return TabState.ActiveTab.INSTANCE;
         }
      } else {
         return TabState.ActiveTab.INSTANCE;
      }
   }

   /**
    * The Disposable is ignored. Dialogs are dismissed once per subscription, before the first pair
    * is combined.
    */
   private void onSubscribing(Disposable disposable) throws Exception {
      this.view.dismissDialogs();
   }

   private void emitDefaultVideoState() throws Exception {
      this.videoSubject.onNext(TabState.ActiveTab.INSTANCE);
   }

   /**
    * Completable.delay runs on RxJava's default computation scheduler, so the ActiveTab push
    * happens off the main thread. Keeping the delay in disposables lets onUnready cancel it if it
    * has not fired yet.
    */
   private void scheduleDelayedUpdate() {
      this.disposables.add(Completable.complete().delay(1L, TimeUnit.SECONDS).subscribe(() -> this.emitDefaultVideoState()));
   }

   @Override
   public Observable<MainViewEvent> observeEvents() {
      return this.eventSubject;
   }

   @Override
   public int resolveTab(Boolean forceDownDetector) {
      int tab;
      if (this.view.getHomeScreenState() != HomeScreenTab.DOWNDETECTOR && !forceDownDetector) {
         tab = 0;
      } else {
         tab = 2;
      }

      return tab;
   }

   @Override
   public void closeMenu() {
      this.disposables.add((Disposable)this.view.requestBackNav().subscribeWith(new DisposableSingleObserver<String>() {
         public void logBackNavigation(String result) {
            Timber.d("successful back nav: %s", new Object[]{result});
         }

         @Override
         public void onError(Throwable error) {
            Timber.i(error, "Unsuccessful back nav--triggering failsafe");
            MainPresenter.this.eventSubject.onNext(MainViewEvent.DoNotPropagateBackPress.INSTANCE);
         }

         @Override
         public void onSuccess(String result) {
            this.logBackNavigation(result);
         }
      }));
   }

   @Override
   public Observable<TabState> observeVideoState() {
      return this.videoSubject;
   }

   @Override
   public void refreshContent() {
      this.eventSubject.onNext(MainViewEvent.Idle.INSTANCE);
   }

   @VisibleForTesting
   DisposableCompletableObserver createCompletionObserver() {
      return new DisposableCompletableObserver() {
         @Override
         public void onComplete() {
            MainPresenter.this.eventSubject.onNext(MainViewEvent.DoNotPropagateBackPress.INSTANCE);
         }

         @Override
         public void onError(Throwable error) {
            Logger.error(error);
         }
      };
   }

   @Override
   public void onReady() {
      // Every subscription made here goes into disposables, and onUnready works on that same
      // container as a whole.
      this.disposables.add(this.view.pushAndRegisterBackNavInterest("main_activity", false).subscribeWith(this.createCompletionObserver()));
      // Only OptionB triggers anything. It opens the side menu and schedules ActiveTab one second
      // later, which replaces any InactiveTab computed in the meantime.
      this.disposables.add(this.view.observeServerList().subscribeWith(new LoggingMaybeObserver<AnalyticsOption>() {
         @Override
         public void onNext(AnalyticsOption option) {
            if (option instanceof AnalyticsOption.OptionB) {
               MainPresenter.this.view.openSideMenu();
               MainPresenter.this.scheduleDelayedUpdate();
            }

         }
      }));
      // combineLatest emits only after both the videos stream and the loading stream have produced
      // a value. After that it emits again on each new value from either stream.
      this.disposables.add(Observable.combineLatest(this.view.observeVideos(), this.view.observeIsLoading(), (videos, isLoading) -> this.computeVideoState(videos, isLoading)).doOnSubscribe(disposable -> this.onSubscribing(disposable)).subscribeWith(new LoggingMaybeObserver<TabState>() {
         @Override
         public void onNext(TabState state) {
            MainPresenter.this.videoSubject.onNext(state);
         }
      }));
      // Six request types map to side-menu destinations. For example, a SideMenuRequestGuidTarget
      // opens History.ResultDetails for its result guid. Any other request type emits nothing.
      this.disposables.add(this.view.observeRequests().subscribeWith(new LoggingMaybeObserver<SideMenuRequest>() {
         @Override
         public void onNext(SideMenuRequest request) {
            SideMenuView.Destination destination;
            if (request instanceof SideMenuRequestGuidTarget) {
               destination = new SideMenuView.Destination.History.ResultDetails(((SideMenuRequestGuidTarget)request).getResultGuid());
               MainPresenter.this.eventSubject.onNext(new MainViewEvent.OpenSideMenu(destination));
            } else if (request instanceof SideMenuRequestSuccessTarget) {
               destination = SideMenuView.Destination.Dismiss.INSTANCE;
               MainPresenter.this.eventSubject.onNext(new MainViewEvent.OpenSideMenu(destination));
            } else if (request instanceof SideMenuRequestLogoutTarget) {
               destination = SideMenuView.Destination.Home.INSTANCE;
               MainPresenter.this.eventSubject.onNext(new MainViewEvent.OpenSideMenu(destination));
            } else if (request instanceof SideMenuRequestLoadTarget) {
               destination = SideMenuView.Destination.History.INSTANCE;
               MainPresenter.this.eventSubject.onNext(new MainViewEvent.OpenSideMenu(destination));
            } else if (request instanceof SideMenuRequestRefreshTarget) {
               destination = SideMenuView.Destination.Servers.INSTANCE;
               MainPresenter.this.eventSubject.onNext(new MainViewEvent.OpenSideMenu(destination));
            } else if (request instanceof SideMenuRequestSignInTarget) {
               destination = SideMenuView.Destination.Results.INSTANCE;
               MainPresenter.this.eventSubject.onNext(new MainViewEvent.OpenSideMenu(destination));
            }

         }
      }));
      // Only SdkViewDismissed produces an event (Idle). All other consent events are dropped.
      this.disposables.add(this.view.observeTestEvents().subscribeWith(new LoggingMaybeObserver<ConsentManager.ConsentEvent>() {
         @Override
         public void onNext(ConsentManager.ConsentEvent event) {
            if (event instanceof ConsentManager.ConsentEvent.SdkViewDismissed) {
               MainPresenter.this.eventSubject.onNext(MainViewEvent.Idle.INSTANCE);
            }

         }
      }));
      // stop listening once the declined state arrives
      this.disposables.add(this.view.observeTestProgress().observeOn(AndroidSchedulers.mainThread()).takeWhile(state -> !(state instanceof ConsentManager.ConsentState.ConsentStateDeclined)).subscribeWith(new LoggingMaybeObserver<ConsentManager.ConsentState>() {
         @Override
         public void onNext(ConsentManager.ConsentState state) {
            // takeWhile drops the ConsentStateDeclined item itself, so it never reaches this
            // method. Accepted emits DoNotPropagateBackPress when back is enabled and Idle
            // otherwise. Other states are ignored.
            if (state instanceof ConsentManager.ConsentState.ConsentStateAccepted) {
               MainViewEvent event;
               if (MainPresenter.this.view.isBackEnabled()) {
                  event = MainViewEvent.DoNotPropagateBackPress.INSTANCE;
               } else {
                  event = MainViewEvent.Idle.INSTANCE;
               }

               MainPresenter.this.eventSubject.onNext(event);
            }

         }
      }));
      // Maps OptionA to tab 0, OptionB to 1, OptionC to 2 and OptionD to 3, on the main thread.
      // Indices 0 and 2 are the same values resolveTab returns.
      this.disposables.add(this.view.observeServerSelection().observeOn(AndroidSchedulers.mainThread()).subscribeWith(new LoggingMaybeObserver<AnalyticsOption>() {
         @Override
         public void onNext(AnalyticsOption option) {
            MainViewEvent event;
            if (option instanceof AnalyticsOption.OptionA) {
               event = new MainViewEvent.TabSelected(0);
               MainPresenter.this.eventSubject.onNext(event);
            } else if (option instanceof AnalyticsOption.OptionC) {
               event = new MainViewEvent.TabSelected(2);
               MainPresenter.this.eventSubject.onNext(event);
            } else if (option instanceof AnalyticsOption.OptionB) {
               event = new MainViewEvent.TabSelected(1);
               MainPresenter.this.eventSubject.onNext(event);
            } else if (option instanceof AnalyticsOption.OptionD) {
               event = new MainViewEvent.TabSelected(3);
               MainPresenter.this.eventSubject.onNext(event);
            }

         }
      }));
   }

   @Override
   public void onUnready() {
      this.disposables.clear();
   }

   @VisibleForTesting
   MainPresenter(MainView.MainPresenter view, CompositeDisposable disposables) {
      this.view = view;
      this.disposables = disposables;
   }
}
