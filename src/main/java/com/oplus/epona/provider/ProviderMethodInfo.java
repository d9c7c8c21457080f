/*
 * A method name and its parameter type names, fixed at construction.
 */
package com.oplus.epona.provider;

/** The provider method that answers one action, with its parameter types by class name. */
public final class ProviderMethodInfo {
    private final String mMethodName;
    private final String[] mParamTypeNames;

    public ProviderMethodInfo(String methodName, String[] paramTypeNames) {
        this.mMethodName = methodName;
        // The array is stored and returned without copying, so a write to it by any holder changes
        // this record.
        this.mParamTypeNames = paramTypeNames;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public String[] getParamTypeNames() {
        return mParamTypeNames;
    }
}
