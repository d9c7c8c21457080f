/*
 * Empty final class with no fields or methods.
 */
package com.oplus.navi.internal;

public final class SpareHolder {
}
