/*
 * Object whose only behavior is a fixed text form marking a failed load.
 */
package com.oplus.navi.internal;

public final class FailedLoadResult {
    @Override
    public String toString() {
        return "LoadResult{" + ((String) null) + " : " + "Failed" + "}";
    }
}
