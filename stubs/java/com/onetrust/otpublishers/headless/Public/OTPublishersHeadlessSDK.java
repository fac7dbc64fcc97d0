// Stand-in for the OneTrust headless consent SDK's entry class (its core is not in the tree and no
// registry serves it under this package). Its banner is a plain dialog (allow all / reject all), as
// the SDK's banner it saves the choice and announces it with the "OTConsentUpdated" broadcast; its
// preference centre is the app's own page (PreferenceCenterFragment); consent choices are kept locally in SharedPreferences, and
// startSDK answers at once with success.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;
import android.content.SharedPreferences;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Internal.Helper.PurposesDataHandler;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.cmp.ucp.ui.fragments.PreferenceCenterFragment;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OTPublishersHeadlessSDK {

    private static final String PREFS = "ot_standin_consent";
    private static final String KEY_SAVED = "consentSaved";
    private static final String KEY_REJECTED_ALL = "consentRejectedAll";
    private static final String KEY_LEGIT_INTEREST = "legitInterest_";

    private final SharedPreferences prefs;
    private final Map<String, Boolean> pending = new HashMap<>();
    private final Map<String, Boolean> pendingLegitInterest = new HashMap<>();
    private final OTVendorUtils vendorUtils = new OTVendorUtils();

    public OTPublishersHeadlessSDK(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
            OTSdkParams params, OTCallback callback) {
        callback.onSuccess(new OTResponse("OneTrust", 200, "stand-in: no remote consent data", null));
    }

    public void addEventListener(OTEventListener listener) {
    }

    /** 1 consent given, 0 not given, -1 not collected yet. */
    public int getConsentStatusForGroupId(String groupId) {
        int answered = prefs.getBoolean(KEY_REJECTED_ALL, false) ? 0 : 1;
        return prefs.getInt(groupId, prefs.getBoolean(KEY_SAVED, false) ? answered : -1);
    }

    public int getConsentStatusForSDKId(String sdkId) {
        return getConsentStatusForGroupId(sdkId);
    }

    public void updatePurposeConsent(String groupId, boolean consent) {
        pending.put(groupId, consent);
    }

    /** Legitimate interest of a group, staged until saveConsent like the consent choices. */
    public void updatePurposeLegitInterest(String groupId, boolean legitInterest) {
        pendingLegitInterest.put(groupId, legitInterest);
    }

    /** The group's consent as the UI shows it: the staged choice, else the saved one. */
    public int getPurposeConsentLocal(String groupId) {
        Boolean staged = pending.get(groupId);
        return staged != null ? (staged ? 1 : 0) : getConsentStatusForGroupId(groupId);
    }

    /** The group's legitimate interest: staged, else saved; -1 when the group has none. */
    public int getPurposeLegitInterestLocal(String groupId) {
        Boolean staged = pendingLegitInterest.get(groupId);
        return staged != null ? (staged ? 1 : 0) : prefs.getInt(KEY_LEGIT_INTEREST + groupId, -1);
    }

    /** The preference-centre data the app stored under "OT_PC_DATA", or null. */
    public JSONObject getLegacyPreferenceCenterData() {
        String stored = prefs.getString("OT_PC_DATA", null);
        if (stored == null) return null;
        try {
            return new JSONObject(stored);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public OTVendorUtils getOtVendorUtils() {
        return vendorUtils;
    }

    /** Stores the choices staged by updatePurposeConsent; any save counts as an answer. */
    public void saveConsent(String interactionType) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(KEY_SAVED, true);
        for (Map.Entry<String, Boolean> entry : pending.entrySet()) {
            editor.putInt(entry.getKey(), entry.getValue() ? 1 : 0);
        }
        for (Map.Entry<String, Boolean> entry : pendingLegitInterest.entrySet()) {
            editor.putInt(KEY_LEGIT_INTEREST + entry.getKey(), entry.getValue() ? 1 : 0);
        }
        editor.apply();
        pending.clear();
        pendingLegitInterest.clear();
    }

    public boolean shouldShowBanner() {
        return !prefs.getBoolean(KEY_SAVED, false);
    }

    public JSONObject getDomainInfo() {
        return new JSONObject();
    }

    public String getOTConsentJSForWebView() {
        return "";
    }

    /** Allow all (positive button) or reject all (negative button); either answers the banner. */
    public void showBannerUI(AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("This app uses data for analytics and personalised ads.")
                .setPositiveButton("Allow All", (dialog, which) -> answerBanner(activity, false))
                .setNegativeButton("Reject All", (dialog, which) -> answerBanner(activity, true))
                .setCancelable(false)
                .show();
    }

    private void answerBanner(Context context, boolean rejectAll) {
        prefs.edit().putBoolean(KEY_REJECTED_ALL, rejectAll).apply();
        saveConsent(rejectAll ? "Banner - Reject All" : "Banner - Allow All");
        context.sendBroadcast(new Intent("OTConsentUpdated").setPackage(context.getPackageName()));
    }

    /** Opens the preference centre page on the activity, as a bottom sheet. */
    public void showPreferenceCenterUI(AppCompatActivity activity) {
        new PreferenceCenterFragment().show(activity.getSupportFragmentManager(), "OT_UC_PURPOSES");
    }

    /** The universal-consent purposes store: option choices kept beside the group consents. */
    public PurposesDataHandler getUcpHandler() {
        return new PurposesDataHandler(prefs);
    }
}
