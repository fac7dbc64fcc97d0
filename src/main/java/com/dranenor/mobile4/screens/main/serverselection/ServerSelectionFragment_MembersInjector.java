/*
 * Dagger members injector that fills ServerSelectionFragment.presenter. injectMembers casts its
 * argument to the fragment and asks the provider for a presenter on each call. Whether instances
 * are shared therefore depends on how that provider is scoped.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import dagger.internal.Provider;

public final class ServerSelectionFragment_MembersInjector
  implements dagger.MembersInjector
{
  private final Provider presenterProvider;
  
  private ServerSelectionFragment_MembersInjector(Provider paramF)
  {
    presenterProvider = paramF;
  }
  
  public static dagger.MembersInjector create(Provider paramF)
  {
    return new ServerSelectionFragment_MembersInjector(paramF);
  }
  
  public static void injectPresenter(ServerSelectionFragment paramServerSelectionFragment, ServerSelectionPresenter paramServerSelectionPresenter)
  {
    paramServerSelectionFragment.presenter = paramServerSelectionPresenter;
  }
  
  public void injectFields(ServerSelectionFragment paramServerSelectionFragment)
  {
    injectPresenter(paramServerSelectionFragment, (ServerSelectionPresenter)presenterProvider.get());
  }
  
  /**
   * Any object that is not a ServerSelectionFragment fails here with a ClassCastException.
   */
  public void injectMembers(Object paramObject)
  {
    injectFields((ServerSelectionFragment)paramObject);
  }
}
