// Stands in for play-services-ads' mediation CustomEvent type (not served here): the key type of
// the custom events a bid response carries.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
