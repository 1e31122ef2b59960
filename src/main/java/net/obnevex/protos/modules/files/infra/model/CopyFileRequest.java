/*
 * Builder-style request naming a source path, a target path and what to do when the target already
 * exists. Each setter returns this, so a request is built in one chained expression.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@Getter
@TypeScriptModel("Files")
public class CopyFileRequest {
    private FsPath from;
    private FsPath to;
    /**
     * Nothing gives this a default, so it stays null unless setWhenExists is called.
     */
    private ExistingAction whenExists;

    public CopyFileRequest setFrom(FsPath from) {
        this.from = from;
        return this;
    }

    public CopyFileRequest setTo(FsPath to) {
        this.to = to;
        return this;
    }

    public CopyFileRequest setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }
}
