/*
 * The static initializer passes this class and android.os.SystemProperties to RefClass.load. After
 * that, the two getters return the RefMethod fields.
 */
package com.oplus.customize.appfeature;

import com.oplus.utils.reflect.MethodSignature;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefMethod;

public final class SystemPropertiesRef {
    /**
     * The annotation names the get(String, String) overload for this field.
     */
    @MethodSignature(name = "get", params = {"java.lang.String", "java.lang.String"})
    private static RefMethod<String> get;
    private static RefMethod<Boolean> getBoolean;

    static {
        RefClass.load(SystemPropertiesRef.class, "android.os.SystemProperties");
    }

    public static RefMethod<String> getStringGetter() {
        return get;
    }

    public static RefMethod<Boolean> getBooleanGetter() {
        return getBoolean;
    }
}
