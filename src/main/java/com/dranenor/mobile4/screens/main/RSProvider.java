/*
 * Mutable value for a provider entry: name, network technology info, rating and a flag for a
 * rating in progress. copy() takes the network info through its own copy() and copies the other
 * three fields directly. equals and hashCode both use all four fields.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.lang.Copyable;
import com.dranenor.mobile4.app.networkinfo.NetworkTechnology;

public class RSProvider implements Copyable<RSProvider> {
    private String mName;
    /**
     * Starts as NetworkTechnology.generic(), so copy, equals and hashCode can call into it. After
     * setNetworkInfo(null), all three throw NullPointerException.
     */
    private NetworkTechnology mNetworkInfo = NetworkTechnology.generic();
    private boolean mProcessingRating = false;
    /**
     * Defaults to 0 when setRating is never called.
     */
    private int mRating;

    public RSProvider() {
    }

    @Override
    public RSProvider copy() {
        RSProvider ret = new RSProvider();
        ret.mName = this.mName;
        ret.mNetworkInfo = this.mNetworkInfo.copy();
        ret.mProcessingRating = this.mProcessingRating;
        ret.mRating = this.mRating;
        return ret;
    }

    public String getName() {
        return this.mName;
    }

    public NetworkTechnology getNetworkInfo() {
        return this.mNetworkInfo;
    }

    public int getRating() {
        return this.mRating;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RSProvider rsProvider = (RSProvider)o;
            // Compares the processing flag, then rating, then name, where null equals only null,
            // then network info.
            return this.isProcessingRating() != rsProvider.isProcessingRating()?false:(this.getRating() != rsProvider.getRating()?false:((this.getName() != null?!this.getName().equals(rsProvider.getName()):rsProvider.getName() != null)?false:this.getNetworkInfo().equals(rsProvider.getNetworkInfo())));
        } else {
            return false;
        }
    }

    public boolean isProcessingRating() {
        return this.mProcessingRating;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNetworkInfo(NetworkTechnology networkInfo) {
        this.mNetworkInfo = networkInfo;
    }

    public int hashCode() {
        // A null name contributes 0, matching equals, so two providers with null names and equal
        // other fields hash alike.
        int result1 = this.getName() != null?this.getName().hashCode():0;
        result1 = 31 * result1 + this.getNetworkInfo().hashCode();
        result1 = 31 * result1 + (this.isProcessingRating()?1:0);
        result1 = 31 * result1 + this.getRating();
        return result1;
    }

    public void setProcessingRating(boolean processingRating) {
        this.mProcessingRating = processingRating;
    }

    public void setRating(int rating) {
        this.mRating = rating;
    }

    public String toString() {
        return "RSProvider{mName=\'" + this.mName + '\'' + ", mNetworkInfo=" + this.mNetworkInfo + ", mProcessingRating=" + this.mProcessingRating + ", mRating=" + this.mRating + '}';
    }
}
