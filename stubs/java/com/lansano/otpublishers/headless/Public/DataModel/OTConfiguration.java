// Stand-in for the OneTrust SDK's UI configuration (custom fonts/themes the app may hand the SDK's
// pages; the SDK is not in the tree): the consent-UI pages only pass it along.
package com.lansano.otpublishers.headless.Public.DataModel;

public class OTConfiguration {
}
