package com.oplus.navi.internal;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import strings.StringConcat;
import core.LogManager;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Factory2 for plugin layouts. For each tag it loads the view class by reflection, first with the
 * class loader of the context the inflater passes in, then with the plugin context given at
 * construction. Unqualified tag names are tried under the system view packages. Constructors are
 * cached statically by tag name. Failures are logged and give null, which leaves creation to
 * LayoutInflater's own fallback.
 */
public class PluginInflaterFactory implements LayoutInflater.Factory2 {
    private static final int ID_NULL = 0;
    /**
     * Tried in this order: "TextView" fails as android.view.TextView and resolves as
     * android.widget.TextView.
     */
    private static final String[] PREFIXS_SYSTEM = {"android.view.", "android.widget."};
    /**
     * Shared by all factory instances, so it is rechecked against the loaded class before reuse.
     */
    private static final HashMap<String, Constructor<? extends View>> sConstructorMap = new HashMap<>();
    /**
     * Reused for each constructor call; slot 0 holds the context and slot 1 the attributes.
     */
    private final Object[] mConstructorArgs = new Object[2];
    private final Class<?>[] mConstructorSignature = {Context.class, AttributeSet.class};
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public PluginInflaterFactory(Context context, LayoutInflater layoutInflater) {
        this.mContext = context;
        this.mLayoutInflater = layoutInflater;
    }

    /**
     * Tries the inflating context first and falls back to the plugin context, so views visible to
     * either class loader can be built.
     */
    private View createView(View parent, String name, Context context, AttributeSet attributeSet) {
        View tryCreateView = tryCreateView(context, name, attributeSet);
        if (tryCreateView == null) {
            tryCreateView = tryCreateView(this.mContext, name, attributeSet);
        }
        if (tryCreateView == null) {
            LogManager.getLogger().warn("Failed to createView : " + name);
        }
        return tryCreateView;
    }

    /**
     * From API 29 it appends the name of the layout resource the attributes came from. Older
     * releases, or attributes with no source id, give only the parser position.
     */
    private static String getParserStateDescription(Context context, AttributeSet attributeSet) {
        int sourceResourceId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Resources.getAttributeSetSourceResId(attributeSet) : ID_NULL;
        if (sourceResourceId == ID_NULL) {
            return attributeSet.getPositionDescription();
        }
        return attributeSet.getPositionDescription() + " in " + context.getResources().getResourceName(sourceResourceId);
    }

    /**
     * asSubclass throws ClassCastException for a non-View class, which tryCreateView reports
     * separately. For unqualified names the exception thrown is the one from the last prefix
     * tried.
     */
    private Class<? extends View> loadViewClass(String name, ClassLoader classLoader) throws ClassNotFoundException {
        // Unqualified tag names are looked up in the system view packages
        if (!name.contains(".")) {
            ClassNotFoundException lastError = null;
            for (String prefix : PREFIXS_SYSTEM) {
                try {
                    return classLoader.loadClass(prefix + name).asSubclass(View.class);
                } catch (ClassNotFoundException e) {
                    lastError = e;
                }
            }
            throw lastError;
        }
        return classLoader.loadClass(name).asSubclass(View.class);
    }

    private View tryCreateView(Context context, String name, AttributeSet attributeSet) {
        Class<? extends View> cls = null;
        try {
            cls = loadViewClass(name, context.getClassLoader());
            HashMap<String, Constructor<? extends View>> hashMap = sConstructorMap;
            Constructor<? extends View> constructor = hashMap.get(name);
            // A cached constructor is replaced when its class differs from the one just loaded.
            // This happens when the same tag name resolves to a different class, e.g. through
            // another class loader.
            if (constructor == null || constructor.getDeclaringClass() != cls) {
                constructor = cls.getConstructor(this.mConstructorSignature);
            }
            hashMap.put(name, constructor);
            constructor.setAccessible(true);
            Object[] constructorArgs = this.mConstructorArgs;
            // The previous context is restored in finally so the shared array is left as it was
            // even if the constructor throws.
            Object previousContext = constructorArgs[0];
            constructorArgs[0] = context;
            constructorArgs[1] = attributeSet;
            try {
                View newInstance = constructor.newInstance(constructorArgs);
                if (newInstance instanceof ViewStub) {
                    ((ViewStub) newInstance).setLayoutInflater(this.mLayoutInflater.cloneInContext((Context) constructorArgs[0]));
                }
                LogManager.getLogger().info(" Success to createView : " + name + " from " + PluginClassLoaderFactory.describeLoader(cls.getClassLoader()) + " @ " + context);
                return newInstance;
            } finally {
                this.mConstructorArgs[0] = previousContext;
            }
        } catch (ClassCastException e) {
            LogManager.getLogger().warn(buildMsg(StringConcat.concat("Class is not a View ", name), context, attributeSet) + " : " + e.toString());
            return null;
        } catch (ClassNotFoundException e) {
            LogManager.getLogger().warn(buildMsg(StringConcat.concat("Class not found ", name), context, attributeSet) + " : " + e.toString());
            return null;
        } catch (NoSuchMethodException e) {
            LogManager.getLogger().warn(buildMsg(StringConcat.concat("No such method ", name), context, attributeSet) + " : " + e.toString());
            return null;
        } catch (Exception e) {
            String message = StringConcat.concat("Error inflating class ", cls == null ? "<unknown>" : cls.getName());
            LogManager.getLogger().warn(buildMsg(message, context, attributeSet) + " : " + e.toString());
            return null;
        }
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
        return createView(parent, name, context, attributeSet);
    }

    public View onCreateView(String name, Context context, AttributeSet attributeSet) {
        return createView((View) null, name, context, attributeSet);
    }

    /**
     * Puts the parser position before the message, e.g. "<position>: Class not found Foo".
     */
    private static String buildMsg(String message, Context context, AttributeSet attributeSet) {
        return getParserStateDescription(context, attributeSet) + ": " + message;
    }
}
