package com.dranenor.mobile4.app

import javax.inject.Qualifier

/** Marks the connectivity monitor that AppModule builds as ConnectivityMonitorNewV31. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ConnectivityMonitorNewV31
