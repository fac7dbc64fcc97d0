/*
 * Holds ad settings as nullable own values layered over a fallback AdConfig. Each getter returns
 * the own value when it is non-null and otherwise asks the fallback, so a chain of configs
 * resolves field by field. Every chain ends at DEFAULT, a shared instance whose getters return
 * fixed answers and whose setters do nothing, so setting a field to null restores the inherited
 * value rather than storing null. copy duplicates the chain down to DEFAULT, which it shares.
 * equals and hashCode work on resolved values plus the fallback chain.
 */
package com.dranenor.speedtestengine.config;

import com.dranenor.lang.Copyable;
import com.dranenor.utils.MapUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdConfig implements Copyable<AdConfig> {

    /**
     * Root of every fallback chain. It is built with the 13-argument constructor while DEFAULT
     * itself is still unassigned, so its own fallback field ends up null. Its getters never read
     * that field because all of them are overridden. Its no-op setters and a copy that returns
     * this keep it one shared instance whose answers never change.
     */
    static final AdConfig DEFAULT = new AdConfig((Boolean) null,
            (List<String>) null,
            (Integer) null,
            (String) null,
            (String) null,
            (Map<String, String>) null,
            (List<String>) null,
            (Long) null,
            (Long) null,
            (List<String>) null,
            (Long) null,
            (Long) null,
            (Boolean) null) {
        @Override
        public Boolean getDisabled() {
            return null;
        }
        @Override
        public List<String> getNetworks() {
            return null;
        }
        @Override
        public Integer getMaxAdsPerSession() {
            return null;
        }
        @Override
        public String getDfpNativeBannerAdUnit() {
            return null;
        }
        @Override
        public String getDfpNativeAdUnit() {
            return null;
        }
        @Override
        public Map<String, String> getTargetingParams() {
            // An empty map rather than null, so a chain with nothing set still yields a map.
            // Collections.emptyMap rejects puts with UnsupportedOperationException.
            return Collections.emptyMap();
        }
        @Override
        public List<String> getBannerBidders() {
            // Empty rather than null, which lets hasBidder call contains on the resolved lists
            // without a null check.
            return Collections.emptyList();
        }
        @Override
        public Long getBannerRefreshMillis() {
            // Thirty seconds becomes 30000 ms; the EOT refresh default below is the same.
            return TimeUnit.SECONDS.toMillis(30);
        }
        @Override
        public Long getBannerBidTimeoutMillis() {
            // Three seconds, that is 3000 ms, as the bid timeout; the EOT timeout default matches
            // it.
            return TimeUnit.SECONDS.toMillis(3);
        }
        @Override
        public List<String> getEotBidders() {
            return Collections.emptyList();
        }
        @Override
        public Long getEotRefreshMillis() {
            return TimeUnit.SECONDS.toMillis(30);
        }
        @Override
        public Long getEotBidTimeoutMillis() {
            return TimeUnit.SECONDS.toMillis(3);
        }
        @Override
        public AdConfig copy() {
            // Returning itself keeps copied chains pointing at this same root instead of cloning
            // it.
            return this;
        }

        // All setters here are empty, so no caller can change the root values that every chain
        // falls back to.
        @Override
        public void setDisabled(Boolean disabled) {
        }

        @Override
        public void setNetworks(List<String> networks) {
        }

        @Override
        public void setMaxAdsPerSession(Integer maxAdsPerSession) {
        }

        @Override
        public void setDfpNativeBannerAdUnit(String dfpNativeBannerAdUnit) {
        }

        @Override
        public void setDfpNativeAdUnit(String dfpNativeAdUnit) {
        }

        @Override
        public void setTargetingParams(Map<String, String> targetingParams) {
        }

        @Override
        public void setBannerBidders(List<String> bannerBidders) {
        }

        @Override
        public void setBannerRefreshMillis(Long bannerRefreshMillis) {
        }

        @Override
        public void setBannerBidTimeoutMillis(Long bannerBidTimeoutMillis) {
        }

        @Override
        public void setEotBidders(List<String> eotBidders) {
        }

        @Override
        public void setEotRefreshMillis(Long eotRefreshMillis) {
        }

        @Override
        public void setEotBidTimeoutMillis(Long eotBidTimeoutMillis) {
        }

        @Override
        public Boolean getAdOverride() {
            return null;
        }

        /** No cap on the HyBid bid unless the config sets one. */
        @Override
        public Long getPubnativeMaxAdBid() {
            // Widened to long, this is 2147483647, the largest int value.
            return (long) Integer.MAX_VALUE;
        }

        @Override
        public void setPubnativeMaxAdBid(Long pubnativeMaxAdBid) {
        }
    };

    public static final String AMAZON_BIDDER = "amzn";
    public static final String PREBID_SERVER_BIDDER = "prebidServer";

    /**
     * Each own field below stays null until set, and null always means "inherit from fallback",
     * never a stored answer.
     */
    private Boolean disabled;

    private List<String> networks;
    private Integer maxAdsPerSession;
    private String dfpNativeBannerAdUnit;
    private String dfpNativeAdUnit;
    private Map<String, String> targetingParams;

    private List<String> bannerBidders;
    private Long bannerRefreshMillis;
    private Long bannerBidTimeoutMillis;

    private List<String> eotBidders;
    private Long eotRefreshMillis;
    private Long eotBidTimeoutMillis;

    /**
     * The next layer consulted for unset fields. It is set only by the constructors and is
     * non-null in every instance except DEFAULT.
     */
    private AdConfig fallback;

    private Boolean adOverride;

    /** The highest HyBid bid, in whole currency units, passed on as it is; above it "max". */
    private Long pubnativeMaxAdBid;


    /**
     * A top layer over DEFAULT alone with every own field unset, so each getter starts out
     * returning the default answer.
     */
    public AdConfig() {
        this(null);
    }

    /**
     * A null fallback is replaced by DEFAULT, so the getters never need a null check on fallback.
     */
    public AdConfig(AdConfig fallback) {
        this.fallback = fallback != null ? fallback : DEFAULT;
    }

    /**
     * Fills the own fields directly and stacks them straight on DEFAULT. pubnativeMaxAdBid has no
     * parameter here and stays unset, so it resolves to the default until setPubnativeMaxAdBid is
     * called. Any argument passed as null also falls through to DEFAULT's answer.
     */
    public AdConfig(Boolean disabled,
                    List<String> networks,
                    Integer maxAdsPerSession,
                    String dfpNativeBannerAdUnit,
                    String dfpNativeAdUnit,
                    Map<String, String> targetingParams,
                    List<String> bannerBidders,
                    Long bannerRefreshMillis,
                    Long bannerBidTimeoutMillis,
                    List<String> eotBidders,
                    Long eotRefreshMillis,
                    Long eotBidTimeoutMillis,
                    Boolean adOverride) {
        this.disabled = disabled;
        this.networks = networks;
        this.maxAdsPerSession = maxAdsPerSession;
        this.dfpNativeBannerAdUnit = dfpNativeBannerAdUnit;
        this.dfpNativeAdUnit = dfpNativeAdUnit;
        this.targetingParams = targetingParams;
        this.bannerBidders = bannerBidders;
        this.bannerRefreshMillis = bannerRefreshMillis;
        this.bannerBidTimeoutMillis = bannerBidTimeoutMillis;
        this.eotBidders = eotBidders;
        this.eotRefreshMillis = eotRefreshMillis;
        this.eotBidTimeoutMillis = eotBidTimeoutMillis;
        this.adOverride = adOverride;
        this.fallback = DEFAULT;
    }

    /**
     * Builds the copy on a copy of the fallback chain, recursing until DEFAULT returns itself, so
     * later changes to the original's fallbacks do not change what the copy resolves. Own fields
     * are copied as stored, not resolved, so unset fields in the copy still inherit.
     */
    @Override
    public AdConfig copy() {
        AdConfig cfg = new AdConfig(fallback.copy());
        cfg.disabled = disabled;
        // A fresh HashMap, so puts on either config's map after copying stay separate. A null map
        // stays null, so the copy keeps inheriting it.
        cfg.targetingParams = targetingParams == null ? null : new HashMap<>(targetingParams);
        cfg.dfpNativeAdUnit = dfpNativeAdUnit;
        cfg.dfpNativeBannerAdUnit = dfpNativeBannerAdUnit;
        cfg.maxAdsPerSession = maxAdsPerSession;
        cfg.networks = MapUtils.copyOf(networks);

        cfg.bannerBidders = MapUtils.copyOf(bannerBidders);
        cfg.bannerBidTimeoutMillis = bannerBidTimeoutMillis;
        cfg.bannerRefreshMillis = bannerRefreshMillis;

        cfg.eotBidders = MapUtils.copyOf(eotBidders);
        cfg.eotBidTimeoutMillis = eotBidTimeoutMillis;
        cfg.eotRefreshMillis = eotRefreshMillis;

        cfg.adOverride = adOverride;
        cfg.pubnativeMaxAdBid = pubnativeMaxAdBid;

        return cfg;
    }

    /**
     * Every getter below follows this rule: use the own value if it is non-null, otherwise use the
     * fallback's resolved value.
     */
    public Boolean getDisabled() {
        return disabled == null ? fallback.getDisabled() : disabled;
    }

    public List<String> getNetworks() {
        return networks == null ? fallback.getNetworks() : networks;
    }

    public Integer getMaxAdsPerSession() {
        return maxAdsPerSession == null ? fallback.getMaxAdsPerSession() : maxAdsPerSession;
    }

    public String getDfpNativeBannerAdUnit() {
        return dfpNativeBannerAdUnit == null ? fallback.getDfpNativeBannerAdUnit() : dfpNativeBannerAdUnit;
    }

    public String getDfpNativeAdUnit() {
        return dfpNativeAdUnit == null ? fallback.getDfpNativeAdUnit() : dfpNativeAdUnit;
    }

    public Map<String, String> getTargetingParams() {
        return targetingParams == null ? fallback.getTargetingParams() : targetingParams;
    }

    public List<String> getBannerBidders() {
        return bannerBidders == null ? fallback.getBannerBidders() : bannerBidders;
    }

    /**
     * Example: if the own value is null and the fallback holds 10000, this returns 10000. If the
     * fallback is unset too, DEFAULT supplies 30000.
     */
    public Long getBannerRefreshMillis() {
        return bannerRefreshMillis == null ? fallback.getBannerRefreshMillis() : bannerRefreshMillis;
    }

    public Long getBannerBidTimeoutMillis() {
        return bannerBidTimeoutMillis == null ? fallback.getBannerBidTimeoutMillis() : bannerBidTimeoutMillis;
    }

    public List<String> getEotBidders() {
        return eotBidders == null ? fallback.getEotBidders() : eotBidders;
    }

    public Long getEotRefreshMillis() {
        return eotRefreshMillis == null ? fallback.getEotRefreshMillis() : eotRefreshMillis;
    }

    public Long getEotBidTimeoutMillis() {
        return eotBidTimeoutMillis == null ? fallback.getEotBidTimeoutMillis() : eotBidTimeoutMillis;
    }

    public Boolean getAdOverride() {
        return adOverride == null ? fallback.getAdOverride() : adOverride;
    }

    /**
     * True when the bidder appears in either resolved list. If nothing is set anywhere, both lists
     * come from DEFAULT and are empty, so the answer is false. The lists are never null because
     * every chain ends at DEFAULT.
     */
    public boolean hasBidder(String bidder) {
        return getBannerBidders().contains(bidder) || getEotBidders().contains(bidder);
    }

    /**
     * Passing null clears the own value so the getter inherits again; the same holds for every
     * setter below.
     */
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show
     * through getNetworks. setTargetingParams behaves the same way.
     */
    public void setNetworks(List<String> networks) {
        this.networks = networks;
    }

    public void setMaxAdsPerSession(Integer maxAdsPerSession) {
        this.maxAdsPerSession = maxAdsPerSession;
    }

    public void setDfpNativeBannerAdUnit(String dfpNativeBannerAdUnit) {
        this.dfpNativeBannerAdUnit = dfpNativeBannerAdUnit;
    }

    public void setDfpNativeAdUnit(String dfpNativeAdUnit) {
        this.dfpNativeAdUnit = dfpNativeAdUnit;
    }

    public void setTargetingParams(Map<String, String> targetingParams) {
        this.targetingParams = targetingParams;
    }

    public void setBannerBidders(List<String> bannerBidders) {
        this.bannerBidders = bannerBidders;
    }

    public void setBannerRefreshMillis(Long bannerRefreshMillis) {
        this.bannerRefreshMillis = bannerRefreshMillis;
    }

    public void setBannerBidTimeoutMillis(Long bannerBidTimeoutMillis) {
        this.bannerBidTimeoutMillis = bannerBidTimeoutMillis;
    }

    public void setEotBidders(List<String> eotBidders) {
        this.eotBidders = eotBidders;
    }

    public void setEotRefreshMillis(Long eotRefreshMillis) {
        this.eotRefreshMillis = eotRefreshMillis;
    }

    public void setEotBidTimeoutMillis(Long eotBidTimeoutMillis) {
        this.eotBidTimeoutMillis = eotBidTimeoutMillis;
    }

    public void setAdOverride(Boolean adOverride) {
        this.adOverride = adOverride;
    }

    /**
     * Example: if this is unset here and in every fallback, it resolves to DEFAULT's 2147483647.
     */
    public Long getPubnativeMaxAdBid() {
        return pubnativeMaxAdBid == null ? fallback.getPubnativeMaxAdBid() : pubnativeMaxAdBid;
    }

    public void setPubnativeMaxAdBid(Long pubnativeMaxAdBid) {
        this.pubnativeMaxAdBid = pubnativeMaxAdBid;
    }

    /**
     * Classes must match exactly, so DEFAULT, an anonymous subclass, never equals a plain
     * AdConfig. Fallbacks are compared first, recursing down both chains. Fields are then compared
     * mostly through their getters, that is, by resolved value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdConfig adConfig = (AdConfig) o;

        // Only DEFAULT has a null fallback, which is why this check accepts null on both sides.
        if (fallback != null ? !fallback.equals(adConfig.fallback) : adConfig.fallback != null)
            return false;
        if (getDisabled() != null ? !getDisabled().equals(adConfig.getDisabled()) : adConfig.getDisabled() != null)
            return false;
        if (getNetworks() != null ? !getNetworks().equals(adConfig.getNetworks()) : adConfig.getNetworks() != null)
            return false;
        if (getMaxAdsPerSession() != null ? !getMaxAdsPerSession().equals(adConfig.getMaxAdsPerSession()) : adConfig.getMaxAdsPerSession() != null)
            return false;
        if (dfpNativeBannerAdUnit != null ? !dfpNativeBannerAdUnit.equals(adConfig.dfpNativeBannerAdUnit) : adConfig.dfpNativeBannerAdUnit != null)
            return false;
        if (getDfpNativeAdUnit() != null ? !getDfpNativeAdUnit().equals(adConfig.getDfpNativeAdUnit()) : adConfig.getDfpNativeAdUnit() != null)
            return false;
        if (getTargetingParams() != null ? !getTargetingParams().equals(adConfig.getTargetingParams()) : adConfig.getTargetingParams() != null)
            return false;
        if (getBannerBidders() != null ? !getBannerBidders().equals(adConfig.getBannerBidders()) : adConfig.getBannerBidders() != null)
            return false;
        if (getBannerRefreshMillis() != null ? !getBannerRefreshMillis().equals(adConfig.getBannerRefreshMillis()) : adConfig.getBannerRefreshMillis() != null)
            return false;
        if (getBannerBidTimeoutMillis() != null ? !getBannerBidTimeoutMillis().equals(adConfig.getBannerBidTimeoutMillis()) : adConfig.getBannerBidTimeoutMillis() != null)
            return false;
        if (getEotBidders() != null ? !getEotBidders().equals(adConfig.getEotBidders()) : adConfig.getEotBidders() != null)
            return false;
        if (getEotRefreshMillis() != null ? !getEotRefreshMillis().equals(adConfig.getEotRefreshMillis()) : adConfig.getEotRefreshMillis() != null)
            return false;
        if (getEotBidTimeoutMillis() != null ? !getEotBidTimeoutMillis().equals(adConfig.getEotBidTimeoutMillis()) : adConfig.getEotBidTimeoutMillis() != null)
            return false;
        if (getPubnativeMaxAdBid() != null ? !getPubnativeMaxAdBid().equals(adConfig.getPubnativeMaxAdBid()) : adConfig.getPubnativeMaxAdBid() != null)
            return false;
        return getAdOverride() != null ? getAdOverride().equals(adConfig.getAdOverride()) : adConfig.getAdOverride() == null;
    }

    /**
     * Mixes the fallback's hash with each resolved value using multiply-by-31 accumulation; a null
     * value contributes 0.
     */
    @Override
    public int hashCode() {
        int result = fallback != null ? fallback.hashCode() : 0;
        result = 31 * result + (getDisabled() != null ? getDisabled().hashCode() : 0);
        result = 31 * result + (getNetworks() != null ? getNetworks().hashCode() : 0);
        result = 31 * result + (getMaxAdsPerSession() != null ? getMaxAdsPerSession().hashCode() : 0);
        result = 31 * result + (dfpNativeBannerAdUnit != null ? dfpNativeBannerAdUnit.hashCode() : 0);
        result = 31 * result + (getDfpNativeAdUnit() != null ? getDfpNativeAdUnit().hashCode() : 0);
        result = 31 * result + (getTargetingParams() != null ? getTargetingParams().hashCode() : 0);
        result = 31 * result + (getBannerBidders() != null ? getBannerBidders().hashCode() : 0);
        result = 31 * result + (getBannerRefreshMillis() != null ? getBannerRefreshMillis().hashCode() : 0);
        result = 31 * result + (getBannerBidTimeoutMillis() != null ? getBannerBidTimeoutMillis().hashCode() : 0);
        result = 31 * result + (getEotBidders() != null ? getEotBidders().hashCode() : 0);
        result = 31 * result + (getEotRefreshMillis() != null ? getEotRefreshMillis().hashCode() : 0);
        result = 31 * result + (getEotBidTimeoutMillis() != null ? getEotBidTimeoutMillis().hashCode() : 0);
        result = 31 * result + (getAdOverride() != null ? getAdOverride().hashCode() : 0);
        return result;
    }

    /**
     * Prints own fields as stored, so unset ones show null. The fallback is printed through its
     * own toString, which recurses down to DEFAULT, whose fallback prints as null.
     */
    @Override
    public String toString() {
        return "AdConfig{" +
                "mIsDisabled=" + disabled +
                ", mNetworks=" + networks +
                ", mMaxAdsPerSession=" + maxAdsPerSession +
                ", mDfpNativeBannerAdUnit='" + dfpNativeBannerAdUnit + '\'' +
                ", mDfpNativeAdUnit='" + dfpNativeAdUnit + '\'' +
                ", mTargetingParams=" + targetingParams +
                ", mBannerBidders=" + bannerBidders +
                ", mBannerRefreshMillis=" + bannerRefreshMillis +
                ", mBannerBidTimeoutMillis=" + bannerBidTimeoutMillis +
                ", mEotBidders=" + eotBidders +
                ", mEotRefreshMillis=" + eotRefreshMillis +
                ", mEotBidTimeoutMillis=" + eotBidTimeoutMillis +
                ", mFallback=" + fallback +
                ", mAdOverride=" + adOverride +
                '}';
    }

}
