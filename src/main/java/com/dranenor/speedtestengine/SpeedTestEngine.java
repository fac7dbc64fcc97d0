/*
 * Holds process-wide speed test settings in one shared instance: the active config, the target
 * URI, an optional output file, a status code, an enabled flag and the delegates. init sets the
 * config, the URI and an output file under the app's files directory; setUri can later replace the
 * output file when the URI uses the file scheme. The config sits behind a synchronized holder that
 * hands out copies, while the other fields are plain fields that are set and read directly.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.net.Uri;

import com.dranenor.delegates.EngineDelegates;
import com.dranenor.speedtestengine.config.SpeedTestConfig;

import java.io.File;

public class SpeedTestEngine
{
    private boolean enabled = false;

    SpeedTestEngine()
    {
        // This class is a singleton
        // DO NOT (publicly) EXPOSE ANY CONSTRUCTORS!
    }

    public static final SpeedTestEngine INSTANCE = new SpeedTestEngine();

    /**
     * @see #INSTANCE
     */
    @Deprecated  // Use INSTANCE directly actually
    public static SpeedTestEngine getInstance()
    {
        return INSTANCE;
    }

    public SpeedTestConfig getConfig()
    {
        // Returns a copy, so changes a caller makes to it do not reach the engine until they are
        // passed back through setConfig.
        return configHolder.getConfig();
    }

    public File getOutputFile()
    {
        return outputFile;
    }

    public EngineDelegates getDelegates()
    {
        // Lazily create the default delegates
        if (delegates == null) {
            delegates = new EngineDelegates.DefaultDelegates();
        }
        return delegates;
    }

    public String getUri()
    {
        return uri;
    }

    public int getStatus()
    {
        return status;
    }

    public boolean hasOutputFile()
    {
        // True only for a path that exists and is not a directory; a null field, a missing file or
        // a directory give false.
        return (
                outputFile != null
                        && outputFile.exists()
                        && !outputFile.isDirectory()
        );
    }

    public void init(
            Context context,
            SpeedTestConfig config,
            String uri,
            String outputFile
    ){
        configHolder.setConfig(config);
        this.uri = uri;
        // A null name clears any output file set before; a non-null name is resolved relative to
        // the app's private files directory.
        this.outputFile = (outputFile == null) ? null : new File(context.getFilesDir(), outputFile);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    private File outputFile;

    /**
     * Whether the engine runs in debug mode; the app turns it off at start.
     */
    private boolean debug = false;

    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    private EngineDelegates delegates = null;

    private String uri;

    /**
     * -1 until setStatus is called.
     */
    private int status = -1;

    /**
     * Starts with the default config, so getConfig returns a usable copy before init or setConfig
     * run.
     */
    private final ConfigHolder configHolder = new ConfigHolder(SpeedTestConfig.createDefault());


    public void setConfig(SpeedTestConfig config)
    {
        // Rejects null so that getConfig, which calls copy on the held config, has an object to
        // copy.
        if (config == null) throw new NullPointerException("Config cannot be null");
        configHolder.setConfig(config);
    }

    public void setDelegates(EngineDelegates delegates)
    {
        this.delegates = delegates;
    }

    public void setUri(String uri)
    {
        this.uri = uri;

        // if uri is a file, get the output file
        try {
            Uri testUri = Uri.parse(uri);
            // Only the file scheme changes outputFile; for any other scheme, or a URI that fails
            // to parse, the previous output file stays.
            if ("file".equals(testUri.getScheme())) {
                outputFile = new File(testUri.getPath());
            }
        } catch (RuntimeException e) {
            // ignore an unparsable uri
        }
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public static final String TAG = "SpeedTestEngine";

    /**
     * Both accessors lock the holder, so a reader never sees a config half-replaced by another
     * thread's setConfig.
     */
    private static class ConfigHolder
    {
        private SpeedTestConfig config;

        synchronized public SpeedTestConfig getConfig()
        {
            // Returns a copy of the current config
            return config.copy();
        }

        synchronized public void setConfig(SpeedTestConfig config)
        {
            this.config = config;
        }

        private ConfigHolder(SpeedTestConfig defaultConfig)
        {
            config = defaultConfig;
        }

    }
}
