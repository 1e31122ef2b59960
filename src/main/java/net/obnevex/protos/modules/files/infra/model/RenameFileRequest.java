/*
 * Unlike the move and copy requests, the target is a bare name string, not a path.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@Data
@TypeScriptModel("Files")
public class RenameFileRequest {
    private FsPath from;
    private String name;
    private ExistingAction whenExists;
}
