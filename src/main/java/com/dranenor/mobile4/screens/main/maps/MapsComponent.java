package com.dranenor.mobile4.screens.main.maps;

/**
 * The coverage map tab's component: built by DaggerMapsComponent from the AppComponent and
 * CoverageMapModule, it injects the MapsFragment.
 */
public interface MapsComponent {
  void inject(MapsFragment fragment);
}
