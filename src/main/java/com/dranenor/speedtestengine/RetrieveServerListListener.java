package com.dranenor.speedtestengine;

/**
 * Carries the outcome of one RetrieveServerListTask: the task sets success and calls finish(),
 * which runs the callback given to onFinish (ConfigurationManager's result dispatch).
 */
public class RetrieveServerListListener {

    /** Null until the task has finished. */
    public volatile Boolean success;

    private volatile Runnable onFinish;

    public Boolean getSuccess() {
        return success;
    }

    public void onFinish(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    public void finish() {
        Runnable callback = onFinish;
        if (callback != null) {
            callback.run();
        }
    }
}
