package com.oplus.app;

/** Stand-in for the vendor system's description of an app that entered the foreground. */
public class OplusAppEnterInfo {
    public String launchedFromPackage;
    public String targetName;
    public boolean firstStart;
}
