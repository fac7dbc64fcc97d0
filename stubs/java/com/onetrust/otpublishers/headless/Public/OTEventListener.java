// Stand-in for the OneTrust SDK's UI event listener; the stand-in SDK shows no UI, so it sends none.
package com.onetrust.otpublishers.headless.Public;

public abstract class OTEventListener {
}
