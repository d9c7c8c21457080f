/*
 * One pass/fail caller check with reporting text and an enable switch.
 */
package com.oplus.appplatform.providers.debug;

public interface ICheck {
    boolean execute();

    String getCheckMode();

    String getExceptionType();

    String getPackageName();

    boolean isEnabled();
}
