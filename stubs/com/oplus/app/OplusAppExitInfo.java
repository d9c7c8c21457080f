package com.oplus.app;

/** Stands in for the system's app-exit event; the app reads none of its members. */
public class OplusAppExitInfo {
}
