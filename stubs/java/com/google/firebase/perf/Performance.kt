@file:JvmName("PerformanceKt")

package com.google.firebase.perf

import com.google.firebase.Firebase

/** Stand-in for firebase-perf's `Firebase.performance` extension (not served). */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
