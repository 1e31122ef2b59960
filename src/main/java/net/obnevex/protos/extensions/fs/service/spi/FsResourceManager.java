/*
 * Write-side contract that stores a resource for a library file request, as a file or as an icon,
 * and returns a file reference.
 */
package net.obnevex.protos.extensions.fs.service.spi;

import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsFileRef;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;

public interface FsResourceManager extends FsResourceProvider {
    /**
     * Overloads the inherited acceptPath(String), taking a whole library file request.
     */
    boolean acceptPath(FsLibFileRequest request);

    FsFileRef addLibIcon(FsLibFileRequest request, FsResource resource);

    FsFileRef addLibFile(FsLibFileRequest request, FsResource resource);
}
