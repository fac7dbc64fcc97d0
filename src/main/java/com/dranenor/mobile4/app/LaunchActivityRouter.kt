package com.dranenor.mobile4.app

import android.app.Application

/**
 * AppModule builds it with no inputs and AppInitializerImpl calls
 * initialize(application) on start-up. Nothing in the tree says where it routes a launch (no
 * caller reads a route from it), so it routes nothing; the README names it.
 */
class LaunchActivityRouter {
    fun initialize(application: Application) {}
}
