/*
 * Copies ISP change events into the app's renderable layer state. observeDependencies subscribes
 * to the IspManager stream with delivery on the Android main thread. Each event passes through
 * mChangeEventConsumer to publishUpdate, which takes a prepared RSApp, sets or clears its
 * provider, and publishes it back. The Disposable returned by subscribe is not kept, so nothing
 * here ends the subscription.
 */
package com.dranenor.mobile4.app.data.network;

import android.text.TextUtils;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class IspManagerEventRLAdapter {

    @VisibleForTesting static final String UNKNOWN_ISP_NAME = "Android";

    private final RenderableLayer<RSApp> mRenderableLayer;
    private final IspManager mNetworkProviderManager;
    @VisibleForTesting final Consumer<IspManager.ChangeEvent> mChangeEventConsumer =
            new Consumer<IspManager.ChangeEvent>() {
                @Override
                public void accept(IspManager.ChangeEvent changeEvent) throws Exception {
                    publishUpdate(changeEvent);
                }
            };

    public IspManagerEventRLAdapter(RenderableLayer<RSApp> renderableLayer, IspManager networkProviderManager) {
        mRenderableLayer = renderableLayer;
        mNetworkProviderManager = networkProviderManager;
    }

    public void observeDependencies() {
        mNetworkProviderManager.getStateChangeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mChangeEventConsumer)
                .subscribe();
    }

    @VisibleForInnerAccess
    void publishUpdate(IspManager.ChangeEvent event) {
        // Both branches hand the prepared state back through publishState.
        final RSApp app = mRenderableLayer.prepareStateForUpdate();

        if (event.isDisconnection()) {
            // A disconnection publishes the app state with no provider at all rather than an empty
            // one.
            app.setProvider(null);
            mRenderableLayer.publishState(app);
            return;
        }

        RSProvider provider = new RSProvider();

        provider.setName(extractProviderName(event));
        provider.setNetworkInfo(event.getNetworkInfo());

        app.setProvider(provider);

        mRenderableLayer.publishState(app);
    }

    private String extractProviderName(IspManager.ChangeEvent event) {
        // TextUtils.isEmpty treats null and "" alike, so either one becomes the fallback name.
        if (TextUtils.isEmpty(event.getNewIspName())) {
            return UNKNOWN_ISP_NAME;
        }
        return event.getNewIspName();
    }
}
