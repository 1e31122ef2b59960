/*
 * Result of locating content in an index: its store id, stored content info, and whether it was
 * found.
 */
package net.obnevex.protos.modules.files.service.impl.entity.store.content;

import net.obnevex.protos.modules.files.infra.model.FsFileContent;

public interface FsIndexPointer{
    DigestStoreId getDigestStoreId();
    FsFileContent getContent();
    boolean found();
}
