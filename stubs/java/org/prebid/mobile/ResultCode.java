// Stands in for the Prebid Mobile SDK's ResultCode (not served here): the stand-in ad units always
// answer NO_BIDS.
package org.prebid.mobile;

public enum ResultCode {
    SUCCESS,
    NO_BIDS
}
