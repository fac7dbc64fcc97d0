/*
 * Renders provider state on screen: start subscribes to the RatingSource stream and hands each
 * state to handleState, which updates the view's provider. stop disposes the subscription, and
 * start calls stop first so that repeated starts never stack subscriptions.
 */
package com.dranenor.mobile4.app.data.network;

import android.text.TextUtils;

import com.dranenor.framework.Stable;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.data.network.RatingSource.NetworkState;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RatingPresenter {

    @VisibleForTesting
    static final String PLATFORM = "Android";
    private final RatingSource source;

    @VisibleForTesting
    final Consumer<NetworkState> consumer = new Consumer<NetworkState>() {
        @Override
        public void accept(NetworkState state) {
            handleState(state);
        }
    };
    private final RenderableLayer<RSApp> view;
    private Disposable subscription;

    public RatingPresenter(RenderableLayer<RSApp> view, RatingSource source) {
        this.view = view;
        this.source = source;
    }

    private String deviceName(NetworkState state) {
        // TextUtils.isEmpty is true for both null and "", so either one shows the platform label.
        if (TextUtils.isEmpty(state.getName())) {
            return RatingPresenter.PLATFORM;
        } else {
            return state.getName();
        }
    }

    public void start() {
        stop();
        // Delivery moves to the Android main thread, so handleState always touches the view on
        // that thread rather than on the source's emitting thread.
        subscription = source
                .observe()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(consumer)
                .subscribe();
    }

    /**
     * Ends the subscription made by start, so the view no longer receives states.
     */
    public void stop() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Stable
    void handleState(NetworkState state) {
        // The renderable is taken from the view and published back in both branches, so each state
        // yields one update: disconnected clears the provider, and connected sets a new RSProvider
        // with the name and the network technology.
        RSApp renderable = view.prepareStateForUpdate();
        if (state.isDisconnected()) {
            renderable.setProvider(null);
            view.publishState(renderable);
        } else {
            RSProvider provider = new RSProvider();
            provider.setName(deviceName(state));
            provider.setNetworkInfo(state.getNetwork());
            renderable.setProvider(provider);
            view.publishState(renderable);
        }
    }
}
