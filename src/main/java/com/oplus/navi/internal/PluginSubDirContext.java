/*
 * Gives a wrapped Context its own storage carved out of the base context's storage, keyed by the
 * name getSubDirName returns. When that name is null, every override defers to the base context
 * unchanged. Otherwise, directories become a child directory of that name under the matching base
 * directory and are created on demand. Databases and shared preferences stay in their usual place
 * under a name prefixed with the sub name and an underscore. Single directories are computed once
 * and cached under mSync, while methods returning arrays rebuild them on every call.
 */
package com.oplus.navi.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Subclasses supply getSubDirName, which is consulted on every call; however, a single directory,
 * once cached, keeps the name that was in effect when it was first built.
 */
abstract class PluginSubDirContext extends ContextWrapper {

    public PluginSubDirContext(Context base) {
        super(base);
    }


    /**
     * Guards lazy creation of the cached directory fields below.
     */
    private final Object mSync = new Object();

    /**
     * Cached sub-directory paths, null until first requested with a non-null sub name.
     */
    private File mPreferencesDir = null;
    private File mDataDir = null;
    private File mFilesDir = null;
    private File mNoBackupFilesDir = null;
    private File mObbDir = null;
    private File mCacheDir = null;
    private File mCodeCacheDir = null;
    private File mExternalCacheDir = null;

    public abstract String getSubDirName();

    /**
     * Throws IllegalArgumentException for a name containing the platform separator, so the result
     * is always a direct child of base; for example, notes.txt becomes base/notes.txt while a/b
     * throws.
     */
    private static File makeFilename(File base, String name) {
        if (name.indexOf(File.separatorChar) < 0) {
            return new File(base, name);
        }
        throw new IllegalArgumentException("File " + name + " contains a path separator");
    }

    /**
     * Keeps only databases whose names begin with the sub name, in their original order and with
     * the prefix left on. For example, sub name p1 with base list [p1_a.db, other.db] gives hit 1
     * and returns [p1_a.db].
     */
    @Override
    public String[] databaseList() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.databaseList();
        }
        // database list
        String[] databaseList = super.databaseList();
        // index matched table
        boolean[] whichMatched = new boolean[databaseList.length];

        // The first pass counts matches so the result array is sized exactly; the second pass
        // copies them across.
        int hit = 0;
        for (int whichCursor = 0; whichCursor < databaseList.length; whichCursor++) {
            String dbName = databaseList[whichCursor];
            if (dbName.startsWith(subdirName)) {
                whichMatched[whichCursor] = true;
                hit++;
            } else {
                whichMatched[whichCursor] = false;
            }
        }

        String[] subdirDatabases = new String[hit];
        int index = 0;
        for (int whichMatch = 0; whichMatch < databaseList.length; whichMatch++) {
            if (whichMatched[whichMatch]) {
                subdirDatabases[index] = databaseList[whichMatch];
                index++;
            }
        }
        return subdirDatabases;
    }

    @Override
    public boolean deleteDatabase(String name) {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.deleteDatabase(name);
        }
        // Deletes the prefixed name; for example, sub name p1 and name cache.db deletes
        // p1_cache.db.
        return super.deleteDatabase(makeSubName(name));
    }

    @Override
    public boolean deleteFile(String name) {
        // getFilesDir already applies the sub directory, or returns the base directory when the
        // sub name is null, so no separate check is needed here.
        File f = makeFilename(getFilesDir(), name);
        return f.delete();
    }

    @Override
    public boolean deleteSharedPreferences(String name) {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.deleteSharedPreferences(name);
        }
        return super.deleteSharedPreferences(makeSubName(name));
    }

    @Override
    public File getCacheDir() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getCacheDir();
        } else {
            // use the sub directory inside the cache directory
            synchronized (mSync) {
                // The path is built once, but mkdirs runs on every call, so a directory deleted
                // since then is recreated.
                if (mCacheDir == null) {
                    mCacheDir = new File(super.getCacheDir(), subdirName);
                }
                return ensurePrivateDirExists(mCacheDir);
            }
        }
    }

    @Override
    public File getCodeCacheDir() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getCodeCacheDir();
        } else {
            synchronized (mSync) {
                if (mCodeCacheDir == null) {
                    // use the sub directory inside the code cache directory
                    mCodeCacheDir = new File(super.getCodeCacheDir(), subdirName);
                }
                return ensurePrivateDirExists(mCodeCacheDir);
            }
        }
    }

    @Override
    public File getDataDir() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getDataDir();
        } else {
            synchronized (mSync) {
                if (mDataDir == null) {
                    // use the sub directory inside the original data directory
                    mDataDir = new File(super.getDataDir(), subdirName);
                }
                return ensurePrivateDirExists(mDataDir);
            }
        }

    }

    @Override
    public File getDatabasePath(String name) {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getDatabasePath(name);
        }
        // Databases stay in the base database directory and differ only by the name prefix, unlike
        // the file directories.
        return super.getDatabasePath(makeSubName(name));
    }

    @Override
    public File getDir(String name, int mode) {
        String subdirName = getSubDirName();
        if ((subdirName == null) ||  (mode!=MODE_PRIVATE)) {
            // if mode == MODE_APPEND or MODE_WORLD_XX
            // just use input name, do not change it, or we may find another file
            return super.getDir(name, mode);
        } else {
            // The result is a child named after the sub name inside the directory the base context
            // returns for name.
            return ensurePrivateDirExists(new File(super.getDir(name, mode), subdirName));
        }
    }

    @Override
    public File getExternalCacheDir() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getExternalCacheDir();
        } else {
            synchronized (mSync) {
                if (mExternalCacheDir == null) {
                    // use the sub directory inside the external cache directory
                    mExternalCacheDir = new File(super.getExternalCacheDir(), subdirName);
                }
                return ensurePrivateDirExists(mExternalCacheDir);
            }
        }
    }

    @Override
    public File[] getExternalCacheDirs() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getExternalCacheDirs();
        } else {
            // Not cached: each call rebuilds the array and creates one child per base path,
            // keeping the base array's order and length.
            File[] rawPaths = super.getExternalCacheDirs();
            File[] paths =  new File[rawPaths.length];
            for (int i = 0; i < rawPaths.length; i++) {
                paths[i] = ensurePrivateDirExists(new File(rawPaths[i], subdirName));
            }
            return paths;
        }
    }

    @Override
    public File getExternalFilesDir(String type) {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            // use super path
            return super.getExternalFilesDir(type);
        } else {
            // use the sub directory inside the external files directory
            return ensurePrivateDirExists(new File(super.getExternalFilesDir(type), subdirName));
        }
    }

    @Override
    public File[] getExternalFilesDirs(String type) {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getExternalFilesDirs(type);
        } else {
            File[] rawPaths = super.getExternalFilesDirs(type);
            File[] paths = new File[rawPaths.length];
            for (int i = 0; i < rawPaths.length; i++) {
                paths[i] = ensurePrivateDirExists(new File(rawPaths[i], subdirName));
            }
            return paths;
        }
    }

    @Override
    public File[] getExternalMediaDirs() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getExternalMediaDirs();
        } else {
            File[] rawPaths = super.getExternalMediaDirs();
            File[] paths = new File[rawPaths.length];
            for (int i = 0; i < rawPaths.length; i++) {
                paths[i] = ensurePrivateDirExists(new File(rawPaths[i], subdirName));
            }
            return paths;
        }
    }

    @Override
    public File getFilesDir() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            // use super path
            return super.getFilesDir();
        } else {
            // use the sub directory inside the files directory
            synchronized (mSync) {
                if (mFilesDir == null) {
                    mFilesDir = new File(super.getFilesDir(), subdirName);
                }
                return ensurePrivateDirExists(mFilesDir);
            }
        }
    }

    @Override
    public File getNoBackupFilesDir() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getNoBackupFilesDir();
        } else {
            synchronized (mSync) {
                if (mNoBackupFilesDir == null) {
                    // use the sub directory inside the no backup files directory
                    mNoBackupFilesDir = new File(super.getNoBackupFilesDir(), subdirName);
                }
                return ensurePrivateDirExists(mNoBackupFilesDir);
            }
        }
    }

    @Override
    public File getObbDir() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getObbDir();
        } else {
            synchronized (mSync) {
                if (mObbDir == null) {
                    mObbDir = new File(super.getObbDir(), subdirName);
                }
                return ensurePrivateDirExists(mObbDir);
            }
        }
    }

    @Override
    public File[] getObbDirs() {
        String subdirName = getSubDirName();
        if (subdirName == null) {
            return super.getObbDirs();
        } else {
            File[] rawPaths = super.getObbDirs();
            File[] paths = new File[rawPaths.length];
            for (int i = 0; i < rawPaths.length; i++) {
                paths[i] = ensurePrivateDirExists(new File(rawPaths[i], subdirName));
            }
            return paths;
        }
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // Only MODE_PRIVATE preferences are prefixed; other modes reach the base context under the
        // unchanged name.
        if ((mode != MODE_PRIVATE)||(getSubDirName() == null)) {
            return super.getSharedPreferences(name, mode);
        } else {
            return super.getSharedPreferences(makeSubName(name), mode);
        }
    }

    @Override
    public boolean moveDatabaseFrom(Context sourceContext, String name) {
        if (getSubDirName() != null) {
            // Moving a database is refused whenever a sub name is set.
            throw new UnsupportedOperationException("Unsupport yet");
        }
        return super.moveDatabaseFrom(sourceContext, name);
    }
    @Override
    public FileInputStream openFileInput(String name)
            throws FileNotFoundException {
        if (getSubDirName() == null) {
            return super.openFileInput(name);
        }
        // Opens the file in the sub files directory directly, bypassing the base implementation,
        // which would look in the base files directory.
        File file = makeFilename(getFilesDir(), name);
        return new FileInputStream(file);
    }

    @Override
    public FileOutputStream openFileOutput(String name, int mode)
            throws FileNotFoundException {
        // To be redirected, every mode bit other than MODE_APPEND must be clear. For example,
        // MODE_PRIVATE | MODE_APPEND masks to 0, so the file opens in the sub files directory in
        // append mode; any other mode goes to the base context unchanged.
        if (((mode & ~MODE_APPEND) != MODE_PRIVATE)||(getSubDirName() == null)) {
            return super.openFileOutput(name, mode);
        } else {
            boolean append = (mode&MODE_APPEND) != 0;

            File f = makeFilename(getFilesDir(), name);
            return new FileOutputStream(f, append);
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
            SQLiteDatabase.CursorFactory factory) {
        // Resolves the name through getDatabasePath first, so the prefixed file is opened; with a
        // null sub name this is simply the base database path.
        return super.openOrCreateDatabase(getDatabasePath(name).getPath(), mode, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
            SQLiteDatabase.CursorFactory factory,
            DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(getDatabasePath(name).getPath(), mode, factory, errorHandler);
    }

    private static File ensurePrivateDirExists(File file) {
        // Creates any missing parent directories and returns the same path.
        file.mkdirs();
        return file;
    }

    private String makeSubName(String name) {
        // Example: sub name p1 and name settings gives p1_settings.
        return getSubDirName() + "_"  + name;
    }

}
