/*
 * Inflates the tab's curtain layout with a FontManager registered, and builds the network status
 * holder over its root. The test binds an unstable status and checks that the status text equals
 * the may-be-unstable string resource.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.framework.ServiceRegistryTest;
import com.dranenor.speedtest.view.FontManager;

import com.dranenor.networkstatus.main.NetworkState;
import com.dranenor.networkstatus.main.NetworkStatusUiState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

/** The speed-test tab's network status line says an unstable connection is unstable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceRegistryTest.RegistryApp.class)
public class NetworkStatusViewHolderTest {

    @Test
    public void unstableStatusShowsUnstableText() {
        // A started Activity supplies the inflater and resources.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tab's go button takes its label font from the app's font manager.
        ((ServiceRegistryTest.RegistryApp) ApplicationProvider.getApplicationContext()).services
                .put("serviceRegistry.FontManager", new FontManager(activity.getResources()));
        // Inflated only after the FontManager is registered, since the layout needs it.
        BackgroundCurtainBinding binding = BackgroundCurtainBinding.inflate(activity.getLayoutInflater(), null, false);
        // The holder finds its views under the binding's root.
        NetworkStatusViewHolder holder = new NetworkStatusViewHolder(activity, binding.getRoot(), activity.getResources());

        // The status carries UNSTABLE, the state the expected text is read for.
        holder.bind2(true, new NetworkStatusUiState.NetworkStatus(NetworkState.UNSTABLE, false));

        // Compared with the string resource, so the test follows changes to the text.
        assertEquals(activity.getString(R.string.network_status_may_be_unstable),
                binding.networkStatusText.getText().toString());
    }
}
