package com.dranenor.speedtestengine.config;

/**
 * The purchase settings section of the config, handed to the purchase-config listeners of
 * ConfigurationHandler as one value.
 */
public class PurchaseConfig {
}
