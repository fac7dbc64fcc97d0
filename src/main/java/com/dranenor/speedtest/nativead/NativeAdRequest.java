/*
 * Base for one-shot ad requests that move from Idle through Active to Done_Ok or Done_Error.
 * execute may be called only once; subclasses start their work in startRequest and report with
 * succeed or fail, which record the result and tell the single listener. The report must come
 * after execute returns, or succeed and fail throw.
 */
package com.dranenor.speedtest.nativead;

import com.dranenor.framework.ConfigurationListener;

public abstract class NativeAdRequest implements AdRequest
{
    private ConfigurationListener<AdRequest> listener;
    private State state = State.Idle;
    /**
     * Set only after startRequest returns, which is how succeed and fail detect a call made during
     * execute.
     */
    private boolean executed = false;
    private NativeAd nativeAd;

    protected abstract void startRequest();

    private void notifyListener()
    {
        ConfigurationListener<AdRequest> l = listener;
        if (l == null)
        {
            return;
        }
        l.onConfigured(this);
    }

    @Override
    public void setListener(ConfigurationListener<AdRequest> listener)
    {
        this.listener = listener;
    }

    @Override
    public NativeAd getNativeAd()
    {
        // After Done_Error this returns null, since only succeed stores an ad.
        if (state != State.Done_Ok && state != State.Done_Error)
        {
            throw new IllegalStateException("Request not done");
        }
        return nativeAd;
    }

    @Override
    public void execute()
    {
        // Example: a second execute finds the state Active or done and throws.
        if (state != State.Idle)
        {
            throw new IllegalStateException("Request not idle");
        }
        state = State.Active;
        startRequest();
        executed = true;
    }

    protected void fail()
    {
        if (!executed)
        {
            throw new IllegalStateException("Called sync to execute()");
        }
        state = State.Done_Error;
        notifyListener();
    }

    protected void succeed(NativeAd nativeAd)
    {
        if (!executed)
        {
            throw new IllegalStateException("Called sync to execute()");
        }
        // A success must carry an ad; null is rejected before the state changes.
        if (nativeAd == null)
        {
            throw new NullPointerException("native ad is null");
        }
        state = State.Done_Ok;
        this.nativeAd = nativeAd;
        notifyListener();
    }

    @Override
    public State getState()
    {
        return state;
    }
}
