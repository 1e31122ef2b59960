/*
 * Serves one file info's content as a resource, with the name taken from the file info and the
 * size and type taken from its content record. getInputStream reads through the content manager
 * using the content id of the file info. When the store reports the content as permanently
 * removed, only this file info is reloaded by id and flagged broken before NoSuchElementException
 * is thrown. Any other read failure throws the same exception without flagging. transferTo copies
 * the stream returned by getInputStream into a file.
 */
package net.obnevex.protos.modules.files.service.impl.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.NoSuchElementException;

import net.obnevex.protos.core.infra.model.security.AppPrincipal;
import net.obnevex.protos.core.service.api.util.Sudo;
import net.obnevex.protos.core.service.io.AbstractFsResource;
import net.obnevex.protos.modules.files.dal.api.FsFileInfoRepo;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.service.api.FsFileContentManager;
import net.obnevex.protos.modules.files.service.impl.entity.DefaultFsFileInfosService;
import net.obnevex.protos.files.service.impl.entity.store.content.filesystem.FsFileContentPermanentlyRemovedException;

import org.springframework.util.FileCopyUtils;

public class AppResourceFromFsInfo extends AbstractFsResource {

    private final FsFileInfo fsFileInfo;
    private final FsFileContentManager contents;
    private final AppPrincipal principal;
    private final DefaultFsFileInfosService fsFileInfosService;
    private final FsFileInfoRepo filesRepo;

    public AppResourceFromFsInfo(FsFileInfo fsFileInfo, FsFileContentManager contents, DefaultFsFileInfosService fsFileInfosService, FsFileInfoRepo filesRepo, AppPrincipal principal) {
        this.fsFileInfo = fsFileInfo;
        this.contents = contents;
        this.fsFileInfosService = fsFileInfosService;
        this.filesRepo = filesRepo;
        this.principal = principal;
    }

    /**
     * Always true; absence of the content is only detected by getInputStream.
     */
    public boolean exists() {
        return true;
    }

    public InputStream getInputStream() {
        InputStream content = null;
        boolean permanentlyRemoved = false;
        try {
            // Exceptions other than the permanent-removal one are swallowed, leaving content null.
            content = contents.readContent(fsFileInfo.getContent().getContentId()).get();
        } catch (FsFileContentPermanentlyRemovedException ex) {
            permanentlyRemoved = true;
        } catch (Exception ignored) {
        }
        if (content == null) {
            if (permanentlyRemoved) {
                // The record is reloaded by id rather than flagging the held instance, so the
                // update works on the stored state. If the record no longer exists, nothing is
                // written.
                FsFileInfo t = filesRepo.findById(fsFileInfo.getId()).orElse(null);
                // The check on isBroken avoids rewriting a record that is already flagged when
                // reads keep failing.
                if (t != null && !t.isBroken()) {
                    t.setBroken(true);
                    Sudo.callPrivileged(() -> filesRepo.update(t));
                }
            }
            // The same exception covers permanent removal and every other read failure.
            throw new NoSuchElementException("content not found : " + fsFileInfo.getContent().getContentId());
        }
        return content;
    }

    @Override
    public String getOriginalFilename() {
        // Unlike the content-based resource, there is no override name; the file info's own name
        // is always used.
        return fsFileInfo.getName();
    }

    @Override
    public long getSize() {
        return fsFileInfo.getContent().getContentOriginalSize();
    }

    @Override
    public String getContentType() {
        String s = fsFileInfo.getContent().getContentType();
        if (s != null) {
            return s;
        }
        // Used when the content record stores no type.
        return "application/octet-stream";
    }

    @Override
    public void transferTo(Path path) {
        try {
            // Try-with-resources guarantees the input is closed even if opening the output file
            // fails.
            try (InputStream in = getInputStream()) {
                FileCopyUtils.copy(in, Files.newOutputStream(path));
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
