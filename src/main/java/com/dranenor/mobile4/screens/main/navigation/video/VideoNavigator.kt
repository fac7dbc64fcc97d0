package com.dranenor.mobile4.screens.main.navigation.video

import androidx.navigation.NavController

interface VideoNavigator {
    /**
     * Subscriptions started here must be released in detach().
     */
    fun attach(navController: NavController)

    /**
     * detach() is where you clean up all binding related subscriptions
     * and release the navigation controller reference.
     */
    fun detach()
}
