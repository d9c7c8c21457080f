/*
 * Empty deprecated final class with no members.
 */
package com.oplus.navi.internal;

@Deprecated
public final class DeprecatedHolder {
}
