package com.dranenor.mobile4.screens.main.maps;

/**
 * The coverage map tab's component: built by DaggerMapsFragmentComponent from the AppComponent
 * and MapsModule, it injects the MapsFragment.
 */
public interface MapsFragmentComponent {
  void inject(MapsFragment fragment);
}
