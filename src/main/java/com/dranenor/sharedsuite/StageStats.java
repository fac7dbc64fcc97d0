package com.dranenor.sharedsuite;

/** Statistics of a finished stage, as the JSON the suite gives for it. */
public abstract class StageStats {
    public abstract String getJson();
}
