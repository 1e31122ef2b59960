/*
 * Groups several FsPath entries for removal under one shared recurse flag. Lombok @Data generates
 * the accessors and value equality.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Files")
@Data
public class RemoveFilesRequest {
    private FsPath[] files;
    private boolean recurse;
}
