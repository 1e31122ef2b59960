/*
 * Filesystem form of an index pointer: it records the index, data file, volume id, volume object
 * and store id of one content entry. The constructor never sets content, and the package-private
 * fields let same-package code fill it in or change the others later.
 */
package net.obnevex.protos.modules.files.service.impl.entity.store.content.filesystem;

import java.nio.file.Path;

import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.DigestStoreId;
import net.obnevex.protos.modules.files.service.impl.entity.store.content.FsIndexPointer;

public class ContentIndexAndData implements FsIndexPointer{
    int index;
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
        return content;
    }

    @Override
    public boolean found() {
        // A pointer counts as found exactly when a data file path is set; the other fields may be
        // filled even when it is not.
        return file!=null;
    }
}
