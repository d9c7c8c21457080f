/*
 * Marks the GenStubService methods as a ComponentCallbacks2 implementation and adds no members of
 * its own.
 */
package com.oplus.navi.service;

import android.content.ComponentCallbacks2;

public abstract class StubService extends GenStubService implements ComponentCallbacks2 {
}
