/*
 * Implements FsResourceManager by turning each string path into an FsPath through FsFilesModule
 * and asking that module for the file's content or thumbnail resource. Library icons and files are
 * stored through the same module, and the stored file's URL is wrapped in an FsFileRef. Both
 * injected dependencies are lazy, so each is resolved on first use rather than when this bean is
 * created.
 */
package net.obnevex.protos.files.service.impl.business;

import java.util.NoSuchElementException;

import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.extensions.fs.infra.FsFileRef;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.extensions.fs.service.spi.FsResourceManager;
import net.obnevex.protos.extensions.fs.service.spi.FsThumbnailerSPI;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.service.api.FsFilesModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class DefaultFsResourceProvider implements FsResourceManager {
    @Autowired@Lazy
    private FsFilesModule fsFilesModule;
    @Autowired@Lazy
    private FsThumbnailerSPI fsThumbnailerService;

    /**
     * Returns true for every path, so whenever acceptPath decides, this manager always accepts.
     */
    public boolean acceptPath(String path) {
        return true;
    }

    public boolean acceptPath(FsLibFileRequest request) {
        return true;
    }

    public NOptional<FsResource> readFile(String path) {
        FsPath fsPath = fsFilesModule.createFsPath(path);
        return fsFilesModule.findFileContentResource(fsPath);
    }

    public NOptional<FsResource> readThumbnailOrFile(String path) {
        FsPath fsPath = fsFilesModule.createFsPath(path);
        return fsFilesModule.findFileThumbnailOrContentResource(fsPath);
    }

    /**
     * Content is returned only when the file's read permission has all set to TRUE; a null
     * permissions object, null read permission, or null or false all falls through to the
     * NoSuchElementException below, so callers get the same error whether the file is private or
     * has no permissions.
     */
    public NOptional<FsResource> readPublicFile(String path) {
        FsPath fsPath = fsFilesModule.createFsPath(path);
        FsFile fsFile = fsFilesModule.findFileByPath(fsPath).get();
        if (fsFile.getPermissions()!=null) {
            if (fsFile.getPermissions().getReadPermission()!=null) {
                Boolean all = fsFile.getPermissions().getReadPermission().getAll();
                if (all!=null && all) {
                    return fsFilesModule.findFileContentResource(fsPath);
                }
            }
        }
        throw new NoSuchElementException("Not found " + path);
    }

    public FsFileRef addLibIcon(FsLibFileRequest request, FsResource resource) {
        FsFile fsFile = fsFilesModule.addLibIcon(request, resource);
        // The same stored URL is used as both the path and the thumbnail of the returned
        // reference.
        return new FsFileRef().setPath(fsFile.getUrl()).setThumbnail(fsFile.getUrl());
    }

    public FsFileRef addLibFile(FsLibFileRequest request, FsResource resource) {
        FsFile fsFile = fsFilesModule.addLibFile(request, resource);
        return new FsFileRef().setPath(fsFile.getUrl()).setThumbnail(fsFile.getUrl());
    }
}
