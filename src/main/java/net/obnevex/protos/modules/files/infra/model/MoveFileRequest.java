/*
 * Chainable request with a source path, a target path and an action for an existing target. Its
 * shape matches the copy request field for field.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Getter;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@Getter
@TypeScriptModel("Files")
public class MoveFileRequest {
    private FsPath from;
    private FsPath to;
    /**
     * Left null unless setWhenExists is called.
     */
    private ExistingAction whenExists;

    public MoveFileRequest setFrom(FsPath from) {
        this.from = from;
        return this;
    }

    /**
     * Returns this, e.g. new MoveFileRequest().setFrom(a).setTo(b).
     */
    public MoveFileRequest setTo(FsPath to) {
        this.to = to;
        return this;
    }

    public MoveFileRequest setWhenExists(ExistingAction whenExists) {
        this.whenExists = whenExists;
        return this;
    }
}
