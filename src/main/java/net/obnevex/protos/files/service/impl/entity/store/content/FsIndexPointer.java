/*
 * Pairs a DigestStoreId with its FsFileContent and a flag telling whether it was found.
 */
package net.obnevex.protos.files.service.impl.entity.store.content;

import net.obnevex.protos.files.infra.model.FsFileContent;

public interface FsIndexPointer {
    DigestStoreId getDigestStoreId();

    FsFileContent getContent();

    boolean found();
}
