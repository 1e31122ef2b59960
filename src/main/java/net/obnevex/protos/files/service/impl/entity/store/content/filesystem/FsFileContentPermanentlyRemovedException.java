/*
 * Signals that a content id resolves to a registered volume but its data file is missing; being a
 * NoSuchElementException it is unchecked and passes IOException handlers.
 */
package net.obnevex.protos.files.service.impl.entity.store.content.filesystem;

import java.util.NoSuchElementException;

public class FsFileContentPermanentlyRemovedException extends NoSuchElementException {
    public FsFileContentPermanentlyRemovedException() {
    }

    public FsFileContentPermanentlyRemovedException(String s, Throwable cause) {
        super(s, cause);
    }

    public FsFileContentPermanentlyRemovedException(Throwable cause) {
        super(cause);
    }

    public FsFileContentPermanentlyRemovedException(String s) {
        super(s);
    }
}
