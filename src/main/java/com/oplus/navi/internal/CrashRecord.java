/*
 * Value object holding a crash stack plus the path and tag it was recorded against, with
 * field-by-field equality and a "stack @ path/tag" text form.
 */
package com.oplus.navi.internal;

import android.text.TextUtils;

import java.util.Objects;

public final class CrashRecord {
    public final String path;
    public final String tag;
    public final CrashStack stack;

    public CrashRecord(String path, String tag, CrashStack stack) {
        this.path = path;
        this.tag = tag;
        this.stack = stack;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CrashRecord)) {
            return false;
        }
        CrashRecord crashRecord = (CrashRecord) o;
        // TextUtils.equals and Objects.equals treat two nulls as equal, so records whose fields
        // are null can still match.
        return TextUtils.equals(this.path, crashRecord.path) && TextUtils.equals(this.tag, crashRecord.tag) && Objects.equals(this.stack, crashRecord.stack);
    }

    @Override
    public final String toString() {
        return this.stack + " @ " + this.path + "/" + this.tag;
    }
}
