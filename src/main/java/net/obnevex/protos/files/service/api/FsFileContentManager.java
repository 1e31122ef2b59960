/*
 * Content store keyed by digest strings. writeContent takes a stream and a drive and returns an
 * FsFileContent. The other methods take a digest to get info or thumbnail info, to read a
 * multi-read stream, or to remove content.
 */
package net.obnevex.protos.files.service.api;

import java.io.InputStream;

import net.obnevex.protos.core.service.api.io.MultiReadInputStream;
import net.obnevex.protos.files.infra.model.FsFileContent;

public interface FsFileContentManager {
    FsFileContent getThumbnailContentInfo(String idDigest);

    FsFileContent getContentInfo(String idDigest);

    MultiReadInputStream readContent(String idDigest);

    FsFileContent writeContent(InputStream inputStream, String drive);

    void removeContent(String digest);

}
