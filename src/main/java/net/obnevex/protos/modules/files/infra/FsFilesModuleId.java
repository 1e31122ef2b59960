/*
 * Holds the Files module name as a constant in a class that cannot be instantiated.
 */
package net.obnevex.protos.modules.files.infra;

import net.obnevex.protos.core.infra.decorator.ModuleIdAnchor;

@ModuleIdAnchor
public final class FsFilesModuleId {
    private FsFilesModuleId() {
    }
    
    public static final String NAME = "Files";
}
