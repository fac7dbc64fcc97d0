/*
 * Immutable ResultDetailItem holding a speed test result together with its speed units, lab mode
 * flag, download and upload graph data and the two personal best flags. The constructor is
 * private, so instances come from the nested Builder, whose build checks that all seven values
 * were set. equals and hashCode cover all seven values, and equals compares against any
 * ResultDetailItem through its getters.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.speedtestengine.SpeedTestResult;

import java.util.List;

final class ResultDetailViewItem extends ResultDetailItem {
    private final int speedUnits;
    private final boolean labModeEngaged;
    /**
     * The lists are kept as the references passed in, because neither the builder nor the
     * constructor copies them, so later changes to the caller's list show through this item.
     */
    private final List<PacketStats> downloadGraphData;
    private final List<PacketStats> uploadGraphData;
    private final boolean downloadPersonalBest;
    private final boolean uploadPersonalBest;
    private final SpeedTestResult result;

    private ResultDetailViewItem(int speedUnits, boolean labModeEngaged, List<PacketStats> downloadGraphData,
            List<PacketStats> uploadGraphData, boolean downloadPersonalBest, boolean uploadPersonalBest,
            SpeedTestResult result) {
        this.speedUnits = speedUnits;
        this.labModeEngaged = labModeEngaged;
        this.downloadGraphData = downloadGraphData;
        this.uploadGraphData = uploadGraphData;
        this.downloadPersonalBest = downloadPersonalBest;
        this.uploadPersonalBest = uploadPersonalBest;
        this.result = result;
    }

    @Override
    SpeedTestResult getResult() {
        return result;
    }

    @Override
    public int getSpeedUnits() {
        return speedUnits;
    }

    @Override
    public boolean isLabModeEngaged() {
        return labModeEngaged;
    }

    @Override
    public List<PacketStats> getDownloadGraphData() {
        return downloadGraphData;
    }

    @Override
    public List<PacketStats> getUploadGraphData() {
        return uploadGraphData;
    }

    @Override
    public boolean isDownloadPersonalBest() {
        return downloadPersonalBest;
    }

    @Override
    public boolean isUploadPersonalBest() {
        return uploadPersonalBest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ResultDetailItem with equal values counts as equal, not only this class; the graph
        // lists compare element by element through List.equals, so each element's own equals
        // decides.
        if (o instanceof ResultDetailItem) {
            ResultDetailItem that = (ResultDetailItem) o;
            if (speedUnits == that.getSpeedUnits() && labModeEngaged == that.isLabModeEngaged()
                    && downloadGraphData.equals(that.getDownloadGraphData())
                    && uploadGraphData.equals(that.getUploadGraphData())
                    && downloadPersonalBest == that.isDownloadPersonalBest()
                    && uploadPersonalBest == that.isUploadPersonalBest()
                    && result.equals(that.getResult())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field in
        // declaration order. Booleans contribute 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses, while the lists and the result add their own hashCode.
        return ((((((speedUnits ^ 0xf4243) * 1000003 ^ (labModeEngaged ? 1231 : 1237)) * 1000003
                ^ downloadGraphData.hashCode()) * 1000003 ^ uploadGraphData.hashCode())
                * 1000003 ^ (downloadPersonalBest ? 1231 : 1237)) * 1000003 ^ (uploadPersonalBest ? 1231 : 1237))
                * 1000003 ^ result.hashCode();
    }

    @Override
    public String toString() {
        return "ResultDetailViewItem{speedUnits=" + speedUnits + ", labModeEngaged=" + labModeEngaged
                + ", downloadGraphData=" + downloadGraphData + ", uploadGraphData=" + uploadGraphData
                + ", isDownloadPersonalBest=" + downloadPersonalBest + ", isUploadPersonalBest=" + uploadPersonalBest
                + ", result=" + result + "}";
    }

    static final class Builder extends ResultDetailItem.Builder {
        /**
         * Boxed types let null mean not yet set, so build can tell an unset flag or unit apart
         * from false or 0.
         */
        private Integer speedUnits;
        private Boolean labModeEngaged;
        private List<PacketStats> downloadGraphData;
        private List<PacketStats> uploadGraphData;
        private Boolean downloadPersonalBest;
        private Boolean uploadPersonalBest;
        private SpeedTestResult result;

        @Override
        ResultDetailItem.Builder setResult(SpeedTestResult result) {
            // Object values are rejected at the setter with a NullPointerException, so a null
            // result never reaches build, which reports it missing only when this setter was never
            // called.
            if (result == null) {
                throw new NullPointerException("Null result");
            }
            this.result = result;
            return this;
        }

        @Override
        ResultDetailItem.Builder setSpeedUnits(int speedUnits) {
            // The int is boxed on storage; calling a setter again replaces the earlier value, as
            // with every setter here.
            this.speedUnits = speedUnits;
            return this;
        }

        @Override
        ResultDetailItem.Builder setLabModeEngaged(boolean labModeEngaged) {
            this.labModeEngaged = labModeEngaged;
            return this;
        }

        @Override
        ResultDetailItem.Builder setDownloadGraphData(List<PacketStats> downloadGraphData) {
            if (downloadGraphData == null) {
                throw new NullPointerException("Null downloadGraphData");
            }
            this.downloadGraphData = downloadGraphData;
            return this;
        }

        @Override
        ResultDetailItem.Builder setUploadGraphData(List<PacketStats> uploadGraphData) {
            if (uploadGraphData == null) {
                throw new NullPointerException("Null uploadGraphData");
            }
            this.uploadGraphData = uploadGraphData;
            return this;
        }

        @Override
        ResultDetailItem.Builder setDownloadPersonalBest(boolean downloadPersonalBest) {
            this.downloadPersonalBest = downloadPersonalBest;
            return this;
        }

        @Override
        ResultDetailItem.Builder setUploadPersonalBest(boolean uploadPersonalBest) {
            this.uploadPersonalBest = uploadPersonalBest;
            return this;
        }

        @Override
        ResultDetailItem build() {
            Integer speedUnitsValue = speedUnits;
            // Every value must be non-null before the constructor unboxes speedUnits and the four
            // flags, since unboxing a null would throw a NullPointerException instead of the
            // message below.
            if (speedUnitsValue != null && labModeEngaged != null && downloadGraphData != null
                    && uploadGraphData != null && downloadPersonalBest != null && uploadPersonalBest != null
                    && result != null) {
                return new ResultDetailViewItem(speedUnitsValue, labModeEngaged, downloadGraphData, uploadGraphData,
                        downloadPersonalBest, uploadPersonalBest, result);
            }
            // Every unset property is listed, not just the first: a builder given everything
            // except uploadGraphData and result throws with the message Missing required
            // properties: uploadGraphData result.
            StringBuilder missing = new StringBuilder();
            if (speedUnits == null) {
                missing.append(" speedUnits");
            }
            if (labModeEngaged == null) {
                missing.append(" labModeEngaged");
            }
            if (downloadGraphData == null) {
                missing.append(" downloadGraphData");
            }
            if (uploadGraphData == null) {
                missing.append(" uploadGraphData");
            }
            if (downloadPersonalBest == null) {
                // The personal best entries are reported under their getter names
                // isDownloadPersonalBest and isUploadPersonalBest, not the field names.
                missing.append(" isDownloadPersonalBest");
            }
            if (uploadPersonalBest == null) {
                missing.append(" isUploadPersonalBest");
            }
            if (result == null) {
                missing.append(" result");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
