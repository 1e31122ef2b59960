/*
 * Holds this module's name, Share, as a compile-time string constant.
 */
package net.obnevex.protos.extensions.share.infra;

public class AppShareModuleId {
    public static final String NAME = "Share";
}
