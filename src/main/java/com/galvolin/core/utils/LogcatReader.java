/*
 * Runs an external command on its own thread and copies each output line that contains the filter
 * text into a per-day log file, prefixed with a timestamp. The file is opened in the constructor
 * with a name built from the manager's dateFormat, and the manager's timeFormat stamps each line.
 * stopReading may be called from another thread. run checks that flag between lines, and on exit
 * or error it destroys the process and closes both streams.
 */
package com.galvolin.core.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

class LogcatReader extends Thread
{

    private String filter;
    private BufferedReader reader = null;
    /**
     * volatile, so a stop requested from another thread is seen by the reading loop.
     */
    private volatile boolean running = true;
    String command = null;
    private FileOutputStream output = null;
    private Process process;
    final LogcatManager manager ;
    
    public LogcatReader(LogcatManager manager,String cmd, String filter, String directory)
    {
        this.manager = manager;
        this.filter = filter;
        try
        {
            // true opens the file in append mode, so a restart on the same day adds to that day's
            // file. If the file cannot be opened, output stays null and lines are read but not
            // written.
            this.output = new FileOutputStream(new File(directory, "logcat-" + this.manager.dateFormat.format(new Date()) + ".log"), true);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        this.command = cmd;
    }

    public void stopReading()
    {
        running = false;
    }

    @Override
    public void run()
    {
        try
        {
            this.process = Runtime.getRuntime().exec(this.command);
            this.reader = new BufferedReader(new InputStreamReader(this.process.getInputStream()), 1024);
            String line = null;
            // readLine blocks until the command prints. The flag is checked again after it
            // returns, so a line read after a stop request is dropped.
            while (running && (line = reader.readLine()) != null)
            {
                if (!running)
                {
                    break;
                }
                if (line.length() == 0)
                {
                    continue;
                }
                // This is a plain substring test: with filter 1234, any line containing those
                // digits anywhere is kept.
                if (output != null && line.contains(this.filter))
                {
                    // Each entry is the timestamp, two spaces, the line and a newline, encoded in
                    // the platform's default charset.
                    output.write((this.manager.timeFormat.format(new Date()) + "  " + line + "\n").getBytes());
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Destroying the process ends the command so it does not keep running after the
            // thread.
            if (this.process != null)
            {
                this.process.destroy();
                this.process = null;
            }
            if (this.reader != null)
            {
                try
                {
                    this.reader.close();
                    this.reader = null;
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (this.output != null)
            {
                try
                {
                    this.output.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                this.output = null;
            }
        }
    }
}
