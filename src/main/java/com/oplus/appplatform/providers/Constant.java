/*
 * Holds a common prefix string for this module's log tags.
 */
package com.oplus.appplatform.providers;

public class Constant {
    public static final String BASE_TAG = "AppProvider->";
}
