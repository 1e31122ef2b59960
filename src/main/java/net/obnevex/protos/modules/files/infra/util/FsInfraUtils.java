/*
 * Holds string constants naming a default volume, two drives, a default classifier and two
 * classifier types.
 */
package net.obnevex.protos.modules.files.infra.util;

public class FsInfraUtils {
    public static final String DEFAULT_VOLUME = "volume";
    public static final String MAIN_DRIVE = "Main";
    public static final String INTERNAL_DRIVE = "Internal";
    /**
     * Holds the same text as MAIN_DRIVE, but as a separate constant, so changing one leaves the
     * other unchanged.
     */
    public static final String DEFAULT_CLASSIFIER = "Main";
    public static final String DEFAULT_CLASSIFIER_TYPE = "default";
    public static final String PATTERN_CLASSIFIER_TYPE = "pattern";
}
