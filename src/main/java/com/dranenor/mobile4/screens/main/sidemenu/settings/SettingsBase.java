/*
 * Declares an empty abstract base class that has no fields or methods.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

public abstract class SettingsBase {

}
