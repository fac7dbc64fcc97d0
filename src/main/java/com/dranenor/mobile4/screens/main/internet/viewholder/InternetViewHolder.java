/*
 * Serves as the base for the internet screen's view holders, adding integer, color and dimension
 * lookups on top of DefaultScreenHost. It also holds the user event handler that subclasses call
 * into. That controller starts null and is set from outside, so subclasses check it before use.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.screens.ScreenHost.DefaultScreenHost;

public abstract class InternetViewHolder extends DefaultScreenHost {
    private InternetFragmentUserEventHandler internetController;

    public InternetViewHolder(Context activity, @NonNull ViewGroup container, Resources resources) {
        // The shorter constructor defaults autoAttach to true.
        this(activity, container, resources, true);
    }

    public InternetViewHolder(Context activity, @NonNull ViewGroup container, Resources resources, boolean autoAttach) {
        super(activity, container, resources, autoAttach);
    }

    protected long getLongResource(@IntegerRes int integerResourceId) {
        // The resource integer is widened to long, for callers that need long values such as
        // durations.
        return getResources().getInteger(integerResourceId);
    }

    protected int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public float getDimensionValue(@DimenRes int resId) {
        return getResources().getDimension(resId);
    }

    public InternetFragmentUserEventHandler getController() {
        return internetController;
    }

    public void setController(InternetFragmentUserEventHandler controller) {
        this.internetController = controller;
    }
}
