package com.dranenor.mobile4.screens.main.results.main.list;

/**
 * One row of the results history list, already formatted for display.
 */
public interface ResultItem {

    long getResultId();

    boolean isSelected();

    String getDate();

    String getDownload();

    String getUpload();

    /** The result's connection mode, see ConnectionColors.getTintColorId. */
    int getConnectionType();

    /** Drawable of the network type the result was taken on. */
    int getConnectionIcon();

    boolean isVpn();
}
