/*
 * Holds the string constants used as settings key names, grouped by blank lines. The class is
 * final and package-private, so only code in this settings package can refer to them. Each
 * constant is a compile-time constant that javac inlines into the classes that read it, so a
 * changed value takes effect there only once those classes are recompiled. Several values repeat
 * under different names, so choosing a different constant does not by itself give a different key.
 */
package com.dranenor.speedtestengine.settings;

/**
 * Final with no declared constructor, so the compiler adds a package-private default one; nothing
 * here needs an instance since every member is static.
 */
final class SettingsKeys {

    /**
     * Up to endpointsName the constants use a Name suffix while the rest use Key; serversName and
     * serverName differ only by the trailing s, so mixing them up still compiles.
     */
    static final String settingsName = "settings";
    static final String clientName = "client";
    static final String configName = "config";
    static final String adName = "ad";
    static final String serversName = "servers";
    static final String serverName = "server";
    static final String tagName = "tag";
    static final String trName = "tr";
    static final String pfName = "pf";
    static final String endpointsName = "endpoints";
    /**
     * Same value as endpointKey further down; both resolve to "endpoint".
     */
    static final String singleEndpointKey = "endpoint";
    static final String targetingKey = "targeting";

    /**
     * carrierItemKey in this group has the same value as carrierKey, "carrier", so the two are
     * interchangeable wherever they are used.
     */
    static final String dynamicKey = "dynamic";
    static final String carriersKey = "carriers";
    static final String carrierItemKey = "carrier";
    static final String coverageKey = "coverage";

    static final String loggerKey = "logger";
    /**
     * Values are matched exactly as written, including the hyphens here and in enforceAgKey; the
     * field name does not predict the string.
     */
    static final String videoTabAutoplayKey = "video-tab-autoplay";
    static final String surveysKey = "surveys";
    static final String engineKey = "engine";
    static final String videoKey = "video";
    static final String networkStatusKey = "networkStatus";
    static final String speedtestSdkKey = "speedtestSdk";
    static final String enforceAgKey = "enforce-ag";

    /**
     * Both values here are all lower case, as are ispid, carrierid, usemiles and latestver below,
     * despite the camel-case field names.
     */
    static final String msgDateKey = "msgdate";
    static final String msgKey = "msg";

    static final String ispKey = "isp";
    static final String useAppFlyerKey = "useAppFlyer";
    static final String ppingKey = "pping";
    static final String ispIdKey = "ispid";
    /**
     * The value "enabled" is shared by pingEnabledKey, batchEnabledKey, uploadEnabledKey and
     * reportsEnabledKey; the four stand for the same key string, so nothing in the value itself
     * tells them apart.
     */
    static final String pingEnabledKey = "enabled";
    static final String sssEnabledKey = "sssEnabled";
    static final String providerNameKey = "providerName";
    static final String hopTimeoutKey = "hopTimeout";
    /**
     * The field name drops the leading "is" that the value keeps: "isServerUploadEnabled".
     */
    static final String serverUploadEnabledKey = "isServerUploadEnabled";
    static final String providerSourceKey = "providerSource";
    static final String pingsPerHopKey = "pingsPerHop";
    static final String sssAlgoKey = "sssAlgo";
    /**
     * Also "carrier", the same string as carrierItemKey in the dynamic group.
     */
    static final String carrierKey = "carrier";
    static final String endpointKey = "endpoint";
    static final String adOverrideKey = "adOverride";
    static final String carrierIdKey = "carrierid";

    /**
     * Values in this block keep their exact camel case, such as bgInterval and mtdMs; string
     * comparison is case-sensitive, so a key must match character for character.
     */
    static final String batchSizeKey = "batchSize";
    static final String batchEnabledKey = "enabled";
    static final String validateKey = "validate";
    static final String queueSizeKey = "queueSize";
    static final String capacityKey = "capacity";
    static final String nameKey = "name";
    static final String uploadAttemptsKey = "uploadAttempts";
    static final String uploadEnabledKey = "enabled";
    static final String valueKey = "value";
    static final String sendAllReportsKey = "sendAllReports";
    static final String reportsEnabledKey = "enabled";
    static final String latKey = "lat";
    static final String sendExtendedReportsKey = "sendExtendedReports";
    static final String mtdMsKey = "mtdMs";
    static final String lonKey = "lon";
    static final String maxSensorWatchKey = "maxSensorWatch";
    static final String speedtestSdkEnabledKey = "speedtestSdkEnabled";
    /**
     * Value is all lower case, "usemiles"; a camel-case "useMiles" would be a different key.
     */
    static final String useMilesKey = "usemiles";
    static final String bgDisabledKey = "bgDisabled";
    /**
     * The value spells API in capitals: "speedtestSdkAPIKey".
     */
    static final String speedtestSdkApiKey = "speedtestSdkAPIKey";
    static final String ipKey = "ip";
    static final String bgIntervalKey = "bgInterval";
    static final String networkStatusEnabledKey = "networkStatusEnabled";
    static final String latestVerKey = "latestver";
    static final String policyMaxSampleFrequencyKey = "policyMaxSampleFrequency";
    static final String maxSortedIesKey = "maxSortedIes";
    /**
     * The value uses an underscore, "sponsor_adj", unlike the camel-case values beside it.
     */
    static final String sponsorAdjKey = "sponsor_adj";
    static final String policyMaxLocationAgeKey = "policyMaxLocationAge";
    static final String maxUnsortedIesKey = "maxUnsortedIes";
    static final String idKey = "id";
    static final String policyMinSampleDistanceKey = "policyMinSampleDistance";
    static final String cityIdKey = "cityId";
    static final String urlKey = "url";
    static final String policyLocationRequestTimeoutKey = "policyLocationRequestTimeout";
    static final String regionIdKey = "regionId";
    static final String hostKey = "host";
    static final String policyLocationRequestPriorityKey = "policyLocationRequestPriority";
    static final String countryIdKey = "countryId";
    static final String sponsorKey = "sponsor";
    static final String policyMaxSampleAgeKey = "policyMaxSampleAge";
    static final String monotonicClockKey = "monotonicClock";
    static final String policyMaxLocationAgeTimerKey = "policyMaxLocationAgeTimer";
    static final String useSessionKey = "useSession";
    static final String bgEnabledByDefaultKey = "bgEnabledByDefault";
    /**
     * pingCountV2 and pingCountV3 are distinct strings, so both versions can be present at once;
     * the same holds for most V3 keys and their unsuffixed counterparts, such as
     * downloadThreadCount and downloadThreadCountV3.
     */
    static final String pingCountV2Key = "pingCountV2";
    static final String connJobIntervalKey = "connJobInterval";
    static final String downloadThreadCountKey = "downloadThreadCount";
    static final String connJobKeepAliveKey = "connJobKeepAlive";
    static final String uploadThreadCountKey = "uploadThreadCount";
    static final String connJobLegacyBehaviorEnabledKey = "connJobLegacyBehaviorEnabled";
    static final String downloadDurationKey = "downloadDuration";
    static final String bgKeepAliveKey = "bgKeepAlive";
    static final String minUploadDurationKey = "minUploadDuration";
    static final String bgReportTriggersKey = "bgReportTriggers";
    static final String minDownloadDurationKey = "minDownloadDuration";
    static final String endStopEnabledKey = "endStopEnabled";
    static final String uploadDurationKey = "uploadDuration";
    static final String endReportEnabledKey = "endReportEnabled";
    static final String downloadMaxBytesPerConnectionKey = "downloadMaxBytesPerConnection";
    static final String loggingEnabledKey = "loggingEnabled";
    static final String uploadMaxBytesPerConnectionKey = "uploadMaxBytesPerConnection";
    static final String femaPeriodKey = "femaPeriod";
    static final String pingClosestSampleCountKey = "pingClosestSampleCount";
    static final String semaPeriodKey = "semaPeriod";
    /**
     * The value ends in a capital URL: "useRandomURL".
     */
    static final String useRandomUrlKey = "useRandomURL";
    static final String stopCountKey = "stopCount";
    static final String pingCountV3Key = "pingCountV3";
    static final String stopDeltaKey = "stopDelta";
    static final String downloadThreadCountV3Key = "downloadThreadCountV3";
    static final String enableUploadConnScalingKey = "enableUploadConnScaling";
    static final String uploadThreadCountV3Key = "uploadThreadCountV3";
    static final String uploadConnScalingWindowSizeKey = "uploadConnScalingWindowSize";
    static final String downloadDurationV3Key = "downloadDurationV3";
    static final String uploadMaxConnectionsKey = "uploadMaxConnections";
    static final String uploadDurationV3Key = "uploadDurationV3";
    static final String enableDownloadConnScalingKey = "enableDownloadConnScaling";
    static final String downloadMaxBytesPerConnectionV3Key = "downloadMaxBytesPerConnectionV3";
    static final String downloadConnScalingWindowSizeKey = "downloadConnScalingWindowSize";
    static final String uploadMaxBytesPerConnectionV3Key = "uploadMaxBytesPerConnectionV3";
    static final String downloadMaxConnectionsKey = "downloadMaxConnections";
    static final String packetLossCountKey = "packetLossCount";
    static final String connectionSndBufferSizeKey = "connectionSndBufferSize";
    static final String packetLossDelayKey = "packetLossDelay";
    static final String connectionRcvBufferSizeKey = "connectionRcvBufferSize";
    static final String pingClosestCountKey = "pingClosestCount";
    static final String nativeKey = "native";
    static final String pingClosestSampleCountV3Key = "pingClosestSampleCountV3";
    static final String networksKey = "networks";
    static final String pingAlgoV3Key = "pingAlgoV3";
    static final String perSessionKey = "perSession";
    static final String selectReachableKey = "selectReachable";

    static final String dfpBannerIdKey = "dfpBannerId";
    static final String ipv6Key = "ipv6";
    static final String dfpNativeIdKey = "dfpNativeId";
    static final String usePo3xKey = "usePo3x";
    static final String bannerRefreshKey = "bannerRefresh";

    /**
     * Declaration order carries no meaning; constants are referenced by name only, so keys can be
     * regrouped freely.
     */
    static final String enableThroughputStatsKey = "enableThroughputStats";
    static final String bannerDfpBiddersKey = "bannerDfpBidders";
    static final String throughputMinUpdateFrequencyKey = "throughputMinUpdateFrequency";
    static final String bannerBidTimeoutKey = "bannerBidTimeout";
    static final String uploadSamplesKey = "uploadSamples";
    static final String eotRefreshKey = "eotRefresh";
    static final String proIdKey = "proId";
    static final String eotDfpBiddersKey = "eotDfpBidders";
    static final String emUrlKey = "emUrl";
    static final String eotBidTimeoutKey = "eotBidTimeout";
}
