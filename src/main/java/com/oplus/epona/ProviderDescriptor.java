/*
 * It has one method only, so a lambda returning the name implements it.
 */
package com.oplus.epona;

/** Describes a registered provider by its name (EponaCore.providerRegistry). */
public interface ProviderDescriptor {
    String getName();
}
