package com.github.lorritra.bordersurvivalmod.utils;

public class FormatUtil {
    /**
     * Minutes and seconds as mm:ss, so 300 gives "05:00".
     */
    public static String secondToTimeStr(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
