/*
 * Lets helpers ask a view whether it is rendering in a layout editor.
 */
package com.dranenor.speedtest.view;

public interface EditModeAware
{
    boolean isInEditMode();
}
