// Stand-in for MPAndroidChart's LineDataProvider (not served by a registry): the line chart as a
// fill formatter is handed it. Own code; the app calls none of its members.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
