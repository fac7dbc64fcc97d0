// Stands in for the Prebid Mobile SDK's OnCompleteListener (not served here).
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
