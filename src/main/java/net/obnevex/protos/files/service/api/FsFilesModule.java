/*
 * Service contract for drive-based files, drives and classifiers, plus the module's config.
 * Folders, files, links, thumbnails and zips are addressed by FsPath. Drives and classifiers are
 * handled as entities, refs and AppTreeNode trees. Single lookups by path, id, ref or name return
 * NOptional instead of a bare value, and query methods return lists or trees.
 */
package net.obnevex.protos.files.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.model.files.FsLibFileRequest;
import net.obnevex.protos.files.infra.entity.FsClassifier;
import net.obnevex.protos.files.infra.entity.FsDrive;
import net.obnevex.protos.files.infra.model.AddFileLinkRequest;
import net.obnevex.protos.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.files.infra.model.AddFolderRequest;
import net.obnevex.protos.files.infra.model.CopyFileRequest;
import net.obnevex.protos.files.infra.model.FileZipRequest;
import net.obnevex.protos.files.infra.model.FsFile;
import net.obnevex.protos.files.infra.model.FsFilesConfigModel;
import net.obnevex.protos.files.infra.model.FsPath;
import net.obnevex.protos.files.infra.model.MoveFilePathRequest;
import net.obnevex.protos.files.infra.model.MoveFileRequest;
import net.obnevex.protos.files.infra.model.RemoveFilesRequest;
import net.obnevex.protos.files.infra.model.RenameFileRequest;
import net.obnevex.protos.files.infra.model.ThumbnailRequest;
import net.obnevex.protos.files.infra.model.UpdateFileRequest;
import net.obnevex.protos.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.files.infra.query.FsDriveQuery;
import net.obnevex.protos.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.files.infra.ref.FsDriveRef;

public interface FsFilesModule {

    /**
     * Returns NCreated instead of a bare FsFile, the same wrapper that findOrCreateDrive and
     * findOrCreateClassifier return.
     */
    NCreated<FsFile> addFolder(AddFolderRequest folder);

    FsFile addFileLink(AddFileLinkRequest item);

    FsFile addFile(AddFileWithContentRequest item);

    NOptional<FsFile> findFileByPath(FsPath path);

    boolean existsFileInfoByPath(FsPath timeFile);

    NOptional<FsFile> findFolderByPath(FsPath path);

    /**
     * Content can be replaced by path alone or through an UpdateFileRequest. Both forms take the
     * new FsResource and return the resulting FsFile.
     */
    FsFile updateFileContent(FsPath path, FsResource resource);

    FsFile updateFile(UpdateFileRequest request, FsResource resource);

    /**
     * Path-based move that takes a MoveFilePathRequest. It is separate from moveFile, which takes
     * a MoveFileRequest.
     */
    FsFile moveFilePath(MoveFilePathRequest item);

    /**
     * Returns a list, so one ThumbnailRequest may yield several files.
     */
    List<FsFile> addThumbnails(ThumbnailRequest item);

    /**
     * create zip as description and returns content resource
     */
    NOptional<FsResource> createZip(FileZipRequest request);

    /**
     * Returns an int, not the removed FsFile objects.
     */
    int removeFiles(RemoveFilesRequest strategy);

    FsFile copyFile(CopyFileRequest item);

    FsFile moveFile(MoveFileRequest item);

    FsFile renameFile(RenameFileRequest item);

    List<FsFile> findFilesByFolder(FsPath path);

    /**
     * These three lookups share the FsPath argument and the NOptional<FsResource> result.
     * FsFilesUtils.loadImage calls this content variant.
     */
    NOptional<FsResource> findFileContentResource(FsPath path);

    NOptional<FsResource> findFileThumbnailResource(FsPath path);

    NOptional<FsResource> findFileThumbnailOrContentResource(FsPath path);

    FsDrive addDrive(FsDrive entity);

    FsDrive updateDrive(FsDrive entity);

    /**
     * Single removal takes a RemoveStrategy and reports one boolean. The batch form takes only an
     * array of names and returns a Map<String,Boolean>.
     */
    boolean removeDrive(String name, RemoveStrategy strategy);

    Map<String,Boolean> removeDrives(String[] names);

    /**
     * Drives can be found by name, by ref id or from an FsDriveRef. The Ref methods return
     * FsDriveRef, while the others return the FsDrive entity.
     */
    NOptional<FsDriveRef> findDriveRefByName(String name);

    NOptional<FsDriveRef> findDriveRefById(String refId);

    NOptional<FsDrive> findDriveById(String refId);

    NOptional<FsDrive> findDriveByRef(FsDriveRef drive);

    NOptional<FsDrive> findDriveByName(String name);

    List<FsDriveRef> findDriveRefsByQuery(FsDriveQuery name);

    List<FsDrive> findDrivesByQuery(FsDriveQuery query);

    /**
     * Tree variants wrap each result in AppTreeNode. findDriveNode returns at most one node for a
     * ref id.
     */
    List<AppTreeNode<FsDriveRef>> findDriveRefsTreeByQuery(FsDriveQuery query);

    NOptional<AppTreeNode<FsDrive>> findDriveNode(String refId);

    List<AppTreeNode<FsDrive>> findDrivesTreeByQuery(FsDriveQuery query);

    NCreated<FsDrive> findOrCreateDrive(String path);

    FsClassifier addClassifier(FsClassifier entity);

    FsClassifier updateClassifier(FsClassifier entity);

    boolean removeClassifier(String name, RemoveStrategy strategy);

    Map<String,Boolean> removeClassifiers(String[] names);

    /**
     * Unlike the drive lookups, a classifier name lookup needs an FsDriveRef alongside the name.
     */
    NOptional<FsClassifierRef> findClassifierRefByName(String name, FsDriveRef driveRef);

    NOptional<FsClassifierRef> findClassifierRefById(String refId);

    NOptional<FsClassifier> findClassifierById(String refId);

    NOptional<FsClassifier> findClassifierByRef(FsClassifierRef drive);

    NOptional<FsClassifier> findClassifierByName(String name,FsDriveRef driveRef);

    List<FsClassifierRef> findClassifierRefsByQuery(FsClassifierQuery name);

    List<FsClassifier> findClassifiersByQuery(FsClassifierQuery query);

    List<AppTreeNode<FsClassifierRef>> findClassifierRefsTreeByQuery(FsClassifierQuery query);

    NOptional<AppTreeNode<FsClassifier>> findClassifierNode(String refId);

    List<AppTreeNode<FsClassifier>> findClassifiersTreeByQuery(FsClassifierQuery query);

    /**
     * Takes a path, a drive ref and a category, where findOrCreateDrive takes only a path.
     */
    NCreated<FsClassifier> findOrCreateClassifier(String path,FsDriveRef driveRef,String category);

    /**
     * Takes the config to store and returns an FsFilesConfigModel. findModuleConfig reads the
     * config without any argument.
     */
    FsFilesConfigModel updateModuleConfig(FsFilesConfigModel stored);

    FsFilesConfigModel findModuleConfig();

    /**
     * Two overloads: one takes a path and a boolean flag, the other a single drive string.
     */
    FsPath createFsPath(String path, boolean drive);

    FsPath createFsPath(String drive);

    /**
     * Takes no argument and returns FsDrive directly, not wrapped in NOptional.
     */
    FsDrive findUserDrive();

    /**
     * Icon and file additions to the library use the same request and resource types.
     */
    FsFile addLibIcon(FsLibFileRequest request, FsResource resource);

    FsFile addLibFile(FsLibFileRequest request, FsResource resource);
}
