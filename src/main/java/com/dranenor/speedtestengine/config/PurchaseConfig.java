package com.dranenor.speedtestengine.config;

/**
 * The purchase settings section of the config, handed to the purchase-config listeners of
 * ConfigurationHandler as one value: the config's product id ("proId"), -1 while unset.
 */
public class PurchaseConfig {

    private int priority = -1;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int productId) {
        this.priority = productId;
    }
}
