package com.dranenor.speedtestengine.config;

/**
 * The coverage section of the config as the settings processor fills it: whether the device is
 * compatible with the coverage map and the map style id. Read as a CoverageConfig once both are
 * known.
 */
public class ConfigurationData {

    private Boolean stable;
    private Integer sampleTotal;

    public void setStable(Boolean deviceCompatible) {
        this.stable = deviceCompatible;
    }

    public void setSampleTotal(Integer mapStyleId) {
        this.sampleTotal = mapStyleId;
    }

    /** Null while the config carried no complete coverage section. */
    public CoverageConfig toCoverageConfig() {
        if (stable == null || sampleTotal == null) {
            return null;
        }
        return new CoverageConfig(stable, sampleTotal);
    }
}
