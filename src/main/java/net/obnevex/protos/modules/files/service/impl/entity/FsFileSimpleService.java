/*
 * Exposes operations of DefaultFsFileInfosService as flat FsFile values. Each call delegates to
 * that service and converts the returned file info and path entry through toFsFile, so callers
 * never handle FsFileInfo entities. Lookups by FsPath return NOptional, and the resource methods
 * chain a path lookup into content or thumbnail retrieval by file info id. Zip, copy, move and
 * rename carry @ExportMethod with a post or put sub-path.
 */
package net.obnevex.protos.modules.files.service.impl.entity;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.ExportMethod;
import net.obnevex.protos.core.infra.decorator.GeneratorDiscard;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.util.AppAbsolutePath;
import net.obnevex.protos.modules.files.infra.entity.FsFileInfo;
import net.obnevex.protos.modules.files.infra.model.AddFileLinkRequest;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.AddFolderRequest;
import net.obnevex.protos.modules.files.infra.model.CopyFileRequest;
import net.obnevex.protos.modules.files.infra.model.FileZipRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.model.FsFileInfoWithEntry;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.infra.model.MoveFilePathRequest;
import net.obnevex.protos.modules.files.infra.model.MoveFileRequest;
import net.obnevex.protos.modules.files.infra.model.RemoveFilesRequest;
import net.obnevex.protos.modules.files.infra.model.RenameFileRequest;
import net.obnevex.protos.modules.files.infra.model.ThumbnailRequest;
import net.obnevex.protos.modules.files.infra.model.UpdateFileRequest;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FsFileSimpleService {

    @Autowired
    private DefaultFsFileInfosService infos;

    public FsFileSimpleService() {
    }

    public NCreated<FsFile> addFolder(AddFolderRequest folder) {
        NCreated<FsFileInfoWithEntry> created = infos.addFolder(folder);
        // Keeps the isNew flag from the service result, so callers can still tell whether the
        // folder was newly created.
        return new NCreated<>(toFsFile(created.get()), created.isNew());
    }

    public FsFile addFileLink(AddFileLinkRequest file) {
        return toFsFile(infos.addFileLink(file));
    }

    @GeneratorDiscard("ws")
    public FsFile addFile(AddFileWithContentRequest file) {
        FsFileInfoWithEntry entry = infos.addFileInfo(file);
        return toFsFile(entry);
    }

    public FsPath createFsPath(String path, boolean withClassifier) {
        return infos.createFsPath(path,withClassifier);
    }

    /**
     * Shorthand that passes withClassifier as true.
     */
    public FsPath createFsPath(String path) {
        return infos.createFsPath(path,true);
    }

    public boolean existsFileInfoByPath(FsPath filePath) {
        return infos.existsFileInfoByPath(filePath);
    }

    public NOptional<FsFile> findFileByPath(FsPath file) {
        return infos.findFileInfoByPath(file).map(x -> toFsFile(x));
    }

    public NOptional<FsFile> findFolderByPath(FsPath file) {
        return infos.findFolderInfoByPath(file).map(x -> toFsFile(x));
    }

    @GeneratorDiscard("ws")
    public FsFile updateFileContent(
            FsPath path,
            FsResource resourceFile) {
        // The validated path replaces the argument and is what gets matched below. get() fails
        // when no file exists there, so no content update is attempted for a missing path.
        path=infos.validateFilePath(path);
        FsFileInfoWithEntry fileEntry = infos.findFileInfoByPath(path).get();
        FsFileInfo fileInfo = infos.updateFileInfoContent(fileEntry.getFileInfo().getId(), resourceFile);
        // Copy needed because path was reassigned and the lambda requires an effectively final
        // variable.
        FsPath finalPath = path;
        // The updated file info can hold several entries. The one whose classifier, drive and full
        // path equal the requested path is chosen, and get() fails if none matches.
        return toFsFile(new FsFileInfoWithEntry(fileInfo,
                Arrays.stream(fileInfo.getEntries())
                        .filter(x -> Objects.equals(x.getClassifier(), finalPath.getClassifier())
                                && Objects.equals(x.getDrive(), finalPath.getDrive())
                                && Objects.equals(x.getFullPath(), finalPath.getPath())
                        ).findAny().get(),false));
    }

    @GeneratorDiscard("ws")
    public FsFile updateFile(UpdateFileRequest file, FsResource resourceFile) {
        FsFileInfoWithEntry entry = infos.updateFileInfo(file, resourceFile);
        return toFsFile(entry);
    }

    public FsFile moveFilePath(MoveFilePathRequest resourceFile) {
        FsFileInfoWithEntry entry = infos.moveFileInfo(resourceFile);
        return toFsFile(entry);
    }

    /**
     * The drive is resolved first and the classifier is then validated against that resolved
     * drive. The path string is normalized through AppAbsolutePath.
     */
    private FsPath asPath(FsDriveRef drive, FsClassifierRef classifier, String path) {
        drive = infos.validDrive(drive, null);
        classifier = infos.validClassifier(classifier, drive);
        path = AppAbsolutePath.of(path).toString();
        return new FsPath(drive, classifier, path);
    }

    public List<FsFile> addThumbnails(ThumbnailRequest request) {
        return Arrays.stream(infos.createThumbnails(request)).map(x -> toFsFile(x)).collect(Collectors.toList());
    }

    @ExportMethod(post = "zip")
    public NOptional<FsResource> createZip(FileZipRequest query) {
        return infos.createZip(query);
    }

    /**
     * Returns the count reported by the infos service unchanged.
     */
    public int removeFiles(RemoveFilesRequest request) {
        return infos.removeFileInfos(request);
    }

    @ExportMethod(post = "copy")
    public FsFile copyFile(CopyFileRequest file) {
        return toFsFile(infos.copyFileInfo(file));
    }

    @ExportMethod(put = "move")
    public FsFile moveFile(MoveFileRequest file) {
        return toFsFile(infos.moveFileInfo(file));
    }

    @ExportMethod(put = "rename")
    public FsFile renameFile(RenameFileRequest file) {
        return toFsFile(infos.renameFileInfo(file));
    }

    public List<FsFile> findFilesByFolder(FsPath file) {
        return infos.findFilesByFolder(file).stream()
                .map(x -> toFsFile(x)).collect(Collectors.toList());
    }

    public NOptional<FsResource> findFileContentResource(FsPath file) {
        // An unknown path gives an empty result rather than an error. Content is then fetched by
        // file info id, not by path.
        return infos.findFileInfoByPath(file)
                .flatMap(x -> infos.findFileContentResource(x.getFileInfo().getId()));
    }

    public NOptional<FsResource> findFileThumbnailResource(FsPath file) {
        return infos.findFileInfoByPath(file)
                .flatMap(x -> infos.findFileThumbnailResource(x.getFileInfo().getId()));
    }

    /**
     * Prefers the thumbnail and falls back to the full content only when no thumbnail is present,
     * both for the same file info id.
     */
    public NOptional<FsResource> findFileThumbnailOrContentResource(FsPath file) {
        return infos.findFileInfoByPath(file)
                .flatMap(x -> {
                    NOptional<FsResource> thumbnail = infos.findFileThumbnailResource(x.getFileInfo().getId());
                    if (thumbnail.isPresent()) {
                        return thumbnail;
                    }
                    return infos.findFileContentResource(x.getFileInfo().getId());
                });
    }

    /**
     * Id, content, flags, permissions, properties and trace come from the shared file info. Drive,
     * classifier, name and paths come from the entry, so one file reached through two entries
     * gives two FsFile values with the same id but different locations. The url is rendered from
     * the entry's drive, classifier and full path.
     */
    private FsFile toFsFile(FsFileInfoWithEntry e) {
        FsFile file = new FsFile();
        file.setId(e.getFileInfo().getId());
        file.setDrive(e.getEntry().getDrive());
        file.setClassifier(e.getEntry().getClassifier());
        file.setName(e.getEntry().getName());
        file.setFullPath(e.getEntry().getFullPath());
        file.setParentPath(e.getEntry().getParentPath());
        file.setContent(e.getFileInfo().getContent());
        file.setFolder(e.getFileInfo().isFolder());
        file.setHideFolderIfEmpty(e.getFileInfo().isHideFolderIfEmpty());
        file.setBroken(e.getFileInfo().isBroken());
        file.setPermissions(e.getFileInfo().getPermissions());
        file.setProperties(e.getFileInfo().getProperties());
        file.setTrace(e.getFileInfo().getTrace());
        file.setUrl(infos.fsFileToString(new FsPath(e.getEntry().getDrive(), e.getEntry().getClassifier(), e.getEntry().getFullPath())));
        return file;
    }
}
