package com.dranenor.mobile4.screens.main.downdetector;

import androidx.fragment.app.Fragment;

import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManager;
import com.dranenor.mobile4.app.data.notifications.NotificationPermissionManagerLifeCycle;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogs;
import com.dranenor.mobile4.screens.main.downdetector.navigation.delegates.NavigationDelegateSelector;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.speedtest.downdetector.presentation.main.AndroidDowndetectorPresenter;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorUserIntent;
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorNavigator;

import javax.inject.Inject;

/**
 * The older (interactor) generation of the built DowndetectorFragment, as its component
 * (DaggerDowndetectorComponent2) and injector (DowndetectorFragment2_MembersInjector) fill it: the
 * same field names, with that generation's collaborators, plus the outage prompts' prefs. The
 * outage tab is the built DowndetectorFragment; nothing hosts this one.
 */
public class DowndetectorFragment2 extends Fragment {

    @Inject
    DowndetectorNavigator navigator;

    @Inject
    AndroidDowndetectorPresenter presenter;

    @Inject
    SideMenuRequestUserIntents sideMenuUserIntent;

    @Inject
    DowndetectorUserIntent userIntent;

    @Inject
    NavigationDelegateSelector navigatorDelegateFactory;

    @Inject
    DowndetectorDialogs ddDialogManagerLifeCycle;

    @Inject
    NotificationPermissionManager notificationPermissionManager;

    @Inject
    NotificationPermissionManagerLifeCycle notificationPermissionManagerLifeCycle;

    @Inject
    DowndetectorPushPerformanceMonitor performanceMonitor;

    @Inject
    DowndetectorPrefs ddPrefs;
}
