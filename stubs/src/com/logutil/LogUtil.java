// Stand-in for the logging helper com.logutil.LogUtil (no published library). The builder's
// setters change the process-wide settings at once; log writes to android.util.Log under the
// global tag when logging and console output are on and the debug level passes the console filter.
// Nothing is written to files.
package com.logutil;

import android.content.Context;
import android.util.Log;

public class LogUtil {

    private static boolean logSwitch = true;
    private static boolean consoleSwitch = true;
    private static String globalTag = "LogUtil";
    private static int consoleFilter = Log.VERBOSE;

    private static final Builder CONFIG = new Builder();

    public static Builder builder(Context context) {
        return CONFIG;
    }

    public static void log(String msg) {
        if (logSwitch && consoleSwitch && Log.DEBUG >= consoleFilter) {
            Log.d(globalTag, msg);
        }
    }

    public static class Builder {
        private boolean logHeadSwitch;
        private boolean log2FileSwitch;
        private String dir;
        private String filePrefix;
        private boolean borderSwitch;
        private boolean singleTagSwitch;
        private int fileFilter = Log.VERBOSE;
        private int stackDeep = 1;
        private int stackOffset;

        public Builder setLogSwitch(boolean on) {
            logSwitch = on;
            return this;
        }

        public Builder setConsoleSwitch(boolean on) {
            consoleSwitch = on;
            return this;
        }

        public Builder setGlobalTag(String tag) {
            globalTag = tag;
            return this;
        }

        public Builder setLogHeadSwitch(boolean on) {
            logHeadSwitch = on;
            return this;
        }

        public Builder setLog2FileSwitch(boolean on) {
            log2FileSwitch = on;
            return this;
        }

        public Builder setDir(String dir) {
            this.dir = dir;
            return this;
        }

        public Builder setFilePrefix(String prefix) {
            filePrefix = prefix;
            return this;
        }

        public Builder setBorderSwitch(boolean on) {
            borderSwitch = on;
            return this;
        }

        public Builder setSingleTagSwitch(boolean on) {
            singleTagSwitch = on;
            return this;
        }

        public Builder setConsoleFilter(int level) {
            consoleFilter = level;
            return this;
        }

        public Builder setFileFilter(int level) {
            fileFilter = level;
            return this;
        }

        public Builder setStackDeep(int deep) {
            stackDeep = deep;
            return this;
        }

        public Builder setStackOffset(int offset) {
            stackOffset = offset;
            return this;
        }

        @Override
        public String toString() {
            return "switch: " + logSwitch
                    + "\nconsole: " + consoleSwitch
                    + "\ntag: " + globalTag
                    + "\nhead: " + logHeadSwitch
                    + "\nfile: " + log2FileSwitch
                    + "\ndir: " + dir
                    + "\nfilePrefix: " + filePrefix
                    + "\nborder: " + borderSwitch
                    + "\nsingleTag: " + singleTagSwitch
                    + "\nconsoleFilter: " + consoleFilter
                    + "\nfileFilter: " + fileFilter
                    + "\nstackDeep: " + stackDeep
                    + "\nstackOffset: " + stackOffset;
        }
    }
}
