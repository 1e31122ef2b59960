/*
 * Wraps an FsFile together with an ExistingAction policy and a ThumbnailRequest. copy() clones the
 * request shallowly.
 */
package net.obnevex.protos.modules.files.infra.model;

import lombok.Data;

import net.obnevex.protos.core.infra.decorator.TypeScriptModel;
import net.obnevex.protos.extensions.fs.infra.ExistingAction;

@Data
@TypeScriptModel("Files")
public class UpdateFileRequest implements Cloneable{
    private FsFile file;
    private ExistingAction whenExists;
    private ThumbnailRequest thumbnail;
    /**
     * The copy shares the same FsFile and ThumbnailRequest objects, so a change made to them
     * through one request shows in the other.
     */
    public UpdateFileRequest copy() {
        return clone();
    }

    @Override
    protected UpdateFileRequest clone()  {
        try {
            return (UpdateFileRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
