/*
 * Holds one shared SLF4J logger named BorderSurvival; the private constructor blocks
 * instantiation.
 */
package com.github.lorritra.bordersurvivalmod.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {
    private LogUtil() {
    }

    public static final Logger LOGGER = LoggerFactory.getLogger("BorderSurvival");

    public static Logger getLogger() {
        return LOGGER;
    }
}
