/*
 * Holds one process-wide debug flag, volatile so writes are seen across threads.
 */
package com.pridator.commons.debug;

public final class DebugConfig {

    private static volatile boolean sDebug = false;

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }
}
