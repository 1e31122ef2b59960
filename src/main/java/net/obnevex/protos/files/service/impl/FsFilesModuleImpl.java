/*
 * FsFilesModuleImpl is the Spring service behind FsFilesModule, and every method forwards its
 * arguments unchanged to one injected collaborator and returns that result as is. Files, drives,
 * classifiers and module settings go to their entity services, and the user-drive and lib-file
 * operations go to FsFilesBusiness. DefaultFsResourceProvider calls back into this module to read
 * content and to add lib files, so lib uploads travel provider, module, business, then
 * FsFileSimpleService. The class keeps no state beyond its injected references and needs no
 * particular call order.
 */
package net.obnevex.protos.files.service.impl;

import java.util.List;
import java.util.Map;

import net.obnevex.nuts.util.NCreated;
import net.obnevex.nuts.util.NOptional;
import net.obnevex.protos.core.infra.decorator.AppModule;
import net.obnevex.protos.core.infra.decorator.PulledUp;
import net.obnevex.protos.core.infra.model.AppModuleType;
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
import net.obnevex.protos.modules.files.service.api.FsFilesModule;
import net.obnevex.protos.files.service.impl.business.FsFilesBusiness;
import net.obnevex.protos.files.service.impl.entity.FsClassifierService;
import net.obnevex.protos.files.service.impl.entity.FsDriveService;
import net.obnevex.protos.modules.files.service.impl.entity.FsFileSimpleService;
import net.obnevex.protos.modules.files.service.impl.entity.FsFilesConfigModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@AppModule(name = "Files", moduleType = AppModuleType.LIB)
@PulledUp
public class FsFilesModuleImpl implements FsFilesModule {
    /**
     * File operations go to fileService, drives to driveService, classifiers to classifierService,
     * settings to configModuleService, and the composite user and lib operations to
     * fsFilesBusiness.
     */
    @Autowired
    private FsFileSimpleService fileService;
    /**
     * Field injection leaves these references null if the class is built with new outside Spring,
     * and every method below would then throw NullPointerException.
     */
    @Autowired
    private FsDriveService driveService;
    @Autowired
    private FsClassifierService classifierService;
    @Autowired
    private FsFilesConfigModuleService configModuleService;
    @Autowired
    private FsFilesBusiness fsFilesBusiness;

    /**
     * Returns NCreated rather than a plain FsFile, so callers can tell whether the folder was
     * added or already existed.
     */
    @Override
    public NCreated<FsFile> addFolder(AddFolderRequest folder) {
        // The folder request goes to fileService unchanged, and this method adds no checks of its
        // own.
        return fileService.addFolder(folder);
    }

    @Override
    public FsFile addFileLink(AddFileLinkRequest file) {
        return fileService.addFileLink(file);
    }

    /**
     * FsFilesBusiness.addLibFile builds its own AddFileWithContentRequest and calls
     * fileService.addFile directly, so lib uploads do not pass through this method.
     */
    public FsFile addFile(AddFileWithContentRequest file) {
        return fileService.addFile(file);
    }

    /**
     * Overload that lets the caller choose whether classifier resolution is included; the
     * one-argument form leaves that choice to fileService.
     */
    public FsPath createFsPath(String path, boolean withClassifier) {
        // The two-argument form takes the classifier flag from the caller, while the one-argument
        // form below leaves that choice to fileService.
        return fileService.createFsPath(path, withClassifier);
    }

    @Override
    public FsPath createFsPath(String path) {
        // DefaultFsResourceProvider starts readFile, readThumbnailOrFile and readPublicFile with
        // this one-argument form, turning a raw string into the FsPath the lookups take.
        return fileService.createFsPath(path);
    }

    public boolean existsFileInfoByPath(FsPath filePath) {
        // Answers with a plain boolean, whereas findFileByPath returns the file itself wrapped in
        // NOptional.
        return fileService.existsFileInfoByPath(filePath);
    }

    @Override
    public NOptional<FsFile> findFileByPath(FsPath file) {
        // readPublicFile calls get() on this result, so an empty result there surfaces as an
        // exception instead of an empty optional.
        return fileService.findFileByPath(file);
    }

    public NOptional<FsFile> findFolderByPath(FsPath file) {
        return fileService.findFolderByPath(file);
    }

    public FsFile updateFileContent(FsPath path, FsResource resourceFile) {
        // Content and metadata are updated separately, here and in updateFile below; this one
        // needs only the path and the new resource.
        return fileService.updateFileContent(path, resourceFile);
    }

    public FsFile updateFile(UpdateFileRequest file, FsResource resourceFile) {
        return fileService.updateFile(file, resourceFile);
    }

    public FsFile moveFilePath(MoveFilePathRequest resourceFile) {
        // Takes a single request object, unlike updateFileContent, which takes the path and
        // resource as separate arguments.
        return fileService.moveFilePath(resourceFile);
    }

    public List<FsFile> addThumbnails(ThumbnailRequest request) {
        return fileService.addThumbnails(request);
    }

    public NOptional<FsResource> createZip(FileZipRequest query) {
        // The result is NOptional, so an empty zip result reaches the caller as an empty optional
        // instead of null.
        return fileService.createZip(query);
    }

    public int removeFiles(RemoveFilesRequest request) {
        // The int from fileService is returned unchanged.
        return fileService.removeFiles(request);
    }

    public FsFile copyFile(CopyFileRequest file) {
        return fileService.copyFile(file);
    }

    public FsFile moveFile(MoveFileRequest file) {
        return fileService.moveFile(file);
    }

    public FsFile renameFile(RenameFileRequest file) {
        return fileService.renameFile(file);
    }

    public List<FsFile> findFilesByFolder(FsPath file) {
        return fileService.findFilesByFolder(file);
    }

    @Override
    public NOptional<FsResource> findFileContentResource(FsPath file) {
        // readFile returns this directly, and readPublicFile returns it only after the read
        // permission's "all" flag is exactly TRUE.
        return fileService.findFileContentResource(file);
    }

    public NOptional<FsResource> findFileThumbnailResource(FsPath file) {
        return fileService.findFileThumbnailResource(file);
    }

    /**
     * Returns one resource, either the thumbnail or the content; fileService decides which takes
     * precedence.
     */
    @Override
    public NOptional<FsResource> findFileThumbnailOrContentResource(FsPath file) {
        // This is the lookup behind DefaultFsResourceProvider.readThumbnailOrFile.
        return fileService.findFileThumbnailOrContentResource(file);
    }

    /**
     * Drive operations. Drives are found by name, id or ref alone, unlike classifiers, whose name
     * lookups also take a drive.
     */
    public FsDrive addDrive(FsDrive value) {
        return driveService.addDrive(value);
    }

    public FsDrive updateDrive(FsDrive value) {
        return driveService.updateDrive(value);
    }

    /**
     * Single removal takes a RemoveStrategy; the batch form below takes none and reports a Boolean
     * per id, so any strategy there is chosen by driveService.
     */
    public boolean removeDrive(String id, RemoveStrategy removeStrategy) {
        // A false result is passed back from driveService as is, with no exception raised here.
        return driveService.removeDrive(id, removeStrategy);
    }

    public Map<String, Boolean> removeDrives(String[] ids) {
        return driveService.removeDrives(ids);
    }

    public NOptional<FsDriveRef> findDriveRefByName(String name) {
        // Drive lookups here take the name alone, while classifier name lookups below also take an
        // owning drive.
        return driveService.findDriveRefByName(name);
    }

    public NOptional<FsDriveRef> findDriveRefById(String id) {
        return driveService.findDriveRefById(id);
    }

    public NOptional<FsDrive> findDriveById(String id) {
        return driveService.findDriveById(id);
    }

    public NOptional<FsDrive> findDriveByRef(FsDriveRef ref) {
        return driveService.findDriveByRef(ref);
    }

    public NOptional<FsDrive> findDriveByName(String name) {
        return driveService.findDriveByName(name);
    }

    public List<FsDriveRef> findDriveRefsByQuery(FsDriveQuery query) {
        return driveService.findDriveRefsByQuery(query);
    }

    @Override
    public List<FsDrive> findDrivesByQuery(FsDriveQuery query) {
        return driveService.findDrivesByQuery(query);
    }

    @Override
    public AppPaginated<FsDrive> findPaginatedDrivesByQuery(FsDriveQuery query) {
        // Paging is done entirely by driveService from the fields of the query.
        return driveService.findPaginatedDrivesByQuery(query);
    }

    public List<AppTreeNode<FsDriveRef>> findDriveRefsTreeByQuery(FsDriveQuery query) {
        return driveService.findDriveRefsTreeByQuery(query);
    }

    public NOptional<AppTreeNode<FsDrive>> findDriveNode(String id) {
        // Looks a single node up by id, whereas the tree methods on either side take a query and
        // return a list.
        return driveService.findDriveNode(id);
    }

    public List<AppTreeNode<FsDrive>> findDrivesTreeByQuery(FsDriveQuery query) {
        return driveService.findDrivesTreeByQuery(query);
    }

    /**
     * FsFilesBusiness.findUserDrive reaches this same driveService method directly rather than
     * through this facade.
     */
    @Override
    public NCreated<FsDrive> findOrCreateDrive(String path) {
        // The path is handed over as is; for a user drive it is "/Users/" plus the user name, and
        // findUserDrive calls get() on the NCreated it returns.
        return driveService.findOrCreateDrive(path);
    }

    /**
     * Classifier operations mirror the drive ones.
     */
    public FsClassifier addClassifier(FsClassifier value) {
        return classifierService.addClassifier(value);
    }

    @Override
    public FsClassifier updateClassifier(FsClassifier value) {
        // Marked @Override, unlike addClassifier above, but the body forwards to classifierService
        // in the same way.
        return classifierService.updateClassifier(value);
    }

    public boolean removeClassifier(String id, RemoveStrategy removeStrategy) {
        return classifierService.removeClassifier(id, removeStrategy);
    }

    public Map<String, Boolean> removeClassifiers(String[] ids) {
        // Like removeDrives, this batch form takes no RemoveStrategy and reports a Boolean per id.
        return classifierService.removeClassifiers(ids);
    }

    /**
     * Name lookups need the owning drive because a classifier name is resolved within a drive.
     */
    public NOptional<FsClassifierRef> findClassifierRefByName(String name, FsDriveRef drive) {
        return classifierService.findClassifierRefByName(name, drive);
    }

    public NOptional<FsClassifierRef> findClassifierRefById(String id) {
        return classifierService.findClassifierRefById(id);
    }

    public NOptional<FsClassifier> findClassifierById(String id) {
        return classifierService.findClassifierById(id);
    }

    public NOptional<FsClassifier> findClassifierByRef(FsClassifierRef ref) {
        return classifierService.findClassifierByRef(ref);
    }

    public NOptional<FsClassifier> findClassifierByName(String name, FsDriveRef drive) {
        return classifierService.findClassifierByName(name, drive);
    }

    public List<FsClassifierRef> findClassifierRefsByQuery(FsClassifierQuery query) {
        return classifierService.findClassifierRefsByQuery(query);
    }

    @Override
    public List<FsClassifier> findClassifiersByQuery(FsClassifierQuery query) {
        return classifierService.findClassifiersByQuery(query);
    }

    @Override
    public AppPaginated<FsClassifier> findPaginatedClassifiersByQuery(FsClassifierQuery query) {
        // Paging is done by classifierService from the fields of the query, as with drives.
        return classifierService.findPaginatedClassifiersByQuery(query);
    }

    public List<AppTreeNode<FsClassifierRef>> findClassifierRefsTreeByQuery(FsClassifierQuery query) {
        return classifierService.findClassifierRefsTreeByQuery(query);
    }

    public NOptional<AppTreeNode<FsClassifier>> findClassifierNode(String id) {
        return classifierService.findClassifierNode(id);
    }

    public List<AppTreeNode<FsClassifier>> findClassifiersTreeByQuery(FsClassifierQuery query) {
        return classifierService.findClassifiersTreeByQuery(query);
    }

    /**
     * The drive and type are passed through only as inputs for the created classifier; the result
     * tells whether one was created.
     */
    @Override
    public NCreated<FsClassifier> findOrCreateClassifier(String path, FsDriveRef drive, String type) {
        return classifierService.findOrCreateClassifier(path, drive, type);
    }

    /**
     * Module settings are read and written as one FsFilesConfigModel.
     */
    @Override
    public FsFilesConfigModel updateModuleConfig(FsFilesConfigModel value) {
        // The model returned by configModuleService is passed back to the caller unchanged.
        return configModuleService.updateModuleConfig(value);
    }

    @Override
    public FsFilesConfigModel findModuleConfig() {
        // Takes no arguments, so the module has exactly one settings model, which findModuleConfig
        // and updateModuleConfig share.
        return configModuleService.findModuleConfig();
    }

    /**
     * Derives the drive from the current principal; see FsFilesBusiness.findUserDrive.
     */
    public FsDrive findUserDrive() {
        // Needs a current principal from AppPrincipal.of(); for user name "u1" the result is the
        // drive at "/Users/u1", created on its first request.
        return fsFilesBusiness.findUserDrive();
    }

    /**
     * Fills icon defaults before storing; see FsFilesBusiness.addLibIcon.
     */
    @Override
    public FsFile addLibIcon(FsLibFileRequest request, FsResource resource) {
        // DefaultFsResourceProvider.addLibIcon calls this and uses the stored file's URL as both
        // the path and the thumbnail of the FsFileRef it returns.
        return fsFilesBusiness.addLibIcon(request, resource);
    }

    /**
     * Builds the /Lib path from the request; see FsFilesBusiness.addLibFile.
     */
    @Override
    public FsFile addLibFile(FsLibFileRequest request, FsResource resource) {
        // Unlike addLibIcon, no "photo" subCategory or thumbnail config default is applied, and a
        // blank name becomes "files" instead of "icon.png".
        return fsFilesBusiness.addLibFile(request, resource);
    }
}
