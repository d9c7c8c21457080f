package com.oplus.app;

/**
 * Stands in for the system's app-enter event: who launched which app, and whether it is the app's
 * first start.
 */
public class OplusAppEnterInfo {
    public String launchedFromPackage;
    public String targetName;
    public boolean firstStart;
}
