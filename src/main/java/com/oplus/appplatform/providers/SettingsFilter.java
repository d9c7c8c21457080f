/*
 * Checks settings values written by apps and keeps a shared backup list of them. valueFilter takes
 * a SettingsBean and looks its name up in the list for its table. For a listed entry it rewrites
 * the value; only the system screen-off timeout is listed, and it is snapped to one of a fixed set
 * of timeouts. The bean and whether a filter applied are kept in instance fields, so getResult,
 * getSettingsBean and isForegroundPackage describe the last valueFilter call and need it to have
 * run first. backUp and remove keep the static sBackUpList keyed by table and name, locking on the
 * list itself.
 */
package com.oplus.appplatform.providers;

import android.app.OplusActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.oplus.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SettingsFilter {
    private static final String TAG = "AppProvider->SettingsFilter";

    public static final String TABLE_GLOBAL = "global";
    public static final String TABLE_NONPERSIST = "nonpersist";
    public static final String TABLE_SECURE = "secure";
    public static final String TABLE_SIGNATURE = "signature";
    public static final String TABLE_SYSTEM = "system";
    public static final String TABLE_VERSION = "version";

    /**
     * A name's position in this list selects the case in systemValueFilter, so the list and that
     * switch must stay in step.
     */
    private static final String[] TABLE_SYSTEM_LIST = {
            Settings.System.SCREEN_OFF_TIMEOUT
    };

    private static final String[] TABLE_SECURE_LIST = {
    };

    private static final String[] TABLE_GLOBAL_LIST = {
    };

    /**
     * Sorted bounds for screenOffTimeOutFilter. The MIN_VALUE and MAX_VALUE ends make every int
     * fall into some interval, and the values between them are the only timeouts, in milliseconds,
     * that the filter produces.
     */
    private static final int[] SCREEN_OF_TIMEOUT_ARRAY = {
            Integer.MIN_VALUE, 15000, 30000, 60000, 120000, 300000, 600000, 1800000, Integer.MAX_VALUE
    };

    private final Context mContext;

    /**
     * True only when the last valueFilter call matched a listed setting; read through getResult.
     */
    private boolean mFilterResult;
    private SettingsBean mSettingsBean;

    public static class SettingsBean {
        public String packageName;
        public String table;
        public String name;
        public String value;

        public SettingsBean(String packageName, String table, String name, String value) {
            this.packageName = packageName;
            this.table = table;
            this.name = name;
            this.value = value;
        }

        /**
         * All four fields must be non-empty. backUp and remove ignore beans that fail this, and
         * valueFilter returns null for them.
         */
        public boolean isLegal() {
            return !TextUtils.isEmpty(packageName)
                    && !TextUtils.isEmpty(table)
                    && !TextUtils.isEmpty(name)
                    && !TextUtils.isEmpty(value);
        }
    }

    public SettingsFilter(Context context) {
        mContext = context;
    }

    /**
     * Shared by all instances; every access in this class synchronizes on the list itself.
     */
    public static final List<SettingsBean> sBackUpList = new ArrayList<>();

    /**
     * Copies the package names under the lock so the caller can iterate without holding it. A
     * package appears once per backed-up setting, so names may repeat.
     */
    public static List<String> getBackupList() {
        List<String> backupList = new ArrayList<>();
        synchronized (sBackUpList) {
            for (int i = 0, size = sBackUpList.size(); i < size; i++) {
                backupList.add(sBackUpList.get(i).packageName);
            }
        }
        return backupList;
    }

    /**
     * Reads the bean stored by the last valueFilter call, so that call must come first. An
     * exception from the activity manager is logged and counted as not foreground.
     */
    public boolean isForegroundPackage() {
        OplusActivityManager mAm = new OplusActivityManager();
        boolean result = false;
        ComponentName componentName = null;
        try {
            componentName = mAm.getTopActivityComponentName();
        } catch (Exception e) {
            Logger.i(TAG, "getTopActivityComponentName exception");
        }
        if (componentName != null) {
            String topPkg = componentName.getPackageName();
            result = mSettingsBean.packageName.equals(topPkg);
        }
        return result;
    }

    public void backUp(SettingsBean settingsBean, int index) {
        if (settingsBean == null || !settingsBean.isLegal()) {
            return;
        }
        Logger.debug(TAG, "backUp  " + settingsBean.packageName + ","
                + settingsBean.name + "," + settingsBean.value);

        // The first bean for a given table and name wins. A later bean with the same pair, even
        // from another package or with another value, is dropped until remove clears the entry.
        synchronized (sBackUpList) {
            for (int i = 0, size = sBackUpList.size(); i < size; i++) {
                SettingsBean bean = sBackUpList.get(i);
                if (bean != null && bean.isLegal()
                        && bean.table.equals(settingsBean.table)
                        && bean.name.equals(settingsBean.name)) {
                    return;
                }
            }
            Logger.debug(TAG, "backUp add : " + settingsBean.packageName + ","
                    + settingsBean.name + "," + settingsBean.value);
            sBackUpList.add(settingsBean);
        }
    }

    public void remove(SettingsBean settingsBean, int index) {
        if (settingsBean == null || !settingsBean.isLegal()) {
            return;
        }

        synchronized (sBackUpList) {
            // Matches are collected first and removed after the loop, because removing from
            // sBackUpList inside the for-each would throw ConcurrentModificationException.
            List<SettingsBean> removeList = new ArrayList<SettingsBean>();
            for (SettingsBean bean : sBackUpList) {
                if (bean != null && bean.isLegal()
                        && bean.table.equals(settingsBean.table)
                        && bean.name.equals(settingsBean.name)) {
                    // Matching ignores packageName and value, so any legal bean with the same
                    // table and name removes every entry for that setting.
                    Logger.debug(TAG, "remove " + bean.packageName + ","
                            + bean.name + "," + bean.value);
                    removeList.add(bean);
                }
            }
            sBackUpList.removeAll(removeList);
        }
    }

    public String valueFilter(SettingsBean settingsBean) {
        mSettingsBean = settingsBean;
        mFilterResult = false;
        // An empty package name is replaced by "root" on the caller's own bean object, before the
        // legality check, so such a bean can still pass it.
        if (settingsBean != null && TextUtils.isEmpty(settingsBean.packageName)) {
            mSettingsBean.packageName = "root";
        }
        // A null bean, or one with an empty table, name or value, yields null instead of a value.
        if (mSettingsBean == null || !mSettingsBean.isLegal()) {
            return null;
        }
        Logger.debug(TAG, mSettingsBean.name + " : valueFilter : " + mSettingsBean.value);
        int length;
        String table = mSettingsBean.table;
        // A table other than system, secure or global, or a name missing from its list, falls
        // through to return the value unchanged, with mFilterResult still false.
        switch (table) {
            case TABLE_SYSTEM:
                length = TABLE_SYSTEM_LIST.length;
                for (int i = 0; i < length; i++) {
                    if (TABLE_SYSTEM_LIST[i].equals(mSettingsBean.name)) {
                        return systemValueFilter(i);
                    }
                }
                break;
            case TABLE_SECURE:
                length = TABLE_SECURE_LIST.length;
                for (int i = 0; i < length; i++) {
                    if (TABLE_SECURE_LIST[i].equals(mSettingsBean.name)) {
                        return secureValueFilter(i);
                    }
                }
                break;
            case TABLE_GLOBAL:
                length = TABLE_GLOBAL_LIST.length;
                for (int i = 0; i < length; i++) {
                    if (TABLE_GLOBAL_LIST[i].equals(mSettingsBean.name)) {
                        return globalValueFilter(i);
                    }
                }
                break;
        }
        return mSettingsBean.value;
    }

    private String systemValueFilter(int index) {
        String filterValue;
        switch (index) {
            case 0:
                filterValue = screenOffTimeOutFilter();
                // Index 0 is the screen-off timeout, the only entry in TABLE_SYSTEM_LIST.
                mFilterResult = true;
                break;
            case 1:
                filterValue = mSettingsBean.value;
                mFilterResult = true;
                break;
            default:
                filterValue = mSettingsBean.value;
                break;
        }
        return filterValue;
    }

    private String secureValueFilter(int index) {
        return mSettingsBean.value;
    }

    private String globalValueFilter(int index) {
        return mSettingsBean.value;
    }

    private String screenOffTimeOutFilter() {
        Logger.debug(TAG, mSettingsBean.name + " : screenOffTimeOutFilter : " + mSettingsBean.value);
        try {
            int value = Integer.parseInt(mSettingsBean.value);
            int length = SCREEN_OF_TIMEOUT_ARRAY.length;
            // For a parsed value v the loop finds the i with bound[i] <= v < bound[i+1] and
            // returns bound[i], rounding down to a listed timeout. The first interval returns
            // 15000 instead, and v equal to MAX_VALUE returns 1800000. For example 45000 gives
            // 30000, 5000 or any negative gives 15000, and 2000000 gives 1800000.
            for (int i = 0; i < length - 1; i++) {
                if ((i == length - 2) && (value == SCREEN_OF_TIMEOUT_ARRAY[i + 1])) {
                    return String.valueOf(SCREEN_OF_TIMEOUT_ARRAY[i]);
                }
                if (value >= SCREEN_OF_TIMEOUT_ARRAY[i] && value < SCREEN_OF_TIMEOUT_ARRAY[i + 1]) {
                    return i == 0 ? String.valueOf(SCREEN_OF_TIMEOUT_ARRAY[i + 1]) : String.valueOf(SCREEN_OF_TIMEOUT_ARRAY[i]);
                }
            }
        } catch (NumberFormatException e) {
            // A value that is not an int is logged and returned unchanged; this is the only way to
            // reach the final return, since the bounds cover every int.
            Logger.c(TAG, "Error occur, e = " + e.toString());
        }

        return mSettingsBean.value;
    }

    // getters
    public Context getContext() {
        return mContext;
    }

    /**
     * Reflects only the most recent valueFilter call on this instance.
     */
    public boolean getResult() {
        return mFilterResult;
    }

    public SettingsBean getSettingsBean() {
        return mSettingsBean;
    }
}
