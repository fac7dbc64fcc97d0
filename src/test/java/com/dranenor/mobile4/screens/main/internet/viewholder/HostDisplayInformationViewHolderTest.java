/*
 * Sets up the registry test application with a FontManager under its service key, then inflates
 * the tab's curtain layout. It builds the host information holder over that layout and passes a
 * provider name, two flags and a city. The test checks that the subtitle view shows that city.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.dranenor.framework.ServiceRegistryTest;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.RSProvider;
import com.dranenor.mobile4.screens.main.internet.renderer.UiProvider;
import com.dranenor.speedtest.view.FontManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.BackgroundCurtainBinding;

/** On the speed-test tab's root, a provider reached over the VPN shows the VPN server's city as its subtitle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceRegistryTest.RegistryApp.class)
public class HostDisplayInformationViewHolderTest {

    @Test
    public void vpnProviderShowsTheServerCity() {
        // A started Activity supplies the inflater and resources.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ((ServiceRegistryTest.RegistryApp) activity.getApplication()).services
                .put("serviceRegistry.FontManager", new FontManager(activity.getResources()));
        // Inflated with no parent; the holder works on the detached root.
        BackgroundCurtainBinding root = BackgroundCurtainBinding.inflate(activity.getLayoutInflater(), null, false);
        HostDisplayInformationViewHolder holder = new HostDisplayInformationViewHolder(activity,
                root.getRoot(), activity.getResources(), new ConnectionTypeIconFactory());
        // Only the provider's name is set before it is wrapped.
        RSProvider provider = new RSProvider();
        provider.setName("Fiber Co");

        // With this pair of flags, the fourth argument, the city, becomes the subtitle.
        holder.updateProviderData(new UiProvider(provider, false, true, "Oslo"));

        TextView subtitle = root.getRoot().findViewById(R.id.provider_subtitle);
        // The subtitle is the city string exactly, with nothing added.
        assertEquals("Oslo", subtitle.getText().toString());
    }
}
