/*
 * Fills four fields of a MainActivity from four providers. The constructor, or create, stores one
 * provider per dependency, and injectMembers pulls a value from each provider with get() and
 * assigns it through the matching static inject method. The fields are written only when
 * injectMembers runs, never at construction. Each static setter writes straight to an activity
 * field, so those fields must be reachable from this package. Whether each get() returns a shared
 * or a new object depends on the providers passed in.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor;

import dagger.MembersInjector;
import dagger.internal.Provider;
import io.reactivex.subjects.BehaviorSubject;

public final class MainActivity_MembersInjector implements MembersInjector {
    private final Provider mAppInitializationManagerProvider;
    private final Provider mDeepLinkBehaviorSubjectProvider;
    private final Provider mDowndetectorPushPerformanceMonitorProvider;
    private final Provider mUserPrefsProvider;

    /**
     * Arguments come in this order: user prefs, deep-link subject, initialization manager,
     * performance monitor. Every parameter has the same raw Provider type, so a swapped pair
     * compiles and only fails at the casts in injectMembers, as a ClassCastException.
     */
    public MainActivity_MembersInjector(Provider userPrefsProvider, Provider deepLinkBehaviorSubjectProvider, Provider appInitializationManagerProvider, Provider downdetectorPushPerformanceMonitorProvider) {
        this.mUserPrefsProvider = userPrefsProvider;
        this.mDeepLinkBehaviorSubjectProvider = deepLinkBehaviorSubjectProvider;
        this.mAppInitializationManagerProvider = appInitializationManagerProvider;
        this.mDowndetectorPushPerformanceMonitorProvider = downdetectorPushPerformanceMonitorProvider;
    }

    public static MembersInjector create(Provider userPrefsProvider, Provider deepLinkBehaviorSubjectProvider, Provider appInitializationManagerProvider, Provider downdetectorPushPerformanceMonitorProvider) {
        return new MainActivity_MembersInjector(userPrefsProvider, deepLinkBehaviorSubjectProvider, appInitializationManagerProvider, downdetectorPushPerformanceMonitorProvider);
    }

    /**
     * Each static inject method writes one field with no check, so a null argument leaves that
     * field null. They can also be called alone to set a single dependency.
     */
    public static void injectMAppInitializationManager(MainActivity mainActivity, AppInitializationManager appInitializationManager) {
        mainActivity.mAppInitializationManager = appInitializationManager;
    }

    public static void injectMDeepLinkBehaviorSubject(MainActivity mainActivity, BehaviorSubject deepLinkBehaviorSubject) {
        mainActivity.mDeepLinkBehaviorSubject = deepLinkBehaviorSubject;
    }

    public static void injectMDowndetectorPushPerformanceMonitor(MainActivity mainActivity, DowndetectorPushPerformanceMonitor downdetectorPushPerformanceMonitor) {
        mainActivity.mDowndetectorPushPerformanceMonitor = downdetectorPushPerformanceMonitor;
    }

    public static void injectMUserPrefs(MainActivity mainActivity, UserPrefs userPrefs) {
        mainActivity.mUserPrefs = userPrefs;
    }

    /**
     * Untyped entry point from the MembersInjector interface; an argument that is not a
     * MainActivity fails here with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((MainActivity) obj);
    }

    /**
     * Fields are filled in the order of these calls. If a provider's get() throws, the fields set
     * before it stay assigned and the ones after it stay unset.
     */
    public void injectMembers(MainActivity mainActivity) {
        injectMUserPrefs(mainActivity, (UserPrefs) this.mUserPrefsProvider.get());
        injectMDeepLinkBehaviorSubject(mainActivity, (BehaviorSubject) this.mDeepLinkBehaviorSubjectProvider.get());
        injectMAppInitializationManager(mainActivity, (AppInitializationManager) this.mAppInitializationManagerProvider.get());
        injectMDowndetectorPushPerformanceMonitor(mainActivity, (DowndetectorPushPerformanceMonitor) this.mDowndetectorPushPerformanceMonitorProvider.get());
    }
}
