package com.oplus.app;

/** Stand-in for the vendor system's description of an app that left the foreground. */
public class OplusAppExitInfo {
}
