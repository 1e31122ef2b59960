/*
 * Declares the files module's operations. Files, folders and links are reached by FsPath, along
 * with their content, thumbnail and zip resources. Drives and classifiers are looked up by id,
 * name, ref or query, and come back as refs, full entities, pages or trees. Most single-result
 * lookups return NOptional instead of a bare value, so callers handle the empty case themselves.
 * Module configuration is read and replaced as one FsFilesConfigModel.
 */
package net.obnevex.protos.modules.files.service.api;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.model.AppTreeNode;
import net.obnevex.protos.core.infra.model.FsResource;
import net.obnevex.protos.core.infra.model.RemoveStrategy;
import net.obnevex.protos.core.infra.util.AppPaginated;
import net.obnevex.protos.extensions.fs.infra.FsLibFileRequest;
import net.obnevex.protos.modules.files.infra.entity.FsClassifier;
import net.obnevex.protos.modules.files.infra.entity.FsDrive;
import net.obnevex.protos.modules.files.infra.model.AddFileLinkRequest;
import net.obnevex.protos.modules.files.infra.model.AddFileWithContentRequest;
import net.obnevex.protos.modules.files.infra.model.AddFolderRequest;
import net.obnevex.protos.modules.files.infra.model.CopyFileRequest;
import net.obnevex.protos.modules.files.infra.model.FileZipRequest;
import net.obnevex.protos.modules.files.infra.model.FsFile;
import net.obnevex.protos.modules.files.infra.model.FsFilesConfigModel;
import net.obnevex.protos.modules.files.infra.model.FsPath;
import net.obnevex.protos.modules.files.infra.model.MoveFilePathRequest;
import net.obnevex.protos.modules.files.infra.model.MoveFileRequest;
import net.obnevex.protos.modules.files.infra.model.RemoveFilesRequest;
import net.obnevex.protos.modules.files.infra.model.RenameFileRequest;
import net.obnevex.protos.modules.files.infra.model.ThumbnailRequest;
import net.obnevex.protos.modules.files.infra.model.UpdateFileRequest;
import net.obnevex.protos.modules.files.infra.query.FsClassifierQuery;
import net.obnevex.protos.modules.files.infra.query.FsDriveQuery;
import net.obnevex.protos.modules.files.infra.ref.FsClassifierRef;
import net.obnevex.protos.modules.files.infra.ref.FsDriveRef;

public interface FsFilesModule {

    /**
     * Returns NCreated around the folder, whereas addFileLink and addFile return the FsFile bare.
     */
    NCreated<FsFile> addFolder(AddFolderRequest folder);

    FsFile addFileLink(AddFileLinkRequest fileLink);

    /**
     * Content travels inside the request here; updateFileContent and updateFile take it as a
     * separate FsResource argument.
     */
    FsFile addFile(AddFileWithContentRequest command);

    NOptional<FsFile> findFileByPath(FsPath path);

    /**
     * Answers with a plain boolean, where findFileByPath wraps the file in NOptional.
     */
    boolean existsFileInfoByPath(FsPath path);

    NOptional<FsFile> findFolderByPath(FsPath path);

    FsFile updateFileContent(FsPath path, FsResource content);

    FsFile updateFile(UpdateFileRequest command, FsResource body);

    FsFile moveFilePath(MoveFilePathRequest command);

    /**
     * One request yields a List of files rather than a single FsFile.
     */
    List<FsFile> addThumbnails(ThumbnailRequest thumb);

    /**
     * The zip comes back as an NOptional resource, so an empty result must be handled by the
     * caller.
     */
    NOptional<FsResource> createZip(FileZipRequest zipRequest);

    /**
     * Reports an int instead of the removed files themselves.
     */
    int removeFiles(RemoveFilesRequest removeFileRequest);

    FsFile copyFile(CopyFileRequest command);

    FsFile moveFile(MoveFileRequest command);

    FsFile renameFile(RenameFileRequest command);

    List<FsFile> findFilesByFolder(FsPath path);

    /**
     * FsFilesUtils.loadImage reads stored images through this lookup and decodes the returned
     * resource's stream.
     */
    NOptional<FsResource> findFileContentResource(FsPath path);

    NOptional<FsResource> findFileThumbnailResource(FsPath path);

    NOptional<FsResource> findFileThumbnailOrContentResource(FsPath path);

    FsDrive addDrive(FsDrive drive);

    FsDrive updateDrive(FsDrive drive);

    /**
     * The single removal takes a RemoveStrategy; the batch form below takes none and reports one
     * Boolean per map key.
     */
    boolean removeDrive(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeDrives(String[] ids);

    /**
     * Drive lookups come in pairs, returning either an FsDriveRef or a full FsDrive for the same
     * key.
     */
    NOptional<FsDriveRef> findDriveRefByName(String name);

    NOptional<FsDriveRef> findDriveRefById(String id);

    NOptional<FsDrive> findDriveById(String id);

    NOptional<FsDrive> findDriveByRef(FsDriveRef ref);

    NOptional<FsDrive> findDriveByName(String name);

    /**
     * One FsDriveQuery feeds four result shapes: refs, full drives, a page and trees.
     */
    List<FsDriveRef> findDriveRefsByQuery(FsDriveQuery fsDriveQuery);

    List<FsDrive> findDrivesByQuery(FsDriveQuery fsDriveQuery);

    AppPaginated<FsDrive> findPaginatedDrivesByQuery(FsDriveQuery fsDriveQuery);

    List<AppTreeNode<FsDriveRef>> findDriveRefsTreeByQuery(FsDriveQuery fsDriveQuery);

    NOptional<AppTreeNode<FsDrive>> findDriveNode(String id);

    List<AppTreeNode<FsDrive>> findDrivesTreeByQuery(FsDriveQuery fsDriveQuery);

    /**
     * Keyed by name alone and returns NCreated rather than NOptional.
     */
    NCreated<FsDrive> findOrCreateDrive(String name);

    FsClassifier addClassifier(FsClassifier classifier);

    FsClassifier updateClassifier(FsClassifier classifier);

    boolean removeClassifier(String id, RemoveStrategy removeStrategy);

    Map<String, Boolean> removeClassifiers(String[] ids);

    /**
     * Classifier name lookups also take a drive ref, unlike the drive name lookups above.
     */
    NOptional<FsClassifierRef> findClassifierRefByName(String name, FsDriveRef driveId);

    NOptional<FsClassifierRef> findClassifierRefById(String id);

    NOptional<FsClassifier> findClassifierById(String id);

    NOptional<FsClassifier> findClassifierByRef(FsClassifierRef ref);

    NOptional<FsClassifier> findClassifierByName(String name, FsDriveRef driveId);

    List<FsClassifierRef> findClassifierRefsByQuery(FsClassifierQuery fsClassifierQuery);

    List<FsClassifier> findClassifiersByQuery(FsClassifierQuery fsClassifierQuery);

    AppPaginated<FsClassifier> findPaginatedClassifiersByQuery(FsClassifierQuery fsClassifierQuery);

    List<AppTreeNode<FsClassifierRef>> findClassifierRefsTreeByQuery(FsClassifierQuery fsClassifierQuery);

    NOptional<AppTreeNode<FsClassifier>> findClassifierNode(String id);

    List<AppTreeNode<FsClassifier>> findClassifiersTreeByQuery(FsClassifierQuery fsClassifierQuery);

    /**
     * Besides the name and drive ref, needs a firstShareNode string that no other classifier
     * method takes.
     */
    NCreated<FsClassifier> findOrCreateClassifier(String classifier, FsDriveRef drive, String firstShareNode);

    /**
     * Returns a model instead of void, so callers can use the stored result.
     */
    FsFilesConfigModel updateModuleConfig(FsFilesConfigModel fsConfig);

    FsFilesConfigModel findModuleConfig();

    /**
     * Builds a path from a drive and an absolute flag; the overload below parses one path string.
     */
    FsPath createFsPath(String drive, boolean absolute);

    FsPath createFsPath(String path);

    /**
     * Takes no argument and returns a plain FsDrive, not NOptional.
     */
    FsDrive findUserDrive();

    /**
     * Same argument types as addLibFile; only the method chosen separates an icon from a file.
     */
    FsFile addLibIcon(FsLibFileRequest request, FsResource resource);

    FsFile addLibFile(FsLibFileRequest request, FsResource resource);
}
