/*
 * Drives the server selection view. attachView installs listeners on the view and registers with
 * the ServerManager, and onDestroy removes them and drops the view and navigator, so other calls
 * are expected to fall after setNavigator and attachView. Scrolling loads further pages through
 * the ServerListInteractor, typing runs a search after a short debounce, and both kinds of results
 * are handled on the main thread. Three CompositeDisposables keep page loads, pending debounce
 * timers and in-flight searches apart so each can be cancelled alone. The loadingMore flag is
 * shared between paging and ServerManager change events.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.app.data.ServerListInteractor;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.DistanceUnit;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerSelection2;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.tools.logging.EventLogger;
import com.dranenor.utils.MapUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

public class ServerSelectionPresenterImpl
  implements ServerSelectionPresenter
{
  /**
   * Same key as the literal written to EventLogger when a favorite is set or cleared.
   */
  @VisibleForTesting
  static final String FAVORITE_SERVER_KEY = "favoriteServer";
  @VisibleForTesting
  static final long SEARCH_DEBOUNCE_MILLIS = 200L;
  private final CurrentLocationManager locationProvider;
  @VisibleForTesting
  ServerSelectionView.OnCloseListener closeListener = new ServerSelectionView.OnCloseListener()
  {
    public void onClose(ServerSelectionView paramAnonymousServerSelectionView)
    {
      ServerSelectionPresenterImpl.this.dismissScreen();
    }
  };
  @VisibleForTesting
  ServerSelectionView.OnSearchClearListener clearSearchListener = new ServerSelectionView.OnSearchClearListener()
  {
    public void onSearchClear(ServerSelectionView paramAnonymousServerSelectionView)
    {
      resetSearch();
    }
  };
  private final CompositeDisposable debounceDisposables = new CompositeDisposable();
  @VisibleForTesting
  ServerSelectionView.SearchDelegate searchDelegate = new ServerSelectionView.SearchDelegate()
  {
    public void onQueryTextChanged(ServerSelectionView paramAnonymousServerSelectionView, String paramAnonymousString)
    {
      onSearchTextChanged(paramAnonymousString);
    }
  };
  private final CompositeDisposable searchDisposables = new CompositeDisposable();
  @VisibleForTesting
  ServerSelectionView.OnSelectAutoClickListener autoSelectListener = new ServerSelectionView.OnSelectAutoClickListener()
  {
    public void onSelectAutoClick(ServerSelectionView paramAnonymousServerSelectionView)
    {
      onAutoSelect();
    }
  };
  @VisibleForTesting
  ServerSelectionView.OnInfiniteScrollListener infiniteScrollListener = new ServerSelectionView.OnInfiniteScrollListener()
  {
    // paramAnonymousInt is passed unchanged to fetchServersAndUpdateServerManager as the page
    // argument.
    public void onLoadMore(ServerSelectionView paramAnonymousServerSelectionView, final int paramAnonymousInt)
    {
      // only one page load at a time
      if (loadingMore) {
        return;
      }
      // Set before subscribing and cleared in both onPageLoaded and onError, so a failed page lets
      // a later scroll try again.
      loadingMore = true;
      loadDisposables.add((Disposable)serverRepository.fetchServersAndUpdateServerManager(paramAnonymousInt).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver()
      {
        // An empty page ends paging and shows the end marker. Otherwise the view is given
        // serverManager's full list of available servers, not just the page that was returned.
        public void onPageLoaded(List<TestServer> paramAnonymous2List)
        {
          // The view may be gone by the time the page arrives, but the flag is still reset.
          if (view != null) {
            if (paramAnonymous2List.isEmpty())
            {
              view.setInfiniteScrollEnabled(false);
              view.showEndOfList();
            }
            else
            {
              view.setInfiniteScrollEnabled(true);
              view.updateServers(serverManager.getAvailableServers());
            }
          }
          loadingMore = false;
        }
        
        public void onError(Throwable paramAnonymous2Throwable)
        {
          loadingMore = false;
        }
        
        public void onSuccess(Object paramAnonymous2Object)
        {
          onPageLoaded((List)paramAnonymous2Object);
        }
      }));
    }
  };
  @VisibleForTesting
  ServerSelectionView.OnItemClickListener itemClickListener = new ServerSelectionView.OnItemClickListener()
  {
    // Null servers are ignored in both callbacks.
    public void onItemMenuRequested(View paramAnonymousView, TestServer paramAnonymousTestServer)
    {
      if (paramAnonymousTestServer != null) {
        onItemTapped(paramAnonymousView, paramAnonymousTestServer);
      }
    }
    
    public void onItemSelected(View paramAnonymousView, TestServer paramAnonymousTestServer)
    {
      if (paramAnonymousTestServer != null) {
        onServerSelected(paramAnonymousTestServer);
      }
    }
  };
  @VisibleForTesting
  ServerSelectionView.OnPopupMenuItemClickListener popupMenuListener = new ServerSelectionView.OnPopupMenuItemClickListener()
  {
    public void onPopupMenuItemClick(MenuItem paramMenuItem, TestServer paramTestServer)
    {
      // Favoriting also makes the server the explicit choice but leaves the screen open. The
      // select item instead asks serverSelector to cancel a test and then closes the screen.
      if ((paramMenuItem.getItemId() == R.id.dranenor_popup_fav) && (paramTestServer != null))
      {
        serverManager.setFavoriteServer(paramTestServer);
        serverManager.setExplicitServer(paramTestServer);
        // Logs the id as a string under the same key that unfavoriting sets to null.
        EventLogger.setProperty("favoriteServer", "" + paramTestServer.getId());
        return;
      }
      if (paramMenuItem.getItemId() == R.id.dranenor_popup_unfav)
      {
        serverManager.clearFavoriteServer();
        EventLogger.setProperty("favoriteServer", null);
        return;
      }
      if ((paramMenuItem.getItemId() == R.id.dranenor_popup_select) && (paramTestServer != null))
      {
        serverManager.setExplicitServer(paramTestServer);
        serverSelector.onCancelTestIfActiveRequested();
        ServerSelectionPresenterImpl.this.dismissScreen();
      }
    }
  };
  private final CompositeDisposable loadDisposables = new CompositeDisposable();
  @VisibleForTesting
  boolean loadingMore;
  @VisibleForTesting
  Navigator navigator;
  @VisibleForTesting
  ServerManager.ServerManagerListener serverManagerListener = new ServerManager.ServerManagerListener()
  {
    // Only server list changes matter here; favorite, selection, start and state events are
    // ignored.
    public void onFavoriteChanged(ServerSelection2 paramAnonymousServerSelection2) {}
    
    public void onSelectionChanged(ServerSelection2 paramAnonymousServerSelection2) {}
    
    public void onSelectionStart() {}
    
    public void onServersChanged()
    {
      ServerSelectionPresenterImpl.this.onServersChanged();
    }
    
    public void onState(int paramAnonymousInt) {}
  };
  @VisibleForTesting
  final ServerManager serverManager;
  private final SettingsDb preferences;
  @VisibleForTesting
  final ServerListInteractor serverRepository;
  @VisibleForTesting
  final UserSuiteEngine serverSelector;
  @VisibleForTesting
  ServerSelectionView view;
  
  public ServerSelectionPresenterImpl(ServerManager paramServerManager, SettingsDb paramSettingsDb, ServerListInteractor paramServerRepository, UserSuiteEngine paramUserSuiteController, CurrentLocationManager paramCurrentLocationManager)
  {
    serverManager = paramServerManager;
    preferences = paramSettingsDb;
    serverRepository = paramServerRepository;
    serverSelector = paramUserSuiteController;
    locationProvider = paramCurrentLocationManager;
  }
  
  private void bindView(ServerSelectionView paramServerSelectionView)
  {
    paramServerSelectionView.setServerManager(serverManager);
    paramServerSelectionView.setOnInfiniteScrollListener(infiniteScrollListener);
    paramServerSelectionView.setOnSearchClearListener(clearSearchListener);
    paramServerSelectionView.setSearchDelegate(searchDelegate);
    paramServerSelectionView.setOnCloseListener(closeListener);
    paramServerSelectionView.setOnItemClickListener(itemClickListener);
    paramServerSelectionView.setLocation(locationProvider.getCurrentLocation());
    paramServerSelectionView.setOnPopupMenuItemClickListener(popupMenuListener);
    paramServerSelectionView.setOnSelectAutoClickListener(autoSelectListener);
    // The same shouldConfigureAsDialog flag chooses a close or back button here and a dismiss or
    // close request in dismissScreen, so the button and the action always match.
    if (serverRepository.shouldConfigureAsDialog())
    {
      paramServerSelectionView.showCloseButton();
    }
    else
    {
      paramServerSelectionView.showBackButton();
      return;
    }
  }
  
  private void dismissScreen()
  {
    // After onDestroy the navigator is null, so a late click does nothing.
    if (navigator == null) {
      return;
    }
    if (serverRepository.shouldConfigureAsDialog()) {
      navigator.onDismiss();
    } else {
      navigator.onCloseRequested();
    }
  }
  
  private void enableInfiniteScroll()
  {
    view.setInfiniteScrollEnabled(true);
  }
  
  public void attachView(ServerSelectionView paramServerSelectionView)
  {
    view = paramServerSelectionView;
    bindView(paramServerSelectionView);
    serverManager.addListener(serverManagerListener);
    // Infinite scroll is turned on last, after every listener is in place, so the first load-more
    // event finds infiniteScrollListener set.
    enableInfiniteScroll();
  }
  
  /**
   * Requires an earlier attachView, because view is dereferenced here. Clearing the disposables
   * disposes any pending loads, searches and timers, so none of their callbacks reach the view
   * after it is set to null.
   */
  public void onDestroy()
  {
    loadDisposables.clear();
    serverManager.removeListener(serverManagerListener);
    searchDisposables.clear();
    debounceDisposables.clear();
    view.setOnInfiniteScrollListener(null);
    view.setOnSearchClearListener(null);
    view.setSearchDelegate(null);
    view.setOnCloseListener(null);
    view.setOnItemClickListener(null);
    view.setLocation(null);
    view.setOnPopupMenuItemClickListener(null);
    view.setOnSelectAutoClickListener(null);
    view = null;
    navigator = null;
  }
  
  public void onViewPaused() {}
  
  @VisibleForTesting
  void onAutoSelect()
  {
    serverManager.setAutoMode();
    dismissScreen();
  }
  
  @VisibleForTesting
  void onItemTapped(View paramView, TestServer paramTestServer)
  {
    TestServer localTestServer = serverManager.getFavoriteServer();
    // Compares by id, so a different TestServer instance for the favorite server still gets the
    // unfavorite popup.
    if ((localTestServer != null) && (localTestServer.getId() == paramTestServer.getId()))
    {
      view.showUnfavoritePopup(paramView, paramTestServer);
      return;
    }
    view.showFavoritePopup(paramView, paramTestServer);
  }
  
  @VisibleForTesting
  void onSearchTextChanged(String paramString)
  {
    // restart the debounce timer on every change
    debounceDisposables.clear();
    // For example, typing "a" and then "ab" within 200 ms clears the first timer, so only "ab" is
    // searched, 200 ms after the last change. The timer fires on the main thread, so performSearch
    // runs there.
    debounceDisposables.add((Disposable)Single.timer(SEARCH_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver()
    {
      public void onTimerFired(Long paramAnonymousLong)
      {
        performSearch(paramString);
      }
      
      public void onError(Throwable paramAnonymousThrowable)
      {
        Timber.e(paramAnonymousThrowable, "Unable to process prepareSearchTimer", new Object[0]);
      }
      
      public void onSuccess(Object paramAnonymousObject)
      {
        onTimerFired((Long)paramAnonymousObject);
      }
    }));
  }
  
  @VisibleForTesting
  void onServerSelected(TestServer paramTestServer)
  {
    serverManager.setExplicitServer(paramTestServer);
    dismissScreen();
  }
  
  @VisibleForTesting
  void onServersChanged()
  {
    // While a page is loading the refresh is skipped, because the page callback updates the view
    // itself.
    if (loadingMore) {
      return;
    }
    refreshServerList();
  }
  
  public void performSearch(final String paramString)
  {
    // Any earlier search still running is disposed, so its results cannot overwrite newer ones.
    searchDisposables.clear();
    // Empty or null text restores the full list instead of searching.
    if (TextUtils.isEmpty(paramString))
    {
      resetSearch();
      return;
    }
    searchDisposables.add((Disposable)serverRepository.fetchServersWithSearch(paramString).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver()
    {
      public void onSearchResults(List<TestServer> paramAnonymousList)
      {
        // Search results are not paged, so infinite scroll is off while they are shown, and an
        // empty result turns on the no-results display.
        view.setInfiniteScrollEnabled(false);
        view.setDisplayNoSearchResults(paramAnonymousList.isEmpty());
        view.setServers(paramAnonymousList);
      }
      
      public void onError(Throwable paramAnonymousThrowable)
      {
        Timber.e(paramAnonymousThrowable, "Unable to complete search for %s", new Object[] { paramString });
      }
      
      public void onSuccess(Object paramAnonymousObject)
      {
        onSearchResults((List)paramAnonymousObject);
      }
    }));
  }
  
  /**
   * Does nothing without a view. The list comes synchronously from serverRepository. An empty list
   * disables further loading and shows the end marker; otherwise paging is turned back on, which
   * also undoes the state a search left behind.
   */
  public void refreshServerList()
  {
    if (view == null) {
      return;
    }
    List localList = serverRepository.getServerList();
    view.setDisplayNoSearchResults(false);
    view.setServers(localList);
    if (localList.isEmpty())
    {
      view.setInfiniteScrollEnabled(false);
      view.showEndOfList();
    }
    else
    {
      view.setInfiniteScrollEnabled(true);
    }
  }
  
  public void resetSearch()
  {
    // Pending timers and searches are dropped first, so a late result cannot replace the restored
    // full list.
    debounceDisposables.clear();
    searchDisposables.clear();
    refreshServerList();
  }
  
  public void setNavigator(Navigator paramNavigator)
  {
    navigator = paramNavigator;
  }
  
  public void onStart() {}
  
  public void onStop() {}
  
  public void trackScreenOpened()
  {
    // Logs an "openScreen" event with screen "changeHost". The fragment calls this on every
    // resume, so each return to the screen is counted.
    EventLogger.logEvent("openScreen", MapUtils.mapOf("screen", "changeHost"));
  }
  
  public void updateDistanceUnits()
  {
    if (view == null) {
      return;
    }
    DistanceUnit localDistanceUnit;
    // Miles are used unless "UseMiles" is stored as false; the default of true applies when
    // nothing is stored.
    if (preferences.getBoolean("UseMiles", true)) {
      localDistanceUnit = DistanceUnit.MILE;
    } else {
      localDistanceUnit = DistanceUnit.KILOMETER;
    }
    view.setDistanceUnit(localDistanceUnit);
  }
}
