package com.galvolin.core.utils;

import android.util.Log;

/**
 * The class to print the log.
 */
public class LogUtil {

    public static final boolean ENABLED = false;

    //Log tag: default Alsan
    private static final String TAG = "Alsan";

    //Max length of a single log call; longer messages are split into chunks.
    private static final int MAX_LENGTH = 3500;

    /**
     * Print the log message. The printing level is based on level param.
     */
    private static void printLog(LogLevel level, String tag, String msg) {
        if (level == LogLevel.DEBUG) {
            Log.d(tag, msg);
        } else if (level == LogLevel.WARN) {
            Log.w(tag, msg);
        } else if (level == LogLevel.ERROR) {
            Log.e(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    /**
     * Output the log at INFO level.
     */
    public static void info(String msg) {
        log(true, LogLevel.INFO, TAG, msg);
    }

    public static void info(String tag, String msg) {
        log(true, LogLevel.INFO, tag, msg);
    }

    /**
     * Output the log. Messages not marked as always printed are only
     * printed at INFO level or when ENABLED is true.
     *
     * @param level : set the log level.
     */
    private static void log(boolean always, LogLevel level, String tag, String msg) {
        int length = msg.length();
        boolean printInfo = (level == LogLevel.INFO)
                || ENABLED;
        if (printInfo || always) {
            if (length < MAX_LENGTH) {
                printLog(level, tag, msg);
            } else {
                for (int i = 0; i <= length; i = i + MAX_LENGTH) {
                    if ((i + MAX_LENGTH) <= length) {
                        printLog(level, tag, msg.substring(i, i + MAX_LENGTH));
                    } else {
                        printLog(level, tag, msg.substring(i, length));
                    }
                }
            }
        }
    }

    public static void debug(String msg) {
        log(false, LogLevel.DEBUG, TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(false, LogLevel.DEBUG, tag, msg);
    }

    public static void warn(String msg) {
        log(true, LogLevel.WARN, TAG, msg);
    }

    public static void warn(String tag, String msg) {
        log(true, LogLevel.WARN, tag, msg);
    }

    public static void error(String msg) {
        log(true, LogLevel.ERROR, TAG, msg);
    }

    public static void error(String tag, String msg) {
        log(true, LogLevel.ERROR, tag, msg);
    }

    /**
     * Log level
     */
    public enum LogLevel {
        INFO, DEBUG, WARN, ERROR
    }
}
