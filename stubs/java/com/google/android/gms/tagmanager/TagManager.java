package com.google.android.gms.tagmanager;

import android.content.Context;

/**
 * Stand-in for Google Tag Manager (not served by any registry): one instance per process; it holds
 * no container and dispatch sends nothing.
 */
public class TagManager {

    private static TagManager instance;

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public void dispatch() {
    }
}
