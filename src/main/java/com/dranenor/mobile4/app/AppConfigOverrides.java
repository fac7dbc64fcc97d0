/*
 * Holds optional overrides for a config URL and an engine config name. When overrides are enabled,
 * they are read from a properties file under the app's files directory; otherwise both values are
 * left null. An instance may point at a parent whose engine config is used when its own is null.
 * copy() duplicates that parent chain. equals and hashCode compare the config URL and the resolved
 * engine path, not the raw fields or the parent.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.lang.Copyable;
import com.dranenor.utils.Closeables;
import com.dranenor.utils.ObjectEquality;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class AppConfigOverrides implements Copyable<AppConfigOverrides> {
    private static final String DRANENOR_DIR = "dranenor";
    /**
     * Optional, and read only by getEnginePath and copy(). Instances made by load or defaults
     * always have a null parent.
     */
    private final AppConfigOverrides parent;
    private final String configUrl;
    private final String engineConfig;

    public AppConfigOverrides(AppConfigOverrides parent, String configUrl, String engineConfig) {
        this.parent = parent;
        this.configUrl = configUrl;
        this.engineConfig = engineConfig;
    }

    private static AppConfigOverrides create(AppConfigOverrides parent, String configUrl, String engineConfig) {
        return new AppConfigOverrides(parent, configUrl, engineConfig);
    }

    public static AppConfigOverrides defaults(Context context) {
        return AppConfigOverrides.create(null, null, null);
    }

    private String getEngineConfig() {
        return this.engineConfig;
    }

    /**
     * Returns all-null defaults in three cases: overrides are off, the file does not exist, or
     * reading throws an IOException. Otherwise it returns the file's config_url and engine_config
     * values, each null when its key is absent.
     */
    public static AppConfigOverrides load(Context context, boolean useOverrides) {
        if (!useOverrides) {
            return AppConfigOverrides.defaults(context);
        }
        // Resolves to <filesDir>/dranenor/app_config_overrides.prop.
        File file = new File(context.getFilesDir(), AppConfigOverrides.resolvePath("app_config_overrides.prop"));
        if (!file.exists()) {
            return AppConfigOverrides.defaults(context);
        }
        FileInputStream fileInputStream = null;
        try {
            Properties properties = new Properties();
            fileInputStream = new FileInputStream(file);
            properties.load(fileInputStream);
            return AppConfigOverrides.create(null, properties.getProperty("config_url"), properties.getProperty("engine_config"));
        }
        catch (IOException e) {
            return AppConfigOverrides.defaults(context);
        }
        finally {
            Closeables.closeQuietly(fileInputStream);
        }
    }

    /**
     * Prefixes the name with the dranenor directory and the platform separator, so
     * "app_config_overrides.prop" becomes "dranenor/app_config_overrides.prop" where the separator
     * is "/".
     */
    private static String resolvePath(String fileName) {
        return String.format("%s%s%s", "dranenor", File.separator, fileName);
    }

    @Override
    public final AppConfigOverrides copy() {
        AppConfigOverrides parentOverrides = this.parent;
        AppConfigOverrides parentCopy = parentOverrides == null ? null : parentOverrides.copy();
        return AppConfigOverrides.create(parentCopy, this.getConfigUrl(), this.getEngineConfig());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        AppConfigOverrides other = (AppConfigOverrides) object;
        // Compares resolved engine paths, not raw fields. Two objects with null engine config
        // whose parents both hold "engine.json" are equal even if the parents' URLs differ.
        return ObjectEquality.areEqual(this.getConfigUrl(), other.getConfigUrl()) && ObjectEquality.areEqual(this.getEnginePath(), other.getEnginePath());
    }

    public String getConfigUrl() {
        return this.configUrl;
    }

    public String getEnginePath() {
        // Uses this object's engine config, or else the direct parent's own value only, never a
        // further ancestor. With a slash separator, "engine.json" becomes "dranenor/engine.json".
        AppConfigOverrides parentOverrides;
        String path;
        if (this.getEngineConfig() == null) {
            parentOverrides = this.parent;
            path = parentOverrides == null ? null : parentOverrides.getEngineConfig();
        } else {
            path = this.getEngineConfig();
        }
        if (path == null) {
            return null;
        }
        path = AppConfigOverrides.resolvePath(path);
        return path;
    }

    /**
     * Hashes the same two values equals compares, as 31 * urlHash + pathHash, so equal objects get
     * equal hashes. With a null URL the result is just the engine path's hash.
     */
    @Override
    public int hashCode() {
        int enginePathHash;
        int configUrlHash = this.getConfigUrl() != null ? this.getConfigUrl().hashCode() : 0;
        int result = 31 * configUrlHash;
        if (this.getEnginePath() != null) {
            enginePathHash = this.getEnginePath().hashCode();
        } else {
            enginePathHash = 0;
        }
        return result + enginePathHash;
    }
}
