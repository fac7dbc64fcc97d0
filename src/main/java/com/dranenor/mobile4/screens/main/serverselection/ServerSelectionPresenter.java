/*
 * Contract the fragment drives for the server selection screen: attaching a view and a navigator,
 * refreshing, searching and resetting the list, and updating distance units. Navigator lets the
 * presenter ask its host either to close as a screen or to dismiss as a dialog.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import com.dranenor.view.viewscope.LifecycleObserver;

public abstract interface ServerSelectionPresenter
  extends LifecycleObserver
{
  public abstract void attachView(ServerSelectionView paramServerSelectionView);
  
  public abstract void onViewPaused();
  
  public abstract void performSearch(String paramString);
  
  public abstract void refreshServerList();
  
  public abstract void resetSearch();
  
  public abstract void setNavigator(Navigator paramNavigator);
  
  public abstract void trackScreenOpened();
  
  public abstract void updateDistanceUnits();
  
  public static abstract interface Navigator
  {
    public abstract void onCloseRequested();
    
    public abstract void onDismiss();
  }
}
