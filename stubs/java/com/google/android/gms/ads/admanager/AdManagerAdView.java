// Stands in for play-services-ads' AdManagerAdView (not served here): an empty view; no ad is
// ever filled.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;

public class AdManagerAdView extends View {

    public AdManagerAdView(Context context) {
        super(context);
    }
}
