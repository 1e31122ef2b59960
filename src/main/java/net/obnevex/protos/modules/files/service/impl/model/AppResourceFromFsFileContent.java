/*
 * Serves stored file content, looked up by content id, as a resource whose name, size and type
 * come from the content record. getInputStream reads the bytes through the content manager. If the
 * store reports the content as permanently removed, every file info that references that content
 * id is flagged broken before the read fails. Any other read failure fails the same way, with
 * NoSuchElementException, but flags nothing. transferTo builds on getInputStream, so it shares
 * these failure rules.
 */
package net.obnevex.protos.modules.files.service.impl.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.NoSuchElementException;

import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.io.AbstractFsResource;
import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.model.FsFileContent;
import net.obnevex.protos.modules.files.infra.query.FsFileInfoQuery;
import net.obnevex.protos.modules.files.service.api.FsFileContentManager;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;
import net.obnevex.protos.files.service.impl.entity.store.content.filesystem.FsFileContentPermanentlyRemovedException;

import org.springframework.util.FileCopyUtils;

public class AppResourceFromFsFileContent extends AbstractFsResource {

    private final FsFileContent fsFileContent;
    private final FsFileContentManager contents;
    private final DefaultFsFileInfosService fsFileInfosService;
    private final FsFileInfoRepo filesRepo;
    /**
     * When non-null, this name takes precedence over the name stored on the content record.
     */
    private final String fileName;

    public AppResourceFromFsFileContent(FsFileContent fsFileContent, String fileName, FsFileContentManager contents, DefaultFsFileInfosService fsFileInfosService, FsFileInfoRepo filesRepo) {
        this.fsFileContent = fsFileContent;
        this.contents = contents;
        this.fsFileInfosService = fsFileInfosService;
        this.filesRepo = filesRepo;
        this.fileName = fileName;
    }

    /**
     * Reports true without touching the store, so missing content only shows up when
     * getInputStream throws.
     */
    public boolean exists() {
        return true;
    }

    public InputStream getInputStream() {
        InputStream content = null;
        boolean permanentlyRemoved = false;
        try {
            // Any exception other than the permanent-removal one is swallowed here, which leaves
            // content null and leads to the generic failure below.
            content = contents.readContent(fsFileContent.getContentId()).get();
        } catch (FsFileContentPermanentlyRemovedException ex) {
            permanentlyRemoved = true;
        } catch (Exception ignored) {
        }
        if (content == null) {
            if (permanentlyRemoved) {
                // Several file infos can share one content id, so every record pointing at it is
                // searched for and flagged, not just one.
                for (FsFileInfo t : filesRepo.findByQuery(new FsFileInfoQuery()
                        .whereContentId().is(fsFileContent.getContentId())
                )) {
                    // Records already flagged are skipped, so repeated failed reads do not issue
                    // repeated updates.
                    if (!t.isBroken()) {
                        t.setBroken(true);
                        Sudo.callPrivileged(() -> filesRepo.update(t));
                    }

                }
            }
            // Thrown for both permanent removal and any other read failure, so the exception type
            // alone does not tell them apart.
            throw new NoSuchElementException("content not found : " + fsFileContent.getContentId());
        }
        return content;
    }

    @Override
    public String getOriginalFilename() {
        // For example, a null fileName with a stored name "report.pdf" yields "report.pdf", while
        // fileName "copy.pdf" yields "copy.pdf".
        return fileName == null ? fsFileContent.getFileName() : fileName;
    }

    @Override
    public long getSize() {
        return fsFileContent.getContentOriginalSize();
    }

    @Override
    public String getContentType() {
        String s = fsFileContent.getContentType();
        if (s != null) {
            return s;
        }
        // A null stored type falls back to the generic binary type.
        return "application/octet-stream";
    }

    @Override
    public void transferTo(Path path) {
        try {
            // Spring's FileCopyUtils.copy closes both streams when done. A NoSuchElementException
            // from getInputStream passes through unwrapped; only IOException is turned into
            // UncheckedIOException.
            FileCopyUtils.copy(getInputStream(), Files.newOutputStream(path));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
