// Stands in for the Prebid Mobile SDK's AdPosition (not served here).
package org.prebid.mobile.rendering.models;

public enum AdPosition {
    UNDEFINED,
    ABOVE_THE_FOLD
}
