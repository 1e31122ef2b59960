/*
 * Holds the module name constant; the private constructor blocks instantiation.
 */
package net.obnevex.protos.files.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class FsFilesModuleId {

    public static final String NAME = "Files";

    private FsFilesModuleId() {
    }
}
