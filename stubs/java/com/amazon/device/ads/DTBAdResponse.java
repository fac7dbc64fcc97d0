// Stands in for the Amazon DTB SDK's bid response (not served here); the stand-in request never
// produces one.
package com.amazon.device.ads;

public class DTBAdResponse {
}
