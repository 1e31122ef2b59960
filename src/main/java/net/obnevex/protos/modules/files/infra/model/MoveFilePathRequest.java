/*
 * Request to move a file from oldPath to newPath, with whenExists choosing what happens if the
 * target exists. It is exported as a TypeScript model and has a copy method.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@Data
@TypeScriptModel("Files")
public class MoveFilePathRequest implements Cloneable {
    private String oldPath;
    private String newPath;
    private ExistingAction whenExists;

    public MoveFilePathRequest copy() {
        return clone();
    }

    @Override
    protected MoveFilePathRequest clone() {
        try {
            return (MoveFilePathRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

}
