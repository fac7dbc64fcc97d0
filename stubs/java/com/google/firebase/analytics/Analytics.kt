// Stands in for firebase-analytics-ktx's `Firebase.analytics` (not served here): the one
// FirebaseAnalytics of the process (the stand-in needs no context).
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
