// Stands in for the Prebid Mobile SDK's Signals (not served here): the API frameworks a banner
// parameter set may name (OpenRTB values).
package org.prebid.mobile;

public class Signals {

    public static class Api {
        public static final Api MRAID_1 = new Api(3);
        public static final Api MRAID_2 = new Api(5);
        public static final Api MRAID_3 = new Api(6);
        public static final Api OMID_1 = new Api(7);

        private final int value;

        private Api(int value) {
            this.value = value;
        }

    }
}
