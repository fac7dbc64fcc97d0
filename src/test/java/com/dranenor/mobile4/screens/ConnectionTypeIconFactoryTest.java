package com.dranenor.mobile4.screens;

import static org.junit.Assert.assertEquals;

import com.dranenor.speedtestengine.NetworkType;

import org.junit.Test;
import org.syrario.android.speedtest.china.R;

/**
 * The connection icon of a stored result: its network type falls into a connection category, and
 * each category has its icon; a type outside every category shows the unknown-connection icon.
 */
public class ConnectionTypeIconFactoryTest {

    @Test
    public void aResultsNetworkTypeShowsItsCategorysIcon() {
        assertEquals(R.drawable.ic_wifi_inner, ConnectionTypeIconFactory.drawableResFor(NetworkType.Iwlan));
        assertEquals(R.drawable.ic_5g, ConnectionTypeIconFactory.drawableResFor(NetworkType.Nr));
        assertEquals(R.drawable.ic_lte, ConnectionTypeIconFactory.drawableResFor(NetworkType.LteCa));
        assertEquals(R.drawable.ic_3g, ConnectionTypeIconFactory.drawableResFor(NetworkType.Hspa));
        assertEquals(R.drawable.ic_ethernet, ConnectionTypeIconFactory.drawableResFor(NetworkType.Ethernet));
        assertEquals(R.drawable.ic_unknown_internet_connection,
                ConnectionTypeIconFactory.drawableResFor(NetworkType.Unknown));
    }
}
