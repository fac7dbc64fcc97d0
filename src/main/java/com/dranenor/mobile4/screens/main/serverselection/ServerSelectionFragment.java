/*
 * Hosts the server selection screen as a DialogFragment and serves as the presenter's Navigator.
 * Dependencies are injected in onAttach. In onViewCreated the presenter receives this fragment and
 * the inflated view. The presenter is refreshed on every onResume and torn down in onDestroyView,
 * before the view goes away.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.dranenor.framework.ContextLookup;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionSubComponent;

import org.syrario.android.speedtest.china.R;

public class ServerSelectionFragment
  extends androidx.fragment.app.DialogFragment
  implements ServerSelectionPresenter.Navigator
{
  @javax.inject.Inject
  @VisibleForTesting
  ServerSelectionPresenter presenter;
  
  private void hideKeyboard()
  {
    // Skipped when there is no view, because the window token comes from it.
    if (getView() != null) {
      ((InputMethodManager)getActivity().getSystemService("input_method")).hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
  }
  
  public static ServerSelectionFragment newInstance()
  {
    return new ServerSelectionFragment();
  }
  
  @VisibleForTesting
  void injectDependencies(Context paramContext)
  {
    // Finds the subcomponent builder through the context, builds a component for this fragment and
    // fills presenter. This runs in onAttach so that presenter is set before any view callback
    // uses it.
    ContextLookup.find(paramContext, ServerSelectionSubComponent.Builder.class).createComponent(this).inject(this);
  }
  
  public void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    injectDependencies(paramContext);
  }
  
  public void onCloseRequested()
  {
    if (getActivity() != null)
    {
      // The keyboard is hidden first, while the view and its window token still exist.
      hideKeyboard();
      getActivity().onBackPressed();
    }
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setStyle(2, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    return paramLayoutInflater.inflate(R.layout.fragment_server_selection, paramViewGroup, false);
  }
  
  public void onDestroyView()
  {
    // Called before super so the presenter can still reach the view when it clears its listeners.
    presenter.onDestroy();
    super.onDestroyView();
  }
  
  public void onDismiss()
  {
    dismiss();
  }
  
  public void onResume()
  {
    super.onResume();
    // Units, the list and tracking all run on every resume, so settings changed elsewhere appear
    // when the user returns.
    presenter.updateDistanceUnits();
    presenter.refreshServerList();
    presenter.trackScreenOpened();
  }
  
  public void onStop()
  {
    // Closes any open popup menu so it does not stay up after the screen stops.
    if ((getView() != null) && ((getView() instanceof ServerSelectionLayout))) {
      ((ServerSelectionLayout)getView()).dismissPopupMenu();
    }
    super.onStop();
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    presenter.setNavigator(this);
    // The layout root inflated in onCreateView must implement ServerSelectionView, or this cast
    // fails.
    presenter.attachView((ServerSelectionView)paramView);
  }
}
