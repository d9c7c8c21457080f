/*
 * Plain data holder that the update check fills in; fileSize stays -1 until a size is set.
 */
package com.oplus.sauaar.core.support;

/** The newest version of a package as the update server describes it. */
public final class UpdateInfo {
    public String title;
    public String summary;
    public long fileSize = -1;
    /** 1 when the update is forced. */
    public int forceUpdate;
}
