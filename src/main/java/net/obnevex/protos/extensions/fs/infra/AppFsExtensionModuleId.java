/*
 * Holds the module name constant "Fs" as a single shared string.
 */
package net.obnevex.protos.extensions.fs.infra;

public class AppFsExtensionModuleId {
    public static final String NAME = "Fs";
}
