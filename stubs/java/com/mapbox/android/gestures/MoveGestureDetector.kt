// Stand-in for Mapbox's gestures library (com.mapbox.android.gestures, not served by a registry): the
// detector a move (pan) gesture reports with; the stand-in map takes no gestures.
package com.mapbox.android.gestures

class MoveGestureDetector
