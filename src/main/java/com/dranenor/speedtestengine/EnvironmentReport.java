/*
 * Collects a JSON snapshot of the device's telephony, connectivity, Wi-Fi and network interface
 * state. create picks one of three nested report classes by SDK level, and each level extends the
 * one below and replaces one step: V21 describes networks through the Network API, and V22 adds
 * subscription details under telephony. buildReport stores the options and then fills the sections
 * in a fixed order. It consults a DenyList for telephony, wifi and networkInterfaces and hands
 * sub-lists to nested writers, while connectivity is not checked against the list. ReportFactory
 * builds the per-section serializers.
 */
package com.dranenor.speedtestengine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.dranenor.android.AndroidVersion;
import com.dranenor.androidcompat.SubscriptionCompat2;
import com.dranenor.androidcompat.TelephonyCompat;
import com.dranenor.func.ContextFunction;
import com.dranenor.lang.Copyable;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;
import com.dranenor.speedtestcommon.logger.LogUtils;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.models.CellInfoReport;
import com.dranenor.speedtestengine.reporting.models.ReportBase;
import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionInfoReport2;
import com.dranenor.speedtestengine.server.ActiveNetworkInfoToJson;
import com.dranenor.speedtestengine.server.JsonHelper;
import com.dranenor.speedtestengine.server.LinkPropertiesToJson;
import com.dranenor.speedtestengine.server.NetworkCapabilitiesToJson;
import com.dranenor.speedtestengine.server.NetworkInfoToJson;
import com.dranenor.speedtestengine.server.NetworkInterfaceSerializer;
import com.dranenor.speedtestengine.server.WifiManagerToJson;
import com.dranenor.tools.logging.Logger;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class EnvironmentReport {

	/**
	 * Options carried through one report build. The only setting is the enabled flag, which
	 * defaults to true and is handed to the Wi-Fi serializer.
	 */
	public static class ReportOptions implements Copyable<ReportOptions>, Cloneable
	{
		/**
		 * Static accessor used by ReportFactory; a null options object throws NullPointerException
		 * here.
		 */
		static boolean enabledOf(ReportOptions opt) {
			return opt.enabled;
		}

		private boolean enabled = true;

		@Override
		public ReportOptions copy()
		{
			try {
				// The only state is a boolean, so the clone is a complete, independent copy.
				return (ReportOptions)clone();
			} catch (CloneNotSupportedException e) {
				throw new RuntimeException("Clone failed");
			}
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			ReportOptions that = (ReportOptions) o;

			return enabled == that.enabled;
		}

		@Override
		public int hashCode() {
			// equals and hashCode both depend only on enabled, so they stay consistent with each
			// other.
			return enabled ? 1 : 0;
		}
	}

	public static EnvironmentReport create(Context context, PermissionsChecker permissions) {

		// Below API 21 the base report is used; on 21 the V21 report; from 22 upward V22, which
		// also adds subscription details.
		if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.LOLLIPOP) {

			return new BaseEnvironmentReport(context, permissions);
		}
		else if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.LOLLIPOP_MR1) {

			return new EnvironmentReportV21(context, permissions);
		}
		else {

			return new EnvironmentReportV22(context, permissions);
		}
	}

	public JSONObject createReport(DenyList reportBlackList) {
		// A fresh options object leaves enabled at true.
		return buildReport(new ReportOptions(), reportBlackList);
	}

	public abstract JSONObject buildReport(ReportOptions options, DenyList reportBlackList);

	protected static class ReportFactory {


		public ActiveNetworkInfoToJson newServerReport() {
			return new ActiveNetworkInfoToJson(newNetworkReport());
		}

		public LinkPropertiesToJson getServerGeo() {
			return LinkPropertiesToJson.create();
		}

		public NetworkCapabilitiesToJson getServerNetwork() {
			return NetworkCapabilitiesToJson.create();
		}

		public NetworkInfoToJson newNetworkReport() {
			return new NetworkInfoToJson();
		}

		public NetworkInterfaceSerializer newInterfaceReport() {
			return new NetworkInterfaceSerializer();
		}

		/**
		 * Reads the enabled flag, so options must be non-null here. addWifi passes the options
		 * field that buildReport set.
		 */
		public WifiManagerToJson createServerReport(ReportOptions options) {
			return new WifiManagerToJson(ReportOptions.enabledOf(options));
		}

	}

	/**
	 * Used below API 21 and the base of the other reports. All state is fixed at construction
	 * except options, which buildReport overwrites on each call before addWifi reads it.
	 */
	protected static class BaseEnvironmentReport extends EnvironmentReport {

		protected static final String NETWORK_INFO_KEY = "networkInfo";
		private static final String REPORT_NAME = "EnvironmentReportV17";

		protected final Context context;
		protected final JsonHelper jsonWriter;
		protected final ReportFactory factory;
		protected ReportOptions options;
		protected final PermissionsChecker permissions;

		public BaseEnvironmentReport(Context context, PermissionsChecker permissions) {
			// Each level passes its own report name to JsonHelper through the protected
			// constructor.
			this(new JsonHelper(REPORT_NAME), context, permissions);
		}

		protected BaseEnvironmentReport(JsonHelper jsonWriter, Context context, PermissionsChecker permissions) {
			this.jsonWriter = jsonWriter;
			this.context = context;
			this.factory = new ReportFactory();
			this.permissions = permissions;
		}

		/**
		 * Hook called from addTelephony with the telephony object and the "telephony" sub-list of
		 * the deny list; V22 overrides it.
		 */
		protected void addTelephonyDetails(JSONObject root, DenyList blacklist)
		{
			// Nothing, child classes override this to provide reports of
			// the collected details
		}

		protected JSONArray buildNetworkArray(ConnectivityManager connMgr) {
			NetworkInfo[] networks = connMgr.getAllNetworkInfo();
			// Returns null both when the platform call returns null and when it returns an empty
			// array.
			if (networks == null || networks.length == 0) {
				return null;
			}

			JSONArray resultArray = new JSONArray();
			NetworkInfoToJson jsonVisitor = factory.newNetworkReport();
			JSONObject networkObj;

			for (NetworkInfo network : networks) {

				JSONObject infoJson = jsonVisitor.toJson(network);
				// Networks that the serializer turns into null are skipped, so the array can be
				// shorter than the input. Each kept entry is wrapped as {"networkInfo": ...}.
				if (infoJson == null) {
					continue;
				}

				networkObj = new JSONObject();
				jsonWriter.putSafely(networkObj, NETWORK_INFO_KEY, infoJson);
				resultArray.put(networkObj);
			}

			return resultArray;
		}

		private void addCellInfos(TelephonyManager telephonyMgr, JSONObject outReport) {
			// Cell info is read only with fine location permission. Without that permission, or
			// when the list is null, "cellInfos" is not added.
			if (!permissions.isFineLocationPermissionGranted()) {
				return;
			}
			List<CellInfo> cellInfos = telephonyMgr.getAllCellInfo();
			if (cellInfos == null) {
				return;
			}

			jsonWriter.putNonEmptyArray(outReport, "cellInfos",
					jsonWriter.mapListToJson(cellInfos, new ContextFunction<Object, CellInfo>() {
						@Override
						public Object apply(CellInfo cellInfo) {
							return CellInfoReport.CellInfoConverter.toJson(cellInfo);
						}
					})
			);
		}

		private void addTelephony(JSONObject outReport, DenyList blacklist)
		{
			if (!blacklist.isAllowed("telephony")) {
				return;
			}

			// The telephony object is handed to the report before the manager lookup, so the key
			// is written even when TelephonyManager is null. The details below are then added to
			// that same object.
			JSONObject telephony = new JSONObject();
			jsonWriter.putSafely(outReport, "telephony", telephony);

			TelephonyManager telephonyMgr = TelephonyCompat.getTelephonyManager(context);
			if (telephonyMgr == null) {
				return;
			}

			addCellInfos(telephonyMgr, telephony);
			// Cell infos go in before the subclass details, and the details see only the
			// "telephony" sub-list of the deny list.
			addTelephonyDetails(telephony, blacklist.getSubList("telephony"));
		}

		private void addWifi(JSONObject outReport, DenyList blacklist)
		{
			if (!blacklist.isAllowed("wifi")) {
				return;
			}

			WifiManager systemMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			if (systemMgr == null) {
				return;
			}

			PackageManager packageMgr = context.getPackageManager();

			// Depends on the options set by buildReport. The serializer also receives the "wifi"
			// sub-list, the permission checker and the package manager.
			JSONObject wifi = factory.createServerReport(options).toJson(
					systemMgr,
					permissions,
					packageMgr,
					blacklist.getSubList("wifi"));

			jsonWriter.putIfNotNull(outReport, "wifi", wifi);
		}

		private void addConnectivity(JSONObject outReport)
		{
			// Connectivity has no deny-list check. It is added even when ConnectivityManager is
			// null, in which case it stays empty.
			JSONObject connectivity = new JSONObject();
			jsonWriter.putSafely(outReport, "connectivity", connectivity);

			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connMgr == null) {
				return;
			}

			jsonWriter.putIfNotNull(connectivity, "activeNetworkInfo", factory.newServerReport().toJson(connMgr));
			jsonWriter.putNonEmptyArray(connectivity, "networks", buildNetworkArray(connMgr));

			// Reads the airplane-mode setting with a default of 0 when it is absent; any non-zero
			// value is reported as true.
			final int isAirplaneMode = Settings.System.getInt(
					context.getContentResolver(),
					Settings.Global.AIRPLANE_MODE_ON, 0);
			jsonWriter.putSafely(connectivity, "isAirplaneMode", isAirplaneMode != 0);
		}

		private void addNetworkInterfaces(JSONObject outReport, DenyList blacklist)
		{
			if (!blacklist.isAllowed("networkInterfaces")) {
				return;
			}

			Enumeration<NetworkInterface> interfaceMgr;
			try {

				// On SocketException the section is skipped, and only a verbose log line with the
				// cause chain is written.
				interfaceMgr = NetworkInterface.getNetworkInterfaces();
			}
			catch (SocketException e) {

				Logger.v("Reporting", "Network interfaces: could not retrieve", LogUtils.stackTraceOr(e, "No exception given"));
				return;
			}

			jsonWriter.putIfNotNull(outReport, "networkInterfaces",
					factory.newInterfaceReport().toJsonArray(interfaceMgr));
		}

		@Override
		public JSONObject buildReport(ReportOptions options, DenyList reportBlackList) {

			// Stored before the add steps because addWifi reads the field; the sections are then
			// gathered in the order of the calls below.
			this.options = options;
			JSONObject report = new JSONObject();

			addTelephony(report, reportBlackList);
			addConnectivity(report);
			addWifi(report, reportBlackList);
			addNetworkInterfaces(report, reportBlackList);

			return report;
		}
	}

	protected static class EnvironmentReportV21 extends BaseEnvironmentReport {

		private static final String REPORT_NAME2 = "EnvironmentReportV21";

		public EnvironmentReportV21(Context context, PermissionsChecker permissions)
		{
			this(new JsonHelper(REPORT_NAME2), context, permissions);
		}

		public EnvironmentReportV21(JsonHelper jsonWriter, Context context, PermissionsChecker permissions) {
			super(jsonWriter, context, permissions);
		}

		@Override
		protected JSONArray buildNetworkArray(ConnectivityManager connMgr) {
			// Uses Network objects instead of NetworkInfo. Unlike the base version, every network
			// gets an entry, even one whose info serializes to null.
			Network[] networks = connMgr.getAllNetworks();
			if (networks == null || networks.length == 0) {
				return null;
			}

			JSONArray resultArray = new JSONArray();
			NetworkInfoToJson jsonVisitor = factory.newNetworkReport();
			LinkPropertiesToJson linkPropertiesVisitor = factory.getServerGeo();
			NetworkCapabilitiesToJson networkCapabilitiesVisitor = factory.getServerNetwork();
			int apiLevel = AndroidVersion.getSdkInt();

			for (Network network : networks) {
				JSONObject nobj = jsonWriter.objectWithClass(network);
				// From API 30 (R), each entry also records its handle and whether it matches the
				// active network's handle. The active network is queried on every iteration, and
				// "active" is false when there is none.
				if (apiLevel >= Build.VERSION_CODES.R) {
					long handle = network.getNetworkHandle();
					Network activeNetwork = connMgr.getActiveNetwork();
					boolean isActiveNetworkLinked = (activeNetwork != null && handle == activeNetwork.getNetworkHandle());

					jsonWriter.putIfNotNull(nobj, "networkHandle", handle);
					jsonWriter.putIfNotNull(nobj, "active", isActiveNetworkLinked);
				}

				jsonWriter.putIfNotNull(nobj, "networkInfo", jsonVisitor.toJson(connMgr.getNetworkInfo(network)));
				jsonWriter.putIfNotNull(nobj, "linkProperties", linkPropertiesVisitor.toJson(connMgr.getLinkProperties(network)));
				jsonWriter.putIfNotNull(nobj, "networkCapabilities", networkCapabilitiesVisitor.toJson(connMgr.getNetworkCapabilities(network)));

				resultArray.put(nobj);
			}

			return resultArray;
		}
	}

	protected static class EnvironmentReportV22 extends EnvironmentReportV21 {

		private static final String REPORT_NAME3 = "EnvironmentReportV22";

		public EnvironmentReportV22(Context context, PermissionsChecker permissions) {
			this(new JsonHelper(REPORT_NAME3), context, permissions);
		}

		private List<SubscriptionInfo> getSubscriptionInfos(SubscriptionManager subscriptionMgr) {
			// Without telephony permission an empty list is returned instead of calling the
			// manager.
			if (permissions.isTelephonyPermissionGranted()) {
				return subscriptionMgr.getActiveSubscriptionInfoList();
			}
			return Collections.emptyList();
		}

		@Override
		protected void addTelephonyDetails(JSONObject root, DenyList blacklist) {

			// subscriptionInfos requires Manifest.permission.READ_PHONE_STATE
			if (!blacklist.isAllowed("subscriptionInfos") || !permissions.isTelephonyPermissionGranted()) {
				return;
			}

			SubscriptionManager subscriptionMgr = SubscriptionCompat2.getSubscriptionManager(context)
					.getValue();
			if (subscriptionMgr == null) {
				return;
			}

			// Two lists are read: the compat call's list and the direct list from
			// getSubscriptionInfos. Both feed SubscriptionInfoReport2.
			List<SubscriptionInfo> accessibleSubscriptions = SubscriptionCompat2.getActiveSubscriptionInfoList(subscriptionMgr)
					.getValue();
			List<SubscriptionInfo> subscriptions = getSubscriptionInfos(subscriptionMgr);

			List<? extends ReportBase> subinfos = null;

			if (subscriptions != null) {
				// When the compat call yields null, the direct list stands in for both arguments.
				if (accessibleSubscriptions == null) {
					accessibleSubscriptions = subscriptions;
				}

				subinfos = SubscriptionInfoReport2.fromSubscriptionList(subscriptionMgr,
						subscriptions,
						accessibleSubscriptions,
						blacklist.getSubList("subscriptionInfos"));
			}

			// If the direct list was null, subinfos stays null and is still passed to
			// mapListToJson.
			jsonWriter.putNonEmptyArray(root, "subscriptionInfos",
					jsonWriter.mapListToJson(subinfos, ReportBase::toJson));
		}

		public EnvironmentReportV22(JsonHelper jsonWriter, Context context, PermissionsChecker permissions) {
			super(jsonWriter, context, permissions);
		}
	}
}
