/*
 * Carries one lookup result for filesystem content storage: a slot index, the resolved file, the
 * volume with its id, and the digest store id, exposed through the index pointer interface.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.nio.file.Path;

import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.DigestStoreId;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.FsIndexPointer;

/**
 * Filesystem index pointer. content starts null and is only set from outside the constructor.
 */
public class ContentIndexAndData implements FsIndexPointer {
    int index;
    /**
     * found() checks only this field, so a null volume or store id alone does not count as a miss.
     */
    Path file;
    String volumeId;
    FsStoreVolume volume;
    DigestStoreId digestStoreId;
    FsFileContent content;

    public ContentIndexAndData(int index, Path file, String volumeId, DigestStoreId digestStoreId, FsStoreVolume volume) {
        this.index = index;
        this.file = file;
        this.volumeId = volumeId;
        this.volume = volume;
        this.digestStoreId = digestStoreId;
    }

    @Override
    public DigestStoreId getDigestStoreId() {
        return digestStoreId;
    }

    @Override
    public FsFileContent getContent() {
        // Returns null until content has been assigned, even when found() is true.
        return content;
    }

    @Override
    public boolean found() {
        // A null file marks a lookup miss.
        return file != null;
    }
}
