/*
 * Gathers two facts using plain file access: whether an su binary sits in a system directory, and
 * a snapshot of this process's memory, file and thread counts. The snapshot reads
 * /proc/self/status and /proc/self/limits line by line, takes the text after a known label and
 * parses its first number. Each failed step yields -1 instead of an error, so one missing figure
 * never hides the others.
 */
package com.bytedance.ttgame.sdk.module.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public final class d {
    /**
     * Searched in this order; the first hit ends the search.
     */
    private static final String[] SU_DIRS = {"/system/bin", "/system/xbin", "/sbin"};

    /**
     * The class has only static members, and no instance can be made.
     */
    private d() {
    }

    /** Whether the device is rooted: an su binary in one of the usual places. */
    public static boolean j() {
        for (String dir : SU_DIRS) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** This process's stats, read now from /proc/self; -1 for what can't be read. */
    public static ProcessStats i() {
        List<String> status = readLines("/proc/self/status");
        String[] fds = new File("/proc/self/fd").list();
        // Arguments follow the constructor's order, which a() to e() return in turn. The limits
        // line holds the soft limit, the hard limit and a unit, so "1024 4096 files" gives 1024. A
        // null fd listing becomes -1.
        return new ProcessStats(
                parseLong(find(status, "VmPeak:")),
                parseLong(find(status, "VmSize:")),
                parseLong(find(readLines("/proc/self/limits"), "Max open files")),
                fds == null ? -1 : fds.length,
                parseLong(find(status, "Threads:")));
    }

    /** The file's lines; none when it can't be read. */
    private static List<String> readLines(String path) {
        try {
            return Files.readAllLines(Paths.get(path));
        } catch (IOException e) {
            return List.of();
        }
    }

    /** The rest of the first line that starts with the prefix, trimmed; null if none. */
    private static String find(List<String> lines, String prefix) {
        for (String line : lines) {
            if (line.startsWith(prefix)) {
                return line.substring(prefix.length()).trim();
            }
        }
        return null;
    }

    /** The first number of the text ("123 kB" gives 123), -1 if there is none. */
    private static long parseLong(String text) {
        if (text == null) {
            return -1;
        }
        try {
            // A non-numeric first token, such as "unlimited", throws and becomes -1.
            return Long.parseLong(text.split("\\s+")[0]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Immutable once built; the fields are read only through a() to e().
     */
    public static final class ProcessStats {
        private final long vmPeak;
        private final long vmSize;
        private final long maxFdCount;
        private final long fdCount;
        private final long threadCount;

        ProcessStats(long vmPeak, long vmSize, long maxFdCount, long fdCount, long threadCount) {
            this.vmPeak = vmPeak;
            this.vmSize = vmSize;
            this.maxFdCount = maxFdCount;
            this.fdCount = fdCount;
            this.threadCount = threadCount;
        }

        /** VmPeak in kB. */
        public long a() {
            return vmPeak;
        }

        /** VmSize in kB. */
        public long b() {
            return vmSize;
        }

        /** The soft limit of open files. */
        public long c() {
            return maxFdCount;
        }

        /** Open files now. */
        public long d() {
            return fdCount;
        }

        /** Threads now. */
        public long e() {
            return threadCount;
        }
    }
}
