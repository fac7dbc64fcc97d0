/*
 * Declares one results-list row as an abstract value type with a matching abstract Builder.
 * builder() returns ResultsViewItem.Builder, the concrete builder, so callers never name that
 * class. The class and all its members except getResultGuid are package-private. Only the list
 * package can build rows or read their icons, texts and flags, while any package can read a row's
 * guid.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

/**
 * One row of the results history list: the value type whose generated form is ResultsViewItem
 * (built only through its Builder, which rejects unset properties).
 */
abstract class ResultsItem {

    static ResultsItem.Builder builder() {
        return new ResultsViewItem.Builder();
    }

    abstract ResultsItem.Builder toBuilder();

    public abstract String getResultGuid();

    abstract int getConnectionIconDrawable();

    abstract int getDeviceTypeIconDrawable();

    abstract CharSequence getUploadSpeedText();

    abstract CharSequence getDownloadSpeedText();

    abstract CharSequence getDateText();

    /**
     * This value is set through setNotesIconVisible; there is no setter named after hasNotesIcon.
     */
    abstract boolean hasNotesIcon();

    abstract boolean isSelected();

    abstract boolean isSingleConnection();

    abstract boolean isVpnActive();

    abstract boolean isDownloadPersonalBest();

    abstract boolean isUploadPersonalBest();

    /**
     * Each setter returns the Builder so calls can chain, and build() yields the finished row.
     */
    abstract static class Builder {
        abstract ResultsItem.Builder setResultGuid(String resultGuid);

        abstract ResultsItem.Builder setConnectionIconDrawable(int connectionIconDrawable);

        abstract ResultsItem.Builder setDeviceTypeIconDrawable(int deviceTypeIconDrawable);

        abstract ResultsItem.Builder setUploadSpeedText(CharSequence uploadSpeedText);

        abstract ResultsItem.Builder setDownloadSpeedText(CharSequence downloadSpeedText);

        abstract ResultsItem.Builder setDateText(CharSequence dateText);

        abstract ResultsItem.Builder setNotesIconVisible(boolean notesIconVisible);

        abstract ResultsItem.Builder setSelected(boolean selected);

        abstract ResultsItem.Builder setSingleConnection(boolean singleConnection);

        abstract ResultsItem.Builder setVpnActive(boolean vpnActive);

        abstract ResultsItem.Builder setDownloadPersonalBest(boolean downloadPersonalBest);

        abstract ResultsItem.Builder setUploadPersonalBest(boolean uploadPersonalBest);

        abstract ResultsItem build();
    }
}
