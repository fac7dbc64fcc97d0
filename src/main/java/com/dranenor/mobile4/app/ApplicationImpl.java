/*
 * Application entry point that builds the Dagger component and starts app initialization, but only
 * in the main process; other processes of the same package skip all setup, leaving getComponent
 * null. It also keeps a rolling record of memory trim levels and logs it when the system reports
 * the complete trim level after the first second.
 */
package com.dranenor.mobile4.app;

import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import com.dranenor.framework.FrameworkEvents;
import com.dranenor.framework.ServiceRegistryHolder;
import com.dranenor.tools.logging.Logger;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class ApplicationImpl extends MultiDexApplication implements AppComponent.AppComponentProvider, ServiceRegistryHolder.ServiceRegistryProvider {

    protected AppComponent mAppComponent;
    /**
     * Taken when the object is constructed; onTrimMemory measures uptime from it.
     */
    private final long mStartTime = System.currentTimeMillis();
    /**
     * Holds at most 20 recent trim levels, oldest first.
     */
    private final List<Integer> mTrimMemoryEvents = new LinkedList<>();

    private boolean isMainProcess() {
        PackageManager pm = this.getPackageManager();
        PackageInfo appInfo = null;
        try {
            appInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            return false;
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
        // A null process list, a failed package lookup or a pid missing from the list all count as
        // not being the main process.
        if (processInfos == null) {
            return false;
        }
        ActivityManager.RunningAppProcessInfo appProcess = null;
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfos) {
            if (appProcessInfo.pid == pid) {
                appProcess = appProcessInfo;
                break;
            }
        }
        if (appProcess == null) {
            return false;
        }
        // The main process runs under the package's default process name; any other process of the
        // app has a different name.
        return appProcess.processName.equals(appInfo.applicationInfo.processName);
    }

    @Override
    public AppComponent getComponent() {
        return mAppComponent;
    }

    @Override
    public FrameworkEvents getServiceRegistry() {
        // Throws NullPointerException if called in a process where onCreate skipped initDagger.
        return getComponent().getServiceRegistry();
    }

    protected void initDagger(boolean monkey) {
        mAppComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this, monkey))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (!isMainProcess()) {
            return;
        }

        initDagger(ActivityManager.isUserAMonkey());

        // The component must exist before the initializer can be fetched from it. The visibility
        // monitor is registered first, so it sees the first activity start.
        getComponent().activityMonitor().initialize(this);
        getComponent().getAppInitializationManager().initializeApp();
        // Planted last, so Timber calls made during the setup above run before this tree exists.
        Timber.plant(new Timber.DebugTree());
    }


   @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        final long uptime = System.currentTimeMillis() - mStartTime;
        // Example: a complete trim at 800 ms uptime fails this test and is stored like any other
        // level.
        if (level == TRIM_MEMORY_COMPLETE && uptime > 1000) {
            Logger.log("TRIM_MEMORY_COMPLETE",
                    "uptime=" + uptime,
                    "previous=" + mTrimMemoryEvents);
            mTrimMemoryEvents.clear();
        } else {
            // keep only the most recent 20 trim levels
            if (mTrimMemoryEvents.size() == 20) {
                // At 20 entries the oldest is removed before the add, keeping the size at 20.
                mTrimMemoryEvents.remove(0);
            }

           mTrimMemoryEvents.add(level);
        }
    }
}
