// Stands in for the AdMob mediation adapter class of play-services-ads (not served here): the key
// under which a request carries AdMob's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
