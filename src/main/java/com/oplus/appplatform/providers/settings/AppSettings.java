/*
 * Client helpers that read and write string settings in four tables, system, secure, global and
 * nonpersist, served by the content provider at com.oplus.appplatform.settings. Each table class
 * owns one ContentProviderHolder, which lazily acquires and keeps a ContentProviderClient, and one
 * NameValueCache, which issues that table's GET_ and PUT_ provider calls. Reads try the call first
 * and fall back to a name=? query on the table URI. Writes use the call on SDK Q and later and a
 * plain ContentResolver insert on older releases. No values are kept locally, so every read
 * reaches the provider.
 */
package com.oplus.appplatform.providers.settings;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.BaseColumns;
import android.provider.Settings;

import com.oplus.utils.Logger;

public class AppSettings implements BaseColumns {
    /**
     * Also the authority ContentProviderHolder acquires clients by, read back from each
     * CONTENT_URI.
     */
    public static final String AUTHORITY = "com.oplus.appplatform.settings";

    private static final String TAG = "AppProvider->AppSettings";

    private static final String SCHEME = "content://";

    public static final String CALL_METHOD_GET_SYSTEM = "GET_system";

    public static final String CALL_METHOD_PUT_SYSTEM = "PUT_system";

    public static final String CALL_METHOD_GET_SECURE = "GET_secure";

    public static final String CALL_METHOD_PUT_SECURE = "PUT_secure";

    public static final String CALL_METHOD_GET_GLOBAL = "GET_global";

    public static final String CALL_METHOD_PUT_GLOBAL = "PUT_global";

    public static final String CALL_METHOD_GET_NONPERSIST = "GET_nonpersist";

    public static final String CALL_METHOD_PUT_NONPERSIST = "PUT_nonpersist";

    /**
     * Extra keys in the PUT call bundle; the tag is added only when non-null and the make-default
     * flag only when true.
     */
    public static final String CALL_METHOD_TAG_KEY = "_tag";
    public static final String CALL_METHOD_MAKE_DEFAULT_KEY = "_make_default";
    public static final String NAME = "name";
    public static final String VALUE = "value";
    public static final int RESET_MODE_PACKAGE_DEFAULTS = 1;
    public static final int RESET_MODE_UNTRUSTED_DEFAULTS = 2;
    public static final int RESET_MODE_UNTRUSTED_CHANGES = 3;
    public static final int RESET_MODE_TRUSTED_DEFAULTS = 4;

    /**
     * Pairs one table URI with its get and set call names; it stores no values, so each getString
     * is a provider round trip.
     */
    public static class NameValueCache {
        private static final String NAME_EQ_PLACEHOLDER = "name=?";
        private static final String[] SELECT_VALUE_PROJECTION =
                new String[]{VALUE};
        private final Uri mUri;
        private final String mCallGetCommand;
        private final String mCallSetCommand;
        private final ContentProviderHolder mProviderHolder;

        public NameValueCache(Uri uri, String getCommand, String setCommand,
                              ContentProviderHolder providerHolder) {
            mUri = uri;
            mCallGetCommand = getCommand;
            mCallSetCommand = setCommand;
            mProviderHolder = providerHolder;
        }

        /**
         * Returns null when no client can be acquired. A non-null call reply is returned as is,
         * even without a value entry, so the query runs only after a null reply or a
         * RemoteException, which is caught silently to let the fallback run.
         */
        public String getString(ContentResolver cr, String name) {
            ContentProviderClient cp = mProviderHolder.getProvider(cr);
            if (cp == null) {
                Logger.i(TAG, "Can't get provider for " + mUri);
                return null;
            }
            if (mCallGetCommand != null) {
                try {
                    Bundle args = new Bundle();
                    Bundle b = cp.call(mCallGetCommand, name, args);
                    if (b != null) {
                        return b.getString(VALUE);
                    }
                } catch (RemoteException e) {
                }
            }
            try {
                // The key is bound as a selection argument, so quotes in a name need no escaping;
                // try-with-resources closes the cursor on every return path.
                try (Cursor c = cp.query(mUri, SELECT_VALUE_PROJECTION, NAME_EQ_PLACEHOLDER,
                        new String[]{name}, null)) {
                    if (c == null) {
                        Logger.i(TAG, "Can't get key " + name + " from " + mUri);
                        return null;
                    }
                    // Only the first row's value column counts; an empty result gives null, the
                    // same as an unknown key.
                    String value = c.moveToNext() ? c.getString(0) : null;
                    Logger.h(TAG, "cache miss [" + mUri.getLastPathSegment() + "]: "
                            + name + " = " + (value == null ? "(null)" : value));
                    return value;
                }
            } catch (RemoteException e) {
                Logger.i(TAG, "Can't get key " + name + " from " + mUri, e);
                return null;
            }
        }

        /**
         * Returns true whenever the call does not throw; the provider's reply bundle is not read.
         */
        public boolean putString(ContentResolver cr, String name, String value,
                                 String tag, boolean makeDefault) {
            ContentProviderClient cp = mProviderHolder.getProvider(cr);
            if (cp == null) {
                Logger.i(TAG, "Can't get provider for " + mUri);
                return false;
            }
            try {
                Bundle args = new Bundle();
                args.putString(VALUE, value);
                if (tag != null) {
                    args.putString(CALL_METHOD_TAG_KEY, tag);
                }
                if (makeDefault) {
                    args.putBoolean(CALL_METHOD_MAKE_DEFAULT_KEY, true);
                }
                cp.call(mCallSetCommand, name, args);
                return true;
            } catch (RemoteException e) {
                Logger.i(TAG, "Can't set key " + name + " in " + mUri, e);
                return false;
            }
        }
    }

    /**
     * Shares one client per table across threads; mLock makes the null check and acquisition one
     * step, so concurrent first callers acquire a single client.
     */
    public static final class ContentProviderHolder {
        private final Object mLock = new Object();
        private final Uri mUri;
        private ContentProviderClient mContentProvider;

        public ContentProviderHolder(Uri uri) {
            mUri = uri;
        }

        public ContentProviderClient getProvider(ContentResolver cr) {
            synchronized (mLock) {
                // A null acquisition is not kept as final, so the next call retries; once
                // non-null, the same client is returned on every later call.
                if (mContentProvider == null) {
                    mContentProvider = cr.acquireContentProviderClient(mUri.getAuthority());
                }
                return mContentProvider;
            }
        }
    }

    /**
     * Base of the table classes; its static helpers take the table URI explicitly and serve the
     * pre-Q write path.
     */
    public static class NameValueTable implements BaseColumns {
        /**
         * Inserts one name/value row at the given URI; only SQLException becomes false, other
         * runtime failures reach the caller.
         */
        public static boolean putString(ContentResolver resolver, Uri uri, String key, String value) {
            try {
                ContentValues values = new ContentValues();
                values.put(NAME, key);
                values.put(VALUE, value);
                resolver.insert(uri, values);
                return true;
            } catch (SQLException e) {
                Logger.i(TAG, "Can't set key " + key + " in " + uri, e);
                return false;
            }
        }

        public static Uri getUriFor(Uri uri, String name) {
            return Uri.withAppendedPath(uri, name);
        }
    }

    /**
     * The only table here with integer helpers; integers are stored as decimal strings.
     */
    public static final class System extends NameValueTable {
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + "/system");
        private static final String PATH = "/system";
        private static final ContentProviderHolder sProviderHolder =
                new ContentProviderHolder(CONTENT_URI);

        private static final NameValueCache sNameValueCache = new NameValueCache(
                CONTENT_URI,
                CALL_METHOD_GET_SYSTEM,
                CALL_METHOD_PUT_SYSTEM,
                sProviderHolder);

        /**
         * Keeps def when the key is absent or unparsable: a stored "12" returns 12, while "abc"
         * logs the error and returns def.
         */
        public static int getInt(ContentResolver cr, String name, int def) {
            String v = getString(cr, name);
            if (v != null) {
                try {
                    def = Integer.parseInt(v);
                } catch (NumberFormatException e) {
                    Logger.c(TAG, "getInt NumberFormatException %s", e.toString());
                }
            }
            return def;
        }

        public static boolean putInt(ContentResolver cr, String name, int value) {
            return putString(cr, name, Integer.toString(value));
        }

        /**
         * An absent key gives a null string and Integer.parseInt(null) throws
         * NumberFormatException, so missing and malformed values both surface as
         * SettingNotFoundException.
         */
        public static int getInt(ContentResolver cr, String name)
                throws Settings.SettingNotFoundException {
            String v = getString(cr, name);
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Settings.SettingNotFoundException(name);
            }
        }

        public static String getString(ContentResolver resolver, String name) {
            return sNameValueCache.getString(resolver, name);
        }

        public static boolean putString(ContentResolver resolver, String name,
                                        String value) {
            // SDK_INT > P is the same cut-off as the >= Q checks of the other tables, since Q is
            // the level right after P; older releases insert a row at the per-name URI, e.g.
            // .../system/foo.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                return sNameValueCache.putString(resolver, name, value, null, false);
            } else {
                return NameValueTable.putString(resolver, getUriFor(name), name, value);
            }
        }

        public static Uri getUriFor(String name) {
            return NameValueTable.getUriFor(CONTENT_URI, name);
        }
    }

    /**
     * Routed like System through the secure path and the GET_secure and PUT_secure calls, without
     * integer helpers.
     */
    public static final class Secure extends NameValueTable {
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + "/secure");
        private static final String PATH = "/secure";
        private static final ContentProviderHolder sProviderHolder =
                new ContentProviderHolder(CONTENT_URI);

        private static final NameValueCache sNameValueCache = new NameValueCache(
                CONTENT_URI,
                CALL_METHOD_GET_SECURE,
                CALL_METHOD_PUT_SECURE,
                sProviderHolder);

        public static String getString(ContentResolver resolver, String name) {
            return sNameValueCache.getString(resolver, name);
        }

        public static boolean putString(ContentResolver resolver, String name, String value) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                return sNameValueCache.putString(resolver, name, value, null, false);
            } else {
                return NameValueTable.putString(resolver, getUriFor(name), name, value);
            }
        }

        public static Uri getUriFor(String name) {
            return NameValueTable.getUriFor(CONTENT_URI, name);
        }
    }

    /**
     * Routed like System through the global path and the GET_global and PUT_global calls, without
     * integer helpers.
     */
    public static final class Global extends NameValueTable {
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + "/global");
        private static final String PATH = "/global";
        private static final ContentProviderHolder sProviderHolder =
                new ContentProviderHolder(CONTENT_URI);
        private static final NameValueCache sNameValueCache = new NameValueCache(
                CONTENT_URI,
                CALL_METHOD_GET_GLOBAL,
                CALL_METHOD_PUT_GLOBAL,
                sProviderHolder);

        public static String getString(ContentResolver resolver, String name) {
            return sNameValueCache.getString(resolver, name);
        }

        public static boolean putString(ContentResolver resolver, String name, String value) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                return sNameValueCache.putString(resolver, name, value, null, false);
            } else {
                return NameValueTable.putString(resolver, getUriFor(name), name, value);
            }
        }

        public static Uri getUriFor(String name) {
            return NameValueTable.getUriFor(CONTENT_URI, name);
        }
    }

    /**
     * Uses the nonpersist path and the GET_nonpersist and PUT_nonpersist calls; this client
     * handles it the same way as the other tables.
     */
    public static final class Nonpersist extends NameValueTable {
        public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + "/nonpersist");
        private static final String PATH = "/nonpersist";
        private static final ContentProviderHolder sProviderHolder =
                new ContentProviderHolder(CONTENT_URI);

        private static final NameValueCache sNameValueCache = new NameValueCache(
                CONTENT_URI,
                CALL_METHOD_GET_NONPERSIST,
                CALL_METHOD_PUT_NONPERSIST,
                sProviderHolder);

        public static boolean putString(ContentResolver resolver, String name, String value) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                return sNameValueCache.putString(resolver, name, value, null, false);
            } else {
                return NameValueTable.putString(resolver, getUriFor(name), name, value);
            }
        }

        public static String getString(ContentResolver resolver, String name) {
            return sNameValueCache.getString(resolver, name);
        }

        public static Uri getUriFor(String name) {
            return NameValueTable.getUriFor(CONTENT_URI, name);
        }
    }
}
