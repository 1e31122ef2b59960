/*
 * Holds a request to remove one path, with flags for recursion and for ignoring paths that do not
 * exist. Lombok @Data supplies the accessors, equality and toString.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;

@TypeScriptModel("Files")
@Data
public class RemoveFilePathRequest implements Cloneable{
    private String path;
    private boolean recurse;
    private boolean ignoreNonExisting;

    /**
     * Public wrapper around the protected clone. Every field is a String or a boolean, so the copy
     * shares nothing mutable with the original.
     */
    public RemoveFilePathRequest copy() {
        return clone();
    }

    @Override
    protected RemoveFilePathRequest clone()  {
        try {
            return (RemoveFilePathRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
