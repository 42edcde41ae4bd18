/*
 * Keeps one lazily created LogcatManager that owns at most one LogcatReader thread. startLogcat
 * resolves the app's "log" directory through DirUtils. setLogDirectory creates that directory if
 * needed and stores it, with a trailing slash, in a static field. startLogcatInDir then builds the
 * reader once and starts it, and stopLogcat stops the reader and drops it so a later start builds
 * a new one.
 */
package com.galvolin.core.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogcatManager
{

    private static LogcatManager instance = null;
    private static String logDirectory;
    private LogcatReader logcatReader = null;
    private static String LOG_DIR_NAME = "log";

    /**
     * The reader uses dateFormat for its per-day file name and timeFormat for the timestamp on
     * each line.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private int processId;

    public static LogcatManager getInstance()
    {
        if (instance == null)
        {
            instance = new LogcatManager();
        }
        return instance;
    }

    private LogcatManager()
    {
        processId = android.os.Process.myPid();
    }

    private void setLogDirectory(String dirPath)
    {
        File file = new File(dirPath);
        if (!file.exists())
        {
            file.mkdirs();
        }
        if (!file.isDirectory())
        {
            // This is reached when the path exists as a file or mkdirs failed.
            throw new IllegalArgumentException("The logcat folder path is not a directory: " + dirPath);
        }
        if (!(dirPath.endsWith("/")))
        {
            dirPath += "/";
        }
        logDirectory = dirPath;
    }

    public void startLogcat(Context context, String logFilter)
    {
        String logDir = DirUtils.getDir(context, LOG_DIR_NAME).getAbsolutePath();
        getInstance().startLogcatInDir(logFilter, logDir);

    }

    public void startLogcatInDir(String logFilter, String logDir)
    {
        setLogDirectory(logDir);
        // An existing reader is kept as is, with its original command, filter and file.
        if (logcatReader == null)
        {
            // logFilter goes in as the command the reader executes, and the process id as the text
            // each output line must contain.
            logcatReader = new LogcatReader(this, logFilter, String.valueOf(processId), logDirectory);
        }
        logcatReader.start();
    }

    public void stopLogcat()
    {
        getInstance().stopReader();

    }

    public void stopReader()
    {
        if (logcatReader != null)
        {
            // stopReading only sets a flag, so the thread ends after its next line arrives or when
            // the stream ends.
            logcatReader.stopReading();
            logcatReader = null;
        }
    }

}
